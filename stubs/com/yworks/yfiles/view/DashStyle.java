// Stand-in for the graph-drawing library's DashStyle: the dash pattern of a pen, in multiples of its thickness.
package com.yworks.yfiles.view;

import java.util.ArrayList;
import java.util.List;

public class DashStyle {
    private List<Double> m_dashes = new ArrayList<>();

    /** Alternating lengths of dashes and gaps; empty for a solid line. */
    public void setDashes(List<Double> dashes) {
        m_dashes = dashes == null ? new ArrayList<>() : new ArrayList<>(dashes);
    }

    public List<Double> getDashes() {
        return new ArrayList<>(m_dashes);
    }
}

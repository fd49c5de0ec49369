// Stand-in for JIDE's commercial chart module: a named highlight that styles the points that carry it.
package com.jidesoft.chart.model;

public class Highlight {
    private final String m_name;

    public Highlight(String name) {
        m_name = name;
    }

    public String getName() {
        return m_name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Highlight && String.valueOf(m_name).equals(String.valueOf(((Highlight) o).m_name));
    }

    @Override
    public int hashCode() {
        return String.valueOf(m_name).hashCode();
    }
}

// Stand-in for the graph-drawing library's CreateBendInputMode: adding bends to edges (not offered by this stand-in; the switch is kept).
package com.yworks.yfiles.view.input;

public class CreateBendInputMode {
    private boolean m_enabled = true;

    public boolean isEnabled() {
        return m_enabled;
    }

    public void setEnabled(boolean enabled) {
        m_enabled = enabled;
    }
}

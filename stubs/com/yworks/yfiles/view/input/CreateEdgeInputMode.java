// Stand-in for the graph-drawing library's CreateEdgeInputMode: drawing new edges (not offered by this stand-in; the switch is kept).
package com.yworks.yfiles.view.input;

public class CreateEdgeInputMode {
    private boolean m_enabled = true;

    public boolean isEnabled() {
        return m_enabled;
    }

    public void setEnabled(boolean enabled) {
        m_enabled = enabled;
    }
}

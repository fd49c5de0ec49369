// Stand-in for the graph-drawing library's NavigationInputMode: moving through the graph (the canvas scrolls and zooms with the wheel).
package com.yworks.yfiles.view.input;

public class NavigationInputMode {
    private boolean m_enabled = true;

    public boolean isEnabled() {
        return m_enabled;
    }

    public void setEnabled(boolean enabled) {
        m_enabled = enabled;
    }
}

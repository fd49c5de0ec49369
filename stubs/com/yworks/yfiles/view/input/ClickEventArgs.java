// Stand-in for the graph-drawing library's ClickEventArgs: a click at a world point, handled or not.
package com.yworks.yfiles.view.input;

import com.yworks.yfiles.geometry.PointD;

public class ClickEventArgs {
    private final PointD m_location;
    private final int m_clickCount;
    private boolean m_handled;

    public ClickEventArgs(PointD location, int clickCount, boolean handled) {
        m_location = location;
        m_clickCount = clickCount;
        m_handled = handled;
    }

    public PointD getLocation() {
        return m_location;
    }

    public int getClickCount() {
        return m_clickCount;
    }

    public boolean isHandled() {
        return m_handled;
    }

    public void setHandled(boolean handled) {
        m_handled = handled;
    }
}

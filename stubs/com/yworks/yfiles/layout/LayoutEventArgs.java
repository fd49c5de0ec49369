// Stand-in for the graph-drawing library's LayoutEventArgs: tells that a layout run is done.
package com.yworks.yfiles.layout;

public class LayoutEventArgs {
    private boolean m_handled;

    public boolean isHandled() {
        return m_handled;
    }

    public void setHandled(boolean handled) {
        m_handled = handled;
    }
}

// Stand-in for the graph-drawing library's QueryItemToolTipEventArgs: asks listeners for the tooltip of an item.
package com.yworks.yfiles.view.input;

import com.yworks.yfiles.geometry.PointD;

public class QueryItemToolTipEventArgs<T> {
    private final T m_item;
    private final PointD m_location;
    private String m_toolTip;
    private boolean m_handled;

    public QueryItemToolTipEventArgs(T item, PointD location) {
        m_item = item;
        m_location = location;
    }

    /** The item under the mouse, null for none. */
    public T getItem() {
        return m_item;
    }

    public PointD getQueryLocation() {
        return m_location;
    }

    public String getToolTip() {
        return m_toolTip;
    }

    public void setToolTip(String toolTip) {
        m_toolTip = toolTip;
    }

    public boolean isHandled() {
        return m_handled;
    }

    public void setHandled(boolean handled) {
        m_handled = handled;
    }
}

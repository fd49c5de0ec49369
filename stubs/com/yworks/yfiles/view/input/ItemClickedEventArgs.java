// Stand-in for the graph-drawing library's ItemClickedEventArgs: a click on an item, handled or not.
package com.yworks.yfiles.view.input;

import com.yworks.yfiles.geometry.PointD;

public class ItemClickedEventArgs<T> {
    private final T m_item;
    private final PointD m_location;
    private boolean m_handled;

    public ItemClickedEventArgs(T item, PointD location) {
        m_item = item;
        m_location = location;
    }

    public T getItem() {
        return m_item;
    }

    public PointD getLocation() {
        return m_location;
    }

    public boolean isHandled() {
        return m_handled;
    }

    public void setHandled(boolean handled) {
        m_handled = handled;
    }
}

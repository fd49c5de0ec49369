// Stand-in for the graph-drawing library's ItemSelectionChangedEventArgs: an item that was selected or deselected.
package com.yworks.yfiles.view;

public class ItemSelectionChangedEventArgs<T> {
    private final T m_item;
    private final boolean m_selected;

    public ItemSelectionChangedEventArgs(T item, boolean selected) {
        m_item = item;
        m_selected = selected;
    }

    public T getItem() {
        return m_item;
    }
}

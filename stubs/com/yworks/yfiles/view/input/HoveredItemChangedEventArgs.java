// Stand-in for the graph-drawing library's HoveredItemChangedEventArgs: the item now under the mouse (null for none).
package com.yworks.yfiles.view.input;

import com.yworks.yfiles.graph.IModelItem;

public class HoveredItemChangedEventArgs {
    private final IModelItem m_item;
    private final IModelItem m_oldItem;

    public HoveredItemChangedEventArgs(IModelItem item, IModelItem oldItem) {
        m_item = item;
        m_oldItem = oldItem;
    }

    public IModelItem getItem() {
        return m_item;
    }
}

// Stand-in for the graph-drawing library's ItemHoverInputMode: reports which item the mouse is over.
package com.yworks.yfiles.view.input;

import java.util.ArrayList;
import java.util.List;

import com.yworks.yfiles.graph.GraphItemTypes;
import com.yworks.yfiles.graph.IModelItem;
import com.yworks.yfiles.utils.IEventListener;

public class ItemHoverInputMode {
    private boolean m_enabled = false;
    private GraphItemTypes m_hoverItems = GraphItemTypes.ALL;
    private boolean m_invalidItemsDiscarding = true;
    private IModelItem m_currentItem;
    private final List<IEventListener<HoveredItemChangedEventArgs>> m_listeners = new ArrayList<>();

    public boolean isEnabled() {
        return m_enabled;
    }

    public void setEnabled(boolean enabled) {
        m_enabled = enabled;
    }

    public GraphItemTypes getHoverItems() {
        return m_hoverItems;
    }

    public void setHoverItems(GraphItemTypes items) {
        m_hoverItems = items;
    }

    /** Whether the mouse over an item of another kind counts as over nothing; kept, the hit test only finds hover items. */
    public void setInvalidItemsDiscardingEnabled(boolean enabled) {
        m_invalidItemsDiscarding = enabled;
    }

    public void addHoveredItemChangedListener(IEventListener<HoveredItemChangedEventArgs> listener) {
        m_listeners.add(listener);
    }

    /** Called by the owning input mode with the item under the mouse. */
    void setCurrentItem(IModelItem item) {
        if (!m_enabled || item == m_currentItem) {
            return;
        }
        HoveredItemChangedEventArgs args = new HoveredItemChangedEventArgs(item, m_currentItem);
        m_currentItem = item;
        for (IEventListener<HoveredItemChangedEventArgs> l : new ArrayList<>(m_listeners)) {
            l.onEvent(this, args);
        }
    }
}

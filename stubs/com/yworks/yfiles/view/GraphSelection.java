// Stand-in for the graph-drawing library's graph selection: the selected items of a graph component.
package com.yworks.yfiles.view;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.yworks.yfiles.graph.IModelItem;
import com.yworks.yfiles.utils.IEventListener;

public class GraphSelection {
    private final Set<IModelItem> m_selected = new LinkedHashSet<>();
    private final List<IEventListener<ItemSelectionChangedEventArgs<IModelItem>>> m_listeners = new ArrayList<>();
    private final Runnable m_onChange;

    /**
     * The library's GraphSelection is built on a graph. This stub is built on a callback that it
     * runs after each change, and it holds no graph.
     */
    public GraphSelection(Runnable onChange) {
        m_onChange = onChange;
    }

    public boolean isSelected(IModelItem item) {
        return m_selected.contains(item);
    }

    public void setSelected(IModelItem item, boolean selected) {
        if (item == null || (selected ? !m_selected.add(item) : !m_selected.remove(item))) {
            return;
        }
        fire(item, selected);
    }

    public void clear() {
        for (IModelItem item : new ArrayList<>(m_selected)) {
            setSelected(item, false);
        }
    }

    /** The selected items, in the order selected. */
    List<IModelItem> items() {
        return new ArrayList<>(m_selected);
    }

    public void addItemSelectionChangedListener(IEventListener<ItemSelectionChangedEventArgs<IModelItem>> listener) {
        m_listeners.add(listener);
    }

    private void fire(IModelItem item, boolean selected) {
        ItemSelectionChangedEventArgs<IModelItem> args = new ItemSelectionChangedEventArgs<>(item, selected);
        for (IEventListener<ItemSelectionChangedEventArgs<IModelItem>> l : new ArrayList<>(m_listeners)) {
            l.onEvent(this, args);
        }
        if (m_onChange != null) {
            m_onChange.run();
        }
    }
}

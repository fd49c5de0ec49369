// Stand-in for the graph-drawing library's ContextMenuInputMode: lets listeners fill the context menu before it opens.
package com.yworks.yfiles.view.input;

import java.util.ArrayList;
import java.util.List;

import com.yworks.yfiles.utils.IEventListener;

public class ContextMenuInputMode {
    private final List<IEventListener<PopulateMenuEventArgs>> m_listeners = new ArrayList<>();

    public void addPopulateMenuListener(IEventListener<PopulateMenuEventArgs> listener) {
        m_listeners.add(listener);
    }

    void firePopulateMenu(PopulateMenuEventArgs args) {
        for (IEventListener<PopulateMenuEventArgs> l : new ArrayList<>(m_listeners)) {
            l.onEvent(this, args);
        }
    }
}

// Stand-in for the graph-drawing library's ClickInputMode: reports clicks on the canvas.
package com.yworks.yfiles.view.input;

import java.util.ArrayList;
import java.util.List;

import com.yworks.yfiles.utils.IEventListener;

public class ClickInputMode {
    private final List<IEventListener<ClickEventArgs>> m_listeners = new ArrayList<>();

    public void addClickedListener(IEventListener<ClickEventArgs> listener) {
        m_listeners.add(listener);
    }

    void fireClicked(ClickEventArgs args) {
        for (IEventListener<ClickEventArgs> l : new ArrayList<>(m_listeners)) {
            l.onEvent(this, args);
        }
    }
}

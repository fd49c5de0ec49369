// Stand-in for the graph-drawing library's HighlightIndicatorManager: the items a graph component marks as highlighted.
package com.yworks.yfiles.view;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class HighlightIndicatorManager<T> {
    private final Set<T> m_items = new LinkedHashSet<>();
    private final Runnable m_onChange;

    public HighlightIndicatorManager(Runnable onChange) {
        m_onChange = onChange;
    }

    public void addHighlight(T item) {
        if (item != null && m_items.add(item) && m_onChange != null) {
            m_onChange.run();
        }
    }

    public void clearHighlights() {
        if (!m_items.isEmpty()) {
            m_items.clear();
            if (m_onChange != null) {
                m_onChange.run();
            }
        }
    }

    public List<T> getHighlights() {
        return new ArrayList<>(m_items);
    }
}

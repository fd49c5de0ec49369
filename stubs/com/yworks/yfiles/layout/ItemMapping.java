// Stand-in for the graph-drawing library's ItemMapping: layout data given per item, here as a map.
package com.yworks.yfiles.layout;

import java.util.Map;

public class ItemMapping<K, V> {
    private Map<K, V> m_map;

    public void setMap(Map<K, V> map) {
        m_map = map;
    }

    /** The item's value, null when none is given. */
    public V getValue(K item) {
        return m_map == null ? null : m_map.get(item);
    }
}

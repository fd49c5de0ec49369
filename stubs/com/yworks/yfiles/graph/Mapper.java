// Stand-in for the graph-drawing library's Mapper: an IMapper kept in a hash map.
package com.yworks.yfiles.graph;

import java.util.HashMap;
import java.util.Map;

public class Mapper<K, V> implements IMapper<K, V> {
    private final Map<K, V> m_map = new HashMap<>();

    @Override
    public V getValue(K key) {
        return m_map.get(key);
    }

    @Override
    public void setValue(K key, V value) {
        m_map.put(key, value);
    }
}

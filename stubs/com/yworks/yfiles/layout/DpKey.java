// Stand-in for the graph-drawing library's data provider keys: names the data of items (of type K, values of type V) that layouts read.
package com.yworks.yfiles.layout;

public final class DpKey<K, V> {
    private final String m_name;

    public DpKey(String name) {
        m_name = name;
    }

    @Override
    public String toString() {
        return m_name;
    }
}

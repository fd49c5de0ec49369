// Stand-in for the graph-drawing library's IMapper: a map from graph items to values.
package com.yworks.yfiles.graph;

public interface IMapper<K, V> {
    V getValue(K key);

    void setValue(K key, V value);
}

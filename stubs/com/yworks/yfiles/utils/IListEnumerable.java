// Stand-in for the graph-drawing library's IListEnumerable: a read-only indexed sequence of graph items.
package com.yworks.yfiles.utils;

public interface IListEnumerable<T> extends Iterable<T> {
    int size();

    T getItem(int index);
}

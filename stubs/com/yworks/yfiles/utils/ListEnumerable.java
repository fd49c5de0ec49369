// Stand-in for the graph-drawing library's ListEnumerable: an IListEnumerable over a copy of a list.
package com.yworks.yfiles.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ListEnumerable<T> implements IListEnumerable<T> {
    private final List<T> m_items;

    public ListEnumerable(Collection<? extends T> items) {
        m_items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    @Override
    public int size() {
        return m_items.size();
    }

    @Override
    public T getItem(int index) {
        return m_items.get(index);
    }

    @Override
    public Iterator<T> iterator() {
        return m_items.iterator();
    }
}

/*
 * Turns an iterator over an AttrMap's entries into one that yields (name, value) pairs, in that
 * map's order.
 */
package ui.data.common;

import java.util.Iterator;
import java.util.Map;

import ui.utils.collection.couples.Pair;

/**
 * Walks the properties of an AttrMap as (name, value) pairs.
 */
public class AttrMapIter implements Iterator<Pair<String, Attr>>
{
    private final Iterator<Map.Entry<String, Attr>> m_it;

    AttrMapIter(Iterator<Map.Entry<String, Attr>> it)
    {
        m_it = it;
    }

    @Override
    public boolean hasNext()
    {
        return m_it.hasNext();
    }

    @Override
    public Pair<String, Attr> next()
    {
        Map.Entry<String, Attr> e = m_it.next();
        // Builds a new Pair on each call; past the end, the underlying iterator's exception
        // propagates.
        return new Pair<String, Attr>(e.getKey(), e.getValue());
    }
}

/*
 * Walks a snapshot of the byte groups it was given: the constructor copies the collection, so
 * later changes to it don't affect the walk. Without an overriding remove, the default remove
 * throws UnsupportedOperationException.
 */
package ui.data.device.collection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import ui.data.device.pkge.ByteGroup;

/**
 * Iterator over ByteGroup objects of the device.
 */
public class ByteGroupIter implements Iterator<ByteGroup>
{
    private final Iterator<ByteGroup> m_iter;

    public ByteGroupIter(Collection<ByteGroup> items)
    {
        m_iter = new ArrayList<ByteGroup>(items).iterator();
    }

    @Override
    public boolean hasNext()
    {
        return m_iter.hasNext();
    }

    @Override
    public ByteGroup next()
    {
        return m_iter.next();
    }
}

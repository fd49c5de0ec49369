/*
 * Hands out a target's devices one at a time, in the order of the collection passed in.
 */
package ui.data.labtools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Iterator over the devices of a hardware target.
 */
public class HardwareDeviceIter implements Iterator<HardwareDevice>
{
    private final Iterator<HardwareDevice> m_iter;

    public HardwareDeviceIter(Collection<HardwareDevice> devices)
    {
        // Iterates a private copy, so later changes to the passed collection do not reach this
        // iterator.
        m_iter = new ArrayList<HardwareDevice>(devices).iterator();
    }

    @Override
    public boolean hasNext()
    {
        return m_iter.hasNext();
    }

    @Override
    public HardwareDevice next()
    {
        return m_iter.next();
    }
}

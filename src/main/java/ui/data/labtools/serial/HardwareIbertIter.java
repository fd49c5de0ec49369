/*
 * Hands out serial I/O analyzer cores one at a time, as HardwareManager.createIbertIter builds
 * them from the engine's handles.
 */
package ui.data.labtools.serial;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Iterator over the serial I/O analyzer cores of the open hardware.
 */
public class HardwareIbertIter implements Iterator<HardwareIbert>
{
    private final Iterator<HardwareIbert> m_iter;

    public HardwareIbertIter(Collection<HardwareIbert> items)
    {
        // Iterates a copy of the caller's collection; remove is not overridden, so Iterator's
        // default remove throws UnsupportedOperationException.
        m_iter = new ArrayList<HardwareIbert>(items).iterator();
    }

    @Override
    public boolean hasNext()
    {
        return m_iter.hasNext();
    }

    @Override
    public HardwareIbert next()
    {
        return m_iter.next();
    }
}

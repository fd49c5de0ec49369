/*
 * Hands out transceiver groups one at a time, as HardwareIbert.createHardwareSioGtGroupIter
 * supplies them.
 */
package ui.data.labtools.serial;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Iterator over the transceiver groups (quads) of an analyzer core.
 */
public class HardwareSioGtGroupIter implements Iterator<HardwareSioGtGroup>
{
    private final Iterator<HardwareSioGtGroup> m_iter;

    public HardwareSioGtGroupIter(Collection<HardwareSioGtGroup> items)
    {
        // The copy keeps iteration steady if the source list changes afterward.
        m_iter = new ArrayList<HardwareSioGtGroup>(items).iterator();
    }

    @Override
    public boolean hasNext()
    {
        return m_iter.hasNext();
    }

    @Override
    public HardwareSioGtGroup next()
    {
        return m_iter.next();
    }
}

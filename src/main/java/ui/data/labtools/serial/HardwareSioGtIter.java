/*
 * Hands out a group's transceivers one at a time, in the order HardwareSioGtGroup.getGts returned
 * them.
 */
package ui.data.labtools.serial;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Iterator over the transceivers of a group.
 */
public class HardwareSioGtIter implements Iterator<HardwareSioGt>
{
    private final Iterator<HardwareSioGt> m_iter;

    public HardwareSioGtIter(Collection<HardwareSioGt> items)
    {
        // Iterates a private copy, so later changes to the passed collection do not show here.
        m_iter = new ArrayList<HardwareSioGt>(items).iterator();
    }

    @Override
    public boolean hasNext()
    {
        return m_iter.hasNext();
    }

    @Override
    public HardwareSioGt next()
    {
        return m_iter.next();
    }
}

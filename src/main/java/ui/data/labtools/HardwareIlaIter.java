/*
 * Hands out ILA cores one at a time, as HardwareManager.createIlaIter builds them from the
 * engine's ILA handles.
 */
package ui.data.labtools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Iterator over the ILA debug cores of the open hardware.
 */
public class HardwareIlaIter implements Iterator<HardwareIla>
{
    private final Iterator<HardwareIla> m_iter;

    public HardwareIlaIter(Collection<HardwareIla> ilas)
    {
        // Copying keeps iteration unaffected by later changes to the passed collection.
        m_iter = new ArrayList<HardwareIla>(ilas).iterator();
    }

    @Override
    public boolean hasNext()
    {
        return m_iter.hasNext();
    }

    @Override
    public HardwareIla next()
    {
        return m_iter.next();
    }
}

/*
 * Gives out the package pins of a collection one at a time, over a copy taken when built, so later
 * changes to that collection don't change what this iterator returns.
 */
package ui.data.device.collection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import ui.data.device.pkge.PackagePin;

/**
 * Iterator over PackagePin objects of the device.
 */
public class PackagePinIter implements Iterator<PackagePin>
{
    private final Iterator<PackagePin> m_iter;

    public PackagePinIter(Collection<PackagePin> items)
    {
        m_iter = new ArrayList<PackagePin>(items).iterator();
    }

    @Override
    public boolean hasNext()
    {
        return m_iter.hasNext();
    }

    @Override
    public PackagePin next()
    {
        return m_iter.next();
    }
}

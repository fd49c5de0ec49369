/*
 * Collects ILA cores in insertion order behind a small list-like API, and lets callers loop over
 * them with for-each.
 */
package ui.data.labtools;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A list of ILA cores handed to the engine's commands.
 */
public class HardwareIlaVector implements Iterable<HardwareIla>
{
    private final List<HardwareIla> m_items = new ArrayList<HardwareIla>();

    public void pushBack(HardwareIla ila)
    {
        m_items.add(ila);
    }

    public int size()
    {
        return m_items.size();
    }

    public HardwareIla get(int i)
    {
        // Throws IndexOutOfBoundsException where i is outside 0 to size()-1.
        return m_items.get(i);
    }

    @Override
    public Iterator<HardwareIla> iterator()
    {
        // The iterator runs over the live list, so adding while iterating typically makes it throw
        // ConcurrentModificationException.
        return m_items.iterator();
    }
}

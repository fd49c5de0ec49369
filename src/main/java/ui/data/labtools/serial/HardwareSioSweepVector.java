/*
 * Holds sweeps in insertion order in a growable list: pushBack appends, get and size read by
 * index, and iteration walks the same list.
 */
package ui.data.labtools.serial;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A list of serial I/O sweeps handed to the engine's commands.
 */
public class HardwareSioSweepVector implements Iterable<HardwareSioSweep>
{
    private final List<HardwareSioSweep> m_items = new ArrayList<HardwareSioSweep>();

    public void pushBack(HardwareSioSweep item)
    {
        // Duplicates and null are kept as given.
        m_items.add(item);
    }

    public int size()
    {
        return m_items.size();
    }

    public HardwareSioSweep get(int i)
    {
        // Throws IndexOutOfBoundsException where i is negative or not below size().
        return m_items.get(i);
    }

    @Override
    public Iterator<HardwareSioSweep> iterator()
    {
        return m_items.iterator();
    }
}

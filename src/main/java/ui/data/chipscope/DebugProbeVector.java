/*
 * Keeps debug probes in a plain Java list, in the order they are pushed; nothing here removes or
 * replaces an entry.
 */
package ui.data.chipscope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A list of debug probes handed to the engine's commands.
 */
public class DebugProbeVector implements Iterable<DebugProbe>
{
    private final List<DebugProbe> m_items = new ArrayList<DebugProbe>();

    public void pushBack(DebugProbe probe)
    {
        m_items.add(probe);
    }

    public int size()
    {
        return m_items.size();
    }

    public DebugProbe get(int i)
    {
        // Throws IndexOutOfBoundsException for an i outside 0..size()-1.
        return m_items.get(i);
    }

    @Override
    public Iterator<DebugProbe> iterator()
    {
        return m_items.iterator();
    }
}

package ui.data.coregen;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of ports of the IP component that the packager edits.
 */
public class IPPortVector
{
    private final List<IPPort> m_ports = new ArrayList<IPPort>();

    public IPPortVector()
    {
    }

    public void push_back(IPPort port)
    {
        m_ports.add(port);
    }

    public long size()
    {
        return m_ports.size();
    }

    public IPPort get(int i)
    {
        return m_ports.get(i);
    }
}

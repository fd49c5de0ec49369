package ui.data.labtools.pcie;

/**
 * A substate of a PCIe link training state, with the status the trace gave it.
 */
public class PCIeSubstate
{
    private final String m_name;
    private final String m_status;

    public PCIeSubstate(String name, String status)
    {
        m_name = name;
        m_status = status;
    }

    public String getName()
    {
        return m_name;
    }

    public String getStatus()
    {
        return m_status;
    }

    @Override
    public String toString()
    {
        return m_name;
    }
}

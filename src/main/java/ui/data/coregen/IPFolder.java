package ui.data.coregen;

/**
 * A named folder that groups rows of the IP configuration tables.
 */
public class IPFolder
{
    private final String m_name;

    public IPFolder(String name)
    {
        m_name = name == null ? "" : name;
    }

    public String getName()
    {
        return m_name;
    }

    @Override
    public String toString()
    {
        return m_name;
    }
}

package ui.data.coregen;

/**
 * The vendor:library:name:version identifier of an IP or a bus definition.
 */
public class VLNV
{
    private final String m_key;
    private final String[] m_parts;

    public VLNV(String key)
    {
        m_key = key == null ? "" : key;
        m_parts = m_key.split(":");
    }

    /** The whole identifier, vendor:library:name:version. */
    public String getKey()
    {
        return m_key;
    }

    /** The name part (the third field, or the whole key where it has fewer). */
    public String getName()
    {
        return m_parts.length >= 3 ? m_parts[2] : m_key;
    }

    @Override
    public String toString()
    {
        return m_key;
    }
}

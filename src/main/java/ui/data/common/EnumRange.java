package ui.data.common;

/**
 * One allowed value of an enum property.
 */
public class EnumRange
{
    private final String m_val;

    public EnumRange(String val)
    {
        m_val = val;
    }

    public String getVal()
    {
        return m_val;
    }

    @Override
    public String toString()
    {
        return m_val;
    }
}

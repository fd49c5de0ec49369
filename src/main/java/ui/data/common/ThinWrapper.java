package ui.data.common;

/**
 * Proxy of an engine object that the engine owns: holds the pointer only, never frees it.
 */
public class ThinWrapper
{
    protected long m_cPtr;

    /** A proxy that stands for no engine object (yet). */
    protected ThinWrapper()
    {
        this(0);
    }

    public ThinWrapper(long cPtr)
    {
        m_cPtr = cPtr;
    }

    public long getCPtr()
    {
        return m_cPtr;
    }

    /** A property of the engine object, "" where unset. */
    protected String str(String key)
    {
        return commoni.ThinWrapper_str(m_cPtr, key);
    }

    /** A true/false property of the engine object ("1"/"true" read as true). */
    protected boolean flag(String key)
    {
        String v = str(key);
        return v.equals("1") || v.equalsIgnoreCase("true");
    }

    /** A numeric property of the engine object, 0 where unset. */
    protected int num(String key)
    {
        try { return Integer.parseInt(str(key).trim()); } catch (NumberFormatException ex) { return 0; }
    }

    @Override
    public boolean equals(Object o)
    {
        return o != null && o.getClass() == getClass() && ((ThinWrapper) o).m_cPtr == m_cPtr;
    }

    @Override
    public int hashCode()
    {
        return Long.hashCode(m_cPtr);
    }
}

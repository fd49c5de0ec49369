package ui.data.common;

/**
 * Base of the Java proxies of engine objects: holds the native pointer and, where it owns the
 * object, frees it once through deleteCObject.
 */
public class Wrapper
{
    protected long m_cPtr;
    protected boolean m_cMemOwn;

    public Wrapper(long cPtr)
    {
        this(cPtr, true);
    }

    public Wrapper(long cPtr, boolean cMemOwn)
    {
        m_cPtr = cPtr;
        m_cMemOwn = cMemOwn;
    }

    public long getCPtr()
    {
        return m_cPtr;
    }

    /** Frees the engine object; subclasses that own one override it. */
    public void deleteCObject()
    {
    }

    /** Frees the engine object once if this proxy owns it. */
    public synchronized void delete()
    {
        if (m_cPtr != 0 && m_cMemOwn)
        {
            m_cMemOwn = false;
            deleteCObject();
        }
        m_cPtr = 0;
    }

    @Override
    public boolean equals(Object o)
    {
        return o != null && o.getClass() == getClass() && ((Wrapper) o).m_cPtr == m_cPtr;
    }

    @Override
    public int hashCode()
    {
        return Long.hashCode(m_cPtr);
    }
}

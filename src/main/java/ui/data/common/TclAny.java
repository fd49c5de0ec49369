package ui.data.common;

/**
 * An engine reference to any Tcl-visible object. A new one is empty until the engine fills it in
 * (through its handle) with the object it refers to.
 */
public class TclAny extends Wrapper
{
    public TclAny()
    {
        this(0);
    }

    /** A reference to the engine object behind the handle. */
    public TclAny(long objPtr)
    {
        super(commoni.new_TclAny(objPtr), true);
    }

    /** The handle of the object referred to, 0 while empty. */
    public long getObjectPtr()
    {
        return commoni.TclAny_getObjectPtr(m_cPtr);
    }

    /** The Tcl type of the object referred to ("cell", "net" ...), "" where it refers to none. */
    public String getType()
    {
        return commoni.TclAny_getType(m_cPtr);
    }

    /** The name of the object referred to, as Tcl names it. */
    public String getName()
    {
        return commoni.TclAny_getName(m_cPtr);
    }

    /** A property of the object referred to, "" where unset. */
    public String getProperty(String name)
    {
        return commoni.TclAny_getProperty(m_cPtr, name);
    }

    /** The names of the properties the object has. */
    public String[] getPropertyNames()
    {
        return commoni.TclAny_getPropertyNames(m_cPtr);
    }

    @Override
    public void deleteCObject()
    {
        commoni.delete_TclAny(m_cPtr);
    }
}

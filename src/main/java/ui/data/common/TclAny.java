package ui.data.common;

/**
 * An engine reference to any Tcl-visible object. A new one is empty until the engine fills it in
 * (through its handle) with the object it refers to.
 */
public class TclAny extends Wrapper
{
    /** The engine side: the handle of the object referred to (0 while empty). */
    public static final class Ref
    {
        public long m_objPtr;
    }

    public TclAny()
    {
        super(HostEngine.put(new Ref()), true);
    }

    /** A reference to the engine object behind the handle. */
    public TclAny(long objPtr)
    {
        this();
        HostEngine.get(m_cPtr, Ref.class).m_objPtr = objPtr;
    }

    /** The handle of the object referred to, 0 while empty. */
    public long getObjectPtr()
    {
        Ref r = HostEngine.get(m_cPtr, Ref.class);
        return r == null ? 0 : r.m_objPtr;
    }

    /** The engine object referred to, or null. */
    public HostEngine.Obj getObject()
    {
        return HostEngine.obj(getObjectPtr());
    }

    @Override
    public void deleteCObject()
    {
        HostEngine.free(m_cPtr);
    }
}

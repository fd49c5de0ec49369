package ui.data.coregen;

/**
 * Base of the proxies of the IP packager's objects (files, file groups, ports ...): holds the
 * engine pointer and, where it owns the object, frees it once.
 */
public class BaseObject
{
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected BaseObject(long cPtr, boolean cMemoryOwn)
    {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(BaseObject obj)
    {
        return obj == null ? 0L : obj.swigCPtr;
    }

    /** Frees the engine object once; the subclasses free their own object first. */
    public synchronized void delete()
    {
        swigCMemOwn = false;
        swigCPtr = 0L;
    }

    /** The kind of packager object. */
    public int getPackagerObjectType()
    {
        return 0;
    }

    public String getName()
    {
        return "";
    }

    @Override
    public String toString()
    {
        return getName();
    }
}

package ui.data.coregen;

/**
 * Proxy of an item of an IP repository of the engine (an IP, an interface, a folder).
 */
public class RepoItem
{
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public RepoItem(long cPtr, boolean cMemoryOwn)
    {
        swigCPtr = cPtr;
        swigCMemOwn = cMemoryOwn;
    }

    public static long getCPtr(RepoItem obj)
    {
        return obj == null ? 0L : obj.swigCPtr;
    }

    public String getName()
    {
        return coregenCommon.RepoItem_getName(swigCPtr);
    }

    @Override
    public String toString()
    {
        return getName();
    }
}

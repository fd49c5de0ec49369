package ui.data.coregen;

/**
 * Proxy of one facet of the packager's files (name, type, description ...).
 */
public class FileFacet
{
    private transient long swigCPtr;

    public FileFacet(long cPtr, boolean cMemoryOwn)
    {
        swigCPtr = cPtr;
    }

    public static long getCPtr(FileFacet obj)
    {
        return obj == null ? 0L : obj.swigCPtr;
    }

    @Override
    public String toString()
    {
        return packagerEngine.FileFacet_toString(swigCPtr);
    }
}

package ui.data.coregen;

/**
 * Proxy of the type of a generated file of an IP.
 */
public class FileType
{
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public FileType(long cPtr, boolean cMemoryOwn)
    {
        swigCPtr = cPtr;
        swigCMemOwn = cMemoryOwn;
    }

    public static long getCPtr(FileType obj)
    {
        return obj == null ? 0L : obj.swigCPtr;
    }
}

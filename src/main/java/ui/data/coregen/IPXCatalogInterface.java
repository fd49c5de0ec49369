/*
 * Holds a raw engine pointer and an ownership flag for a catalog interface, and asks coregenCommon
 * for its name, which toString also returns. getCPtr maps a null object to 0.
 */
package ui.data.coregen;

/**
 * Proxy of an interface definition of the engine's IP catalog.
 */
public class IPXCatalogInterface
{
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public IPXCatalogInterface(long cPtr, boolean cMemoryOwn)
    {
        swigCPtr = cPtr;
        swigCMemOwn = cMemoryOwn;
    }

    public static long getCPtr(IPXCatalogInterface obj)
    {
        return obj == null ? 0L : obj.swigCPtr;
    }

    public String getName()
    {
        return coregenCommon.IPXCatalogInterface_getName(swigCPtr);
    }

    @Override
    public String toString()
    {
        return getName();
    }
}

package ui.data.coregen;

import ui.data.common.HostEngine;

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
        return String.valueOf(HostEngine.get(swigCPtr));
    }
}

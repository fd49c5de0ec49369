package ui.data.partition;

import ui.data.common.ThinWrapper;
import ui.data.design.FileSet;

/**
 * Proxy of a reconfigurable module ("reconfig_module" objects); its sources are the file set of the
 * same name.
 */
public class PReconfigModule extends ThinWrapper
{
    public PReconfigModule(long cPtr)
    {
        super(cPtr);
    }

    /** The module's file set, or null. */
    public FileSet getFileSet()
    {
        long cPtr = partitioni.PReconfigModule_getFileSet(m_cPtr);
        return cPtr == 0 ? null : new FileSet(cPtr);
    }
}

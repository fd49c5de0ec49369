package ui.data.partition;

import ui.data.common.HostEngine;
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
        HostEngine.Obj m = HostEngine.obj(m_cPtr);
        HostEngine.Obj o = m == null ? null : HostEngine.find("fileset", m.name);
        return o == null ? null : new FileSet(HostEngine.handleOf(o));
    }
}

package ui.data.device.site;

import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

/**
 * A site of the device ("site" objects, e.g. "SLICE_X0Y0"; TYPE property).
 */
public class Site extends ThinWrapper
{
    public Site(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }

    public String getSiteType()
    {
        return str("TYPE");
    }

    @Override
    public String toString()
    {
        return getName();
    }
}

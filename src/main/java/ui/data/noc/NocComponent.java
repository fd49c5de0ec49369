package ui.data.noc;

import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

/**
 * Proxy of a component of the device's NoC ("noc_component" objects): its TYPE names its
 * NocComponentTypeDef and its SITE the device site it occupies.
 */
public class NocComponent extends ThinWrapper
{
    public NocComponent(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }

    public NocComponentTypeDef getType()
    {
        return NocComponentTypeDef.find(str("TYPE"));
    }

    /** The name of the site the component occupies, "" where none. */
    String getSiteName()
    {
        return str("SITE");
    }

    @Override
    public String toString()
    {
        return getName();
    }
}

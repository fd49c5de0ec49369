package ui.data.noc;

import ui.data.common.ThinWrapper;
import ui.data.nocutils.nocutilsi;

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
        return nocutilsi.NocComponent_getName(m_cPtr);
    }

    public NocComponentTypeDef getType()
    {
        long h = nocutilsi.NocComponent_getType(m_cPtr);
        return h == 0 ? null : new NocComponentTypeDef(h);
    }

    @Override
    public String toString()
    {
        return getName();
    }
}

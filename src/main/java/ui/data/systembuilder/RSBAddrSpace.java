package ui.data.systembuilder;


import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

/**
 * An address space of a master of a block design ("bd_addr_space" objects; NETWORK and GROUP_NAME properties).
 */
public class RSBAddrSpace extends ThinWrapper
{
    public RSBAddrSpace(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}

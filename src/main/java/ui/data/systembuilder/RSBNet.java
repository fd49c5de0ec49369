package ui.data.systembuilder;


import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

/**
 * A net of a block design ("bd_net" objects; IS_LOCKED where it lies inside an IP).
 */
public class RSBNet extends ThinWrapper
{
    public RSBNet(long cPtr)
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

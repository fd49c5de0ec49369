package ui.data.systembuilder;

import ui.data.PASelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

/**
 * A port of a block design: an external port ("bd_port" objects) or, in the subclass, a pin of a block; NET names its net.
 */
public class RSBBasePort extends ThinWrapper implements Selectable
{
    public RSBBasePort(long cPtr)
    {
        super(cPtr);
    }

    @Override
    public String getName()
    {
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }

    @Override
    public SelectableType getObjectType()
    {
        return PASelectableType.RSB_EXTERNAL_PORT;
    }

    /** The net on the port, else null. */
    public RSBNet getFirstNet()
    {
        HostEngine.Obj o = HostEngine.find("bd_net", str("NET"));
        return o == null ? null : new RSBNet(HostEngine.handleOf(o));
    }

    @Override
    public String toString()
    {
        return getName();
    }
}

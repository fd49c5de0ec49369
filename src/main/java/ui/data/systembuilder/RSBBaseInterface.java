package ui.data.systembuilder;

import ui.data.PASelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

/**
 * An interface of a block design: an external interface port ("bd_intf_port" objects) or, in the subclass, an interface pin of a block; INTF_NET names its connection.
 */
public class RSBBaseInterface extends ThinWrapper implements Selectable
{
    public RSBBaseInterface(long cPtr)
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
        return PASelectableType.RSB_EXTERNAL_INTERFACE;
    }

    public RSBInterfaceConnection getInterfaceConnection()
    {
        HostEngine.Obj o = HostEngine.find("bd_intf_net", str("INTF_NET"));
        return o == null ? null : new RSBInterfaceConnection(HostEngine.handleOf(o));
    }

    @Override
    public String toString()
    {
        return getName();
    }
}

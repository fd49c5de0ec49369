package ui.data.systembuilder;

import ui.data.PASelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;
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
        return systembuilderi.RSBBaseInterface_getName(m_cPtr);
    }

    @Override
    public SelectableType getObjectType()
    {
        return PASelectableType.RSB_EXTERNAL_INTERFACE;
    }

    public RSBInterfaceConnection getInterfaceConnection()
    {
        long h = systembuilderi.RSBBaseInterface_getInterfaceConnection(m_cPtr);
        return h == 0 ? null : new RSBInterfaceConnection(h);
    }

    @Override
    public String toString()
    {
        return getName();
    }
}

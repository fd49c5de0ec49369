package ui.data.systembuilder;

import ui.data.PASelectableType;
import ui.data.SelectableType;
import ui.data.common.HostEngine;

/**
 * An interface pin of a block ("bd_intf_pin" objects named "<block>/<pin>"; PARENT names the
 * block). Seen from inside a hierarchical block, it is the external interface of the same name.
 */
public class RSBBlockInterface extends RSBBaseInterface
{
    public RSBBlockInterface(long cPtr)
    {
        super(cPtr);
    }

    @Override
    public SelectableType getObjectType()
    {
        return PASelectableType.RSB_BLOCK_INTERFACE;
    }

    public RSBBlock getParent()
    {
        return RSBBlock.find(str("PARENT"));
    }

    public RSBBaseInterface getAssocExternalInterface()
    {
        HostEngine.Obj o = HostEngine.find("bd_intf_port", getName());
        return o == null ? null : new RSBBaseInterface(HostEngine.handleOf(o));
    }
}

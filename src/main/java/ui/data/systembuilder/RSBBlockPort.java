package ui.data.systembuilder;

import ui.data.PASelectableType;
import ui.data.SelectableType;
import ui.data.common.HostEngine;

/**
 * A pin of a block ("bd_pin" objects named "<block>/<pin>"; PARENT names the block). Seen from
 * inside a hierarchical block, the pin is the external port of the same name.
 */
public class RSBBlockPort extends RSBBasePort
{
    public RSBBlockPort(long cPtr)
    {
        super(cPtr);
    }

    @Override
    public SelectableType getObjectType()
    {
        return PASelectableType.RSB_BLOCK_PORT;
    }

    public RSBBlock getParent()
    {
        return RSBBlock.find(str("PARENT"));
    }

    public RSBBasePort getAssociatedExternalPort()
    {
        HostEngine.Obj o = HostEngine.find("bd_port", getName());
        return o == null ? null : new RSBBasePort(HostEngine.handleOf(o));
    }
}

package ui.data.systembuilder;

import ui.data.PASelectableType;
import ui.data.SelectableType;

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
        long h = systembuilderi.RSBBlockPort_getParent(m_cPtr);
        return h == 0 ? null : new RSBBlock(h);
    }

    public RSBBasePort getAssociatedExternalPort()
    {
        long h = systembuilderi.RSBBlockPort_getAssociatedExternalPort(m_cPtr);
        return h == 0 ? null : new RSBBasePort(h);
    }
}

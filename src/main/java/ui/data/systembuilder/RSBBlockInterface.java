package ui.data.systembuilder;

import ui.data.PASelectableType;
import ui.data.SelectableType;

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
        long h = systembuilderi.RSBBlockInterface_getParent(m_cPtr);
        return h == 0 ? null : new RSBBlock(h);
    }

    public RSBBaseInterface getAssocExternalInterface()
    {
        long h = systembuilderi.RSBBlockInterface_getAssocExternalInterface(m_cPtr);
        return h == 0 ? null : new RSBBaseInterface(h);
    }
}

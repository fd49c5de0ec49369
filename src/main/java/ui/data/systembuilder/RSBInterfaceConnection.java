package ui.data.systembuilder;


import ui.data.common.ThinWrapper;

/**
 * An interface connection of a block design ("bd_intf_net" objects; IS_LOCKED where it lies inside an IP).
 */
public class RSBInterfaceConnection extends ThinWrapper
{
    public RSBInterfaceConnection(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        return systembuilderi.RSBInterfaceConnection_getName(m_cPtr);
    }

    @Override
    public String toString()
    {
        return getName();
    }
}

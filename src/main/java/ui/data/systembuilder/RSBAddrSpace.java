package ui.data.systembuilder;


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
        return systembuilderi.RSBAddrSpace_getName(m_cPtr);
    }

    @Override
    public String toString()
    {
        return getName();
    }
}

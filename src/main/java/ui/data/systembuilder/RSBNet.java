package ui.data.systembuilder;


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
        return systembuilderi.RSBNet_getName(m_cPtr);
    }

    @Override
    public String toString()
    {
        return getName();
    }
}

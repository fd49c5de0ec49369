package ui.data.systembuilder;

import java.util.ArrayList;

import ui.data.common.ThinWrapper;

/**
 * The address networks of a block design (the design object; ADDR_GUI_MODE "0" when the address editor runs in batch mode).
 */
public class RSBAddrNetworkMgr extends ThinWrapper
{
    public RSBAddrNetworkMgr(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        return systembuilderi.RSBAddrNetworkMgr_getName(m_cPtr);
    }

    /** The networks of the design; internal ones ("IS_INTERNAL") only where asked for. */
    public ArrayList<RSBAddrNetwork> getAddrNetworks(boolean withInternal)
    {
        ArrayList<RSBAddrNetwork> out = new ArrayList<RSBAddrNetwork>();
        for (long h : systembuilderi.RSBAddrNetworkMgr_getAddrNetworks(m_cPtr, withInternal)) out.add(new RSBAddrNetwork(h));
        return out;
    }

    public boolean getGuiMode()
    {
        return !str("ADDR_GUI_MODE").equals("0");
    }

    /** Whether a segment of the design belongs to an equivalence group. */
    public boolean hasAddressGroups()
    {
        return systembuilderi.RSBAddrNetworkMgr_hasAddressGroups(m_cPtr);
    }

    @Override
    public String toString()
    {
        return getName();
    }
}

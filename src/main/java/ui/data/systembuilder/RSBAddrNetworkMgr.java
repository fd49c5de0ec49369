package ui.data.systembuilder;

import java.util.ArrayList;

import ui.data.common.HostEngine;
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
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }

    /** The networks of the design; internal ones ("IS_INTERNAL") only where asked for. */
    public ArrayList<RSBAddrNetwork> getAddrNetworks(boolean withInternal)
    {
        ArrayList<RSBAddrNetwork> out = new ArrayList<RSBAddrNetwork>();
        for (HostEngine.Obj o : HostEngine.all("bd_addr_network"))
            if (getName().equals(o.str("BD_DESIGN")) && (withInternal || !o.str("IS_INTERNAL").equals("1"))) out.add(new RSBAddrNetwork(HostEngine.handleOf(o)));
        return out;
    }

    public boolean getGuiMode()
    {
        return !str("ADDR_GUI_MODE").equals("0");
    }

    /** Whether a segment of the design belongs to an equivalence group. */
    public boolean hasAddressGroups()
    {
        java.util.Set<String> networks = new java.util.HashSet<String>();
        for (RSBAddrNetwork n : getAddrNetworks(true)) networks.add(n.getName());
        for (HostEngine.Obj o : HostEngine.all("bd_addr_seg"))
            if (networks.contains(o.str("NETWORK")) && !o.str("GROUP_NAME").isEmpty()) return true;
        return false;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}

package ui.data.systembuilder;

import java.util.ArrayList;
import java.util.List;

import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

/**
 * An address network of a block design ("bd_addr_network" objects; BD_DESIGN and ID properties); its segments and spaces name it in their NETWORK property.
 */
public class RSBAddrNetwork extends ThinWrapper
{
    public RSBAddrNetwork(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }

    /** The id shown for the network (ID property, else the name). */
    public String getNetworkId()
    {
        return str("ID").isEmpty() ? getName() : str("ID");
    }

    /** The segments of the network in the same group as the master segment. */
    public List<RSBAddrSegment> getGroupedAssignments(RSBAddrSegment master)
    {
        List<RSBAddrSegment> out = new ArrayList<RSBAddrSegment>();
        String group = master == null ? "" : master.getGroupName();
        if (group.isEmpty()) return out;
        for (HostEngine.Obj o : HostEngine.all("bd_addr_seg"))
            if (getName().equals(o.str("NETWORK")) && group.equals(o.str("GROUP_NAME"))) out.add(new RSBAddrSegment(HostEngine.handleOf(o)));
        return out;
    }

    /** The segments assigned in the network. */
    public List<RSBAddrSegment> getSegments()
    {
        List<RSBAddrSegment> out = new ArrayList<RSBAddrSegment>();
        for (HostEngine.Obj o : HostEngine.all("bd_addr_seg"))
            if (getName().equals(o.str("NETWORK"))) out.add(new RSBAddrSegment(HostEngine.handleOf(o)));
        return out;
    }

    /** The address spaces of the network in the given group. */
    public List<RSBAddrSpace> getGroupedAddressSpaces(String group)
    {
        List<RSBAddrSpace> out = new ArrayList<RSBAddrSpace>();
        for (HostEngine.Obj o : HostEngine.all("bd_addr_space"))
            if (getName().equals(o.str("NETWORK")) && group != null && group.equals(o.str("GROUP_NAME"))) out.add(new RSBAddrSpace(HostEngine.handleOf(o)));
        return out;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}

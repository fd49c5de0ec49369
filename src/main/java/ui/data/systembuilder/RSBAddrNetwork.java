package ui.data.systembuilder;

import java.util.ArrayList;
import java.util.List;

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
        return systembuilderi.RSBAddrNetwork_getName(m_cPtr);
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
        for (long h : systembuilderi.RSBAddrNetwork_getGroupedAssignments(m_cPtr, master == null ? 0 : master.getCPtr())) out.add(new RSBAddrSegment(h));
        return out;
    }

    /** The segments assigned in the network. */
    public List<RSBAddrSegment> getSegments()
    {
        List<RSBAddrSegment> out = new ArrayList<RSBAddrSegment>();
        for (long h : systembuilderi.RSBAddrNetwork_getSegments(m_cPtr)) out.add(new RSBAddrSegment(h));
        return out;
    }

    /** The address spaces of the network in the given group. */
    public List<RSBAddrSpace> getGroupedAddressSpaces(String group)
    {
        List<RSBAddrSpace> out = new ArrayList<RSBAddrSpace>();
        for (long h : systembuilderi.RSBAddrNetwork_getGroupedAddressSpaces(m_cPtr, group)) out.add(new RSBAddrSpace(h));
        return out;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}

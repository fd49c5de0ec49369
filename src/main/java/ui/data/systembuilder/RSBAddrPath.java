package ui.data.systembuilder;


import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

/**
 * An address path from a master to a slave ("bd_addr_path" objects; NETWORK and MASTER_SEGMENT properties).
 */
public class RSBAddrPath extends ThinWrapper
{
    public RSBAddrPath(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }

    public RSBAddrNetwork getNetwork()
    {
        HostEngine.Obj o = HostEngine.find("bd_addr_network", str("NETWORK"));
        return o == null ? null : new RSBAddrNetwork(HostEngine.handleOf(o));
    }

    public RSBAddrSegment getMasterSegment()
    {
        HostEngine.Obj o = HostEngine.find("bd_addr_seg", str("MASTER_SEGMENT"));
        return o == null ? null : new RSBAddrSegment(HostEngine.handleOf(o));
    }

    /** The group of the master segment, "" where none. */
    public String getGroupName()
    {
        RSBAddrSegment seg = getMasterSegment();
        return seg == null ? "" : seg.getGroupName();
    }

    @Override
    public String toString()
    {
        return getName();
    }
}

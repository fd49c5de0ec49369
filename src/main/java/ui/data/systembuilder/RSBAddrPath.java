package ui.data.systembuilder;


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
        return systembuilderi.RSBAddrPath_getName(m_cPtr);
    }

    public RSBAddrNetwork getNetwork()
    {
        long h = systembuilderi.RSBAddrPath_getNetwork(m_cPtr);
        return h == 0 ? null : new RSBAddrNetwork(h);
    }

    public RSBAddrSegment getMasterSegment()
    {
        long h = systembuilderi.RSBAddrPath_getMasterSegment(m_cPtr);
        return h == 0 ? null : new RSBAddrSegment(h);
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

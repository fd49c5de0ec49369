package ui.data.systembuilder;


import ui.data.common.ThinWrapper;

/**
 * An address segment assigned in a block design ("bd_addr_seg" objects; NETWORK, GROUP_NAME, OFFSET and RANGE properties).
 */
public class RSBAddrSegment extends ThinWrapper
{
    public RSBAddrSegment(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        return systembuilderi.RSBAddrSegment_getName(m_cPtr);
    }

    /** The name of the equivalence group of the segment, "" where none. */
    public String getGroupName()
    {
        return str("GROUP_NAME");
    }

    /** The offset of the segment in the master's address space (OFFSET, hex "0x..." or decimal), 0 where unset. */
    public long getOffset()
    {
        String v = str("OFFSET").trim().toLowerCase();
        try { return v.startsWith("0x") ? Long.parseUnsignedLong(v.substring(2), 16) : v.isEmpty() ? 0 : Long.parseLong(v); }
        catch (NumberFormatException ex) { return 0; }
    }

    /** The size of the segment (RANGE, e.g. "64K"), "" where unset. */
    public String getRange()
    {
        return str("RANGE");
    }

    /** The segment is excluded from its master's address space (EXCLUDED). */
    public boolean isExcluded()
    {
        return flag("EXCLUDED");
    }

    /** The segment lies inside an IP, not between the design's own blocks (IS_INTERNAL). */
    public boolean isInternal()
    {
        return flag("IS_INTERNAL");
    }

    /** The slave interface the segment maps (SLAVE_INTERFACE: an interface pin of a block), or null. */
    public RSBBaseInterface getSlaveInterface()
    {
        long h = systembuilderi.RSBAddrSegment_getSlaveInterface(m_cPtr);
        return h == 0 ? null : new RSBBlockInterface(h);
    }

    /** The address path that starts at this segment, or null. */
    public RSBAddrPath getAddressPath()
    {
        long h = systembuilderi.RSBAddrSegment_getAddressPath(m_cPtr);
        return h == 0 ? null : new RSBAddrPath(h);
    }

    @Override
    public String toString()
    {
        return getName();
    }
}

package ui.data.systembuilder;


import ui.data.common.HostEngine;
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
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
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
        HostEngine.Obj o = HostEngine.find("bd_intf_pin", str("SLAVE_INTERFACE"));
        return o == null ? null : new RSBBlockInterface(HostEngine.handleOf(o));
    }

    /** The address path that starts at this segment, or null. */
    public RSBAddrPath getAddressPath()
    {
        for (HostEngine.Obj o : HostEngine.all("bd_addr_path"))
            if (getName().equals(o.str("MASTER_SEGMENT"))) return new RSBAddrPath(HostEngine.handleOf(o));
        return null;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}

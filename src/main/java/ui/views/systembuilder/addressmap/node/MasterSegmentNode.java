package ui.views.systembuilder.addressmap.node;

import ui.data.systembuilder.RSBAddrPath;
import ui.data.systembuilder.RSBAddrSegment;

/**
 * A segment assigned in a master's address space, in the left column of the address map.
 */
public class MasterSegmentNode extends AddressMapNode
{
    private final RSBAddrSegment m_segment;

    public MasterSegmentNode(RSBAddrSegment segment, int rowIndex)
    {
        super(new NodeGridData(rowIndex, 0), segment.getName() + String.format(" (0x%X)", segment.getOffset()));
        m_segment = segment;
    }

    public RSBAddrSegment getMasterSegment()
    {
        return m_segment;
    }

    /** @return the address path from the segment to its slave, or null */
    public RSBAddrPath getAddressPath()
    {
        return m_segment.getAddressPath();
    }
}

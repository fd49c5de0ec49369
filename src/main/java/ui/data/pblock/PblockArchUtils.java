package ui.data.pblock;

import java.util.BitSet;

import ui.data.PAFloorplan;
import ui.data.common.shortint.ShortIntRectangle;

/**
 * Architecture questions about pblock rectangles on the device of a floorplan.
 */
public class PblockArchUtils
{
    private final PAFloorplan m_floorplan;

    public PblockArchUtils(PAFloorplan floorplan)
    {
        m_floorplan = floorplan;
    }

    /**
     * @return the site grid types on the edges that a resize from oldRect to newRect moves
     *         outward: none when the rectangle is unchanged, else the types the device displays
     *         for pblocks (the tile map of the device is the engine's)
     */
    public BitSet getSiteGridTypeBitmaskForLeadingEdges(ShortIntRectangle oldRect, ShortIntRectangle newRect)
    {
        if (oldRect == null || newRect == null || oldRect.equals(newRect) || m_floorplan == null)
            return new BitSet();
        return m_floorplan.getDisplayableSiteGridTypes(null);
    }
}

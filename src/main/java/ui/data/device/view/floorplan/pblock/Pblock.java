package ui.data.device.view.floorplan.pblock;

import java.util.BitSet;

import ui.data.PAFloorplan;
import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.ThinWrapper;
import ui.data.common.shortint.ShortIntRectangle;
import ui.data.device.devicei;

/**
 * A pblock of the design ("pblock" objects): its rectangles ("pblock_rect" objects), the site grid
 * types it takes (GRID_TYPES) and those the user declined (DECLINED_GRID_TYPES), both lists of
 * site grid type numbers; IS_TILE_BASED where its ranges are given in tiles.
 */
public class Pblock extends ThinWrapper implements Selectable
{
    public Pblock(long cPtr)
    {
        super(cPtr);
    }

    @Override
    public String getName()
    {
        return devicei.Pblock_getName(m_cPtr);
    }

    @Override
    public SelectableType getObjectType()
    {
        return RDISelectableType.PBLOCK;
    }

    public boolean isTileBased()
    {
        return flag("IS_TILE_BASED");
    }

    /** The site grid types the pblock takes. */
    public BitSet getSiteGridSelectionMask(PAFloorplan fp)
    {
        return devicei.Pblock_getSiteGridSelectionMask(m_cPtr);
    }

    /** The site grid types the user chose to leave out. */
    public BitSet getDeclinedSiteGridSelectionMask(PAFloorplan fp)
    {
        return devicei.Pblock_getDeclinedSiteGridSelectionMask(m_cPtr);
    }

    public void setDeclinedSiteGridTypeMask(PAFloorplan fp, BitSet declined)
    {
        devicei.Pblock_setDeclinedSiteGridTypeMask(m_cPtr, declined);
    }

    public void resetDeclinedSiteGridTypeMask(PAFloorplan fp)
    {
        devicei.Pblock_setDeclinedSiteGridTypeMask(m_cPtr, null);
    }

    /** The pblock's rectangle that covers the given tile rectangle, else null. */
    public PblockRect findPblockRect(ShortIntRectangle rect)
    {
        long h = devicei.Pblock_findPblockRect(m_cPtr, rect);
        return h == 0 ? null : new PblockRect(h);
    }

    /** Whether the rectangle of this pblock was given as a clock region range. */
    public boolean rectRepresentsClockRegion(PblockRect rect)
    {
        return rect != null && rect.isClockRegion();
    }

    @Override
    public String toString()
    {
        return getName();
    }
}

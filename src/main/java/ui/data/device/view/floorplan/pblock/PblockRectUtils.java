package ui.data.device.view.floorplan.pblock;

import java.util.BitSet;

import ui.data.PAFloorplan;
import ui.data.device.devicei;

/**
 * Site grid type masks of pblocks for the resize and move editors.
 */
public class PblockRectUtils
{
    public PblockRectUtils()
    {
    }

    /** The grid types the pblock takes, less those the user declined. */
    public BitSet getSelectedGridTypesBitMask(Pblock pblock, PAFloorplan fp)
    {
        BitSet bs = (BitSet) pblock.getSiteGridSelectionMask(fp).clone();
        bs.andNot(pblock.getDeclinedSiteGridSelectionMask(fp));
        return bs;
    }

    /**
     * The grid types whose sites the pblock's rectangles enclose (ENCLOSED_GRID_TYPES property), else
     * those it takes.
     */
    public BitSet getEnclosedGridTypeMask(PAFloorplan fp, Pblock pblock)
    {
        return devicei.PblockRectUtils_getEnclosedGridTypeMask(pblock.getCPtr());
    }
}

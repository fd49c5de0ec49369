package ui.data.device.view.floorplan.pblock;

import java.util.BitSet;

import ui.data.PAFloorplan;
import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;
import ui.data.common.shortint.ShortIntRectangle;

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
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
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

    private BitSet mask(String key)
    {
        BitSet bs = new BitSet();
        for (String t : str(key).trim().split("\\s+"))
        {
            try { if (!t.isEmpty()) bs.set(Integer.parseInt(t)); } catch (NumberFormatException ex) { }
        }
        return bs;
    }

    private void setMask(String key, BitSet bs)
    {
        StringBuilder sb = new StringBuilder();
        if (bs != null) for (int i = bs.nextSetBit(0); i >= 0; i = bs.nextSetBit(i + 1)) sb.append(sb.length() > 0 ? " " : "").append(i);
        HostEngine.setProp(m_cPtr, key, sb.toString());
    }

    /** The site grid types the pblock takes. */
    public BitSet getSiteGridSelectionMask(PAFloorplan fp)
    {
        return mask("GRID_TYPES");
    }

    /** The site grid types the user chose to leave out. */
    public BitSet getDeclinedSiteGridSelectionMask(PAFloorplan fp)
    {
        return mask("DECLINED_GRID_TYPES");
    }

    public void setDeclinedSiteGridTypeMask(PAFloorplan fp, BitSet declined)
    {
        setMask("DECLINED_GRID_TYPES", declined);
    }

    public void resetDeclinedSiteGridTypeMask(PAFloorplan fp)
    {
        setMask("DECLINED_GRID_TYPES", null);
    }

    /** The pblock's rectangle that covers the given tile rectangle, else null. */
    public PblockRect findPblockRect(ShortIntRectangle rect)
    {
        for (HostEngine.Obj o : HostEngine.all("pblock_rect"))
            if (getName().equals(o.str("PBLOCK")) && rect != null && rect.equals(o.props.get("RECT"))) return new PblockRect(HostEngine.handleOf(o));
        return null;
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

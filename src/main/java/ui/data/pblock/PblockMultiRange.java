/*
 * Wraps a native multi-range that holds site rectangles per site grid type, along with clock
 * region and SLR ranges. Each method forwards to archrcs to set or clear ranges, read grid-type
 * sets and range strings, and filter out unselected grid types. asAddition hands the native range
 * to a PblockRequestBuilder as an addition.
 */
package ui.data.pblock;

import java.util.BitSet;

import ui.data.Floorplan;
import ui.data.common.Wrapper;
import ui.data.common.shortint.ShortIntRectangle;
import ui.data.device.archi;
import ui.data.device.archrcs;
import ui.data.floorplan.floorplani;
import ui.data.pblockops.pblockopsi;
import ui.dlg.device.view.floorplan.pblock.panel.GridSelectionPanel;

public class PblockMultiRange extends Wrapper
{
    public PblockMultiRange(Floorplan floorplan)
    {
        // A null floorplan passes a zero part pointer to the native constructor.
        super(archrcs.new_MultiRange(floorplan == null ? 0L : floorplani.Floorplan_getPart(floorplan.getCPtr())), true);
    }

    public PblockMultiRange(long pointer, boolean memoryOwn)
    {
        super(pointer, memoryOwn);
    }

    @Override
    public void deleteCObject()
    {
        archrcs.delete_MultiRange(m_cPtr);
    }

    public void clear()
    {
        archrcs.MultiRange_clear(m_cPtr);
    }

    public void setRange(int siteGridType, ShortIntRectangle siteRect)
    {
        archrcs.MultiRange_setRange(m_cPtr, siteGridType, siteRect.getCPtr());
    }

    public boolean isClockRegion()
    {
        return archrcs.MultiRange_isClockRegion(m_cPtr);
    }

    public String getClockRegionAsString()
    {
        return archrcs.MultiRange_clockRegionRangeAsString(m_cPtr);
    }

    /**
     * Appends text to the char builder representing the clock region range, if any.
     * @return True if clock region text was appended, false if the range isn't CR-based.
     */
    public boolean isClockRegion(StringBuilder labelText)
    {
        // Unlike the no-argument isClockRegion, this checks the range string: an empty string
        // means no clock region, and the builder is left untouched.
        String name = archrcs.MultiRange_clockRegionRangeAsString(m_cPtr);
        if (!name.isEmpty()) {
            labelText.append(name);
            return true;
        }

        return false;
    }

    public boolean isSLRRegion()
    {
        return archrcs.MultiRange_isSlrRegion(m_cPtr);
    }

    public String getSlrAsString()
    {
        return archrcs.MultiRange_slrRangeAsString(m_cPtr);
    }

    public boolean hasRanges(int siteGridType)
    {
        return archrcs.MultiRange_hasRanges(m_cPtr, siteGridType);
    }

    public BitSet getSiteGridTypeSet()
    {
        return archrcs.MultiRange_getSiteGridTypeSetBM(m_cPtr);
    }

    public int getSiteCountPerLimits(int siteGridType)
    {
        return archrcs.MultiRange_getSiteCountPerLimits(m_cPtr, siteGridType);
    }

    public void asAddition(PblockRequestBuilder dest)
    {
        pblockopsi.PblockRequestBuilder_addAddition(dest.getCPtr(), m_cPtr);
    }

    /**
     * Both constants are read from native values when the class loads; NUM_GRID_TYPES takes
     * GRID_UNKNOWN's value.
     */
    public static final int GRID_SLICE = archi.get_SiteGridType_GRID_SLICE();
    public static final int NUM_GRID_TYPES = archi.get_SiteGridType_GRID_UNKNOWN();

    public void clearClockRegion()
    {
        archrcs.MultiRange_clearClockRegion(m_cPtr);
    }

    public void clearSLRRegion()
    {
        archrcs.MultiRange_clearSlrRegion(m_cPtr);
    }

    public void filterUnselectedRanges(GridSelectionPanel gridSelPanel)
    {
        // Reads the panel's chosen grids and applies the BitSet overload.
        BitSet selected = gridSelPanel.getSelectedGrids();
        filterUnselectedRanges(selected);
    }

    public void filterUnselectedRanges(BitSet selected)
    {
        // Native ranges whose grid type is not set in selected are cleared.
        archrcs.MultiRange_clearUnselected(m_cPtr, selected);
    }

    public BitSet getGrids()
    {
        // Makes the same native call as getSiteGridTypeSet.
        return archrcs.MultiRange_getSiteGridTypeSetBM(m_cPtr);
    }
}

package ui.dlg.device.view.floorplan.pblock.panel;

import java.awt.Component;
import java.util.BitSet;

import ui.data.pblock.PblockMultiRange;
import ui.dlg.device.view.floorplan.pblock.dialog.SelectGridPblockDialog;
import ui.views.FloorplanTab;

/**
 * Asks, in a dialog shown at construction, which site grid types a resized pblock rectangle
 * constrains, and whether it stays a clock region or SLR range.
 */
public class GridChoice
{
    private final BitSet m_grids;
    private final GridSelectionPanel m_panel = new GridSelectionPanel();
    private final boolean m_ok;

    /**
     * @param offerSlr offer the SLR range of the multi-range as an option
     * @param offerClockRegion offer the clock region range of the multi-range as an option
     */
    public GridChoice(Component parent, String title, String prompt, FloorplanTab fpTab, BitSet grids, BitSet defaultSelection,
            boolean offerSlr, boolean offerClockRegion, PblockMultiRange multiRange)
    {
        m_grids = (BitSet) grids.clone();
        if (offerSlr && multiRange.isSLRRegion())
            m_panel.enableSLR(multiRange.getSlrAsString());
        if (offerClockRegion && multiRange.isClockRegion())
            m_panel.enableClockRegion(multiRange.getClockRegionAsString(), null);
        m_panel.setFloorplan(fpTab != null ? fpTab.getFloorplan() : null);
        m_panel.setGrids(grids);
        m_panel.setDefaultGridSelection(defaultSelection);
        SelectGridPblockDialog dialog = new SelectGridPblockDialog(parent, title, prompt, m_panel.constructPanel("Grids", true));
        dialog.showDialog();
        m_ok = dialog.isOK();
    }

    public boolean getOK()
    {
        return m_ok;
    }

    public boolean getClockRegion()
    {
        return m_panel.isClockRegionOptionSelected();
    }

    public boolean getSlr()
    {
        return m_panel.isSlrOptionSelected();
    }

    /** @return the checked site grid types */
    public BitSet getSelection()
    {
        return m_panel.getSelectedGrids();
    }

    /** @return the offered site grid types left unchecked */
    public BitSet getDeselection()
    {
        BitSet deselected = (BitSet) m_grids.clone();
        deselected.andNot(getSelection());
        return deselected;
    }
}

package ui.dlg.device.view.floorplan.pblock.panel;

import java.awt.Component;
import java.util.BitSet;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.ButtonGroup;

import ui.data.Floorplan;
import ui.data.device.archi;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.radiobutton.HRadioButton;

/**
 * The choice of what a pblock rectangle stands for: an SLR range, a clock region range, or ranges
 * of the checked site grid types.
 */
public class GridSelectionPanel
{
    private Floorplan m_floorplan;
    private BitSet m_grids = new BitSet();
    private BitSet m_defaultSelection = new BitSet();
    /** Grid types that stay enabled while the SLR or clock region option is selected. */
    private BitSet m_enabledWhenRegion = new BitSet();
    private String m_slrRange;
    private String m_crRange;
    private HResource m_crResource;

    private HRadioButton m_slrOption;
    private HRadioButton m_crOption;
    private HRadioButton m_siteTypesOption;
    private final Map<Integer, HCheckBox> m_checkBoxes = new TreeMap<Integer, HCheckBox>();

    public void setFloorplan(Floorplan floorplan)
    {
        m_floorplan = floorplan;
    }

    /** Offers the SLR range as an option. */
    public void enableSLR(String rangeStr)
    {
        m_slrRange = rangeStr;
    }

    /** Offers the clock region range as an option. */
    public void enableClockRegion(String rangeStr, HResource resource)
    {
        m_crRange = rangeStr;
        m_crResource = resource;
    }

    public void setGridsEnabledWhenClockRegionSelected(BitSet grids)
    {
        m_enabledWhenRegion = (BitSet) grids.clone();
    }

    /** The site grid types offered as check boxes. */
    public void setGrids(BitSet grids)
    {
        m_grids = (BitSet) grids.clone();
    }

    public void setDefaultGridSelection(BitSet selection)
    {
        m_defaultSelection = (BitSet) selection.clone();
    }

    /**
     * @param showRegionOptions false to show the grid type check boxes alone
     * @return the panel of the options and the check boxes
     */
    public Component constructPanel(String title, boolean showRegionOptions)
    {
        GridPanel gp = SwingUtils.createTitledGridPanel(title);
        int y = 0;
        ButtonGroup group = new ButtonGroup();
        if (showRegionOptions && m_slrRange != null)
            m_slrOption = gp.createRadioButton(0, y++, "SLR range: " + m_slrRange, null, group, true, true, false);
        if (showRegionOptions && m_crRange != null)
            m_crOption = gp.createRadioButton(0, y++, "Clock region range: " + m_crRange, m_crResource, group, true, y == 1, false);
        if (m_slrOption != null || m_crOption != null)
        {
            m_siteTypesOption = gp.createRadioButton(0, y++, "Site types", null, group, true, false, false);
            for (HRadioButton b : new HRadioButton[] { m_slrOption, m_crOption, m_siteTypesOption })
                if (b != null) b.addActionListener(e -> updateEnabled());
        }
        for (int type = m_grids.nextSetBit(0); type >= 0; type = m_grids.nextSetBit(type + 1))
        {
            String name = archi.SiteGridType_getName(type);
            m_checkBoxes.put(type, gp.createCheckBox(0, y++, name, m_defaultSelection.get(type), null, true, false));
        }
        gp.addVerticalGap(0, y);
        updateEnabled();
        return gp;
    }

    /** Selects the site types option (the grid ranges instead of a region). */
    public void selectSiteTypesOption()
    {
        if (m_siteTypesOption != null)
        {
            m_siteTypesOption.setSelected(true);
            updateEnabled();
        }
    }

    public boolean isSlrOptionSelected()
    {
        return m_slrOption != null && m_slrOption.isSelected();
    }

    public boolean isClockRegionOptionSelected()
    {
        return m_crOption != null && m_crOption.isSelected();
    }

    /** @return the checked site grid types */
    public BitSet getSelectedGrids()
    {
        BitSet selected = new BitSet();
        for (Map.Entry<Integer, HCheckBox> e : m_checkBoxes.entrySet())
            if (e.getValue().isSelected()) selected.set(e.getKey());
        return selected;
    }

    private void updateEnabled()
    {
        boolean region = isSlrOptionSelected() || isClockRegionOptionSelected();
        for (Map.Entry<Integer, HCheckBox> e : m_checkBoxes.entrySet())
            e.getValue().setEnabled(!region || m_enabledWhenRegion.get(e.getKey()));
    }
}

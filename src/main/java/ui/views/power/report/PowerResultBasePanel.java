package ui.views.power.report;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;

import ui.data.device.model.DeviceInfo;
import ui.data.power.PowerApi;
import ui.data.power.PowerEstimation;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.utils.HLegendBar;
import ui.utils.swing.text.HTextField;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.toolbar.HToolBar;
import ui.views.FloorplanTab;
import ui.views.power.PowerData;

/**
 * Base of a section of the power report: a toolbar (title, legend of value sources) over the
 * section's content, which the subclass builds from the power result.
 */
abstract class PowerResultBasePanel extends HPanel
{
    protected final FloorplanTab m_fpTab;
    protected final String m_section;
    protected final PowerData m_result;
    protected HToolBar m_toolBar;

    public PowerResultBasePanel(FloorplanTab fpTab, String section, String title, PowerData result)
    {
        super(new BorderLayout());
        m_fpTab = fpTab;
        m_section = section;
        m_result = result;
        m_toolBar = new HToolBar(title);
        add(m_toolBar, BorderLayout.NORTH);
        add(buildPanel(), BorderLayout.CENTER);
    }

    /** The content of the section. */
    protected abstract Component buildPanel();

    /** The content of the section for a kind of power; null where the section has none. */
    protected abstract Component buildPanel(int type);

    public PowerEstimation getEstimate()
    {
        return m_result.getEstimate();
    }

    /** The part of the design the estimate is of. */
    public DeviceInfo getPart()
    {
        return m_fpTab == null || m_fpTab.getProject() == null ? null : m_fpTab.getProject().getPart();
    }

    /** A read-only field with its caption on the row. */
    protected HTextField createField(GridPanel panel, String caption, String value, HResource resource, int gridy, boolean lastComp)
    {
        HTextField tf = panel.createTextField(0, gridy, caption, value, resource, false, lastComp);
        tf.setOpaque(false);
        return tf;
    }

    /** A legend of the value sources, a coloured label each. */
    protected HToolBar createLegend(ArrayList<PowerApi.XPowerActivitySrcType> types)
    {
        HToolBar legend = new HToolBar("Legend");
        for (PowerApi.XPowerActivitySrcType type : types)
            legend.add(HLegendBar.createLegendLabel(type.toString(), type.getColor()));
        return legend;
    }

    public void cleanup()
    {
        removeAll();
    }
}

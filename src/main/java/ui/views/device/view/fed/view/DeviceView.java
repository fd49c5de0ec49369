package ui.views.device.view.fed.view;

import java.awt.BorderLayout;

import ui.data.device.clock.ClockRegionDistribution;
import ui.views.FloorplanTab;
import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.device.view.fed.editor.FloorplanEditor;

/**
 * The device view of a floorplan tab: the editor that draws the device, and what is overlaid on it.
 */
public class DeviceView extends HInternalFrame
{
    private final FloorplanEditor m_editor;
    /** The clock region distribution drawn over the device, or null. */
    private ClockRegionDistribution m_clockRegionDistribution;
    /** True while the user assigns routing by hand in this view. */
    private boolean m_assignRoutingMode;
    private boolean m_pblockPlannerViewShowing;

    public DeviceView(FloorplanTab tab)
    {
        super(PAViews.DEVICE, tab);
        m_editor = new FloorplanEditor(tab);
        add(m_editor, BorderLayout.CENTER);
    }

    public FloorplanEditor getEditor()
    {
        return m_editor;
    }

    public ClockRegionDistribution getClockRegionDistribution()
    {
        return m_clockRegionDistribution;
    }

    public void setClockRegionDistribution(ClockRegionDistribution distribution)
    {
        m_clockRegionDistribution = distribution;
    }

    public boolean isAssignRoutingMode()
    {
        return m_assignRoutingMode;
    }

    public boolean isPblockPlannerViewShowing()
    {
        return m_pblockPlannerViewShowing;
    }

    public void setPblockPlannerViewShowing(boolean showing)
    {
        m_pblockPlannerViewShowing = showing;
        m_editor.repaintAll();
    }
}

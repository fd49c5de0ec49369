package ui.views.power.report;

import ui.data.power.PowerApi;
import ui.data.power.PowerEstimation;
import ui.utils.HSystem;
import ui.utils.swing.HOptionPane;
import ui.views.BaseTab;
import ui.views.FloorplanTab;
import ui.views.PAViews;
import ui.views.cmdhandler.BaseCommandHandler;

/**
 * Opens the power report of the tab's opened design on the engine's current power result (the
 * last one where none is current); the tab's power view shows it anew if already open.
 */
public class OpenReportPower extends BaseCommandHandler
{
    public OpenReportPower(BaseTab tab)
    {
        super(tab);
    }

    @Override
    public String getHandlerName()
    {
        return "OpenReportPower";
    }

    @Override
    protected boolean canRun()
    {
        return m_projTab != null && m_projTab.getFloorplanTab() != null;
    }

    /** Not shown in the lab tools alone, which open no design to report on. */
    @Override
    public boolean canShow()
    {
        return !HSystem.isLabtoolsStandaloneMode();
    }

    @Override
    protected void run()
    {
        FloorplanTab fpTab = m_projTab.getFloorplanTab();
        PowerEstimation result = PowerApi.getCurrentPowerEstimation();
        if (result == null)
        {
            HOptionPane.showMessageDialog(m_mainWindow, "The design has no power report.", "Report Power", HOptionPane.INFORMATION_MESSAGE);
            return;
        }
        if (fpTab.getInternalFrame(PAViews.POWER_RESULTS) != null) fpTab.getDockingManager().removeFrame(fpTab.getInternalFrame(PAViews.POWER_RESULTS));
        fpTab.addInternalFrame(new PowerResultsView(fpTab, result), true);
    }
}

package ui.views.power.report;

import java.awt.BorderLayout;

import javax.swing.JTabbedPane;

import ui.data.common.ParamMgr;
import ui.data.power.PowerApi;
import ui.data.power.PowerDetailsView;
import ui.data.power.PowerEstimation;
import ui.views.FloorplanTab;
import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.power.PowerData;
import ui.views.power.report.summary.PowerSummaryChart;

/**
 * The power report of an opened design: the summary chart of the on-chip power, the settings the
 * estimate used, the supplies, and the details of each kind of power the estimate has rows for.
 */
public class PowerResultsView extends HInternalFrame
{
    public PowerResultsView(FloorplanTab fpTab, PowerEstimation estimate)
    {
        super(PAViews.POWER_RESULTS, fpTab);
        setTitle("Power - " + estimate.getName());
        PowerData data = new PowerData(estimate);
        JTabbedPane tabs = new JTabbedPane();
        tabs.addTab("Summary", new PowerSummaryChart(data, fpTab.getProject().getPart(), null));
        tabs.addTab("Settings", new PowerResultSettingsPanel(fpTab, "Settings", "Settings", data));
        tabs.addTab("Supply", new PowerResultSupplyPanel(fpTab, "Supply", "Supply", data));
        for (PowerApi.XPowerType type : PowerApi.XPowerType.values())
        {
            if (data.hasTreeTable(type.getID()))
                tabs.addTab(estimate.getPowerTypeName(type.getID()),
                            new PowerItemTreeTablePanel(fpTab, estimate, new PowerDetailsView(estimate, type.getID()), type.getID()));
        }
        add(tabs, BorderLayout.CENTER);
    }

    /** Whether the report's tables log how they are built ("power.showDebug" parameter). */
    public static boolean showDebug()
    {
        return ParamMgr.sharedInstance().getValueAsBoolIfExists("power.showDebug");
    }
}

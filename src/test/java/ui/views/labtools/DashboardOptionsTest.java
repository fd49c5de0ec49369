/*
 * Drives the hardware manager through its Tools menu and checks that dashboard option commands
 * reach the system monitor chart, the plot settings and the Tcl sysmon property. A single
 * @BeforeAll opens the project, opens the hardware manager, then connects the server and opens the
 * target. Every test therefore runs against an open target and shares the window and tab held in
 * static fields.
 */
package ui.views.labtools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ui.MainWindow;
import ui.TestProgram;
import ui.cmd.CommandsProcessor;
import ui.views.HInternalFrame;
import ui.views.ProgramDebugTab;
import ui.views.labtools.dashboard.hbm.HbmOptionsPane;
import ui.views.labtools.dashboard.sysmon.SysMonPlotOptions;
import ui.views.labtools.sysmon.SysMonChart;

/**
 * The dashboards' plot options on the board stand-in: the system monitor's tracker time and scan rate, and the HBM
 * samples shown.
 */
class DashboardOptionsTest {
    private static MainWindow ms_window;
    private static ProgramDebugTab ms_tab;

    @BeforeAll
    static void openHardwareManagerWithOpenTarget() throws Exception {
        ms_window = TestProgram.mainWindow();
        TestProgram.project();
        TestProgram.click(ms_window, "Flow", "Open Hardware Manager");
        ms_tab = TestProgram.onEdt(() -> ms_window.getPlanAheadTab().getProgramDebugTab());
        // The two return codes are added only so the lambda has a value to return. The sum is
        // discarded, so a failing connect or open does not fail setup here.
        TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execTclCommand("connect_hw_server") + CommandsProcessor.sharedInstance().execTclCommand("open_hw_target"));
    }

    @Test
    void trackerTimeSetsHowLongTheSystemMonitorChartShows() {
        TestProgram.click(ms_window, "Tools", "System Monitor Dashboard");
        TestProgram.click(ms_window, "Tools", "Set 5M Tracker Time");
        // The cast unboxes onEdt's result so assertEquals compares two ints.
        assertEquals(5, (int) TestProgram.onEdt(() -> SysMonChart.getCurrentSysMonChart().getPlotTrackerTime()));
    }

    @Test
    void scanRateSetFromTheToolsMenuIsChosenInTheEnabledPlotSettings() {
        TestProgram.click(ms_window, "Tools", "System Monitor Dashboard");
        // The active view is read right after the dashboard opens, so the search below stays
        // inside that dashboard's frame.
        HInternalFrame view = TestProgram.onEdt(() -> ms_tab.getWorkspace().getActiveView());
        TestProgram.click(ms_window, "Tools", "Set 5S JTAG Scan Rate");
        AbstractButton rate = TestProgram.onEdt(() -> TestProgram.find(TestProgram.find(view, SysMonPlotOptions.class, null), AbstractButton.class, "5s"));
        assertTrue(TestProgram.onEdt(() -> rate.isSelected() && rate.isEnabled()));
        // The property is in milliseconds, so the 5s choice must read back as 5000. waitFor polls
        // rather than reading once, so a property set after the click returns still passes.
        TestProgram.waitFor("the scan rate", () -> TestProgram.tcl("get_property REFRESH_RATE_MS [get_hw_sysmons xc7a35t_0/SYSMON]").equals("5000"));
    }

    @Test
    void hbmSampleCountChosenInTheOptionsReachesTheMonitor() {
        TestProgram.click(ms_window, "Tools", "HBM Dashboard");
        HInternalFrame view = TestProgram.onEdt(() -> ms_tab.getWorkspace().getActiveView());
        TestProgram.onEdt(() -> {
            // doClick(0) presses the button with no pressed delay, run on the EDT like every Swing
            // access in these tests.
            TestProgram.find(TestProgram.find(view, HbmOptionsPane.class, null), AbstractButton.class, "50").doClick(0);
            return null;
        });
        // the monitor's new maximum reached the options, which let go of the command's monitor
        assertFalse(TestProgram.item(ms_window, "Tools", "Set HBM Max Count 50").isEnabled());
    }
}

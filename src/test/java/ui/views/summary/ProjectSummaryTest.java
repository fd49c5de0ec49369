/*
 * Drives the running program end to end and checks what the project summary, the run reports and
 * the power results views display. Each test first calls TestProgram.project(). It then issues Tcl
 * through CommandsProcessor or TestProgram.tcl, reads Swing components inside TestProgram.onEdt,
 * and checks the strings or table cells that the recursive walkers texts and tables gather. Tests
 * that change the project's part, top or tool settings, open other projects or dock extra frames
 * undo that in a finally block, so the tests after them find the project as it was.
 */
package ui.views.summary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

import ui.MainWindow;
import ui.TestProgram;
import ui.cmd.CommandsProcessor;
import ui.dlg.settings.SettingsDialog;
import ui.utils.swing.button.HHyperLinkButton;
import ui.views.cmdhandler.VivadoSettingsCmdHandler;
import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.ProjectTab;
import ui.views.summary.utilization.protobuf.ProjectSummaryUtilization;

/** The project opens on its summary, whose gadgets fill from the runs' reports and whose settings links open the project's settings pages; Report Power shows the engine's power result on an opened design. */
class ProjectSummaryTest {

    /**
     * Walks the tree depth first and keeps duplicates. A component's own text comes before its
     * children's. Recursion covers every Container, labels included, so text nested inside a label
     * is found too. A JLabel with null text is skipped, while a JTextComponent's text is added as
     * returned.
     */
    static List<String> texts(Container container) {
        List<String> texts = new ArrayList<>();
        for (Component comp : container.getComponents()) {
            if (comp instanceof JLabel && ((JLabel) comp).getText() != null) {
                texts.add(((JLabel) comp).getText());
            } else if (comp instanceof JTextComponent) {
                texts.add(((JTextComponent) comp).getText());
            }
            if (comp instanceof Container) {
                texts.addAll(texts((Container) comp));
            }
        }
        return texts;
    }

    /**
     * Uses else-if, so the walk stops at a JTable and never looks inside one. Tables wrapped in
     * scroll panes or panels are still found, because those are Containers.
     */
    static List<javax.swing.JTable> tables(Container container) {
        List<javax.swing.JTable> tables = new ArrayList<>();
        for (Component comp : container.getComponents()) {
            if (comp instanceof javax.swing.JTable) {
                tables.add((javax.swing.JTable) comp);
            } else if (comp instanceof Container) {
                tables.addAll(tables((Container) comp));
            }
        }
        return tables;
    }

    @Test
    void projectOpensOnItsSummaryOfItsSettingsWhosePartLinksToThem() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        List<String> texts = TestProgram.onEdt(() -> {
            // the project's tab opens on the summary (a dashboard unless the feature is hidden)
            Container summary = window.getPlanAheadTab().getAllProjectTabs().get(0).getWorkspace().getAllViews().get(0);
            assertTrue(summary instanceof ProjectDashboardView || summary instanceof ProjectSummaryView, summary.toString());
            return texts(summary);
        });
        // Expects the project's name and the family name of its part among the visible texts.
        assertTrue(texts.containsAll(java.util.List.of("test_proj", "Artix-7")), texts.toString());
    }

    @Test
    void summaryMadeWithoutATabShowsTheCurrentProject() throws Exception {
        TestProgram.project();
        List<String> texts = TestProgram.onEdt(() -> {
            // Built with a null tab, so the view has to find the current project by itself.
            // cleanup sits in finally so it runs even if the walk throws.
            ProjectSummaryView summary = new ProjectSummaryView(null);
            try {
                return texts(summary);
            } finally {
                summary.cleanup();
            }
        });
        // its synthesis gadget shows the project's run
        assertTrue(texts.contains("synth_1"), texts.toString());
    }

    @Test
    void pinPlanningProjectOpensOnItsSettings() throws Exception {
        TestProgram.project();
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        TestProgram.onEdt(() -> {
            // Creates a second project and switches its mode. It then closes and reopens it, so
            // the summary is built by the open path with PinPlanning already set.
            proc.execTclCommand("create_project pp ./target/pp -part xc7a35tcpg236-1");
            proc.execTclCommand("set_property DESIGN_MODE PinPlanning [current_project]");
            proc.execTclCommand("close_project");
            return proc.execTclCommand("open_project ./target/pp/pp.xpr");
        });
        try {
            // The reopened project gets a main window of its own, found here by the project name
            // "pp". get() throws if no such window exists.
            List<String> texts = TestProgram.onEdt(() -> texts(ui.PlanAhead.sharedInstance().getAllMainWindows().stream()
                .filter(w -> w.getProject() != null && w.getProject().getName().equals("pp")).findFirst().get()
                .getPlanAheadTab().getAllProjectTabs().get(0).getWorkspace().getAllViews().get(0)));
            assertTrue(texts.containsAll(List.of("pp", "Artix-7")), texts.toString());
        } finally {
            // The non-short-circuit | makes current_project run whatever close_project returns, so
            // test_proj is current again.
            TestProgram.onEdt(() -> proc.execTclCommand("close_project") | proc.execTclCommand("current_project test_proj"));
        }
    }

    @Test
    void aTypedPartOrTopShowsInTheSummaryAtOnce() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        Container summary = TestProgram.onEdt(() -> window.getPlanAheadTab().getAllProjectTabs().get(0).getWorkspace().getAllViews().get(0));
        // Saved so the finally block can put the original part back.
        String part = TestProgram.tcl("get_property PART [current_project]");
        try {
            TestProgram.tcl("set_property PART xc7k70tfbg676-1 [current_project]");
            TestProgram.tcl("set_property TOP top_typed [get_filesets sources_1]");
            // Polls until the family name of the new part (Kintex-7) and links showing both the
            // part and the top appear. The summary therefore has to follow property changes
            // without being rebuilt.
            TestProgram.waitFor("the typed part and top in the summary", () -> texts(summary).contains("Kintex-7")
                && TestProgram.find(summary, HHyperLinkButton.class, "xc7k70tfbg676-1") != null && TestProgram.find(summary, HHyperLinkButton.class, "top_typed") != null);
            // a part of no family that the engine knows is refused: the project keeps its part, which the summary shows
            assertEquals("ERROR: part 'mistake123' not found", TestProgram.tcl("set_property PART mistake123 [current_project]"));
            assertEquals("xc7k70tfbg676-1", TestProgram.tcl("get_property PART [current_project]"));
            assertTrue(TestProgram.onEdt(() -> texts(summary).contains("Kintex-7") && TestProgram.find(summary, HHyperLinkButton.class, "xc7k70tfbg676-1") != null));
        } finally {
            TestProgram.tcl("set_property PART " + part + " [current_project]");
            // TOP is reset rather than set back, because no earlier value was saved.
            TestProgram.tcl("reset_property TOP [get_filesets sources_1]");
        }
    }

    @Test
    void dashboardListsTheReportsOfTheRuns() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        // Adds a run that the dashboard did not list when it was built.
        TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execTclCommand("create_run synth_9 -flow {Synthesis 2024}"));
        List<String> rows = TestProgram.onEdt(() -> {
            ProjectDashboardView view = (ProjectDashboardView) window.getPlanAheadTab().getAllProjectTabs().get(0).getWorkspace().getAllViews().get(0);
            // Refresh is clicked so the reports view reloads and picks up synth_9. doClick(0)
            // presses the button with no hold delay.
            TestProgram.find(view.getDashboardPane().getToolBar(), javax.swing.AbstractButton.class, "Refresh").doClick(0);
            List<String> values = new ArrayList<>();
            for (javax.swing.JTable t : tables(TestProgram.find(view.getDashboardPane(), ui.views.experiment.ExpReportsView.class, null))) {
                for (int r = 0; r < t.getRowCount(); r++) {
                    // Reads only column 0, the run name. String.valueOf turns a null cell into the
                    // text "null" instead of failing.
                    values.add(String.valueOf(t.getValueAt(r, 0)));
                }
            }
            return values;
        });
        assertTrue(rows.contains("synth_9"), rows.toString());
    }

    @Test
    void settingsLinksOfTheSummaryOpenTheProjectsSimulationAndGeneralPages() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        Container summary = TestProgram.onEdt(() -> window.getPlanAheadTab().getAllProjectTabs().get(0).getWorkspace().getAllViews().get(0));
        try {
            // Each settings link opens the Settings dialog at a different page. The dialog title
            // names the page that was opened.
            TestProgram.onEdt(() -> { TestProgram.find(summary, HHyperLinkButton.class, "XSim").doClick(0); return null; });
            assertEquals("Settings - Project > Simulation", TestProgram.onEdt(() -> SettingsDialog.getCurrentDialog().getTitle()));
            TestProgram.onEdt(() -> { TestProgram.find(summary, HHyperLinkButton.class, "Verilog").doClick(0); return null; });
            assertEquals("Settings - Project > General", TestProgram.onEdt(() -> SettingsDialog.getCurrentDialog().getTitle()));
        } finally {
            // Runs even when an assertion fails, so settings changed through the dialog do not
            // leak into later tests.
            TestProgram.onEdt(() -> { VivadoSettingsCmdHandler.resetToolSettings(); return null; });
        }
    }

    @Test
    void reportPowerShowsThePowerResultOfTheDesign() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        TestProgram.onEdt(() -> {
            // Opens an elaborated design named rtl_1, then attaches power result pr_1 to it with a
            // quiescent value of 0.125.
            CommandsProcessor.sharedInstance().execTclCommand("synth_design -rtl -name rtl_1");
            CommandsProcessor.sharedInstance().execTclCommand("create_power_result pr_1 -power.quiescent 0.125");
            return null;
        });
        // An empty round trip to the event thread. It lets the events queued by the commands above
        // run before the tabs are searched.
        TestProgram.onEdt(() -> null);
        ProjectTab tab = TestProgram.onEdt(() -> {
            for (ProjectTab t : window.getPlanAheadTab().getAllProjectTabs()) {
                // Picks the tab of the opened design, not the project's own tab. It is made active
                // so that Reports > Report Power acts on that design.
                if (t.isFloorplan()) {
                    window.getPlanAheadTab().setActiveProjectTab(t);
                    return t;
                }
            }
            return null;
        });
        assertNotNull(tab);
        TestProgram.click(window, "Reports", "Report Power...");
        HInternalFrame view = TestProgram.onEdt(() -> tab.getInternalFrame(PAViews.POWER_RESULTS));
        try {
            assertNotNull(view);
            List<String> texts = TestProgram.onEdt(() -> texts(view));
            // The 0.125 given to -power.quiescent must show with its unit, as "0.125 W".
            assertTrue(texts.stream().anyMatch(t -> t.equals("0.125 W")), texts.toString());
        } finally {
            // Removes the docked power frame so later tests do not find a leftover view.
            TestProgram.onEdt(() -> { tab.getDockingManager().removeFrame(view); return null; });
        }
    }

    @Test
    void summaryOfAnImplementedRunShowsItsDrcTimingUtilizationAndPowerResults() throws Exception {
        TestProgram.project();
        // a project made at a relative folder, as the README makes it; its run's summaries are named by their full paths
        String dir = new java.io.File("target/p1/p1.runs/impl_1").getAbsolutePath().replace('\\', '/');
        String drc = dir + "/impl_1_drc_summary.pb";
        String timing = dir + "/impl_1_timing_summary.pb";
        String util = dir + "/impl_1_utilization_summary.pb";
        String power = dir + "/impl_1_power_summary.pb";
        // The power summary is encoded as a protobuf message into a string, so it can be passed on
        // the Tcl line after -pb.
        String watts = ui.data.common.protobuf.HProtobufUtils.encodeMessage(
            ui.views.summary.power.protobuf.ProjectSummaryPower.PowerSummary.newBuilder().setOnchipTotal(1.234f).setPowerUnit("W").build());
        // One LUT row with 1200 used of 20800 available, where 1200 / 20800 = 5.77 %.
        String lut = ui.data.common.protobuf.HProtobufUtils.encodeMessage(ProjectSummaryUtilization.UtilizationSummary.newBuilder()
            .addResource(ProjectSummaryUtilization.ResourceUsage.newBuilder().setName("LUT").setUsed(1200).setAvailable(20800).setPercent(5.77f)).build());
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        TestProgram.onEdt(() -> {
            proc.execTclCommand("create_project p1 ./target/p1 -part xc7a35tcpg236-1");
            // Creates the four summary files at the paths of impl_1 before launch_runs, so the
            // launched run has results to report.
            proc.execTclCommand("create_drc_summary " + drc + " -errors 3");
            proc.execTclCommand("create_timing_summary " + timing + " -wns -0.250");
            proc.execTclCommand("create_util_summary " + util + " -pb " + lut);
            proc.execTclCommand("create_power_summary " + power + " -pb " + watts);
            proc.execTclCommand("launch_runs impl_1");
            return null;
        });
        // the summary that the project opens on, in a main window of its own
        Container summary = TestProgram.onEdt(() -> ui.PlanAhead.sharedInstance().getAllMainWindows().stream()
            .filter(w -> w.getProject() != null && w.getProject().getName().equals("p1")).findFirst().get()
            .getPlanAheadTab().getAllProjectTabs().get(0).getWorkspace().getAllViews().get(0));
        try {
            // Waits for the DRC error count, the worst negative slack shown as -0.250 ns, and the
            // 1.234 on-chip total shown with its W unit.
            TestProgram.waitFor("the implemented run's results in the summary",
                () -> texts(summary).containsAll(List.of("Errors:", "3", "-0.250 ns", "1.234 W")));
            // the utilization gadget's table holds the resources of the implementation's summary
            assertTrue(TestProgram.onEdt(() -> tables(summary).stream().anyMatch(t -> t.getRowCount() == 1
                && "LUT".equals(t.getValueAt(0, 0)) && Float.valueOf(1200).equals(t.getValueAt(0, 1)))));
        } finally {
            // As at the end of the pin-planning test, | runs both commands so test_proj is current
            // again.
            TestProgram.onEdt(() -> proc.execTclCommand("close_project") | proc.execTclCommand("current_project test_proj"));
        }
    }

    @Test
    void runLaunchedByTclCompletesInTheSummary() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        Container summary = TestProgram.onEdt(() -> window.getPlanAheadTab().getAllProjectTabs().get(0).getWorkspace().getAllViews().get(0));
        try {
            TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execTclCommand("launch_runs synth_1"));
            // Polls the summary until the run started by Tcl reports completion. The GUI therefore
            // has to follow runs it did not launch itself.
            TestProgram.waitFor("the completed run in the summary", () -> texts(summary).contains("synth_design Complete!"));
        } finally {
            // Resets synth_1 so later tests find the run not yet started.
            TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execTclCommand("reset_runs synth_1"));
        }
    }

    @Test
    void powerReportShowsItsSettingsAndSupplies() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        TestProgram.onEdt(() -> {
            CommandsProcessor.sharedInstance().execTclCommand("synth_design -rtl -name rtl_1");
            // Gives pr_2 a characterization and one supply with a total of 0.25, both of which the
            // report must show.
            CommandsProcessor.sharedInstance().execTclCommand("create_power_result pr_2 -characterization Production");
            CommandsProcessor.sharedInstance().execTclCommand("create_power_supply Vccaux -power_result pr_2 -voltage 1.8 -total 0.25");
            return null;
        });
        ProjectTab tab = TestProgram.onEdt(() -> {
            for (ProjectTab t : window.getPlanAheadTab().getAllProjectTabs()) {
                if (t.isFloorplan()) {
                    window.getPlanAheadTab().setActiveProjectTab(t);
                    return t;
                }
            }
            return null;
        });
        TestProgram.click(window, "Reports", "Report Power...");
        HInternalFrame view = TestProgram.onEdt(() -> tab.getInternalFrame(PAViews.POWER_RESULTS));
        try {
            // The settings are read from the first tabbed pane inside the power frame.
            List<String> settings = TestProgram.onEdt(() -> texts(TestProgram.find(view, javax.swing.JTabbedPane.class, null)));
            assertTrue(settings.contains("Production"), settings.toString());
            javax.swing.JTable supplies = TestProgram.onEdt(() -> TestProgram.find(
                (Container) TestProgram.find(view, javax.swing.JTabbedPane.class, null).getComponentAt(2), javax.swing.JTable.class, null));
            // Column 0 holds the supply name and column 2 its total. Float.equals needs the cell
            // to be a Float, so a Double 0.25 would fail.
            assertTrue(TestProgram.onEdt(() -> supplies.getValueAt(0, 0).equals("Vccaux") && supplies.getValueAt(0, 2).equals(0.25f)));
        } finally {
            TestProgram.onEdt(() -> { tab.getDockingManager().removeFrame(view); return null; });
        }
    }
}

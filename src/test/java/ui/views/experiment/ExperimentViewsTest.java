/*
 * Opens the Design Runs, Reports and Log views from the Window menu and checks what they list by
 * collecting every text their Swing components show. Runs, cells and report configurations are
 * made by typed Tcl on the shared test project, and each test removes what it made in a finally
 * block, since all tests share one main window and project. close() removes a view's frame so that
 * show() and reports() open it anew after the runs exist. texts() walks the component tree depth
 * first and flattens tables, trees, lists, labels and text components into one list that the
 * assertions search.
 */
package ui.views.experiment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import ui.MainWindow;
import ui.TestProgram;
import ui.views.HInternalFrame;
import ui.views.PAViews;

/**
 * The design runs, reports and log views show the project's runs and a run's reports and log; the log shows once after Pause and resume,
 * and once after each launch; a report added to a step of a run is written when the step runs, or when generated after.
 */
class ExperimentViewsTest {

    /**
     * Walks children in order: a table gives its cells row by row, then column by column; a tree
     * gives only its visible rows, which is why the tests press expand_all before reading. Any
     * component is then searched for nested components, so scroll panes and panels are reached.
     */
    private static List<String> texts(Container container) {
        List<String> texts = new ArrayList<>();
        for (Component comp : container.getComponents()) {
            if (comp instanceof javax.swing.JTable) {
                javax.swing.JTable table = (javax.swing.JTable) comp;
                for (int r = 0; r < table.getRowCount(); r++) {
                    for (int c = 0; c < table.getColumnCount(); c++) {
                        texts.add(String.valueOf(table.getValueAt(r, c)));
                    }
                }
            } else if (comp instanceof javax.swing.JTree) {
                javax.swing.JTree tree = (javax.swing.JTree) comp;
                for (int r = 0; r < tree.getRowCount(); r++) {
                    // Each row's last path component is its node, and that node's string form is
                    // the text listed.
                    texts.add(String.valueOf(tree.getPathForRow(r).getLastPathComponent()));
                }
            } else if (comp instanceof javax.swing.text.JTextComponent) {
                // A null text is added as null, not as the string "null", unlike the table, tree
                // and list values.
                texts.add(((javax.swing.text.JTextComponent) comp).getText());
            } else if (comp instanceof javax.swing.JLabel) {
                texts.add(((javax.swing.JLabel) comp).getText());
            } else if (comp instanceof javax.swing.JList) {
                javax.swing.JList<?> list = (javax.swing.JList<?>) comp;
                for (int i = 0; i < list.getModel().getSize(); i++) {
                    texts.add(String.valueOf(list.getModel().getElementAt(i)));
                }
            }
            // Swing components are Containers, so this reaches nested panels and also a table's or
            // list's own children.
            if (comp instanceof Container) {
                texts.addAll(texts((Container) comp));
            }
        }
        return texts;
    }

    private static void close(MainWindow window, PAViews id) {
        TestProgram.onEdt(() -> {
            // A view that is not open gives null and is left as it is, so close() may be called
            // whether or not the view is shown.
            HInternalFrame old = window.getPlanAheadTab().getInternalFrame(id);
            if (old != null) {
                window.getPlanAheadTab().getDockingHolder().removeFrame(old);
            }
            return null;
        });
    }

    private static List<String> show(MainWindow window, String command, PAViews id) {
        // a view opened before the runs were made is opened anew
        close(window, id);
        TestProgram.click(window, "Window", command);
        // Runs an empty task on the event thread, so the read below comes after the events the
        // menu click queued.
        TestProgram.onEdt(() -> null);
        return TestProgram.onEdt(() -> texts(window.getPlanAheadTab().getInternalFrame(id)));
    }

    /** Makes the project's synthesis run, complete with its log, and the implementation run under it. */
    private static void createRuns() throws Exception {
        TestProgram.project();
        // The run's -directory points at this folder, so its runme.log is the log the Log view
        // reads.
        java.nio.file.Path dir = java.nio.file.Files.createTempDirectory("synth_1");
        java.nio.file.Files.writeString(dir.resolve("runme.log"), "synth_design completed successfully\n");
        TestProgram.onEdt(() -> {
            ui.cmd.CommandsProcessor.sharedInstance().execTclCommand("create_run synth_1 -flow {Synthesis 2024} -status {synth_design Complete!} -directory "
                + dir.toString().replace('\\', '/'));
            // impl_1 is made with synth_1 as its parent run.
            ui.cmd.CommandsProcessor.sharedInstance().execTclCommand("create_run impl_1 -parent_run synth_1 -flow {Implementation 2024}");
            return null;
        });
    }

    private static void deleteRuns(MainWindow window) {
        // The views are closed before the runs are deleted.
        for (PAViews id : new PAViews[] {PAViews.DESIGN_RUNS, PAViews.REPORTS, PAViews.LOG}) {
            close(window, id);
        }
        TestProgram.onEdt(() -> {
            // The child run impl_1 goes before its parent synth_1.
            ui.cmd.CommandsProcessor.sharedInstance().execTclCommand("delete_runs impl_1");
            ui.cmd.CommandsProcessor.sharedInstance().execTclCommand("delete_runs synth_1");
            return null;
        });
    }

    @Test
    void designRunsReportsAndLogShowTheProjectsRuns() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        createRuns();
        // synth_2 gets no -status, so it shows as not started.
        TestProgram.tcl("create_run synth_2 -flow {Synthesis 2024}");
        try {
            List<String> runs = show(window, "Design Runs", PAViews.DESIGN_RUNS);
            assertTrue(runs.containsAll(List.of("synth_1", "impl_1", "synth_design Complete!")), runs.toString());
            // a run made by Tcl is on the project's part and not started
            String part = TestProgram.tcl("get_property PART [current_project]");
            // indexOfSubList needs the three texts next to each other and in this order, so name,
            // part and status must be consecutive in the collected list.
            assertTrue(java.util.Collections.indexOfSubList(runs, List.of("synth_2", part, "Not started")) >= 0, runs.toString());
            List<String> reports = show(window, "Reports", PAViews.REPORTS);
            assertTrue(reports.containsAll(List.of("synth_1", "impl_1")), reports.toString());
            // the log view follows the current synthesis run's log file
            List<String> log = show(window, "Log", PAViews.LOG);
            assertTrue(log.stream().anyMatch(t -> t.contains("synth_design completed successfully")), log.toString());
        } finally {
            TestProgram.tcl("delete_runs synth_2");
            deleteRuns(window);
        }
    }

    @Test
    void theLogOfAFinishedRunShowsOnceAfterPauseAndResume() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        createRuns();
        try {
            show(window, "Log", PAViews.LOG);
            LogPanel panel = TestProgram.onEdt(() -> TestProgram.find(window.getPlanAheadTab().getInternalFrame(PAViews.LOG), LogPanel.class, null));
            // The selected monitor is the one for the current synthesis run's log.
            LogMonitor monitor = TestProgram.onEdt(panel::getSelectedMonitor);
            // the monitor reads the finished run's log to its end, then closes it
            TestProgram.waitFor("the log read", () -> monitor.getView().getEditor().getText().contains("synth_design completed"));
            // The monitor must have stopped printing before Pause is pressed, so the test checks a
            // log that is already read to its end.
            TestProgram.waitFor("the log closed", () -> !panel.getSelectedMonitor().getMonitor().isPrinting());
            String shown = TestProgram.onEdt(() -> {
                // Two clicks pause and then resume; the text must still hold the file's single
                // line, not a second copy of it.
                TestProgram.find(panel, javax.swing.AbstractButton.class, "Pause").doClick(0);
                TestProgram.find(panel, javax.swing.AbstractButton.class, "Pause").doClick(0);
                return panel.getSelectedMonitor().getView().getEditor().getText();
            });
            assertEquals("synth_design completed successfully\n", shown);
        } finally {
            deleteRuns(window);
        }
    }

    /** Adds a report of the type with the Reports view's Add Report, to the run and step it chooses; @return the report types it offers */
    private static List<String> addReport(ui.utils.swing.toolbar.HToolBar bar, String type) {
        // invokeLater queues the click, so this thread does not wait on it and can go on to find
        // the Add Report dialog.
        javax.swing.SwingUtilities.invokeLater(() -> bar.getButton("new").doClick(0));
        javax.swing.JDialog dialog = TestProgram.dialog("Add Report");
        try {
            // the report types of the report strategies; the first active run (the current synthesis run) and its step are chosen
            return TestProgram.onEdt(() -> {
                javax.swing.JComboBox<?> types = null;
                // Among the siblings of the first combo box, the last editable one is taken as the
                // type list; if none is editable, types stays null.
                for (Component c : TestProgram.find(dialog, javax.swing.JComboBox.class, null).getParent().getComponents()) {
                    types = c instanceof javax.swing.JComboBox && ((javax.swing.JComboBox<?>) c).isEditable() ? (javax.swing.JComboBox<?>) c : types;
                }
                List<String> items = new ArrayList<>();
                for (int i = 0; i < types.getItemCount(); i++) {
                    items.add(String.valueOf(types.getItemAt(i)));
                }
                // The editable combo box takes the chosen type as its selected item.
                types.setSelectedItem(type);
                TestProgram.find(dialog, javax.swing.AbstractButton.class, "OK").doClick(0);
                return items;
            });
        } finally {
            TestProgram.onEdt(() -> {
                // The dialog is disposed even when OK has left it open or the code above throws.
                dialog.dispose();
                return null;
            });
        }
    }

    /** @return the current synthesis run (the first, without a project's choice), made where there is none, after the command (launch or reset) */
    private static String synthRun(String command) throws Exception {
        TestProgram.project();
        String run = TestProgram.onEdt(() -> {
            // If synth_1 already exists the create fails and its status is ignored; either way the
            // project's current synthesis run is named.
            ui.cmd.CommandsProcessor.sharedInstance().execTclCommand("create_run synth_1 -flow {Synthesis 2024}");
            return TestProgram.project().getCurrSynthRun().getName();
        });
        // For example "launch_runs" and "synth_1" give the command "launch_runs synth_1".
        TestProgram.tcl(command + " " + run);
        return run;
    }

    /** Opens the Reports view anew; @return its toolbar */
    private static ui.utils.swing.toolbar.HToolBar reports(MainWindow window) {
        close(window, PAViews.REPORTS);
        TestProgram.click(window, "Window", "Reports");
        return TestProgram.onEdt(() -> TestProgram.find(window.getPlanAheadTab().getInternalFrame(PAViews.REPORTS), ui.utils.swing.toolbar.HToolBar.class, null));
    }

    private static void deleteReports(MainWindow window) {
        // Every report configuration is removed, then the view is closed so the next test opens it
        // anew.
        TestProgram.tcl("delete_report_configs [get_report_configs]");
        close(window, PAViews.REPORTS);
    }

    @Test
    void addReportListsTheReportTypesAndAddsTheChosenOneToTheStepOfTheRunAndGenerateReportsWritesIt() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        // the run has run, on a design of two LUT2 cells and a flip-flop
        TestProgram.project();
        // Only the two LUT2 cells are made with -is_primitive 1, so the report counts 3 cells but
        // 2 primitives.
        TestProgram.tcl("create_cell u_lut_1 -ref_name LUT2 -is_primitive 1; create_cell u_lut_2 -ref_name LUT2 -is_primitive 1; create_cell u_ff -ref_name FDRE");
        String run = synthRun("launch_runs");
        ui.utils.swing.toolbar.HToolBar bar = reports(window);
        HInternalFrame view = TestProgram.onEdt(() -> window.getPlanAheadTab().getInternalFrame(PAViews.REPORTS));
        try {
            List<String> types = addReport(bar, "report_utilization");
            assertTrue(types.containsAll(List.of("report_utilization", "report_timing")), types.toString());
            // The report name joins run, type and step, for example
            // synth_1_report_utilization_synth_design.
            String name = run + "_report_utilization_synth_design";
            TestProgram.waitFor("the report under the run's step", () -> {
                // expand_all is pressed on every poll, since a new row may come in collapsed and a
                // tree lists only visible rows.
                bar.getButton("expand_all").doClick(0);
                return texts(view).contains(name);
            });
            // the report added after its step ran is generated: it is listed with the file written in the run's folder
            TestProgram.onEdt(() -> {
                javax.swing.JTable table = TestProgram.find(view, javax.swing.JTable.class, null);
                // Selects the row whose first column is the report's name; setRowSelectionInterval
                // replaces the selection, so if several rows match, the last one is selected.
                for (int r = 0; r < table.getRowCount(); r++) {
                    if (name.equals(String.valueOf(table.getValueAt(r, 0)))) {
                        table.setRowSelectionInterval(r, r);
                    }
                }
                bar.getButton("GENERATE_REPORT").doClick(0);
                return null;
            });
            // The report file is the run's folder, the separator, then the report name plus
            // ".rpt".
            String file = TestProgram.onEdt(() -> TestProgram.project().getCurrSynthRun().getRunDir()) + java.io.File.separator + name + ".rpt";
            TestProgram.waitFor("the generated report", () -> {
                bar.getButton("expand_all").doClick(0);
                return texts(view).contains(file);
            });
            // the design's cells, its primitives and its cells by the cell they refer to
            assertEquals("DESIGN: " + run + "\nCELLS: 3\nPRIMITIVES: 2\nLUT2: 2\nFDRE: 1\n", java.nio.file.Files.readString(java.nio.file.Paths.get(file)));
        } finally {
            deleteReports(window);
            // The three cells are deleted so the cell counts hold for the next test that makes
            // them.
            TestProgram.tcl("delete_cells u_lut_1 u_lut_2 u_ff");
        }
    }

    @Test
    void addReportIsDisabledWhileTheProjectIsReadOnlyAndEnabledOnceItIsWritableAgain() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        // reset_runs leaves the run not yet run before the toolbar is checked.
        String run = synthRun("reset_runs");
        ui.utils.swing.toolbar.HToolBar bar = reports(window);
        try {
            // the toolbar follows the project at each run event
            TestProgram.tcl("set_property IS_READONLY 1 [current_project]");
            TestProgram.tcl("launch_runs " + run);
            assertFalse(TestProgram.onEdt(() -> bar.getButton("new").isEnabled()));
            // Making the project writable is likewise picked up at the reset's run event.
            TestProgram.tcl("set_property IS_READONLY 0 [current_project]");
            TestProgram.tcl("reset_runs " + run);
            assertTrue(TestProgram.onEdt(() -> bar.getButton("new").isEnabled()));
        } finally {
            // The project is made writable again even if an assertion failed, since the other
            // tests share it.
            TestProgram.tcl("set_property IS_READONLY 0 [current_project]");
            close(window, PAViews.REPORTS);
        }
    }

    @Test
    void reportsAddedToARunThatHasNotRunAreListedUnderItsStepOnceItRuns() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        // a new run, the current synthesis run
        String run = "synth_new";
        TestProgram.tcl("create_run " + run + " -flow {Synthesis 2024}");
        // Making synth_new the current synthesis run puts the added reports on it and its step.
        TestProgram.tcl("set_property CURRENT_SYNTH_RUN " + run + " [current_project]");
        ui.utils.swing.toolbar.HToolBar bar = reports(window);
        HInternalFrame view = TestProgram.onEdt(() -> window.getPlanAheadTab().getInternalFrame(PAViews.REPORTS));
        try {
            addReport(bar, "report_utilization");
            addReport(bar, "report_timing");
            TestProgram.tcl("launch_runs " + run);
            // under the step, each report added, then the report it wrote
            List<String> shown = TestProgram.onEdt(() -> {
                bar.getButton("expand_all").doClick(0);
                return texts(view);
            });
            for (String type : new String[] {"report_utilization", "report_timing"}) {
                // Each name must be listed exactly twice: once as the configuration that was added
                // and once as the report the run wrote.
                assertEquals(2, java.util.Collections.frequency(shown, run + "_" + type + "_synth_design"), shown.toString());
            }
        } finally {
            deleteReports(window);
            // Resetting CURRENT_SYNTH_RUN goes before deleting the run that it names.
            TestProgram.tcl("reset_property CURRENT_SYNTH_RUN [current_project]");
            TestProgram.tcl("delete_runs " + run);
        }
    }

    @Test
    void launchRunsWritesTheRunsLogThatTheSynthesisTabShowsOnceAndOnceAgainAfterAReset() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        String run = synthRun("reset_runs");
        // impl_1 is made under the synthesis run, which gives the Log view its implementation tab.
        TestProgram.tcl("create_run impl_1 -parent_run " + run + " -flow {Implementation 2024}");
        show(window, "Log", PAViews.LOG);
        LogPanel panel = TestProgram.onEdt(() -> TestProgram.find(window.getPlanAheadTab().getInternalFrame(PAViews.LOG), LogPanel.class, null));
        try {
            // Two passes: after each launch the text must be exactly one line, so a relaunch after
            // a reset must replace the earlier text and not add to it.
            for (int i = 0; i < 2; i++) {
                TestProgram.tcl("launch_runs " + run);
                assertEquals("synth_design completed\n", TestProgram.onEdt(() -> panel.getSelectedMonitor().getView().getEditor().getText()), "launch " + i);
                TestProgram.tcl("reset_runs " + run);
            }
            // the implementation tab: a reset by one step takes that step's line away, and the steps before keep theirs
            LogPanel impl = TestProgram.onEdt(() -> (LogPanel) TestProgram.find(window.getPlanAheadTab().getInternalFrame(PAViews.LOG),
                javax.swing.JTabbedPane.class, null).getComponentAt(1));
            TestProgram.tcl("launch_runs impl_1");
            // -prev_step resets only the last step, so the expected text keeps the opt_design and
            // place_design lines and loses the last step's line.
            TestProgram.tcl("reset_runs impl_1 -prev_step");
            TestProgram.waitFor("the steps before in the log", () -> "opt_design completed\nplace_design completed\n".equals(
                impl.getLogMonitor(TestProgram.project().getCurrImplRun()).getView().getEditor().getText()));
        } finally {
            // Both runs are reset even if an assertion failed.
            TestProgram.tcl("reset_runs impl_1 " + run);
            close(window, PAViews.LOG);
        }
    }

    @Test
    void launchSimulationWritesTheCompileLogThatTheLogsSimulationTabShows() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        String source = java.nio.file.Files.createTempFile("tb", ".v").toString();
        // The two statuses are added only so the lambda returns a value; the sum is not used.
        TestProgram.onEdt(() -> ui.cmd.CommandsProcessor.sharedInstance().execTclCommand("add_files -fileset sim_1 " + source)
            + ui.cmd.CommandsProcessor.sharedInstance().execTclCommand("launch_simulation -simset sim_1"));
        try {
            close(window, PAViews.LOG);
            TestProgram.click(window, "Window", "Log");
            // One text must hold both the source path and the closing line, so each part of the
            // compile log is checked.
            TestProgram.waitFor("the compile log", () -> texts(window.getPlanAheadTab().getInternalFrame(PAViews.LOG)).stream()
                .anyMatch(t -> t.contains("Compiling " + source) && t.contains("Compiled sim_1")));
            // paused, the tab shows nothing of a launch again (its log is polled for every 5 s) until resumed
            LogPanel panel = TestProgram.onEdt(() -> {
                javax.swing.JTabbedPane tabs = TestProgram.find(window.getPlanAheadTab().getInternalFrame(PAViews.LOG), javax.swing.JTabbedPane.class, null);
                // The simulation tab is taken as the last tab of the Log view.
                LogPanel sim = (LogPanel) tabs.getComponentAt(tabs.getTabCount() - 1);
                TestProgram.find(sim, javax.swing.AbstractButton.class, "Pause").doClick(0);
                // The second launch is made only after the tab is paused.
                ui.cmd.CommandsProcessor.sharedInstance().execTclCommand("launch_simulation -simset sim_1");
                return sim;
            });
            // Waiting 6 s is one second longer than the 5 s poll, so at least one poll has run
            // while paused.
            TestProgram.pause(6000);
            assertEquals("", TestProgram.onEdt(() -> panel.getSelectedMonitor().getView().getEditor().getText()));
            TestProgram.onEdt(() -> {
                TestProgram.find(panel, javax.swing.AbstractButton.class, "Pause").doClick(0);
                return null;
            });
            // After the resume, the next poll must bring the compile log back.
            TestProgram.waitFor("the compile log once resumed", () -> panel.getSelectedMonitor().getView().getEditor().getText().contains("Compiled sim_1"));
        } finally {
            close(window, PAViews.LOG);
        }
    }
}

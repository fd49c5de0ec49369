/*
 * Checks, on one shared main window and project, that clicks in the project's views become the
 * project tab's selection and that the commands working on that selection act on it. The five
 * tests run in the order their Order numbers give, since each builds on the same running program.
 * Each test sets up its data with Tcl commands through tcl, drives the views with simulated
 * clicks, and then reads the result back, either through Tcl queries or from the selection manager
 * of the active project tab. The button helper finds tool bar buttons by command name.
 */
package ui.views;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTree;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import ui.Clicks;
import ui.MainWindow;
import ui.PlanAhead;
import ui.TestProgram;
import ui.cmd.CommandsProcessor;
import ui.data.Selectable;
import ui.data.experiment.run.ExpRun;
import ui.frmwork.event.HEvent;

/**
 * The project's views hand what the user clicks to the project tab's selection, where the commands on the selection
 * find it: the Sources view (source file commands), Design Runs (runs) and the Selection view's own unselect commands.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ProjectViewsSelectionTest {

    @Test
    @Order(1)
    void filesClickedInTheSourcesViewAreMovedAndReimported() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        // Temporary files give each run fresh paths, so the Tcl commands never meet a file left by
        // an earlier run.
        String top = java.nio.file.Files.createTempFile("top", ".v").toString();
        String sub = java.nio.file.Files.createTempFile("sub", ".v").toString();
        tcl("add_files " + top);
        tcl("import_files " + sub);
        // The property is set to another value on purpose: the reimport check below passes only
        // once IMPORTED_FROM has gone back from "elsewhere" to the file's own path.
        tcl("set_property IMPORTED_FROM elsewhere [get_files " + sub + "]");
        // Creates the reconfigurable module fileset rm_1 that the last step moves the imported
        // file into.
        tcl("create_fileset -blockset rm_1");
        // Component lookups run through onEdt so that the Swing tree is read on the event thread.
        JTree sources = TestProgram.onEdt(() -> TestProgram.find(window.getPlanAheadTab().getInternalFrame(PAViews.SOURCES), JTree.class, null));

        Clicks.clickRow(sources, top, false);
        TestProgram.click(window, "Tools", "Move to Sim Set");
        TestProgram.waitFor("the file in sim_1", () -> TestProgram.tcl("get_property FILESET [get_files " + top + "]").equals("sim_1"));

        Clicks.clickRow(sources, sub, false);
        TestProgram.click(window, "Tools", "Reimport Sources");
        TestProgram.waitFor("the file imported again", () -> TestProgram.tcl("get_property IMPORTED_FROM [get_files " + sub + "]").equals(sub));

        // The row is clicked again before the command, so the Move Files to RM command acts on a
        // freshly made selection of sub.
        Clicks.clickRow(sources, sub, false);
        TestProgram.clickOkAndWaitFor(window, "Move to Reconfigurable Module", () -> TestProgram.tcl("get_property FILESET [get_files " + sub + "]").equals("rm_1"),
            "Tools", "Move Files to RM");
    }

    @Test
    @Order(2)
    void runClickedInDesignRunsIsTheProjectsSelectionAndIsReset() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        tcl("launch_runs impl_1");
        TestProgram.click(window, "Window", "Design Runs");
        HInternalFrame view = TestProgram.onEdt(() -> window.getPlanAheadTab().getInternalFrame(PAViews.DESIGN_RUNS));
        Clicks.clickRow(TestProgram.onEdt(() -> TestProgram.find(view, JTable.class, null)), "impl_1");
        List<Selectable> selected = TestProgram.onEdt(() -> window.getActiveProjectTab().getSelectionMgr().getSelectionList());
        // When exactly one ExpRun is selected, its name is compared with impl_1; in any other case
        // the selection list's text is compared instead, so a failure shows what was actually
        // selected.
        assertEquals("impl_1", selected.size() == 1 && selected.get(0) instanceof ExpRun ? selected.get(0).getName() : selected.toString());

        // Searches the Design Runs view for the tool bar button whose command name is "reset".
        AbstractButton reset = TestProgram.onEdt(() -> button(view, "reset"));
        TestProgram.waitFor("Reset Runs... enabled", reset::isEnabled);
        // The click is queued and not waited on, which leaves the test thread free to look for the
        // Reset Runs dialog the click opens.
        javax.swing.SwingUtilities.invokeLater(() -> reset.doClick(0));
        JDialog dialog = TestProgram.dialog("Reset Runs");
        TestProgram.onEdt(() -> { TestProgram.find(dialog, AbstractButton.class, "OK").doClick(0); return null; });
        // A reset run reports the status "Not started", which is how the test knows the OK in the
        // dialog took effect.
        TestProgram.waitFor("impl_1 reset", () -> TestProgram.tcl("get_property STATUS [get_runs impl_1]").equals("Not started"));
    }

    @Test
    @Order(3)
    void selectionViewsMenuUnselectsTheRowItIsOpenedOn() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        String a = java.nio.file.Files.createTempFile("a", ".v").toString();
        String b = java.nio.file.Files.createTempFile("b", ".v").toString();
        tcl("add_files [list " + a + " " + b + "]");
        TestProgram.click(window, "Window", "Selection");
        JTable table = TestProgram.onEdt(() -> TestProgram.find(window.getPlanAheadTab().getInternalFrame(PAViews.SELECTION), JTable.class, null));
        // Each command starts from the same two-file selection, which is set again at the top of
        // the loop.
        for (String command : new String[] {"Unselect", "Unselect All Except", "Unselect All"}) {
            tcl("select_objects [get_files [list " + a + " " + b + "]]");
            TestProgram.waitFor("two rows", () -> table.getRowCount() == 2);
            // Keeps the text in column 1 of the first row, so the asserts can tell whether that
            // row's file is still selected.
            String row = TestProgram.onEdt(() -> String.valueOf(table.getValueAt(0, 1)));
            Clicks.click(table, TestProgram.onEdt(() -> table.getCellRect(0, 1, true).getLocation()), true);
            Clicks.clickPopupItem(command);
            List<String> left = TestProgram.onEdt(() -> window.getActiveProjectTab().getSelectionMgr().getSelectionList().stream().map(Selectable::getName).toList());
            // Unselect and Unselect All Except must each leave one object selected, and Unselect
            // All must leave none.
            assertEquals(command.equals("Unselect") ? 1 : command.equals("Unselect All") ? 0 : 1, left.size(), command + " left " + left);
            // Only Unselect All Except keeps the clicked row; Unselect drops it and Unselect All
            // drops everything.
            assertEquals(command.equals("Unselect All Except"), left.contains(row), command + " left " + left);
        }
    }

    @Test
    @Order(4)
    void settingsOfTheSummaryLinkIsTheMainTabsHandler() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        // The project tab has no SETTINGS handler of its own, so the dialog opened by Edit has to
        // come from a handler elsewhere.
        assertTrue(TestProgram.onEdt(() -> window.getActiveProjectTab().getAllCommandHandlers().get(ui.frmwork.cmd.RDICommands.SETTINGS) == null));
        AbstractButton edit = TestProgram.onEdt(() -> TestProgram.find(window.getActiveProjectTab().getWorkspace(), AbstractButton.class, "Edit"));
        javax.swing.SwingUtilities.invokeLater(() -> edit.doClick(0));
        TestProgram.waitFor("the settings", () -> ui.dlg.settings.SettingsDialog.getCurrentDialog() != null
            && ui.dlg.settings.SettingsDialog.getCurrentDialog().isShowing());
        TestProgram.onEdt(() -> { ui.dlg.settings.SettingsDialog.getCurrentDialog().dispose(); return null; });
    }

    @Test
    @Order(5)
    void aLookAndFeelChangeDropsTheReportDialogsTheHandlersKeep() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        tcl("link_design -name events_1");
        // link_design makes the active tab a FloorplanTab, which the Reports menu needs, and the
        // test waits for that.
        TestProgram.waitFor("the design", () -> window.getActiveProjectTab() instanceof FloorplanTab);
        JDialog first = TestProgram.clickForDialog(window, "Report Timing", "Reports", "Report Timing...");
        // The first dialog is only hidden, not disposed, so a handler that kept it could show it
        // again.
        TestProgram.onEdt(() -> { first.setVisible(false); return null; });
        // the event the settings fire when the user picks another theme
        TestProgram.onEdt(() -> { PlanAhead.sharedInstance().fireEvent(new HEvent(247, null)); return null; });
        JDialog second = TestProgram.clickForDialog(window, "Report Timing", "Reports", "Report Timing...");
        TestProgram.onEdt(() -> { second.setVisible(false); return null; });
        // After the event, the same menu command must build a new dialog rather than bring back
        // the hidden one.
        assertNotSame(first, second);
    }

    private static void tcl(String command) {
        // Runs the command on the event thread without echoing it.
        TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execDontEchoTclCommand(command));
    }

    /** @return the button of the view's tool bar that runs the command of that name */
    private static AbstractButton button(java.awt.Container container, String name) {
        // Depth-first search: each component is checked itself before its children are searched,
        // and the first match wins, so the outermost match comes before anything nested inside it.
        for (java.awt.Component c : container.getComponents()) {
            if (c instanceof ui.utils.swing.button.HToolBarButton && name.equals(((ui.utils.swing.button.HToolBarButton) c).getHToolBarCommandName())) {
                return (AbstractButton) c;
            }
            AbstractButton found = c instanceof java.awt.Container ? button((java.awt.Container) c, name) : null;
            if (found != null) {
                return found;
            }
        }
        // Returns null when no button in the tree has that command name.
        return null;
    }
}

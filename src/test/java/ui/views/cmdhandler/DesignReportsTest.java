/*
 * Opens one linked design, reports_1, before all tests and closes it after them, so each test
 * works on that design's floorplan tab. Most tests open a dialog from its menu path, change its
 * fields on the event thread, press OK and then poll either the engine, the file system or the
 * view's last result. Report Utilization is checked three ways: that its command runs, that it
 * writes a chosen file, and that with an empty name the shown result stays. Write Checkpoint is
 * checked for refusing an empty file name. The order of the tests is not fixed, so each one
 * depends only on the design opened in openDesign.
 */
package ui.views.cmdhandler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JDialog;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ui.MainWindow;
import ui.TestProgram;
import ui.cmd.CommandsProcessor;
import ui.dlg.common.HFileChooserPanel;
import ui.views.FloorplanTab;
import ui.views.device.view.fed.utils.FedUtils;

/**
 * The report commands, Write Checkpoint and the pblock planner on an opened design: each dialog's OK runs its Tcl command on the
 * engine; Report Utilization writes the file asked for, and without a name keeps the result shown; Write Checkpoint refuses an
 * empty file name.
 */
class DesignReportsTest {

    @BeforeAll
    static void openDesign() throws Exception {
        // A project must exist before link_design can open a design in it.
        TestProgram.project();
        TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execDontEchoTclCommand("link_design -name reports_1"));
    }

    @AfterAll
    static void closeDesign() {
        // Closes the design shared by all tests once they have all run.
        TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execDontEchoTclCommand("close_design"));
    }

    @Test
    void reportDialogsRunTheirReports() {
        MainWindow window = TestProgram.mainWindow();
        // Arguments after the window: the dialog title, the text the echoed command must contain,
        // then the menu path to click.
        TestProgram.clickOkAndWaitFor(window, "Report Utilization", "report_utilization", "Reports", "Report Utilization...");
        TestProgram.clickOkAndWaitFor(window, "Report Clock Utilization", "report_clock_utilization -name",
            "Reports", "Report Clock Utilization");
        // the clock utilization view shows the report's general information
        TestProgram.waitFor("the clock utilization report", () -> {
            // The view can still be missing while the report runs, so a null view counts as not
            // yet ready, and the next poll tries again.
            ui.views.HInternalFrame view = window.getPlanAheadTab().getActiveProjectTab().getInternalFrame(ui.views.PAViews.CLOCK_UTILIZATION_RESULTS);
            javax.swing.text.JTextComponent field = view == null ? null : TestProgram.find(view, javax.swing.text.JTextComponent.class, null);
            // The field must be showing and read exactly Clock Utilization; text alone in a hidden
            // field does not pass.
            return field != null && field.isShowing() && "Clock Utilization".equals(field.getText());
        });
        TestProgram.clickOkAndWaitFor(window, "Report Timing", "report_timing", "Reports", "Report Timing...");
        TestProgram.clickOkAndWaitFor(window, "Report Design Analysis", "report_design_analysis -name",
            "Reports", "Report Design Analysis");
        TestProgram.clickOkAndWaitFor(window, "Write Checkpoint", "write_checkpoint", "Flow", "Write Checkpoint...");
    }

    @Test
    void reportUtilizationWritesTheChosenFile() throws Exception {
        // One LUT2 primitive cell gives the report a known count to look for, the line LUT2: 1.
        TestProgram.tcl("create_cell util_1 -ref_name LUT2 -is_primitive 1");
        // The file goes in a fresh temp directory and is not created here, so file.isFile only
        // turns true once the report writes it.
        java.io.File file = new java.io.File(java.nio.file.Files.createTempDirectory("util").toFile(), "util.txt");
        JDialog dialog = TestProgram.clickForDialog(TestProgram.mainWindow(), "Report Utilization", "Reports", "Report Utilization...");
        TestProgram.onEdt(() -> {
            // The Write results to file box is clicked before the path is typed into the chooser's
            // field and OK is pressed.
            TestProgram.find(dialog, AbstractButton.class, "Write results to file").doClick(0);
            TestProgram.find(dialog, HFileChooserPanel.class, null).getTextField().setText(file.toString());
            TestProgram.find(dialog, AbstractButton.class, "OK").doClick(0);
            return null;
        });
        // The file is read again on every poll, so the check waits until the file both exists and
        // holds the count.
        TestProgram.waitFor("the report file", () -> file.isFile() && java.nio.file.Files.readString(file.toPath()).contains("LUT2: 1"));
    }

    @Test
    void reportUtilizationWithoutANameKeepsTheShownResult() {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.clickOkAndWaitFor(window, "Report Utilization", "report_utilization", "Reports", "Report Utilization...");
        // The cast fails with ClassCastException if the active tab is not the design's
        // FloorplanTab.
        FloorplanTab tab = (FloorplanTab) TestProgram.onEdt(() -> window.getPlanAheadTab().getActiveProjectTab());
        TestProgram.waitFor("the result", () -> tab.getUtilizationView() != null && tab.getUtilizationView().getLastResult() != null);
        // The last result is kept as its String.valueOf text so it can be compared after the
        // second run.
        String last = TestProgram.onEdt(() -> String.valueOf(tab.getUtilizationView().getLastResult()));
        JDialog dialog = TestProgram.clickForDialog(window, "Report Utilization", "Reports", "Report Utilization...");
        try {
            // in place of the last result, with no name: no report is made
            TestProgram.onEdt(() -> {
                // Clearing Open in a new tab makes the report go to the current view; with the
                // name field empty as well, OK must leave that view's result unchanged.
                TestProgram.find(dialog, AbstractButton.class, "Open in a new tab").setSelected(false);
                TestProgram.find(dialog, ui.utils.swing.text.HTextField.class, null).setText("");
                TestProgram.find(dialog, AbstractButton.class, "OK").doClick(0);
                return null;
            });
            // The comparison runs right after OK with no waiting, so it checks the state the
            // dialog leaves at once.
            assertEquals(last, TestProgram.onEdt(() -> String.valueOf(tab.getUtilizationView().getLastResult())));
        } finally {
            // The Open in a new tab preference for this dialog is set back to true whatever the
            // outcome, since the test cleared the box.
            ui.frmwork.UserPreferences.sharedInstance().setPreference(ui.dlg.common.BaseDialogUtils.openNewTabPref("Report Utilization"), true);
        }
    }

    @Test
    void writeCheckpointRefusesAnEmptyFileName() {
        // Clears the record of written checkpoints, so checkpointWritten below can only see a
        // write caused by this dialog.
        TestProgram.forgetCheckpoints();
        JDialog dialog = TestProgram.clickForDialog(TestProgram.mainWindow(), "Write Checkpoint", "Flow", "Write Checkpoint...");
        try {
            // the text above the file field wraps at the dialog's width: the dialog is tall enough for both, once the window
            // system has told of the last of the sizes the dialog was given before it showed
            TestProgram.waitFor("the dialog's height", () -> dialog.getHeight() >= dialog.getPreferredSize().height);
            // With an empty file name, OK must leave the dialog showing, which means the write was
            // refused.
            assertTrue(TestProgram.onEdt(() -> {
                TestProgram.find(dialog, HFileChooserPanel.class, null).getTextField().setText("");
                TestProgram.find(dialog, AbstractButton.class, "OK").doClick(0);
                return dialog.isShowing();
            }));
            // No checkpoint may have been written since forgetCheckpoints.
            assertFalse(TestProgram.checkpointWritten());
        } finally {
            // The refused dialog stays open, so it is disposed here to keep it from blocking later
            // tests.
            TestProgram.onEdt(() -> {
                dialog.dispose();
                return null;
            });
        }
    }

    @Test
    void pblockPlannerShowsOnTheDesign() {
        MainWindow window = TestProgram.mainWindow();
        // The tab is read on the event thread and cast before the menu click, and it is then
        // polled for the planner view.
        FloorplanTab tab = (FloorplanTab) TestProgram.onEdt(() -> window.getPlanAheadTab().getActiveProjectTab());
        TestProgram.click(window, "View", "Show Pblock Planner");
        TestProgram.waitFor("the pblock planner", () -> FedUtils.isPblockPlannerViewShowing(tab));
    }
}

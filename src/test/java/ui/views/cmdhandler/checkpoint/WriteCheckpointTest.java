/*
 * Before all tests, writes a checkpoint of a linked design, closes the project and reopens it with
 * open_checkpoint, so the window holds a checkpoint project. One test saves it with Save
 * Checkpoint As and checks that the file is written and listed first among the recent checkpoints.
 * The other holds the writing task with a preferences listener and two latches, so it can check
 * that the menu item is disabled while the task runs and enabled after it.
 */
package ui.views.cmdhandler.checkpoint;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ui.TestProgram;
import ui.cmd.CommandsProcessor;
import ui.frmwork.UserPreferences;
import ui.frmwork.event.HEventListener;
import ui.toplevel.RecentCheckpointsMgr;

/**
 * A project opened from a checkpoint (open_checkpoint): File > Save Checkpoint As writes its design to another checkpoint,
 * as a long task.
 */
class WriteCheckpointTest {

    @BeforeAll
    static void openCheckpoint() throws Exception {
        TestProgram.project();
        String dcp = java.nio.file.Files.createTempFile("top", ".dcp").toString();
        // Using | instead of || evaluates every operand, so all four commands run in order: link,
        // write the .dcp, close, reopen it.
        TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execDontEchoTclCommand("link_design -name top")
            | CommandsProcessor.sharedInstance().execDontEchoTclCommand("write_checkpoint {" + dcp + "}")
            | CommandsProcessor.sharedInstance().execDontEchoTclCommand("close_project")
            | CommandsProcessor.sharedInstance().execDontEchoTclCommand("open_checkpoint {" + dcp + "}"));
    }

    @Test
    void saveCheckpointAsWritesTheCheckpoint() {
        assertTrue(TestProgram.onEdt(() -> TestProgram.mainWindow().getProject().isCheckpoint()), "the window shows the checkpoint project");
        // Clears the written-checkpoint record, so checkpointWritten only turns true for this
        // save.
        TestProgram.forgetCheckpoints();
        TestProgram.clickOkAndWaitFor(TestProgram.mainWindow(), "Save Checkpoint As", TestProgram::checkpointWritten, "File", "Save Checkpoint As...");
        // the checkpoint file the dialog offered is written
        TestProgram.waitFor("the checkpoint file", () -> new java.io.File(ui.PlanAhead.sharedInstance().getRecentCheckpointsMgr().getRecentCheckpoints().get(0)).isFile());
    }

    @Test
    void theMenusWaitWhileTheLongTaskRuns() throws Exception {
        // writing is counted down by the task thread once the checkpoint is listed, and release is
        // counted down by the test to let the task go on.
        CountDownLatch writing = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        // the task, once the checkpoint is written and listed, is held until the menus have been looked at
        HEventListener hold = event -> {
            // Only a RECENT_CHECKPOINTS event raised off the event thread, the one from the task,
            // holds it; events on the event thread pass straight through.
            if (RecentCheckpointsMgr.RECENT_CHECKPOINTS.equals(event.getObject()) && !SwingUtilities.isEventDispatchThread()) {
                writing.countDown();
                try {
                    // The wait is capped at 10 seconds, so the task is never held for good even if
                    // release is never counted down.
                    release.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // The interrupt flag is set again so the task's thread still sees the
                    // interrupt.
                    Thread.currentThread().interrupt();
                }
            }
        };
        UserPreferences.sharedInstance().addEventListener(hold);
        JMenuItem item;
        try {
            JDialog dialog = TestProgram.clickForDialog(TestProgram.mainWindow(), "Save Checkpoint As", "File", "Save Checkpoint As...");
            // OK is posted without waiting, because the test thread has to go on and wait for
            // writing while the click's task runs.
            SwingUtilities.invokeLater(() -> TestProgram.find(dialog, AbstractButton.class, "OK").doClick(0));
            // Fails if the task did not reach the listener within 10 seconds.
            assertTrue(writing.await(10, TimeUnit.SECONDS));
            item = TestProgram.item(TestProgram.mainWindow(), "File", "Save Checkpoint As...");
            // While the task is held, the menu item must be disabled.
            assertFalse(TestProgram.onEdt(item::isEnabled));
        } finally {
            // Releases the task and removes the listener whatever the outcome, so later saves are
            // not held.
            release.countDown();
            UserPreferences.sharedInstance().removeEventListener(hold);
        }
        // After release, the same item must become enabled again.
        TestProgram.waitFor("the menu after the task", item::isEnabled);
    }
}

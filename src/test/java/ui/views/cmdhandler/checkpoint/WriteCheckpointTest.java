package ui.views.cmdhandler.checkpoint;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ui.TestProgram;
import ui.cmd.CommandsProcessor;
import ui.data.common.HostEngine;

/** A project opened from a checkpoint: File > Save Checkpoint As writes its design to another checkpoint, as a long task. */
class WriteCheckpointTest {

    @BeforeAll
    static void openCheckpoint() throws Exception {
        TestProgram.project();
        String dcp = java.nio.file.Files.createTempFile("top", ".dcp").toString();
        TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execDontEchoTclCommand("set_property DESIGN_MODE Checkpoint [current_project]")
            | CommandsProcessor.sharedInstance().execDontEchoTclCommand("create_design ckpt_1 -design_mode Checkpoint -file " + dcp));
    }

    @Test
    void saveCheckpointAsWritesTheCheckpoint() {
        TestProgram.clickOkAndWaitFor(TestProgram.mainWindow(), "Save Checkpoint As", "write_checkpoint", "File", "Save Checkpoint As...");
        // the checkpoint file the dialog offered is written
        String command = HostEngine.getLog().stream().filter(c -> c.trim().startsWith("write_checkpoint")).reduce((a, b) -> b).get();
        TestProgram.waitFor("the checkpoint file", () -> new java.io.File(command.replaceAll(".*\\{(.*)\\}.*", "$1")).isFile());
    }

    @Test
    void theMenusWaitWhileTheLongTaskRuns() throws Exception {
        CountDownLatch writing = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        // the engine holds the write until the menus have been looked at
        Consumer<String> hold = command -> {
            if (command.startsWith("write_checkpoint")) {
                writing.countDown();
                try {
                    release.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        };
        HostEngine.addListener(hold);
        JMenuItem item;
        try {
            JDialog dialog = TestProgram.clickForDialog(TestProgram.mainWindow(), "Save Checkpoint As", "File", "Save Checkpoint As...");
            SwingUtilities.invokeLater(() -> TestProgram.find(dialog, AbstractButton.class, "OK").doClick(0));
            assertTrue(writing.await(10, TimeUnit.SECONDS));
            item = TestProgram.item(TestProgram.mainWindow(), "File", "Save Checkpoint As...");
            assertFalse(TestProgram.onEdt(item::isEnabled));
        } finally {
            release.countDown();
            HostEngine.removeListener(hold);
        }
        TestProgram.waitFor("the menu after the task", item::isEnabled);
    }
}

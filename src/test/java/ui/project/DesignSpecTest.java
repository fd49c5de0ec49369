/*
 * Turns on partial reconfiguration for the test project and creates a synthesis run and an
 * implementation run under it by Tcl, then asks for implementation from the Flow menu. The refusal
 * dialog must appear; after it is closed, the run's status shows it was never started.
 */
package ui.project;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JDialog;

import org.junit.jupiter.api.Test;

import ui.TestProgram;
import ui.cmd.CommandsProcessor;

/** Flow > Run Implementation in a partial reconfiguration project reads each run's design spec and stops at a run without a configuration. */
class DesignSpecTest {

    @Test
    void runWithoutConfigurationIsNotLaunched() throws Exception {
        TestProgram.project();
        TestProgram.onEdt(() -> {
            // The PR_FLOW property is what makes the project a partial reconfiguration project.
            CommandsProcessor.sharedInstance().execTclCommand("set_property PR_FLOW 1 [current_project]");
            CommandsProcessor.sharedInstance().execTclCommand("create_run synth_1 -flow {Synthesis 2024}");
            // impl_1 is created with no partition configuration given, which is the case the
            // dialog refuses.
            CommandsProcessor.sharedInstance().execTclCommand("create_run impl_1 -parent_run synth_1");
            return null;
        });
        JDialog dialog = TestProgram.clickForDialog(TestProgram.mainWindow(), "Invalid Partition Configuration", "Flow", "Run Implementation");
        TestProgram.onEdt(() -> {
            dialog.dispose();
            return null;
        });
        // The status is read back from the engine, not from the dialog, to prove that nothing was
        // launched.
        assertEquals("Not started", TestProgram.tcl("get_property STATUS [get_runs impl_1]"));
    }
}

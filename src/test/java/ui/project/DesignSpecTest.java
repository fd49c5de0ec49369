package ui.project;

import static org.junit.jupiter.api.Assertions.assertFalse;

import javax.swing.JDialog;

import org.junit.jupiter.api.Test;

import ui.TestProgram;
import ui.cmd.CommandsProcessor;
import ui.data.common.HostEngine;

/** Flow > Run Implementation in a partial reconfiguration project reads each run's design spec and stops at a run without a configuration. */
class DesignSpecTest {

    @Test
    void runWithoutConfigurationIsNotLaunched() throws Exception {
        TestProgram.project();
        TestProgram.onEdt(() -> {
            CommandsProcessor.sharedInstance().execTclCommand("set_property PR_FLOW 1 [current_project]");
            CommandsProcessor.sharedInstance().execTclCommand("create_run synth_1 -flow {Synthesis 2024}");
            CommandsProcessor.sharedInstance().execTclCommand("create_run impl_1 -parent_run synth_1");
            return null;
        });
        int before = HostEngine.getLog().size();
        JDialog dialog = TestProgram.clickForDialog(TestProgram.mainWindow(), "Invalid Partition Configuration", "Flow", "Run Implementation");
        TestProgram.onEdt(() -> {
            dialog.dispose();
            return null;
        });
        assertFalse(HostEngine.getLog().subList(before, HostEngine.getLog().size()).stream().anyMatch(c -> c.startsWith("launch_runs")));
    }
}

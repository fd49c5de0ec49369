package ui.views.project;

import org.junit.jupiter.api.Test;

import ui.TestProgram;

/** Flow > Run Synthesis launches the new project's synthesis run once the user confirms. */
class RunSynthesisTest {

    @Test
    void runSynthesisLaunchesTheProjectsSynthesisRun() throws Exception {
        TestProgram.project();
        TestProgram.clickOkAndWaitFor(TestProgram.mainWindow(), "Launch Runs", "launch_runs synth_1 -jobs", "Flow", "Run Synthesis");
    }
}

package ui.views.cmdhandler;

import org.junit.jupiter.api.Test;

import ui.MainWindow;
import ui.TestProgram;
import ui.cmd.CommandsProcessor;
import ui.project.Design;

/** Flow > Goto Implemented Design opens the design of the project's finished implementation run in its own tab. */
class ViewTaskTest {

    @Test
    void gotoImplementedDesignOpensTheImplementationRunsDesign() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execTclCommand("launch_runs impl_1"));
        TestProgram.click(window, "Flow", "Goto Implemented Design");
        TestProgram.waitFor("the implemented design's tab", () -> {
            Design design = window.getPlanAheadTab().getActiveProjectTab().getDesign();
            return design != null && design.getType() == Design.Type.IMPL_RESULTS && "impl_1".equals(design.getName());
        });
    }
}

package ui.project;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import ui.MainWindow;
import ui.TestProgram;
import ui.data.common.HostEngine;
import ui.views.PAViews;

/** Tools > Validate NOC validates the NoC on the engine; the project's NoC manager then reads it as validated. */
class NocViewMgrTest {

    @Test
    void validateNocMarksTheDesignValidated() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        Project project = TestProgram.project();
        int before = HostEngine.getLog().size();
        TestProgram.click(window, "Tools", "Validate NOC");
        assertTrue(HostEngine.getLog().subList(before, HostEngine.getLog().size()).contains("validate_noc"));
        assertTrue(project.getNocViewMgr().isDesignValidated(true));
        assertTrue(TestProgram.onEdt(() -> window.getPlanAheadTab().getAllProjectTabs().stream().anyMatch(t -> t.getView(PAViews.NOC_CONSTRAINTS) != null)));
    }
}

package ui.project;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import ui.MainWindow;
import ui.TestProgram;
import ui.views.PAViews;

/** Tools > Validate NOC validates the NoC on the engine; the project's NoC manager then reads it as validated. */
class NocViewMgrTest {

    @Test
    void validateNocMarksTheDesignValidated() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        Project project = TestProgram.project();
        TestProgram.click(window, "Tools", "Validate NOC");
        assertTrue(project.getNocViewMgr().isDesignValidated(true));
        assertTrue(TestProgram.onEdt(() -> window.getPlanAheadTab().getAllProjectTabs().stream().anyMatch(t -> t.getView(PAViews.NOC_CONSTRAINTS) != null)));
    }
}

package ui.views;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import ui.MainWindow;
import ui.TestProgram;
import ui.utils.HSystem;

/** Started with the lab tools alone, the menus offer the hardware manager's commands and none of the design flow's. */
class LabtoolsStandaloneMenusTest {

    @Test
    void theDesignFlowsCommandsAreNotShown() {
        HSystem.parseStartOptions(new String[] {"-mode", "labtools_standalone"});
        MainWindow window = TestProgram.mainWindow();
        List<String> flow = TestProgram.texts(window, "Flow");
        assertTrue(flow.contains("Program Device"), flow.toString());
        assertFalse(flow.contains("Run Synthesis") || flow.contains("Synthesis Settings...") || flow.contains("Partial Reconfiguration Wizard"),
            flow.toString());
        assertFalse(TestProgram.texts(window, "Tools").contains("Customize Block..."));
        assertFalse(TestProgram.texts(window, "Window").contains("Design Runs"));
        assertNull(TestProgram.menu(window, "Reports"));
    }
}

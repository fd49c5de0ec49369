/*
 * Starts the main window in the lab-tools-only mode and checks its menus. Flow keeps Program
 * Device, while items of the design flow are missing from Flow, Tools and Window, and there is no
 * Reports menu at all.
 */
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
        // The start option is parsed before the main window is requested, so the mode is already
        // set when the window's menus are refreshed.
        HSystem.parseStartOptions(new String[] {"-mode", "labtools_standalone"});
        MainWindow window = TestProgram.mainWindow();
        // the menus take the commands handled since the start, as after any command typed
        TestProgram.onEdt(() -> { window.updateMenus(); return null; });
        List<String> flow = TestProgram.texts(window, "Flow");
        assertTrue(flow.contains("Program Device"), flow.toString());
        // Each check passes the menu's list as its message, so a failure shows what the menu
        // holds.
        assertFalse(flow.contains("Run Synthesis") || flow.contains("Synthesis Settings...") || flow.contains("Partial Reconfiguration Wizard")
            || flow.contains("Reset Run") || flow.contains("Reset Synthesis Run") || flow.contains("Run Linter"), flow.toString());
        List<String> tools = TestProgram.texts(window, "Tools");
        for (String item : List.of("Customize Block...", "Edit Constraint Sets", "Auto Infer Interface", "Edit in IP Packager", "Move Files to RM",
                "Reimport Sources", "Rotate RSB Block", "Rotate RSB Block Left", "Disconnect RSB Pin")) {
            assertFalse(tools.contains(item), tools.toString());
        }
        assertFalse(TestProgram.texts(window, "Window").contains("Design Runs") || TestProgram.texts(window, "Window").contains("Linter"));
        assertNull(TestProgram.menu(window, "Reports"));
    }
}

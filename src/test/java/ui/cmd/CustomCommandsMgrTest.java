/*
 * Defines a custom command through Tcl, runs it from Tools > Custom Commands as the user would,
 * then reads back the variable its Tcl set.
 */
package ui.cmd;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import ui.MainWindow;
import ui.TestProgram;

class CustomCommandsMgrTest {

    @Test
    void customCommandRunsItsTclFromToolsMenu() {
        MainWindow window = TestProgram.mainWindow();
        assertEquals(0, CommandsProcessor.sharedInstance().execTclCommand(
            "create_gui_custom_command -name greet -menu_name {Say Hello} -command {set greeting {hello there}}"));
        TestProgram.click(window, "Tools", "Custom Commands", "Say Hello");
        // set with only a name returns the variable's value as the result.
        assertEquals(0, CommandsProcessor.sharedInstance().execTclCommand("set greeting"));
        assertEquals("hello there", CommandsProcessor.sharedInstance().getResult());
    }
}

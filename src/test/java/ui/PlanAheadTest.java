/*
 * Starts the program through TestProgram and checks what its main window shows: its top menus, the
 * absent developer menu, and a project created, closed and reopened by Tcl commands run on the
 * event thread. Every test takes the same shared main window and commands processor, so what one
 * test leaves open the next one sees.
 */
package ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import ui.cmd.CommandsProcessor;

class PlanAheadTest {

    @Test
    void startShowsMainWindowWithItsMenus() {
        MainWindow window = TestProgram.mainWindow();
        // isShowing is read on the event thread, where Swing state is kept.
        assertTrue(TestProgram.onEdt(window::isShowing));
        for (String menu : new String[] {"Tools", "Window", "Layout", "Help"}) {
            assertNotNull(TestProgram.menu(window, menu), menu);
        }
        // item opens the Help menu so that it rebuilds its items, and throws an AssertionError
        // rather than returning null when About is missing.
        assertNotNull(TestProgram.item(window, "Help", "About"));
    }

    @Test
    void developerMenuStaysHiddenWithoutLicence() {
        MainWindow window = TestProgram.mainWindow();
        // menu gives null when no visible top menu has this text, so a Debug menu that exists but
        // is hidden passes too.
        assertNull(TestProgram.menu(window, "Debug"));
    }

    @Test
    void projectMadeClosedAndOpenedByTclShowsInTheWindow() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        String dir = java.nio.file.Files.createTempDirectory("tcl_proj").toString();
        // its result is the project's, whatever the commands of the views that show it answer
        assertEquals("tcl_proj", TestProgram.onEdt(() -> proc.execTclCommand("create_project tcl_proj " + dir + " -part xc7a35tcpg236-1") == 0 ? proc.getResult() : null));
        assertEquals("tcl_proj", TestProgram.onEdt(() -> window.getProject().getName()));
        assertNotNull(TestProgram.menu(window, "Edit"));
        // Its return code is not checked; the get_files after reopening shows whether the file was
        // kept.
        TestProgram.onEdt(() -> proc.execTclCommand("add_files " + dir + "/top.v"));
        TestProgram.onEdt(() -> proc.execTclCommand("close_project"));
        assertNull(TestProgram.onEdt(window::getProject));
        assertNull(TestProgram.menu(window, "Edit"), "the project's menus leave with it");
        // the closed project's objects leave the engine; its file keeps them, and open_project reads them back
        assertEquals("", TestProgram.onEdt(() -> proc.execTclCommand("get_files") == 0 ? proc.getResult() : null));
        // Opening a project file that doesn't exist returns 1.
        assertEquals(1, TestProgram.onEdt(() -> proc.execTclCommand("open_project " + dir + "/missing.xpr")));
        assertEquals(1, TestProgram.onEdt(() -> proc.execTclCommand("create_project no_family " + dir + "/nf -part abc123-1")));
        TestProgram.onEdt(() -> proc.execTclCommand("open_project " + dir + "/tcl_proj.xpr"));
        assertEquals("tcl_proj", TestProgram.onEdt(() -> window.getProject().getName()));
        // A failed get_files gives an empty string here, so the assertion fails instead of
        // throwing.
        assertTrue(TestProgram.onEdt(() -> proc.execTclCommand("get_files") == 0 ? proc.getResult() : "").endsWith("top.v"));
        // with another project open, closing this one leaves the other's objects
        TestProgram.onEdt(() -> proc.execTclCommand("create_project other " + dir + "/other -force"));
        // The single bar evaluates both sides, so close_project runs even when current_project
        // fails.
        TestProgram.onEdt(() -> proc.execTclCommand("current_project tcl_proj") | proc.execTclCommand("close_project"));
        // The && skips get_runs when switching fails, and either failure gives null, which fails
        // the check for the two runs.
        assertEquals("synth_1 impl_1", TestProgram.onEdt(() -> proc.execTclCommand("current_project other") == 0
            && proc.execTclCommand("get_runs") == 0 ? proc.getResult() : null));
        // Closes the other project, so none stays open in the shared window for later tests.
        TestProgram.onEdt(() -> proc.execTclCommand("close_project"));
    }
}

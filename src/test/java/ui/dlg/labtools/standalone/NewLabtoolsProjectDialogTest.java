/*
 * Checks the New Lab Project flow when the program starts in lab-tools-only mode. The test sets
 * that start mode and gets the main window. It clicks File > New Lab Project... from the event
 * queue, then finds the dialog among the open windows. It fills in the project name and a
 * temporary folder and presses OK, all in one task on the event thread. Finally it waits for the
 * project file to appear on disk and asks Tcl which project is current.
 */
package ui.dlg.labtools.standalone;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import ui.MainWindow;
import ui.TestProgram;
import ui.dlg.common.HFileChooserPanel;
import ui.utils.HSystem;

/** Started with the lab tools alone, File > New Lab Project... makes the project in the chosen folder, the current one. */
class NewLabtoolsProjectDialogTest {

    @Test
    void newLabProjectIsCreatedInTheChosenFolderAndMadeCurrent() throws Exception {
        HSystem.parseStartOptions(new String[] {"-mode", "labtools_standalone"});
        MainWindow window = TestProgram.mainWindow();
        String dir = java.nio.file.Files.createTempDirectory("lab").toString();
        JMenuItem item = TestProgram.item(window, "File", "New Lab Project...");
        // The click is queued rather than done in place, so this thread keeps running while the
        // dialog shows and can then poll for it.
        SwingUtilities.invokeLater(() -> item.doClick(0));
        TestProgram.waitFor("new lab project dialog", () -> java.util.Arrays.stream(Window.getWindows())
            .anyMatch(w -> w instanceof NewLabtoolsProjectDialog && w.isShowing()));
        // The dialog is not handed back by the click, so it is picked out of all open windows by
        // type and visibility.
        NewLabtoolsProjectDialog dialog = TestProgram.onEdt(() -> (NewLabtoolsProjectDialog) java.util.Arrays.stream(Window.getWindows())
            .filter(w -> w instanceof NewLabtoolsProjectDialog && w.isShowing()).findFirst().get());
        TestProgram.onEdt(() -> {
            dialog.m_projectNameChooser.setProjectName("lab_1", true);
            TestProgram.find(dialog, HFileChooserPanel.class, null).getTextField().setText(dir);
            TestProgram.find(dialog, AbstractButton.class, "OK").doClick(0);
            return null;
        });
        // The expected path is the chosen folder, then a subfolder named after the project, then
        // the project name with ".xpr".
        java.io.File file = new java.io.File(dir, "lab_1/lab_1.xpr");
        // Creating the project can finish after OK returns, so the test polls for the file instead
        // of checking it once.
        TestProgram.waitFor("the project file " + file, file::isFile);
        assertEquals("lab_1", TestProgram.tcl("current_project"), "the new lab project is the current one");
    }
}

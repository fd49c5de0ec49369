package ui.dlg;

import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JDialog;

import org.junit.jupiter.api.Test;

import ui.TestProgram;
import ui.utils.HSystem;

/** Help > About shows the about dialog. */
class HAboutDialogTest {

    @Test
    void aboutMenuShowsTheDialog() {
        JDialog dialog = TestProgram.clickForDialog(TestProgram.mainWindow(), "About " + HSystem.getAppName(), "Help", "About");
        try {
            assertTrue(dialog instanceof HAboutDialog);
        } finally {
            TestProgram.onEdt(() -> {
                dialog.dispose();
                return null;
            });
        }
    }
}

/*
 * Opens Help > About from the main window and waits until the editor pane's text contains the
 * suite phrase. It then checks that the focusable label's text has "Build" and no "<br>" tag. The
 * dialog is disposed on the event thread whether or not the checks pass.
 */
package ui.dlg;

import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JDialog;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

import ui.TestProgram;
import ui.utils.HSystem;
import ui.utils.swing.text.HEditorPane;
import ui.utils.swing.text.HFocusableLabel;

/** Help > About shows the about page and the version lines. */
class HAboutDialogTest {

    @Test
    void aboutMenuShowsThePageAndTheVersion() {
        JDialog dialog = TestProgram.clickForDialog(TestProgram.mainWindow(), "About " + HSystem.getAppName(), "Help", "About");
        try {
            TestProgram.waitFor("the about page", () -> text(TestProgram.find(dialog, HEditorPane.class, null)).contains("FPGA design suite"));
            String version = TestProgram.onEdt(() -> text(TestProgram.find(dialog, HFocusableLabel.class, null)));
            assertTrue(version.contains("Build") && !version.contains("<br>"), version);
        } finally {
            TestProgram.onEdt(() -> {
                dialog.dispose();
                return null;
            });
        }
    }

    /** @return the text that the component shows */
    private static String text(JTextComponent comp) throws Exception {
        // Reads the whole document from offset 0 to its length; getText can throw
        // BadLocationException, hence the throws clause.
        return comp.getDocument().getText(0, comp.getDocument().getLength());
    }
}

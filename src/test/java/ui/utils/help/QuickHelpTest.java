/*
 * Clicks Help > Quick Help in the main window, polls every showing window until one holds a
 * showing HHelpPopup, and then waits for that popup's editor pane to contain "Welcome". The
 * finally block hides the popup whenever one was found, so it is not left open for the tests that
 * run after this one.
 */
package ui.utils.help;

import java.awt.Window;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JEditorPane;

import org.junit.jupiter.api.Test;

import ui.TestProgram;

/** Help > Quick Help shows the help popup on the main window's topic, the landing page. */
class QuickHelpTest {

    @Test
    void quickHelpMenuShowsThePopup() {
        // Holds the popup found by the waitFor lambda, which can only write to an effectively
        // final capture; the finally block reads it to decide whether there is anything to hide.
        AtomicReference<HHelpPopup> popup = new AtomicReference<>();
        try {
            TestProgram.click(TestProgram.mainWindow(), "Help", "Quick Help");
            TestProgram.waitFor("the quick help popup", () -> {
                for (Window w : Window.getWindows()) {
                    HHelpPopup p = w.isShowing() ? TestProgram.find(w, HHelpPopup.class, null) : null;
                    // Only a showing popup counts; when several windows hold one, the last found
                    // wins.
                    if (p != null && p.isShowing()) {
                        popup.set(p);
                    }
                }
                return popup.get() != null;
            });
            // the help shown in the popup reads the landing page
            JEditorPane page = TestProgram.onEdt(() -> TestProgram.find(popup.get(), JEditorPane.class, null));
            TestProgram.waitFor("the landing page", () -> page.getDocument().getText(0, page.getDocument().getLength()).contains("Welcome"));
        } finally {
            TestProgram.onEdt(() -> {
                if (popup.get() != null) {
                    popup.get().hidePopup();
                }
                return null;
            });
        }
    }
}

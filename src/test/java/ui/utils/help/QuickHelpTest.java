package ui.utils.help;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;

import ui.TestProgram;

/** Help > Quick Help shows the help popup on the main window's topic, the landing page. */
class QuickHelpTest {

    @Test
    void quickHelpMenuShowsThePopup() {
        AtomicReference<HHelpPopup> popup = new AtomicReference<>();
        try {
            TestProgram.click(TestProgram.mainWindow(), "Help", "Quick Help");
            TestProgram.waitFor("the quick help popup", () -> {
                for (Window w : Window.getWindows()) {
                    HHelpPopup p = w.isShowing() ? TestProgram.find(w, HHelpPopup.class, null) : null;
                    if (p != null && p.isShowing()) {
                        popup.set(p);
                    }
                }
                return popup.get() != null;
            });
            String topic = TestProgram.onEdt(() -> popup.get().getHelp().getModel().getCurrentID().id);
            assertTrue(topic.startsWith(QuickHelp.MAIN_LANDING_PAGE), topic);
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

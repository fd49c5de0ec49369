package ui;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PlanAheadTest {

    @Test
    void startShowsMainWindowWithItsMenus() {
        MainWindow window = TestProgram.mainWindow();
        assertTrue(TestProgram.onEdt(window::isShowing));
        for (String menu : new String[] {"Tools", "Window", "Layout", "Help"}) {
            assertNotNull(TestProgram.menu(window, menu), menu);
        }
        assertNotNull(TestProgram.item(window, "Help", "About"));
    }

    @Test
    void developerMenuStaysHiddenWithoutLicence() {
        MainWindow window = TestProgram.mainWindow();
        assertNull(TestProgram.menu(window, "Debug"));
    }
}

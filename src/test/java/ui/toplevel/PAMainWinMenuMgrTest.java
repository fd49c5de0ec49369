package ui.toplevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.prefs.Preferences;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ui.MainWindow;
import ui.TestProgram;
import ui.views.DockingHolder;
import ui.views.PAViews;

/** The main menus open on a click; the Layout menu: saved layouts, switching, removing, reset, undo and redo of layout changes. */
class PAMainWinMenuMgrTest {

    @BeforeEach
    void forgetSavedLayouts() {
        MainWindowUtils.getWindowLayoutsMgr().removeAllCustomLayouts();
    }

    @Test
    void aClickOnAMainMenuShowsItsItems() throws Exception {
        javax.swing.JMenu tools = (javax.swing.JMenu) TestProgram.item(TestProgram.mainWindow(), "Tools");
        TestProgram.waitFor("the main window", tools::isShowing);
        java.awt.Robot robot = new java.awt.Robot();
        // just after the start a click may not reach the menu yet (the bar laid out again, the window not yet mapped):
        // click where the menu is now, until it opens
        for (int i = 0; i < 40 && !TestProgram.onEdt(() -> tools.getPopupMenu().isShowing()); i++) {
            robot.waitForIdle();
            if (i % 8 == 0) {
                java.awt.Point p = TestProgram.onEdt(() -> tools.getLocationOnScreen());
                robot.mouseMove(p.x + 5, p.y + 5);
                robot.mousePress(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
                robot.mouseRelease(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
            }
            robot.delay(100);
        }
        assertTrue(TestProgram.onEdt(() -> tools.getPopupMenu().isShowing()), "the Tools menu's items show");
        TestProgram.onEdt(() -> {
            javax.swing.MenuSelectionManager.defaultManager().clearSelectedPath();
            return null;
        });
    }

    @Test
    void aMenuWithNoItemToShowStaysHidden() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        // the File menu's commands belong to other modes or to a project opened from a checkpoint
        assertNull(TestProgram.menu(window, "File"));
        assertTrue(TestProgram.texts(window, "Tools").contains("Settings..."));
    }

    @Test
    void layoutMenuSavesSwitchesAndUndoesLayouts() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        DockingHolder holder = window.getPlanAheadTab().getDockingHolder();
        // other tests may have shown the log view: start from a layout without it
        TestProgram.onEdt(() -> {
            holder.hideView(PAViews.LOG);
            return null;
        });
        String initial = TestProgram.onEdt(holder::getLayoutState);

        TestProgram.clickAndAnswer(window, "Save Layout As", "Mine", "Layout", "Save Layout As...");
        assertEquals(initial, store().get("Mine", null));

        TestProgram.click(window, "Window", "Log");
        assertFalse(TestProgram.onEdt(() -> holder.isHidden(PAViews.LOG)));

        TestProgram.click(window, "Layout", "Mine");
        assertEquals(initial, TestProgram.onEdt(holder::getLayoutState));
        TestProgram.click(window, "Layout", "Undo Layout Change (Mine)");
        assertFalse(TestProgram.onEdt(() -> holder.isHidden(PAViews.LOG)));
        TestProgram.click(window, "Layout", "Redo Layout Change (Mine)");
        assertEquals(initial, TestProgram.onEdt(holder::getLayoutState));
        TestProgram.click(window, "Layout", "Reset Layout");
        assertFalse(TestProgram.onEdt(() -> holder.isHidden(PAViews.LOG)));
    }

    @Test
    void layoutMenuRemovesOneOrAllSavedLayouts() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        for (String name : new String[] {"One", "Two", "Three"}) {
            TestProgram.clickAndAnswer(window, "Save Layout As", name, "Layout", "Save Layout As...");
        }
        TestProgram.click(window, "Layout", "Remove Layout", "Two");
        assertFalse(List.of(store().keys()).contains("Two"));
        assertTrue(List.of(store().keys()).contains("One"));

        TestProgram.click(window, "Layout", "Remove Layout", "Remove all");
        assertEquals(0, store().keys().length);
        assertFalse(TestProgram.texts(window, "Layout").contains("One"));
    }

    /** The saved layouts as another session reads them back. */
    private static Preferences store() throws Exception {
        Preferences node = Preferences.userRoot().node(System.getProperty("ui.layouts.node"));
        node.sync();
        return node;
    }
}

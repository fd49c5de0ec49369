/*
 * Checks three things the main window's status bar shows, each read on the event thread: the text
 * for a menu item under the mouse, the caret position of a code editor, and the application mode
 * label. The tests that switch the bar to another mode or set a mode put it back, to normal mode
 * and to an empty mode, before returning.
 */
package ui.utils.jide;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

import com.jidesoft.editor.status.CaretModelPositionStatusBarItem;
import com.jidesoft.status.LabelStatusBarItem;

import ui.MainWindow;
import ui.TestProgram;
import ui.utils.HSystem;
import ui.views.workspace.texteditor.HCodeEditor;

/** The main window's status bar describes the menu item under the mouse. */
class HStatusBarTest {

    @Test
    void menuItemUnderMouseIsDescribed() {
        MainWindow window = TestProgram.mainWindow();
        JMenuItem about = TestProgram.item(window, "Help", "Quick Help");
        String status = TestProgram.onEdt(() -> {
            // The status is cleared first, so the text read afterwards can only come from the
            // event sent next.
            window.clearStatus();
            // This is a synthetic MOUSE_ENTERED event at (1,1) with no modifiers, delivered
            // straight to the item.
            about.dispatchEvent(new MouseEvent(about, MouseEvent.MOUSE_ENTERED, System.currentTimeMillis(), 0, 1, 1, 0, false));
            return window.getStatusBar().getStatus();
        });
        // the command has no description in the resources, so the item's text stands for it
        assertEquals("Quick Help", status);
    }

    @Test
    void caretAtTheEndOfALineShowsTheColumnAfterItsLastCharacter() {
        MainWindow window = TestProgram.mainWindow();
        String caret = TestProgram.onEdt(() -> {
            HCodeEditor editor = new HCodeEditor();
            editor.setText("abc\nde");
            // as when the editor gains the focus
            window.getStatusBar().setCodeEditorMode(editor);
            editor.setCaretPosition(3);
            String text = TestProgram.find(window.getStatusBar(), CaretModelPositionStatusBarItem.class, null).getText();
            window.getStatusBar().setNormalMode();
            return text;
        });
        assertEquals("1:4", caret);
    }

    @Test
    void appModeIsShownInTheBar() {
        MainWindow window = TestProgram.mainWindow();
        String mode = TestProgram.onEdt(() -> {
            window.getStatusBar().updateAppMode("Test Mode");
            // The item is looked up by the app name plus " Mode". A missing or hidden item gives
            // null, which fails the assert instead of throwing.
            Component item = window.getStatusBar().getItemByName(HSystem.getAppName() + " Mode");
            String text = item != null && item.isVisible() ? ((LabelStatusBarItem) item).getText() : null;
            window.getStatusBar().updateAppMode("");
            return text;
        });
        assertEquals("Test Mode", mode);
    }
}

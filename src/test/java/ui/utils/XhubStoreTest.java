/*
 * Opens the Xhub stores from the Tools menu, checks that the install notice fits on the screen,
 * and passes it. In the store it installs the first entry marked as not installed and checks,
 * first in the list and then on the engine through Tcl, that it is installed. The store dialog is
 * disposed even if a check fails.
 */
package ui.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;

import org.junit.jupiter.api.Test;

import ui.TestProgram;
import ui.cmd.TclArgs;

/**
 * Tools > Xhub Stores... refreshes the stores' catalogs on the engine and, past the install notice, shows the store,
 * whose entries are installed as the user asks.
 */
class XhubStoreTest {

    @Test
    void storesMenuShowsTheCatalogsWhoseEntriesAreInstalled() {
        JDialog info = TestProgram.clickForDialog(TestProgram.mainWindow(), "Install Applications Information", "Tools", "Xhub Stores...");
        // the notice's text wraps in its lines, so its OK button is on the screen
        assertTrue(TestProgram.onEdt(() -> info.getWidth() <= info.getGraphicsConfiguration().getBounds().width), "wider than the screen");
        TestProgram.onEdt(() -> {
            TestProgram.find(info, AbstractButton.class, "OK").doClick(0);
            return null;
        });
        JDialog dialog = TestProgram.dialog("Store");
        try {
            String installed = TestProgram.onEdt(() -> {
                @SuppressWarnings("unchecked")
                JList<String> boards = TestProgram.find(dialog, JList.class, null);
                for (int i = 0; i < boards.getModel().getSize(); i++) {
                    // Only the first entry marked "not installed" is installed; if none is marked,
                    // the loop ends and an AssertionError fails the test.
                    if (boards.getModel().getElementAt(i).contains("not installed")) {
                        boards.setSelectedIndex(i);
                        TestProgram.find(dialog, AbstractButton.class, "Install").doClick(0);
                        // The entry is read again after the click, since the install changes its
                        // text in the model.
                        String entry = boards.getModel().getElementAt(i);
                        assertTrue(entry.contains(" - installed"), entry);
                        // The entry's name is the text before its first " - ", which here is the
                        // one the " - installed" check found; it goes into the Tcl query below.
                        return entry.substring(0, entry.indexOf(" - "));
                    }
                }
                throw new AssertionError("no board to install");
            });
            // The engine reports INSTALLED as the string "1" for the installed item, so the check
            // does not rest on the list's text alone.
            assertEquals("1", TestProgram.onEdt(() -> TclArgs.properties("[xhub::get_xitems " + installed + "]").get("INSTALLED")));
        } finally {
            TestProgram.onEdt(() -> {
                dialog.dispose();
                return null;
            });
        }
    }
}

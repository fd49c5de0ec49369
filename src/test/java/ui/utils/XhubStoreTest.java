package ui.utils;

import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JDialog;

import org.junit.jupiter.api.Test;

import ui.TestProgram;
import ui.data.common.HostEngine;

/** Tools > Xhub Stores... refreshes the stores' catalogs on the engine and, past the install notice, shows the store. */
class XhubStoreTest {

    @Test
    void storesMenuRefreshesCatalogsAndShowsTheStore() {
        int before = HostEngine.getLog().size();
        JDialog info = TestProgram.clickForDialog(TestProgram.mainWindow(), "Install Applications Information", "Tools", "Xhub Stores...");
        // the notice's text wraps in its lines, so its OK button is on the screen
        assertTrue(TestProgram.onEdt(() -> info.getWidth() <= info.getGraphicsConfiguration().getBounds().width), "wider than the screen");
        TestProgram.onEdt(() -> {
            TestProgram.find(info, AbstractButton.class, "OK").doClick(0);
            return null;
        });
        JDialog dialog = TestProgram.dialog("Store");
        try {
            assertTrue(HostEngine.getLog().subList(before, HostEngine.getLog().size()).stream()
                .anyMatch(c -> c.startsWith("xhub::refresh_catalog")));
        } finally {
            TestProgram.onEdt(() -> {
                dialog.dispose();
                return null;
            });
        }
    }
}

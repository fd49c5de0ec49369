/*
 * Opens each view of the Window menu on a live project and checks that it shows the data created
 * by Tcl commands. The Selection view's title must track the selection count. Bitstream Settings
 * must show the design's settings, the Linter must list lint violations, and the Configurations
 * view must follow configuration commands. Code views must react to their file changing or being
 * deleted on disk. A view may live in the PlanAhead tab or in the active project tab, so lookups
 * try the first and then fall back to the second. The collect helper gathers the visible texts of
 * a view, and the checks search those texts.
 */
package ui.views;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import ui.MainWindow;
import ui.TestProgram;

/** The views of the Window menu open on the project from their commands. */
class WindowViewsTest {

    @Test
    void eachWindowCommandShowsItsView() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        // a selected cell and a configuration of the engine, for the Selection and Configurations views
        TestProgram.onEdt(() -> ui.cmd.CommandsProcessor.sharedInstance().execTclCommand("create_cell u7")
            | ui.cmd.CommandsProcessor.sharedInstance().execTclCommand("create_cell u8")
            | ui.cmd.CommandsProcessor.sharedInstance().execTclCommand("create_port u7")
            | ui.cmd.CommandsProcessor.sharedInstance().execTclCommand("create_pr_configuration config_1")
            | ui.cmd.CommandsProcessor.sharedInstance().execTclCommand("select_objects [get_cells u7]"));
        // Each pair holds a Window menu label and the id of the view that label should open.
        Object[][] views = {{"Selection", PAViews.SELECTION}, {"Configurations", PAViews.PARTITION_CONFIGURATIONS},
            {"Design Runs", PAViews.DESIGN_RUNS}, {"Linter", PAViews.LINTER}, {"Log", PAViews.LOG}, {"Reports", PAViews.REPORTS}};
        for (Object[] view : views) {
            TestProgram.click(window, "Window", (String) view[0]);
            // Looks in the PlanAhead tab first and falls back to the active project tab when that
            // holds no such frame.
            HInternalFrame frame = TestProgram.onEdt(() -> window.getPlanAheadTab().getInternalFrame((PAViews) view[1]) != null
                ? window.getPlanAheadTab().getInternalFrame((PAViews) view[1]) : window.getActiveProjectTab().getInternalFrame((PAViews) view[1]));
            assertNotNull(frame, (String) view[0]);
            assertTrue(TestProgram.onEdt(frame::isShowing), (String) view[0]);
            java.util.List<String> texts = new java.util.ArrayList<>();
            TestProgram.onEdt(() -> { collect(frame, texts); return null; });
            // Only the Selection and Configurations views have a known text to look for, the
            // selected cell and the configuration made above; the other views only have to be
            // showing.
            String shown = view[0].equals("Selection") ? "u7" : view[0].equals("Configurations") ? "config_1" : null;
            assertTrue(shown == null || texts.contains(shown), texts.toString());
        }
        // a new selection titles the Selection view with its caption and the count (get_cells' objects: port u7 stays out)
        TestProgram.onEdt(() -> ui.cmd.CommandsProcessor.sharedInstance().execTclCommand("select_objects [get_cells u7 u8]"));
        HInternalFrame selection = TestProgram.onEdt(() -> window.getPlanAheadTab().getInternalFrame(PAViews.SELECTION) != null
            ? window.getPlanAheadTab().getInternalFrame(PAViews.SELECTION) : window.getActiveProjectTab().getInternalFrame(PAViews.SELECTION));
        assertEquals("Selection: 2", TestProgram.onEdt(selection::getTitle));
        // the Log starts hidden; leave it so for the tests that follow
        TestProgram.onEdt(() -> { window.getPlanAheadTab().getDockingHolder().hideView(PAViews.LOG); return null; });
    }

    @Test
    void bitstreamSettingsShowTheDesignsSettingsAndConfigModes() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        // Runs an RTL synthesis named rtl_1 first; the loop below then activates a floorplan tab.
        TestProgram.onEdt(() -> ui.cmd.CommandsProcessor.sharedInstance().execTclCommand("synth_design -rtl -name rtl_1"));
        TestProgram.onEdt(() -> {
            for (ProjectTab tab : window.getPlanAheadTab().getAllProjectTabs()) {
                // If several tabs are floorplans, the last one found in the loop stays active.
                if (tab.isFloorplan()) {
                    window.getPlanAheadTab().setActiveProjectTab(tab);
                }
            }
            return null;
        });
        javax.swing.JMenuItem item = TestProgram.item(window, "Flow", "Bitstream Settings...");
        // The menu item is clicked asynchronously, and the loop below polls for the dialog, since
        // it is not known when the dialog will show.
        javax.swing.SwingUtilities.invokeLater(() -> item.doClick(0));
        java.awt.Window dialog = null;
        // Tries up to 100 times at 50 ms intervals, about five seconds, to find a showing
        // ConfigureBitstreamDialog among all windows.
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(50);
            dialog = TestProgram.onEdt(() -> {
                for (java.awt.Window w : java.awt.Window.getWindows()) {
                    if (w instanceof ui.views.device.ConfigureBitstreamDialog && w.isShowing()) {
                        return w;
                    }
                }
                return null;
            });
        }
        assertNotNull(dialog);
        // Copies the result into a new variable that is never reassigned, so the lambdas below can
        // use it.
        java.awt.Window shown = dialog;
        // The dialog is disposed in the finally block even when an assertion fails, so no later
        // test finds it still open.
        try {
            java.util.List<String> texts = TestProgram.onEdt(() -> {
                java.util.List<String> all = new java.util.ArrayList<>();
                // the dialog's pages are the elements of its table of contents
                javax.swing.JList<?> toc = TestProgram.find((java.awt.Container) shown, javax.swing.JList.class, null);
                for (int i = 0; i < toc.getModel().getSize(); i++) {
                    // Each element of the list model is cast to a Container and searched as a page
                    // of the dialog.
                    collect((java.awt.Container) toc.getModel().getElementAt(i), all);
                }
                return all;
            });
            // the design's user ID setting and the configuration modes of its part
            assertTrue(texts.containsAll(java.util.List.of("0xFFFFFFFF", "JTAG", "Master SPI x4")), texts.toString());
        } finally {
            TestProgram.onEdt(() -> { shown.dispose(); return null; });
        }
    }

    @Test
    void linterViewListsTheEnginesLintViolations() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        TestProgram.onEdt(() -> ui.cmd.CommandsProcessor.sharedInstance().execTclCommand(
            "create_lint_violation v_1 -rule_id ASSIGN-5 -rtl_name cnt -message {Variable 'cnt' is not fully assigned}"));
        TestProgram.click(window, "Window", "Linter");
        java.util.List<String> texts = TestProgram.onEdt(() -> {
            HInternalFrame view = window.getPlanAheadTab().getInternalFrame(PAViews.LINTER) != null
                ? window.getPlanAheadTab().getInternalFrame(PAViews.LINTER) : window.getActiveProjectTab().getInternalFrame(PAViews.LINTER);
            // Refresh is clicked in the same event thread task, just before collecting, so the
            // table already holds the violation created above.
            TestProgram.find(view, javax.swing.AbstractButton.class, "Refresh").doClick(0);
            java.util.List<String> all = new java.util.ArrayList<>();
            collect(view, all);
            return all;
        });
        assertTrue(texts.stream().anyMatch(t -> t.contains("ASSIGN-5")), texts.toString());
    }

    @Test
    void configurationsViewFollowsTheTypedConfigurationCommands() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        TestProgram.click(window, "Window", "Configurations");
        HInternalFrame view = TestProgram.onEdt(() -> window.getPlanAheadTab().getInternalFrame(PAViews.PARTITION_CONFIGURATIONS));
        // Each step pairs a command with the text that must then appear; a null text means cfg_w
        // must be gone from the view.
        String[][] steps = {{"create_pr_configuration cfg_w", "cfg_w"}, {"set_property PARTITION_CELL_RMS {u_rp:rm_w} [get_pr_configurations cfg_w]", "rm_w"},
            {"delete_pr_configurations [get_pr_configurations cfg_w]", null}};
        for (String[] step : steps) {
            TestProgram.onEdt(() -> ui.cmd.CommandsProcessor.sharedInstance().execTclCommand(step[0]));
            // the rows of the table that the view built again, once it is laid out
            TestProgram.waitFor(step[0], () -> {
                java.util.List<String> texts = new java.util.ArrayList<>();
                collect(view, texts);
                // A table width above zero means the table has been laid out, so rows read before
                // the rebuild do not count as a match.
                return TestProgram.find(view, javax.swing.JTable.class, null).getWidth() > 0
                    && (step[1] == null ? !texts.contains("cfg_w") : texts.contains(step[1]));
            });
        }
    }

    @Test
    void aFileChangedOnDiskShowsTheStaleBannerOfItsView() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        java.nio.file.Path file = java.nio.file.Files.createTempFile("top", ".v");
        java.nio.file.Files.writeString(file, "module top;\nendmodule\n");
        // Backslashes become forward slashes because Tcl would read a backslash in the path as an
        // escape.
        TestProgram.onEdt(() -> ui.cmd.CommandsProcessor.sharedInstance().execTclCommand("create_lint_violation v_2 -rule_id INFER-1 -file "
            + file.toString().replace('\\', '/') + " -line 2"));
        TestProgram.click(window, "Window", "Linter");
        // the violation's file link opens the file in a code view
        ui.views.workspace.HCodeViewFrame view = TestProgram.onEdt(() -> {
            HInternalFrame linter = window.getPlanAheadTab().getInternalFrame(PAViews.LINTER) != null
                ? window.getPlanAheadTab().getInternalFrame(PAViews.LINTER) : window.getActiveProjectTab().getInternalFrame(PAViews.LINTER);
            TestProgram.find(linter, javax.swing.AbstractButton.class, "Refresh").doClick(0);
            javax.swing.JTable table = TestProgram.find(linter, javax.swing.JTable.class, null);
            for (int r = 0; r < table.getRowCount(); r++) {
                for (int c = 0; c < table.getColumnCount(); c++) {
                    // Finds the cell whose text starts with the file name; editCellAt is true only
                    // for an editable cell, whose editor is a button, and clicking it opens the
                    // file.
                    if (String.valueOf(table.getValueAt(r, c)).startsWith(file.getFileName().toString()) && table.editCellAt(r, c)) {
                        ((javax.swing.AbstractButton) table.getEditorComponent()).doClick(0);
                    }
                }
            }
            // Returns the workspace's code view for the file, which is null if the link did not
            // open it.
            return window.getActiveProjectTab().getWorkspace().getCodeView(file.toFile());
        });
        assertNotNull(view);
        // Waits before rewriting, so the change on disk comes after the view has loaded the first
        // contents.
        Thread.sleep(1500);
        java.nio.file.Files.writeString(file, "module top2;\nendmodule\n");
        TestProgram.waitFor("the stale banner", () -> view.getStaleBanner().isShowing());
        String text = TestProgram.onEdt(() -> {
            // Clicks Reload and reads the editor text in the same event thread task, so the read
            // sees the reloaded contents.
            TestProgram.find((java.awt.Container) view.getStaleBanner(), javax.swing.AbstractButton.class, "Reload").doClick(0);
            return view.getCodeView().getEditor().getText();
        });
        assertTrue(text.startsWith("module top2;"), text);
    }

    @Test
    void aDeletedFileClosesItsOwnViewNotAnotherOfTheSameName() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        // Both files are named top.v but sit in separate temporary directories; a view matched
        // only by file name would confuse the two.
        java.io.File kept = java.nio.file.Files.createTempDirectory("a").resolve("top.v").toFile();
        java.io.File deleted = java.nio.file.Files.createTempDirectory("b").resolve("top.v").toFile();
        java.nio.file.Files.writeString(kept.toPath(), "module top;\nendmodule\n");
        java.nio.file.Files.writeString(deleted.toPath(), "module top;\nendmodule\n");
        ui.views.workspace.ProjectWorkspace workspace = TestProgram.onEdt(() -> window.getActiveProjectTab().getWorkspace());
        TestProgram.onEdt(() -> workspace.activateCodeView(kept, false) != null && workspace.activateCodeView(deleted, false) != null);
        java.nio.file.Files.delete(deleted.toPath());
        // Waits for the view of the deleted file to close, then checks that the view of the other
        // top.v is still open.
        TestProgram.waitFor("the deleted file's view to close", () -> workspace.getCodeView(deleted) == null);
        assertNotNull(TestProgram.onEdt(() -> workspace.getCodeView(kept)));
    }

    /**
     * Adds texts depth-first in component order: every cell of a table row by row, the text of
     * text components and labels, and a combo box's selected item through String.valueOf.
     */
    private static void collect(java.awt.Container container, java.util.List<String> texts) {
        for (java.awt.Component comp : container.getComponents()) {
            if (comp instanceof javax.swing.JTable) {
                javax.swing.JTable table = (javax.swing.JTable) comp;
                for (int r = 0; r < table.getRowCount(); r++) {
                    for (int c = 0; c < table.getColumnCount(); c++) {
                        texts.add(String.valueOf(table.getValueAt(r, c)));
                    }
                }
            } else if (comp instanceof javax.swing.text.JTextComponent) {
                texts.add(((javax.swing.text.JTextComponent) comp).getText());
            } else if (comp instanceof javax.swing.JLabel) {
                texts.add(((javax.swing.JLabel) comp).getText());
            } else if (comp instanceof javax.swing.JComboBox) {
                texts.add(String.valueOf(((javax.swing.JComboBox<?>) comp).getSelectedItem()));
            }
            // Every container is searched further, including a table that has already been read,
            // so components inside it are also collected.
            if (comp instanceof java.awt.Container) {
                collect((java.awt.Container) comp, texts);
            }
        }
    }
}

package ui.views;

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
        Object[][] views = {{"Selection", PAViews.SELECTION}, {"Configurations", PAViews.PARTITION_CONFIGURATIONS},
            {"Design Runs", PAViews.DESIGN_RUNS}, {"Linter", PAViews.LINTER}, {"Log", PAViews.LOG}, {"Reports", PAViews.REPORTS}};
        for (Object[] view : views) {
            TestProgram.click(window, "Window", (String) view[0]);
            HInternalFrame frame = TestProgram.onEdt(() -> window.getPlanAheadTab().getInternalFrame((PAViews) view[1]) != null
                ? window.getPlanAheadTab().getInternalFrame((PAViews) view[1]) : window.getActiveProjectTab().getInternalFrame((PAViews) view[1]));
            assertNotNull(frame, (String) view[0]);
            assertTrue(TestProgram.onEdt(frame::isShowing), (String) view[0]);
        }
        // the Log starts hidden; leave it so for the tests that follow
        TestProgram.onEdt(() -> { window.getPlanAheadTab().getDockingHolder().hideView(PAViews.LOG); return null; });
    }

    @Test
    void bitstreamSettingsShowTheDesignsSettingsAndConfigModes() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        TestProgram.onEdt(() -> ui.cmd.CommandsProcessor.sharedInstance().execTclCommand("synth_design -rtl -name rtl_1"));
        TestProgram.onEdt(() -> {
            for (ProjectTab tab : window.getPlanAheadTab().getAllProjectTabs()) {
                if (tab.isFloorplan()) {
                    window.getPlanAheadTab().setActiveProjectTab(tab);
                }
            }
            return null;
        });
        javax.swing.JMenuItem item = TestProgram.item(window, "Flow", "Bitstream Settings...");
        javax.swing.SwingUtilities.invokeLater(() -> item.doClick(0));
        java.awt.Window dialog = null;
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
        java.awt.Window shown = dialog;
        try {
            java.util.List<String> texts = TestProgram.onEdt(() -> {
                java.util.List<String> all = new java.util.ArrayList<>();
                // the dialog's pages are the elements of its table of contents
                javax.swing.JList<?> toc = TestProgram.find((java.awt.Container) shown, javax.swing.JList.class, null);
                for (int i = 0; i < toc.getModel().getSize(); i++) {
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
            TestProgram.find(view, javax.swing.AbstractButton.class, "Refresh").doClick(0);
            java.util.List<String> all = new java.util.ArrayList<>();
            collect(view, all);
            return all;
        });
        assertTrue(texts.stream().anyMatch(t -> t.contains("ASSIGN-5")), texts.toString());
    }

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
            if (comp instanceof java.awt.Container) {
                collect((java.awt.Container) comp, texts);
            }
        }
    }
}

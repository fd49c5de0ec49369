/*
 * Tests build an IP from an inline XML description, open its customize dialog through
 * TestProgram.customizeIP, drive the widgets, press OK, and then poll the IP's CONFIG properties
 * through Tcl. value reads one property through the shared CommandsProcessor. choose clicks a
 * button and answers the file chooser it opens. beside picks a sibling by its offset from a field
 * in the same parent. Each test polls with waitFor after OK rather than reading once, and disposes
 * its dialog in finally so that a failed assertion leaves no window behind.
 */
package ui.data.coregen.xpegua;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JDialog;

import org.junit.jupiter.api.Test;

import ui.TestProgram;

/** The IP customize dialog shows an IP's pages and custom widgets; values set in them reach the IP on OK. */
class CustomizeIPTest {

    /** @return the parameter's value in the IP, as Tcl reads it */
    static String value(String ip, String param) {
        ui.cmd.CommandsProcessor proc = ui.cmd.CommandsProcessor.sharedInstance();
        // A nonzero command status yields null, so callers compare with "b".equals(value(...)) and
        // a missing property just fails the poll instead of throwing.
        return proc.execDontEchoTclCommand("get_property CONFIG." + param + " [get_ips " + ip + "]") == 0 ? proc.getResult() : null;
    }

    /** Press the button, which opens a file chooser with the title, and choose the file in it. */
    static void choose(javax.swing.AbstractButton button, String title, java.io.File file) {
        // The click is queued with invokeLater, so a modal chooser opened by the button cannot
        // block this thread, which must go on to find the chooser by title.
        javax.swing.SwingUtilities.invokeLater(() -> button.doClick(0));
        JDialog chooser = TestProgram.waitDialog(title);
        TestProgram.onEdt(() -> {
            javax.swing.JFileChooser fc = TestProgram.find(chooser, javax.swing.JFileChooser.class, null);
            fc.setSelectedFile(file);
            // setSelectedFile followed by approveSelection acts like picking the file and pressing
            // the approve button, which closes the chooser with the approve option.
            fc.approveSelection();
            return null;
        });
    }

    /** The component laid out that many places after (before) the field in its panel. */
    static java.awt.Component beside(java.awt.Component field, int offset) {
        java.awt.Container row = field.getParent();
        // Takes the field's index among its parent's components and adds the offset; with [label,
        // field, button] the field is at 1, so -1 gives the label at 0 and +1 the button at 2. An
        // index outside the row throws.
        return row.getComponent(java.util.Arrays.asList(row.getComponents()).indexOf(field) + offset);
    }

    /** The navigator counts its pages; the list box, folder and file widgets show their label once, their button beside the field. */
    @Test
    void navigatorPagesAndFileWidgets() throws Exception {
        // Page P0 holds the list box, folder and file widgets, and P1 is a second page so that the
        // navigator has two pages to count.
        JDialog dlg = TestProgram.customizeIP("ipn", "<ip name='ipn' navigator='true'><page name='P0' display='Files'>"
                + "<param name='LIST' display='List' widget='listbox' value='a' tooltip='a,b'/><param name='DIR' display='Folder' widget='coedir' value=''/>"
                + "<param name='FILE' display='File' widget='file' fileExtension='txt' value=''/></page>"
                + "<page name='P1' display='More'><param name='N' value='1'/></page></ip>");
        try {
            assertTrue(TestProgram.onEdt(() -> TestProgram.find(dlg, HACGCTopPanel.class, null).getRightPanel().getNavigatorPanel().getPageCount() == 2));
            for (Class<? extends javax.swing.JTextField> type : java.util.List.of(HACGCListBoxWidget.class, HACGCCoeDirWidget.class, HACGCFileBrowserWidget.class)) {
                assertTrue(TestProgram.onEdt(() -> {
                    javax.swing.JTextField field = TestProgram.find(dlg, type, null);
                    java.awt.Component button = beside(field, 1);
                    String label = ((javax.swing.JLabel) beside(field, -1)).getText();
                    long labels = java.util.Arrays.stream(field.getParent().getComponents()).filter(c -> c instanceof javax.swing.JLabel && label.equals(((javax.swing.JLabel) c).getText())).count();
                    // The vertical spans overlap, so the button sits in the field's row; for a
                    // field at y 10 with height 20 and a button at y 12 with height 24, 12 < 30
                    // and 10 < 36 both hold.
                    return labels == 1 && button.getY() < field.getY() + field.getHeight() && field.getY() < button.getY() + button.getHeight();
                }), type.getSimpleName());
            }
            // The .txt suffix matches the widget's fileExtension='txt'.
            java.nio.file.Path file = java.nio.file.Files.createTempFile("data", ".txt");
            // The component just after the file widget is a container, and the JButton inside it
            // opens the chooser.
            choose(TestProgram.onEdt(() -> TestProgram.find((java.awt.Container) beside(TestProgram.find(dlg, HACGCFileBrowserWidget.class, null), 1), javax.swing.JButton.class, null)),
                    "Choose TXT file", file.toFile());
            // the folder widget's Browse... makes the chosen folder the list's one entry
            java.nio.file.Path folder = java.nio.file.Files.createTempDirectory("coe");
            choose(TestProgram.onEdt(() -> TestProgram.find(dlg, HACGCCoeDirWidget.class, null).getBrosweButton()), "Choose directories", folder.toFile());
            TestProgram.onEdt(() -> {
                HACGCListBoxWidget list = TestProgram.find(dlg, HACGCListBoxWidget.class, null);
                list.setText("b");
                // postActionEvent notifies the field's action listeners as Enter would, so the
                // list box takes "b" before OK.
                list.postActionEvent();
                TestProgram.find(dlg, javax.swing.AbstractButton.class, "OK").doClick(0);
                return null;
            });
            // The list and file values are polled together; the folder is polled on its own below.
            TestProgram.waitFor("the IP's values", () -> "b".equals(value("ipn", "LIST")) && file.toString().equals(value("ipn", "FILE")));
            TestProgram.waitFor("the IP's folder", () -> folder.toString().equals(value("ipn", "DIR")));
        } finally {
            TestProgram.onEdt(() -> { dlg.dispose(); return null; });
        }
    }

    /**
     * Sets WIDTH through its text field, checks the chart widget and the static text, then
     * browses, edits and rewrites a COE file before typing a plain COE name and pressing OK.
     */
    @Test
    void pageParameterAndWidgetsReachTheIp() throws Exception {
        // WIDTH is a long limited to 1..64 with a default of 8; the chart and GT widgets are both
        // bound to WIDTH.
        JDialog dlg = TestProgram.customizeIP("ipa", "<ip name='ipa'><page name='P0' display='Basic'><group name='G' display='Options'>"
                + "<param name='WIDTH' display='Width' type='long' value='8' min='1' max='64'/>"
                + "<widget name='CT' display='Chart' param='WIDTH' type='chart_table'/><text name='T0'>Lanes: 4</text>"
                + "<param name='COE' widget='coefile' value=''/>"
                + "<widget name='GT' display='GT' param='WIDTH' type='gt_settings'/>"
                + "</group></page></ip>");
        try {
            TestProgram.onEdt(() -> {
                HACGCTextField width = TestProgram.find(dlg, HACGCTextField.class, null);
                // 16 lies inside the min 1 and max 64 of the WIDTH parameter.
                width.setText("16");
                width.postActionEvent();
                return null;
            });
            assertNotNull(TestProgram.find(dlg, ui.data.coregen.xpegua.ipwidgets.ChartTableCustomWidget.class, null));
            // the static text and the COE file widget of the XGUI
            assertTrue(TestProgram.onEdt(() -> TestProgram.find(dlg, XPG_StaticText.class, null).getText()).contains("Lanes: 4"));
            // Browse... picks a COE file; Edit... opens it
            java.nio.file.Path mem = java.nio.file.Files.writeString(java.nio.file.Files.createTempFile("mem", ".coe"),
                    "memory_initialization_radix=16;\nmemory_initialization_vector=00,01;\n");
            // The widget is fetched once and reused for Browse..., Edit... and the text checks
            // below.
            XPG_CoeFileWidgdet widget = TestProgram.onEdt(() -> TestProgram.find(dlg, XPG_CoeFileWidgdet.class, null));
            choose(widget.getBrosweButton(), "Choose COE file", mem.toFile());
            TestProgram.waitFor("the chosen file", () -> widget.getText().equals(mem.toString()));
            // Edit... is clicked through invokeLater so that the COE dialog it opens cannot hold
            // up the waitDialog call.
            javax.swing.SwingUtilities.invokeLater(() -> widget.getEditButton().doClick(0));
            JDialog coeDialog = TestProgram.waitDialog("COE File: COE");
            // a 64-bit word, wider than a long, is a number too: OK writes it, and Edit... opens the file again
            TestProgram.onEdt(() -> { TestProgram.find(coeDialog, javax.swing.JTextArea.class, null).setText("00, FFFFFFFFFFFFFFFF"); return null; });
            javax.swing.SwingUtilities.invokeLater(() -> TestProgram.find(coeDialog, javax.swing.AbstractButton.class, "OK").doClick(0));
            TestProgram.waitFor("the COE file written", () -> java.nio.file.Files.readString(mem).contains("FFFFFFFFFFFFFFFF"));
            javax.swing.SwingUtilities.invokeLater(() -> widget.getEditButton().doClick(0));
            JDialog again = TestProgram.waitDialog("COE File: COE");
            // Both editor dialogs are closed before the COE field is retyped.
            TestProgram.onEdt(() -> { coeDialog.dispose(); again.dispose(); return null; });
            TestProgram.onEdt(() -> {
                XPG_CoeFileWidgdet coe = TestProgram.find(dlg, XPG_CoeFileWidgdet.class, null);
                coe.setText("init.coe");
                // A raw Enter KEY_PRESSED event is dispatched to the field itself, so it reaches
                // the field's key handling without moving focus.
                coe.dispatchEvent(new java.awt.event.KeyEvent(coe, java.awt.event.KeyEvent.KEY_PRESSED, 0, 0, java.awt.event.KeyEvent.VK_ENTER, '\n'));
                return null;
            });
            // OK puts the values into the IP
            TestProgram.onEdt(() -> { TestProgram.find(dlg, javax.swing.AbstractButton.class, "OK").doClick(0); return null; });
            // COE must read "init.coe", the typed name, not the path chosen earlier with
            // Browse....
            TestProgram.waitFor("the IP's values", () -> "16".equals(value("ipa", "WIDTH")) && "init.coe".equals(value("ipa", "COE")));
        } finally {
            TestProgram.onEdt(() -> { dlg.dispose(); return null; });
        }
    }
}

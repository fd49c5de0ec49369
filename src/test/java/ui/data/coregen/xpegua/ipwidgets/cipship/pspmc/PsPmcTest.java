package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import ui.TestProgram;
import ui.cmd.CommandsProcessor;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreBasePage;

/**
 * The PS PMC wizard opens from its widget's button on a hybrid IP, on the widget's sub-core; OK refuses a bad value, and takes a good one
 * into the IP's configuration beside the earlier ones.
 */
public class PsPmcTest {

    /** Make the PS PMC sub-core IP "name" by its VLNV, which gives it its parameters. */
    public static void makeSubcore(String name) throws java.io.IOException {
        TestProgram.project();
        CommandsProcessor.sharedInstance().execDontEchoTclCommand("create_ip -name " + name + " -vlnv v:ip:pspmc:1.0");
    }

    /** The property of the IP, as Tcl get_property reads it. */
    public static String property(String property, String ip) {
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        return TestProgram.onEdt(() -> proc.execDontEchoTclCommand("get_property " + property + " [get_ips " + ip + "]") == 0 ? proc.getResult() : "");
    }

    /** Presses the button of the dialog as the user would (a modal dialog it opens doesn't block the caller). */
    public static void press(java.awt.Container dialog, String button) {
        AbstractButton b = TestProgram.onEdt(() -> TestProgram.find(dialog, AbstractButton.class, button));
        SwingUtilities.invokeLater(() -> b.doClick(0));
        TestProgram.onEdt(() -> null);
    }

    @Test
    void wizardOpensOnTheSubcore() throws Exception {
        makeSubcore("pspmc_0");
        JDialog dlg = TestProgram.customizeIP("cips", "<ip name='cips' hybrid='true'><page name='P0' display='Basic'><group name='G' display='PS'>"
                + "<param name='PS_PMC_CONFIG' value='PMC_CRP_QSPI_REF_CTRL_FREQMHZ {300} PS_NUM_FABRIC_RESETS {2}'/>"
                + "<widget name='PS PMC' param='PS_PMC_CONFIG' hierParam='PS_PMC_CONFIG:pspmc_0' type='pspmc'/>"
                + "</group></page></ip>");
        JDialog wizard = null;
        try {
            AbstractButton button = TestProgram.onEdt(() -> TestProgram.find(TestProgram.find(dlg, PsPmcWidget.class, null), AbstractButton.class, "PS PMC"));
            SwingUtilities.invokeLater(() -> button.doClick(0));
            wizard = TestProgram.waitDialog("PS PMC", "Error");
            assertEquals("PS PMC", wizard.getTitle());
            // Every page builds; a value typed on the boot page reaches the sub-core.
            PsPmcDialog dialog = (PsPmcDialog) wizard;
            List<String> pages = new ArrayList<String>();
            JTextField field = TestProgram.onEdt(() -> {
                JTextField found = null;
                for (SubcoreBasePage page : dialog.getPages()) {
                    pages.add(page.getClass().getSimpleName());
                    if (found == null) found = first(page, JTextField.class, f -> "300".equals(f.getText()));
                }
                return found;
            });
            assertTrue(pages.containsAll(List.of("PsPmcBootConfigPage", "PsPmcPsPeripheralsPage", "PsPmcIoConfigPage", "PsPmcDebugPage", "PsPmcClockingPage",
                    "PsPmcSysMonPage", "PsPmcDeviceSecurityPage", "PsPmcTamperPage", "PsPmcPSPLInterfacesPage", "PsPmcNoCPage")), pages.toString());
            // An interface chosen on the SysMon page lights its block in the diagram; a click on a block opens its page.
            java.awt.Container diagram = TestProgram.onEdt(() -> page(dialog, "PsPmcBlockDiagramPage"));
            String before = TestProgram.onEdt(() -> block(diagram, "enableParameter", "SMON_INTERFACE_TO_USE").getAttribute("style"));
            TestProgram.onEdt(() -> { first(page(dialog, "PsPmcSysMonPage"), javax.swing.JComboBox.class, c -> c.getItemCount() == 3 && String.valueOf(c.getItemAt(1)).contains("I2C")).setSelectedIndex(1); return null; });
            TestProgram.waitFor("the lit block", () -> !before.equals(block(diagram, "enableParameter", "SMON_INTERFACE_TO_USE").getAttribute("style")));
            clickBlock(diagram, "Clocking", "PsPmcClockingPage");
            // A frequency that is no number is refused on OK; a good one goes to the IP's configuration with the earlier values.
            retype(field, "abc");
            press(wizard, "OK");
            JDialog errors = TestProgram.waitDialog("PS PMC Errors");
            TestProgram.onEdt(() -> { errors.dispose(); return null; });
            retype(field, "250");
            press(wizard, "OK");
            TestProgram.waitFor("the wizard closed", () -> !dialog.isShowing());
            press(dlg, "OK");
            String config = property("CONFIG.PS_PMC_CONFIG", "cips");
            assertTrue(config.contains("PMC_CRP_QSPI_REF_CTRL_FREQMHZ {250}") && config.contains("SMON_INTERFACE_TO_USE {I2C}") && config.contains("PS_NUM_FABRIC_RESETS {2}"), config);
        } finally {
            JDialog w = wizard;
            TestProgram.onEdt(() -> { if (w != null) w.dispose(); dlg.dispose(); return null; });
        }
    }

    /**
     * The wizard's own pages offer their parameters to set: the peripherals table's check boxes (one loaded as on, unticked) and a
     * peripheral's baud rate, a debug check box, the glitch detector's radio button; OK puts each into the IP's configuration, and the
     * wizard opened again shows them.
     */
    @Test
    void ownPagesSetTheIp() throws Exception {
        makeSubcore("pspmc_6");
        JDialog dlg = TestProgram.customizeIP("cips6p", "<ip name='cips6p' hybrid='true'><page name='P0' display='Basic'><group name='G' display='PS'>"
                + "<param name='PS_PMC_CONFIG' value='PS_UART0_PERIPHERAL_ENABLE {1} PS_NUM_FABRIC_RESETS {2}'/>"
                + "<widget name='PS PMC' param='PS_PMC_CONFIG' hierParam='PS_PMC_CONFIG:pspmc_6' type='pspmc'/></group></page></ip>");
        try {
            PsPmcDialog wizard = openWizard(dlg);
            TestProgram.onEdt(() -> {
                javax.swing.JTable table = first(page(wizard, "PsPmcPsPeripheralsPage"), javax.swing.JTable.class, t -> t.getColumnCount() == 3);
                for (int row = 0; row < table.getRowCount(); row++) {
                    if ("UART0".equals(String.valueOf(table.getValueAt(row, 0)))) table.setValueAt(false, row, 2);
                    if ("SPI0".equals(String.valueOf(table.getValueAt(row, 0)))) table.setValueAt(true, row, 2);
                }
                first(page(wizard, "PsPmcPsPeripheralsPage"), javax.swing.JComboBox.class, c -> "115200".equals(String.valueOf(c.getSelectedItem()))).setSelectedIndex(0);
                first(page(wizard, "PsPmcDebugPage"), javax.swing.JCheckBox.class, c -> true).doClick(0);
                first(page(wizard, "PsPmcDeviceSecurityPage"), javax.swing.JRadioButton.class, b -> b.getText().contains("CUSTOM")).doClick(0);
                return null;
            });
            // with the Device column dragged to the end, a selected row shows its peripheral's settings; a cleared selection is no error
            assertTrue(TestProgram.onEdt(() -> {
                java.awt.Container peripherals = page(wizard, "PsPmcPsPeripheralsPage");
                javax.swing.JTable table = first(peripherals, javax.swing.JTable.class, t -> t.getColumnCount() == 3);
                table.moveColumn(0, 2);
                for (int row = 0; row < table.getRowCount(); row++) if ("UART0".equals(String.valueOf(table.getValueAt(row, 2)))) table.setRowSelectionInterval(row, row);
                table.clearSelection();
                java.awt.Component c = first(peripherals, java.awt.Component.class, b -> ui.resource.PAResourceOtoP.PsPmcPsPeripheralsPage_UART0_BAUD_RATE.getEnumName().equals(b.getName()));
                while (c != peripherals && c.isVisible()) c = c.getParent();
                return c == peripherals;
            }));
            press(wizard, "OK");
            TestProgram.waitFor("the wizard closed", () -> !wizard.isShowing());
            press(dlg, "OK");
            String config = property("CONFIG.PS_PMC_CONFIG", "cips6p");
            for (String set : List.of("PS_UART0_PERIPHERAL_ENABLE {false}", "PS_SPI0_PERIPHERAL_ENABLE {true}", "PS_UART0_BAUD_RATE {9600}", "PS_USE_BSCAN0 {1}",
                    "PMC_GLITCH_CONFIG_TYPE {CUSTOM}", "PS_NUM_FABRIC_RESETS {2}"))
                assertTrue(config.contains(set), set + " in " + config);
        } finally {
            TestProgram.onEdt(() -> { dlg.dispose(); return null; });
        }
        // opened again, the wizard shows the values set
        JDialog again = TestProgram.customizeIP("cips6p", null);
        try {
            PsPmcDialog wizard = openWizard(again);
            assertTrue(TestProgram.onEdt(() -> first(page(wizard, "PsPmcDebugPage"), javax.swing.JCheckBox.class, c -> true).isSelected()
                    && first(page(wizard, "PsPmcDeviceSecurityPage"), javax.swing.JRadioButton.class, b -> b.getText().contains("CUSTOM")).isSelected()));
            TestProgram.onEdt(() -> { wizard.dispose(); return null; });
        } finally {
            TestProgram.onEdt(() -> { again.dispose(); return null; });
        }
    }

    /** A PLL fed by the PL alternate reference clock runs at that clock's frequency: APLL 100 MHz * FBDIV 72 / CLKOUTDIV 2. */
    @Test
    void pllRunsOnTheAlternateClock() throws Exception {
        makeSubcore("pspmc_7");
        JDialog dlg = TestProgram.customizeIP("cips7", "<ip name='cips7' hybrid='true'><page name='P0' display='Basic'><group name='G' display='PS'>"
                + "<param name='PS_PMC_CONFIG' value='PS_CRF_APLL_CTRL_SRCSEL {PL_ALT_REF_CLK} PMC_PL_ALT_REF_CLK_FREQMHZ {100}'/>"
                + "<widget name='PS PMC' param='PS_PMC_CONFIG' hierParam='PS_PMC_CONFIG:pspmc_7' type='pspmc'/></group></page></ip>");
        PsPmcDialog wizard = openWizard(dlg);
        try {
            assertEquals("3600.0", TestProgram.onEdt(() -> String.valueOf(first(page(wizard, "PsPmcClockingPage"), javax.swing.JTable.class, t -> t.getColumnCount() == 8).getValueAt(0, 4))));
        } finally {
            TestProgram.onEdt(() -> { wizard.dispose(); dlg.dispose(); return null; });
        }
    }

    /** Clicks the customize dialog's PS PMC button and @return the wizard it opens. */
    private static PsPmcDialog openWizard(JDialog dlg) {
        AbstractButton button = TestProgram.onEdt(() -> TestProgram.find(TestProgram.find(dlg, PsPmcWidget.class, null), AbstractButton.class, "PS PMC"));
        SwingUtilities.invokeLater(() -> button.doClick(0));
        return (PsPmcDialog) TestProgram.waitDialog("PS PMC");
    }

    /** Types the text into the field and leaves it, as the user would. */
    public static void retype(JTextField field, String text) {
        TestProgram.onEdt(() -> {
            field.setText(text);
            for (FocusListener l : field.getFocusListeners()) l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
            return null;
        });
    }

    /** The wizard's page of this class name; called on the event thread. */
    private static java.awt.Container page(PsPmcDialog dialog, String className) {
        for (SubcoreBasePage page : dialog.getPages()) if (page.getClass().getSimpleName().equals(className)) return page;
        return null;
    }

    /** The first block in the diagram page's drawing whose attribute has this value. */
    private static org.w3c.dom.Element block(java.awt.Container diagram, String attribute, String value) {
        org.w3c.dom.NodeList rects = TestProgram.find(diagram, ui.utils.svg.SVGCanvasBD.class, null).getSVGDocument().getElementsByTagName("rect");
        for (int i = 0; i < rects.getLength(); i++) if (value.equals(((org.w3c.dom.Element) rects.item(i)).getAttribute(attribute))) return (org.w3c.dom.Element) rects.item(i);
        return null;
    }

    /** Clicks the block of this label in the diagram as the user would, and waits until the diagram's navigator shows the page of this class name. */
    public static void clickBlock(java.awt.Container diagram, String label, String page) {
        java.awt.Container navigator = TestProgram.onEdt(() -> SwingUtilities.getAncestorOfClass(ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.navigator.PsPmcNavigatorPanel.class, diagram));
        TestProgram.onEdt(() -> {
            org.w3c.dom.events.Event click = ((org.w3c.dom.events.DocumentEvent) block(diagram, "label", label).getOwnerDocument()).createEvent("Events");
            click.initEvent("click", true, true);
            return ((org.w3c.dom.events.EventTarget) block(diagram, "label", label)).dispatchEvent(click);
        });
        TestProgram.waitFor(page, () -> ((ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.navigator.PsPmcNavigatorPanel) navigator)
                .getCurrentPage().getClass().getSimpleName().equals(page));
    }

    /** The first component of this class in the container that passes the test, or null. */
    private static <T> T first(java.awt.Container container, Class<T> cls, java.util.function.Predicate<T> test) {
        for (java.awt.Component c : container.getComponents()) {
            T f = cls.isInstance(c) && test.test(cls.cast(c)) ? cls.cast(c) : c instanceof java.awt.Container ? first((java.awt.Container) c, cls, test) : null;
            if (f != null) return f;
        }
        return null;
    }
}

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
import ui.customizerjni.HACGCModelData;
import ui.data.common.HostEngine;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreBasePage;

/** The PS PMC wizard opens from its widget's button on a hybrid IP, on the widget's sub-core, and sets the sub-core. */
public class PsPmcTest {

    /** Make the PS PMC sub-core IP "name" with the parameters its pages compute from. */
    public static void makeSubcore(String name) throws java.io.IOException {
        java.nio.file.Path xml = java.nio.file.Files.createTempFile("pspmc", ".xml");
        StringBuilder params = new StringBuilder();
        for (String pll : new String[] { "APLL", "NPLL", "RPLL", "PPLL" }) {
            params.append("<param name='" + pll + "_SOURCE' value='REF_CLK'/><param name='" + pll + "_FB_DIV' type='long' value='72'/>"
                + "<param name='" + pll + "_CLK_OUT_DIV' type='long' value='2'/><param name='" + pll + "_DIVISOR' type='long' value='1'/>");
        }
        java.nio.file.Files.writeString(xml, "<ip name='" + name + "' hybrid='true'><page name='P0' display='PS'><group name='G' display='G'>" + params
            + "<param name='SMON_MEASUREMENT_COUNT' type='long' value='0'/><param name='QSPI_REF_CLK' value='300'/><param name='PS_PMC_CONFIG' value=''/>"
            + "<param name='SMON_INTERFACE_TO_USE' value='None' choices='None,I2C,PMBUS'/><param name='SYS_MON_ENABLE_INT_VOL_MONITOR' type='bool' value='false'/>"
            + "</group></page></ip>");
        TestProgram.project();
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        proc.execDontEchoTclCommand("create_ip -name " + name + " -vlnv v:ip:pspmc:1.0");
        proc.execDontEchoTclCommand("set_property CUSTOMIZER_XML " + xml + " [get_ips " + name + "]");
    }

    @Test
    void wizardOpensOnTheSubcore() throws Exception {
        makeSubcore("pspmc_0");
        JDialog dlg = TestProgram.customizeIP("cips", "<ip name='cips' hybrid='true'><page name='P0' display='Basic'><group name='G' display='PS'>"
                + "<param name='PS_PMC_CONFIG' value=''/>"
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
            TestProgram.onEdt(() -> {
                field.setText("250");
                for (FocusListener l : field.getFocusListeners()) l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
                return null;
            });
            assertEquals("250", HACGCModelData.of(HostEngine.find("ip", "pspmc_0")).value("QSPI_REF_CLK"));
            // An interface chosen on the SysMon page lights its block in the diagram; a click on a block opens its page.
            java.awt.Container diagram = page(dialog, "PsPmcBlockDiagramPage");
            String before = TestProgram.onEdt(() -> block(diagram, "enableParameter", "SMON_INTERFACE_TO_USE").getAttribute("style"));
            TestProgram.onEdt(() -> { first(page(dialog, "PsPmcSysMonPage"), javax.swing.JComboBox.class, c -> c.getItemCount() == 3 && String.valueOf(c.getItemAt(1)).contains("I2C")).setSelectedIndex(1); return null; });
            assertEquals("I2C", HACGCModelData.of(HostEngine.find("ip", "pspmc_0")).value("SMON_INTERFACE_TO_USE"));
            TestProgram.waitFor("the lit block", () -> !before.equals(block(diagram, "enableParameter", "SMON_INTERFACE_TO_USE").getAttribute("style")));
            clickBlock(dialog, diagram, "Clocking", "PsPmcClockingPage");
        } finally {
            JDialog w = wizard;
            TestProgram.onEdt(() -> { if (w != null) w.dispose(); dlg.dispose(); return null; });
        }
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

    /** Clicks the block of this label in the diagram as the user would, and waits until the wizard shows the page of this class name. */
    public static void clickBlock(java.awt.Window wizard, java.awt.Container diagram, String label, String page) {
        TestProgram.onEdt(() -> {
            org.w3c.dom.events.Event click = ((org.w3c.dom.events.DocumentEvent) block(diagram, "label", label).getOwnerDocument()).createEvent("Events");
            click.initEvent("click", true, true);
            return ((org.w3c.dom.events.EventTarget) block(diagram, "label", label)).dispatchEvent(click);
        });
        TestProgram.waitFor(page, () -> TestProgram.find(wizard, ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.navigator.PsPmcNavigatorPanel.class, null)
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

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
            + "<param name='SMON_MEASUREMENT_COUNT' type='long' value='0'/><param name='QSPI_REF_CLK' value='300'/><param name='PS_PMC_CONFIG' value=''/></group></page></ip>");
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
                    if (found == null) found = textField(page, "300");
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
        } finally {
            JDialog w = wizard;
            TestProgram.onEdt(() -> { if (w != null) w.dispose(); dlg.dispose(); return null; });
        }
    }

    /** The first text field in the container that shows this text, or null. */
    private static JTextField textField(java.awt.Container container, String text) {
        for (java.awt.Component c : container.getComponents()) {
            JTextField f = c instanceof JTextField && text.equals(((JTextField) c).getText()) ? (JTextField) c
                : c instanceof java.awt.Container ? textField((java.awt.Container) c, text) : null;
            if (f != null) return f;
        }
        return null;
    }
}

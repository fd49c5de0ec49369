package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import ui.TestProgram;
import ui.cmd.CommandsProcessor;

/** The PS PMC wizard opens from its widget's button on a hybrid IP, on the widget's sub-core. */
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
            + "<param name='SMON_MEASUREMENT_COUNT' type='long' value='0'/><param name='PS_PMC_CONFIG' value=''/></group></page></ip>");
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
        } finally {
            JDialog w = wizard;
            TestProgram.onEdt(() -> { if (w != null) w.dispose(); dlg.dispose(); return null; });
        }
    }
}

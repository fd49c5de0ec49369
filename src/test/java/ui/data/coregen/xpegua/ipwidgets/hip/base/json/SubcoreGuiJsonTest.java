package ui.data.coregen.xpegua.ipwidgets.hip.base.json;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import ui.TestProgram;
import ui.cmd.CommandsProcessor;
import ui.utils.HSystem;

/**
 * The data-driven test page of the PS wizard: opened in export mode it writes its structure to
 * JSON (under the folder the code names); opened in import mode it is built from that JSON, and
 * its own export is the same.
 */
class SubcoreGuiJsonTest {

    private static void openWizard(String ip) throws Exception {
        JDialog dlg = TestProgram.customizeIP(ip, "<ip name='" + ip + "' hybrid='true'><page name='P0' display='Basic'><group name='G' display='PS'>"
                + "<param name='PS_PMC_CONFIG' value='SMON_MEASUREMENT_COUNT {0}'/><param name='PS_PMC_CONFIG_VLNV' value='v:ip:pspmc:1.0'/></group></page></ip>");
        try {
            TestProgram.onEdt(() -> { TestProgram.find(dlg, AbstractButton.class, HSystem.upgradeLookAndFeel() ? "Next" : "Next >").doClick(0); return null; });
            AbstractButton button = TestProgram.onEdt(() -> TestProgram.find(dlg, AbstractButton.class, "PS PMC"));
            SwingUtilities.invokeLater(() -> button.doClick(0));
            JDialog wizard = TestProgram.waitDialog("Configure PS PMC", "Error");
            TestProgram.onEdt(() -> { wizard.dispose(); return null; });
        } finally {
            TestProgram.onEdt(() -> { dlg.dispose(); return null; });
        }
    }

    @Test
    void exportedPageImportsBackToTheSamePage() throws Exception {
        HSystem.parseStartOptions(new String[] { "-dev", "devesh" });
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        proc.execDontEchoTclCommand("set_param ps.enableWizardJsonTestPage 1");
        proc.execDontEchoTclCommand("set_param ps.enableWizardGuiJsonDrivenOnlyForTestPage 1");
        String file = SubcoreGuiJsonUtils.getSubcoreGuiJsonFileName("Test Page 0");
        Path exported = Path.of(SubcoreGuiJsonUtils.getJsonFilePath(false), file);
        Path reexported = Path.of(SubcoreGuiJsonUtils.getJsonFilePath(true), file);
        Files.deleteIfExists(exported);
        Files.deleteIfExists(reexported);
        proc.execDontEchoTclCommand("set_param ps.enableWizardGuiJsonDriven export");
        openWizard("cipsj1");
        assertTrue(Files.readString(exported).contains("ENABLE QSPI"));
        proc.execDontEchoTclCommand("set_param ps.enableWizardGuiJsonDriven import");
        openWizard("cipsj2");
        // the same components, parameters, labels and places (an IO location list comes back as a plain list)
        String className = ".*\"className\".*\n";
        assertEquals(Files.readString(exported).replaceAll(className, ""), Files.readString(reexported).replaceAll(className, ""));
    }
}

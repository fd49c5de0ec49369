package ui.data.coregen.xpegua.perseus;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.JDialog;

import org.junit.jupiter.api.Test;

import ui.TestProgram;
import ui.cmd.CommandsProcessor;
import ui.dlg.common.HFileChooserPanel;

/**
 * With ps.enablePerseus on, Tools > Run Perseus Tests... runs a test file: its robot presses
 * Customize Block in the block design's diagram, the runner sets the test's inputs in the IP's
 * customize dialog and the summary reaches the log; Generate Tests writes a test of the parameters on the IP's pages.
 */
class PerseusTestRunnerTest {

    @Test
    void runsATestFileAgainstTheCustomizeDialog() throws Exception {
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        proc.execDontEchoTclCommand("set_param ps.enablePerseus true");
        TestProgram.project();
        Path xml = Files.createTempFile("ipp", ".xml");
        Files.writeString(xml, "<ip name='ipp'><page name='P0' display='Basic'><group name='G' display='Options'>"
                + "<param name='WIDTH' display='Width' type='long' value='8' min='1' max='64'/></group></page></ip>");
        Path file = Files.createTempFile("perseus", ".xml");
        Files.writeString(file, "<tests><test id=\"1\" name=\"width\" expectedResult=\"PASS\">"
                + "<inputConditions><condition param=\"WIDTH\" value=\"16\"/></inputConditions>"
                + "<outputConditions><condition param=\"WIDTH\" value=\"16\" enabled=\"true\"/></outputConditions>"
                + "</test></tests>");
        TestProgram.onEdt(() -> proc.execTclCommand("create_bd_design bd_p") + proc.execDontEchoTclCommand("create_ip -name ipp -vlnv v:ip:ipp:1.0")
                + proc.execDontEchoTclCommand("set_property CUSTOMIZER_XML " + xml + " [get_ips ipp]"));
        // what the runner prints, as the program's Tcl console shows it
        java.util.List<String> printed = new java.util.concurrent.CopyOnWriteArrayList<>();
        proc.registerCommandListener(new CommandsProcessor.CommandListener() {
            public void commandStarted(String name) { }
            public void commandFinished(String name) { if (name.equals("puts")) printed.add(proc.getResult()); }
            public void sourcingTclFinished() { }
        });
        JDialog runDlg = TestProgram.clickForDialog(TestProgram.mainWindow(), "Run Perseus Tests", "Tools", "Run Perseus Tests...");
        TestProgram.onEdt(() -> {
            TestProgram.find(runDlg, HFileChooserPanel.class, null).setText(file.toString());
            TestProgram.find(runDlg, AbstractButton.class, "Run Test(s)").doClick(0);
            TestProgram.find(runDlg, AbstractButton.class, "OK").doClick(0);
            return null;
        });
        TestProgram.waitFor("the summary", () -> printed.stream().anyMatch(c -> c.contains("Passed Tests: 1")));
        // Generate Tests writes a condition for each parameter of the IP's pages
        Path out = Files.createTempFile("perseusGen", ".xml");
        JDialog genDlg = TestProgram.clickForDialog(TestProgram.mainWindow(), "Run Perseus Tests", "Tools", "Run Perseus Tests...");
        TestProgram.onEdt(() -> {
            for (java.awt.Component c : TestProgram.find(genDlg, HFileChooserPanel.class, null).getParent().getComponents()) {
                if (c instanceof HFileChooserPanel) {
                    ((HFileChooserPanel) c).setText(out.toString());
                }
            }
            TestProgram.find(genDlg, AbstractButton.class, "Generate Tests").doClick(0);
            TestProgram.find(genDlg, AbstractButton.class, "OK").doClick(0);
            return null;
        });
        TestProgram.waitFor("the generated test", () -> Files.readString(out).contains("param=\"WIDTH\""));
        proc.execDontEchoTclCommand("set_param ps.enablePerseus false");
    }
}

package ui.data.coregen.xpegua.perseus;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JDialog;

import org.junit.jupiter.api.Test;

import ui.TestProgram;
import ui.cmd.CommandsProcessor;
import ui.views.cmdhandler.PerseusDialog;

/**
 * With ps.enablePerseus on, Tools > Run Perseus Tests... opens the runner's dialog; a test file
 * run against an IP's customize dialog sets its inputs there and reports pass or fail.
 */
class PerseusTestRunnerTest {

    @Test
    void runsATestFileAgainstTheCustomizeDialog() throws Exception {
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        proc.execDontEchoTclCommand("set_param ps.enablePerseus true");
        JDialog dlg = null;
        try {
            TestProgram.project();
            javax.swing.JMenuItem item = TestProgram.item(TestProgram.mainWindow(), "Tools", "Run Perseus Tests...");
            javax.swing.SwingUtilities.invokeLater(() -> item.doClick(0));
            JDialog runDlg = TestProgram.waitDialog("Run Perseus Tests");
            TestProgram.onEdt(() -> { runDlg.dispose(); return null; });

            // what the dialog's robot hands the runner before it opens Customize Block...
            Path file = Files.createTempFile("perseus", ".xml");
            Files.writeString(file, "<tests><test id=\"1\" name=\"width\" expectedResult=\"PASS\">"
                    + "<inputConditions><condition param=\"WIDTH\" value=\"16\"/></inputConditions>"
                    + "<outputConditions><condition param=\"WIDTH\" value=\"16\" enabled=\"true\"/></outputConditions>"
                    + "</test></tests>");
            PerseusTestRunner.m_perseusTests = new PerseusTestParser().parseTests(file.toString());
            PerseusTestRunner.m_mode = PerseusDialog.RunPerseusMode.RUN_NORMAL;
            dlg = TestProgram.customizeIP("ipp", "<ip name='ipp'><page name='P0' display='Basic'><group name='G' display='Options'>"
                    + "<param name='WIDTH' display='Width' type='long' value='8' min='1' max='64'/></group></page></ip>");
            String result = TestProgram.onEdt(PerseusTestRunner::getResult);
            assertTrue(result.contains("Test Result: PASS"), result);
            PerseusTestRunner.summarizeResults();
            assertTrue(PerseusTestRunner.getResult().contains("Passed Tests: 1"), PerseusTestRunner.getResult());
        } finally {
            JDialog d = dlg;
            TestProgram.onEdt(() -> { if (d != null) d.dispose(); return null; });
            PerseusTestRunner.reset();
            proc.execDontEchoTclCommand("set_param ps.enablePerseus false");
        }
    }
}

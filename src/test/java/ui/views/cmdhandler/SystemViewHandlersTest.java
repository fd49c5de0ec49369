package ui.views.cmdhandler;

import javax.swing.AbstractButton;
import javax.swing.JDialog;

import org.junit.jupiter.api.Test;

import ui.MainWindow;
import ui.TestProgram;
import ui.cmd.CommandsProcessor;
import ui.dlg.common.HFileChooserPanel;
import ui.utils.HSystem;
import ui.views.systembuilder.SystemTab;

/** Started in the system view mode (its start option), a block design generates the merged YAML of its input constraints. */
class SystemViewHandlersTest {

    @Test
    void blockDesignGeneratesTheMergedYaml() throws Exception {
        HSystem.setMode("systemview");
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execDontEchoTclCommand("create_bd_design bd_yaml"));
        TestProgram.waitFor("the block design", () -> window.getPlanAheadTab().getActiveProjectTab() instanceof SystemTab);
        String file = java.nio.file.Files.createTempFile("constraints", ".in").toString();
        int before = TestProgram.echoed();
        JDialog dialog = TestProgram.clickForDialog(window, "Generate Merged Yaml", "Tools", "System Generate Merged YAML");
        TestProgram.onEdt(() -> {
            TestProgram.find(dialog, HFileChooserPanel.class, null).getTextField().setText(file);
            TestProgram.find(dialog, AbstractButton.class, "OK").doClick(0);
            return null;
        });
        TestProgram.waitForEcho(before, "vsi::generate_merged_yaml {" + file + "}");
    }
}

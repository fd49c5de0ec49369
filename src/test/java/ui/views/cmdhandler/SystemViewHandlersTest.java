/*
 * Checks two behaviours with the system view mode set through HSystem.setMode before the main
 * window is fetched. One test opens a block design and checks that the merged YAML dialog echoes
 * vsi::generate_merged_yaml for the chosen file. The other searches every project tab's component
 * tree for the Settings captions and values and waits until the project's name and part show. The
 * recursive collect gathers the texts of labels and text fields for that search.
 */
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

/**
 * Started in the system view mode (its start option), a block design generates the merged YAML of its input constraints,
 * and the project's summary shows its settings as the engine tells them.
 */
class SystemViewHandlersTest {

    @Test
    void blockDesignGeneratesTheMergedYaml() throws Exception {
        // The mode is set before mainWindow() is called.
        HSystem.setMode("systemview");
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        // Creating the block design opens its SystemTab; the Tools command is clicked only after
        // that tab is active.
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
        // The path is echoed in braces, so the expected text has to match that exact form.
        TestProgram.waitForEcho(before, "vsi::generate_merged_yaml {" + file + "}");
    }

    @Test
    void projectSummaryShowsTheProjectsSettings() throws Exception {
        HSystem.setMode("systemview");
        MainWindow window = TestProgram.mainWindow();
        // The project's name is one of the values the Settings box must show.
        String name = TestProgram.project().getName();
        // the Settings box of the project's tab lists each setting as a caption and a field
        TestProgram.waitFor("the settings", () -> {
            java.util.List<String> texts = new java.util.ArrayList<>();
            // Every project tab is searched, not only the active one, and the list is rebuilt on
            // each poll.
            for (ui.views.ProjectTab tab : window.getPlanAheadTab().getAllProjectTabs()) {
                collect(tab, texts);
            }
            // containsAll ignores order and extra texts, so it only needs each caption and value
            // to show somewhere.
            return texts.containsAll(java.util.List.of("Project name", name, "Project part", "xc7a35tcpg236-1"));
        });
    }

    /**
     * Walks the component tree depth first and adds the text of each JLabel or JTextComponent it
     * meets.
     */
    private static void collect(java.awt.Container container, java.util.List<String> texts) {
        for (java.awt.Component comp : container.getComponents()) {
            // Labels and text components are caught here, so their own children are never visited.
            if (comp instanceof javax.swing.JLabel || comp instanceof javax.swing.text.JTextComponent) {
                texts.add(comp instanceof javax.swing.JLabel ? ((javax.swing.JLabel) comp).getText() : ((javax.swing.text.JTextComponent) comp).getText());
            } else if (comp instanceof java.awt.Container) {
                collect((java.awt.Container) comp, texts);
            }
        }
    }
}

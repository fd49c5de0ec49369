package ui.views.summary;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

import ui.MainWindow;
import ui.TestProgram;
import ui.cmd.CommandsProcessor;
import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.ProjectTab;

/** The project opens on its summary; Report Power shows the engine's power result on an opened design. */
class ProjectSummaryTest {

    static List<String> texts(Container container) {
        List<String> texts = new ArrayList<>();
        for (Component comp : container.getComponents()) {
            if (comp instanceof JLabel && ((JLabel) comp).getText() != null) {
                texts.add(((JLabel) comp).getText());
            } else if (comp instanceof JTextComponent) {
                texts.add(((JTextComponent) comp).getText());
            }
            if (comp instanceof Container) {
                texts.addAll(texts((Container) comp));
            }
        }
        return texts;
    }

    @Test
    void projectOpensOnItsSummaryOfItsSettings() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        List<String> texts = TestProgram.onEdt(() -> {
            // the project's tab opens on the summary (a dashboard unless the feature is hidden)
            Container summary = window.getPlanAheadTab().getAllProjectTabs().get(0).getWorkspace().getAllViews().get(0);
            assertTrue(summary instanceof ProjectDashboardView || summary instanceof ProjectSummaryView, summary.toString());
            return texts(summary);
        });
        assertTrue(texts.containsAll(java.util.List.of("test_proj", "Artix-7")), texts.toString());
    }

    @Test
    void reportPowerShowsThePowerResultOfTheDesign() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        TestProgram.onEdt(() -> {
            CommandsProcessor.sharedInstance().execTclCommand("synth_design -rtl -name rtl_1");
            CommandsProcessor.sharedInstance().execTclCommand("create_power_result pr_1 -power.quiescent 0.125");
            return null;
        });
        TestProgram.onEdt(() -> null);
        ProjectTab tab = TestProgram.onEdt(() -> {
            for (ProjectTab t : window.getPlanAheadTab().getAllProjectTabs()) {
                if (t.isFloorplan()) {
                    window.getPlanAheadTab().setActiveProjectTab(t);
                    return t;
                }
            }
            return null;
        });
        assertNotNull(tab);
        TestProgram.click(window, "Reports", "Report Power...");
        HInternalFrame view = TestProgram.onEdt(() -> tab.getInternalFrame(PAViews.POWER_RESULTS));
        try {
            assertNotNull(view);
            List<String> texts = TestProgram.onEdt(() -> texts(view));
            assertTrue(texts.stream().anyMatch(t -> t.equals("0.125 W")), texts.toString());
        } finally {
            TestProgram.onEdt(() -> { tab.getDockingManager().removeFrame(view); return null; });
        }
    }
}

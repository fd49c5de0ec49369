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

    @Test
    void summaryOfAnImplementedRunShowsItsDrcAndTimingResults() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        java.nio.file.Path dir = java.nio.file.Files.createTempDirectory("impl_1");
        String drc = dir.resolve("impl_1_drc_summary.pb").toString().replace('\\', '/');
        String timing = dir.resolve("impl_1_timing_summary.pb").toString().replace('\\', '/');
        java.nio.file.Files.createFile(java.nio.file.Path.of(drc));
        java.nio.file.Files.createFile(java.nio.file.Path.of(timing));
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        TestProgram.onEdt(() -> {
            proc.execTclCommand("create_run impl_1 -flow {Implementation 2024} -status {route_design Complete!} -directory " + dir.toString().replace('\\', '/'));
            proc.execTclCommand("create_drc_summary " + drc + " -errors 3");
            proc.execTclCommand("create_timing_summary " + timing + " -wns 0.412");
            return null;
        });
        // the summary as the program builds it for a project
        ProjectTab tab = TestProgram.onEdt(() -> window.getPlanAheadTab().getAllProjectTabs().get(0));
        Container summary = TestProgram.onEdt(() -> ui.utils.HSystem.showDashboardProjectSummary()
            ? new ProjectDashboardView(tab, tab.getProject()) : new ProjectSummaryView(tab));
        try {
            List<String> texts = TestProgram.onEdt(() -> texts(summary));
            assertTrue(texts.containsAll(List.of("Errors:", "3", "0.412 ns")), texts.toString());
        } finally {
            TestProgram.onEdt(() -> {
                ((HInternalFrame) summary).cleanup();
                proc.execTclCommand("delete_runs impl_1");
                return null;
            });
        }
    }

    @Test
    void powerReportShowsItsSettingsAndSupplies() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        TestProgram.onEdt(() -> {
            CommandsProcessor.sharedInstance().execTclCommand("synth_design -rtl -name rtl_1");
            CommandsProcessor.sharedInstance().execTclCommand("create_power_result pr_2 -characterization Production");
            CommandsProcessor.sharedInstance().execTclCommand("create_power_supply Vccaux -power_result pr_2 -voltage 1.8 -total 0.25");
            return null;
        });
        ProjectTab tab = TestProgram.onEdt(() -> {
            for (ProjectTab t : window.getPlanAheadTab().getAllProjectTabs()) {
                if (t.isFloorplan()) {
                    window.getPlanAheadTab().setActiveProjectTab(t);
                    return t;
                }
            }
            return null;
        });
        TestProgram.click(window, "Reports", "Report Power...");
        HInternalFrame view = TestProgram.onEdt(() -> tab.getInternalFrame(PAViews.POWER_RESULTS));
        try {
            List<String> settings = TestProgram.onEdt(() -> texts(TestProgram.find(view, javax.swing.JTabbedPane.class, null)));
            assertTrue(settings.contains("Production"), settings.toString());
            javax.swing.JTable supplies = TestProgram.onEdt(() -> TestProgram.find(
                (Container) TestProgram.find(view, javax.swing.JTabbedPane.class, null).getComponentAt(2), javax.swing.JTable.class, null));
            assertTrue(TestProgram.onEdt(() -> supplies.getValueAt(0, 0).equals("Vccaux") && supplies.getValueAt(0, 2).equals(0.25f)));
        } finally {
            TestProgram.onEdt(() -> { tab.getDockingManager().removeFrame(view); return null; });
        }
    }
}

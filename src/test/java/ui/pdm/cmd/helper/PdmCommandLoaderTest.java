package ui.pdm.cmd.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.nio.file.Files;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JSpinner;

import org.junit.jupiter.api.Test;

import ui.MainWindow;
import ui.TestProgram;
import ui.frmwork.UserPreferences;
import ui.pdm.cmd.handler.PdmToolSettingsHandler;
import ui.pdm.cmd.handler.project.PdmOpenProjectHandler;
import ui.pdm.executive.PdmExecutive;
import ui.pdm.frmwork.PdmUserPreference;
import ui.pdm.protobuf.PDM;
import ui.pdm.setting.dialog.PdmSettingsDialog;
import ui.pdm.setting.page.PdmSettingsGeneralPage;
import ui.pdm.util.PdmUtils;
import ui.pdm.view.report.PdmNavigableReportTab;
import ui.pdm.view.treetable.PdmGenericTreeTablePanel;
import ui.pdm.view.treetable.PdmGenericTreeTableView;
import ui.generic.protobuf.chart.HGenericChart;
import ui.generic.protobuf.table.HGenericTreeTable;
import ui.data.common.JniState;
import ui.utils.HSystem;
import ui.views.task.PlanAheadTab;

/** The power design manager mode: a tab started in it has the PDM commands, opens projects and its settings. */
class PdmCommandLoaderTest {

    @Test
    void pdmModeTabHasItsCommandsProjectReportAndSettings() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        String path = Files.createTempDirectory("pdm").resolve("power.pdm").toString();
        // the mode as its start chooses it, with the preferences of the mode (kept in a folder of their own)
        java.lang.reflect.Field shared = UserPreferences.class.getDeclaredField("ms_sharedInstance");
        shared.setAccessible(true);
        Object prefs = shared.get(null);
        String prefsDir = System.getProperty("ui.prefs.dir");
        System.setProperty("ui.prefs.dir", Files.createTempDirectory("pdmprefs").toString());
        shared.set(null, null);
        HSystem.setMode("pdm");
        PlanAheadTab tab = null;
        try {
            tab = TestProgram.onEdt(() -> new PlanAheadTab(window));
            PlanAheadTab pdmTab = tab;
            assertTrue(tab.findCommand(PdmCommand.OPEN_PROJECT) instanceof PdmOpenProjectHandler);
            assertTrue(tab.findCommand(PdmCommand.SETTINGS) instanceof PdmToolSettingsHandler);

            // the engine's project: a section with one table of one row, a chart, rows that can be inserted
            long engine = PdmExecutive.sharedInstance().getCPtr();
            JniState.set(engine, "PdmHandshakeData", PDM.PdmHandshakeData.newBuilder().addSectionLayouts(
                PDM.PdmSectionLayout.newBuilder().setSectionUid(7).setSectionName("Rails").setTableCount(1)
                    .setChart(PDM.PdmChartData.newBuilder().setChart(HGenericChart.GenericChart.newBuilder().setTitle("Power"))))
                .build().toByteArray());
            JniState.set(engine, "GenericTreeTableData", HGenericTreeTable.GenericTreeTable.newBuilder().setTitle("Rails")
                .setModel(HGenericTreeTable.GenericTreeTableModel.newBuilder()
                    .setHeader(HGenericTreeTable.GenericTreeTableHeader.newBuilder()
                        .addColumns(HGenericTreeTable.GenericTreeTableColumn.newBuilder().setName("Rail")))
                    .addRows(HGenericTreeTable.GenericTreeTableRow.newBuilder().addCells(HGenericTreeTable.GenericTreeTableCell
                        .newBuilder().setValue(HGenericTreeTable.GenericTreeTableValue.newBuilder().setStrVal("VCCINT")))))
                .build().toByteArray());
            JniState.set(engine, JniState.key("hasTableEditingFeatures", 7, 0), true);
            JniState.set(engine, JniState.key("canInsertTableRow", 7, 0, 0), true);

            // the open command's task: a handshake with the engine, whose answer the tab shows
            handshake(tab, PDM.PdmOperationData.newBuilder()
                .setOperationType(PDM.PdmOperationData.OperationType.OPEN_PROJECT_OPERATION).setFilePath(path).build());
            assertEquals(path, PdmExecutive.sharedInstance().getEngineProjectPath());
            assertNotNull(tab.getInternalFrame(PdmNavigableReportTab.VIEW));
            assertTrue(TestProgram.onEdt(() -> pdmTab.findCommand(PdmCommand.CLOSE_PROJECT).canRunCommand()));
            PdmGenericTreeTableView view = PdmUtils.getTreeTableViews().get(0);
            assertEquals(7, view.getSectionUid());
            assertNotNull(view.getPdmChartView());
            PdmGenericTreeTablePanel panel = (PdmGenericTreeTablePanel) view.getFirstTreeTablePanel();
            assertEquals(1, (int) TestProgram.onEdt(() -> panel.getTable().getRowCount()));

            // Edit > Insert on the table in focus: the engine inserts the row
            TestProgram.onEdt(() -> {
                PdmUtils.setActiveTreeTablePanel(panel);
                assertTrue(pdmTab.findCommand(PdmCommand.INSERT).canRunCommand());
                pdmTab.findCommand(PdmCommand.INSERT).runCommand();
                return null;
            });
            for (int i = 0; i < 100 && JniState.get(engine, "#insertTableRow") == null; i++) {
                Thread.sleep(50);
            }
            assertEquals(1L, JniState.get(engine, "#insertTableRow"));

            TestProgram.onEdt(() -> {
                pdmTab.findCommand(PdmCommand.SETTINGS).runCommand();
                return null;
            });
            PdmSettingsDialog dlg = TestProgram.onEdt(() -> {
                for (Window w : Window.getWindows()) {
                    if (w instanceof PdmSettingsDialog && w.isShowing()) {
                        return (PdmSettingsDialog) w;
                    }
                }
                return null;
            });
            assertNotNull(dlg);
            try {
                assertTrue(TestProgram.onEdt(() -> dlg.getPageFromPageTitle(PdmSettingsGeneralPage.TITLE).isShowing()));
                TestProgram.onEdt(() -> {
                    TestProgram.find(dlg, JSpinner.class, null).setValue(4);
                    TestProgram.find(dlg, AbstractButton.class, "OK").doClick(0);
                    return null;
                });
                assertEquals(4, UserPreferences.sharedInstance().getPreference(
                    PdmUserPreference.MAX_NUMBER_OF_RECENT_PROJECTS_COUNT_PREFERENCE_PROPERTY, 0));
            } finally {
                TestProgram.onEdt(() -> {
                    dlg.dispose();
                    return null;
                });
            }
        } finally {
            if (tab != null) {
                JniState.set(PdmExecutive.sharedInstance().getCPtr(), "PdmHandshakeData", null);
                handshake(tab, PDM.PdmOperationData.newBuilder()
                    .setOperationType(PDM.PdmOperationData.OperationType.CLOSE_PROJECT_OPERATION).build());
            }
            java.lang.reflect.Field modes = HSystem.class.getDeclaredField("ms_modes");
            modes.setAccessible(true);
            ((Set<?>) modes.get(null)).remove("pdm");
            shared.set(null, prefs);
            System.setProperty("ui.prefs.dir", prefsDir);
        }
        assertNull(PdmUtils.getReportTab());
    }

    private static void handshake(PlanAheadTab tab, PDM.PdmOperationData op) {
        PDM.PdmHandshakeData data = PdmUtils.getHandshakeDataFromEngine(op);
        TestProgram.onEdt(() -> {
            PdmUtils.processHandshakeDataFromEngine(tab, data);
            return null;
        });
    }
}

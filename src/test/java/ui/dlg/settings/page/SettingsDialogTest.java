package ui.dlg.settings.page;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;

import ui.MainWindow;
import ui.TestProgram;
import ui.cmd.CommandsProcessor;
import ui.data.common.HostEngine;
import ui.dlg.option.StrategyTreeComboBox;
import ui.dlg.settings.FilterableSettingsPanel;
import ui.dlg.settings.SettingsDialog;
import ui.frmwork.UserPreferences;
import ui.utils.swing.combobox.HComboBox;
import ui.views.cmdhandler.VivadoSettingsCmdHandler;

/**
 * Tools > Settings...: every page shows; a value confirmed with OK is stored and shows again.
 * Flow > Synthesis/Implementation Settings...: the project's run page, whose OK sets the run's strategies, and
 * its incremental checkpoint chooser, which sets the run's checkpoint.
 */
class SettingsDialogTest {

    @Test
    void settingsShowsEachPageAndKeepsAConfirmedValue() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        int old = UserPreferences.getMsgDisplayLimit();
        try {
            SettingsDialog dlg = open(window);
            int rows = TestProgram.onEdt(() -> dlg.getSettingsTree().getRowCount());
            assertTrue(rows >= 15, "pages: " + rows);
            for (int i = 0; i < rows; i++) {
                int row = i;
                FilterableSettingsPanel page = TestProgram.onEdt(() -> {
                    dlg.getSettingsTree().setSelectionRow(row);
                    String title = dlg.getTitle().replaceFirst("^Settings - ", "");
                    return dlg.getPageFromPageTitle(title);
                });
                assertTrue(TestProgram.onEdt(() -> page != null && page.isShowing()), "page of row " + row);
            }

            SettingsDisplayPage display = (SettingsDisplayPage) dlg.getPageFromPageTitle(SettingsDisplayPage.TITLE);
            TestProgram.onEdt(() -> {
                dlg.setActivePage(display);
                display.m_msgLimit.setValue(old + 7);
                TestProgram.find(dlg, AbstractButton.class, "OK").doClick(0);
                return null;
            });
            assertFalse(TestProgram.onEdt(dlg::isShowing));
            assertEquals(old + 7, UserPreferences.getMsgDisplayLimit());
            String ini = new String(Files.readAllBytes(Paths.get(System.getProperty("ui.prefs.dir"), "ui-prefs.ini")));
            assertTrue(ini.contains("MESSAGE_DISPLAY_LIMIT=" + (old + 7)), ini);

            SettingsDialog again = open(window);
            SettingsDisplayPage shown = (SettingsDisplayPage) again.getPageFromPageTitle(SettingsDisplayPage.TITLE);
            assertEquals(old + 7, (int) TestProgram.onEdt(() -> (Integer) shown.m_msgLimit.getValue()));
        } finally {
            UserPreferences.setMsgDisplayLimit(old);
            TestProgram.onEdt(() -> {
                VivadoSettingsCmdHandler.resetToolSettings();
                return null;
            });
        }
    }

    @Test
    void flowSynthesisSettingsSetsTheRunsCheckpointAndStrategiesAndImplementationSettingsShowsItsPage() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        TestProgram.onEdt(() -> {
            for (String cmd : new String[] { "create_strategy Default", "create_strategy Flow_AreaOptimized_high", "create_report_strategy {Timing Closure Reports}",
                    "create_run synth_1 -flow {Synthesis 2024} -strategy Default" })
                CommandsProcessor.sharedInstance().execTclCommand(cmd);
            return null;
        });
        try {
            TestProgram.click(window, "Flow", "Synthesis Settings...");
            SettingsDialog dlg = TestProgram.onEdt(SettingsDialog::getCurrentDialog);
            assertEquals("Settings - Project > Synthesis", TestProgram.onEdt(dlg::getTitle));
            FilterableSettingsPanel page = dlg.getProjectPage("Synthesis");
            String dcp = Files.createTempFile("ref", ".dcp").toString();
            TestProgram.onEdt(() -> {
                javax.swing.AbstractButton more = TestProgram.find(page, ui.utils.swing.button.HMoreButton.class, null);
                javax.swing.SwingUtilities.invokeLater(() -> more.doClick(0));
                return null;
            });
            javax.swing.JDialog incremental = TestProgram.dialog("Set Incremental Compile");
            TestProgram.onEdt(() -> {
                TestProgram.find(incremental, AbstractButton.class, "Specify design checkpoint").doClick(0);
                TestProgram.find(incremental, javax.swing.JTextField.class, null).setText(dcp);
                TestProgram.find(incremental, AbstractButton.class, "OK").doClick(0);
                return null;
            });
            assertTrue(HostEngine.getLog().contains("set_property INCREMENTAL_CHECKPOINT {" + dcp + "} [get_runs synth_1]"), HostEngine.getLog().toString());

            TestProgram.onEdt(() -> {
                assertTrue(page.isShowing());
                StrategyTreeComboBox strategies = TestProgram.find(page, StrategyTreeComboBox.class, null);
                strategies.setSelectedIndex(1);
                ((JComboBox<?>) TestProgram.find(page, HComboBox.class, null)).setSelectedItem("Timing Closure Reports");
                TestProgram.find(dlg, AbstractButton.class, "OK").doClick(0);
                return null;
            });
            assertTrue(HostEngine.getLog().containsAll(List.of("set_property strategy {Flow_AreaOptimized_high} [get_runs synth_1]",
                "set_property REPORT_STRATEGY {Timing Closure Reports} [get_runs synth_1]")), HostEngine.getLog().toString());

            TestProgram.click(window, "Flow", "Implementation Settings...");
            assertEquals("Settings - Project > Implementation", TestProgram.onEdt(dlg::getTitle));
        } finally {
            TestProgram.onEdt(() -> {
                VivadoSettingsCmdHandler.resetToolSettings();
                CommandsProcessor.sharedInstance().execTclCommand("delete_runs synth_1");
                return null;
            });
        }
    }

    private static SettingsDialog open(MainWindow window) {
        TestProgram.click(window, "Tools", "Settings...");
        SettingsDialog dlg = TestProgram.onEdt(SettingsDialog::getCurrentDialog);
        assertTrue(TestProgram.onEdt(dlg::isShowing));
        return dlg;
    }
}

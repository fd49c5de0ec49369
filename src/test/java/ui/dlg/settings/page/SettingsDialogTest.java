/*
 * Drives the Settings dialog through the main window's menus and checks the results against engine
 * Tcl queries and the stored user preferences. Each test opens the dialog with a menu click and
 * changes Swing components inside TestProgram.onEdt, so the work runs on the event thread. It then
 * reads back run, fileset or cluster properties through Tcl. The helpers open the dialog, collect
 * labels recursively so that fields can be reached through getLabelFor, and turn engine objects
 * and option panels into name-to-value maps for comparison. Each test's finally block ends with
 * resetToolSettings on the event thread.
 */
package ui.dlg.settings.page;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;

import ui.MainWindow;
import ui.TestProgram;
import ui.cmd.TclArgs;
import ui.data.experiment.ExpStrategy;
import ui.dlg.design.options.ProgramOptionsPanel;
import ui.dlg.design.options.ProgramOptionsPanelImpl;
import ui.dlg.option.StrategyTreeComboBox;
import ui.dlg.settings.FilterableSettingsPanel;
import ui.dlg.settings.SettingsDialog;
import ui.dlg.settings.page.remote.SettingsRemoteHostsClusterPage;
import ui.frmwork.UserPreferences;
import ui.utils.jide.property.HProperty;
import ui.utils.swing.combobox.HComboBox;
import ui.views.cmdhandler.VivadoSettingsCmdHandler;

/**
 * Tools > Settings...: every page shows; a value confirmed with OK is stored and shows again.
 * Flow > Synthesis/Implementation Settings...: the project's run page, which offers the engine's strategies of the
 * run's flow with their options and whose OK sets the run's strategies and options, and
 * its incremental checkpoint chooser, which sets the run's checkpoint; refreshed with another strategy, the page
 * shows that strategy's options and OK gives them to the run.
 * A run's option set in the engine is kept over closing and opening the project, and its page shows it.
 * Tools > Settings... > Remote Hosts > Clusters: an edited cluster is kept on OK; each cluster shows its own type, which Apply keeps.
 */
class SettingsDialogTest {

    @Test
    void settingsShowsEachPageAndKeepsAConfirmedValue() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        // A top other than the default lets the General page be checked for showing the fileset's
        // own value, "other".
        TestProgram.tcl("set_property TOP other [get_filesets sources_1]");
        // The current limit is kept so the finally block can restore it; the test stores old + 7,
        // e.g. 100 becomes 107.
        int old = UserPreferences.getMsgDisplayLimit();
        try {
            SettingsDialog dlg = open(window);
            int rows = TestProgram.onEdt(() -> dlg.getSettingsTree().getRowCount());
            // This is only a lower bound on the number of tree rows, so pages added later do not
            // break the test.
            assertTrue(rows >= 15, "pages: " + rows);
            for (int i = 0; i < rows; i++) {
                // The row is copied into an effectively final variable so the lambda can use it.
                int row = i;
                FilterableSettingsPanel page = TestProgram.onEdt(() -> {
                    dlg.getSettingsTree().setSelectionRow(row);
                    // The dialog title follows the selection as "Settings - <path>", and removing
                    // the prefix gives the key getPageFromPageTitle takes, e.g. "Settings -
                    // Project > Synthesis" gives "Project > Synthesis".
                    String title = dlg.getTitle().replaceFirst("^Settings - ", "");
                    return dlg.getPageFromPageTitle(title);
                });
                assertTrue(TestProgram.onEdt(() -> page != null && page.isShowing()), "page of row " + row);
            }
            // the project's General page shows the source set's typed top, and OK sets the top typed there
            javax.swing.JTextField top = TestProgram.onEdt(() -> (javax.swing.JTextField) labels(dlg.getProjectPage("General")).stream()
                .filter(l -> "Top module name:".equals(l.getText())).findFirst().get().getLabelFor());
            // The top field was found through the label whose labelFor points at it, and it must
            // show the value set through Tcl above.
            assertEquals("other", TestProgram.onEdt(top::getText));

            SettingsDisplayPage display = (SettingsDisplayPage) dlg.getPageFromPageTitle(SettingsDisplayPage.TITLE);
            // The limit change, the typed top and the OK click run in one event-thread task, so OK
            // sees both edits.
            TestProgram.onEdt(() -> {
                dlg.setActivePage(display);
                display.m_msgLimit.setValue(old + 7);
                top.setText("newtop");
                TestProgram.find(dlg, AbstractButton.class, "OK").doClick(0);
                return null;
            });
            // OK must close the dialog as well as store the values.
            assertFalse(TestProgram.onEdt(dlg::isShowing));
            assertEquals("newtop", TestProgram.tcl("get_property TOP [get_filesets sources_1]"));
            assertEquals(old + 7, UserPreferences.getMsgDisplayLimit());
            // The preferences file lives in the folder named by the ui.prefs.dir system property,
            // and it must hold the new limit, e.g. MESSAGE_DISPLAY_LIMIT=107.
            String ini = new String(Files.readAllBytes(Paths.get(System.getProperty("ui.prefs.dir"), "ui-prefs.ini")));
            assertTrue(ini.contains("MESSAGE_DISPLAY_LIMIT=" + (old + 7)), ini);

            // Opening the settings again checks that the page shows the stored limit and not a
            // default.
            SettingsDialog again = open(window);
            SettingsDisplayPage shown = (SettingsDisplayPage) again.getPageFromPageTitle(SettingsDisplayPage.TITLE);
            assertEquals(old + 7, (int) TestProgram.onEdt(() -> (Integer) shown.m_msgLimit.getValue()));
        } finally {
            // The top, the limit and the tool settings are each put back so later tests start from
            // the same state.
            TestProgram.tcl("reset_property TOP [get_filesets sources_1]");
            UserPreferences.setMsgDisplayLimit(old);
            TestProgram.onEdt(() -> {
                VivadoSettingsCmdHandler.resetToolSettings();
                return null;
            });
        }
    }

    @Test
    void displayPageShowsTheStoredUserDefinedScaleFactor() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        int type = UserPreferences.getScalingType();
        int factor = UserPreferences.getScaleBy();
        // Both values are stored before the dialog opens, so the display page reads them when it
        // is built.
        UserPreferences.setScalingType(3);
        UserPreferences.setScaleBy(150);
        try {
            SettingsDialog dlg = open(window);
            SettingsDisplayPage display = (SettingsDisplayPage) dlg.getPageFromPageTitle(SettingsDisplayPage.TITLE);
            // the factor that Apply stores
            assertEquals(150, (int) TestProgram.onEdt(display::getScalingFactor));
        } finally {
            // The scaling values read before the test are restored.
            UserPreferences.setScalingType(type);
            UserPreferences.setScaleBy(factor);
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
        try {
            // The Flow menu opens the settings straight on the project's Synthesis page, as the
            // title check confirms.
            TestProgram.click(window, "Flow", "Synthesis Settings...");
            SettingsDialog dlg = TestProgram.onEdt(SettingsDialog::getCurrentDialog);
            assertEquals("Settings - Project > Synthesis", TestProgram.onEdt(dlg::getTitle));
            FilterableSettingsPanel page = dlg.getProjectPage("Synthesis");
            // Only the file's path is used; the test compares it to the run's
            // INCREMENTAL_CHECKPOINT.
            String dcp = Files.createTempFile("ref", ".dcp").toString();
            TestProgram.onEdt(() -> {
                javax.swing.AbstractButton more = TestProgram.find(page, ui.utils.swing.button.HMoreButton.class, null);
                // The more button is clicked from the event queue so that this task returns before
                // the "Set Incremental Compile" dialog shows and TestProgram.dialog can wait for
                // it.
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
            // The run must hold exactly the path typed into the checkpoint field.
            assertEquals(dcp, TestProgram.tcl("get_property INCREMENTAL_CHECKPOINT [get_runs synth_1]"));

            // the engine's synthesis strategies are offered; the one chosen shows its options, which OK gives the run
            String chosen = TestProgram.onEdt(() -> {
                assertTrue(page.isShowing());
                StrategyTreeComboBox strategies = TestProgram.find(page, StrategyTreeComboBox.class, null);
                // Each offered strategy is looked up with get_strategys, and its FLOW property
                // must be "Synthesis".
                for (int i = 0; i < strategies.getItemCount(); i++) {
                    assertEquals("Synthesis", TclArgs.properties(TclArgs.get("get_strategys", strategies.getItemAt(i))).get("FLOW"));
                }
                AbstractButton apply = TestProgram.find(dlg, AbstractButton.class, "Apply");
                // Apply starts disabled because nothing has changed yet.
                assertFalse(apply.isEnabled());
                int own = strategies.getSelectedIndex();
                // Index 1 needs at least two strategies. The options panel must then show that
                // strategy's STEPS.* values, compared as maps.
                strategies.setSelectedIndex(1);
                assertTrue(apply.isEnabled(), "a changed strategy enables Apply");
                assertEquals(steps("get_strategys", strategies.getSelectedItem()), shown(TestProgram.find(page, ProgramOptionsPanelImpl.class, null).getProperties()));
                // the run's own strategy chosen again shows the run's options again
                strategies.setSelectedIndex(own);
                // Going back to the run's original index must show the run's own STEPS.* values
                // again.
                assertEquals(steps("get_runs", "synth_1"), shown(TestProgram.find(page, ProgramOptionsPanelImpl.class, null).getProperties()));
                // A second strategy and a report strategy are chosen together so one OK sets both
                // on the run.
                strategies.setSelectedIndex(1);
                ((JComboBox<?>) TestProgram.find(page, HComboBox.class, null)).setSelectedItem("Timing Closure Reports");
                TestProgram.find(dlg, AbstractButton.class, "OK").doClick(0);
                // The chosen strategy's name is returned to be compared with the run's STRATEGY
                // after OK.
                return strategies.getSelectedItem().toString();
            });
            // The run's properties are read only after OK has returned on the event thread.
            Map<String, String> run = TestProgram.onEdt(() -> TclArgs.properties("[get_runs synth_1]"));
            assertEquals(List.of(chosen, "Timing Closure Reports"), List.of(run.get("STRATEGY"), run.get("REPORT_STRATEGY")));
            // After OK, the run's STEPS.* options must match the chosen strategy's, key by key.
            assertEquals(TestProgram.onEdt(() -> steps("get_strategys", chosen)), TestProgram.onEdt(() -> steps("get_runs", "synth_1")));

            // The same dialog object then shows the Implementation page, so the menu reuses the
            // open settings.
            TestProgram.click(window, "Flow", "Implementation Settings...");
            assertEquals("Settings - Project > Implementation", TestProgram.onEdt(dlg::getTitle));
        } finally {
            TestProgram.onEdt(() -> {
                VivadoSettingsCmdHandler.resetToolSettings();
                return null;
            });
        }
    }

    @Test
    void aRunPageRefreshedWithAnotherStrategyShowsAndGivesTheRunThatStrategysOptions() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        try {
            // clickForDialog waits until a dialog with this title shows.
            TestProgram.clickForDialog(window, "Settings - Project > Synthesis", "Flow", "Synthesis Settings...");
            SettingsDialog dlg = TestProgram.onEdt(SettingsDialog::getCurrentDialog);
            FilterableSettingsPanel page = dlg.getProjectPage("Synthesis");
            String chosen = TestProgram.onEdt(() -> {
                ProgramOptionsPanel options = TestProgram.find(page, ProgramOptionsPanel.class, null);
                StrategyTreeComboBox strategies = options.getStratTreeCB();
                // A strategy other than the selected one is picked: index 1 when index 0 is
                // selected, otherwise index 0, e.g. a selection of 2 picks 0.
                ExpStrategy other = strategies.getItemAt(strategies.getSelectedIndex() == 0 ? 1 : 0);
                // refresh is called directly with the project tab's plan-ahead tab, the page's run
                // and the new strategy, without going through the combo box.
                options.refresh(dlg.getProjectTab().getPlanAheadTab(), options.getRun(), other);
                // After the refresh the panel must show the new strategy's options, not the run's.
                assertEquals(steps("get_strategys", other), shown(options.getProperties()));
                TestProgram.find(dlg, AbstractButton.class, "OK").doClick(0);
                return other.getName();
            });
            // OK must give the run the strategy that the refresh set.
            assertEquals(chosen, TestProgram.tcl("get_property STRATEGY [get_runs synth_1]"));
            assertEquals(TestProgram.onEdt(() -> steps("get_strategys", chosen)), TestProgram.onEdt(() -> steps("get_runs", "synth_1")));
        } finally {
            TestProgram.onEdt(() -> {
                VivadoSettingsCmdHandler.resetToolSettings();
                return null;
            });
        }
    }

    @Test
    void aRunsOptionIsKeptOverClosingAndOpeningTheProject() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        // The project file path is built from the project's DIR, its name and ".xpr", so the same
        // project can be reopened.
        String file = TestProgram.tcl("get_property DIR [current_project]") + "/" + TestProgram.tcl("current_project") + ".xpr";
        // The option is set through Tcl, not the dialog, and the project is then closed and
        // reopened to check it is kept.
        TestProgram.tcl("set_property STEPS.SYNTH_DESIGN.ARGS.RETIMING true [get_runs synth_1]");
        TestProgram.tcl("close_project");
        TestProgram.tcl("open_project {" + file + "}");
        // The engine must keep the value before the dialog is involved at all.
        assertEquals("true", TestProgram.tcl("get_property STEPS.SYNTH_DESIGN.ARGS.RETIMING [get_runs synth_1]"));
        try {
            TestProgram.clickForDialog(window, "Settings - Project > Synthesis", "Flow", "Synthesis Settings...");
            FilterableSettingsPanel page = TestProgram.onEdt(SettingsDialog::getCurrentDialog).getProjectPage("Synthesis");
            // String.valueOf turns the property's value into "true" whether it is held as a
            // Boolean or as text.
            assertEquals("true", TestProgram.onEdt(() -> TestProgram.find(page, ProgramOptionsPanelImpl.class, null).getProperties().stream()
                .filter(p -> p.getName().equals("STEPS.SYNTH_DESIGN.ARGS.RETIMING")).map(p -> String.valueOf(p.getValue())).findFirst().get()));
        } finally {
            TestProgram.onEdt(() -> {
                VivadoSettingsCmdHandler.resetToolSettings();
                return null;
            });
        }
    }

    @Test
    void clustersPageKeepsTheEditedClusterOnOk() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        SettingsDialog dlg = open(window);
        try {
            // a cluster made while the settings are open shows on its page
            TestProgram.tcl("create_cluster_configuration lsf_1 -submit_cmd bsub -kill_cmd bkill -type lsf");
            FilterableSettingsPanel page = dlg.getPageFromPageTitle("Remote Hosts > " + SettingsRemoteHostsClusterPage.TITLE);
            TestProgram.onEdt(() -> {
                dlg.setActivePage(page);
                javax.swing.JLabel label = labels(page).stream().filter(l -> String.valueOf(l.getText()).startsWith("Submit Command")).findFirst().get();
                javax.swing.JTextField submit = (javax.swing.JTextField) label.getLabelFor();
                // The field gets "bsub -q lon" and then a typed 'g', which makes the "bsub -q
                // long" asserted below. The key event is the edit the next check expects to have
                // enabled Apply.
                submit.setText("bsub -q lon");
                submit.dispatchEvent(new java.awt.event.KeyEvent(submit, java.awt.event.KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0,
                    java.awt.event.KeyEvent.VK_UNDEFINED, 'g'));
                assertTrue(TestProgram.find(dlg, AbstractButton.class, "Apply").isEnabled(), "an edit enables Apply");
                // OK is clicked from the event queue, and the test then waits for the dialog to
                // close before reading the cluster.
                javax.swing.SwingUtilities.invokeLater(() -> TestProgram.find(dlg, AbstractButton.class, "OK").doClick(0));
                return null;
            });
            TestProgram.waitFor("the settings closed", () -> !dlg.isShowing());
            assertEquals("bsub -q long", TestProgram.tcl("get_property SUBMIT_CMD [get_cluster_configurations lsf_1]"));
            // A field the test did not touch must still hold an empty value.
            assertEquals("", TestProgram.tcl("get_property JOB_ID_TCL [get_cluster_configurations lsf_1]"), "a field left as it was");
        } finally {
            TestProgram.tcl("delete_cluster_configurations lsf_1");
            TestProgram.onEdt(() -> {
                dlg.dispose();
                VivadoSettingsCmdHandler.resetToolSettings();
                return null;
            });
        }
    }

    @Test
    void clustersPageShowsEachClustersTypeAndApplyKeepsIt() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.tcl("create_cluster_configuration lsf_1 -submit_cmd bsub -kill_cmd bkill -type lsf");
        // The second cluster's type is given in upper case, to check how the page shows it.
        TestProgram.tcl("create_cluster_configuration sge_1 -submit_cmd qsub -kill_cmd qdel -type SGE");
        SettingsDialog dlg = open(window);
        try {
            FilterableSettingsPanel page = dlg.getPageFromPageTitle("Remote Hosts > " + SettingsRemoteHostsClusterPage.TITLE);
            // the type typed in upper case shows as the page lists it, in place of the type of the cluster shown before
            Object type = TestProgram.onEdt(() -> {
                dlg.setActivePage(page);
                // lsf_1 is selected before sge_1 so that the Type field must change from the first
                // cluster's type.
                TestProgram.find(page, javax.swing.JComboBox.class, null).setSelectedItem("lsf_1");
                TestProgram.find(page, javax.swing.JComboBox.class, null).setSelectedItem("sge_1");
                javax.swing.JLabel label = labels(page).stream().filter(l -> String.valueOf(l.getText()).startsWith("Type")).findFirst().get();
                return ((javax.swing.JComboBox<?>) label.getLabelFor()).getSelectedItem();
            });
            // The page shows "sge" in lower case although the cluster was created with "SGE".
            assertEquals("sge", type);
            TestProgram.onEdt(() -> {
                TestProgram.find(dlg, AbstractButton.class, "Apply").doClick(0);
                return null;
            });
            // An empty task on the event thread runs after the work queued by Apply, so the
            // property is read only after that work is done.
            TestProgram.onEdt(() -> null);
            // Apply must leave the engine's "SGE" as it is and not write the page's lower-case
            // form.
            assertEquals("SGE", TestProgram.tcl("get_property TYPE [get_cluster_configurations sge_1]"));
        } finally {
            TestProgram.tcl("delete_cluster_configurations lsf_1 sge_1");
            TestProgram.onEdt(() -> {
                dlg.dispose();
                VivadoSettingsCmdHandler.resetToolSettings();
                return null;
            });
        }
    }

    /**
     * Walks the component tree depth first and collects every JLabel in component order. A label's
     * own children are not searched.
     */
    private static List<javax.swing.JLabel> labels(java.awt.Container container) {
        List<javax.swing.JLabel> labels = new java.util.ArrayList<>();
        for (java.awt.Component comp : container.getComponents()) {
            if (comp instanceof javax.swing.JLabel) {
                labels.add((javax.swing.JLabel) comp);
            } else if (comp instanceof java.awt.Container) {
                labels.addAll(labels((java.awt.Container) comp));
            }
        }
        return labels;
    }

    /** @return the STEPS.* options of the engine object with their values */
    private static Map<String, Object> steps(String getter, Object object) {
        // A TreeMap keeps the names sorted. Removing keys from its key set drops every entry whose
        // name does not start with "STEPS.".
        Map<String, Object> steps = new TreeMap<>(TclArgs.properties(TclArgs.get(getter, object)));
        steps.keySet().removeIf(name -> !name.startsWith("STEPS."));
        return steps;
    }

    /** The options that a run page shows, by name. */
    private static Map<String, Object> shown(List<HProperty> options) {
        // Collectors.toMap throws if two options share a name or if an option's value is null.
        return options.stream().collect(Collectors.toMap(p -> p.getName(), p -> p.getValue()));
    }

    /**
     * Opens the settings through Tools > Settings..., takes the dialog the class reports as
     * current, and checks that it is showing.
     */
    private static SettingsDialog open(MainWindow window) {
        TestProgram.click(window, "Tools", "Settings...");
        SettingsDialog dlg = TestProgram.onEdt(SettingsDialog::getCurrentDialog);
        assertTrue(TestProgram.onEdt(dlg::isShowing));
        return dlg;
    }
}

/*
 * Starts the program once in the pdm mode, with its preferences kept in a temporary folder, then
 * drives the File, Edit and Tools menus and the report's buttons through TestProgram. Each test
 * makes its own project by name in that folder, and closeProject runs after every test so the next
 * one starts without a report. Cells are read back by section uid through the tree table views.
 * Most checks first wait for the engine's answer, because an edit or command shows up in the
 * tables only later.
 */
package ui.pdm.cmd.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ui.MainWindow;
import ui.TestProgram;
import ui.frmwork.UserPreferences;
import ui.generic.chart.HGenericChartPanel;
import ui.pdm.executive.PdmExecutive;
import ui.pdm.frmwork.PdmUserPreference;
import ui.pdm.setting.dialog.PdmSettingsDialog;
import ui.pdm.setting.page.PdmSettingsGeneralPage;
import ui.pdm.util.PdmUtils;
import ui.pdm.view.treetable.PdmGenericTreeTableView;
import ui.utils.HSystem;
import ui.utils.swing.table.generic.HGenericTreeTablePanel;

/**
 * The power design manager mode, started as with -mode pdm: its menu commands make, edit, save and open a power
 * design (sections 1 Logic and 2 Block RAM, whose rows are edited, and 3 Summary) and open its settings.
 */
class PdmCommandLoaderTest {
    /**
     * Section uids as the views report them; they pick the Logic table and the Summary table.
     */
    private static final int LOGIC = 1;
    private static final int SUMMARY = 3;
    /**
     * Both are set once in startInPdmMode and shared by every test and helper.
     */
    private static MainWindow ms_window;
    private static Path ms_dir;

    @BeforeAll
    static void startInPdmMode() throws Exception {
        // Project files and preferences both go under this folder, so tests never touch the user's
        // own files.
        ms_dir = Files.createTempDirectory("pdm");
        // the mode's preferences, in a folder of their own
        System.setProperty("ui.prefs.dir", ms_dir.resolve("prefs").toString());
        // The mode is parsed before the main window is asked for, since every test expects the pdm
        // menus.
        HSystem.parseStartOptions(new String[] {"-mode", "pdm"});
        ms_window = TestProgram.mainWindow();
    }

    @AfterEach
    void closeProject() {
        // An empty engine path means no project is open, which happens after a failed open or
        // after a test that closed its project itself.
        if (!PdmExecutive.sharedInstance().getEngineProjectPath().isEmpty()) {
            JDialog confirm = TestProgram.clickForDialog(ms_window, "Close Project", "File", "Close");
            TestProgram.onEdt(() -> {
                TestProgram.find(confirm, AbstractButton.class, "Yes").doClick(0);
                return null;
            });
            // The report tab going away is the sign that the close has finished, so the next test
            // can make a new project.
            TestProgram.waitFor("the report closed", () -> PdmUtils.getReportTab() == null);
        }
    }

    @Test
    void toolsSettingsOpensThePdmSettingsAndTheDesignFlowIsNotShown() {
        // Exactly one Tools item starts with "Settings", and it is this mode's entry.
        assertEquals(Collections.singletonList("Settings..."),
            TestProgram.texts(ms_window, "Tools").stream().filter(t -> t.startsWith("Settings")).toList());
        assertNull(TestProgram.menu(ms_window, "Flow"));
        JDialog dialog = TestProgram.clickForDialog(ms_window, "Settings - " + PdmSettingsGeneralPage.TITLE, "Tools", "Settings...");
        assertTrue(dialog instanceof PdmSettingsDialog);
        TestProgram.onEdt(() -> {
            // The dialog's only spinner is found by type alone, with no label.
            TestProgram.find(dialog, JSpinner.class, null).setValue(4);
            TestProgram.find(dialog, AbstractButton.class, "OK").doClick(0);
            return null;
        });
        // The default of 0 makes a missing preference fail the check instead of matching 4.
        assertEquals(4, UserPreferences.sharedInstance().getPreference(
            PdmUserPreference.MAX_NUMBER_OF_RECENT_PROJECTS_COUNT_PREFERENCE_PROPERTY, 0));
    }

    @Test
    void newProjectOnTheChosenDeviceTotalsItsEditedRows() throws Exception {
        newProject("power", "High-end");
        // the device's static power: 0.05 W and 4 mW a thousand logic cells (h200, speed grade -1)
        assertEquals(0.85f, cell(SUMMARY, 0, 1));
        // Before any row is edited, the total in summary row 3 equals the static power in row 0.
        assertEquals(0.85f, cell(SUMMARY, 3, 1));
        setRow(0, "core", 100f, 10000, 50f);
        // 100 MHz x 10000 cells x 50 % x 8 uW
        assertEquals(4f, cell(LOGIC, 0, 4));
        // Summary row 1 takes the logic total, so it matches the single edited row's 4 W.
        assertEquals(4f, cell(SUMMARY, 1, 1));
        // The total grows by the logic power: 0.85 + 4 = 4.85.
        assertEquals(4.85f, cell(SUMMARY, 3, 1));
    }

    @Test
    void rowsAreDuplicatedInsertedDeletedAndTheEditsUndoneAndRedone() throws Exception {
        newProject("rows", "Cost-optimized");
        setRow(0, "core", 100f, 10000, 50f);
        editCommand("Duplicate", 0);
        waitForRows(2);
        assertEquals("core", cell(LOGIC, 1, 0));
        // Two copies of the 4 W row give 8 W of logic power.
        assertEquals(8f, cell(SUMMARY, 1, 1));
        editCommand("Insert", 1);
        waitForRows(3);
        // The inserted row at index 1 is empty, and the two core rows move to 0 and 2.
        assertEquals("", cell(LOGIC, 1, 0));
        // Deleting rows 0 and 2 leaves only the empty row, so the logic power drops to 0.
        editCommand("Delete", 0, 2);
        waitForRows(1);
        assertEquals(0f, cell(SUMMARY, 1, 1));
        editCommand("Undo");
        waitForRows(3);
        // Undo brings back both deleted rows together and with them the 8 W.
        assertEquals(8f, cell(SUMMARY, 1, 1));
        editCommand("Redo");
        // Redo deletes both rows again, leaving the single empty row.
        waitForRows(1);
    }

    @Test
    void rowsAreCopiedPastedFilledDownAndCleared() throws Exception {
        newProject("values", "Cost-optimized");
        setRow(0, "core", 100f, 10000, 50f);
        // Insert on row 0 leaves core in row 1, as the copy and the 8 W check after the paste
        // expect.
        editCommand("Insert", 0);
        waitForRows(2);
        // Copy returns at once; only the paste changes a value, so only the paste is waited for.
        editCommand("Copy", 1);
        editCommand("Paste", 0);
        waitForLogicPower(8f);
        assertEquals("core", cell(LOGIC, 0, 0));
        // Clearing row 1 empties its name and its values, so only row 0's 4 W remains.
        editCommand("Clear", 1);
        waitForLogicPower(4f);
        assertEquals("", cell(LOGIC, 1, 0));
        // Fill Down copies row 0 into row 1, bringing back 8 W and row 1's 100 MHz.
        editCommand("Fill Down", 0, 1);
        waitForLogicPower(8f);
        assertEquals(100f, cell(LOGIC, 1, 1));
    }

    @Test
    void savedProjectIsOpenedAgainWithItsEdits() throws Exception {
        String path = newProject("saved", "Mid-range");
        setRow(0, "dsp", 250f, 4000, 20f);
        TestProgram.click(ms_window, "File", "Save");
        // Save writes in the background, so the test waits until the file with the .pdm extension
        // exists.
        TestProgram.waitFor("the file", () -> new File(path).isFile());
        closeProject();
        // The project is closed first, so the values read afterwards come only from the file.
        answerFileChooser(TestProgram.clickForDialog(ms_window, "Open Project", "File", "Open..."), path);
        TestProgram.waitFor("the report", () -> value(LOGIC, 0, 0) != null);
        assertEquals("dsp", cell(LOGIC, 0, 0));
        assertEquals(250f, cell(LOGIC, 0, 1));
        // 1.6 W is what 250 MHz × 4000 cells × 20 % × 8 uW gives.
        assertEquals(1.6f, cell(LOGIC, 0, 4));
        assertEquals(path, PdmExecutive.sharedInstance().getEngineProjectPath());
    }

    @Test
    void openingAMissingOrBadFileShowsTheEnginesError() throws Exception {
        String missing = ms_dir.resolve("missing.pdm").toString();
        answerFileChooser(TestProgram.clickForDialog(ms_window, "Open Project", "File", "Open..."), missing);
        // The engine's error text is shown as it is, in a dialog titled like the command.
        assertEquals("The project file " + missing + " does not exist.", message("Open Project"));
        Path bad = Files.writeString(ms_dir.resolve("bad.pdm"), "device=none\n");
        answerFileChooser(TestProgram.clickForDialog(ms_window, "Open Project", "File", "Open..."), bad.toString());
        assertEquals(bad + " is not a power design file.", message("Open Project"));
        assertNull(PdmUtils.getReportTab());
    }

    @Test
    void saveAsRefusesAnEmptyName() throws Exception {
        newProject("named", "Cost-optimized");
        JDialog dialog = TestProgram.clickForDialog(ms_window, "Save Project As", "File", "Save As...");
        TestProgram.onEdt(() -> {
            // The name field is the dialog's only text field.
            TestProgram.find(dialog, JTextField.class, null).setText("");
            return null;
        });
        // doClick is queued instead of run through onEdt, because the refusal shows a modal
        // message that would block the click until the dialog closes; message() then finds and
        // closes it.
        SwingUtilities.invokeLater(() -> TestProgram.find(dialog, AbstractButton.class, "OK").doClick(0));
        assertEquals("Enter a project name.", message("Save Project As"));
        // After the refusal the Save As dialog stays open, so the test disposes of it itself.
        assertTrue(TestProgram.onEdt(dialog::isShowing));
        TestProgram.onEdt(() -> {
            dialog.dispose();
            return null;
        });
        // An empty name would have produced a file named just ".pdm" in the folder.
        assertFalse(new File(ms_dir.toFile(), ".pdm").exists());
    }

    @Test
    void dashboardAddsTheChartsOfTheSections() throws Exception {
        newProject("dashboard", "Cost-optimized");
        addChart();
        // Each click adds the chart of the next section that has none, first Logic and then Block
        // RAM.
        TestProgram.waitFor("the chart", () -> chart(PdmUtils.getReportTab(), "Logic Power by Row"));
        addChart();
        TestProgram.waitFor("the second chart", () -> chart(PdmUtils.getReportTab(), "Block RAM Power by Row"));
        addChart();
        // With both section charts shown, a third click gets a message instead of a chart.
        assertEquals("The dashboard shows every chart already.", message("Add Chart"));
    }

    // ------------------------------------------------------------ helpers

    /** File > New...: the file, then the device of the family (on its first device, package and speed grade). */
    private static String newProject(String name, String family) {
        // The chooser gets the name without an extension; the engine adds ".pdm", which the return
        // value accounts for.
        String path = ms_dir.resolve(name).toString();
        answerFileChooser(TestProgram.clickForDialog(ms_window, "New Project", "File", "New..."), path);
        JDialog device = TestProgram.dialog("New Project: Device");
        TestProgram.onEdt(() -> {
            TestProgram.find(device, JComboBox.class, null).setSelectedItem(family);
            TestProgram.find(device, AbstractButton.class, "OK").doClick(0);
            return null;
        });
        TestProgram.waitFor("the report", () -> value(SUMMARY, 3, 1) != null);
        // The returned path names the file that File > Save writes.
        return path + ".pdm";
    }

    private static void answerFileChooser(JDialog dialog, String path) {
        TestProgram.onEdt(() -> {
            JFileChooser chooser = TestProgram.find(dialog, JFileChooser.class, null);
            chooser.setSelectedFile(new File(path));
            // approveSelection closes the chooser as its Open or Save button would.
            chooser.approveSelection();
            return null;
        });
    }

    /** Types the values into the cells of the Logic table's row, one by one as the user would. */
    private static void setRow(int row, Object... values) {
        for (int col = 0; col < values.length; col++) {
            int c = col;
            TestProgram.onEdt(() -> {
                // Columns are filled left to right from column 0, so the values must follow the
                // table's column order.
                table(LOGIC).getTable().setValueAt(values[c], row, c);
                return null;
            });
            // the engine answers with the cell, which then leaves the table's edited cells
            TestProgram.waitFor("the engine's answer", () -> table(LOGIC).getCellValueOverrideHashMap().isEmpty());
        }
    }

    /** Selects the rows of the Logic table, which has the focus, and clicks the Edit menu's item. */
    private static void editCommand(String item, int... rows) {
        TestProgram.onEdt(() -> {
            JTable table = table(LOGIC).getTable();
            // The selection is cleared first so only the given rows are selected; with no rows, as
            // for Undo and Redo, nothing is selected.
            table.clearSelection();
            for (int row : rows) {
                table.addRowSelectionInterval(row, row);
            }
            // The focus event tells the Edit menu which table its commands act on.
            table.dispatchEvent(new FocusEvent(table, FocusEvent.FOCUS_GAINED));
            return null;
        });
        TestProgram.click(ms_window, "Edit", item);
    }

    private static void waitForRows(int count) {
        TestProgram.waitFor(count + " rows", () -> table(LOGIC).getTable().getRowCount() == count);
    }

    private static void waitForLogicPower(float watts) {
        // Float.valueOf(watts).equals compares the value exactly and is false, not an error, while
        // the cell is still null.
        TestProgram.waitFor(watts + " W", () -> Float.valueOf(watts).equals(value(SUMMARY, 1, 1)));
    }

    /** @return the panel of the section's table, or null while the section isn't shown */
    private static HGenericTreeTablePanel table(int section) {
        for (PdmGenericTreeTableView view : PdmUtils.getTreeTableViews()) {
            // A section has at most one view here; the first panel of the first match is used.
            if (view.getSectionUid() == section) {
                return view.getFirstTreeTablePanel();
            }
        }
        return null;
    }

    /** @return the value shown in the section's table, or null where there is none */
    private static Object cell(int section, int row, int col) {
        return TestProgram.onEdt(() -> value(section, row, col));
    }

    private static Object value(int section, int row, int col) {
        HGenericTreeTablePanel table = table(section);
        // Returning null when the table is missing or the row is past its end lets waitFor poll
        // before the report or the row exists.
        return table == null || row >= table.getTable().getRowCount() ? null : table.getTable().getValueAt(row, col);
    }

    private static void addChart() {
        TestProgram.onEdt(() -> {
            TestProgram.find(PdmUtils.getReportTab(), AbstractButton.class, "Add Chart").doClick(0);
            return null;
        });
    }

    /** @return true when the container (the report, at first) shows a chart of the title */
    private static boolean chart(Container container, String title) {
        for (Component c : container.getComponents()) {
            // Since && binds tighter than ||, a component matches when it is a chart panel named
            // with the title; otherwise any container is searched depth first.
            if (c instanceof HGenericChartPanel && title.equals(c.getName()) || c instanceof Container && chart((Container) c, title)) {
                return true;
            }
        }
        return false;
    }

    /** @return the message of the shown message dialog with the title, which is then closed */
    private static String message(String title) {
        AtomicReference<String> text = new AtomicReference<>();
        TestProgram.waitFor("message " + title, () -> {
            for (Window w : Window.getWindows()) {
                // Only a showing JDialog with that exact title is searched for a JOptionPane; any
                // other window gives null.
                JOptionPane pane = w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle())
                    ? TestProgram.find((JDialog) w, JOptionPane.class, null) : null;
                // The null check keeps the first message found, even if more dialogs with the same
                // title are showing.
                if (pane != null && text.get() == null) {
                    text.set(String.valueOf(pane.getMessage()));
                    // The dialog is disposed once its text is read, so the next message with the
                    // same title is a new one.
                    w.dispose();
                }
            }
            return text.get() != null;
        });
        return text.get();
    }
}

/*
 * Runs menu commands that act on the current runs or on objects chosen with the engine's
 * select_objects, and checks each through an echoed command, an engine property or a view that
 * appears. Order 1 tests stay on the project's tab, and the order 2 test opens a design and an RTL
 * netlist. Each test calls TestProgram.project() first, and the active helper waits for a tab of
 * the wanted class before returning it. Engine commands go through the tcl helper, which returns
 * the engine's text result.
 */
package ui.views.cmdhandler;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTable;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import ui.MainWindow;
import ui.TestProgram;
import ui.views.ProjectTab;

/**
 * The commands on the current runs and on the objects the engine's select_objects selects (those the views' click
 * tests don't reach): each, chosen from its menu, runs on the engine. The project's tab first, then the opened
 * netlist's (reached by Goto Netlist Design).
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SelectionHandlersTest {

    @Test
    @Order(1)
    void sourceAndRunCommandsActOnTheSelection() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        // Waits until the active tab is a ProjectTab; its properties view and workspace are used
        // below.
        ProjectTab tab = active(window, ProjectTab.class);
        // The run's STATUS is set to complete first, so that Reset Synthesis Run has a finished
        // run to reset and STATUS can be seen returning to Not started.
        tcl("set_property STATUS {synth_design Complete!} [get_runs synth_1]");
        TestProgram.clickOkAndWaitFor(window, "Reset Runs", () -> tcl("get_property STATUS [get_runs synth_1]").equals("Not started"),
            "Flow", "Reset Synthesis Run");

        String sub = java.nio.file.Files.createTempFile("sub", ".v").toString();
        tcl("import_files " + sub);
        // Selecting the imported file is what Properties... shows; the check is that the first row
        // of the properties table reads FILESET.
        tcl("select_objects [get_files " + sub + "]");
        TestProgram.click(window, "Edit", "Properties...");
        JTable properties = TestProgram.onEdt(() -> TestProgram.find(tab.getPropertiesView(), JTable.class, null));
        TestProgram.waitFor("the file's properties", () -> properties.getRowCount() > 0 && "FILESET".equals(properties.getValueAt(0, 0)));

        TestProgram.click(window, "Tools", "IP Catalog");
        // The command counts as done once the workspace has a CORE_VIEW.
        TestProgram.waitFor("the IP catalog", () -> tab.getWorkspace().findView(ui.views.PAViews.CORE_VIEW) != null);

        java.io.File bd = java.nio.file.Files.createTempFile("sys", ".bd").toFile();
        tcl("add_files " + bd);
        tcl("select_objects [get_files " + bd + "]");
        // The echo must start with make_wrapper for the selected .bd file and go on to -top.
        TestProgram.clickOkAndWaitFor(window, "Create HDL Wrapper", "make_wrapper -files [get_files " + bd + "] -top",
            "Tools", "Create HDL Wrapper...");

        // Sets the sources fileset's TOP before Run Linter and records the echo count so only
        // later echoes count.
        tcl("set_property TOP sub [get_filesets sources_1]");
        int before = TestProgram.echoed();
        TestProgram.click(window, "Flow", "Run Linter");
        TestProgram.waitForEcho(before, "synth_design -lint");
    }

    @Test
    @Order(1)
    void selectObjectsSetsTheSelectionTheHandlersRead() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        String top = java.nio.file.Files.createTempFile("selected", ".v").toString();
        tcl("add_files " + top);
        tcl("select_objects [get_files " + top + "]");
        // With a file selected, Move to Sim Set is in the Tools menu and enabled.
        assertTrue(TestProgram.onEdt(TestProgram.item(window, "Tools", "Move to Sim Set")::isEnabled));
        tcl("unselect_objects");
        // After unselect_objects the item is not just disabled but gone from the Tools menu.
        assertFalse(TestProgram.texts(window, "Tools").contains("Move to Sim Set"));
    }

    @Test
    @Order(1)
    void editConstraintSetsReplacesTheFilesOfTheSet() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        String old = java.nio.file.Files.createTempFile("old", ".xdc").toString();
        String added = java.nio.file.Files.createTempFile("new", ".xdc").toString();
        // The old constraints file goes into constrs_1, and the dialog then removes row 0 and adds
        // the new file.
        tcl("add_files -fileset constrs_1 " + old);
        JDialog dialog = TestProgram.clickForDialog(window, "Edit Constraints Sets", "Tools", "Edit Constraint Sets");
        TestProgram.onEdt(() -> {
            ui.dlg.design.constraints.ConstraintsChooserPanel panel = TestProgram.find(dialog, ui.dlg.design.constraints.ConstraintsChooserPanel.class, null);
            // Row 0 is selected before Remove is pressed, because Remove acts on the selected row.
            panel.getTable().setRowSelectionInterval(0, 0);
            TestProgram.find(panel, AbstractButton.class, "Remove").doClick(0);
            // as chosen by Add Files...
            panel.addFiles(List.of(added));
            TestProgram.find(dialog, AbstractButton.class, "OK").doClick(0);
            return null;
        });
        // Waits until the added file belongs to constrs_1; the old file must then be gone from the
        // project, so get_files returns nothing.
        TestProgram.waitFor("the set's new file", () -> tcl("get_property FILESET [get_files " + added + "]").equals("constrs_1"));
        assertTrue(tcl("get_files " + old).isEmpty());
    }

    @Test
    @Order(2)
    void netlistCommandsActOnTheSelection() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        tcl("link_design -name sel_1");
        // An RTL netlist is opened next to the linked design sel_1, and then Goto Netlist Design
        // must make sel_1 the active tab's design.
        tcl("synth_design -rtl -name rtl_sel");
        TestProgram.click(window, "Flow", "Goto Netlist Design");
        TestProgram.waitFor("the netlist design", () -> "sel_1".equals(window.getPlanAheadTab().getActiveProjectTab().getDesign().getName()));
        // The commands build a cell with pin I0, connect net n1 to that pin, then select the pin,
        // in this order, because each uses what the one before it made.
        for (String c : new String[] {"create_cell u1", "create_pin u1/I0", "create_net n1", "connect_net -net n1 -objects u1/I0", "select_objects [get_pins u1/I0]"}) {
            tcl(c);
        }
        TestProgram.click(window, "Flow", "Disconnect Net");
        // An empty NET property shows the pin is off n1.
        TestProgram.waitFor("the pin off n1", () -> tcl("get_property NET [get_pins u1/I0]").isEmpty());
    }

    /**
     * Returns the engine's text result, so callers can compare it or test it for empty.
     */
    private static String tcl(String command) {
        return TestProgram.tcl(command);
    }

    /** @return the active tab, of this class, once the command that opened it has shown it */
    private static <T extends ProjectTab> T active(MainWindow window, Class<T> cls) {
        // Polls first, so the cast on the event thread below only runs once the active tab is an
        // instance of cls.
        TestProgram.waitFor("a " + cls.getSimpleName(), () -> cls.isInstance(window.getPlanAheadTab().getActiveProjectTab()));
        return TestProgram.onEdt(() -> cls.cast(window.getPlanAheadTab().getActiveProjectTab()));
    }
}

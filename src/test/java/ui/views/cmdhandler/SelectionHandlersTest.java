package ui.views.cmdhandler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import ui.MainWindow;
import ui.TestProgram;
import ui.cmd.CommandsProcessor;
import ui.data.Selectable;
import ui.data.common.HostEngine;
import ui.views.ProjectTab;
import ui.views.systembuilder.SystemTab;

/**
 * The commands on the selected objects: each, chosen from its menu on a selection, runs its Tcl command on the engine.
 * The project's tab first, then the opened netlist's (reached by Goto Netlist Design) and the block design's, each active in turn.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SelectionHandlersTest {

    @Test
    @Order(1)
    void sourceAndRunCommandsActOnTheSelection() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        ProjectTab tab = active(window, ProjectTab.class);
        tcl("create_run impl_1 -flow {Vivado Implementation} -parent_run synth_1");
        tcl("set_property STATUS {route_design Complete!} [get_runs impl_1]");
        TestProgram.clickOkAndWaitFor(window, "Reset Runs", "reset_runs impl_1", "Flow", "Reset Run");
        tcl("set_property STATUS {synth_design Complete!} [get_runs synth_1]");
        TestProgram.clickOkAndWaitFor(window, "Reset Runs", "reset_runs synth_1", "Flow", "Reset Synthesis Run");

        String top = java.nio.file.Files.createTempFile("top", ".v").toString();
        tcl("add_files " + top);
        select(tab, new ui.data.design.SrcFile(handle("file", top)));
        clickAndWaitFor(window, "move_files -fileset sim_1 [list " + top + "]", "Tools", "Move to Sim Set");

        String sub = java.nio.file.Files.createTempFile("sub", ".v").toString();
        tcl("import_files " + sub);
        select(tab, new ui.data.design.SrcFile(handle("file", sub)));
        clickAndWaitFor(window, "import_files -force [list " + sub + "]", "Tools", "Reimport Sources");
        clickAndWaitFor(window, "report_property " + sub, "Edit", "Properties...");

        TestProgram.click(window, "Tools", "IP Catalog");
        TestProgram.waitFor("the IP catalog", () -> tab.getWorkspace().findView(ui.views.PAViews.CORE_VIEW) != null);

        java.io.File bd = java.nio.file.Files.createTempFile("sys", ".bd").toFile();
        tcl("add_files " + bd);
        select(tab, new ui.data.design.SrcFile(handle("file", bd.getPath())));
        TestProgram.clickOkAndWaitFor(window, "Create HDL Wrapper", "make_wrapper -files [get_files " + bd + "] -top",
            "Tools", "Create HDL Wrapper...");

        tcl("set_property TOP sub [get_filesets sources_1]");
        clickAndWaitFor(window, "synth_design -lint", "Flow", "Run Linter");
    }

    @Test
    @Order(1)
    void selectObjectsSetsTheSelectionTheHandlersRead() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        String top = java.nio.file.Files.createTempFile("selected", ".v").toString();
        tcl("add_files " + top);
        tcl("select_objects [get_files " + top + "]");
        assertTrue(TestProgram.onEdt(TestProgram.item(window, "Tools", "Move to Sim Set")::isEnabled));
        tcl("unselect_objects");
        assertFalse(TestProgram.texts(window, "Tools").contains("Move to Sim Set"));
    }

    @Test
    @Order(1)
    void editConstraintSetsReplacesTheFilesOfTheSet() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        String old = java.nio.file.Files.createTempFile("old", ".xdc").toString();
        String added = java.nio.file.Files.createTempFile("new", ".xdc").toString();
        tcl("add_files -fileset constrs_1 " + old);
        JDialog dialog = TestProgram.clickForDialog(window, "Edit Constraints Sets", "Tools", "Edit Constraint Sets");
        int before = HostEngine.getLog().size();
        TestProgram.onEdt(() -> {
            ui.dlg.design.constraints.ConstraintsChooserPanel panel = TestProgram.find(dialog, ui.dlg.design.constraints.ConstraintsChooserPanel.class, null);
            panel.getTable().setRowSelectionInterval(0, 0);
            TestProgram.find(panel, AbstractButton.class, "Remove").doClick(0);
            // as chosen by Add Files...
            panel.addFiles(List.of(added));
            TestProgram.find(dialog, AbstractButton.class, "OK").doClick(0);
            return null;
        });
        waitFor(before, "add_files -fileset constrs_1 [list " + added + "]");
        assertTrue(HostEngine.getLog().contains("remove_files -fileset constrs_1 [list " + old + "]"));
    }

    @Test
    @Order(2)
    void netlistCommandsActOnTheSelection() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        tcl("link_design -name sel_1");
        tcl("synth_design -rtl -name rtl_sel");
        TestProgram.click(window, "Flow", "Goto Netlist Design");
        TestProgram.waitFor("the netlist design", () -> "sel_1".equals(window.getPlanAheadTab().getActiveProjectTab().getDesign().getName()));
        for (String c : new String[] {"create_cell u1", "create_pin u1/I0", "create_net n1", "create_package_pin W5", "create_io_standard LVCMOS33"}) {
            tcl(c);
        }
        ProjectTab tab = active(window, ui.views.FloorplanTab.class);
        select(tab, new ui.data.ahier.AHInstTerm(handle("pin", "u1/I0")));
        int before = HostEngine.getLog().size();
        TestProgram.clickAndAnswer(window, "Connect Nets", "n1", "Flow", "Connect Net...");
        waitFor(before, "connect_net -hierarchical -net n1 -objects [list u1/I0]");

        select(tab, new ui.data.ahier.AHInstTerm(handle("pin", "u1/I0")));
        clickAndWaitFor(window, "disconnect_net -objects [list u1/I0]", "Flow", "Disconnect Net");

        select(tab, new ui.data.netlist.Net(handle("net", "n1")));
        before = HostEngine.getLog().size();
        JDialog punch = TestProgram.clickForDialog(window, "Connect Net to Output Port", "Flow", "ECO Punch Net to Top Port");
        TestProgram.onEdt(() -> {
            List<JComboBox<?>> combos = combos(punch);
            ((JComboBox<?>) combos.get(0)).getEditor().setItem("W5");
            ((JComboBox<?>) combos.get(1)).getEditor().setItem("LVCMOS33");
            TestProgram.find(punch, AbstractButton.class, "OK").doClick(0);
            return null;
        });
        waitFor(before, "create_port");

        select(tab, new ui.data.netlist.Net(handle("net", "n1")));
        clickAndWaitFor(window, "set_property MARK_DEBUG true [get_nets [list n1]]", "Tools", "Mark Debug");

        select(tab, new ui.data.device.pkge.PackagePin(handle("package_pin", "W5")));
        clickAndWaitFor(window, "set_property PROHIBIT true [get_package_pins [list W5]]", "Tools", "Set Prohibit");
    }

    @Test
    @Order(3)
    void blockDesignCommandsActOnTheSelection() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        tcl("create_bd_design bd_sel");
        for (String c : new String[] {"create_bd_net n_clk", "create_bd_port clk -net n_clk", "create_bd_cell c_blk", "create_bd_cell h_blk"}) {
            tcl(c);
        }
        SystemTab tab = active(window, SystemTab.class);
        select(tab, new ui.data.systembuilder.RSBBasePort(handle("bd_port", "clk")));
        clickAndWaitFor(window, "disconnect_bd_net [get_bd_nets n_clk] [get_bd_pins [list clk]]", "Tools", "Disconnect RSB Pin");

        select(tab, new ui.data.systembuilder.RSBBlock(handle("bd_cell", "c_blk")));
        TestProgram.click(window, "Tools", "Rotate RSB Block");
        assertEquals(90, (int) TestProgram.onEdt(() -> tab.getWorkspace().getSystemBuilderViews().get(0).getRotation("c_blk")));
        TestProgram.click(window, "Tools", "Rotate RSB Block Left");
        assertEquals(0, (int) TestProgram.onEdt(() -> tab.getWorkspace().getSystemBuilderViews().get(0).getRotation("c_blk")));

        select(tab, new ui.data.systembuilder.RSBHierarchicalBlock(handle("bd_cell", "h_blk")));
        TestProgram.click(window, "Tools", "Open RSB Hierarchy Block");
        assertTrue(TestProgram.onEdt(() -> tab.getWorkspace().getSystemBuilderViews().stream()
            .anyMatch(v -> "h_blk".equals(v.getBlock().getName()))));
    }

    private static void tcl(String command) {
        TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execDontEchoTclCommand(command));
    }

    private static long handle(String type, String name) {
        return HostEngine.handleOf(HostEngine.find(type, name));
    }

    /** @return the active tab, of this class, once the command that opened it has shown it */
    private static <T extends ProjectTab> T active(MainWindow window, Class<T> cls) {
        TestProgram.waitFor("a " + cls.getSimpleName(), () -> cls.isInstance(window.getPlanAheadTab().getActiveProjectTab()));
        return TestProgram.onEdt(() -> cls.cast(window.getPlanAheadTab().getActiveProjectTab()));
    }

    private static void select(ProjectTab tab, Selectable... objects) {
        TestProgram.onEdt(() -> {
            tab.getSelectionMgr().replace(Arrays.asList(objects).iterator(), null);
            return null;
        });
    }

    private static void clickAndWaitFor(MainWindow window, String command, String... path) {
        int before = HostEngine.getLog().size();
        TestProgram.click(window, path);
        waitFor(before, command);
    }

    private static void waitFor(int before, String command) {
        TestProgram.waitFor(command, () -> {
            List<String> log = HostEngine.getLog();
            return log.subList(before, log.size()).stream().anyMatch(c -> c.trim().startsWith(command));
        });
    }

    private static List<JComboBox<?>> combos(java.awt.Container container) {
        List<JComboBox<?>> out = new java.util.ArrayList<>();
        for (java.awt.Component c : container.getComponents()) {
            if (c instanceof JComboBox) {
                out.add((JComboBox<?>) c);
            } else if (c instanceof java.awt.Container) {
                out.addAll(combos((java.awt.Container) c));
            }
        }
        return out;
    }
}

/*
 * Opens one IP packager lazily and shares it among all tests. packager creates an IP from an empty
 * component.xml, adds its .xci, selects that source file and runs Edit in IP Packager. It then
 * polls every main window for one whose project tab shows a component view. Tests drive the
 * packager's simulator table and Auto Infer Interface and check the Tcl that each action echoes,
 * counting only echo after each test's starting index. Tests that change the header sort order or
 * the tree selection put it back at their end.
 */
package ui.views.packager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import ui.MainWindow;
import ui.PlanAhead;
import ui.TestProgram;
import ui.cmd.CommandsProcessor;

/**
 * Edit in IP Packager opens the IP's own project on the packager, whose simulator table edits the core's simulators
 * and whose Tools > Auto Infer Interface infers the core's interfaces.
 */
class IpPackagerViewTest {

    /**
     * Set by packager once the packager's window is found; the Auto Infer Interface tests click
     * that window's menus, not the first window's.
     */
    private static MainWindow ms_packagerWindow;
    private static IpPackagerView ms_view;

    /** @return the packager view that Edit in IP Packager opens on a core, opened the first time */
    private static synchronized IpPackagerView packager() throws Exception {
        // Later calls return the stored view, so the IP is created and the packager opened once
        // per run. synchronized keeps two callers from both doing it.
        if (ms_view != null) {
            return ms_view;
        }
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        java.nio.file.Path xml = java.nio.file.Files.createTempDirectory("ip").resolve("component.xml");
        // A minimal component file holding just an empty root element, which COMPONENT_XML points
        // to.
        java.nio.file.Files.writeString(xml, "<component/>");
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        java.io.File xci = xml.resolveSibling("my_ip.xci").toFile();
        // Backslashes become forward slashes because Tcl treats a backslash as an escape. The
        // three return codes are or-ed and the result ignored.
        TestProgram.onEdt(() -> proc.execDontEchoTclCommand("create_ip -name my_ip -vlnv v:ip:my_ip:1.0")
            | proc.execDontEchoTclCommand("set_property COMPONENT_XML " + xml.toString().replace('\\', '/') + " [get_ips my_ip]")
            | proc.execDontEchoTclCommand("add_files " + xci.getPath().replace('\\', '/')));
        // the IP's source file is selected
        TestProgram.onEdt(() -> {
            // The .xci source is selected before Edit in IP Packager is clicked.
            window.getActiveProjectTab().getSelectionMgr().add(
                window.getActiveProjectTab().getProject().getFileMgr().findSrcFile(xci), window);
            return null;
        });
        javax.swing.JDialog dialog = TestProgram.clickForDialog(window, "Edit in IP Packager", "Tools", "Edit in IP Packager");
        TestProgram.onEdt(() -> {
            TestProgram.find(dialog, AbstractButton.class, "OK").doClick(0);
            return null;
        });
        TestProgram.waitFor("the packager", () -> {
            for (MainWindow w : PlanAhead.sharedInstance().getAllMainWindows()) {
                // The last window with a component view wins, and the poll stops as soon as one is
                // found.
                if (w.getActiveProjectTab() != null && w.getActiveProjectTab().getWorkspace().getCurrentComponentView() != null) {
                    ms_packagerWindow = w;
                    ms_view = w.getActiveProjectTab().getWorkspace().getCurrentComponentView();
                }
            }
            return ms_view != null;
        });
        return ms_view;
    }

    @Test
    void editInIpPackagerShowsTheCoresSimulators() throws Exception {
        List<IpPackagerView> views = List.of(packager());
        int before = TestProgram.echoed();
        String removed = TestProgram.onEdt(() -> {
            JTable table = TestProgram.find(views.get(0), JTable.class, null);
            // Row 0's name is read before removal so the remaining rows can be checked not to
            // contain it.
            String first = String.valueOf(table.getValueAt(0, 0));
            table.setRowSelectionInterval(0, 0);
            for (AbstractButton button : buttons(views.get(0))) {
                // The Remove button is found by a tooltip containing >Remove<. String.valueOf
                // turns a missing tooltip into "null", so no null check is needed.
                if (String.valueOf(button.getToolTipText()).contains(">Remove<")) {
                    button.doClick(0);
                }
            }
            return first;
        });
        TestProgram.waitForEcho(before, "set_property UNSUPPORTED_SIMULATORS");
        List<String> rows = TestProgram.onEdt(() -> {
            JTable table = TestProgram.find(views.get(0), JTable.class, null);
            List<String> all = new ArrayList<>();
            for (int r = 0; r < table.getRowCount(); r++) {
                all.add(String.valueOf(table.getValueAt(r, 0)));
            }
            return all;
        });
        // The table must still have rows after the removal, so it needs at least two simulators to
        // start.
        assertTrue(!rows.isEmpty() && !rows.contains(removed), removed + " in " + rows);
    }

    @Test
    void removingASimulatorOfTheSortedTableRemovesTheSelectedOne() throws Exception {
        IpPackagerView view = packager();
        JTable table = TestProgram.onEdt(() -> TestProgram.find(view, JTable.class, null));
        // a click on the header sorts the names up: the first row shown is not the model's first
        ui.Clicks.click(table.getTableHeader(), new java.awt.Point(5, 5), false);
        int before = TestProgram.echoed();
        String removed = TestProgram.onEdt(() -> {
            // getValueAt takes a view row, so row 0 is the first sorted name; the removal must
            // drop that name, not the model's row 0.
            String first = String.valueOf(table.getValueAt(0, 0));
            table.setRowSelectionInterval(0, 0);
            for (AbstractButton button : buttons(view)) {
                if (String.valueOf(button.getToolTipText()).contains(">Remove<")) {
                    button.doClick(0);
                }
            }
            return first;
        });
        TestProgram.waitForEcho(before, "set_property UNSUPPORTED_SIMULATORS");
        List<String> rows = TestProgram.onEdt(() -> {
            List<String> all = new ArrayList<>();
            for (int r = 0; r < table.getRowCount(); r++) {
                all.add(String.valueOf(table.getValueAt(r, 0)));
            }
            return all;
        });
        assertTrue(!rows.isEmpty() && !rows.contains(removed), removed + " in " + rows);
        // two more clicks: sorted down, then in the model's order again
        ui.Clicks.click(table.getTableHeader(), new java.awt.Point(5, 5), false);
        ui.Clicks.click(table.getTableHeader(), new java.awt.Point(5, 5), false);
    }

    @Test
    void autoInferInterfaceInfersTheCoresInterfaces() throws Exception {
        packager();
        int before = TestProgram.echoed();
        // The chooser dialog is found by its title.
        javax.swing.JDialog dialog = TestProgram.clickForDialog(ms_packagerWindow, "Auto Infer Interface Chooser", "Tools", "Auto Infer Interface");
        TestProgram.onEdt(() -> {
            // Selects row 1 of the definition tree table. The definition named in the echo checked
            // below is the one that selection must infer.
            TestProgram.find(dialog, ui.dlg.packager.widgets.InterfaceDefinitionTreeTable.class, null).getTreeTable().setRowSelectionInterval(1, 1);
            TestProgram.find(dialog, AbstractButton.class, "OK").doClick(0);
            return null;
        });
        TestProgram.waitForEcho(before, "ipx::infer_bus_interfaces {std:bus:memory_mapped:1.0} [ipx::current_core]");
        // The query must return exactly memory_mapped, the name of the inferred bus interface.
        assertEquals("memory_mapped", TestProgram.tcl("ipx::get_bus_interfaces memory_mapped -of_objects [ipx::current_core]"));
    }

    @Test
    void autoInferInterfaceInfersThePortMapsOfTheBusInterfaceClickedInThePackager() throws Exception {
        IpPackagerView view = packager();
        // With the s_axi interface selected in the packager's tree, Auto Infer Interface infers
        // its port maps; no dialog is expected.
        TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execDontEchoTclCommand("create_bus_interface s_axi"));
        ui.Clicks.clickRow(TestProgram.onEdt(() -> TestProgram.find(view, javax.swing.JTree.class, null)), "s_axi", false);
        int before = TestProgram.echoed();
        TestProgram.click(ms_packagerWindow, "Tools", "Auto Infer Interface");
        TestProgram.waitForEcho(before, "ipx::infer_port_maps [ipx::get_bus_interfaces {s_axi} -of_objects [ipx::current_core]]");
        // Unselect All clears the s_axi selection so that a later Auto Infer Interface click in
        // the shared packager gets the chooser again.
        TestProgram.click(ms_packagerWindow, "Edit", "Unselect All");
    }

    /**
     * Recurses depth-first and collects buttons in component order. Every AbstractButton is also a
     * Container, so each button is added and then its children are searched too.
     */
    private static List<AbstractButton> buttons(java.awt.Container container) {
        List<AbstractButton> out = new ArrayList<>();
        for (java.awt.Component comp : container.getComponents()) {
            if (comp instanceof AbstractButton) {
                out.add((AbstractButton) comp);
            }
            if (comp instanceof java.awt.Container) {
                out.addAll(buttons((java.awt.Container) comp));
            }
        }
        return out;
    }
}

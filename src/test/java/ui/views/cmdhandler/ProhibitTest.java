/*
 * Checks Set Prohibit and Clear Prohibit on package pins, each test on its own linked design. The
 * first test picks pin W5 with a click in the Package Pins view and reads the engine's PROHIBIT
 * property after each menu command. The second selects objects through Tcl: for a net, a cell and
 * a port the command must be missing from the Tools menu, and for two selected pins it must
 * prohibit both.
 */
package ui.views.cmdhandler;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import ui.Clicks;
import ui.MainWindow;
import ui.TestProgram;
import ui.views.FloorplanTab;
import ui.views.PAViews;

/**
 * Tools > Set Prohibit on the package pin clicked in the opened design's Package Pins view keeps it from placement;
 * Clear Prohibit frees it again. Both are for sites alone (package pins, I/O banks, device sites).
 */
class ProhibitTest {

    @Test
    void setAndClearProhibitOnTheClickedPackagePin() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        // Linking a design opens its FloorplanTab, which has the Package Pins view.
        TestProgram.tcl("link_design -name pins_1");
        TestProgram.waitFor("the design's tab", () -> window.getPlanAheadTab().getActiveProjectTab() instanceof FloorplanTab);
        TestProgram.click(window, "Window", "Package Pins");
        // The view's table is looked up on the event thread, and then the row for pin W5 is
        // clicked to select it.
        Clicks.clickRow(TestProgram.onEdt(() -> TestProgram.find(window.getPlanAheadTab().getActiveProjectTab().getView(PAViews.PACKAGE_PINS), JTable.class, null)), "W5");
        TestProgram.click(window, "Tools", "Set Prohibit");
        // PROHIBIT reads true only after Set Prohibit has acted on the clicked pin.
        TestProgram.waitFor("the prohibited pin", () -> TestProgram.tcl("get_property PROHIBIT [get_package_pins W5]").equals("true"));
        TestProgram.click(window, "Tools", "Clear Prohibit");
        // The same pin reads false once Clear Prohibit has run, so both commands act on the one
        // selection.
        TestProgram.waitFor("the freed pin", () -> TestProgram.tcl("get_property PROHIBIT [get_package_pins W5]").equals("false"));
    }

    @Test
    void setProhibitIsForPackagePinsSelectedByTclAndNotForANetCellOrPort() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        // The semicolons let one tcl call link the design and then make a net, a cell and a port
        // to select one by one.
        TestProgram.tcl("link_design -name pins_2; create_net n_pp; create_cell u_pp; create_port p_pp");
        TestProgram.waitFor("the design's tab", () -> window.getPlanAheadTab().getActiveProjectTab() instanceof FloorplanTab);
        for (String objects : List.of("get_nets n_pp", "get_cells u_pp", "get_ports p_pp")) {
            TestProgram.tcl("select_objects [" + objects + "]");
            // The Tools menu texts must not contain Set Prohibit at all, not even as a disabled
            // item; the query is passed as the failure message.
            assertFalse(TestProgram.texts(window, "Tools").contains("Set Prohibit"), objects);
        }
        // Both pins are selected together, and the command must set PROHIBIT on each of them.
        TestProgram.tcl("select_objects [get_package_pins {W5 W6}]");
        TestProgram.click(window, "Tools", "Set Prohibit");
        TestProgram.waitFor("the prohibited pins", () -> TestProgram.tcl("get_property PROHIBIT [get_package_pins W5]").equals("true")
            && TestProgram.tcl("get_property PROHIBIT [get_package_pins W6]").equals("true"));
    }
}

package ui.views.cmdhandler;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import ui.Clicks;
import ui.MainWindow;
import ui.TestProgram;
import ui.views.FloorplanTab;
import ui.views.PAViews;

/**
 * Tools > Set Prohibit on the package pin clicked in the opened design's Package Pins view keeps it from placement;
 * Clear Prohibit frees it again.
 */
class ProhibitTest {

    @Test
    void setAndClearProhibitOnTheClickedPackagePin() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        TestProgram.tcl("link_design -name pins_1");
        TestProgram.waitFor("the design's tab", () -> window.getPlanAheadTab().getActiveProjectTab() instanceof FloorplanTab);
        TestProgram.click(window, "Window", "Package Pins");
        Clicks.clickRow(TestProgram.onEdt(() -> TestProgram.find(window.getPlanAheadTab().getActiveProjectTab().getView(PAViews.PACKAGE_PINS), JTable.class, null)), "W5");
        TestProgram.click(window, "Tools", "Set Prohibit");
        TestProgram.waitFor("the prohibited pin", () -> TestProgram.tcl("get_property PROHIBIT [get_package_pins W5]").equals("true"));
        TestProgram.click(window, "Tools", "Clear Prohibit");
        TestProgram.waitFor("the freed pin", () -> TestProgram.tcl("get_property PROHIBIT [get_package_pins W5]").equals("false"));
    }
}

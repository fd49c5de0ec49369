package ui.views.cmdhandler;

import org.junit.jupiter.api.Test;

import ui.MainWindow;
import ui.TestProgram;
import ui.cmd.CommandsProcessor;
import ui.data.device.pkge.PackagePin;
import ui.views.FloorplanTab;

/** Tools > Clear Prohibit on the package pin selected in the opened design frees it for placement again. */
class ProhibitTest {

    @Test
    void clearProhibitFreesTheSelectedPackagePin() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        TestProgram.onEdt(() -> tcl("link_design -name pins_1") + tcl("create_package_pin W5") + tcl("set_property PROHIBIT true [get_package_pins W5]"));
        TestProgram.waitFor("the design's tab", () -> window.getPlanAheadTab().getActiveProjectTab() instanceof FloorplanTab);
        TestProgram.onEdt(() -> {
            FloorplanTab tab = (FloorplanTab) window.getPlanAheadTab().getActiveProjectTab();
            for (PackagePin pin : tab.getFloorplan().getDevicePackage().getPackagePins()) {
                if ("W5".equals(pin.getName())) {
                    tab.getSelectionMgr().replace(pin, null);
                }
            }
            return null;
        });
        TestProgram.click(window, "Tools", "Clear Prohibit");
        TestProgram.waitFor("the freed pin", () -> tcl("get_property PROHIBIT [get_package_pins W5]").equals("false"));
    }

    /** @return the result of the Tcl command */
    private static String tcl(String command) {
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        proc.execDontEchoTclCommand(command);
        return proc.getResult();
    }
}

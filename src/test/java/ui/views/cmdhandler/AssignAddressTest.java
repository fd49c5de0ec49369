/*
 * Runs Unassign Address on a block design with one address segment and checks that the segment's
 * offset is gone. Three Tcl commands build the design, a network and a 64K segment at offset 0x0.
 * Once the SystemTab is active, the Tools menu item is clicked and the test polls the engine until
 * OFFSET reads empty.
 */
package ui.views.cmdhandler;

import org.junit.jupiter.api.Test;

import ui.MainWindow;
import ui.TestProgram;
import ui.cmd.CommandsProcessor;
import ui.views.systembuilder.SystemTab;

/** Tools > Unassign Address in the block design's tab takes the addresses of its segments away. */
class AssignAddressTest {

    @Test
    void unassignAddressRunsOnTheActiveBlockDesign() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        // Both uses of + evaluate every operand, so all three commands run in one event-thread
        // call in this order: the design, the network in it, then the segment on that network.
        TestProgram.onEdt(() -> proc.execTclCommand("create_bd_design bd_un") + proc.execTclCommand("create_bd_addr_network net_0 -bd_design bd_un")
            + proc.execTclCommand("create_bd_addr_seg seg_a -network net_0 -offset 0x0 -range 64K"));
        // The Tools menu item is clicked only after the block design's SystemTab is the active
        // project tab.
        TestProgram.waitFor("the block design's tab", () -> window.getPlanAheadTab().getActiveProjectTab() instanceof SystemTab);
        TestProgram.click(window, "Tools", "Unassign Address");
        // An empty OFFSET property is taken as the sign that the segment no longer has an address.
        TestProgram.waitFor("the segment's offset taken away", () -> TestProgram.tcl("get_property OFFSET [get_bd_addr_segs seg_a]").isEmpty());
    }
}

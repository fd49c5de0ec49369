package ui.views.cmdhandler.eco;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ui.MainWindow;
import ui.TestProgram;
import ui.cmd.CommandsProcessor;

/** The ECO commands of the Flow menu, on an opened design: each dialog's OK runs its Tcl command on the engine. */
class ECOHandlersTest {

    @BeforeAll
    static void openDesign() throws Exception {
        TestProgram.project();
        TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execDontEchoTclCommand("link_design -name eco_1"));
    }

    @AfterAll
    static void closeDesign() {
        TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execDontEchoTclCommand("close_design"));
    }

    @Test
    void placeRouteBitstreamAndFinalizeRunTheirCommands() {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.clickOkAndWaitFor(window, "Place Design", "place_design", "Flow", "ECO Place Design");
        TestProgram.clickOkAndWaitFor(window, "Route Design", "route_design", "Flow", "ECO Route");
        TestProgram.clickOkAndWaitFor(window, "Generate Bitstream", "write_bitstream -force", "Flow", "ECO Write Bitstream");
        TestProgram.clickOkAndWaitFor(window, "Finalize ECO", "route_design -nets [get_nets -hierarchical -filter {ROUTE_STATUS != ROUTED}]",
            "Flow", "ECO Finalize");
    }
}

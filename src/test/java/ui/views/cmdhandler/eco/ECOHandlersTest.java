/*
 * Runs each ECO dialog and File > Export Constraints... on design eco_1, which is opened once
 * before the tests and closed after them. Most tests open a dialog from its menu, fill its fields
 * on the event thread, press OK and then check the echoed command or the engine's properties. The
 * advanced flow test sets ADVANCED_FLOW on the project's part and resets it in finally, so the
 * other tests see the part unchanged. Objects a test creates stay in the shared design, so names
 * are kept distinct across tests.
 */
package ui.views.cmdhandler.eco;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ui.MainWindow;
import ui.TestProgram;
import ui.cmd.CommandsProcessor;
import ui.views.eco.IOStdChooser;
import ui.views.eco.LocChooser;

/**
 * The ECO commands of the Flow menu and File > Export Constraints..., on an opened design: each dialog's OK runs its Tcl command on the engine;
 * the exported file holds the design's constraints.
 */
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
    void optPlaceRouteBitstreamAndFinalizeRunTheirCommands() {
        MainWindow window = TestProgram.mainWindow();
        // Each call names the dialog title, the command the echo must contain, then the menu path.
        TestProgram.clickOkAndWaitFor(window, "Opt Design", "opt_design", "Flow", "ECO Opt Design");
        TestProgram.clickOkAndWaitFor(window, "Place Design", "place_design", "Flow", "ECO Place Design");
        TestProgram.clickOkAndWaitFor(window, "Route Design", "route_design", "Flow", "ECO Route");
        TestProgram.clickOkAndWaitFor(window, "Generate Bitstream", "write_bitstream -force", "Flow", "ECO Write Bitstream");
        // Finalize must route only nets whose ROUTE_STATUS is not ROUTED.
        TestProgram.clickOkAndWaitFor(window, "Finalize ECO", "route_design -nets [get_nets -hierarchical -filter {ROUTE_STATUS != ROUTED}]",
            "Flow", "ECO Finalize");
    }

    @Test
    void exportConstraintsWritesTheChosenXdcFile() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        // The file is named inside a fresh temp directory and not created, so its content can only
        // come from write_xdc.
        String file = java.nio.file.Files.createTempDirectory("xdc").resolve("top.xdc").toString();
        // A port with a pin, an I/O standard and a clock gives three constraints the exported file
        // must hold.
        TestProgram.tcl("create_port xdc_clk -direction IN");
        TestProgram.tcl("set_property PACKAGE_PIN W7 [get_ports xdc_clk]");
        TestProgram.tcl("set_property IOSTANDARD LVCMOS33 [get_ports xdc_clk]");
        TestProgram.tcl("create_clock -period 10 [get_ports xdc_clk]");
        int before = TestProgram.echoed();
        JDialog dialog = TestProgram.clickForDialog(window, "Export Constraints", "File", "Export Constraints...");
        TestProgram.onEdt(() -> {
            // The dialog's first JTextField takes the output path.
            TestProgram.find(dialog, JTextField.class, null).setText(file);
            TestProgram.find(dialog, AbstractButton.class, "OK").doClick(0);
            return null;
        });
        TestProgram.waitForEcho(before, "write_xdc -force " + file);
        // the file holds the typed pin, I/O standard and clock
        String xdc = java.nio.file.Files.readString(java.nio.file.Paths.get(file));
        // Each line must end with a newline; the clock line must also carry -name xdc_clk, which
        // the create_clock command above did not give.
        assertTrue(xdc.contains("set_property PACKAGE_PIN W7 [get_ports xdc_clk]\n") && xdc.contains("set_property IOSTANDARD LVCMOS33 [get_ports xdc_clk]\n")
            && xdc.contains("create_clock -period 10 -name xdc_clk [get_ports xdc_clk]\n"), xdc);
    }

    @Test
    void advancedFlowPlacesWithTheDialogsOptions() {
        MainWindow window = TestProgram.mainWindow();
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        // The part of the project is wrapped as a get_parts query, and ADVANCED_FLOW is set on it
        // and reset in finally.
        String part = "[get_parts " + TestProgram.onEdt(() -> window.getProject().getPart().getName()) + "]";
        TestProgram.onEdt(() -> proc.execDontEchoTclCommand("set_property ADVANCED_FLOW 1 " + part));
        try {
            int before = TestProgram.echoed();
            JDialog place = TestProgram.clickForDialog(window, "Place Design", "Flow", "ECO Place Design");
            TestProgram.onEdt(() -> {
                // One click on Timing-driven must turn the option into -no_timing_driven in the
                // echoed place_design.
                TestProgram.find(place, AbstractButton.class, "Timing-driven").doClick(0);
                TestProgram.find(place, AbstractButton.class, "OK").doClick(0);
                return null;
            });
            TestProgram.waitForEcho(before, "place_design -no_timing_driven");
        } finally {
            TestProgram.onEdt(() -> proc.execDontEchoTclCommand("reset_property ADVANCED_FLOW " + part));
        }
    }

    @Test
    void selectedNetIsPunchedToAnOutputPortOnThePin() {
        MainWindow window = TestProgram.mainWindow();
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        // the part's package has its pins and I/O standards; W6 is taken
        TestProgram.onEdt(() -> proc.execDontEchoTclCommand("create_net eco_net") + proc.execDontEchoTclCommand("create_port used -package_pin W6"));
        TestProgram.onEdt(() -> proc.execDontEchoTclCommand("select_objects [get_nets eco_net]"));
        JDialog dialog = TestProgram.clickForDialog(window, "Connect Net to Output Port", "Flow", "ECO Punch Net to Top Port");
        TestProgram.onEdt(() -> {
            // the locations offered are the free pins
            JComboBox<?> locations = TestProgram.find(TestProgram.find(dialog, LocChooser.class, null), JComboBox.class, null);
            java.util.List<Object> offered = new java.util.ArrayList<>();
            for (int i = 0; i < locations.getItemCount(); i++) offered.add(locations.getItemAt(i));
            // W5 must be offered, and W6, already used by port used, must not be.
            assertTrue(offered.contains("W5") && !offered.contains("W6"), offered.toString());
            locations.setSelectedItem("W5");
            TestProgram.find(TestProgram.find(dialog, IOStdChooser.class, null), JComboBox.class, null).setSelectedItem("LVCMOS33");
            TestProgram.find(dialog, AbstractButton.class, "OK").doClick(0);
            return null;
        });
        // The new port takes the net's name, eco_net; the test waits for its I/O standard, then
        // checks its pin is W5.
        TestProgram.waitFor("I/O standard of the port", () -> TestProgram.tcl("get_property IOSTANDARD [get_ports eco_net]").equals("LVCMOS33"));
        assertEquals("W5", TestProgram.tcl("get_property PACKAGE_PIN [get_ports eco_net]"));
    }

    @Test
    void connectNetMakesTheGroundNetInTheParentCellChosen() {
        MainWindow window = TestProgram.mainWindow();
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        // Cell u1 with pin A is made and the pin selected, and the Connect Nets dialog then acts
        // on it.
        TestProgram.onEdt(() -> proc.execDontEchoTclCommand("create_cell u1") | proc.execDontEchoTclCommand("create_pin u1/A"));
        TestProgram.onEdt(() -> proc.execDontEchoTclCommand("select_objects [get_pins u1/A]"));
        javax.swing.JDialog dialog = TestProgram.clickForDialog(window, "Connect Nets", "Flow", "Connect Net...");
        TestProgram.onEdt(() -> {
            TestProgram.find(dialog, javax.swing.JComboBox.class, null).setSelectedItem("Ground (GND)");
            // the parent cell is chosen in the netlist hierarchy chooser
            TestProgram.find(TestProgram.find(dialog, ui.views.eco.NetlistHierarchyChooser.class, null),
                javax.swing.JTextField.class, null).setText("u1");
            TestProgram.find(dialog, javax.swing.AbstractButton.class, "OK").doClick(0);
            return null;
        });
        // The ground net is made inside u1, so the pin's NET reads u1/<const0>.
        TestProgram.waitFor("the ground net in u1", () -> TestProgram.tcl("get_property NET [get_pins u1/A]").equals("u1/<const0>"));
    }
}

/*
 * Drives menu commands that need a partial reconfiguration project, on one project shared by all
 * tests and set up once in dfxProject. Tests run by their @Order values: the wizard makes config_1
 * at order 1. Two order-3 tests act on the project's tab: one on a composite model with a stub
 * file, one on the implementation run. At order 4 a linked design dfx_1 takes the design tab's
 * report and device image commands, and it is closed again. Setup Tcl goes through the private tcl
 * helper without echo, while the menu commands are checked through their echoes or engine
 * properties.
 */
package ui.views.cmdhandler;

import javax.swing.AbstractButton;
import javax.swing.JDialog;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import ui.MainWindow;
import ui.TestProgram;
import ui.cmd.CommandsProcessor;

/**
 * The commands that show or run only on a project state the plain test design lacks: a partial reconfiguration
 * project on a part that supports it, its reconfigurable modules, a composite source with generated files, its device image.
 * The project's tab first, then an opened design's.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ConditionalHandlersTest {
    /**
     * The main window is shared by every test and set once in dfxProject.
     */
    private static MainWindow ms_window;

    /**
     * Runs once before any test: it fixes the part, then turns on PR_FLOW on the current project.
     */
    @BeforeAll
    static void dfxProject() throws Exception {
        ms_window = TestProgram.mainWindow();
        TestProgram.project();
        tcl("set_property PART xcvc1902vsva2197-2 [current_project]");
        tcl("set_property PR_FLOW 1 [current_project]");
    }

    @Test
    @Order(1)
    void partialReconfigurationWizardMakesAConfiguration() {
        // The wizard's first prompt is answered with the configuration name config_1 before its
        // next page opens.
        TestProgram.clickAndAnswer(ms_window, "Partial Reconfiguration Wizard", "config_1", "Flow", "Partial Reconfiguration Wizard");
        // The wizard's next step is a second dialog with the same title, and it holds the modules
        // field.
        JDialog modules = TestProgram.dialog("Partial Reconfiguration Wizard");
        TestProgram.onEdt(() -> {
            // The first text field in that dialog takes a partition:module pair, here cell u_rp
            // with module rm_a.
            TestProgram.find(modules, javax.swing.JTextField.class, null).setText("u_rp:rm_a");
            TestProgram.find(modules, AbstractButton.class, "OK").doClick(0);
            return null;
        });
        // Polls until the engine reports exactly the module text typed in the dialog.
        TestProgram.waitFor("the configuration's modules",
            () -> TestProgram.tcl("get_property PARTITION_CELL_RMS [get_pr_configurations config_1]").equals("u_rp:rm_a"));
    }

    @Test
    @Order(3)
    void compositeSourceShowsItsInstantiationTemplate() throws Exception {
        // Two empty temp files are enough: the .slx acts as the composite model and the .v as a
        // file generated from it.
        String model = java.nio.file.Files.createTempFile("dsp", ".slx").toString();
        String stub = java.nio.file.Files.createTempFile("dsp_stub", ".v").toString();
        tcl("add_files " + model);
        tcl("add_files " + stub);
        // The stub is tied to the model through PARENT_COMPOSITE_FILE, and then the model is
        // selected, because the menu command acts on the selection.
        tcl("set_property PARENT_COMPOSITE_FILE " + model + " [get_files " + stub + "]");
        tcl("select_objects [get_files " + model + "]");
        // The echo count taken before the click makes waitForEcho look only at commands echoed
        // after it.
        int before = TestProgram.echoed();
        TestProgram.click(ms_window, "Tools", "View Instantiation Template");
        TestProgram.waitForEcho(before, "open_example_template -file [get_files " + model + "]");
    }

    @Test
    @Order(3)
    void projectWritesItsDeviceImageThroughTheImplementationRun() {
        TestProgram.click(ms_window, "Flow", "Write Device Image");
        // The menu command is counted as done once impl_1's CURRENT_STEP reads write_device_image.
        TestProgram.waitFor("the device image step", () -> TestProgram.tcl("get_property CURRENT_STEP [get_runs impl_1]").equals("write_device_image"));
    }

    @Test
    @Order(4)
    void dfxDesignReportsItsSummaryAndWritesADeviceImage() {
        // Opens design dfx_1 so that the design-only Reports and ECO entries are offered.
        tcl("link_design -name dfx_1");
        try {
            // Each call opens its dialog from the menu path given last, presses OK and waits for
            // the echoed command text.
            TestProgram.clickOkAndWaitFor(ms_window, "Report DFX Summary", "report_dfx_summary -name dfx_summary_1", "Reports", "Report DFX Summary");
            TestProgram.clickOkAndWaitFor(ms_window, "Generate Device Image", "write_device_image", "Flow", "ECO Write Device Image");
        } finally {
            // The design is closed in finally, so a failed click does not leave dfx_1 open.
            tcl("close_design");
        }
    }

    /**
     * Runs a setup command on the event thread through execDontEchoTclCommand instead of
     * execTclCommand.
     */
    private static void tcl(String command) {
        TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execDontEchoTclCommand(command));
    }
}

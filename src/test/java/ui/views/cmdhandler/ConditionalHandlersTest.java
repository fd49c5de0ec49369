package ui.views.cmdhandler;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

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
import ui.data.common.HostEngine;

/**
 * The commands that show or run only on a project state the plain test design lacks: a partial reconfiguration
 * project on a Versal part, its reconfigurable modules, a composite source with generated files, its device image.
 * The project's tab first, then an opened design's.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ConditionalHandlersTest {
    private static MainWindow ms_window;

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
        int before = HostEngine.getLog().size();
        TestProgram.clickAndAnswer(ms_window, "Partial Reconfiguration Wizard", "config_1", "Flow", "Partial Reconfiguration Wizard");
        JDialog modules = TestProgram.dialog("Partial Reconfiguration Wizard");
        TestProgram.onEdt(() -> {
            TestProgram.find(modules, javax.swing.JTextField.class, null).setText("u_rp:rm_a");
            TestProgram.find(modules, AbstractButton.class, "OK").doClick(0);
            return null;
        });
        waitFor(before, "set_property PARTITION_CELL_RMS u_rp:rm_a [get_pr_configurations config_1]");
        assertTrue(HostEngine.getLog().contains("create_pr_configuration -name config_1"));
    }

    @Test
    @Order(2)
    void selectedSourceMovesToTheReconfigurableModule() throws Exception {
        String file = java.nio.file.Files.createTempFile("rm", ".v").toString();
        tcl("add_files " + file);
        tcl("create_fileset -blockset rm_a");
        select(file);
        int before = HostEngine.getLog().size();
        JDialog dialog = TestProgram.clickForDialog(ms_window, "Move to Reconfigurable Module", "Tools", "Move Files to RM");
        TestProgram.onEdt(() -> {
            TestProgram.find(dialog, AbstractButton.class, "OK").doClick(0);
            return null;
        });
        waitFor(before, "move_files -fileset rm_a [list " + file + "]");
    }

    @Test
    @Order(3)
    void compositeSourceShowsItsInstantiationTemplate() throws Exception {
        String model = java.nio.file.Files.createTempFile("dsp", ".slx").toString();
        String stub = java.nio.file.Files.createTempFile("dsp_stub", ".v").toString();
        tcl("add_files " + model);
        tcl("add_files " + stub);
        tcl("set_property PARENT_COMPOSITE_FILE " + model + " [get_files " + stub + "]");
        select(model);
        int before = HostEngine.getLog().size();
        TestProgram.click(ms_window, "Tools", "View Instantiation Template");
        waitFor(before, "open_example_template -file [get_files " + model + "]");
    }

    @Test
    @Order(3)
    void projectWritesItsDeviceImageThroughTheImplementationRun() {
        int before = HostEngine.getLog().size();
        TestProgram.click(ms_window, "Flow", "Write Device Image");
        waitFor(before, "launch_runs impl_1 -to_step write_device_image");
    }

    @Test
    @Order(4)
    void dfxDesignReportsItsSummaryAndWritesADeviceImage() {
        tcl("link_design -name dfx_1");
        try {
            TestProgram.clickOkAndWaitFor(ms_window, "Report DFX Summary", "report_dfx_summary -name dfx_summary_1", "Reports", "Report DFX Summary");
            TestProgram.clickOkAndWaitFor(ms_window, "Generate Device Image", "write_device_image", "Flow", "ECO Write Device Image");
        } finally {
            tcl("close_design");
        }
    }

    private static void tcl(String command) {
        TestProgram.onEdt(() -> CommandsProcessor.sharedInstance().execDontEchoTclCommand(command));
    }

    /** Selects the source file in the project's tab, as a click in the sources view does. */
    private static void select(String path) {
        tcl("select_objects [get_files " + path + "]");
    }

    private static void waitFor(int before, String command) {
        TestProgram.waitFor(command, () -> {
            List<String> log = HostEngine.getLog();
            return log.subList(before, log.size()).stream().anyMatch(c -> c.trim().startsWith(command));
        });
    }
}

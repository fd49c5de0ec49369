package ui.cmd;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import ui.MainWindow;
import ui.TestProgram;

/**
 * Tools > Move to Sim Set on a project without a simulation set: the design commands make one that takes the
 * design sources and move the selected source into it.
 */
class DesignCommandsTest {

    @Test
    void moveToSimSetMakesTheSimulationSetTheProjectLacks() throws Exception {
        MainWindow window = TestProgram.mainWindow();
        TestProgram.project();
        Path source = Files.createTempFile("tb", ".v");
        TestProgram.onEdt(() -> tcl("delete_fileset sim_1") + tcl("add_files " + source) + tcl("select_objects [get_files " + source + "]"));
        assertEquals("", TestProgram.onEdt(() -> tcl("get_filesets -filter {FILESET_TYPE == SimulationSrcs}")));
        TestProgram.click(window, "Tools", "Move to Sim Set");
        TestProgram.waitFor("the new simulation set", () -> tcl("get_filesets -filter {FILESET_TYPE == SimulationSrcs}").equals("sim_1")
            && tcl("get_property SOURCE_SET [get_filesets sim_1]").equals("sources_1")
            && tcl("get_property FILESET [get_files " + source + "]").equals("sim_1"));
    }

    /** @return the result of the Tcl command */
    private static String tcl(String command) {
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        proc.execDontEchoTclCommand(command);
        return proc.getResult();
    }
}

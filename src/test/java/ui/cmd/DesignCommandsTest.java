package ui.cmd;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;

import ui.TestProgram;
import ui.project.Project;

/** Commands built by DesignCommands reach the engine stand-in, whose queries then answer from them. */
class DesignCommandsTest {

    @Test
    void createdSimSetAndAddedSourcesAreFoundByLaterQueries() throws Exception {
        Project project = TestProgram.project();
        CommandsProcessor proc = CommandsProcessor.sharedInstance();

        assertEquals(0, DesignCommands.createSimSet(project, "sim_extra"));
        proc.execDontEchoTclCommand("get_filesets -filter {FILESET_TYPE == SimulationSrcs}");
        assertEquals("sim_1 sim_extra", proc.getResult());

        File spaced = new File("/tmp/some dir/top.v");
        File plain = new File("/tmp/other.v");
        assertEquals(0, DesignCommands.addDesignSources(project, List.of(spaced, plain)));
        proc.execDontEchoTclCommand("get_files -filter {FILESET == sources_1}");
        assertEquals("{/tmp/some dir/top.v} /tmp/other.v", proc.getResult());
    }
}

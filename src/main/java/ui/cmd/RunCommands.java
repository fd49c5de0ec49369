package ui.cmd;

import ui.data.design.FileSet;
import ui.data.experiment.run.ExpRun;
import ui.project.Project;

/**
 * Tcl commands on runs and simulations, run through the commands processor.
 */
public class RunCommands
{
    private RunCommands()
    {
    }

    /** Launches the simulator on a simulation set; mode is behavioral/post-synthesis/post-implementation, type functional/timing. */
    public static int launchSimulator(Project project, FileSet simSet, String mode, String type, boolean relaunch)
    {
        StringBuilder cmd = new StringBuilder("launch_simulation");
        if (simSet != null) cmd.append(" -simset ").append(TclArgs.quote(simSet.getName()));
        if (mode != null && !mode.isEmpty()) cmd.append(" -mode ").append(mode);
        if (type != null && !type.isEmpty()) cmd.append(" -type ").append(type);
        if (relaunch) cmd.append(" -relaunch");
        return CommandsProcessor.sharedInstance().execTclCommand(cmd.toString());
    }

    /** Sets (or, with an empty file, clears) the incremental checkpoint of a run. */
    public static int setIncrementalDcp(ExpRun run, String file)
    {
        String cmd = "set_property INCREMENTAL_CHECKPOINT " + TclArgs.quote(file == null ? "" : file) + " [get_runs " + TclArgs.quote(run.getName()) + "]";
        return CommandsProcessor.sharedInstance().execTclCommand(cmd);
    }
}

package ui.sdc;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.Floorplan;
import ui.project.Project;

/**
 * Tcl commands of the design analysis reports, run through the commands processor.
 */
public class SdcCommands
{
    private SdcCommands()
    {
    }

    /** Makes the design of the floorplan the engine's current design. */
    public static int setCurrentDesign(Floorplan floorplan)
    {
        if (floorplan == null || floorplan.getDesign() == null) return 0;
        return CommandsProcessor.sharedInstance().execDontEchoTclCommand("current_design " + TclArgs.quote(floorplan.getDesign().getName()));
    }

    /** Runs a report command built by a dialog; returns the Tcl return code. */
    public static int executeCommand(String tclCommand)
    {
        return CommandsProcessor.sharedInstance().execTclCommand(tclCommand);
    }

    /** report_utilization into a named result (and a file, appended to where asked). */
    public static int reportUtilization(Project project, Floorplan floorplan, String name, String file, boolean append, int hierMinPrimitiveCount)
    {
        setCurrentDesign(floorplan);
        StringBuilder cmd = new StringBuilder("report_utilization -name ").append(TclArgs.quote(name));
        if (file != null && !file.isEmpty())
        {
            cmd.append(" -file ").append(TclArgs.quote(file));
            if (append) cmd.append(" -append");
        }
        cmd.append(" -hierarchical_min_primitive_count ").append(hierMinPrimitiveCount);
        return CommandsProcessor.sharedInstance().execTclCommand(cmd.toString());
    }
}

package ui.cmd.floorplan;

import java.io.File;

import ui.cmd.CommandsProcessor;
import ui.cmd.ProjectCommands;
import ui.cmd.TclArgs;
import ui.project.Design;
import ui.project.Project;

/**
 * Floorplan-wide commands of the design views, run through the commands processor.
 */
public class FloorplanSwigCommands
{
    private FloorplanSwigCommands()
    {
    }

    /**
     * Writes the design's constraints to an XDC file: only fixed placement where fixedOnly, and
     * the physical constraints only where physicalOnly. Returns the Tcl return code.
     */
    public static int exportXDC(Project project, Design design, File file, boolean fixedOnly, boolean physicalOnly)
    {
        if (project != null) ProjectCommands.setCurrentProject(project);
        if (design != null) CommandsProcessor.sharedInstance().execDontEchoTclCommand("current_design " + TclArgs.quote(design.getName()));
        return TclArgs.exec("write_xdc -force" + (fixedOnly ? "" : " -no_fixed_only")
            + (physicalOnly ? " -exclude_timing" : "") + " " + TclArgs.quote(file.getAbsolutePath()));
    }
}

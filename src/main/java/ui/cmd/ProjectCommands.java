package ui.cmd;

import ui.project.Project;

/**
 * Tcl commands on projects, run through the commands processor.
 */
public class ProjectCommands
{
    private ProjectCommands()
    {
    }

    /** Makes the project the engine's current one; returns the Tcl return code. */
    public static int setCurrentProject(Project project)
    {
        return CommandsProcessor.sharedInstance().execDontEchoTclCommand("current_project " + TclArgs.quote(project.getName()));
    }

    /** Closes the project, after saving it unless the changes are to be dropped. */
    public static int closeProject(Project project, boolean discardChanges)
    {
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        if (project != null) setCurrentProject(project);
        if (project != null) project.stopTimers();
        return proc.execTclCommand("close_project" + (discardChanges ? " -delete" : ""));
    }
}

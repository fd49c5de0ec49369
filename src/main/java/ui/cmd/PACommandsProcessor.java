package ui.cmd;

import ui.project.Design;
import ui.project.Project;

/**
 * The commands processor of the design tabs: a command group also makes the given project and
 * design current, so that its commands apply to them.
 */
public class PACommandsProcessor extends CommandsProcessor
{
    protected PACommandsProcessor()
    {
    }

    public void startCommandGroup(Project project, Design design)
    {
        if (project != null && !project.getName().isEmpty())
            execDontEchoTclCommand("current_project " + TclArgs.quote(project.getName()));
        if (design != null && !design.getName().isEmpty())
            execDontEchoTclCommand("current_design " + TclArgs.quote(design.getName()));
        startCommandGroup();
    }
}

package ui.cmd;

import ui.data.common.HostEngine;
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
        if (project != null && HostEngine.find("project", project.getName()) != null)
            execDontEchoTclCommand("current_project " + project.getName());
        if (design != null && HostEngine.find("design", design.getName()) != null)
            execDontEchoTclCommand("current_design " + design.getName());
        startCommandGroup();
    }
}

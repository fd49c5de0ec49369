/*
 * Launches the project's current synthesis run through the base handler's launch flow. getRuns
 * hands the base either that one run or nothing, and the base asks for confirmation and then
 * issues launch_runs.
 */
package ui.views.project;

import java.util.ArrayList;

import ui.data.experiment.run.ExpRun;
import ui.frmwork.PACommandNames;
import ui.frmwork.cmd.CommandName;
import ui.utils.HSystem;
import ui.views.ProjectTab;

/**
 * Launches the project's current synthesis run (Flow > Run Synthesis, and the summary's "Run Synthesis" link).
 */
public class RunSynthesis extends RunRun
{
    public RunSynthesis(ProjectTab projTab)
    {
        super(projTab);
    }

    /** Shown where Run Implementation is. */
    @Override
    public boolean canShow()
    {
        // Hidden in pin planning, diskless and IP-only projects, and in system view and lab tools
        // standalone modes. m_project is dereferenced here without a null check, so it must be
        // set.
        return !m_project.isPinPlanningMode() && !m_project.isDiskless() && !m_project.isIPOnly() && !HSystem.isSystemViewMode()
            && !HSystem.isLabtoolsStandaloneMode();
    }

    @Override
    public CommandName getCommand()
    {
        return PACommandNames.RUN_SYNTHESIS;
    }

    @Override
    protected ExpRun getRun()
    {
        return m_project != null ? m_project.getCurrSynthRun() : null;
    }

    @Override
    protected ArrayList<ExpRun> getRuns()
    {
        // An empty list, when the project has no current synthesis run, makes the base run()
        // return without prompting.
        ArrayList<ExpRun> runs = new ArrayList<ExpRun>();
        ExpRun run = getRun();
        if (run != null)
            runs.add(run);
        return runs;
    }

    @Override
    protected String getRunCaption()
    {
        return "Synthesis";
    }

    @Override
    public String getHandlerName()
    {
        return "RunSynthesis";
    }
}

package ui.views.project;

import java.util.ArrayList;

import javax.swing.JOptionPane;

import ui.cmd.TclArgs;
import ui.data.experiment.run.ExpRun;
import ui.frmwork.cmd.CommandName;
import ui.utils.swing.HOptionPane;
import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;

/**
 * Launches a run of the project (and the runs it needs): launch_runs on the runs the subclass
 * names, after the user confirms the launch unless that step is skipped.
 */
public abstract class RunRun extends ProjectCommandHandler
{
    /** The run being launched. */
    protected ExpRun m_run;
    /** True to launch without asking for confirmation. */
    protected boolean m_skipEdit;
    /** True once the stale-parent dialog was shown for this launch. */
    protected boolean m_staleDialogDisplayed;
    /** True to launch only the reconfigurable-module block runs. */
    protected boolean m_onlyRMBlockRuns;

    public RunRun(ProjectTab projTab)
    {
        super(projTab);
    }

    /** @return the menu command of the handler */
    public abstract CommandName getCommand();

    /** @return the run the command launches */
    protected abstract ExpRun getRun();

    /** @return the runs launched together */
    protected abstract ArrayList<ExpRun> getRuns();

    /** @return the kind of run, as shown to the user (e.g. "Implementation") */
    protected abstract String getRunCaption();

    @Override
    protected boolean canRun()
    {
        ExpRun run = m_project != null ? getRun() : null;
        return run != null && !run.isRunning() && !run.isQueued();
    }

    @Override
    protected void run()
    {
        ArrayList<ExpRun> runs = getRuns();
        if (m_onlyRMBlockRuns)
            runs.removeIf(r -> !r.isChildImplRun() && !r.isBlockRun());
        if (runs.isEmpty())
            return;
        StringBuilder names = new StringBuilder();
        for (ExpRun r : runs)
            names.append(names.length() == 0 ? "" : " ").append(r.getName());
        if (!m_skipEdit && HOptionPane.showConfirmDialog(m_projTab.getTopLevelFrame(), "Launch " + getRunCaption() + " run(s) " + names + "?",
                "Launch Runs", JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION)
            return;
        int jobs = Math.max(1, Runtime.getRuntime().availableProcessors() / 2);
        TclArgs.exec("launch_runs " + names + " -jobs " + jobs);
    }
}

/*
 * Command handler that resets the project's current synthesis or implementation run, chosen by the
 * flag given at construction, through a DeleteRunsDialog in RESET mode.
 */
package ui.views.cmdhandler;

import java.util.ArrayList;

import ui.data.experiment.run.ExpRun;
import ui.dlg.experiment.DeleteRunsDialog;
import ui.frmwork.cmd.CommandName;
import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;
import ui.views.task.DesignTask;

/**
 * @description reset run command handler
 */
public class ResetRun extends ProjectCommandHandler
{
    private boolean m_isSynthRun;

    public ResetRun(ProjectTab tab, boolean synthRun)
    {
        super(tab);
        m_isSynthRun = synthRun;
    }

    @Override
    protected boolean canRun()
    {
        return getRun() != null && getRun().canReset();
    }

    @Override
    public boolean canShow()
    {
        // An implementation-run handler is always shown; a synthesis-run handler is shown only in
        // RTL mode.
        return (m_isSynthRun && m_project.isRTLMode()) || !m_isSynthRun;
    }

    @Override
    protected void run()
    {
        // Proceeds only when checkReadOnlyProject returns true; otherwise nothing happens.
        if (m_projTab.checkReadOnlyProject())
        {
            ArrayList<ExpRun> runs = new ArrayList<>();
            ExpRun run = getRun();
            if (run != null)
            {
                runs.add(run);
                DeleteRunsDialog dlg = new DeleteRunsDialog(m_projTab, DeleteRunsDialog.Action.RESET, runs);
                dlg.showDialog();
            }
        }
    }

    private ExpRun getRun()
    {
        // Returns null when the chosen kind of run has no current run, which disables the command
        // through canRun.
        if (m_isSynthRun && m_project.getCurrSynthRun() != null)
        {
            return m_project.getCurrSynthRun();
        }
        else if (!m_isSynthRun && m_project.getCurrImplRun() != null)
        {
            return m_project.getCurrImplRun();
        }
        return null;
    }

    @Override
    public void runInTask(CommandName cmd, DesignTask task)
    {
        // Ignores the command name and task and runs the same guarded path as a normal invocation.
        if (canRunCommand())
        {
            runCommand();
        }
    }

    @Override
    public String getHandlerName()
    {
        return "ResetRun";
    }
}

package ui.dlg.experiment;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.experiment.run.ExpRun;
import ui.dlg.common.ProgressDialog;
import ui.frmwork.LongTask;
import ui.frmwork.cmd.CommandFailedException;
import ui.project.Project;
import ui.views.message.cmd.MsgLongTask;

/**
 * Long task that resets runs (removes their results, so they run again from the start) or deletes
 * them from the project.
 */
public class DeleteRunsTask extends MsgLongTask
{
    private final Project m_project;
    private final List<String> m_runNames = new ArrayList<>();
    private final boolean m_reset;
    private final boolean m_deleteFiles;
    private final LongTask.EndTask m_endTask;

    public DeleteRunsTask(Project project, Collection<ExpRun> runs, boolean reset, boolean deleteFiles, LongTask.EndTask endTask)
    {
        m_project = project;
        for (ExpRun run : runs)
        {
            m_runNames.add(run.getName());
        }
        m_reset = reset;
        m_deleteFiles = deleteFiles;
        m_endTask = endTask;
    }

    /** Resets (reset true) or deletes the runs, with the files of their run folders, in a progress dialog. */
    public static void deleteRuns(Component parent, Project project, Collection<ExpRun> runs, boolean reset, LongTask.EndTask endTask)
    {
        deleteRuns(parent, project, runs, reset, true, endTask);
    }

    /**
     * @param deleteFiles false to keep the files of the run folders
     * @param endTask told the final state when the task ended, or null
     */
    public static void deleteRuns(Component parent, Project project, Collection<ExpRun> runs, boolean reset, boolean deleteFiles,
            LongTask.EndTask endTask)
    {
        new ProgressDialog(parent, new DeleteRunsTask(project, runs, reset, deleteFiles, endTask)).startLongTask();
    }

    @Override
    public String getTaskTitle()
    {
        return m_reset ? "Reset Runs" : "Delete Runs";
    }

    @Override
    public String getTaskInitialMessage()
    {
        return (m_reset ? "Resetting " : "Deleting ") + String.join(", ", m_runNames) + "...";
    }

    @Override
    public void runTask() throws CommandFailedException
    {
        super.runTask();
        if (m_runNames.isEmpty())
        {
            return;
        }
        StringBuilder cmd = new StringBuilder(m_reset ? "reset_runs" : "delete_runs");
        if (!m_deleteFiles)
        {
            cmd.append(" -noclean_dir");
        }
        for (String name : m_runNames)
        {
            cmd.append(' ').append(TclArgs.quote(name));
        }
        CommandsProcessor.sharedInstance().execCommand(cmd.toString());
    }

    @Override
    public void endTask(int state)
    {
        super.endTask(state);
        if (m_endTask != null)
        {
            m_endTask.endTask(state);
        }
    }
}

package ui.views.cmdhandler;

import java.util.ArrayList;

import ui.data.Selectable;
import ui.data.design.SrcFile;
import ui.dlg.common.ProgressDialog;
import ui.frmwork.cmd.CommandFailedException;
import ui.project.Project;
import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;
import ui.views.message.cmd.MsgLongTask;

/**
 * Base of the commands on the selected composite source files (IP, block design, ...): run()
 * hands the selected source files to executeTask in a long task, and endExecuteTask is told how
 * the task ended.
 */
public abstract class CompositeBaseCommandHandler extends ProjectCommandHandler
{
    public CompositeBaseCommandHandler(ProjectTab projTab)
    {
        super(projTab);
    }

    /** @return the message the progress dialog shows while the task runs */
    protected abstract String getTaskInitMsg();

    /** @return the title of the progress dialog */
    protected abstract String getTaskTitle();

    /** Does the work of the command on the files; runs in the long task. */
    protected abstract void executeTask(Project project, ArrayList<SrcFile> srcFiles);

    /** Told the final state (a TaskStatus value) when the task ended; nothing by default. */
    protected void endExecuteTask(int state)
    {
    }

    /** @return the source files of the selection, in selection order */
    protected ArrayList<SrcFile> getSrcFiles()
    {
        ArrayList<SrcFile> files = new ArrayList<>();
        for (Selectable obj : m_projTab.getSelectionMgr().getAllSelectedObjects())
        {
            if (obj instanceof SrcFile)
                files.add((SrcFile) obj);
        }
        return files;
    }

    @Override
    public void run()
    {
        final ArrayList<SrcFile> srcFiles = getSrcFiles();
        MsgLongTask task = new MsgLongTask(m_projTab.getPlanAheadTab())
        {
            @Override
            public String getTaskTitle()
            {
                return CompositeBaseCommandHandler.this.getTaskTitle();
            }

            @Override
            public String getTaskInitialMessage()
            {
                return getTaskInitMsg();
            }

            @Override
            public void runTask() throws CommandFailedException
            {
                super.runTask();
                executeTask(m_project, srcFiles);
            }

            @Override
            public void endTask(int state)
            {
                super.endTask(state);
                endExecuteTask(state);
            }
        };
        new ProgressDialog(m_projTab.getTopLevelFrame(), task).startLongTask();
    }
}

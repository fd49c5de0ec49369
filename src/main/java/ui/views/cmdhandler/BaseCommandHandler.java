package ui.views.cmdhandler;

import ui.MainWindow;
import ui.frmwork.cmd.CommandHandler;
import ui.frmwork.cmd.CommandName;
import ui.frmwork.event.HEvent;
import ui.project.Project;
import ui.utils.HSystem;
import ui.views.BaseTab;
import ui.views.PAViews;
import ui.views.ProjectTab;
import ui.views.task.DesignTask;

/**
 * Base of the command handlers of the views: keeps the tab the handler belongs to, its main
 * window, project and (for a project tab) the project tab, and answers the common questions about
 * where the command can show and run.
 */
public abstract class BaseCommandHandler extends CommandHandler {

    protected MainWindow m_mainWindow;

    protected Project m_project;

    /** The tab as a project tab, or null when the handler belongs to another tab. */
    protected ProjectTab m_projTab;

    public BaseCommandHandler(BaseTab tab) {
        super(tab);
        m_mainWindow = tab != null ? tab.getMainWindow() : null;
        m_project = tab != null ? tab.getProject() : null;
        m_projTab = tab instanceof ProjectTab ? (ProjectTab) tab : null;
    }

    /** @return true when the command shows in the menus of the tab */
    public boolean canShow() {
        return true;
    }

    @Override
    public boolean canShowCommand() {
        if (m_baseTab != null)
            m_project = m_baseTab.getProject();
        return super.canShowCommand();
    }

    @Override
    public boolean canRunCommand() {
        if (m_baseTab != null)
            m_project = m_baseTab.getProject();
        return super.canRunCommand();
    }

    /** @return true when the command can run after switching to the task */
    public boolean canRunInTask(DesignTask task) {
        return canShowInTask(task);
    }

    /** @return true when the command shows in the task */
    public boolean canShowInTask(DesignTask task) {
        return canShow();
    }

    /** Runs the command for the task; by default runs it where it is. */
    public void runInTask(CommandName cmd, DesignTask task) {
        if (canRunCommand())
            runCommand();
    }

    /** @return true when initialize() must run off the Swing thread */
    public boolean shouldInitializeInWorkerThread() {
        return false;
    }

    /** Prepares what the command needs once its tab is built; nothing by default. */
    public void initialize() {
    }

    /** Releases what the handler holds (its dialogs) when its tab closes; nothing by default. */
    public void cleanup() {
    }

    /** Handles an event the handler registered for; nothing by default. */
    public void handleEvent(HEvent event) {
    }

    /** @return the active view of the tab, or null */
    protected Object getActiveView() {
        return m_baseTab != null ? m_baseTab.getActiveView() : null;
    }

    /** @return true when the active view of the tab is the view of the type */
    protected boolean isActiveView(PAViews view) {
        Object active = getActiveView();
        return active != null && m_baseTab != null && active == m_baseTab.getView(view);
    }

    protected boolean isIPOnly() {
        return m_project != null && m_project.isIPOnly();
    }

    protected boolean isSimulationStandaloneMode() {
        return HSystem.isSimulationStandaloneMode();
    }
}

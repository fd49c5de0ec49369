/*
 * Handles the IP catalog command for RTL-mode projects. run starts a CreateIPCatalog long task
 * under a progress dialog. That task loads the core catalog and, if the task ends uncancelled with
 * the catalog loaded, adds a core view to the workspace. initialize is marked to run on a worker
 * thread; it loads the catalog ahead of time and on success fetches all bus definitions, but does
 * nothing in PDM mode.
 */
package ui.views.cmdhandler.view;

import ui.cmd.CommandsProcessor;
import ui.data.common.TaskStatus;
import ui.data.coregen.IPMgr;
import ui.dlg.common.ProgressDialog;
import ui.frmwork.PACommandNames;
import ui.frmwork.cmd.CommandFailedException;
import ui.frmwork.cmd.CommandName;
import ui.utils.HSystem;
import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;
import ui.views.message.cmd.MsgLongTask;
import ui.views.task.DesignTask;

/**
 * Handler for command: Core View
 */
public class CoreView extends ProjectCommandHandler {

  public CoreView(ProjectTab projectTab) {
    super(projectTab);
  }

  @Override
  public boolean canRun() {
    // Only enable this command if design mode is RTL.
    return m_project.isRTLMode();
  }

  @Override
  public boolean canShow() {
    // Hidden in lab-tools standalone mode even when the project is in RTL mode.
    return (m_project.isRTLMode() && !HSystem.isLabtoolsStandaloneMode());
  }

  @Override
  public boolean canShowInTask(DesignTask task) {
    // The task argument is not consulted; visibility follows canRun alone.
    return canRun();
  }

  @Override
  public void run() {
    CreateIPCatalog task = new CreateIPCatalog(m_projTab);
    ProgressDialog pdlg = new ProgressDialog(m_projTab.getTopLevelFrame(), task);
    pdlg.startLongTask();
  }

  @Override
  public void runInTask(CommandName cmd, DesignTask task) {
    // Unlike run, this path calls runCommand directly with no progress dialog, and only when
    // canRunCommand allows it.
    if (canRunCommand()) {
      runCommand();
    }
  }

  @Override
  public boolean requiresTcl() {
    return true;
  }

  @Override
  public String getHandlerName() {
    return "CoreView";
  }

  @Override
  public boolean shouldInitializeInWorkerThread() {
    return true;
  }

  @Override
  public void initialize() {
    if(HSystem.isPdmMode()) {
      return;
    }
    // Loading is skipped without a tab or project. Bus definitions are fetched only when the load
    // returns true and the project has an IP manager.
    if(m_projTab != null && m_projTab.getProject() != null) {
    if (IPMgr.loadCoreCatalog(m_projTab.getProject(),CommandsProcessor.getTaskStatus(),false) &&
        m_projTab.getProject().getIPMgr() != null) {
    m_projTab.getProject().getIPMgr().getAllBusDef();
    }
    }
  }

  public static class CreateIPCatalog extends MsgLongTask {

    private ProjectTab m_projTab;

    public CreateIPCatalog(ProjectTab projectTab) {
      m_projTab = projectTab;
    }

    @Override
    public void endTask(int state) {
      IPMgr ipMgr = m_projTab.getProject().getIPMgr();

      // If the IP catalog was loaded and the LongTask wasn't cancelled
      if (ipMgr.isCatalogLoaded() && state != TaskStatus.CANCELED) {
          // Create an IP View on the current workspace
          m_projTab.getWorkspace().addCoreView();
      }
    }

    @Override
    public String getTaskInitialMessage() {
      return "Opening IP catalog..." ;
    }

    @Override
    public String getTaskTitle() {
      return PACommandNames.CORE_GEN.getCaption(true) ;
    }

    @Override
    public void runTask() throws CommandFailedException {
      // The load result is discarded here; endTask checks the IP manager's loaded flag instead.
      IPMgr.loadCoreCatalog(m_projTab.getProject(), CommandsProcessor.getTaskStatus(), false);
    }
  }
}

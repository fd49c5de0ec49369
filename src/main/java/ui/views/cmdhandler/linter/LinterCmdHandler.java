/*
 * Command handler that starts the linter for the project of a PlanAheadTab. canRun allows it only
 * when a project exists and no synthesis run is in progress. run checks the RTL sources first,
 * then hands a LinterLongTask to a ProgressDialog on the tab's top-level frame.
 */
package ui.views.cmdhandler.linter;

import ui.data.experiment.run.ExpRun;
import ui.dlg.common.ProgressDialog;
import ui.project.Project;
import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;
import ui.views.task.PlanAheadTab;

/**
 * Launches Linter command
 *
 */
public class LinterCmdHandler extends ProjectCommandHandler {

   private ProjectTab m_projectTab;

   private Project m_project;

   private PlanAheadTab m_planAheadTab;

   public LinterCmdHandler(PlanAheadTab planAheadTab) {
      super(planAheadTab.getActiveProjectTab());

      m_planAheadTab = planAheadTab;
      m_project = planAheadTab.getProject();
      m_projectTab = planAheadTab.getActiveProjectTab();
   }

   @Override
   protected boolean canRun() {
      if (m_project != null) {
         ExpRun synthRun = m_project.getCurrSynthRun();
         // A project with no current synthesis run may be linted; otherwise linting is allowed
         // only while that run is not running.
         return (synthRun == null ? true : !synthRun.isRunning());
      }
      return false;
   }

   @Override
   public String getHandlerName() {
      return "Linter";
   }

   @Override
   public boolean canShow() {
      return true;
   }
   
   @Override
   protected void run() {
      // Stops here when the RTL source check fails, so no progress dialog opens.
      if (!getProjectTab().checkRTLSourceFiles("Run Linter")) {
         return;
      }
      runLinter();
   }


   protected void runLinter() {
      LinterLongTask task = new LinterLongTask(m_planAheadTab);
      ProgressDialog dlg = new ProgressDialog(m_projectTab.getTopLevelFrame(), task);
      dlg.startLongTask();
   }

   @Override
   public void cleanup() {
      super.cleanup();
   }

}

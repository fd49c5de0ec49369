package ui.views.project;

import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import ui.data.chipscope.DebugCoreMgr;
import ui.data.common.ParamMgr;
import ui.data.common.collection.StringVector;
import ui.data.experiment.run.ExpRun;
import ui.dlg.debug.AlertSetupDebugDialog;
import ui.dlg.experiment.DeleteRunsTask;
import ui.frmwork.LongTask;
import ui.frmwork.PACommandNames;
import ui.frmwork.UserPreferences;
import ui.frmwork.cmd.CommandName;
import ui.frmwork.ipcmds;
import ui.project.Design;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.swing.HOptionPane;
import ui.views.ProjectTab;

/**
 * Run implementation run (for the first time, therefore initiates
 * synthesis as well, if necessary).
 */
public class RunImplementation
   extends RunRun
{
   //
   // Construction
   //

   /**
    * Constructs a RunImplementation object.
    * 
    * @param projTab ProjectTab
    */
   public RunImplementation(ProjectTab projTab)
   {
      super(projTab);
   }

   //
   // Accessors
   //

   @Override
   protected boolean canRun()
   {
      // Gate-level mode skips the synthesis check. Otherwise a synthesis run must exist and must
      // not still be running.
      if (!super.canRun())
         return false;
      if (m_project.isPinPlanningMode() 
            || m_project.isIPOnly())
         return false;
      if (m_project.isGateLevelMode())
         return true;
      ExpRun synthRun = m_project.getCurrSynthRun();
      return synthRun != null && !synthRun.isRunning();
   }

   @Override
   public boolean canShow()
   {
      // This controls visibility; canRun controls whether the command is enabled.
      return !m_project.isPinPlanningMode()
            && !m_project.isDiskless()
            && !m_project.isIPOnly()
            && !HSystem.isSystemViewMode()
            && !HSystem.isLabtoolsStandaloneMode();
   }

   @Override
   public CommandName   getCommand()
   {
      return PACommandNames.RUN_IMPLEMENTATION;
   }

   ///////////////////////////////////////////////////////////////////////////
   // Protected Implementation

   /**
    * Deletes the runs that have to be reset, then launches the run.
    * 
    * @param resetRuns
    *           list of run that have to be reset
    */
   private void resetAndRun(ArrayList<ExpRun> resetRuns)
   {
      // If there are any background tasks running now,
      //    let the user try again.
      if (m_projTab.checkBackgroundProgressBar())
         return;

      // RunImplementation.super.run() calls RunRun.run, not this override, so the checks and
      // dialogs in run() are not repeated when deletion ends.
      LongTask.EndTask endTask = new LongTask.EndTask() {
         @Override
         public void endTask(int status)
         {
            RunImplementation.super.run();
         }
      };
      
      // delete the runs to reset first, the run is launched when that ends
      if (resetRuns == null)
         resetRuns = new ArrayList<>();
         
      // With nothing to delete, the run starts immediately; otherwise it starts only from endTask,
      // after deletion completes.
      if (resetRuns.size() > 0)
        DeleteRunsTask.deleteRuns(
                         m_mainWindow, m_project, resetRuns, true, endTask);      
      else 
         super.run();     
   }
    
   /**
    * Sets whether editing the launch options is skipped.
    * @param skipEdit boolean
    */
   public void skipEditLaunchOption(boolean skipEdit)
   {
      m_skipEdit = skipEdit;
   }

   @Override
   public void run()
   {
      // A false result aborts the whole launch.
      if (!m_projTab.checkReadOnlyProject())
         return;

      m_run = m_project.getCurrImplRun();
      if (m_run == null)
         return;
      // This is cleared on every launch so a previous value does not carry over.
      m_onlyRMBlockRuns = false;
      
      Design design = m_projTab.getDesign();
       if (!design.isEmpty() && design.isSynthesized()) {
         DebugCoreMgr mgr = m_projTab.getProject().getDebugCoreMgr(m_projTab.getNetlist());
         if (mgr.needSetupDebug(m_projTab, m_projTab.getNetlist())) {
            // The setup-debug alert appears only when flow debug mode is "enable" and the
            // preference is true, which is its default.
            if (canShowAlertSetupDebugDialog() && UserPreferences.sharedInstance().getPreference("SKIP_RUN_SETUP_DEBUG", true)) {
               String title = "Launch Implementation Run";
               AlertSetupDebugDialog dlg = new AlertSetupDebugDialog(m_projTab, title, 1);
               dlg.showDialog();
               if (!dlg.isOK())
                  return;
            }
         }
      }

      if (!checkPartitionConfiguration())
         return;

      if (m_project.isRTLMode())
      {
         StringVector reason = new StringVector();
         if (m_project.getRSBMgr() != null && 
             m_project.getRSBMgr().hasUpgradeableModuleRefs(reason) &&
             m_project.getRunMgr().checkForStaleModuleReference(m_projTab, m_run) == 0)
         {
            ipcmds.updateStaleIPCatalog();
         }
         //
         // current synthesis run
         ExpRun currSynth =
            m_project.getCurrSynthRun();
      
          int resetStaleParentRunsOption =   m_project.getRunMgr().
                  checkStaleParentRun(m_projTab, m_run);
         // Cancel on the stale-parent dialog aborts before anything is reset.
         if (resetStaleParentRunsOption == JOptionPane.CANCEL_OPTION)
            return;
         
                  
        // -1: no stale parent dialog was shown
        if (resetStaleParentRunsOption != -1)
            m_staleDialogDisplayed = true;
         

         // resetRuns holds the failed and stale parent runs to be reset
         ArrayList <ExpRun> resetRuns = m_project.getRunMgr().getFailedStaleRuns(null,
                        m_run.getFailedParentRuns(), (resetStaleParentRunsOption == JOptionPane.YES_OPTION)? m_run.getStaleParentRuns(): null);
         
         
         // if synthesis is not completed, tell the user that synthesis will first be launched
         //
         if (!currSynth.isDone()) {
            String msg = "There is no netlist available. OK to launch synthesis first? " +
               "Implementation will automatically start when synthesis completes.";
            int reply = HOptionPane.showConfirmDialog(m_projTab.getTopLevelFrame(),
                  msg, "Missing Synthesis Results",
               2,
               3);
            // Only a reply of 0 launches; any other reply leaves without running anything.
            if (reply == 0)
               resetAndRun(resetRuns);
         }
         else if (resetRuns != null)
         {
        	 // When stale parents were accepted, the reset is posted to the event queue instead of
        	 // running inline.
        	 if (resetStaleParentRunsOption == JOptionPane.YES_OPTION)
        	 {
	             // if runs exist we have to delete them only
	             // after the current synthesis process has terminated
	             if (m_projTab.findCommand(PACommandNames.RUN_SYNTHESIS) != null)
					SwingUtilities.invokeLater( () -> resetAndRun(resetRuns));
        	 }
        	 else
        		 resetAndRun(resetRuns);
         }        	 
		 else
			 resetAndRun(resetRuns);
      }
      else
         super.run();
   }
   
   private boolean canShowAlertSetupDebugDialog() {
      String conf = ParamMgr.getFlowMarkDebugMode();
      return "enable".equalsIgnoreCase(conf); //$NON-NLS-1$
   }

   @Override
   public String getHandlerName()
   {
      return "RunImplementation";
   }

   /**
    * Returns the current implementation run and, in PR flow,
    * its child runs.
    * 
    * @return list of ExpRun objects
    */
   @Override
   protected ArrayList<ExpRun> getRuns()
   {
      ArrayList<ExpRun> runs = new ArrayList<ExpRun>();
      ExpRun run = getRun();
      if (run == null)
         return runs;
      runs.add(run);
      // Child runs are added only when both the global parameter and the project are in PR flow.
      if (ParamMgr.isPRFlow() && m_project.isPRFlow())
         runs.addAll(run.getChildRuns(m_project));
      return runs;
   }

   private boolean checkPartitionConfiguration()
   {
      if (!m_project.isPRFlow())
         return true;
      // The first implementation run missing a configuration shows a dialog and stops the check.
      // Runs without info are skipped.
      for (ExpRun run : getRuns()) {
         if (!run.isImplementation())
            continue;
         if (run.getInfo() ==  null)
            continue;
         String configName = run.getInfo().getConfiguration();
         if (!Strings.isValid(configName)) { 
            boolean abstractShellMode = false;
            if (m_project.isAbstractShellSupported()) {
               ExpRun parentImpl = run.getParentImplRun();
               if ((parentImpl != null) && (parentImpl.isAbstractShellMode() || parentImpl.isBothMode())) 
                  abstractShellMode = true;
            }
            // with block containers, parent and abstract shell runs need no configuration
            if (ParamMgr.isBlockContainerEnabled() && (abstractShellMode || !run.isChildImplRun()))
              continue;

            String msg = "Configuration is not set to implementation run "
                  + run.getName() + ". Use "
                  + PACommandNames.PARTIAL_RECONFIGURATION_WIZARD.getCaption(true)
                  + " to attach configurations.";
            HOptionPane.showMessageDialog(m_projTab.getTopLevelFrame(), msg, "Invalid Partition Configuration",
                  1);
            return false;
         }
      }
      return true;
   }

   /**
    * Returns the current implementation run.
    * @return ExpRun object
    */
   @Override
   protected ExpRun getRun()
   {
      // A null project yields null, which getRuns treats as no runs.
      return m_project != null ? m_project.getCurrImplRun() : null;
   }

   @Override
   protected String getRunCaption()
   {
      return "Implementation";
   }
}

package ui.views.cmdhandler.linter;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import ui.cmd.DesignCommands;
import ui.data.common.collection.StringVector;
import ui.dlg.design.OpenOutputProductDialog;
import ui.frmwork.HTclEventBroker;
import ui.frmwork.cmd.CommandFailedException;
import ui.frmwork.designcmds;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.HTclEventListener;
import ui.frmwork.event.RDITclEventType;
import ui.project.Project;
import ui.utils.swing.HOptionPane;
import ui.views.message.cmd.MsgLongTask;
import ui.views.task.DesignTask;
import ui.views.task.PlanAheadTab;

/**
 * Task to launch the Linter. A modal progress bar will be displayed by the caller.
 */
public class LinterLongTask extends MsgLongTask implements HTclEventListener {
  
   private boolean m_linterFailed = false;
   
   /**
    * Constructor
    * @param planAheadTab
    */
   public LinterLongTask(PlanAheadTab planAheadTab) {
      m_planAheadTab = planAheadTab;
      // m_project must be set before the listener registration below, because ELABORATE_FAIL
      // events are filtered to this project.
      m_project = planAheadTab.getProject();
      
      // Listen for elaboration failure.
      HTclEventBroker.sharedInstance().addListener(RDITclEventType.ELABORATE_FAIL, m_project, this);
   }

   /**
    * return the task title, displayed in the progress bar window
    * @return the title displayed in the progress bar window.
    */
   @Override
   public String getTaskTitle() {
      return "Run Linter";
   }

   /**
    * return the initial message displayed by the progress bar window.
    * @return the initial message displayed by the progress bar window.
    */
   @Override
   public String getTaskInitialMessage() {
      return "Opening Linter";
   }

   /**
    * the task to run in the progress bar window thread.
    */
   @Override
   public void runTask() throws CommandFailedException {
      // First check if we can open elaborated design.
      if (!canOpenElaborateDesign(m_project)) {
         // runTask runs on the progress bar thread, so the dialog is built on the Swing event
         // thread through invokeLater. The linter is not run on this path.
         SwingUtilities.invokeLater(() -> {
            OpenOutputProductDialog d = new OpenOutputProductDialog(m_planAheadTab.getActiveProjectTab(), DesignTask.RTL_LINTER);
            d.showDialog();
         });
         
         return;
      }
      
      // Invoke Linter, pass empty StringVector for user options.
      DesignCommands.runRtlLinterV2(m_project, new StringVector());
   }

   /** Removes the listener and reports a failed linter run. */
   @Override
   public void endTask(int state) {
      // Removing the listener first means every run unregisters, whatever its end state. Late
      // events then cannot set the flag on a finished task.
      HTclEventBroker.sharedInstance().removeAllListeners(this);
      // The flag is set only by ELABORATE_FAIL events for this project that arrive between
      // construction and this call.
      if (m_linterFailed) {
         HOptionPane.showMessageDialog(m_planAheadTab.getTopLevelFrame(), 
                                       "Run Linter Failed. Check Messages for details.", 
                                       "Run Linter Failed", 
                                       JOptionPane.ERROR_MESSAGE);
      }
      super.endTask(state);
   }
   
   /**
    * True to display the progress bar at the creation of the progress bar.
    * @return true or false.
    */
   @Override
   public boolean showProgressBarImmediately() {
      return true;
   }
   
   @Override
   public void handleTclEvent(HTclEvent event) {
      RDITclEventType type = (RDITclEventType) event.getType();
      // The cast assumes the broker delivers RDITclEventType values. The equality check keeps any
      // other event type from setting the flag.
      if (RDITclEventType.ELABORATE_FAIL.equals(type)) {
         m_linterFailed = true;
      }
   }
   
   private PlanAheadTab m_planAheadTab;
   
   private Project m_project;
   
   private boolean canOpenElaborateDesign(Project project) {
      // Elaboration is checked against the project's current source set, passed as its native
      // pointer.
      return designcmds.HTCDesignCommands_canOpenElabDesign(project.getFileMgr().getCurrSrcSet().getCPtr());
      
   }
}

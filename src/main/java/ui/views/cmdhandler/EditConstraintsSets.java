/*
 * Opens a dialog for adding or changing constraints sets, preloaded with the files of the set the
 * panel first selects. The command is offered only outside checkpoint, IP-only and pin-planning
 * projects. On OK, the panel's edit task runs behind a progress dialog.
 */
package ui.views.cmdhandler;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;

import ui.data.design.FileMgr;
import ui.data.design.FileSet;
import ui.data.design.SrcFile;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.ProgressDialog;
import ui.dlg.design.constraints.ConstraintsChooserPanel;
import ui.frmwork.LongTask;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.SwingUtils;
import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;

public class EditConstraintsSets extends ProjectCommandHandler
{
   public EditConstraintsSets(ProjectTab tab)
   {
      super(tab);
   }

   @Override
   public String getHandlerName()
   {
      return "EditConstraintSets";
   }
   
   @Override
   public boolean canShow()
   {
      return !isCheckpoint() && !isIPOnly() && !m_project.isPinPlanningMode();
   }
   
   @Override
   protected boolean canRun()
   {
      return canShowCommand();
   }

   @Override
   protected void run()
   {
      // Stops when the project is read-only.
      if(!m_projTab.checkReadOnlyProject())
         return;

      new CreateCnsSetDialog(m_projTab).showDialog();
   }

   /////////////////////////////////////////
   //CLASS CreateCnsSetDialog
   //
   private static class CreateCnsSetDialog extends BaseMsgDialog
   {
      private ProjectTab m_projectTab;
         
      private ConstraintsChooserPanel m_constraintsPanel;
      
      public CreateCnsSetDialog(ProjectTab projectTab)
      {
         super(projectTab.getTopLevelFrame(), "Edit Constraints Sets");
         m_projectTab = projectTab;
         createPanels();
         // Height is fixed at 400, scaled for the display, and the width is kept from the
         // preferred size computed after createPanels.
         setPreferredSize(getPreferredSize().width, SwingUtils.scaleSize(400.0f));
      }
      
      @Override
      protected String getInfoText()
      {
         return "Add or modify a constraints set.";
      }
      
      @Override
      protected Component createNavigationContent()
      {
         return null; // none
      }
         
      @Override
      protected Component createActionContent()
      {
         m_constraintsPanel = new ConstraintsChooserPanel(m_projectTab, this);
         
         //Put the old constraint files to constraint panel 
         String fileSetName = m_constraintsPanel.getSelectedConstraintSetName();
         
         FileMgr fileMgr = m_projectTab.getProject().getFileMgr();
         // Looks up the set named by the panel's current selection; when no set has that name, the
         // panel starts empty.
         FileSet constraintsFileSet = fileMgr.findFileSet(fileSetName);
         
         Collection<String> files = new ArrayList<String>();
         if (constraintsFileSet != null)
         {
            for (SrcFile srcFile : constraintsFileSet.getSrcFiles())
            {
               // Files are passed to the panel as absolute paths.
               files.add(srcFile.getFile().getAbsolutePath());
            }
            
            m_constraintsPanel.addFiles(files);
         }
         return m_constraintsPanel;
      }
      
      @Override
      public void onOK()
      {
         if (m_constraintsPanel.getTable().getRowCount() == 0)
         {
            String msg = "No valid constraints files are specified. Would you like to specify a constraint file to add to your project?";
           
            // A reply of 0, the first or yes option, returns and keeps the dialog open so a file
            // can be added. Any other reply goes on with an empty set.
            if (0 == HOptionPane.showConfirmDialog(this, msg, "Specify Constraints File", HOptionPane.YES_NO_OPTION))
               return;
         }
         
         // Invalid files keep the dialog open and nothing runs.
         if (!m_constraintsPanel.validateFiles(false))
            return;
         
         LongTask task = m_constraintsPanel.getEditConstraintsTask();
         
         ProgressDialog prog = new ProgressDialog(m_projectTab.getTopLevelFrame(), task);
         prog.startLongTask();
         
         // The dialog closes only after the edit task has been started.
         super.onOK();
      }
   }
}

/*
 * Moves the selected source files either into a reconfigurable module's file set or back into the
 * design sources; the constructor flag picks the direction. canRun enables the command only when
 * the design graph is not stale, at least one source file is selected, every selected file passes
 * the dontMove filter, and the partition manager has at least one file set. run first checks the
 * selection for SCOPED_TO_REF or SCOPED_TO_CELLS values and, if any are found, asks for
 * confirmation. The answer is kept in m_propResetAlert, which MoveFilesTask reads after moving to
 * clear those properties. The RM direction uses a dialog to pick the module, while the
 * design-sources direction routes XDC files to a constraint set and the other files to the current
 * source set.
 */
package ui.views.cmdhandler.configuration;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.apache.commons.collections4.CollectionUtils;

import ui.cmd.DesignCommands;
import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.design.FileSet;
import ui.data.design.SrcFile;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.ProgressDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.design.constraints.ConstraintSetChooser;
import ui.frmwork.HLongTask;
import ui.frmwork.cmd.CommandFailedException;
import ui.frmwork.resource.HResource;
import ui.resource.PAResourceItoN;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.combobox.HComboBox;
import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;
import ui.views.properties.tcl.TclDataProvider;

public class MoveFilesToRM extends ProjectCommandHandler {

   /**
    * Read both by run and by MoveFilesTask.runTask, which uses it to choose how the files are
    * split.
    */
   private boolean m_moveToRM = false;
   /**
    * State shared between run and the task. isSelectedContainsScopedProperties recomputes it on
    * every run, and MoveFilesTask.runTask reads it once the move is done.
    */
   private boolean m_propResetAlert = false;

   public MoveFilesToRM(ProjectTab tab, boolean moveToRM) {
      super(tab);
      m_moveToRM = moveToRM;
   }

   protected boolean canRun() {
      if (m_project.getFileMgr().isStaleDesignGraph()) {
         return false;
      }
      boolean canRun = true;
      // If the selection is empty the loop leaves canRun true, but the size check in the return
      // statement still disables the command.
      List<Selectable> selection = m_projTab.getSelectionMgr().findObjects(RDISelectableType.SRC_FILE);
      for (Selectable s : selection) {
         SrcFile srcFile = (SrcFile)s;
         // A single excluded file disables the command for the whole selection.
         if (dontMove(srcFile)) {
            canRun = false;
            break;
         }
      }
      if (canRun) {
         // The partition manager must have at least one file set. This is the same iterator that
         // fills the module combo box in MoveFilesToRMDialog.
         canRun = m_project.getPartitionMgr().getFileSetIter().hasNext();
      }
      return (selection.size() > 0 && canRun);
   }

   public String getHandlerName() {
      return "MoveRMFiles";
   }

   protected void run() {
      m_propResetAlert = false;
      if (m_moveToRM) {
         // If the user cancels the confirmation, no dialog opens and nothing is moved.
         if (isSelectedContainsScopedProperties()) {
            int response = showScopedPropertiesResetDialog(true);
            if (response == JOptionPane.OK_OPTION) {
                MoveFilesToRMDialog dialog = new MoveFilesToRMDialog(getProjectTab(), getFilesToMove());
                dialog.showDialog();
            }
         } else {
            MoveFilesToRMDialog dialog = new MoveFilesToRMDialog(getProjectTab(), getFilesToMove());
            dialog.showDialog();
         }
      } else {
         if (isSelectedContainsScopedProperties()) {
            int response = showScopedPropertiesResetDialog(false);
            if (response != JOptionPane.OK_OPTION) {
               return;
            }
         }
         ArrayList<SrcFile> filesToMove = getFilesToMove();
         // This branch applies only when the project has constraint sets and the files to move
         // include XDC. The first constraint set is the default target, and the user is asked to
         // choose only when more than one set exists.
         if (!(m_project.getFileMgr().getConstraintFileSets().isEmpty()) && 
               containsXDCFiles(filesToMove)) {
            FileSet xdcFileSet = m_project.getFileMgr().getConstraintFileSets().get(0);
            if (m_project.getFileMgr().getConstraintFileSets().size() > 1) {
               ConstraintSelectionDialog dlg = new ConstraintSelectionDialog(getProjectTab());
               dlg.showDialog();
               // Cancelling the constraint choice aborts the move before any task is created.
               if (!dlg.isOK()) {
                  return;
               }
               xdcFileSet = dlg.getSelectedConstraint();
            }
            moveFilesToDesignSources(m_project.getFileMgr().getCurrSrcSet(), xdcFileSet, filesToMove);
         } else {
            // With no constraint set passed, runTask sends any XDC files to the current source set
            // along with the rest. For example, this happens when XDC files are selected but the
            // project has no constraint sets.
            moveFilesToDesignSources(m_project.getFileMgr().getCurrSrcSet(), null, filesToMove);
         }
      }
   }

   private void moveFilesToDesignSources(FileSet fileSet, FileSet constraintFileSet, ArrayList<SrcFile> filesToMove) {
      // An empty list, which can happen when every selected file was filtered out, starts no task
      // and shows no message.
      if (!filesToMove.isEmpty()) {
         ProgressDialog dlg = new ProgressDialog(new MoveFilesTask("Move to design sources", fileSet, constraintFileSet, filesToMove));
         dlg.startLongTask();
      }
   }

   /**
    * Stops at the first selected file whose SCOPED_TO_REF is a non-empty String or whose
    * SCOPED_TO_CELLS is a non-empty String array. Values of any other type count as unset. The
    * result is both stored in m_propResetAlert and returned.
    */
   private boolean isSelectedContainsScopedProperties() {
      m_propResetAlert = false;
      TclDataProvider dataProvider = new TclDataProvider(m_project.getCurrentDesign());
      ArrayList<Selectable> selectionList = m_projTab.getSelectionMgr().findObjects(RDISelectableType.SRC_FILE) ;
      for (Selectable selection : selectionList) {
         if (selection != null && selection instanceof SrcFile) {            
            SrcFile srcFile = (SrcFile) selection;
            Object scopedToRefObj = dataProvider.getValue(srcFile, "SCOPED_TO_REF");
            Object scopedToCellsObj = dataProvider.getValue(srcFile, "SCOPED_TO_CELLS");
            if ((scopedToRefObj != null) && scopedToRefObj instanceof String && !((String)scopedToRefObj).isEmpty()) {
               m_propResetAlert = true;
               break;
            }
            if ((scopedToCellsObj != null) && scopedToCellsObj instanceof String[] && (((String[]) scopedToCellsObj).length > 0)) {
               m_propResetAlert = true;
               break;
            }
         }
      }
      return m_propResetAlert; 
   }
   
   /**
    * Returns the option chosen in the confirm dialog. Callers go ahead only on
    * JOptionPane.OK_OPTION, so closing the dialog counts as cancel.
    */
   int showScopedPropertiesResetDialog(boolean moveToRM) {
      String title = moveToRM ? "Move to Reconfigurable Module": "Move to Design Sources" ;
      String message = moveToRM ? "The Selected XDC file has Scoped to Cells / Scoped to Ref property set.\n" + 
                       "Moving the file to the Reconfigurable Module would reset these properties.\n" +
                       "Click OK to continue." : 
                       "The Selected XDC file has Scoped to Cells / Scoped to Ref property set.\n" + 
                       "Moving the file to the Design Sources would reset these properties.\n" +
                       "Click OK to continue.";      
      return HOptionPane.showConfirmDialog(getProjectTab().getMainWindow(), message, title, JOptionPane.OK_CANCEL_OPTION, JOptionPane.DEFAULT_OPTION);
   }
   
   private boolean dontMove(SrcFile srcFile) {
      // Shouldn't be present if the file belongs to a composite file
      FileSet fileSet = srcFile.getFileSet();
      // A file is excluded when it has no file set, when it sits inside a composite file, or when
      // it is none of RTL, composite, unknown or XDC. For example, an RTL file that has a file set
      // and no parent composite is movable.
      return (fileSet == null || 
              ((!srcFile.getType().isRTLType()) && !srcFile.isCompositeFile() && 
               !srcFile.getType().isUnknownType() && !srcFile.getType().isXdcType()) ||
              srcFile.getParentCompositeFile() != null);
   }

   /**
    * Applies the same filter as canRun and keeps the selection order, so the task gets only the
    * files that passed dontMove.
    */
   private ArrayList<SrcFile> getFilesToMove () {
      ArrayList<SrcFile> filesToMove = new ArrayList<SrcFile>();
      List<Selectable> selection = m_projTab.getSelectionMgr().findObjects(RDISelectableType.SRC_FILE);
      for (Selectable s : selection) {
         SrcFile srcFile = (SrcFile)s;
         if (!dontMove(srcFile)) {
            filesToMove.add(srcFile);
         }
      }
      return filesToMove;
   }

   private class MoveFilesToRMDialog extends BaseMsgDialog {
      private static final String TITLE = "Move to Reconfigurable Module";
      private ArrayList<SrcFile> m_filesToMove;
      private HComboBox m_rmList;
   
      public MoveFilesToRMDialog(ProjectTab tab, ArrayList<SrcFile> files) {
         super(tab.getTopLevelFrame(), TITLE);
         m_project = tab.getProject();
         m_filesToMove = files;
         init();
      }
   
      protected String getInfoText() {
         return "Move the selected file to a reconfigurable module. ";
      }
   
      protected Component createNavigationContent() {
         return null;
      }
   
      protected Component createActionContent() {
         GridPanel panel = new GridPanel();
         int y = 0;
   
         String tip = "Reconfigurable Module Name: ";
         // The choices are the partition manager's file sets, and the one selected in the combo
         // box becomes the task's target set.
         m_rmList = panel.createComboBox(0, y, tip, PAResourceItoN.MoveFilesToRM_RECONFIGURABLE_MODULE_NAME, m_project.getPartitionMgr().getFileSetIter(), false, true);
   
         return panel;
      }
   
      public void onOK() {
         ProgressDialog dlg = new ProgressDialog(m_projTab.getTopLevelFrame(), 
                                                 new MoveFilesTask(TITLE, (FileSet)m_rmList.getSelectedItem(), m_filesToMove));
         dlg.setDisplayError(true);                                            
         dlg.startLongTask();
         super.onOK();
      }
   }

   /**
    * The chosen set is captured only in onOK, so getSelectedConstraint returns null unless OK was
    * pressed. run checks isOK before reading it.
    */
   private class ConstraintSelectionDialog extends BaseMsgDialog {
      private static final String TITLE = "Move to Design Sources";
      private HComboBox m_constraintList;
      private FileSet m_selectedFileSet;
   
      public ConstraintSelectionDialog(ProjectTab tab) {
         super(tab.getTopLevelFrame(), TITLE);
         m_project = tab.getProject();
         init();
      }
   
      protected String getInfoText() {
         return "Specify the Constraint set for moving the selected XDC file to the Design Sources ";
      }
   
      protected Component createNavigationContent() {
         return null;
      }
   
      protected Component createActionContent() {
         GridPanel panel = new GridPanel();
         int y = 0;
         String tip = "Constraint Set Name: ";
         m_constraintList = createConstraintSetChooser(panel, 0, y, tip, (HResource)null, false, true);

         return panel;
      }
   
      public void onOK() {
         m_selectedFileSet = (FileSet) m_constraintList.getSelectedItem();
         super.onOK();
      }

      public FileSet getSelectedConstraint () {
         return m_selectedFileSet;
      }
   }

   private HComboBox createConstraintSetChooser(GridPanel panel, int gridx, int gridy, 
                                                String name, HResource resource, boolean canEdit,
                                                boolean isLastComp) {
      JLabel label = null;
      HComboBox comboBox;
      // With a label text, the chooser preselects the active constraint set, and the combo box
      // moves one column right of its label. Without one, neither a label nor a preselection is
      // made.
      if (name != null) {
         comboBox = new ConstraintSetChooser(m_project, m_project.getActiveCnsSet(), (HResource)null);
         label = panel.createLabel(gridx, gridy, name, comboBox, null);
         gridx++;
      } else {
         comboBox = new ConstraintSetChooser(m_project, (HResource)null);
      }
      // Fixing the maximum height to the preferred height while leaving the width unbounded lets
      // the combo box stretch horizontally only.
      comboBox.setMaximumSize(new Dimension(Integer.MAX_VALUE, comboBox.getPreferredSize().height));
      comboBox.setEditable(canEdit);
      panel.addComponent(gridx, gridy, comboBox, isLastComp);
      if (label != null) {
         label.setLabelFor(comboBox);
      }
      return(comboBox);
   }
   
   /**
    * Returns true at the first XDC-typed file, and false for an empty list.
    */
   private boolean containsXDCFiles(ArrayList<SrcFile> files) {
      for (SrcFile file : files) {
         if (file.getType().isXdcType()) {
            return true;
         }
      }
      return false;
   }

   /**
    * Reads the enclosing handler's m_moveToRM and m_propResetAlert when it runs, not when it is
    * built. The three-argument constructor leaves m_constraintFileSet null.
    */
   private class MoveFilesTask extends HLongTask {
      private String m_title;
      private FileSet m_fs;
      private FileSet m_constraintFileSet;
      private ArrayList<SrcFile> m_filesToMove;

      public MoveFilesTask(String title, FileSet toFileSet, ArrayList<SrcFile> files) {
         m_title = title;
         m_fs = toFileSet;
         m_filesToMove = files;
      }
      
      public MoveFilesTask(String title, FileSet toFileSet, FileSet constraintFileSet, ArrayList<SrcFile> files) {
         m_title = title;
         m_fs = toFileSet;
         m_constraintFileSet = constraintFileSet;
         m_filesToMove = files;
      }

      public String getTaskTitle() {
         return m_title;
      }
   
      public String getTaskInitialMessage() {
         return "Move sources to " + m_fs.getName();
      }
   
      public boolean canCancelTask() {
         return false;
      }
   
      public boolean showProgressBarImmediately() {
         return false;
      }
   
      public boolean isIndeterminate() {
         return false;
      }

      public void runTask() throws CommandFailedException {
         if (!m_moveToRM) {
            // Falls back to the target set when no constraint set was given, so the XDC step
            // always gets a set that is not null whenever m_fs is not null.
            FileSet constraintFileSet = (m_constraintFileSet != null) ? m_constraintFileSet : m_fs;
            // The design-sources direction takes two moves. For example, selecting a.v and b.xdc
            // with constraint set X chosen moves b.xdc to X first and then a.v to the current
            // source set.
            ArrayList<SrcFile> filesToMove = moveXDCFilesToConsSet(constraintFileSet);
            if (!CollectionUtils.isEmpty(filesToMove)) {
               DesignCommands.moveSources(m_project, filesToMove, m_fs);
            }
         } else {
            DesignCommands.moveSources(m_project, m_filesToMove, m_fs);
         }
         // The scoped properties are cleared on every moved file, not only on those where they
         // were set, and only after the moves have finished.
         if (m_propResetAlert == true) {
            DesignCommands.setScopedToRef(m_project, m_filesToMove, "");
            DesignCommands.setScopedToCells(m_project, m_filesToMove, new ArrayList<String>());
         }
      }

      private ArrayList<SrcFile> moveXDCFilesToActiveConsSet() {
         FileSet activeConsSet = m_project.getActiveCnsSet();
         ArrayList<SrcFile> filesToMoveToActiveCnsSet = new ArrayList<SrcFile>();
         ArrayList<SrcFile> filesToMove = new ArrayList<SrcFile>();   
         for (SrcFile file : m_filesToMove) {
            if (file.getName().endsWith(".xdc")) {
               filesToMoveToActiveCnsSet.add(file);
            } else {
               filesToMove.add(file);
            }
         }
         if (!CollectionUtils.isEmpty(filesToMoveToActiveCnsSet)) {
            DesignCommands.moveSources(m_project, filesToMoveToActiveCnsSet, activeConsSet);
         }
         return filesToMove;
      }
      
      private ArrayList<SrcFile> moveXDCFilesToConsSet(FileSet fileSet) {
         // A null set falls back to the project's active constraint set. All XDC-typed files move
         // in one call, and the remaining files are returned for the caller to move.
         FileSet consSet = (fileSet != null) ? fileSet : m_project.getActiveCnsSet();
         ArrayList<SrcFile> filesToMoveToCnsSet = new ArrayList<SrcFile>();
         ArrayList<SrcFile> filesToMove = new ArrayList<SrcFile>();   
         for (SrcFile file : m_filesToMove) {
            if (file.getType().isXdcType()) {
               filesToMoveToCnsSet.add(file);
            } else {
               filesToMove.add(file);
            }
         }
         if (!filesToMoveToCnsSet.isEmpty()) {
            DesignCommands.moveSources(m_project, filesToMoveToCnsSet, consSet);
         }
         return filesToMove;
      }

      @Override
      public void endTask(int state) {
      }
   }
}

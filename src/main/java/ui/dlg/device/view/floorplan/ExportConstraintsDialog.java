/*
 * Shows a dialog that asks for an XDC output path and whether to include unconstrained placement
 * locations, then writes the floorplan's constraints to that file through
 * FloorplanSwigCommands.exportXDC. createActionContent builds the file chooser and the checkbox.
 * onOK checks the path, stores its folder as the floorplan's export directory and starts
 * ExportTask in a ProgressDialog. The task reads the checkbox only when it runs, and its endTask
 * closes the dialog through the base onOK unless the export failed.
 */
package ui.dlg.device.view.floorplan;

import java.awt.Component;
import java.io.File;

import ui.cmd.floorplan.FloorplanSwigCommands;
import ui.data.PAFloorplan;
import ui.data.common.TaskStatus;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.HFileChooserPanel;
import ui.dlg.common.ProgressDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.cmd.CommandFailedException;
import ui.resource.PAResourceEtoH;
import ui.utils.Strings;
import ui.utils.file.HFileUtils;
import ui.utils.file.HFileView;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.checkbox.HCheckBox;
import ui.views.message.cmd.MsgLongTask;

public class ExportConstraintsDialog extends BaseMsgDialog {
   private final static String TITLE = "Export Constraints";

   private PAFloorplan m_floorplan;
   private HFileChooserPanel m_xdcFileChooser;
   private HCheckBox m_fixedOnlyCombo;

   public ExportConstraintsDialog(Component owner, PAFloorplan f) {
      super(owner, TITLE);

      // m_floorplan is assigned before createPanels() because createActionContent reads the
      // floorplan's name, export directory and design.
      m_floorplan = f;
      createPanels();
   }

   //----------------------------
   // BaseMsgDialog implementation
   //----------------------------

   protected Component createNavigationContent() {
      return null;
   }

   protected Component createActionContent() {
      int gridy = 0;
      GridPanel gp = new GridPanel();
      gp.createLabel(0, gridy, "Output file name: ");
      String caption = "Export '" + m_floorplan.getName() + "' constraints in XDC format";
      // The default path is the export directory, a '/', the constraint set name and '.xdc'; for
      // example, directory '/work/proj' and set 'c1' give '/work/proj/c1.xdc'.
      String defName = m_floorplan.getExportDir() + HFileUtils.LINUX_FILE_SEPARATOR_STR + m_floorplan.getDesign().getConstrSet().getName()+ ".xdc";
      m_xdcFileChooser = new HFileChooserPanel(this, caption, defName,
         "XDC Files", true, PAResourceEtoH.ExportConstraintsDialog_EXPORT_CONSTRAINTS_IN_XDC_FORMAT,
         HFileView.getXdcExtensions());
      m_xdcFileChooser.setPath(defName);
      gp.addComponent(1, gridy++, m_xdcFileChooser, true);

      m_fixedOnlyCombo = gp.createCheckBox(0, gridy, "Include unconstrained placement locations", false,
              PAResourceEtoH.ExportConstraintsDialog_INCLUDE_UNCONSTRAINED_PLACEMENT_LOCATIONS, true, true);

      return gp;
   }

   protected String getInfoText() {
      return "Please specify file name to export XDC constraints.";
   }

   public void onOK() {

      // check file name
      String fileName = m_xdcFileChooser.getFileName(true);
      // An empty or invalid name returns without any message and leaves the dialog open.
      if (!Strings.isValid(fileName))
         return;

      if (!HFileUtils.isValidPath(fileName)) {
         SwingUtils.issueUseASCIIMessage(this, TITLE, "in file path");
         return;
      }

      File f = new File(fileName);
      // The parent folder is stored before the export runs, so it is kept even if the export then
      // fails.
      m_floorplan.setExportDir(f.getParent());

      ExportTask task = new ExportTask(fileName);
      ProgressDialog dlg = new ProgressDialog(this, task);
      dlg.startLongTask();
   }

   //----------------------------
   // Long Task Class
   //----------------------------
   private class ExportTask extends MsgLongTask {

      private String m_fileName;

      public ExportTask(String fileName) {
         m_fileName = fileName;
      }

      public String getTaskTitle() {
         return TITLE;
      }

      public String getTaskInitialMessage() {
         return "Exporting constraints...";
      }

      public boolean canCancelTask() {
         return false;
      }

      public boolean isIndeterminate() {
         return false;
      }

      public void runTask() throws CommandFailedException {
         File file = new File(m_fileName);
         // The checkbox asks to include unconstrained locations, so its value is inverted: checked
         // passes fixedOnly false, and unchecked passes true.
         boolean fixedOnly = !m_fixedOnlyCombo.isSelected();
         FloorplanSwigCommands.exportXDC(m_floorplan.getProject(), m_floorplan.getDesign(), file, fixedOnly, false);
      }

      public void endTask(int state) {
         // On failure the dialog stays open with its current path; any other end state closes it
         // through the base onOK.
         if (state != TaskStatus.FAILED) {
            ExportConstraintsDialog.super.onOK();
         }
      }

   }

}

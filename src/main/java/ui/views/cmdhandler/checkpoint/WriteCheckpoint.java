/*
 * Adds a command that asks for a checkpoint file path in a dialog and then writes the checkpoint
 * as a long task behind a progress dialog. canShow and canRun decide whether the command is
 * offered and enabled, and run opens WriteCheckpointDialog. The dialog's onOK refuses an existing
 * file that is not writable, then starts WriteCheckpointTask. One boolean passes from handler to
 * dialog to task and switches the titles between "Save Checkpoint As" and "Write Checkpoint".
 * After a successful write, the task clears the design's netlist-changed flag and records the file
 * as a recent checkpoint and as the preferred checkpoint location.
 */
package ui.views.cmdhandler.checkpoint;

import java.awt.Component;
import java.io.File;

import javax.swing.JOptionPane;

import ui.PABaseTab;
import ui.PlanAhead;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.HFileChooserPanel;
import ui.dlg.common.ProgressDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.project.ProjectNameChooser;
import ui.frmwork.UserPreferences;
import ui.frmwork.cmd.CommandFailedException;
import ui.frmwork.writecmdi;
import ui.project.Design;
import ui.project.Project;
import ui.resource.PAResourceTtoZ;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.collection.couples.Pair;
import ui.utils.file.HFileUtils;
import ui.utils.file.HFileView;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.label.HLabel;
import ui.views.PAViews;
import ui.views.ProjectTab;
import ui.views.cmdhandler.BaseCommandHandler;
import ui.views.device.view.fed.view.DeviceView;
import ui.views.message.cmd.MsgLongTask;

public class WriteCheckpoint extends BaseCommandHandler {
  private static String TITLE = "Write Checkpoint";
  /**
   * Must equal m_project.isCheckpoint() for the command to show. A handler built with true appears
   * only on checkpoint projects, and one built with false appears only on the others.
   */
  private boolean m_forUseOnDcpProject;

  public WriteCheckpoint(ProjectTab tab, boolean forUseOnDcpProject) {
    super(tab);
    m_forUseOnDcpProject = forUseOnDcpProject;
  }

  public boolean canShow() {
    // This command should be used when project is not opened from an existing checkpoint
    // Ensure that the project is checkpoint only when this flag is not set.
    if(m_forUseOnDcpProject != m_project.isCheckpoint()) {
      return false; 
    }
    // Even when the flag matches, the command is hidden in IP-only, standalone simulation,
    // standalone labtools and pin-planning modes.
    return !isIPOnly() && !isSimulationStandaloneMode() && !HSystem.isLabtoolsStandaloneMode() && !m_project.isPinPlanningMode();
  }

  protected boolean canRun() {
    Project project = m_baseTab.getProject();
    // A missing project gives a null design, which disables the command just as an empty or
    // elaborated design does.
    Design design = project != null ? project.getCurrentDesign() : null;
    if ((design == null) || design.isEmpty() || design.isElaborated()) {
      return false;
    }
    // The cast assumes the active Device view is a DeviceView. While assign-routing mode is on,
    // the command stays disabled.
    if (isActiveView(PAViews.DEVICE)) {
      // this command should not be run in Assign Routing mode in Device view
      DeviceView dv = (DeviceView) getActiveView();
      return !dv.isAssignRoutingMode();
    }
    return true;
  }

  protected void run() {
    WriteCheckpointDialog dialog = new WriteCheckpointDialog(m_projTab, m_forUseOnDcpProject);
    dialog.showDialog();
  }
  
  public String getHandlerName() {
    return "WriteCheckpoint";
  }

// ----------------------------------------------------------------------------
// WriteCheckpointDialog Dialog
// ----------------------------------------------------------------------------
  private static class WriteCheckpointDialog extends BaseMsgDialog {
    private ProjectTab m_tab;
    private HFileChooserPanel m_locationChooser;
    private boolean m_forUseOnDcpProject;

    public WriteCheckpointDialog(ProjectTab tab, boolean forUseOnDcpProject) {
      // The title follows the same flag test as WriteCheckpointTask.getTaskTitle, so the dialog
      // and the progress task are labelled alike.
      super(tab.getTopLevelFrame(), forUseOnDcpProject ? "Save Checkpoint As" : WriteCheckpoint.TITLE);
      m_tab = tab;
      m_forUseOnDcpProject = forUseOnDcpProject;
      // createPanels leads to createActionContent, which is where m_locationChooser is created, so
      // onOK depends on this call in the constructor.
      createPanels();
      setPreferredWidth(SwingUtils.scaleSize(550.0F));
    }
  
    @Override
    protected String getInfoText() {
      return "Create a checkpoint file that contains the netlist, XDC constraints, and the physical database."; 
    }
  
    @Override
    protected Component createNavigationContent() {
      return null;
    }
  
    @Override
    protected Component createActionContent() {
      GridPanel gp = new GridPanel();
      int y = 0;
      // The default path is computed once, when the dialog content is built, and shown as the
      // chooser's initial path.
      File defaultFile = generateDefaultFile();
      
      // Checkpoint File
      HLabel label = new HLabel("Checkpoint file:");
      m_locationChooser = new HFileChooserPanel(m_tab.getTopLevelFrame(), 
                                           "Select a checkpoint file", 
                                           defaultFile.toString(), 
                                           HSystem.getAppName() + " Checkpoint Files", 
                                           true,
                                           PAResourceTtoZ.WriteCheckpoint_CHOOSE_CHECKPOINT_FILE,
                                           HFileView.getVivadoCheckpointExtensions());
      m_locationChooser.setPath(defaultFile.toString());
      label.setLabelFor(m_locationChooser);
      label.setDisplayedMnemonic('F');
      gp.addComponent(0, y, label, false);
      gp.addComponent(1, y, m_locationChooser, true);
      return gp;
    }
  
    public void onOK() {
      String fileNotWritableMsg = "Unable to write the file.";
      // Get file name
      String fileName = m_locationChooser.getFileName();
      // A null file name does nothing at all, and the dialog stays open.
      File file = (fileName != null) ? new File(fileName) : null;
      if (file != null) {
        // Check writable
        if (file.exists() && !HFileUtils.isWritable(file)) {
          HOptionPane.showMessageDialog(m_tab.getTopLevelFrame(), fileNotWritableMsg, "Error", JOptionPane.ERROR_MESSAGE);
          return;
        }
        // The long task starts before super.onOK closes the dialog. The task receives the raw file
        // name string, not the File.
        ProgressDialog dialog = new ProgressDialog(m_tab.getTopLevelFrame(), new WriteCheckpointTask(m_tab, fileName, m_forUseOnDcpProject));
        dialog.startLongTask();
        super.onOK();
      }
    }
  
    /**
     * Generates a unique checkpoint file (checkpoint_1.dcp, checkpoint_2.dcp, ...) 
     * in the project location (or the user working directory, falling back to the projects root)
     */
    private File generateDefaultFile() {
      Project project = m_tab.getProject();
      // This seed is only a starting point, since the loop runs at least once. If the helper
      // splits it into base "checkpoint" and index 0, the first candidate is checkpoint_1.dcp.
      String name = "checkpoint_0";
      String dir = HSystem.getWorkingDir();
      if (project != null) {
        // Order of preference: the open checkpoint's folder, then the project directory for an
        // on-disk project, then the working directory already assigned above.
        if (project.isCheckpoint()) {
          // get the same directory as the open checkpoint, easier for users
          dir = new File(project.getCheckpointDesign().getCheckpointFile()).getParent();
        } else if (!project.isDiskless()) {
          dir = project.getDirectoryName();
        }
      }
      // ensure that the directory exists and is writable
      if (dir == null || !new File(dir).exists() || !HFileUtils.isWritable(new File(dir))) {
        dir = ProjectNameChooser.getProjectsRoot();
      }
      // increment the numeric suffix until the name is unique
      do {
        // Each pass parses the previous candidate and bumps its number. For example, if
        // checkpoint_1.dcp exists, "checkpoint_1" becomes checkpoint_2, and the loop stops at the
        // first name with no .dcp file in dir.
        Pair<String, Integer> pair = Strings.parseNumberedName(name);
        String base = pair.getFirst();
        Integer index = pair.getSecond();
        index++;
        name = base + "_" + index;
      } while (new File(dir, name + ".dcp").exists());
      return new File(dir, name + ".dcp");
    }
  }

// ----------------------------------------------------------------------------
// WriteCheckpoint Task
// ----------------------------------------------------------------------------
  private static class WriteCheckpointTask extends MsgLongTask {
    private PABaseTab m_tab;
    private String m_fileName;
    private boolean m_forUseOnDcpProject;

    public WriteCheckpointTask(ProjectTab tab, String fileName, boolean forUseOnDcpProject) {
      super(tab);
      m_tab = tab;
      m_fileName = fileName;
      m_forUseOnDcpProject = forUseOnDcpProject;
    }

    public String getTaskTitle() {
      return m_forUseOnDcpProject ? "Save Checkpoint As" : WriteCheckpoint.TITLE;
    }

    public String getTaskInitialMessage() {
      return getTaskTitle();
    }

    /**
     * Not cancellable, so the progress dialog runs the write to completion or failure.
     */
    public boolean canCancelTask() {
      return false;
    }

    public void runTask() throws CommandFailedException {
      // If the write throws, the steps below are skipped, so a failed write clears no flag and
      // records no recent checkpoint.
      writecmdi.WriteHelper_writeCheckpoint(m_fileName);
      m_tab.getDesign().clearNetlistChangedFlag();

      PlanAhead.sharedInstance().getRecentCheckpointsMgr().addRecentCheckpoint(m_fileName);
      // Save as the most recent check point location for checkpoint dialogs of the active pa instance
      UserPreferences.sharedInstance().setFilePreference("MostRecentCheckpoint", new File(m_fileName));
    }
  }
}

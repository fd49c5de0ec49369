/*
 * Moves selected source files out of design source sets into one or more simulation source sets.
 * canRun enables the command only when at least one source file is selected and every selected
 * file passes the dontMove checks. run picks the target sets in one of three ways: it creates a
 * new set when there are none, uses the only set when there is one, or asks the user through
 * SelectSimSetDialog when there are several. It then hands the files and targets to
 * MoveToFileSetTask, which runs under a ProgressDialog.
 */
package ui.views.cmdhandler;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import ui.cmd.DesignCommands;
import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.design.FileMgr;
import ui.data.design.FileSet;
import ui.data.design.SrcFile;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.ProgressDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.cmd.CommandFailedException;
import ui.project.Project;
import ui.resource.PAResourceItoN;
import ui.utils.swing.list.HList;
import ui.utils.swing.scroll.HScrollPane;
import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;
import ui.views.message.cmd.MsgLongTask;

public class MoveToSimSet extends ProjectCommandHandler {

  public MoveToSimSet(ProjectTab tab) {
    super(tab);
  }

  @Override
  public String getHandlerName() {
    return "MoveToSimSet";
  }

  @Override
  public boolean canRun() {
    boolean canRun = true;
    List<Selectable> selection = m_projTab.getSelectionMgr().findObjects(RDISelectableType.SRC_FILE);
    for (Selectable s : selection) {
      SrcFile srcFile = (SrcFile) s;
      if (dontMove(srcFile)) {
        canRun = false;
        break;
      }
    }

    // An empty selection disables the command even though the loop leaves canRun true.
    return (selection.size() > 0 && canRun);
  }

  /**
   * A file is ineligible when any of these holds: it is in no file set, its set is not a design
   * set, its type is neither RTL nor unknown, or it belongs to a composite file.
   */
  private boolean dontMove(SrcFile srcFile) {
    FileSet fileSet = srcFile.getFileSet();
    return ((fileSet == null) ||
      (!fileSet.getType().isDesignSetType()) ||
      (!srcFile.getType().isRTLType() && !srcFile.getType().isUnknownType()) ||
      (srcFile.getParentCompositeFile() != null));
  }

  @Override
  public boolean canShow() {
    return isDesignSetOrFileSelected() && !isDiskless();
  }

  @Override
  public void run() {
    // All of the work happens only when checkReadOnlyProject returns true; otherwise nothing
    // happens.
    if (m_projTab.checkReadOnlyProject()) {
      ArrayList<SrcFile> filesToMove = new ArrayList<SrcFile>();
      List<Selectable> selection = m_projTab.getSelectionMgr().findObjects(RDISelectableType.SRC_FILE);
      for (Selectable s : selection) {
        SrcFile srcFile = (SrcFile) s;
        // The selection is filtered again here, so only eligible files reach the move task.
        if (!dontMove(srcFile)) {
          filesToMove.add(srcFile);
        }
      }

      FileMgr fileMgr = m_project.getFileMgr();
      ArrayList<FileSet> simSets = fileMgr.getSimulationFileSets();
      ArrayList<FileSet> moveToSimSets = new ArrayList<FileSet>();
      // With no simulation sets, a generated name is used to create a set, which is looked up
      // again by that name and then marked as a source set with the true flag.
      if (simSets.size() == 0) {
        String simSetName = fileMgr.generateSimSetName();
        DesignCommands.createSimSet(m_project, simSetName);
        moveToSimSets.add(fileMgr.findFileSet(simSetName));
        DesignCommands.setFileSetSourceSet(m_project, moveToSimSets.get(0), true);
      } else if (simSets.size() == 1) {
        moveToSimSets.add(simSets.get(0));
      } else {
        // Show UI to let user select one or more existing simulation source sets
        SelectSimSetDialog dlg = new SelectSimSetDialog(m_mainWindow, m_project);
        dlg.showDialog();
        // A cancelled dialog ends the command before any file is moved.
        if (!dlg.isOK()) {
          return;
        }

        moveToSimSets = dlg.getSelectedSimSets();
      }

      // This guard skips the task when no target set was found or chosen.
      if (moveToSimSets.size() > 0) {
        ProgressDialog dlg = new ProgressDialog(m_projTab.getTopLevelFrame(),
          new MoveToFileSetTask(m_project, filesToMove, moveToSimSets));
        dlg.startLongTask();
      }
    }
  }

  /**
   * Runs the move as a long task that cannot be cancelled and shows an indeterminate progress bar.
   */
  public static class MoveToFileSetTask extends MsgLongTask {
    private ArrayList<FileSet> m_targetFileSets;
    private ArrayList<SrcFile> m_fileList;
    private final Project m_project;

    public MoveToFileSetTask(Project project, ArrayList<SrcFile> filesToMove, ArrayList<FileSet> moveToSimSets) {
      m_project = project;
      m_fileList = filesToMove;
      m_targetFileSets = moveToSimSets;
    }

    @Override
    public boolean canCancelTask() {
      return false;
    }

    @Override
    public void endTask(int state) {
    }

    @Override
    public String getTaskInitialMessage() {
      return "Moving sources ...";
    }

    @Override
    public String getTaskTitle() {
      return "Move Sources";
    }

    @Override
    public boolean isIndeterminate() {
      return true;
    }

    @Override
    public void runTask() throws CommandFailedException {
      // The same file list is passed to moveSources once for each target set, in the order the
      // targets are listed; a CommandFailedException stops the loop.
      for (FileSet targetFileSet : m_targetFileSets) {
        DesignCommands.moveSources(m_project, m_fileList, targetFileSet);
      }
    }

    @Override
    public boolean showProgressBarImmediately() {
      return false;
    }
  }

  /**
   * Lists every simulation source set and collects the user's choice, which is read through
   * getSelectedSimSets once the dialog closes.
   */
  private static class SelectSimSetDialog extends BaseMsgDialog {
    private Project m_project;
    private JList m_list;
    private ArrayList<FileSet> m_selectedSimSets = new ArrayList<FileSet>();

    public SelectSimSetDialog(Component parent, Project p) {
      super(parent, "Select Simulation Source Set");
      m_project = p;
      createPanels();
    }

    protected String getInfoText() {
      return "There are multiple simulation source sets in this design. \nPlease select simulation source sets from the list.";
    }

    @Override
    protected Component createNavigationContent() {
      return null;
    }

    @Override
    protected Component createActionContent() {
      String tip = "Simulation Source Sets";
      GridPanel panel = getBorderedPanel(tip);

      FileMgr fileMgr = m_project.getFileMgr();
      ArrayList<FileSet> simSets = fileMgr.getSimulationFileSets();
      m_list = new HList(simSets.toArray(new FileSet[simSets.size()]),
        PAResourceItoN.MoveToSimSet_SIMULATION_SOURCE_SETS);
      JScrollPane pane = new HScrollPane(m_list);

      DefaultListSelectionModel model = new DefaultListSelectionModel();
      // Multiple interval selection lets the user pick any mix of sets as targets.
      model.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      model.setLeadAnchorNotificationEnabled(false);
      m_list.setSelectionModel(model);

      m_list.addListSelectionListener(new ListSelectionListener() {
        public void valueChanged(ListSelectionEvent e) {
          // On each selection change, OK is enabled only while at least one set is selected.
          updateButtons();
        }
      });

      panel.addComponent(0, 0, pane, true);
      return panel;
    }

    private void updateButtons() {
      m_okButton.setEnabled(!m_list.getSelectedValuesList().isEmpty());
    }

    @Override
    public void onCancel() {
      super.onCancel();
      // After a cancel, getSelectedSimSets returns null; run reads it only when isOK is true.
      m_selectedSimSets = null;
    }

    @Override
    public void onOK() {
      // The selected sets are copied before super.onOK so that they are ready when the dialog is
      // closed.
      for (Object o : m_list.getSelectedValuesList()) {
        m_selectedSimSets.add((FileSet) o);
      }
      super.onOK();
    }

    public ArrayList<FileSet> getSelectedSimSets() {
      return m_selectedSimSets;
    }
  }
}

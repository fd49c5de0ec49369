/*
 * Opens block designs from the system builder selection, choosing a path by the type of the active
 * selected object. For a hierarchical block, it shows every selected hierarchical block in the
 * workspace. For a repository block that can open as a block design, it gathers every selected
 * block that can, shows scoped designs that are already open, and opens the rest in a background
 * task that may need the user's confirmation. For any other selection, it shows the system's root
 * block.
 */
package ui.views.cmdhandler;

import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JOptionPane;

import ui.cmd.RSBCommands;
import ui.data.PASelectableType;
import ui.data.Selectable;
import ui.data.design.SrcFile;
import ui.data.systembuilder.RSBBlock;
import ui.data.systembuilder.RSBHierarchicalBlock;
import ui.data.systembuilder.RSBReposBlock;
import ui.dlg.common.ProgressDialog;
import ui.frmwork.LongTask;
import ui.frmwork.cmd.CommandFailedException;
import ui.utils.swing.HOptionPane;
import ui.views.cmdhandler.project.ProjectCommandHandler;
import ui.views.systembuilder.SystemTab;
import ui.views.task.DesignTask;
import ui.views.task.SystemTaskView;

public class OpenRSBHierarchyBlock extends ProjectCommandHandler {
  private SystemTab m_systemTab;
  private boolean m_isSimRef;

  public OpenRSBHierarchyBlock(SystemTab tab) {
    super(tab);
    m_systemTab = tab;
  }

  public OpenRSBHierarchyBlock(SystemTab tab, boolean isSimRef) {
    this(tab);
    m_isSimRef = isSimRef;
  }

  @Override
  public boolean canShow() {
    return true;
  }

  @Override
  protected boolean canRun() {
    return true;
  }

  @Override
  public String getHandlerName() {
    return "OpenRSBHierarchyBlock";
  }

  @Override
  protected void run() {
    Selectable sel = m_projTab.getSelectionMgr().getActiveSelectedObject();
    // The active object only picks the branch; the loops below act on every selected object of the
    // matching type.
    if (sel instanceof RSBHierarchicalBlock) {
      for (Selectable obj : m_systemTab.getSelectionMgr().findObjects(
        PASelectableType.RSB_HIERBLOCK)) {
        m_systemTab.getWorkspace().showSystemBuilderDesign(
          (RSBHierarchicalBlock) obj);
      }
    } else if (sel instanceof RSBReposBlock
      && ((RSBBlock) sel).canOpenAsBD()) {
      final ArrayList<RSBReposBlock> col = new ArrayList<RSBReposBlock>();
      boolean isRef = false;
      for (Selectable obj : m_systemTab.getSelectionMgr().findObjects(
        PASelectableType.RSB_BLOCK)) {
        RSBBlock blk = (RSBBlock) obj;
        if (blk.canOpenAsBD()) {
          col.add((RSBReposBlock) blk);
        }
        // The reference flag is set by any selected block, even one that cannot open as a block
        // design, and it only picks the task title.
        if (blk.isReferenceBDBlk()) {
          isRef = true;
        }
      }

      for (final RSBReposBlock blk : col) {
        // A scoped design whose system pointer is non-zero is already open, so it is shown at once
        // on this thread; the task opens the ones whose pointer is still zero.
        if (blk.usesScopedBD()) {
          long cPtr = 0l;
          cPtr = blk.getOpenScopedBDSystem();
          if (cPtr != 0l) {
            SystemTaskView taskView = (SystemTaskView) m_systemTab
              .getPlanAheadTab().getTaskView(DesignTask.IP_INTEGRATOR);
            taskView.showSystemDesign(cPtr);
          }
        }
      }

      final String title = isRef ? "Open Block Design" : "View Block Design";
      LongTask task = new LongTask() {
        @Override
        public String getTaskTitle() {
          return title;
        }

        @Override
        public String getTaskInitialMessage() {
          return "Opening block design";
        }

        @Override
        public boolean canCancelTask() {
          return false;
        }

        @Override
        public void runTask() throws CommandFailedException {
          // Maps each reference block design file name to the hierarchy paths requested for it.
          // Blocks that share a file add to one list, so each file is opened once.
          HashMap<String, ArrayList<String>> refFiles = new HashMap<String, ArrayList<String>>();
          for (RSBReposBlock blk : col) {
            if (blk.usesScopedBD()) {
              long cPtr = blk.getOpenScopedBDSystem();
              if (cPtr == 0l) {
                RSBCommands.openScopedBlockDesign(
                  m_projTab.getProject(), blk);
              }
              continue;
            } else if (blk.isReferenceBDBlk()) {
              String bdHier = blk.getReferenceBDHier();
              ArrayList<String> hiers = refFiles.get(blk.getReferenceBDFile());
              if (hiers == null) {
                hiers = new ArrayList<String>();
                refFiles.put(blk.getReferenceBDFile(), hiers);
              }

              // A null or empty hierarchy is left out of the list, but the file stays as a key and
              // is still opened.
              if (bdHier != null && bdHier.length() > 0) {
                hiers.add(bdHier);
              }

              refFiles.put(blk.getReferenceBDFile(), hiers);
            }
          }

          if (refFiles.size() > 0) {
            // Project block design files are matched to the keys by name. setOpenHierarchy is
            // called before openRSBDesign so the task view gets that file's hierarchies. Removing
            // the key stops the file from being opened twice. Keys that match no file are never
            // opened.
            for (SrcFile file : m_projTab.getProject().getFileMgr().getBDFiles()) {
              if (refFiles.containsKey(file.getName())) {
                SystemTaskView taskView = (SystemTaskView) m_projTab
                  .getPlanAheadTab().getTaskView(DesignTask.IP_INTEGRATOR);
                taskView.setOpenHierarchy(refFiles.get(file.getName()));
                refFiles.remove(file.getName());
                RSBCommands.openRSBDesign(m_projTab.getProject(),
                  file.getCompositeFile());
              }

              // The scan stops early once every requested file has been matched.
              if (refFiles.size() == 0) {
                break;
              }
            }

            return;
          }
        }

        @Override
        public void endTask(int state) {
        }

        @Override
        public boolean isIndeterminate() {
          return true;
        }

        @Override
        public boolean showProgressBarImmediately() {
          return false;
        }
      };

      // Confirmation is asked only for two or more blocks, for example "'3' selected blocks ...".
      // Cancelling skips the task, but any scoped designs that were already open have been shown
      // by this point.
      if (col.size() > 1) {
        String msg = "'"
          + col.size()
          + "' selected blocks have blocks designs. Would you like to open them?";
        int reply = HOptionPane.showConfirmDialog(m_mainWindow, msg,
          "View Block Design", JOptionPane.OK_CANCEL_OPTION,
          JOptionPane.QUESTION_MESSAGE);
        if (reply != JOptionPane.OK_OPTION) {
          return;
        }
      }

      ProgressDialog dlg = new ProgressDialog(m_projTab.getMainWindow(), task);
      dlg.startLongTask();
    } else {
      // Any other selection, including no selection, falls back to showing the system's root
      // block.
      m_systemTab.getWorkspace().showSystemBuilderDesign(
        m_systemTab.getSystem().getRootBlock());
    }
  }
}

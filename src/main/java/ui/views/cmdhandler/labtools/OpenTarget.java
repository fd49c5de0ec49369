/*
 * Opens the target selected on the hardware tab, and is both shown and enabled only when that
 * target exists and is not already open. Unless multiple cables are enabled, an open sibling
 * target must be closed first: the user confirms, then the dashboard waveforms and TSM files are
 * saved. A progress-dialog task closes the sibling by its handle, reopens the selected target,
 * reapplies the device bitfiles and refreshes the devices. In the multiple-cables flow, endTask
 * reloads the hardware view and selects the first programmable device.
 */
package ui.views.cmdhandler.labtools;

import javax.swing.JOptionPane;

import ui.cmd.LabtoolsCommands;
import ui.data.common.ParamMgr;
import ui.data.common.TaskStatus;
import ui.data.labtools.HardwareDevice;
import ui.data.labtools.HardwareManager;
import ui.data.labtools.HardwareServer;
import ui.data.labtools.HardwareTarget;
import ui.dlg.common.ProgressDialog;
import ui.frmwork.LongTask;
import ui.frmwork.PACommandNames;
import ui.frmwork.cmd.CommandFailedException;
import ui.utils.swing.HOptionPane;
import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;
import ui.views.labtools.dashboard.HardwareDashboardView;
import ui.views.workspace.ProgramDebugWorkspace;

/**
 * The command to open the selected target in the hardware tab.
 */
public class OpenTarget extends ProjectCommandHandler {

   public OpenTarget(ProjectTab projTab) {
      super(projTab);
   }

   @Override
   public boolean canRun() {
      HardwareTarget currTarget = HardwareManager.getSelectedTarget(m_projTab);
      return (currTarget != null) && !currTarget.isOpened();
   }

   @Override
   public boolean canShow() {
      return canRun();
   }

   @Override
   public void run() {
      final HardwareTarget target = HardwareManager.getSelectedTarget(m_projTab);

      if (target != null) {

         // With multiple cables enabled, no sibling is looked up, so several targets can stay open
         // at once.
         final HardwareTarget closeTarget = ParamMgr.isMultipleCablesEnabled() ? null : m_projTab.getHardwareView().getOpenSiblingTarget(target);
         if (closeTarget != null) {
            String msg = "Target '" + closeTarget.getRelativeName() +
                         "' is currently open.  ";
            // The warning about waveform windows is added only when some dashboards hold waveforms
            // that can be saved.
            if (HardwareDashboardView.haveWaveformsToSave(m_projTab)) {
               msg += "" +
                      "Closing the target will cause one or more waveform windows to close.  " +
                      "If you want to save the ILA data in these waveform windows, click Cancel, then use the Tcl command write_hw_ila_data.  ";
            }
            msg += "OK to close it?";
            // Any answer other than OK, including closing the dialog, returns before anything is
            // saved or closed.
            if (HOptionPane.showConfirmDialog(m_projTab.getMainWindow(), msg,
                   PACommandNames.OPEN_TARGET.getCaption(true),
                   JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
               return;   // cancel
            }

            ((ProgramDebugWorkspace)m_projTab.getWorkspace()).saveHardwareDashboardWaveformsAndTsmFiles();
         }

         // The handle is read before the task starts, so runTask works with a plain string; null
         // means there is no target to close.
         final String closeTargetHandle = (closeTarget != null) ? closeTarget.getHandle() : null;

         LongTask task = new LongTask() {
            @Override
            public String getTaskTitle() {
               return "Open Target";
            }

            @Override
            public String getTaskInitialMessage() {
               return "Opening target";
            }

            @Override
            public boolean canCancelTask() {
               return false;
            }

            @Override
            public void runTask() throws CommandFailedException {
               if (closeTargetHandle != null) {
                  // The sibling must be closed before the reopen.
                  LabtoolsCommands.closeTarget(closeTargetHandle);
               }
               LabtoolsCommands.reopenTarget(target.getHandle());

               // set the device bitfiles again on the re-opened target
               ProgramDevice.setDeviceBitfile(m_projTab);

               // The refresh comes last, after the bitfiles have been reapplied.
               LabtoolsCommands.refreshDevices();
            }

            @Override
            public void endTask(int state) {

               // in the multiple cables flow, load the hardware and populate the view;
               // after a failure only do so if the current server is still valid
               boolean bLoad = true;
               // On success the view is always reloaded; after a failure it is reloaded only when
               // a current server exists and its native pointer is positive.
               if (state == TaskStatus.FAILED) {
                  HardwareServer server = HardwareManager.getCurrentServer();
                  bLoad = (server != null && server.getCPtr() > 0);
               }
               if (bLoad && ParamMgr.isMultipleCablesEnabled()) {
                  // The connect flag is cleared before loadAll, and link auto-detection is
                  // re-enabled only after the view is populated.
                  m_projTab.getHardwareView().setDoingConnect(false);
                  m_projTab.getHardwareView().loadAll();
                  m_projTab.getHardwareView().setCanAutoDetectLinks(true);

                  HardwareDevice device = HardwareManager.getFirstProgrammableDevice();
                  if (device != null) {
                     // The selection is replaced only when a programmable device exists; otherwise
                     // it is left unchanged.
                     m_projTab.getSelectionMgr().replace(device, this);
                  }
               }
            }

            @Override
            public boolean isIndeterminate() {
               return false;
            }

            @Override
            public boolean showProgressBarImmediately() {
               return false;
            }
         };

         ProgressDialog dlg = new ProgressDialog(m_mainWindow, task);
         dlg.startLongTask();
      }
   }

   @Override
   public String getHandlerName() {
      return "OpenTarget";
   }

}

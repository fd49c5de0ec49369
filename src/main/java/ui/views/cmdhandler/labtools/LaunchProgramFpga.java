/*
 * Programs the device selected on a project tab from a bitstream file, from an hwx file, or in
 * segmented mode from a boot bitstream plus a separate PLD pdi image. run shows the programming
 * dialog, normalizes the chosen file paths and hands them to a ProgramFpgaTask that runs inside a
 * non-cancellable progress dialog. The task issues the Labtools commands in a fixed order and,
 * unless told to skip it, refreshes the device. When the task ends in any state other than FAILED,
 * scheduleIlaMonitorForDevice opens the dashboard waveform views and starts ILA monitoring for the
 * cores that are busy.
 */
package ui.views.cmdhandler.labtools;

import java.util.ArrayList;

import javax.swing.SwingUtilities;

import ui.cmd.LabtoolsCommands;
import ui.data.common.TaskStatus;
import ui.data.design.SrcFile;
import ui.data.labtools.HardwareDevice;
import ui.data.labtools.HardwareIla;
import ui.data.labtools.HardwareIlaIter;
import ui.data.labtools.HardwareManager;
import ui.data.labtools.HardwareTarget;
import ui.dlg.common.ProgressDialog;
import ui.dlg.labtools.ProgramFpgaDialog;
import ui.frmwork.PACommandNames;
import ui.frmwork.cmd.CommandFailedException;
import ui.utils.Strings;
import ui.views.ProgramDebugTab;
import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;
import ui.views.labtools.dashboard.HardwareDashboardView;
import ui.views.message.cmd.MsgLongTask;

public class LaunchProgramFpga extends ProjectCommandHandler {

   public LaunchProgramFpga(ProjectTab projTab) {
      super(projTab);
   }

   /**
    * Enabled only when there is a selected device whose target exists and is open, and the device
    * both supports programming and is programmable. canShow asks only for programming support, so
    * the command can be visible but disabled, for example while the target is closed.
    */
   @Override
   public boolean canRun() {
      HardwareDevice currDevice = HardwareManager.getSelectedDevice(m_projTab);
      if (currDevice != null) {
         HardwareTarget hTarget = currDevice.getTarget();
         if (hTarget != null && hTarget.isOpened() && currDevice.isProgrammingSupported() && currDevice.isProgrammable()) {
            return true;
         }
      }
      return false;
   }

   @Override
   public boolean canShow() {
      HardwareDevice currDevice = HardwareManager.getSelectedDevice(m_projTab);
      return (currDevice != null && currDevice.isProgrammingSupported());
   }

   @Override
   public void run() {
      // The same check is made again here because run can be invoked without the menu state having
      // been refreshed.
      if (! canRun()) {
         return;
      }
      HardwareDevice currDevice = HardwareManager.getSelectedDevice(m_projTab);

      ProgramFpgaDialog programDlg = new ProgramFpgaDialog(m_projTab, currDevice);
      programDlg.showDialog();

      if (programDlg.isOK()) {
         String bitFile = programDlg.getBitFile();
         // From here on the device returned by the dialog is used, not the one selected on the
         // tab, and HBM monitoring is stopped on that device.
         currDevice = programDlg.getDevice();
         HardwareManager.stopHbmAMonActivities(currDevice);

         // Convert back-slashes in the file names to forward slashes
         bitFile = bitFile.replaceAll("\\\\", "/");
         // The ltx file is optional, so it is converted only when valid and a null or empty value
         // passes through unchanged; for example "C:\d\a.ltx" becomes "C:/d/a.ltx".
         String ltxFile = programDlg.getLtxFile();
         if (Strings.isValid(ltxFile)) {
            ltxFile = ltxFile.replaceAll("\\\\", "/");
         }
         SrcFile hwxFile = programDlg.getHwxFile();

         ProgramFpgaTask task = new ProgramFpgaTask(currDevice, bitFile, ltxFile, hwxFile, programDlg.isEnableEoS(), programDlg.skipRefresh());
         // The segmented settings must be set before startLongTask, because runTask reads them on
         // the task thread.
         task.setSegmentedConfiguration(programDlg.enableSegmentedConfigMode(), programDlg.getPldPdiFile(), programDlg.getPldLtxFile());

         ProgressDialog progressDialog = new ProgressDialog(m_mainWindow, task);
         progressDialog.setDisplayError(true);
         progressDialog.startLongTask();
      }

   }

   @Override
   public String getHandlerName() {
      return "LaunchProgramFpga";
   }

   /**
    * Holds a snapshot of the dialog choices so the task does not depend on the dialog after it
    * closes.
    */
   private class ProgramFpgaTask extends MsgLongTask {

      private HardwareDevice m_device;
      private String m_bitFile;
      private String m_ltxFile;
      private String m_hwxFile;
      private boolean m_enableEoS;
      private boolean m_skipRefresh;

      // Segmented configuration settings
      private boolean m_enableSegmentedConfig;
      private String m_pldPdiFile;
      private String m_pldLtxFile;

      public ProgramFpgaTask(HardwareDevice currDevice, String bitFile, String ltxFile, SrcFile hwxFile, boolean bEoS, boolean skipRefresh) {
         m_device = currDevice;
         m_bitFile = bitFile;
         m_ltxFile = ltxFile;
         // m_hwxFile stays null when no hwx file was chosen, and runTask uses that null to pick
         // the bitstream branch.
         if (hwxFile != null) {
            m_hwxFile = hwxFile.getFile().getAbsolutePath();
         }
         m_enableEoS = bEoS;
         m_skipRefresh = skipRefresh;
      }

      public void setSegmentedConfiguration(boolean enableSegmentedConfig, String pldPdiFile, String pldLtxFile) {
         m_enableSegmentedConfig = enableSegmentedConfig;
         m_pldPdiFile = pldPdiFile;
         m_pldLtxFile = pldLtxFile;
      }

      @Override
      public String getTaskTitle() {
         return PACommandNames.PROGRAM_FPGA.getCaption(true);
      }

      @Override
      public String getTaskInitialMessage() {
         return "Programming the device...";
      }

      @Override
      public boolean canCancelTask() {
         return false;
      }

      @Override
      public void runTask() throws CommandFailedException {
         // In the hwx branch the probes file and programming file are cleared first, so the hwx
         // file alone drives programming. The hwx file is set only when it differs from the
         // current one, and programFpga is then called without a file argument.
         if (m_hwxFile != null) {
            if (m_device.getProbesFile().length() > 0) {
               LabtoolsCommands.setProbesFile(m_device, "");
            }
            if (m_device.getProgramFile().length() > 0) {
               LabtoolsCommands.setProgrammingFile(m_device, "");
            }
            if (! m_device.getHwxFile().equals(m_hwxFile)) {
               LabtoolsCommands.setHwxFile(m_device, m_hwxFile);
            }
            LabtoolsCommands.programFpga(m_device, m_enableEoS);
         } else {
            // In the bitstream branch any previous hwx file is cleared first, so it cannot take
            // effect together with the bit file.
            if (m_device.getHwxFile().length() > 0) {
               LabtoolsCommands.setHwxFile(m_device, "");
            }
            if (Strings.isValid(m_bitFile)) {
               // The probes file is always set, to "" when there is no ltx file, so probes from a
               // previous programming run are not kept.
               LabtoolsCommands.setProbesFile(m_device, Strings.isValid(m_ltxFile) ? m_ltxFile : "");
               LabtoolsCommands.programFpga(m_device, m_bitFile, m_enableEoS);
            }
            // In segmented mode the bit and ltx files are recorded as boot files only after the
            // bitstream has been programmed. The PLD pdi is programmed last with its own ltx file,
            // which replaces the probes file set earlier.
            if (m_enableSegmentedConfig) {
               if (Strings.isValid(m_bitFile)) {
                  LabtoolsCommands.setBootProbesFile(m_device, Strings.isValid(m_ltxFile) ? m_ltxFile : "");
                  LabtoolsCommands.setBootProgrammingFile(m_device, m_bitFile);
               }
               if (Strings.isValid(m_pldPdiFile)) {
                  LabtoolsCommands.setProbesFile(m_device, Strings.isValid(m_pldLtxFile) ? m_pldLtxFile : "");
                  LabtoolsCommands.programFpga(m_device, m_pldPdiFile, m_enableEoS);
               }
            }
         }

         if (!m_skipRefresh) {
            LabtoolsCommands.refreshDevice(m_device, true);
         }
      }

      @Override
      public void endTask(int state) {
         // A failed run skips ILA monitoring; canCancelTask returns false, so cancellation is not
         // a path here.
         if (state == TaskStatus.FAILED) {
            return;
         }
         scheduleIlaMonitorForDevice(m_projTab);
      }

      @Override
      public boolean isIndeterminate() {
         return false;
      }

      @Override
      public boolean showProgressBarImmediately() {
         return true;
      }
   }

   /**
    * Opens the waveform views of the dashboards on the debug tab and schedules the ILA monitor for all busy ILAs.
    */
   static public void scheduleIlaMonitorForDevice(ProjectTab projTab) {

      //get the debug tab/workspace
      ProgramDebugTab debugTab = projTab.getPlanAheadTab().getProgramDebugTab();
      // Without a debug tab or workspace nothing is done, and the waveform views are not opened
      // either.
      if (debugTab == null || debugTab.getWorkspace() == null) {
         return;
      }

      //open the waveform views for all dashboards
      for (HardwareDashboardView dashView : debugTab.getWorkspace().getHardwareDashboards()) {
         dashView.openWaveformViews();
      }

      //find all ILA cores that are busy
      ArrayList<String> busyIlas = new ArrayList<String>();
      HardwareIlaIter ilaIter = HardwareManager.createIlaIter();
      // Busy cores are collected by name, and the monitor is scheduled on the Swing event thread
      // only when at least one core is busy.
      while (ilaIter.hasNext()) {
         HardwareIla ila = ilaIter.next();
         if (ila.isBusy()) {
            busyIlas.add(ila.getName());
         }
      }

      //schedule the ILA monitor for the busy ILAs
      if (!busyIlas.isEmpty()) {
         //run on the swing event thread
         SwingUtilities.invokeLater( () -> RunTrigger.scheduleILAMonitor(busyIlas, debugTab, false) );
      }
   }
}

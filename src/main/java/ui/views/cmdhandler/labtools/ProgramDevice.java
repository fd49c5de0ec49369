/*
 * Offers a command that lets the user pick a programmable device from a popup menu. Choosing an
 * entry selects the device, opens the hardware manager and, if that succeeds, runs the
 * program-FPGA command. Static helpers choose the files to program: each falls back between the
 * file stored on the device, the output of the current implementation run and recent or default
 * files. setDeviceBitfile uses those helpers to assign program and probes files to the first
 * programmable device on the current target that yields a program file.
 */
package ui.views.cmdhandler.labtools;

import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import ui.cmd.DebugCommands;
import ui.cmd.LabtoolsCommands;
import ui.data.common.ParamMgr;
import ui.data.design.SrcFile;
import ui.data.experiment.run.ExpRun;
import ui.data.labtools.HardwareDevice;
import ui.data.labtools.HardwareDeviceIter;
import ui.data.labtools.HardwareManager;
import ui.data.labtools.HardwareTarget;
import ui.frmwork.PACommandNames;
import ui.frmwork.cmd.CommandHandler;
import ui.frmwork.cmd.CommandName;
import ui.frmwork.resource.HResource;
import ui.icon.HIcon;
import ui.menu.HMenuItem;
import ui.menu.HPopupMenu;
import ui.project.Project;
import ui.utils.HSystem;
import ui.utils.file.HFileUtils;
import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;
import ui.views.task.DesignTask;

public class ProgramDevice extends ProjectCommandHandler
{
  
  public ProgramDevice(ProjectTab tab)
  {
    super(tab);
  }
   
  
  public boolean canRun()
  {
    // Requires an open target not used only for SVF, plus at least one programmable device.
    if (!HardwareManager.hasNonSvfOpenTargets()) {
      return false;
    }
    ArrayList<HardwareDevice> programmableDevices = HardwareManager.getProgrammableDevices();
    return (programmableDevices.size() > 0);
  }
  
  
  public boolean canShow()
  {
    return m_projTab.isProgramDebug();
  }
  
  
  public boolean canShowInTask(DesignTask task)
  {
    return task.equals(DesignTask.PROGRAM_DEBUG);
  }

  
  public boolean canRunInTask(DesignTask task)
  {
    return canRun();
  }
  
  
  /**
   * A null tab gives an empty list. Devices on virtual targets get no menu entry.
   */
  public static Collection<HMenuItem> getHardwareDevices(final ProjectTab tab)
  {
    ArrayList<HMenuItem> col = new ArrayList<HMenuItem>();
    if (tab == null) {
      return col;
    }
    
    ArrayList<HardwareDevice> programmableDevices = HardwareManager.getProgrammableDevices();
    for (final HardwareDevice device : programmableDevices) {
      if (device.getTarget().isVirtualTarget()) {
        continue; // Skip devices on virtual targets.
      }
      HMenuItem item = new HMenuItem(device.getName(), HIcon.DEVICE, (HResource)null); 
      item.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // When this check returns true, the click does nothing more.
          if (tab.getPlanAheadTab().getProgramDebugTaskView().checkProgramDebugExists()) {
            return;
          }
          // The device is selected first so that the program-FPGA command acts on it. That command
          // runs only if opening the hardware manager returned true.
          tab.getSelectionMgr().replace(device, this);
          CommandHandler command = tab.getPlanAheadTab().findCommand(PACommandNames.OPEN_HARDWARE_MANAGER);
          if (command != null && command.canRunCommand()) {
            if (command.runCommand()) {
              CommandHandler ch = tab.findCommand(PACommandNames.PROGRAM_FPGA);
              if ((ch != null) && ch.canRunCommand())
                ch.runCommand();
            }
          }
        }
      });
      col.add(item);
    }
    
    return col;
  }

  
  /**
   * cmd and task are not used; this only runs the command when it is allowed.
   */
  public void runInTask(CommandName cmd, DesignTask task)
  {
    if (canRunCommand()) {
      runCommand();
    }
  }

 
  public void run()
  {
    JPopupMenu menu = new HPopupMenu();
    
    for (HMenuItem item : getHardwareDevices(m_projTab)) 
    {
      menu.add(item);
    }
    
    // Display popup menu at current mouse position +/-10.
    Point pt = MouseInfo.getPointerInfo().getLocation();
    // MouseInfo gives screen coordinates, while show expects coordinates relative to the frame.
    SwingUtilities.convertPointFromScreen(pt, m_projTab.getTopLevelFrame());
    menu.show(m_projTab.getTopLevelFrame(), pt.x + 10, pt.y + 10);
  }

 
   public String getHandlerName()
   {
     return "ProgramDevice";
   }
  
   /**
    * Returns "" for a null device. Order of preference: the file stored on the device, then the
    * current implementation run's output, then the device's recent bit file. The run is used only
    * when bitgen has completed and its part matches the device part, ignoring case. A device for
    * which HardwareManager.isEverest is true gets the run's PDI; any other device gets its
    * bitstream.
    */
   public static String getProgramFile(Project project, HardwareDevice device)
   {
     if (device == null) {
       return "";
     }
     // First preference to the program file saved in hardware
     String programFile = device.getProgramFile();
     
     if (programFile.isEmpty()) {
         // Second preference to the run chosen for implementation
         if (project != null) {
           ExpRun run = project.getCurrImplRun();
           if ((run != null) && run.hasBitgenCompleted() && (device.getPartWithVariant().equalsIgnoreCase(run.getPart().getDeviceName(true)))) 
           {
             if (HardwareManager.isEverest(device)) {
               programFile = DebugCommands.getPDIFile(run);
             } 
             else {
               programFile = DebugCommands.getBitstream(run);
             }
           }
         }
   
         // Finally preference to the recent bit file set for the device.
         if (programFile.isEmpty()) {
           programFile = device.getRecentBitFile();
         }
     }

     return programFile;
  }
   
   /**
    * Unlike getProgramFile, a completed run whose part matches overrides the boot file stored on
    * the device. There is no recent-file fallback here.
    */
   public static String getBootPdiFile(Project project, HardwareDevice device)
   {
     if (device == null) {
       return "";
     }
     // Default to the boot program file saved in hardware
     String programFile = device.getBootProgramFile();
     
       // The run chosen for implementation takes precedence
       if (project != null) {
         ExpRun run = project.getCurrImplRun();
         if ((run != null) && run.hasBitgenCompleted() && (device.getPartWithVariant().equalsIgnoreCase(run.getPart().getDeviceName(true)))) 
         {
             programFile = DebugCommands.getBootPDIFile(run);
         }
       }
     return programFile;
  }
   
   /**
    * Same order as getProgramFile, except the run supplies its PLD PDI and there is no recent-file
    * fallback, so the result can be "".
    */
   public static String getPldPdiFile(Project project, HardwareDevice device)
   {
     if (device == null) {
         return "";
     }
     // First preference to the program file saved in hardware
     String programFile = device.getProgramFile();
     
     if (programFile.isEmpty()) {
         // Second preference to the run chosen for implementation
         if (project != null) {
           ExpRun run = project.getCurrImplRun();
           if ((run != null) && run.hasBitgenCompleted() && (device.getPartWithVariant().equalsIgnoreCase(run.getPart().getDeviceName(true)))) 
           {
             programFile = DebugCommands.getPLDPDIFile(run);
           }
         }
      }
     return programFile;
  }
  
  public static String getProbesFile(Project project, HardwareDevice device)
  {
    // device must not be null. A probes file stored on the device wins; otherwise one is looked up
    // next to the program file.
    String probesFile = device.getProbesFile();
    if (probesFile.isEmpty()) {
      // Default to the debug probes file next to the program file.
      String programFile = getProgramFile(project, device);
      if (!programFile.isEmpty()) {
        probesFile = getDefaultProbesFile(programFile);
      }
    }
    return probesFile;
  }
  
  public static String getBootProbesFile(Project project, HardwareDevice device)
  {
    String probesFile = device.getBootProbesFile();

    // Whenever a boot PDI is found, the derived probes file replaces the device's. If no .ltx file
    // exists beside it, the result is "" even when the device had one.
    String programFile = getBootPdiFile(project, device);
    if (!programFile.isEmpty()) {
      probesFile = getDefaultProbesFile(programFile);
    }
    return probesFile;
  }
  
  public static String getPldProbesFile(Project project, HardwareDevice device)
  {
    String probesFile = device.getProbesFile();

    // Follows the same rule as getBootProbesFile, but starts from the device's probes file and the
    // PLD PDI.
    String programFile = getPldPdiFile(project, device);
    if (!programFile.isEmpty()) {
      probesFile = getDefaultProbesFile(programFile);
    }
    return probesFile;
  }
  
  public static String getHwxContainerFile(Project project, HardwareDevice device) {
  	    String hwxFile = device.getHwxFile();
  	    
  		// Only when the device has no HWX file, in standalone mode with the project HWX flow, is
  		// the current source set scanned. If several HWX-type files exist, the last one found
  		// wins, and project must then be non-null.
  		if (hwxFile.length() == 0 && HSystem.isLabtoolsStandaloneMode() && ParamMgr.isProjectHwxFlow()) {
    	    for(SrcFile f : project.getFileMgr().getCurrSrcSet().createSrcFileIter()) {
    	      if(f.getType().isHWXType()) {
    		        hwxFile = f.getFile().getAbsolutePath();
    	        }
    	      }
          }
  		return hwxFile;
  }
  
  public static String getDefaultProbesFile(String programFile)
  {
    // For /a/b/top.bit, /a/b/top.ltx is tried first, then /a/b/debug_nets.ltx; the canonical path
    // of the first that exists is returned, or "" if neither does.
    String probesFile = HFileUtils.getPathWithoutExtension(programFile) + ".ltx";
    File file = new File(probesFile);
    if (!file.exists()) {
      probesFile = HFileUtils.appendFileSeparator(HFileUtils.getParentPath(programFile)) + "debug_nets.ltx";     
      file = new File(probesFile);
    }
    return file.exists() ? HFileUtils.getCanonicalPath(probesFile) : "";
  }
  
  public static void setDeviceBitfile(ProjectTab projectTab)
  {
    HardwareTarget target = HardwareManager.getCurrentTarget();
    if (target == null) {
      return;
    }
    boolean hasProgrammableDevice = false;
    
    // Default bitfile and probe file to the first programmable device found.
    HardwareDeviceIter deviceIter = target.createDeviceIter();
    // Devices with segmented-config support use the boot PDI and boot probes files; others use the
    // normal program and probes files.
    while (deviceIter.hasNext()) {
      HardwareDevice device = deviceIter.next();
      if (device.isProgrammingSupported()) {
        hasProgrammableDevice = true;
        String programFile;
        if(device.isSegmentedConfigSupported())
          programFile = getBootPdiFile(projectTab.getProject(), device);
        else
          programFile = getProgramFile(projectTab.getProject(), device);
        if (!programFile.isEmpty()) {
          LabtoolsCommands.setProgrammingFile(device, programFile);
          String probesFile = device.isSegmentedConfigSupported()
            ? getBootProbesFile(projectTab.getProject(), device)
            : getProbesFile(projectTab.getProject(), device);
          if (!probesFile.isEmpty()) {
            LabtoolsCommands.setProbesFile(device, probesFile);
          }
          // Only the first programmable device that yields a program file is configured.
          return;
        }
      }
    }
    // Reached when no programmable device produced a program file. In standalone mode, default
    // files are then requested, but only if a programmable device exists.
    if (hasProgrammableDevice && HSystem.isLabtoolsStandaloneMode()) {
      LabtoolsCommands.setDefaultProbesProgramFiles();
    }
  }
}

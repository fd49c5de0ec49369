/*
 * Programs a configuration memory (flash) that is attached to a hardware device. canRun and
 * canShow store the selected configuration memory and device in fields. run then shows
 * ProgramCfgMemDialog, works out which memory part to use, copies the dialog's choices into a
 * ProgramConfigMemTask and starts that task under a ProgressDialog. The task reads the selection
 * again and issues an ordered series of LabtoolsCommands setters on the device. It then either
 * writes an SVF file or programs the memory, and afterwards reports collected messages and may
 * refresh devices before updating the properties view.
 */
package ui.views.cmdhandler.labtools;

import java.util.ArrayList;

import javax.swing.JOptionPane;

import ui.cmd.LabtoolsCommands;
import ui.data.Selectable;
import ui.data.labtools.HardwareDevice;
import ui.data.labtools.HardwareManager;
import ui.data.labtools.vdp.HardwareCfgMem;
import ui.data.labtools.vdp.HardwareCfgMemPart;
import ui.dlg.common.ProgressDialog;
import ui.dlg.design.AnyCmdMsgDialog;
import ui.dlg.labtools.vdp.ProgramCfgMemDialog;
import ui.frmwork.PACommandNames;
import ui.frmwork.cmd.CommandFailedException;
import ui.utils.Strings;
import ui.utils.swing.HOptionPane;
import ui.views.ProjectTab;
import ui.views.cmdhandler.project.ProjectCommandHandler;
import ui.views.message.cmd.MsgLongTask;
import ui.views.message.msg.MsgType;
import ui.views.task.PlanAheadTab;

public class ProgramCfgMem extends ProjectCommandHandler
{
 
  /**
   * Filled from the current selection by canRun and canShow. run and validateCfgMemPart expect at
   * least one of m_device and m_cfgmem to be non-null.
   */
  protected HardwareDevice m_device;                   
  protected HardwareCfgMem m_cfgmem;                   
  /**
   * Set when the dialog picked a memory part other than the one currently assigned. The task then
   * reassigns the part before programming and refreshes devices at the end.
   */
  private boolean          m_needRefresh;

  
  public ProgramCfgMem(ProjectTab tab)
  {
    super(tab);
  }

  
  public boolean canRun()
  {
      // Runnable when a selected memory has an owning device, or when a selected device has a
      // memory and does not sit on a virtual target.
      m_cfgmem = HardwareManager.getSelectedCfgMem(m_projTab);
      m_device = HardwareManager.getSelectedDevice(m_projTab);
      return (m_cfgmem != null && m_cfgmem.getHardwareDevice() != null) ||
          (m_device != null && m_device.getCfgMem() != null && !m_device.getTarget().isVirtualTarget());
  }

  
  public boolean canShow()
  {  
      m_cfgmem = HardwareManager.getSelectedCfgMem(m_projTab); 
      m_device = HardwareManager.getSelectedDevice(m_projTab);
      // Same test as canRun but without the virtual-target check, so on a virtual target the
      // command is visible yet cannot run.
      return (m_cfgmem != null && m_cfgmem.getHardwareDevice() != null) ||
            (m_device != null && m_device.getCfgMem() != null);
  }
  
  
  
  
  
  /**
   * Returns null only when no configuration memory can be reached through either field. The part
   * of the selected memory is preferred over the device's part. If the dialog's part differs, that
   * part wins and the refresh flag is set: for current part A and dialog part B the result is B
   * with m_needRefresh true. If the dialog part is null, A is returned. If the current part is
   * null, the result is null whatever the dialog chose.
   */
  private HardwareCfgMemPart validateCfgMemPart(ProgramCfgMemDialog dialog)
  {
    if ((m_cfgmem == null) && ((m_device == null) || (m_device.getCfgMem() == null))) {
      return null;
    }

    HardwareCfgMemPart curPart = (m_cfgmem != null) ? m_cfgmem.getCfgMemPart()
                                          : m_device.getCfgMem().getCfgMemPart();
    HardwareCfgMemPart chooserPart = dialog.getMemPart();
    if (chooserPart != null && curPart != null && !curPart.equals(chooserPart)) {
      m_needRefresh = true; 
      return chooserPart;
    }
    return curPart; 
  }

  
  public void run()
  {
    // Reset on every run so a part change from an earlier run does not carry over into this task.
    m_needRefresh = false;
    ProgramCfgMemDialog dialog = new ProgramCfgMemDialog(getProjectTab());
    dialog.showDialog();

    if (dialog.isOK()) {
      boolean doBlankChk = dialog.isBlanckChecked();
      boolean doEraseChk = dialog.isEraseChecked();
      boolean doProgramChk = dialog.isProgramChecked();
      boolean doVerifyChk = dialog.isVerifyChecked();
      boolean doProgramChecksum = dialog.isProgramChecksum();  
      boolean fullMode = dialog.getFullMode();
      HardwareCfgMemPart newPart = validateCfgMemPart(dialog);
      // Null here means neither the selected memory nor the device exposed a memory part.
      if (newPart == null) {
        HOptionPane.showMessageDialog(m_mainWindow, "Please check cable connectivity. Core access failed.", "Program Flash aborted", 
            JOptionPane.ERROR_MESSAGE);
      } else {
        // eMMC parts take the dialog's files-to-load list; every other part type takes its program
        // files.
        ArrayList<String> prgFiles = (newPart.iseMMCType() == true) ? dialog.getFilesToLoad() : dialog.getProgramFiles();
        ProgramConfigMemTask task = new ProgramConfigMemTask(newPart, doBlankChk, doEraseChk, doProgramChk, 
                                                               doVerifyChk, doProgramChecksum, fullMode, prgFiles, m_needRefresh, m_projTab);
        task.setAdditionalInfo(dialog.getRsPins(), dialog.getOffSet(), dialog.getZynqFsbl(), dialog.getIOTermOption());
        if (newPart.iseMMCType() == true) {
          // The clock-frequency argument is passed as null. Size and type are lowercased before
          // they reach the task.
          task.set_eMMC_info(null, dialog.getPartitionSize().toLowerCase(), dialog.getPartitionType().toLowerCase());
        } 
        task.setPrmNames(dialog.getPRMFileNames());
        
        // A non-null newPart means a memory was found, so when no device was selected m_cfgmem is
        // non-null and can supply the device.
        if (m_device == null) {
          m_device = m_cfgmem.getHardwareDevice(); 
        }
          if (m_device.isCfgmemInitPdiRequired()) {
            task.setPdiFile(dialog.getPdi()); 
          }
        
          // Set Svf Info
        if (dialog.isSvfOnly() == true) {
          task.setSvfInfo(true, dialog.getSvfFileName());
        }
        
        if (m_device.isSegmentedConfigSupported()) {
           task.setPlPdiInfo(dialog.isSegmentedFlow(), dialog.getPlPdiFile(), dialog.getPlPdiOffSet());
        }
        
        // The task runs under the progress dialog, which calls its runTask.
        ProgressDialog dlg = new ProgressDialog(m_mainWindow, task);
        dlg.startLongTask();
      }
    }
  }

 
   public String getHandlerName()
   {
     return "ProgramCfgMem";
   }
  
  
  public static class ProgramConfigMemTask extends MsgLongTask
  {
    private static final String ms_status = "Programming Configuration Memory Device...";

    private boolean             m_doBlank;
    private boolean             m_doErase;
    private boolean             m_doProgram;
    private boolean             m_doVerify;
    private boolean             m_doChecksum;
    private boolean             m_fullMode;
    private ArrayList<String>   m_prgFiles;
    /**
     * Holds only the names that setPrmNames accepted as valid.
     */
    private ArrayList<String>   m_prmFiles;
    
    private HardwareCfgMemPart  m_memPart;
    private String              m_rsPins;
    private String              m_offset;
    private String              m_zynqFsbl;
    private String               m_ioTermState;
    private boolean             m_svfOnly;
    private String              m_svfFileName;
    private ProjectTab          m_projTab;
    /**
     * runTask overwrites this field and m_cfgmem from the selection at the moment the task runs,
     * so values given to setDeviceCfmMem do not survive into executeCommands.
     */
    private HardwareDevice      m_device; // Save the associated device
    private HardwareCfgMem      m_cfgmem; // Save the selected configuration memory
    private boolean             m_needRefresh;
    private String              m_pdiFile;
    private String  m_partitionSize;
    private String   m_partitionType;
    private boolean m_segmentedFlow;
    private String m_plPdiFile;
    private String m_plPdiOffSet;
    
    /**
     * Only the core options are taken here. The setters must be called before the task runs,
     * because executeCommands reads every field they fill.
     */
    public ProgramConfigMemTask(HardwareCfgMemPart newPart, boolean doBlank, boolean doErase, boolean doProgram, boolean doVerify, boolean doChecksum, boolean fullmode,
                                ArrayList<String> prgFiles, boolean needRefresh, ProjectTab tab)
    {
      super(tab);
      m_projTab = tab;
      m_doBlank = doBlank;
      m_doErase = doErase;
      m_doProgram = doProgram;
      m_doVerify = doVerify;
      m_doChecksum = doChecksum;
      m_fullMode = fullmode;
      m_prgFiles = prgFiles;
      m_memPart = newPart;
      m_svfOnly = false; // By default it's not enabled
      m_needRefresh = needRefresh;
    }


    
    public String getTaskTitle()
    {
      return PACommandNames.PROGRAM_CONFIG_MEMORY.getCaption(true);
    }

    
    public String getTaskInitialMessage()
    {
      return ms_status;
    }

    
    public void setAdditionalInfo(String rsPins, String offSet, String fsbl, String ioTermState)
    {
      m_rsPins = rsPins;
      m_offset = offSet;
      m_zynqFsbl = fsbl;
      m_ioTermState = ioTermState;
    }
    
    /**
     * clockFreq is not stored.
     */
    public void set_eMMC_info(String clockFreq, String partitionSize, String partionType)
    {
      m_partitionSize = partitionSize;
      m_partitionType = partionType;
    }
    
    public void setPlPdiInfo(boolean segmentedFlow, String plPdiFile, String plPdiOffSet){
      m_segmentedFlow = segmentedFlow;
      m_plPdiFile = plPdiFile;
      m_plPdiOffSet = plPdiOffSet;
    }
    /**
     * Builds a fresh list holding the entries Strings.isValid accepts. prmNames itself must not be
     * null, or the loop throws.
     */
    public void setPrmNames(ArrayList<String> prmNames)
    {
      m_prmFiles = new ArrayList<String>();
      for (String s : prmNames) 
      {
    	if (Strings.isValid(s)) 
    	{
    		m_prmFiles.add(s);
    	}
      }
    }

    

  public void setPdiFile(String pdiFileName)
    {
	  m_pdiFile = pdiFileName;
    }
    public void setDeviceCfmMem(HardwareDevice device, HardwareCfgMem mem)
    {
      m_device = device;
      m_cfgmem = mem;
    }

    public void setSvfInfo(boolean bSvfOnly, String filename)
    {
      m_svfOnly = bSvfOnly;
      m_svfFileName = filename;
    }
    
    public boolean canCancelTask()
    {
      return true;
    }
    
	/**
	 * True for a full-chip run that only blank-checks and/or erases. For example, full mode with
	 * blank true and program and verify false gives true, and executeCommands then skips RS-pin
	 * and offset setup.
	 */
	private boolean onlyBlankCheckOrEraseInFullChipMode()
    {
      return m_fullMode && (m_doBlank || m_doErase) && (!m_doProgram && !m_doVerify);
    }
    
    /**
     * Treats both null and an empty list as "no files".
     */
    private boolean emptyFileNames(ArrayList<String> filenames) 
    {
    	if (filenames == null || filenames.size() == 0) {
    		return true;
    	}
    	return false;
    }


    
    /**
     * Resolves the device the same way run does, and quietly does nothing if no device is found.
     * Before that, the listener is registered so that messages from the commands are captured for
     * showMessages.
     */
    public void runTask()
      throws CommandFailedException
    {
      addMsgListener(false);
      m_cfgmem = HardwareManager.getSelectedCfgMem(m_projTab); 
      m_device = HardwareManager.getSelectedDevice(m_projTab);
      if (m_device == null && m_cfgmem != null) {
    	  m_device = m_cfgmem.getHardwareDevice();
      }
      if (m_device == null) { // when device is null, skip running this command
    	  return;
      }
      if (m_cfgmem == null) {
    	  m_cfgmem = m_device.getCfgMem();
      }
      // Only warnings, critical warnings and errors are kept; their masks are OR-ed into one byte.
      byte msgTypes = (byte)(MsgType.warning.mask() | MsgType.critical_warning.mask() | MsgType.error.mask());
      m_msgListener.setMsgTypes(msgTypes);

      executeCommands();
    }

    public void executeCommands()
    {
         // The part is reassigned first, so every later setting applies to the newly chosen part.
         if (m_needRefresh)
            LabtoolsCommands.setCfgMemPart(m_device, m_memPart);
        boolean bIsEmmcType = m_memPart.iseMMCType();
        if (bIsEmmcType == false)
        {
          LabtoolsCommands.setCfgMemMode(m_device, m_fullMode);
        }
        
        // Multi-image mode is enabled or disabled before any files are set, so the file setters
        // below match the chosen flow.
        if (m_device != null && m_device.isCfgmemInitPdiRequired() && m_device.isSegmentedConfigSupported())
          LabtoolsCommands.enableMultiImage(m_device, m_segmentedFlow);
        if (m_segmentedFlow) {
            // The PL PDI is appended to the very list object handed to the constructor, after the
            // boot files.
            if (Strings.isValid(m_plPdiFile))
              m_prgFiles.add(m_plPdiFile);
          LabtoolsCommands.setMultiImageFiles(m_device, m_prgFiles);
        } else {
          if (emptyFileNames(m_prgFiles)) {
        	  // An empty file name with count 0 clears any programming file previously set.
        	  LabtoolsCommands.setCfgMemProgrammingFile(m_device, "", 0);  
          } else {
              // For eMMC the file count is the list size, for example 2 for two files; for other
              // parts it is the memory's configured file count.
              LabtoolsCommands.setCfgMemProgrammingFiles(m_device, (bIsEmmcType == true ? m_prgFiles.size() : m_cfgmem.getNumConfigurationFile()), m_prgFiles);
          }
        }

        if (m_device.isVerifyChecksumSupported())
        {
          // No PRM names clears the PRM setting, one uses the single-file command, and several use
          // the multi-file command with the memory's file count.
          int numPrmFiles = (m_prmFiles == null) ? 0 : m_prmFiles.size();
          if (emptyFileNames(m_prmFiles)) {
        	  LabtoolsCommands.setProgramPrmFile(m_device, "");
          } else if (numPrmFiles == 1)
          {
            LabtoolsCommands.setProgramPrmFile(m_device, m_prmFiles.get(0));
          }
          else if (numPrmFiles > 1)
          {
            LabtoolsCommands.setProgramPrmFiles(m_device, m_cfgmem.getNumConfigurationFile(), m_prmFiles);
          }
        }
        
        // RS pins and offsets concern where data is written, so they are skipped when nothing is
        // programmed or verified in full-chip mode.
        if (!onlyBlankCheckOrEraseInFullChipMode())
        {
          if (m_memPart.isBpiType() && !Strings.isEmpty(m_rsPins)) 
          {
            LabtoolsCommands.setCfgMemRsPins(m_device, m_rsPins);
          }
          else if ((m_memPart.isNandType()
              || m_memPart.isQspiType()) && !Strings.isEmpty(m_offset)) {
            // In segmented flow with a valid PL PDI offset, both offsets are set together;
            // otherwise only the single offset is.
            if(m_segmentedFlow  && Strings.isValid(m_plPdiOffSet))
              LabtoolsCommands.setMultiImageBinOffsets(m_device, m_offset, m_plPdiOffSet); 
            else
            LabtoolsCommands.setBinOffset(m_device, m_offset);
          }
        }
        // The FSBL is applied only when the memory accepts the file as valid.
        if (Strings.isValid(m_zynqFsbl) && m_cfgmem.isValidFSBLFile(m_zynqFsbl) )
        {
          LabtoolsCommands.setZynqFsblFile(m_device, m_zynqFsbl);
        }
        
        // The initial PDI is set only for devices that need one before memory access.
        if (m_device.isCfgmemInitPdiRequired() && Strings.isValid(m_pdiFile))
        {
        	LabtoolsCommands.setProgrammingFile(m_device, m_pdiFile);
        }

        if ((m_memPart.isBpiType() || m_memPart.isSpiType()) && !Strings.isEmpty(m_ioTermState))
          LabtoolsCommands.setIOTerminationOption(m_device, m_ioTermState);
        // Set only if the device is type eMMC flash
        if (m_memPart.iseMMCType())
        {
          LabtoolsCommands.setEmmcPartitionSize(m_device, m_partitionSize);
          LabtoolsCommands.setEmmcPartitionType(m_device, m_partitionType);
        }
        
        // Checksum is passed only when the device supports verifying it
        if (m_device.isVerifyChecksumSupported() == false)
          LabtoolsCommands.setCfgMemProgramOptions(m_device, m_doBlank, m_doErase, m_doProgram, m_doVerify, false);
        else
          LabtoolsCommands.setCfgMemProgramOptions(m_device, m_doBlank, m_doErase, m_doProgram, m_doVerify, m_doChecksum);

        // This comes last, so the SVF export or the programming run sees every setting applied
        // above.
        if (m_svfOnly)
          LabtoolsCommands.createSvfFile(m_device, true, false, m_svfFileName);
        else
          LabtoolsCommands.programConfigMem(m_device);          
    }


    
    public void showMessages(PlanAheadTab tab)
    {
      boolean bCritical = false;
      boolean bError = false;
      // Evaluation stops at the first true test, so bError stays false when critical warnings
      // exist. The title priority is therefore critical, then error, then warning; for example,
      // errors without critical warnings give "Error Message".
      if ((bCritical = m_msgListener.hasCriticalWarningMessages()) || (bError = m_msgListener.hasErrorMessages()) || m_msgListener.hasWarningMessages()) {
        AnyCmdMsgDialog dlg = new AnyCmdMsgDialog(tab.getTopLevelFrame(), tab, getUserPreference(), m_msgListener, getTaskTitle());
        String msgTitle = bCritical ? "Critical Messages" : (bError ? "Error Message" : "Warning Message");
        dlg.setTitle(msgTitle);
        dlg.showDialog();
      } else {
        HOptionPane.showMessageDialog(m_projTab.getMainWindow(), "Flash programming completed successfully.", "Program Flash", JOptionPane.INFORMATION_MESSAGE);
      }
    }

    
    public void endTask(int state)
    {
      // After the base class finishes, the properties view is redrawn if the active selection is a
      // configuration memory. When the part changed, devices are refreshed first and the redraw is
      // passed in as the refresh's callback.
      super.endTask(state);
      Runnable showProperties = new Runnable()
      {
        public void run()
        {
          Selectable activeSelectedObject = m_projTab.getSelectionMgr().getActiveSelectedObject();
          if (activeSelectedObject instanceof HardwareCfgMem) { // If it's HardwareCfgMem
            // Need to update the properties view 
            m_projTab.getPropertiesView().showObjectProperties(activeSelectedObject);
          }
        }
      };
      
      if (m_needRefresh)
        LabtoolsCommands.refreshDevices(showProperties);
      else
        showProperties.run();
    }
    
    
    /**
     * Progress is shown as determinate, and the bar is not displayed at once.
     */
    public boolean isIndeterminate()
    {
      return false;
    }

    
    public boolean showProgressBarImmediately()
    {
      return false;
    }
  }
  
}

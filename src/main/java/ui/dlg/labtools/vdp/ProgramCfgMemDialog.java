/*
 * A dialog that collects the settings for programming a configuration memory: the part, the file,
 * the address and pin options, the programming steps, SVF output and segmented PL image options.
 * The constructor resolves the memory from the tab's selection before init() runs.
 * createActionContent builds one grid row per setting and stores each field, so the getters only
 * work after the form exists. onOK refuses to close when Program or Verify is checked but no file
 * is given. The caller reads the choices through the getters, which mostly return trimmed text or
 * check box states.
 */
package ui.dlg.labtools.vdp;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import ui.data.labtools.HardwareDevice;
import ui.data.labtools.HardwareManager;
import ui.data.labtools.vdp.HardwareCfgMem;
import ui.data.labtools.vdp.HardwareCfgMemPart;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.HFileChooserPanel;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.text.HTextField;
import ui.views.ProjectTab;

/**
 * The settings of programming a configuration memory: the memory part, the files, the programming
 * steps and the options of the memory types (BPI RS pins, Zynq FSBL, eMMC partition, SVF output,
 * segmented PL image).
 */
public class ProgramCfgMemDialog extends BaseMsgDialog {
    /**
     * May be null when neither a configuration memory nor a device is selected; the form then
     * starts with an empty part name and empty RS pin and I/O termination fields.
     */
    private final HardwareCfgMem m_cfgMem;
    private HTextField m_partTF;
    private HFileChooserPanel m_configFileChooser;
    private HTextField m_prmFilesTF;
    private HTextField m_offsetTF;
    private HTextField m_rsPinsTF;
    private HTextField m_fsblTF;
    private HTextField m_ioTermTF;
    private HTextField m_partitionSizeTF;
    private HTextField m_partitionTypeTF;
    private HTextField m_pdiTF;
    private HCheckBox m_blankCB;
    private HCheckBox m_eraseCB;
    private HCheckBox m_programCB;
    private HCheckBox m_verifyCB;
    private HCheckBox m_checksumCB;
    private HCheckBox m_fullModeCB;
    private HCheckBox m_svfOnlyCB;
    private HTextField m_svfFileTF;
    private HCheckBox m_segmentedCB;
    private HTextField m_plPdiTF;
    private HTextField m_plPdiOffsetTF;

    public ProgramCfgMemDialog(ProjectTab tab) {
        super(tab.getTopLevelFrame(), "Program Configuration Memory Device");
        HardwareCfgMem cfgMem = HardwareManager.getSelectedCfgMem(tab);
        HardwareDevice device = HardwareManager.getSelectedDevice(tab);
        // The selected configuration memory wins; otherwise the selected device's memory is used,
        // and null only when neither is selected.
        m_cfgMem = cfgMem != null ? cfgMem : device != null ? device.getCfgMem() : null;
        // m_cfgMem is assigned first, so it is already set when init() runs.
        init();
    }

    @Override
    protected String getInfoText() {
        return "Select the configuration file and the operations to perform on the configuration memory device.";
    }

    @Override
    protected Component createNavigationContent() {
        return null;
    }

    @Override
    protected Component createActionContent() {
        GridPanel p = new GridPanel();
        // y is the grid row; each field advances it with y++, and the last row uses y unchanged
        // because nothing follows it.
        int y = 0;
        HardwareCfgMemPart part = m_cfgMem != null ? m_cfgMem.getCfgMemPart() : null;
        m_partTF = p.createTextField(0, y++, "Configuration memory part:", part != null ? part.getName() : "", (HResource) null, true, true);
        // The chooser offers files with the mcs, bin and pdi extensions.
        m_configFileChooser = new HFileChooserPanel(this, "Configuration File", "", "Configuration Files", false, new String[] { "mcs", "bin", "pdi" }, (HResource) null);
        // The label and the chooser share row y; the row only advances after the chooser is added.
        p.createLabel(0, y, "Configuration file:", m_configFileChooser, (HResource) null);
        p.addComponent(1, y++, m_configFileChooser, true);
        m_prmFilesTF = p.createTextField(0, y++, "PRM files:", "", (HResource) null, true, true);
        m_offsetTF = p.createTextField(0, y++, "Address offset:", "", (HResource) null, true, true);
        // The RS pins and I/O termination fields are prefilled from the memory's own programming
        // settings when a memory is known.
        m_rsPinsTF = p.createTextField(0, y++, "RS pins:", m_cfgMem != null ? m_cfgMem.getProgRsPins() : "", (HResource) null, true, true);
        m_fsblTF = p.createTextField(0, y++, "Zynq FSBL:", "", (HResource) null, true, true);
        m_ioTermTF = p.createTextField(0, y++, "State of non-config mem I/O pins:", m_cfgMem != null ? m_cfgMem.getProgIOPinTermination() : "", (HResource) null, true, true);
        m_partitionSizeTF = p.createTextField(0, y++, "eMMC partition size:", "", (HResource) null, true, true);
        m_partitionTypeTF = p.createTextField(0, y++, "eMMC partition type:", "", (HResource) null, true, true);
        m_pdiTF = p.createTextField(0, y++, "Initialization PDI:", "", (HResource) null, true, true);
        m_blankCB = p.createCheckBox(0, y++, "Blank check", false, (HResource) null, true, true);
        // Erase, Program and Verify start checked, so by default onOK requires a configuration
        // file.
        m_eraseCB = p.createCheckBox(0, y++, "Erase", true, (HResource) null, true, true);
        m_programCB = p.createCheckBox(0, y++, "Program", true, (HResource) null, true, true);
        m_verifyCB = p.createCheckBox(0, y++, "Verify", true, (HResource) null, true, true);
        m_checksumCB = p.createCheckBox(0, y++, "Verify checksum", false, (HResource) null, true, true);
        m_fullModeCB = p.createCheckBox(0, y++, "Erase the entire configuration memory", false, (HResource) null, true, true);
        m_svfOnlyCB = p.createCheckBox(0, y++, "Create SVF only (no programming)", false, (HResource) null, true, true);
        m_svfFileTF = p.createTextField(0, y++, "SVF file:", "", (HResource) null, true, true);
        m_segmentedCB = p.createCheckBox(0, y++, "Segmented configuration", false, (HResource) null, true, true);
        m_plPdiTF = p.createTextField(0, y++, "PL device image:", "", (HResource) null, true, true);
        m_plPdiOffsetTF = p.createTextField(0, y, "PL device image offset:", "", (HResource) null, true, true);
        return p;
    }

    @Override
    public void onOK() {
        // This check needs a file only for Program or Verify; Blank check or Erase alone pass with
        // no file. Returning before super.onOK() keeps the dialog open after the error message.
        if (getProgramFiles().isEmpty() && (isProgramChecked() || isVerifyChecked())) {
            JOptionPane.showMessageDialog(this, "Select the configuration file to program.", getTitle(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        super.onOK();
    }

    /** @return the part named in the dialog, or null when no part of the name is known */
    public HardwareCfgMemPart getMemPart() {
        String name = m_partTF.getText().trim();
        // An empty field gives null without a lookup; otherwise the result is whatever find
        // returns for the typed name.
        return name.isEmpty() ? null : HardwareCfgMemPart.find(name);
    }

    public boolean isBlanckChecked() {
        return m_blankCB.isSelected();
    }

    public boolean isEraseChecked() {
        return m_eraseCB.isSelected();
    }

    public boolean isProgramChecked() {
        return m_programCB.isSelected();
    }

    public boolean isVerifyChecked() {
        return m_verifyCB.isSelected();
    }

    public boolean isProgramChecksum() {
        return m_checksumCB.isSelected();
    }

    public boolean getFullMode() {
        return m_fullModeCB.isSelected();
    }

    /** @return the configuration file(s) to program */
    public ArrayList<String> getProgramFiles() {
        ArrayList<String> files = new ArrayList<>();
        // The list holds zero or one entry; backslashes become forward slashes, so C:\cfg\top.mcs
        // is returned as C:/cfg/top.mcs.
        String file = m_configFileChooser.getFileNameText().trim();
        if (!file.isEmpty())
            files.add(file.replace('\\', '/'));
        return files;
    }

    /** @return the files loaded into an eMMC memory: the configuration file */
    public ArrayList<String> getFilesToLoad() {
        // This returns the same list as getProgramFiles, so an eMMC load uses the single
        // configuration file.
        return getProgramFiles();
    }

    /** @return the PRM files, separated by spaces in the dialog */
    public ArrayList<String> getPRMFileNames() {
        ArrayList<String> names = new ArrayList<>();
        // The text is split on runs of whitespace. "a.prm   b.prm" gives [a.prm, b.prm]. An empty
        // field splits to one empty string, which the isEmpty check drops, so the result is an
        // empty list.
        for (String name : m_prmFilesTF.getText().trim().split("\\s+")) {
            if (!name.isEmpty())
                names.add(name);
        }
        return names;
    }

    /**
     * This getter and the text getters below return the trimmed field text, which is "" when the
     * field is blank.
     */
    public String getRsPins() {
        return m_rsPinsTF.getText().trim();
    }

    public String getOffSet() {
        return m_offsetTF.getText().trim();
    }

    public String getZynqFsbl() {
        return m_fsblTF.getText().trim();
    }

    public String getIOTermOption() {
        return m_ioTermTF.getText().trim();
    }

    public String getPartitionSize() {
        return m_partitionSizeTF.getText().trim();
    }

    public String getPartitionType() {
        return m_partitionTypeTF.getText().trim();
    }

    public String getPdi() {
        return m_pdiTF.getText().trim();
    }

    public boolean isSvfOnly() {
        return m_svfOnlyCB.isSelected();
    }

    public String getSvfFileName() {
        return m_svfFileTF.getText().trim();
    }

    public boolean isSegmentedFlow() {
        return m_segmentedCB.isSelected();
    }

    public String getPlPdiFile() {
        return m_plPdiTF.getText().trim();
    }

    public String getPlPdiOffSet() {
        return m_plPdiOffsetTF.getText().trim();
    }
}

/*
 * Gathers a device and its programming files, with the file fields prefilled from the device
 * passed in. The dialog will not close until a device is chosen and the bitstream path names an
 * existing file. The probes, platform and PL file fields may stay empty. After OK the caller reads
 * the results through the getters; each path getter trims the chooser text, and the hardware
 * platform path is resolved to a project source file.
 */
package ui.dlg.labtools;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import ui.data.design.SrcFile;
import ui.data.labtools.HardwareDevice;
import ui.data.labtools.HardwareManager;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.HFileChooserPanel;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.project.Project;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.combobox.HComboBox;
import ui.views.ProjectTab;

/**
 * Chooses the device to program and its files: the bitstream (or device image), the debug probes
 * file, the hardware platform file and, for segmented configuration, the PL device image and probes.
 */
public class ProgramFpgaDialog extends BaseMsgDialog {
    /**
     * May be null; getHwxFile checks for that.
     */
    private final Project m_project;
    private final HardwareDevice m_initialDevice;
    private HComboBox<HardwareDevice> m_deviceCombo;
    private HFileChooserPanel m_bitFileChooser;
    private HFileChooserPanel m_ltxFileChooser;
    private HFileChooserPanel m_hwxFileChooser;
    private HFileChooserPanel m_pldPdiFileChooser;
    private HFileChooserPanel m_pldLtxFileChooser;
    private HCheckBox m_eosCB;
    private HCheckBox m_skipRefreshCB;
    private HCheckBox m_segmentedCB;

    public ProgramFpgaDialog(ProjectTab tab, HardwareDevice device) {
        super(tab.getTopLevelFrame(), "Program Device");
        m_project = tab.getProject();
        m_initialDevice = device;
        init();
    }

    @Override
    protected String getInfoText() {
        return "Select a programming file and program the hardware device. You can optionally select a debug probes file that corresponds to the debug cores in the programming file.";
    }

    @Override
    protected Component createNavigationContent() {
        return null;
    }

    /**
     * Puts a label in column 0 and the chooser in column 1 of row y. The caption is passed to the
     * chooser twice and also forms the label text.
     */
    private HFileChooserPanel addFileChooser(GridPanel p, int y, String caption, String file, String[] extensions) {
        HFileChooserPanel chooser = new HFileChooserPanel(this, caption, file, caption, false, extensions, (HResource) null);
        p.createLabel(0, y, caption + ":", chooser, (HResource) null);
        p.addComponent(1, y, chooser, true);
        return chooser;
    }

    @Override
    protected Component createActionContent() {
        GridPanel p = new GridPanel();
        // Only the devices HardwareManager reports as programmable are offered. If there are none,
        // the combo has no device to select and onOK refuses to close.
        ArrayList<HardwareDevice> devices = HardwareManager.getProgrammableDevices();
        m_deviceCombo = new HComboBox<>((HResource) null);
        for (HardwareDevice device : devices)
            m_deviceCombo.addItem(device);
        if (m_initialDevice != null)
            m_deviceCombo.setSelectedItem(m_initialDevice);
        p.createLabel(0, 0, "Device:", m_deviceCombo, (HResource) null);
        p.addComponent(1, 0, m_deviceCombo, true);
        // The prefilled paths and the bitstream extensions are read once here from the device
        // passed in. Choosing another device in the combo does not change them.
        HardwareDevice device = m_initialDevice;
        // Without a device, the bitstream chooser starts empty and accepts .bit files.
        m_bitFileChooser = addFileChooser(p, 1, "Bitstream file", device != null ? device.getRecentBitFile() : "",
            device != null ? HardwareManager.getBitstreamExtensions(device) : new String[] { "bit" });
        m_ltxFileChooser = addFileChooser(p, 2, "Debug probes file", device != null ? device.getProbesFile() : "", new String[] { "ltx" });
        m_hwxFileChooser = addFileChooser(p, 3, "Hardware platform file", device != null ? device.getHwxFile() : "", new String[] { "hwx", "xsa" });
        // The PL device image and PL probes fields always start empty.
        m_pldPdiFileChooser = addFileChooser(p, 4, "PL device image file", "", new String[] { "pdi" });
        m_pldLtxFileChooser = addFileChooser(p, 5, "PL debug probes file", "", new String[] { "ltx" });
        m_eosCB = p.createCheckBox(0, 6, "Enable end of startup check", true, (HResource) null, true, true);
        m_skipRefreshCB = p.createCheckBox(0, 7, "Skip refreshing the device after programming", false, (HResource) null, true, true);
        // The check box receives whether the initial device supports segmented configuration;
        // without a device it receives false.
        m_segmentedCB = p.createCheckBox(0, 8, "Segmented configuration", false, (HResource) null,
            device != null && device.isSegmentedConfigSupported(), true);
        return p;
    }

    @Override
    public void onOK() {
        // An empty path gives File(""), which is not a file, so an empty bitstream field fails
        // this check just as a missing file does.
        if (getDevice() == null || !new File(getBitFile()).isFile()) {
            JOptionPane.showMessageDialog(this, "Select a device and an existing programming file.", getTitle(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        super.onOK();
    }

    /**
     * Null when nothing is selected, which onOK rejects.
     */
    public HardwareDevice getDevice() {
        return (HardwareDevice) m_deviceCombo.getSelectedItem();
    }

    public String getBitFile() {
        return m_bitFileChooser.getFileNameText().trim();
    }

    public String getLtxFile() {
        return m_ltxFileChooser.getFileNameText().trim();
    }

    /** @return the project's source file of the chosen hardware platform file, or null */
    public SrcFile getHwxFile() {
        String path = m_hwxFileChooser.getFileNameText().trim();
        // An empty path or a missing project gives null without asking the project's file manager.
        return path.isEmpty() || m_project == null ? null : m_project.getFileMgr().findSrcFile(new File(path));
    }

    public boolean isEnableEoS() {
        return m_eosCB.isSelected();
    }

    public boolean skipRefresh() {
        return m_skipRefreshCB.isSelected();
    }

    public boolean enableSegmentedConfigMode() {
        return m_segmentedCB.isSelected();
    }

    public String getPldPdiFile() {
        return m_pldPdiFileChooser.getFileNameText().trim();
    }

    public String getPldLtxFile() {
        return m_pldLtxFileChooser.getFileNameText().trim();
    }
}

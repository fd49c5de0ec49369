/*
 * Builds a dialog that picks a programmable device of the SVF target and a programming or
 * bitstream file for it, to add or edit a program-device step. createActionContent fills the
 * device combo box with the names of devices for which isProgrammingSupported(false) holds. It
 * preselects the device selected in the debug tab, or the device that owns a selected
 * configuration memory. It then prefills the file path from ProgramDevice.getProgramFile for that
 * device, or for the first programmable device when none matches. Callers read the results through
 * getSelectedDevice and getBitFile, may prefill both with setProgramFile after construction, and
 * onOK keeps the dialog open while the file name is null.
 */
package ui.views.labtools.svf;

import java.awt.Component;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.JLabel;

import ui.data.labtools.HardwareDevice;
import ui.data.labtools.HardwareDeviceIter;
import ui.data.labtools.HardwareManager;
import ui.data.labtools.HardwareTarget;
import ui.data.labtools.vdp.HardwareCfgMem;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.HFileChooserPanel;
import ui.dlg.common.gridpanel.GridPanel;
import ui.resource.PAResourceAtoD;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.combobox.HComboBox;
import ui.views.ProgramDebugTab;
import ui.views.cmdhandler.labtools.ProgramDevice;

public class AddProgramDeviceStepDialog extends BaseMsgDialog {
    
    private static String ADD_TITLE = "Add Program Device Operation";
    private static String EDIT_TITLE = "Edit Program Device Operation";

    private HComboBox m_deviceCB;
    private HardwareTarget m_target;
    private SvfTargetView m_view;
    private HFileChooserPanel m_bitFileChooserPanel;
    private ProgramDebugTab m_debugTab;
    private boolean m_isEdit;

    /**
     * Constructor
     * @param view
     * @param isEdit
     */
    public AddProgramDeviceStepDialog(SvfTargetView view, boolean isEdit) {
        // isEdit only switches the title and the info text; the content is built the same way in
        // both modes.
        super(view, isEdit ? EDIT_TITLE : ADD_TITLE);
        m_isEdit = isEdit;
        m_view = view;
        m_target = view.getTarget();
        // m_debugTab must be set before createPanels, because createActionContent reads the
        // selection and the project from it.
        m_debugTab = view.getDeviceChainView().getDebugTab();
        createPanels();
        // Passes 600 through SwingUtils.scaleSize and uses the result as the preferred content
        // width.
        SwingUtils.setPreferredWidth(getContentPane(), SwingUtils.scaleSize(600.0F));
    }
    
    /**
     * Works only after construction, because both fields are created in createActionContent during
     * createPanels.
     */
    public void setProgramFile(String device, String file) {
        m_deviceCB.setSelectedItem(device);
        m_bitFileChooserPanel.getTextField().setText(file);
    }

    protected String getInfoText() {
        String txt;
        if (m_isEdit) {
            txt = "Edit program device operation";
        } else {
            txt = "Add program device operation";
        }
        return txt;
    }

    @Override
    protected Component createNavigationContent() {
        return null;
    }

    /**
     * Draws the right panel in the Dialog. This is the actions panel
     */
    @Override
    protected Component createActionContent() {

        // make the grid layout look like the the dialog (margins, etc)
        final GridPanel gp = new GridPanel(false, new Insets(5, 5, 5, 5));
        int gridy = 0;
        
        // A device selected in the tab takes precedence; failing that, the device behind a
        // selected configuration memory is used.
        HardwareDevice device = HardwareManager.getSelectedDevice(m_debugTab);
        if (device == null) {
            HardwareCfgMem selectedCfgMem = HardwareManager.getSelectedCfgMem(m_debugTab);
            if (selectedCfgMem != null) {
                device = selectedCfgMem.getHardwareDevice();
            }
        }
        HardwareDevice programmableDevice = null;

        ArrayList<String> arr = new ArrayList<String>();
        HardwareDeviceIter iter = m_target.createDeviceIter();
        int selected = -1;
        // i counts only programmable devices, so it is an index into arr and the combo box; for
        // example, if of devices A, B and C only A and C are programmable, C gets index 1.
        for (int i = 0; iter.hasNext(); ) {
            HardwareDevice dev = iter.next();
            if (dev.isProgrammingSupported(false)) {
                // The first programmable device is kept as the fallback source for the file path.
                if (programmableDevice == null) {
                    programmableDevice = dev;
                }
                arr.add(dev.getName());
                if (device != null && device.getName().equals(dev.getName())) {
                    selected = i;
                }
                i++;
            }
        }
        
        m_deviceCB = gp.createComboBox(0, gridy++, "Device:",
                PAResourceAtoD.AddProgramDeviceStepDialog_DEVICE,
                arr.iterator(), false, true); 
        // A match is shown in the combo box; otherwise the combo box keeps its default, and the
        // path comes from the first programmable device when one exists.
        if (selected != -1) {
            m_deviceCB.setSelectedIndex(selected);
        } else if (programmableDevice != null) {
            device = programmableDevice;
        }

        // Stays empty when no device is known, so the file field starts blank.
        String programFile = "";
        if (device != null) {
            programFile = ProgramDevice.getProgramFile(m_debugTab.getProject(), device);
        }
        
        // isEverest only changes the chooser and label wording; both variants take their
        // extensions from getBitstreamExtensions for the device.
        if (HardwareManager.isEverest(device)) {
            m_bitFileChooserPanel = new HFileChooserPanel(this, "Specify Programming file", programFile, 
                    "Programming Files", false,
                    PAResourceAtoD.AddProgramDeviceStepDialog_SPECIFY_PROGRAMMING_FILE, 
                    HardwareManager.getBitstreamExtensions(device)); 
        } else {
            m_bitFileChooserPanel = new HFileChooserPanel(this, "Specify Bitstream file", programFile, 
                    "Bitstream Files", false,
                    PAResourceAtoD.AddProgramDeviceStepDialog_SPECIFY_BITSTREAM_FILE, 
                    HardwareManager.getBitstreamExtensions(device)); 
        }
        m_bitFileChooserPanel.setPath(programFile);
        
        JLabel labelBitFile = gp.createLabel(0, gridy, 
                HardwareManager.isEverest(device) ? "Programming file:" : "Bitstream file:",
                m_bitFileChooserPanel.getTextField(), null); 
        labelBitFile.setDisplayedMnemonic('A');
        gp.addComponent(1, gridy, m_bitFileChooserPanel, true);

        return gp;
    }
    
    public String getSelectedDevice(){
        return m_deviceCB.getSelectedValue();
    }
    
    public String getBitFile(){
        return m_bitFileChooserPanel.getFileName();
    }

    @Override
    public void onOK() {
        // A null file name returns without calling super.onOK, so the dialog stays open for the
        // user to pick a file.
        if (m_bitFileChooserPanel.getFileName() == null) {
            // no file chosen, keep the dialog open
            return;
        }
        super.onOK();
    }

}

/*
 * Asks the user to confirm booting a hardware device and offers a checkbox for checking the device
 * DONE status. The device is resolved once at setup: the one passed in, else the one selected in
 * the project tab, else the current device. The dialog target is then set from that device.
 * Callers read getDevice and toCheckDoneStatus after the dialog closes.
 */
package ui.dlg.labtools.vdp;

import java.awt.Component;
import java.awt.Insets;

import ui.data.labtools.HardwareDevice;
import ui.data.labtools.HardwareManager;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.labtools.LabtoolsMsgDialog;
import ui.frmwork.PACommandNames;
import ui.resource.PAResourceAtoD;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.checkbox.HCheckBox;
import ui.views.ProjectTab;

public class BootDeviceDialog extends LabtoolsMsgDialog {
    protected HardwareDevice m_device = null;
    protected ProjectTab m_projectTab;
    private HCheckBox m_checkDoneStatus;
    
    public BootDeviceDialog(ProjectTab tab) {
        super(tab.getTopLevelFrame(), (String)null, PACommandNames.BOOT_DEVICE.getCaption(true));

        _init(tab, null);
    }

    /**
     * The constructor passes null, so it falls back to HardwareManager's selected device for the
     * tab and then to the current device; setTarget and getInfoText dereference m_device, so the
     * fallback must produce one.
     */
    protected void _init(ProjectTab tab, HardwareDevice device) { 
        setPreferredSize(SwingUtils.scaleSize(350, 155));

        m_projectTab = tab;
        m_device = device == null ? HardwareManager.getSelectedDevice(m_projectTab) : device;
        if (m_device == null) {
            m_device = HardwareManager.getCurrentDevice();
        }
        setTarget(m_device.getTarget()); 
        
        init();
    }
    
    @Override
    protected String getInfoText() {
        return "Do you want to boot device " + m_device.getDeviceName() + "?";
    }
    
    @Override
    protected Component createNavigationContent() {
        return null;
    }

    @Override
    protected Component createActionContent() {
        GridPanel gp = new GridPanel (false, new Insets (3,0,0,0));

        // gridy places a gap at row 0, the checkbox at row 1 and a gap at row 2.
        int gridy = 0;
        gp.addVerticalGap(0, gridy++);
        m_checkDoneStatus = gp.createCheckBox(0, gridy++, "Check device DONE status", true, PAResourceAtoD.BootDeviceDialog_CHECK_DEVICE_DONE_STATUS, true, true);
        gp.addVerticalGap(0, gridy++);

        return gp;
    }

    @Override
    public void onOK() {
        super.onOK();
    }
    
    public HardwareDevice getDevice() {
        return m_device;
    }
    
    /**
     * This reads the checkbox's state when called, so it depends on createActionContent having
     * built m_checkDoneStatus.
     */
    public boolean toCheckDoneStatus() {
        return m_checkDoneStatus.isSelected();
    }
}

/*
 * A dialog for choosing a configuration memory part, built either from a connected hardware device
 * or from a device name alone with no target. A lazily created `CfgMemPartChooser` does the
 * browsing. Its part-change events store the last real part and refresh the OK button. With a
 * device panel and more than one programmable device, choosing another device passes it to the
 * chooser. The stored part is reselected if the new device supports it. Cancel clears both the
 * device and the part.
 */
package ui.dlg.labtools.vdp;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;

import javax.swing.JPanel;

import ui.data.labtools.HardwareDevice;
import ui.data.labtools.HardwareManager;
import ui.data.labtools.vdp.HardwareCfgMemPart;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.labtools.LabtoolsMsgDialog;
import ui.icon.HIcon;
import ui.resource.PAResourceQtoS;
import ui.utils.HSystem;
import ui.utils.lnf.HFontUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.combobox.HComboBox;
import ui.utils.swing.label.HLabel;
import ui.views.ProjectTab;

/**
 * Select Configuration Memory Part dialog which contains a CfgMemPartChooser
 * panel to browse and select a config mem part
 *
 */
@SuppressWarnings("serial")
public class SelectCfgMemPartDialog extends LabtoolsMsgDialog
{
	private ProjectTab m_prjTab;
	private boolean m_showDevice;
	private JPanel m_devicePanel = null;
    private HComboBox m_deviceCombo;
	private CfgMemPartChooser m_cfgmemPartChooser;
	private HardwareDevice m_selectedDevice;
	private HardwareCfgMemPart m_selectedCfgMemPart = null;
	private boolean m_isFrWrite = false;
	private boolean m_hasTargetConnected = true;
	private String m_devicename;
	

	/**
	 * Same as the four-argument form without the device panel.
	 */
	public SelectCfgMemPartDialog(ProjectTab tab, boolean frWriteFile, HardwareDevice device)  {
		this(tab, frWriteFile, device, false);
	}

	public SelectCfgMemPartDialog(ProjectTab tab, boolean frWriteFile, HardwareDevice device, boolean bCreateDevicePanel)  {
		super(tab.getTopLevelFrame(), device.getTarget(), "Select Configuration Memory Part");
		if (!HSystem.upgradeLookAndFeel()) {
			setPreferredSize(SwingUtils.scaleSize(810, 500));
		}
		// `m_isFrWrite` is assigned before `_init`, which builds the panels.
		m_isFrWrite = frWriteFile;
		_init(tab, device, bCreateDevicePanel);
	}

	public SelectCfgMemPartDialog(ProjectTab tab, String devicename) {
		this(tab, devicename, false);
		// Set only after the delegated constructor has finished; the name-based chooser path in
		// `getCfgMemPartChooser` does not read it.
		m_isFrWrite = true;
	}

	public SelectCfgMemPartDialog(ProjectTab tab, String devicename, boolean bCreateDevicePanel) {
		super(tab.getTopLevelFrame(), null, "Select Configuration Memory Part");
		// With no target, `getCfgMemPartChooser` creates the name-based chooser.
		m_hasTargetConnected = false;
		if (!HSystem.upgradeLookAndFeel()) {
			setPreferredSize(SwingUtils.scaleSize(810, 500));
		}
		_init(tab, devicename, bCreateDevicePanel);
	}

	/**
	 * No device panel is built on this path, so `m_devicePanel` stays null. `createActionContent`
	 * therefore shows no device section even when `bCreateDevicePanel` is true.
	 */
	protected void _init(ProjectTab tab, String devicename, boolean bCreateDevicePanel)
	{
		m_prjTab = tab;
		m_hasTargetConnected = false;
		m_selectedDevice = null;
		m_devicename = devicename;
		m_showDevice = bCreateDevicePanel;
		createPanels();
		updateButtons();
	}

	/**
	 * The device panel is always built here but shown only when `bCreateDevicePanel` is true. It
	 * may be null when no programmable devices exist.
	 */
	protected void _init(ProjectTab tab, HardwareDevice device, boolean bCreateDevicePanel)
	{
	    if (bCreateDevicePanel)
        {
            setTitle("Add Configuration Memory Device");
        }
		m_prjTab = tab;
		m_selectedDevice = device;
		m_showDevice = bCreateDevicePanel;
		m_devicePanel = createDevicePanel();
		createPanels();
		updateButtons();
	}

	public HardwareDevice getDevice() {
		return m_selectedDevice;
	}

	public HardwareCfgMemPart getSelectedCfgMemPart()
	{
		// Anything other than a `HardwareCfgMemPart` in the chooser counts as no selection and
		// yields null.
		Object obj = m_cfgmemPartChooser.getSelectedCfgMemPart();
		if (obj instanceof HardwareCfgMemPart) {
			return (HardwareCfgMemPart)obj;
		} else {
			return null;
		}
	}

	public void setSelectedCfgMemPart(HardwareCfgMemPart part)
	{
		// Null parts are ignored, as are calls made before the chooser exists.
		if (part != null && m_cfgmemPartChooser != null) {
			m_cfgmemPartChooser.setSelectedCfgMemPart(part);
		}
	}

	public CfgMemPartChooser getCfgMemPartChooser()
	{
		// Created once and reused. A connected target gets the device-based chooser with the write
		// flag, otherwise the name-based one.
		if (m_cfgmemPartChooser == null) {
			if (m_hasTargetConnected) {
				m_cfgmemPartChooser = new CfgMemPartChooser(m_prjTab, m_selectedDevice, m_isFrWrite, 10, 10);
			} else {
				m_cfgmemPartChooser = new CfgMemPartChooser(m_prjTab, m_devicename);
			}
		}
		return m_cfgmemPartChooser;
	}

	public void setCfgMemPartChooser(CfgMemPartChooser cfgmemPartChooser)
	{
		m_cfgmemPartChooser = cfgmemPartChooser;
	}

	@Override
	public void onCancel()
	{
	    // The fields are cleared after the base cancel, so `getDevice` returns null once the
	    // dialog is cancelled.
	    super.onCancel();
        m_selectedDevice = null;
        m_selectedCfgMemPart = null;
	}
	
	private JPanel createDevicePanel()
	{
	    JPanel panel = new JPanel(new BorderLayout());
	    
	    // Returns null when the list is empty, leaving the dialog without a device section.
	    Collection<HardwareDevice> devices = HardwareManager.getProgrammableDevices(true);
	    if (devices.isEmpty())
	    {
	        return null;
	    }
	    
	    GridPanel gp = GridPanel.create();
	    int gridy = 0;

	    // More than one device gets a combo; a single device is shown as a fixed label.
	    if (devices.size() > 1)
	    {
            m_deviceCombo = new HComboBox(" Device:", 
                    HardwareManager.getProgrammableDevices().iterator(), 
                    PAResourceQtoS.SelectCfgMemPartDialog_DEVICE)
            {                
                @Override
                public HIcon getIconForObject(Object value)
                {
                    return HIcon.DEVICE;
                }
            };

            // With no device passed in, the first combo entry becomes the selected device.
            if (m_selectedDevice == null)
            {
                m_selectedDevice = (HardwareDevice)m_deviceCombo.getItemAt(0);
            }
            m_deviceCombo.setSelectedItem(m_selectedDevice);
    
            m_deviceCombo.addActionListener(new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    HardwareDevice device = (HardwareDevice)((HComboBox)e.getSource()).getSelectedItem();
                    syncAndUpdate(device);
                }
            });
	    }
	    else
	    {
	        m_deviceCombo = null;
	    }

	    if (m_deviceCombo == null)
	    {
	        HLabel devLabel = gp.createLabel(0, gridy, " Device:");
            if (HSystem.upgradeLookAndFeel()) devLabel.setFont(HFontUtils.getBodySmallStrong());
	        // The label shows the given device's name, or the first programmable device's name
	        // when none was given.
	        HLabel label = new HLabel(m_selectedDevice != null ? m_selectedDevice.getName() : HardwareManager.getProgrammableDevices().get(0).getName(), HIcon.DEVICE.getSmallIcon());
	        gp.addComponent(1, gridy++, label, false);
	    }
	    else
	    {
            HLabel label = gp.createLabel(0, gridy, " Device:");
            m_deviceCombo.setSharedComponent(label);
            gp.addComponent(1, gridy++, m_deviceCombo, false);        
	    }	    
	    
	    panel.add(gp, BorderLayout.WEST);
	    
	    return panel;
	}
	
    @Override
    protected JPanel createInfoPanel()
    {
        // The info text appears only together with the device panel.
        if (m_showDevice)
        {
            return super.createInfoPanel();
        }
        
        return null;
    }

	@Override
	protected String getInfoText()
	{
		return "Choose a configuration memory part.";
	}

	@Override
	protected Component createNavigationContent()
	{
		return null;
	}

	@Override
	protected JPanel createActionContent()
	{
		JPanel actionPanel = new JPanel(new BorderLayout());
		
	    if (m_showDevice && m_devicePanel != null)
	    {
    		actionPanel.add(m_devicePanel, BorderLayout.NORTH);	        
	    }
	    
		// Both calls return the same lazily created chooser.
		actionPanel.add(getCfgMemPartChooser(), BorderLayout.CENTER);
		getCfgMemPartChooser().addPartChangeListener(new PropertyChangeListener()
		{
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				Object obj = m_cfgmemPartChooser.getSelectedCfgMemPart();
				// Only a real part replaces the stored selection. Any other selection keeps the
				// previous part for reselection after a device change.
				if (obj instanceof HardwareCfgMemPart) {
					m_selectedCfgMemPart = (HardwareCfgMemPart)obj;
				}
				updateButtons();
			}
		});

		return actionPanel;
	}

	private void syncAndUpdate(HardwareDevice device)
	{
		// Acts only on a real device change. The stored part is reselected only when
		// `hasSpecificCfgMemParts` returns true, and the buttons are refreshed only if a part was
		// stored.
		if (device != m_selectedDevice) {
			m_selectedDevice = device;
			m_cfgmemPartChooser.setHardwareDevice(m_selectedDevice);
			if (m_selectedCfgMemPart != null) {
				if (HardwareManager.hasSpecificCfgMemParts(device, m_selectedCfgMemPart)) {
					m_cfgmemPartChooser.setSelectedCfgMemPart(m_selectedCfgMemPart);
				}
				updateButtons();
			}
		}
	}

	/**
	 * `m_okButton` comes from the base dialog.
	 */
	private void updateButtons()
	{
		// OK is enabled while the chooser holds a part.
		m_okButton.setEnabled(getSelectedCfgMemPart() != null);
	}
}

/*
 * Collects the options for reading back a configuration memory into a file: the I/O pin
 * termination state, the RS pins for BPI parts, an address range and the output file name and
 * format. The constructor first resolves the memory object and its device, then `_init` prepares
 * the RS pin choices and builds the dialog. `updateActionContent` then sets visibility and enabled
 * states, so the components from `createActionContent` must already exist by that point. OK keeps
 * the dialog open until the address range and then the file name pass validation. Callers read the
 * choices through the public getters, and Cancel resets the file chooser's static force-overwrite
 * setting.
 */
package ui.dlg.labtools.vdp;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.text.MaskFormatter;

import ui.data.common.collection.StringVector;
import ui.data.labtools.HardwareDevice;
import ui.data.labtools.HardwareManager;
import ui.data.labtools.vdp.HardwareCfgMem;
import ui.data.labtools.vdp.HardwareCfgMemPart;
import ui.dlg.common.BaseDialog;
import ui.dlg.common.HFileChooserPanel;
import ui.dlg.common.filechooser.HFileChooser;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.labtools.LabtoolsMsgDialog;
import ui.frmwork.PACommandNames;
import ui.resource.PAResourceQtoS;
import ui.utils.Strings;
import ui.utils.file.HFileUtils;
import ui.utils.file.HFileView;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HTitledBorder;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.combobox.HComboBox;
import ui.utils.swing.text.HFormattedTextField;
import ui.views.ProjectTab;

@SuppressWarnings("serial")
public class ReadbackCfgMemDialog extends LabtoolsMsgDialog
{
	private static final int MAX_FILE_CHOOSERS = 3;

	protected HardwareDevice m_device = null;
	protected HardwareCfgMemPart m_part = null;
	protected HardwareCfgMem m_cfgmem = null;
	protected ProjectTab m_projTab;
	private boolean m_useFsbl;

	private HComboBox m_stateIOpinsCmbx;
    /**
     * Capitalised labels: `setIOTermStateSelection` capitalises the stored value's first letter to
     * match these, and `getIOTermOption` lowercases the selection again.
     */
    private static final String[] TERMINATION_CHOICES =
    {
        "Pull-none",
        "Pull-up",
        "Pull-down",
    };

	private HComboBox m_rspinCmbx; // RS pins combo box
	private StringVector m_rspinsVec; // string vector including RS pins
	private HCheckBox m_allAddrRange; // option to choose all address range or
										// to provide specified offset address

	// and data count
	private HFormattedTextField m_offsetTF; // enter the offset address
	private HFormattedTextField m_datacountTF; // enter the data count
	private MaskFormatter m_offsetMF;
	private MaskFormatter m_datacountMF;

	private HFileChooserPanel m_readbackChooserPanel;
	private String m_readbackFile;
	private JLabel m_labelReadback;

	// file format combo box option
	private HComboBox m_formatCmbx; 
	/**
	 * Each entry is lowercased to form a file extension, so "MCS" becomes ".mcs" in
	 * `ensureExtension` and the format listener.
	 */
	private static final String[] FORMAT_CHOICES =
    {
        "MCS",
        "BIN",
    };
	
	private HCheckBox m_forceWrite;

	public ReadbackCfgMemDialog(ProjectTab tab)
	{
		super(tab.getTopLevelFrame(), null,
				PACommandNames.READBACK_CONFIG_MEMORY.getCaption(true),
				BaseDialog.OptionType.OK_CANCEL_OPTION);

		m_projTab = tab;
		// A memory selected in the project tab takes precedence, and its owning device is used.
		// Otherwise the selected device, or failing that the current device, supplies its own
		// memory.
		m_cfgmem = HardwareManager.getSelectedCfgMem(m_projTab);
		if (m_cfgmem != null) {
			m_device = m_cfgmem.getHardwareDevice();
		} else {
			m_device = HardwareManager.getSelectedDevice(m_projTab);
			if (m_device == null) {
				m_device = HardwareManager.getCurrentDevice();
			}
			m_cfgmem = m_device.getCfgMem();
		}
		// `m_part` has to be set before `_init`, because `_init` and every panel builder branch on
		// the part type.
		m_part = m_cfgmem.getCfgMemPart();
		_init(m_projTab, m_device);
		updateActionContent();
	}

	/**
	 * Only BPI parts get RS pin choices. A null vector later hides the RS combo and makes
	 * `getRsPins` return "".
	 */
	protected void _init(ProjectTab tab, HardwareDevice device)
	{
		m_projTab = tab;
		m_device = (device != null) ? device : HardwareManager.getCurrentDevice();
		setTarget(m_device.getTarget());
		if (m_part.isBpiType()) {
			m_rspinsVec = m_part.getCompatibleRsPins();
		} else {
			m_rspinsVec = null;
		}
		SwingUtils.setPreferredWidth(getContentPane(), SwingUtils.scaleSize(550.0F));
		init();
	}

    @Override
	protected String getInfoText()
	{
		return "Readback either all or a select range of addresses from the current configuration memory object.";
	}

	/**
	 * Builds a mask of `len` 'H' hex-digit slots with '0' as the placeholder. For `len` 7 the mask
	 * is "HHHHHHH", so unfilled positions show as zeros.
	 */
	private MaskFormatter getFormatMask(int len)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < len; i++) {
			sb.insert(0, 'H');
		}
		MaskFormatter hexFormatter = new MaskFormatter();
		try {
			hexFormatter.setMask(sb.toString());
			hexFormatter.setPlaceholderCharacter('0');
		} catch (ParseException e) {
		}
		return hexFormatter;
	}

    private void setIOTermStateSelection()
    {
        // Termination applies only to SPI and BPI parts; for other parts the combo keeps its
        // default and is hidden.
        if (!m_part.isBpiType() && !m_part.isSpiType())
        {
            return;
        }
        String stateIO = m_cfgmem.getProgIOPinTermination();
        if (!Strings.isEmpty(stateIO))
        {
        	// Capitalises only the first character, e.g. "pull-up" becomes "Pull-up", so the value
        	// matches an entry of `TERMINATION_CHOICES`. An empty stored value leaves the default
        	// selection.
        	char c = stateIO.charAt(0);
        	if (Character.isLowerCase(c)) {
        		stateIO = "" + Character.toUpperCase(c) + stateIO.substring(1);
        	}
            m_stateIOpinsCmbx.setSelectedItem(stateIO);
        }
    }

	@Override
	protected Component createNavigationContent()
	{
		return null;
	}

	@Override
	protected Component createActionContent()
	{
		JPanel actionPanel = getJPanel();
		GridPanel gp = new GridPanel(false, new Insets(3, 3, 3, 3));
		int gridy = 0;
		
        // `gridy++` places each row below the previous one.
        m_stateIOpinsCmbx = gp.createStringComboBox(0, gridy++, "State of non-config mem I/O pins: ",
                PAResourceQtoS.ReadbackCfgMemDialog_STATE_OF_NON_CONFIG_MEM_IO_PINS,
                TERMINATION_CHOICES, false, false);
        setIOTermStateSelection();
        boolean bShow = m_part.isSpiType() || m_part.isBpiType();
        m_stateIOpinsCmbx.setVisible(bShow);
        m_stateIOpinsCmbx.getLabelComponent().setVisible(bShow);
		
		// The RS combo is created in both branches, so `m_rspinCmbx` is never null after this
		// method. It is only hidden, along with its label, when there are no compatible pins.
		if (m_rspinsVec != null && !m_rspinsVec.isEmpty()) {
			m_rspinCmbx = gp.createComboBox(0, gridy++, "RS Pins: ",
	                PAResourceQtoS.ReadbackCfgMemDialog_RS_PINS,
	                m_rspinsVec.iterator(), false, false);
			// Preselects the RS pins already stored on the memory object, if any.
			String sRsPin = m_cfgmem.getProgRsPins();
			if (!Strings.isEmpty(sRsPin)) {
				m_rspinCmbx.setSelectedItem(sRsPin);
			}
		} else {
			m_rspinCmbx = gp.createComboBox(0, gridy++, "RS Pins: ",
	                PAResourceQtoS.ReadbackCfgMemDialog_RS_PINS,
	                null, false, false);
			m_rspinCmbx.setVisible(false);
			m_rspinCmbx.getLabelComponent().setVisible(false);			
		}

		// Stacks three sections vertically: the general options, the Address box and the Output
		// File box.
		GridPanel gpAll = new GridPanel(true, new Insets(3, 3, 3, 3));
		gpAll.addComponent(0, 0, gp, false);
		gpAll.addComponent(0, 1, getAddressOptionPanel(), true);
		gpAll.addComponent(0, 2, getReadbackOptionPanel(), true);

		actionPanel.add(gpAll);

		return actionPanel;
	}

	private JPanel getAddressOptionPanel()
	{
		GridPanel gpAddr = new GridPanel(true, new Insets(3, 3, 3, 3));
        gpAddr.setBorder(new HTitledBorder("Address"));
		int gridy = 0;

        // "All" starts checked, which leaves offset and datacount disabled until it is unchecked.
        // Each toggle reruns `updateAddressTF`.
        m_allAddrRange = gpAddr.createCheckBox(0, gridy, "All", true,
                PAResourceQtoS.ReadbackCfgMemDialog_CHOOSE_ALL_RANGE_OR_SPECIFY_OFFSET, true, false);
		m_allAddrRange.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				updateAddressTF();
			}
		});

        gpAddr.addGap(1, gridy++);
        m_offsetTF = new HFormattedTextField("", PAResourceQtoS.ReadbackCfgMemDialog_OFFSET);
		// Each field accepts up to seven hex digits; `getOffsetAddr` and `getDatacount` add the
		// "0x" prefix.
		m_offsetMF = getFormatMask(7);
		m_offsetMF.install(m_offsetTF);
		gpAddr.createLabel(0, gridy, "Offset: ");
        gpAddr.addComponent(1, gridy++, m_offsetTF, false);

        m_datacountTF = new HFormattedTextField("", PAResourceQtoS.ReadbackCfgMemDialog_DATA_COUNT_TF);
		m_datacountMF = getFormatMask(7);
		m_datacountMF.install(m_datacountTF);
		gpAddr.createLabel(0, gridy, "Datacount: ");
        gpAddr.addComponent(1, gridy++, m_datacountTF, false);

		return gpAddr;
	}

	private JPanel getReadbackOptionPanel()
	{
		GridPanel gpReadback = new GridPanel(true, new Insets(3, 3, 3, 3));
		int gridy = 0;
        gpReadback.setBorder(new HTitledBorder("Output File"));
		String tip = "Specify readback output filename";
		m_readbackChooserPanel = new HFileChooserPanel(this, tip, m_readbackFile,
                "Filename", true, HFileView.getVdpExtensions(), 
                PAResourceQtoS.ReadbackCfgMemDialog_SPECIFY_READBACK_OUTPUT_FILENAME)
		{
			// Called by the chooser panel on the typed or chosen name. Null or empty names come
			// back unchanged.
			@Override
			protected String ensureExtension(String fileName)
			{
				if (fileName == null || fileName.length() == 0) {
					return fileName;
				}

				int extIdx = fileName.lastIndexOf('.');
				// The selected format's extension is added only when the file name itself has no
				// dot, e.g. "rb" with MCS becomes "rb.mcs".
				if (extIdx <= Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'))) {
					fileName += "." + m_formatCmbx.getSelectedValue().toLowerCase();
				}

				return fileName;
			}
		};
        m_labelReadback = gpReadback.createLabel(0, gridy, "Filename: ", 
                m_readbackChooserPanel.getTextField(), null);
		gpReadback.addComponent(1, gridy++, m_readbackChooserPanel, true);
		
        m_formatCmbx = gpReadback.createStringComboBox(0, gridy++, "File Format: ",
                PAResourceQtoS.ReadbackCfgMemDialog_FILE_FORMAT,
                FORMAT_CHOICES, false, false);
        // Rewrites the extension of the typed name whenever the user picks another format.
        m_formatCmbx.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e) 
            {
                String fn = m_readbackChooserPanel.getTextField().getText();
                if (Strings.isValid(fn))
                {
                    int extIdx = fn.lastIndexOf('.');
                    // Changing the format swaps an existing extension, e.g. "rb.mcs" becomes
                    // "rb.bin". The swap happens only when the last dot is at index 2 or later
                    // and lies in the file name itself; other names are left as they are.
                    if (extIdx > 1 && extIdx > Math.max(fn.lastIndexOf('/'), fn.lastIndexOf('\\'))) 
                    {
                        // The comparison is case-insensitive, so "rb.BIN" already counts as
                        // matching BIN and is left untouched.
                        String ext = "." + m_formatCmbx.getSelectedValue().toLowerCase().trim();
                        if (!fn.toLowerCase().endsWith(ext))
                        {
                            fn = fn.substring(0, extIdx) + ext;
                            m_readbackChooserPanel.getTextField().setText(fn);
                        }
                    }
                }
            }
        });

        m_forceWrite = gpReadback.createCheckBox(0, gridy++, "Force Overwrite", true,
                PAResourceQtoS.ReadbackCfgMemDialog_FORCE_OVERWRITE, true, false);
        // Hands the checkbox's initial state (checked) to the file chooser's static setting when
        // the panel is built.
        HFileChooser.setForceOverwrite(m_forceWrite.isSelected());

		return gpReadback;
	}

	/**
	 * Repeats the termination-combo visibility rule after construction, and enables or disables
	 * the address fields to match "All".
	 */
	private void updateActionContent()
	{
        setIOTermStateSelection();
        boolean bShow = m_part.isSpiType() || m_part.isBpiType();
        m_stateIOpinsCmbx.setVisible(bShow);
        m_stateIOpinsCmbx.getLabelComponent().setVisible(bShow);
        
        updateAddressTF();
	}

	private void updateAddressTF()
	{
        boolean bUseAddr = !m_allAddrRange.isSelected();
        m_offsetTF.setEnabled(bUseAddr);
        m_datacountTF.setEnabled(bUseAddr);
	}
	
	/**
	 * Checks run in order: a non-empty name, then the overwrite rule, then writability.
	 * `Files.isWritable` is false for a file that does not exist yet, so a new file relies on
	 * `HFileUtils.isWritable`. Any exception, such as an invalid path from `Paths.get`, ends in
	 * the "Invalid Filename" message.
	 */
	private boolean checkFileName(String fileName) 
	{
		if (!Strings.isValid(fileName)) {
			String errMsg = "Please specify a bin or mcs file name";
			HOptionPane.showMessageDialog(this, errMsg,
					"Invalid Config Memory Readback File Name", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		
		try {
			// an existing file may only be overwritten with the force option set
			if (needForceOpt(fileName)) {
				return false;
			}
			Path p = Paths.get(fileName);
			if (Files.isWritable(p)) {
				return true;
			}
			if (HFileUtils.isWritable(fileName)) {
				return true;
			}			
			HOptionPane.showMessageDialog(this, "Directory is not writable. Please choose another location.", 
					"Directory Not Writable", JOptionPane.ERROR_MESSAGE);
			return false;
		} 
		catch (Exception e) {
			HOptionPane.showMessageDialog(this, "Invalid filename. Please choose another filename.", 
					"Invalid Filename", JOptionPane.ERROR_MESSAGE);
			return false;						
		}
	}
	
	/**
	 * Returns true only after telling the user the file exists, and that result blocks OK.
	 */
	private boolean needForceOpt(String fileName)
	{
		// false means no need for the force option
		if (m_forceWrite.isSelected()) {
			return false;
		}
		// if file exists, the force option is needed; tell the user
		File f = new File(fileName);
		if (f.exists()) {
			String msg = "The readback file exists," +
					" please select 'Force Overwrite' or" +
					" replace a valid filename that no such a file exists";
			HOptionPane.showMessageDialog(this, msg, "Readback file exists", JOptionPane.INFORMATION_MESSAGE);
			return true;
		}
		return false;		
	}

	public String getReadbackFileName()
	{
		// The name checked on OK comes through this getter.
		return m_readbackChooserPanel.getFileName(false);
	}
	
	@Override
	public void onCancel()
	{
        // Resets the static overwrite setting so a cancelled dialog does not leave forced
        // overwriting on.
        HFileChooser.setForceOverwrite(false);
        super.onCancel();
	}

	/**
	 * The file name is checked only after the address range passes. Each failure shows its own
	 * message and returns false.
	 */
	private boolean validEntries() 
	{
		if (invalidAddress()) {
			return false;
		}
		return checkFileName(getReadbackFileName());
	}

	/**
	 * Returns true when the range is invalid. With "All" checked no range is checked. Otherwise
	 * the "0x"-prefixed strings are passed to `isValidReadbackRange`.
	 */
	private boolean invalidAddress() 
	{
		if (m_allAddrRange.isSelected()) {
			return false;		
		}
		if (m_cfgmem.isValidReadbackRange(getOffsetAddr(), getDatacount())) {
			return false;
		}	
		String errMsg = "Please make sure values of offset address and datacount are valid.";
		HOptionPane.showMessageDialog(this, errMsg,
				"Invalid Readback Address Range", JOptionPane.ERROR_MESSAGE);
		return true;		
	}	
	
	@Override
	public void onOK()
	{
		// On failed validation the dialog simply stays open for correction.
		if (validEntries()) {
			super.onOK();
		}
	}
	
	
	public HardwareDevice getDevice() {
		return m_device;
	}
	
	public HardwareCfgMemPart getMemPart() {
		return m_part;
	}
	
	/**
	 * Lowercases the label, e.g. "Pull-down" becomes "pull-down". Returns null for parts that are
	 * neither BPI nor SPI.
	 */
	public String getIOTermOption() {
        if ((m_part.isBpiType() || m_part.isSpiType()) && m_stateIOpinsCmbx != null)
        {
            return m_stateIOpinsCmbx.getSelectedValue().toLowerCase();
        }
		return null;
	}

	public String getFileFormat() {
		// Returns the label as shown, "MCS" or "BIN", not lowercased.
		return (String)m_formatCmbx.getSelectedItem();
	}

	public String getRsPins() {
		// Returns "" when there are no RS pin choices, since the combo is then hidden and empty.
		if (m_rspinsVec != null && !m_rspinsVec.isEmpty()) {
			return (String)m_rspinCmbx.getSelectedItem();
		} else {
			return "";
		}
	}

	public boolean isForceWrite() {
		return m_forceWrite.isSelected();
	}	
	
	public boolean isAllAddresses() {
		return m_allAddrRange.isSelected();
	}
	
	public String getOffsetAddr() {
		// Returns "" when "All" is checked. Otherwise typing 0001000 yields "0x0001000".
		if (m_allAddrRange.isSelected()) {
			return "";
		}
		return "0x" + m_offsetTF.getText();
	}

	public String getDatacount() {
		if (m_allAddrRange.isSelected()) {
			return "";
		}
		return "0x" + m_datacountTF.getText();
	}

}

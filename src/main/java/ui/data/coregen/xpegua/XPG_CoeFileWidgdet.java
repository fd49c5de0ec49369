/*
 * A text field holds the COE file path for one core parameter, together with a label and Browse
 * and Edit buttons that it builds itself and hands to the layout through addControl. Typed text
 * reaches the parameter through updateParamValue, either on Enter or on focus loss when the model
 * allows it, and only when the text differs from the stored value. Browse and Edit set the path
 * first and then write it unconditionally through forceParamValue. The model calls update on this
 * registered listener to refresh visibility, text, colour, enable state and label. Paths are
 * converted to and from relative form against the IP instance path held by the model's top object.
 */
package ui.data.coregen.xpegua;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.IOException;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

import ui.data.coregen.IPDataWrapper;
import ui.dlg.common.filechooser.HFileChooser;
import ui.dlg.core.CustomizeCoreDialog;
import ui.icon.HIcon;
import ui.resource.PAResourceTtoZ;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.file.HFileUtils;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.button.HButton;
import ui.utils.swing.button.HJideButton;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.label.HLabel;
import ui.xpeguajni.XPG_COEData;
import ui.xpeguajni.XPG_COEFileUtil;
import ui.xpeguajni.XPG_GuiParam;
import ui.xpeguajni.XPG_JModel;
import ui.xpeguajni.XPG_Param;
import ui.xpeguajni.XPG_Utils;

public class XPG_CoeFileWidgdet extends JTextField implements XPG_Control, ActionListener, FocusListener {
	/**
	 * Shared model; it supplies the parent dialog, the top object used for value writes and the IP
	 * instance path, and the focus-out policy.
	 */
	XPG_JModel _model;
	/**
	 * GUI parameter; its name keys every getXmlData lookup, and its tooltip flag is shared with
	 * updateToolTip and updateGUIState.
	 */
	XPG_GuiParam _param;

	private JLabel  _label;
	private JButton _browsebtn;
	private JButton _editbtn;
	/**
	 * Captured right after initialize so that setModificationBorder can fall back to the field's
	 * original border.
	 */
	private Border defaultBorder;

	public XPG_CoeFileWidgdet(XPG_JModel model, XPG_GuiParam guiComponent) {
		super();
		_model = model;
		_param = guiComponent;
		// initialize must run before update, because update dereferences _browsebtn, _editbtn and
		// _label without null checks.
		initialize();
		defaultBorder = getBorder();
		update(model);
		// Registration comes after the first update, so the field already reflects the model when
		// later notifications arrive.
		_model.addListener(this);
        KeyListener keyListener = new KeyListener() {
            @Override
            public void keyPressed(KeyEvent aE) {
                // Enter commits the typed text at once instead of waiting for focus loss.
                if (SwingUtils.isEnterKeyEvent(aE)) {
                	updateParamValue();
                }
            }
            @Override
            public void keyReleased(KeyEvent aE) {}
            @Override
            public void keyTyped(KeyEvent aE) {}
        };
        this.addKeyListener(keyListener);
	}

	protected XPG_GuiParam getGuiComponent() {
		return _param;
	}

	public JLabel getLabel() { return _label; }

	public JButton getBrosweButton() { return _browsebtn; }
	public JButton getEditButton() { return _editbtn; }

	protected void initialize() {
		// Requires getXmlData to return a parameter for this name. The label uses its display
		// name, or its raw name when the display name is null or empty, followed by a colon.
		XPG_Param xmlparam = getGuiComponent().getXmlData(getGuiComponent().getName());

		String disname = xmlparam.getDisplayName();			
		if (disname == null || disname.length() == 0)
			disname = xmlparam.getName();
		_label = new HLabel(disname + ":");
		_label.setLabelFor(this);

		// append the parameter's UUID to the component name
		String name = getName();
		// The UUID suffix is added only when both the current component name and the UUID pass
		// Strings.isValid. For example, name "coe" and UUID "p1" become "coe (p1)".
		if (Strings.isValid(name) && Strings.isValid(getUUID()))
			setName(name + " (" + getUUID() + ")");

		// An empty stored value leaves the field blank, so no empty text is set.
		if (xmlparam.getCurrentValue().length() > 0)
			setText (xmlparam.getCurrentValue());
		
		// initialize browse button
		if (HSystem.upgradeLookAndFeel()) {
			_browsebtn = new HJideButton((Icon)null, "Browse", PAResourceTtoZ.XPG_CoeFileWidgdet_BROWSE);
		} else {
			_browsebtn = new HButton((Icon)null, "Browse", PAResourceTtoZ.XPG_CoeFileWidgdet_BROWSE);
		}
		// add file chooser icon
		_browsebtn.setIcon(HIcon.OPEN.getIcon());
		
		// make button as narrow as possible
		_browsebtn.setMaximumSize (_browsebtn.getPreferredSize());
		_browsebtn.addActionListener(this);

		// initialize edit button
		if (HSystem.upgradeLookAndFeel()) {
			_editbtn = new HJideButton((Icon)null, "Edit", PAResourceTtoZ.XPG_CoeFileWidgdet_EDIT);
		} else {
			_editbtn = new HButton((Icon)null, "Edit", PAResourceTtoZ.XPG_CoeFileWidgdet_EDIT);
		}
		_editbtn.setIcon(HIcon.TEXT_EDITOR_OPTIONS.getIcon());
		_editbtn.setMaximumSize (_editbtn.getPreferredSize());
		_editbtn.addActionListener(this);		

		addFocusListener(this);
	}
	
	/**
	 * Always shows the absolute form. A relative path is resolved against the IP instance path,
	 * and an absolute one passes through unchanged.
	 */
	public void setFilePath (String filePath) {
		String filename = makeCoeFilePathAbsoluteToIPInst(filePath);
		setText (filename);
	}
	
	@Override
    public void actionPerformed(ActionEvent e){
		if (e.getSource().equals(this)) {	
			// directly typed value
			updateParamValue();
		} else if (e.getSource().equals(_browsebtn)) {	
			// browse button
            CustomizeCoreDialog dlg = null;
			if (_model.getParentDialog() instanceof CustomizeCoreDialog){
				dlg = (CustomizeCoreDialog) _model.getParentDialog();
			}
			
            // The chooser gets a parent and a start directory only when the parent dialog is a
            // CustomizeCoreDialog; otherwise both are null. A null result means nothing was
            // chosen, and the field is left untouched.
            String selectedFile = HFileChooser.selectFile(dlg, "Choose COE file", XPG_JUtils.createCOEFileFilters(), false, dlg != null ? dlg.getIPInstanceSrcDir() : null, false); 
            if (selectedFile != null) {
            	setFilePath(selectedFile);
        		// The chosen path is written even if it equals the stored value. updateGUIState
        		// then recolours the field and sets its tooltip from the resulting validity.
        		forceParamValue();
            	updateGUIState();
            }
		} else if (e.getSource().equals(_editbtn)) {	
			// edit button
            String currentfile = this.getText();
            // A relative entry is resolved against the IP instance path before the existence check
            // below.
            String absoluteFilePath = this.makeCoeFilePathAbsoluteToIPInst(currentfile);
            
    		CustomizeCoreDialog dlg = null;
    		String dataSheetFilePath = null;
    		// A datasheet path is preferred over a product guide. It stays null when neither
    		// exists or when the parent is not a CustomizeCoreDialog.
    		if (_model.getParentDialog() instanceof CustomizeCoreDialog){
    			dlg = (CustomizeCoreDialog) _model.getParentDialog();
    			if (dlg.getIPInstance().getIPData() != null) {
    				IPDataWrapper ipData = new IPDataWrapper(dlg.getIPInstance().getIPData());
    				if (ipData.hasDataSheet())
    					dataSheetFilePath = ipData.getDatasheetPath();
    				else if (ipData.hasProductGuide())
    					dataSheetFilePath = ipData.getProductGuide();
    			}
    		}
            
            File coeFile = null;

            coeFile = new File(absoluteFilePath);
            // Empty text, or a canonical path that is missing or unreadable, leads to the
            // create-or-choose prompt. A null result from createNewFile ends the edit without
            // changes.
            if (currentfile.length() < 1 ||
            	!HFileUtils.existsAndReadable(HFileUtils.getCanonicalPath(coeFile))) {
            	// no usable file, ask if they want to create/choose one
            	File newFile = createNewFile(dlg);
            	if (newFile == null)
            		return;
            	else
            		coeFile = newFile;
            }

            // A null result means the file could not be parsed as COE, and the loader's last error
            // is appended to the message.
            XPG_COEData x =  XPG_COEFileUtil.loadCOEFile(coeFile.getAbsolutePath ());
            if (x == null) {
				HOptionPane.showMessageDialog(_model.getParentDialog(), 
						coeFile.getName() + " is not a valid COE File\n" + 
						XPG_COEFileUtil.getLastError(), 
						"Invalid COE File", 
						JOptionPane.INFORMATION_MESSAGE);
            	return;
            }
			XPG_CoeFileDialog coedialog = null;
			// The last constructor flag is true only when the file is writable.
			if (HFileUtils.isWritable (coeFile))
				coedialog = new XPG_CoeFileDialog(this, x, coeFile.getAbsolutePath (), _model, getGuiComponent(), dataSheetFilePath, true);
			else
				coedialog = new XPG_CoeFileDialog(this, x, coeFile.getAbsolutePath (), _model, getGuiComponent(), dataSheetFilePath, false);
			
			Point point = _model.getParentDialog().getLocation();
			int topLeftX = (int) point.getX();
			int topLeftY = (int) point.getY(); 
			
			double parentWidth = (int)_model.getParentDialog().getSize().getWidth();
			double parentHeight = (int)_model.getParentDialog().getSize().getHeight();
			
			final double DIALOG_WIDTH = 600;
			final double DIALOG_HEIGHT = 200;
			// The dialog is centred on the parent only if the parent is larger than 600x200 in
			// both dimensions. For example, a 1000x600 parent at (100,50) places it at (300,250).
			// Otherwise Swing's relative placement is used.
			if (parentWidth - DIALOG_WIDTH > 0 && parentHeight - DIALOG_HEIGHT > 0) {
				topLeftX += (int) (  (parentWidth - DIALOG_WIDTH) / 2.0 );
				topLeftY += (int) (  (parentHeight - DIALOG_HEIGHT) / 2.0 );	
				coedialog.setLocation(topLeftX, topLeftY);
			} else {
				coedialog.setLocationRelativeTo(_model.getParentDialog());
			}
            coedialog.showDialog();
            // Whatever path the dialog reports afterwards is taken back, shown in absolute form
            // and written through to the parameter.
            setFilePath(coedialog.getFilePath());
    		forceParamValue();
            updateGUIState();
		}
	}
	
	/**
	 * Create/Save a new COE file based on whether the user wants to
	 * create a new file or choose a file.
	 * @param dlg the customize dialog used as chooser parent, may be null
	 * @return the chosen or created file, or null if cancelled or creation failed
	 */
	private File createNewFile(CustomizeCoreDialog dlg) {
		String msg = "No COE file specified. Create/Choose?";

		// Any answer other than YES, including closing the prompt, returns null.
		int n = HOptionPane.showConfirmDialog(_model.getParentDialog(), msg, "File Not Specified",  JOptionPane.YES_NO_OPTION);
		
		if (n != JOptionPane.YES_OPTION) 
			return null;
		
		String selectedFile = null;
		// With no CustomizeCoreDialog, no chooser opens, selectedFile stays null, and the method
		// returns null.
		if (dlg != null) {
			// An empty source directory is passed as a null start directory rather than as an
			// empty string.
			if (!dlg.getIPInstanceSrcDir().isEmpty()) {
				selectedFile = HFileChooser.selectFile(dlg, "Save location for COE file", XPG_JUtils.createCOEFileFilters(), false, dlg.getIPInstanceSrcDir(), true); 				
			} else {
				selectedFile = HFileChooser.selectFile(dlg, "Save location for COE file", XPG_JUtils.createCOEFileFilters(), false, null, true);
			}
		}
		File f = null;
        if (selectedFile != null) {
        	// append extension ".coe" if it is missing
        	if (!selectedFile.matches(".*\\.coe"))
        		selectedFile += ".coe";
        	        	
        	f = new File(selectedFile);
        	// An existing file is reused as it is. Only a missing file is created empty, and a
        	// creation failure shows a message and returns null.
        	if (!f.exists()) {
				try {
					f.createNewFile();
				} catch (IOException e1) {
					HOptionPane.showMessageDialog(_model.getParentDialog(), "Could not create file:\n" + HFileUtils.getAbsolutePath(f), "Can't Create File", JOptionPane.INFORMATION_MESSAGE );
					return null;
				}
			}
        	           	
        	String currentfile = f.getAbsolutePath();  

        	// Only the field text is updated here; the edit path writes the parameter later
        	// through forceParamValue.
        	setFilePath(currentfile);
        }   
        return f;

	}
	
	/**
	 * Relative input is returned unchanged; only absolute paths are converted against the IP
	 * instance path.
	 */
	public String makeCoeFilePathRelativeToIPInst (String fileName) {
		File tempfile = new File (fileName);
		if (tempfile.isAbsolute()) {
			fileName = XPG_COEFileUtil.convertFileToRelative (_model.getXPG_Top().getIPInstPath(), fileName);
		}
		return fileName;		
	}
	
	public String makeCoeFilePathAbsoluteToIPInst (String fileName) {
		File tempfile = new File (fileName);
		if (!tempfile.isAbsolute()) {			
			fileName = XPG_COEFileUtil.convertFileToAbsolute (_model.getXPG_Top().getIPInstPath(), fileName);
		}
		return fileName;		
	}
	
	@Override
	public void updateToolTip(XPG_JModel model){
	    XPG_Param xmlparam = getGuiComponent().getXmlData(getGuiComponent().getName());

        if (xmlparam != null) {
            if (xmlparam.isValidState()) {
            	if (_param.isTooltipUpdated()) {
                	this.setToolTipText("<html> " + XPG_JUtils.formatedStr(this, getGuiComponent().getTooltip()) + " </html>");
                	_param.setTooltipUpdated(false);
                }
            } else {
            	String szError = getGuiComponent().getErrorMessage();
    			if (szError != null && szError.length()>0) {
                	setToolTipText("<html> " + XPG_JUtils.formatedStr(this, szError) + " </html>");
    			}	            	
            	_param.setTooltipUpdated(true);            	
            }
        }
	}
	

	/**
	 * Applies the same tooltip rules as updateToolTip and also sets the text colour: the label
	 * foreground for valid input, the table error colour otherwise.
	 */
	public void updateGUIState() {
	    XPG_Param xmlparam = getGuiComponent().getXmlData(getGuiComponent().getName());
		
        if (xmlparam.isValidState()) {
        	if (_param.isTooltipUpdated()) {
	        	setToolTipText("<html> " + XPG_JUtils.formatedStr(this, getGuiComponent().getTooltip()) + " </html>");
	        	_param.setTooltipUpdated(false);
        	}
        	// set text color to black
        	setForeground(HColorUtils.getLabelForegroundColor(new Color(0, 0, 0)));
        } else {
        	String szError = getGuiComponent().getErrorMessage();
			if (szError != null && szError.length()>0) {
	        	setToolTipText("<html> " + XPG_JUtils.formatedStr(this, szError) + " </html>");
			}
        	_param.setTooltipUpdated(true);
        	// error, change text color to the error color
        	setForeground(HColorUtils.getTableErrorTextColor());
        }
	}	
	
	@Override
	public void update(XPG_JModel model) {
	    
		XPG_Param xmlparam = getGuiComponent().getXmlData(getGuiComponent().getName());
		// A parameter missing from the XML data makes this call do nothing.
		if(xmlparam != null) {
		    boolean isVisible = getGuiComponent().getVisible();
		    setVisible(isVisible);
		    _browsebtn.setVisible(isVisible);
		    _editbtn.setVisible(isVisible);
		    _label.setVisible(isVisible);
		    // A hidden control returns early, so its text, colour and enable state keep their
		    // previous values.
		    if(!isVisible) {
		        return;
		    }

		    // The text is refreshed only in a valid state, so invalid entered text stays visible
		    // in the error colour.
		    if (xmlparam.isValidState()) {
		    	// refresh value
		    	setText(xmlparam.getCurrentValue());

		    	// set text color to black
		    	setForeground(HColorUtils.getLabelForegroundColor(new Color(0, 0, 0)));
		    } else {			
		    	String szError = getGuiComponent().getErrorMessage();
				if (szError != null && szError.length()>0) {
				}
				// error, change text color to the error color
				setForeground(HColorUtils.getTableErrorTextColor());
			}
		    
		    // The field and both buttons are enabled only when the parameter is enabled and not
		    // locked.
		    setEnabled(getGuiComponent().getEnabled() && !getGuiComponent().getLocked());
		    _browsebtn.setEnabled(getGuiComponent().getEnabled() && !getGuiComponent().getLocked());
		    _editbtn.setEnabled(getGuiComponent().getEnabled() && !getGuiComponent().getLocked());
		    // Unlike initialize, the label here takes the GUI parameter's display name, falling
		    // back to the XML parameter's name.
		    String disname = getGuiComponent().getDisplayName();
		    if (disname == null || disname.length() == 0)
		    	disname = xmlparam.getName();
		    _label.setText(disname + ":");
		    
		    // These two calls run last, so locked-IP disabling and the modification border
		    // override the settings above.
		    XPG_JUtils.disableComponentsForLockedIP(model.getParentDialog(), this);
		    XPG_JUtils.setModificationBorder(this,xmlparam, defaultBorder);
		}
	}

	@Override
	public void addControl(XPG_GuiParamComponents    vInnerComps,
						   boolean                   vertical,
						   boolean                   row,
						   boolean                   indent,
						   String                    constraints, 
						   String                    szVerticalConstraints,
						   String                    szIndentConstraints)
	{	
		// The label is placed in indent column 1 when indent is set and in column 0 otherwise,
		// with the field beside it.
		vInnerComps.add(new XPG_GuiComponent(getLabel(), false, false, indent ? 1 : 0, 0));
		vInnerComps.add(new XPG_GuiComponent(this, false, false, 0 , 1));
		
		JPanel panel = new JPanel();
		// keep the button panel transparent under the upgraded look and feel
	    if(HSystem.upgradeLookAndFeel())
	        panel.setOpaque (false);
		panel.add(getBrosweButton());
		panel.add(getEditButton());
		
		// The button panel is given its own row when either row or vertical is requested.
		boolean ownRow = (row || vertical);
		vInnerComps.add(new XPG_GuiComponent(panel, ownRow, false, 0, 0));
	}


	@Override    
	public void focusGained(FocusEvent e) {
	}
	
	@Override
	public void focusLost(FocusEvent e) {
		// Focus loss commits the text only when the model's focus-out policy says so.
		if (_model.handleFocusOutEvents())
			updateParamValue();
	}
	
	private void updateParamValue() {
		XPG_Param xmlparam = _param.getXmlData(_param.getName());
        // The write is skipped when the text equals the stored value. Only setValueBasic is called
        // here, unlike forceParamValue.
        if ( getText().compareTo(xmlparam.getCurrentValue()) != 0){
        	_model.getXPG_Top().setValueBasic (_param.getName(), getText());
        }   
	}
	
	/***
	 * Writes the current text as an OS file path straight to the parameter via XPG_Top,
	 * first with a low-level set and then with a full set so dependencies are propagated.
	 */
	private void forceParamValue () {
		// The text is converted to an OS file path before it is written.
		String path = XPG_Utils.getOSFilePath(getText());
		_model.getXPG_Top().setValueBasic (_param.getName(), path);
		_model.getXPG_Top().setValue (_param.getName(), path);
	}	

	@Override
    public String getUUID()
    {
        // The UUID is the GUI parameter's name, or null when there is no GUI parameter.
        return getGuiComponent() != null ? getGuiComponent().getName() : null;
    }

}

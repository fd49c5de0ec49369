/*
 * Shows one file-path parameter of the customizer model as a labelled text field with a Browse
 * button, and keeps the two in step. The model pushes state in through update and updateToolTip,
 * which read the parameter's XML data for its value, validity, visibility and enable/lock flags.
 * Typed edits flow back on focus loss and are written only when they differ from the stored value.
 * A Browse selection is made absolute against the IP instance path and written unconditionally.
 * The constructor creates the label and button, addControl places them, and update assumes both
 * already exist.
 */
package ui.data.coregen.xpegua;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import ui.customizerjni.HACGCGuiParam;
import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGCParameter;
import ui.customizerjni.HACGCUtils;
import ui.dlg.common.filechooser.HFileChooser;
import ui.dlg.core.CustomizeCoreDialog;
import ui.icon.HIcon;
import ui.resource.PAResourceEtoH;
import ui.utils.Strings;
import ui.utils.swing.button.HButton;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.label.HLabel;
import ui.xpeguajni.XPG_COEFileUtil;

public class HACGCFileBrowserWidget
    extends JTextField
    implements HACGCControl,
        ActionListener,
        FocusListener {
    /**
     * Model this widget listens to and writes parameter values into; it also supplies the parent
     * dialog and the IP instance path.
     */
    HACGCJModel _model;

    /**
     * GUI description of the parameter; its name is the key for getXmlData, for model writes and
     * for getUUID.
     */
    HACGCGuiParam _param;

    protected JLabel _label;

    protected JButton _browsebtn;

    /**
     * Order matters: initialize and createBrowseButton create the label and button that update
     * touches, so calling update earlier would dereference null fields. Registering with the model
     * comes last, after the first update has applied the current state.
     */
    public HACGCFileBrowserWidget(HACGCJModel model, HACGCGuiParam guiComponent) {
        super();
        _model = model;
        _param = guiComponent;
        initialize();
        createBrowseButton();
        update(model);
        _model.addListener(this);
        KeyListener keyListener = new KeyListener() {
            public void keyPressed(KeyEvent keyEvent) {
                if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
                }
            }

            public void keyReleased(KeyEvent keyEvent) {
            }

            public void keyTyped(KeyEvent keyEvent) {
            }
        };
        addKeyListener(keyListener);
    }

    protected void initialize() {
        // A null or empty display name falls back to the parameter name, so display name "" with
        // name "CoeFile" gives the label "CoeFile:".
        HACGCParameter xmlparam = _param.getXmlData(_param.getName());
        String disname = xmlparam.getDisplayName();
        if (disname == null || disname.length() == 0) {
            disname = xmlparam.getName();
        }
        _label = new HLabel(disname + ":");
        _label.setLabelFor(this);
        String name = this.getName();
        // The UUID is appended only when both the component's existing name and the UUID pass
        // Strings.isValid, so "field" and "P" become "field (P)".
        if (Strings.isValid(name) && Strings.isValid(getUUID())) {
            this.setName(name + " (" + getUUID() + ")");

        }
        // An empty current value leaves the field's text as it is.
        if (xmlparam.getCurrentValue().length() > 0)
            this.setText(xmlparam.getCurrentValue());
        // Focus loss is how typed edits reach the model; see focusLost.
        addFocusListener(this);        
    }

    protected void createBrowseButton() {
        _browsebtn = new HButton("Browse",PAResourceEtoH.HACGCFileBrowserWidget_BROWSE);
        _browsebtn.setIcon(HIcon.OPEN.getIcon());
        // Capping the maximum size at the preferred size keeps layouts from stretching the button.
        _browsebtn.setMaximumSize(_browsebtn.getPreferredSize());
        _browsebtn.addActionListener(this);
    }

    /**
     * Adds three cells in order: the label, with indent 1 when bIndent is set, the field itself,
     * and a panel wrapping the Browse button. Only the button panel receives row || vertical as
     * its flag, and the constraint strings are not used.
     */
    @Override public void addControl(HACGCGuiParamComponents vInnerComps,
            boolean bVertical, boolean bRow, boolean bIndent, 
            String constraints, String szVerticalConstraints, String szIndentConstraints){
        vInnerComps.add(new HACGCGuiComponent(this._label, false, false, bIndent ? 1 : 0, 0));
        vInnerComps.add(new HACGCGuiComponent(this, false, false, 0, 1));
        JPanel panel = new JPanel();
        panel.add(_browsebtn);
        boolean z = bRow || bVertical;
        vInnerComps.add(new HACGCGuiComponent(panel, z, false, 0, 0));
    }

    @Override public String getUUID() {
    	return _param != null ? _param.getName() : null;
    }    

    /**
     * The tooltip-updated flag records that an error text replaced the normal tooltip. An invalid
     * state installs the error text if it is non-empty and sets the flag. The next valid state
     * restores the normal tooltip once and clears the flag, so repeated valid updates don't
     * rebuild the HTML.
     */
    @Override public void updateToolTip(HACGCJModel model) {
        HACGCParameter xmlparam = getGuiComponent().getXmlData(getGuiComponent().getName());
        if (xmlparam != null) {
            if (xmlparam.isValidState()) {
                if (_param.isTooltipUpdated()) {
                    setToolTipText("<html> " + HACGCJUtils.formatedStr(this, getGuiComponent().getTooltip())
                            + " </html>");
                    _param.setTooltipUpdated(false);
                }
            } else {
                String szError = xmlparam.getComponent().getStringErrorMessage(xmlparam);
                if (szError != null && szError.length() > 0) {
                    setToolTipText("<html> " + HACGCJUtils.formatedStr(this, szError) + " </html>");
                }
                _param.setTooltipUpdated(true);
            }
        }
    }

    /**
     * A hidden parameter hides the field, button and label and returns early, so value, colour,
     * enabled state and label text are refreshed only while visible. In an invalid state the text
     * is left as typed and only the colour changes.
     */
    @Override public void update(HACGCJModel model) {
        HACGCParameter xmlparam = getGuiComponent().getXmlData(getGuiComponent().getName());
        if (xmlparam != null) {
            boolean isVisible = getGuiComponent().getVisible();
            setVisible(isVisible);
            _browsebtn.setVisible(isVisible);
            _label.setVisible(isVisible);
            if (!isVisible) return;
            if (xmlparam.isValidState()) {
                setText(xmlparam.getCurrentValue());
                setForeground(HColorUtils
                        .getLabelForegroundColor(new Color(0, 0, 0)));
            }
            else {
                String szError = xmlparam.getComponent()
                        .getStringErrorMessage(xmlparam);
                if (szError != null && szError.length() > 0) {
                }
                setForeground(HColorUtils.getTableErrorTextColor());
            }
            // Field and button follow one rule: they are enabled only when the parameter is
            // enabled and not locked.
            setEnabled(getGuiComponent().getEnabled()
                    && !getGuiComponent().getLocked());
            _browsebtn.setEnabled(getGuiComponent().getEnabled()
                    && !getGuiComponent().getLocked());
            // The label is reset from the display name on every update, with the colon and the
            // empty-name fallback used in initialize().
            String disname = getGuiComponent().getDisplayName();
            if (disname == null || disname.length() == 0) {
                disname = xmlparam.getName();
            }
            _label.setText(disname + ":");
            XPG_JUtils.disableComponentsForLockedIP(model.getParentDialog(), this);
        }
    }
    
    /**
     * Displays a path without writing it to the model; a relative path is first resolved by
     * makeCoeFilePathAbsoluteToIPInst.
     */
    public void setFilePath(String filePath){
        
        String filename = makeCoeFilePathAbsoluteToIPInst(filePath);
        setText(filename);
        
    }

    /**
     * An absolute path is returned unchanged. A relative one such as "mem/init.coe" is passed with
     * the customizer's IP instance path to XPG_COEFileUtil.convertFileToAbsolute, and that result
     * is returned.
     */
    public String makeCoeFilePathAbsoluteToIPInst(String fileName){
        
        File tempfile = new File(fileName);
        if (!tempfile.isAbsolute()) {
            fileName = XPG_COEFileUtil.convertFileToAbsolute(_model.getCustomizer().getIPInstPath(),fileName);
        }
        return fileName;
    }

    @Override public void actionPerformed(ActionEvent e) {
        // Only the Browse button is handled; events whose source is the field itself are ignored.
        if (!e.getSource().equals(this)) {
            if (e.getSource().equals(_browsebtn)) {
                CustomizeCoreDialog dlg = null;
                // The chooser gets this dialog as parent and its IP source directory as the start
                // folder only when the parent is a CustomizeCoreDialog; otherwise both are null.
                if (_model.getParentDialog() instanceof CustomizeCoreDialog)
                    dlg = (CustomizeCoreDialog)_model.getParentDialog();
                String fileExtension = _param.getFileExtension();
                // For extension "coe" the filter reads "COE File (*.coe)" and the title "Choose
                // COE file".
                String description = fileExtension.toUpperCase() + " File (*." + fileExtension + ")";
                String selectedFile = HFileChooser.selectFile(dlg, "Choose " +  fileExtension.toUpperCase()  + " file",
                                                              HACGCJUtils.createFileFilters(fileExtension,description),
                                                              false,
                                                              dlg != null ? dlg.getIPInstanceSrcDir() : null, false);
                // A null selection leaves the field and the model unchanged. Otherwise the path is
                // shown, written with the force flag, and colour and tooltip are refreshed
                // directly instead of waiting for a model update.
                if (selectedFile != null) {
                    setFilePath(selectedFile);
                    forceParamValue();
                    updateGUIState();
                }
            }
        }
    }

    /**
     * Comparing with the stored value means unchanged text on focus loss causes no model write.
     */
    private void updateParamValue() {
        HACGCParameter xmlparam = _param.getXmlData(_param.getName());
        if (getText().compareTo(xmlparam.getCurrentValue()) != 0)
            _model.setParamValue(_param.getName(), getText());
    }
    
    /**
     * Unlike updateParamValue, this writes even when nothing changed, converting the text with
     * HACGCUtils.getOSFilePath and passing true as the third argument.
     */
    private void forceParamValue() {
        String path = HACGCUtils.getOSFilePath(getText());
        _model.setParamValue(_param.getName(), path, true);
    }

    @Override public void focusGained(FocusEvent e) {
    }

    @Override public void focusLost(FocusEvent e) {
    	// The model decides whether focus-out edits are accepted; when it declines, the typed text
    	// stays local to the field.
    	if (_model.handleFocusOutEvents()) {
            updateParamValue();    		
    	}
    }

    /**
     * Applies the same tooltip-flag handling as updateToolTip and also sets the normal or error
     * foreground colour.
     */
    public void updateGUIState() {
        HACGCParameter xmlparam = getGuiComponent().getXmlData(getGuiComponent().getName());
    
        // set gui state
        if (xmlparam.isValidState()) {
            if (_param.isTooltipUpdated()) {
                setToolTipText("<html> " + HACGCJUtils.formatedStr(this, getGuiComponent().getTooltip()) + " </html>");
                _param.setTooltipUpdated(false);
            }
            setForeground(HColorUtils.getLabelForegroundColor(new Color(0,0,0)));
        } else {
            String szError = xmlparam.getComponent().getStringErrorMessage(xmlparam);
            if (szError != null && szError.length() > 0) {
                setToolTipText("<html> " + HACGCJUtils.formatedStr(this, szError) + " </html>");
            }
            _param.setTooltipUpdated(true);
            setForeground(HColorUtils.getTableErrorTextColor());
        }
    }
    
    protected HACGCGuiParam getGuiComponent(){
        return _param;
    }
    
}

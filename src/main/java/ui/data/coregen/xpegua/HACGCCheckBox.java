package ui.data.coregen.xpegua;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.border.Border;

import ui.customizerjni.HACGCGuiParam;
import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGCParameter;
import ui.frmwork.resource.HResource;
import ui.icon.HIcon;
import ui.resource.PAResourceEtoH;
import ui.utils.HSystem;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.button.HToggleButton;
import ui.utils.swing.checkbox.HCheckBox;

/** <p> A customized checkbox with a label.
 *
 */
public class HACGCCheckBox extends HACGCCustomizedCheckBox implements HACGCControl, ActionListener {

    // The parameter this is associated with. This is required so that when events occur
    // we know what parameter to handle.
    protected HACGCJModel _model;

    /**
     * The GUI parameter whose XML data this control displays and writes back to the model.
     */
    protected HACGCGuiParam _param;

    /**
     * Only created for propagated parameters. Null otherwise, and update, addControl and
     * actionPerformed check for that.
     */
    HToggleButton _autoButton = null;

    JPanel _autoPanel = null;
    Icon manualIcon = null;
    Icon autoIcon = null;
    private Border defaultBorder;

    /**
     * Returns the inner checkbox. This component wraps it, so visibility, text, tooltip and
     * enabled state are set on both.
     */
    @Override
    public HCheckBox getCheckBox()
    {
        return super.getCheckBox();
    }

    /**
     * Create a new checkbox with a label.
     * @param model the model.
     * @param guiComponent the parameter component this will be associated with.
     * @param resource the resource of the checkbox.
     */
    public HACGCCheckBox(HACGCJModel model, HACGCGuiParam guiComponent, HResource resource) {
        super(resource);

        _model = model;
        _param = guiComponent;

        // Create the customized checkbox.
        createCustomizedCheckBox(_param.isLabelDisplayed());
        getCheckBox().addActionListener(this);
        // Captured before update runs. update replaces the border with an empty or red one, and
        // setModificationBorder later needs the original.
        defaultBorder= getBorder();

        _model.addListener(this);

        // Propagated parameters get an auto/manual toggle. A non-propagated parameter has no
        // toggle, and addControl adds this component directly.
        if (_param.getXMLParam().isPropagated())
        {
            manualIcon = HIcon.SLIDER_MANUAL.getManualSliderIcon();
            autoIcon = HIcon.SLIDER_AUTO.getAutoSliderIcon();

            // The toggle's selected state means "overridden", which uses the manual icon. Line 231
            // applies the same mapping.
            Icon imgIcon = !_param.getXMLParam().isOverridden() ? autoIcon : manualIcon;

            _autoButton = new HToggleButton(imgIcon, null, _param.getXMLParam().isOverridden(), PAResourceEtoH.HACGCCheckBox_AUTO_BUTTON);
            _autoButton.setBorder(SwingUtils.createEmptyBorder());
            _autoButton.setBorderPainted(false);
            _autoButton.addActionListener(this);
            _autoButton.setFocusPainted(false);
            _autoButton.setContentAreaFilled(false);
            _autoPanel = SwingUtils.createAutoManualSliderPane();
            if(HSystem.upgradeLookAndFeel()) _autoPanel.setOpaque(false);
            _autoPanel.add(_autoButton);
            _autoPanel.add(this);

            _autoButton.setEnabled(guiComponent.getEnabled());
            // The panel is widened to hold both parts, for example 120 + 16 = 136 pixels. It keeps
            // its own preferred height.
            int width = (int) getPreferredSize().getWidth() + (int) _autoButton.getPreferredSize().getWidth();
            _autoPanel.setPreferredSize(new Dimension(width, (int) _autoPanel.getPreferredSize().getHeight()));

            updateButtonToolTip();
        }

        // Let us update the value and anything else that needs it.
        initialize();
    }

    public HACGCGuiParam getGuiComponent()
    {
        return _param;
    }

    public HACGCJModel getModel()
    {
        return _model;
    }

    /** Called when the object is initialized.
     */
    protected void initialize() {
        // Initialize the value.
        update(_model);
    }

    public HToggleButton getAutoButton(){
        return _autoButton;
    }

    /** Updates the tooltip only
     *  @param model the model that this the listener of.
     */
    @Override
    public void updateToolTip(HACGCJModel model) {
        HACGCParameter xmlparam = getGuiComponent().getXmlData(getGuiComponent().getName());
        if (xmlparam != null){
            if (xmlparam.isValidState()){
                if(_param.isTooltipUpdated())
                {
                    setToolTipText("<html> " + HACGCJUtils.formatedStr(this, getGuiComponent().getTooltip()) + " </html>");
                    getCheckBox().setToolTipText("<html> " + HACGCJUtils.formatedStr(this, getGuiComponent().getTooltip()) + " </html>");

                    // Reset tooltip flag
                    _param.setTooltipUpdated(false);
                }
            }
            else{
                String szError = xmlparam.getComponent().getStringErrorMessage(xmlparam);
                if(szError != null && szError.length() > 0){
                    setToolTipText("<html> " + HACGCJUtils.formatedStr(this, szError) + " </html>");
                    getCheckBox().setToolTipText("<html> " + HACGCJUtils.formatedStr(this, szError) + " </html>");
                }
                // Reset tooltip flag
                _param.setTooltipUpdated(true);
            }
        }
    }
    /** Updates the value displayed.
     * @param model The model that this the listener of.
     */
    @Override
    public void update(HACGCJModel model) {
        // Get the current value from the model.
        HACGCParameter xmlparam = getGuiComponent().getXmlData(getGuiComponent().getName());

        if (xmlparam != null)
        {
            boolean isVisible = getGuiComponent().getVisible();

            setVisible(isVisible);
            getCheckBox().setVisible(isVisible);

            if (_autoButton != null) {
                // The toggle shows only when an override is allowed and BDPropagate is
                // "auto_manual", compared ignoring case.
                if (!canOverrideByBDOrXgui() || !_param.getBDPropagate().equalsIgnoreCase("auto_manual")) {
                    _autoButton.setVisible(false);
                } else {
                    _autoButton.setVisible(isVisible);
                }
            }

            // Hidden controls skip the text, value and enabled refresh. These are recomputed the
            // next time the control is visible.
            if (! isVisible) return;

            String disname = getGuiComponent().getDisplayName();
            if (disname == null || disname.length() == 0)
                disname = xmlparam.getName();
            getCheckBox().setText(disname);

            if (xmlparam.isValidState())
            {
                String currentval = xmlparam.getCurrentValue();
                // Selected for "true" in any case or for exactly "1". Any other value leaves it
                // unselected.
                boolean bSelected =  Boolean.parseBoolean(currentval) || currentval.equals("1");
                // Remove the listener so we can set the value of the check box
                // without generating an action event.
                getCheckBox().removeActionListener(this);
                getCheckBox().setSelected(bSelected);
                getCheckBox().addActionListener(this);

                setBorder(SwingUtils.createEmptyBorder());
            }
            else
            {
                // Mark the label in red.
                setBorder(SwingUtils.createLineBorder(Color.RED));
            }

            // Set the text based on whether the label is visible.
            if (getGuiComponent().getVisible() && getGuiComponent().isLabelDisplayed())
            {
                // A propagated value that cannot be overridden is marked with an "(Auto)" suffix.
                if (_param.getXMLParam().isPropagated() && !canOverrideByBDOrXgui())
                {
                    getCheckBox().setText(disname + " (Auto)");
                }
                else
                {
                    getCheckBox().setText(disname);
                }
            }
            else
            {
                getCheckBox().setText(null, PAResourceEtoH.HACGCCheckBox_CHECKBOX);
            }

            // Non-propagated parameters are editable when enabled, not locked and not BD constant.
            // Propagated ones also need override permission. In auto_manual mode they must be in
            // manual (overridden) mode as well.
            if (!_param.getXMLParam().isPropagated()) {
                boolean enabled = getGuiComponent().getEnabled();
                enabled &= !getGuiComponent().getLocked();
                enabled &= !HACGCJUtils.isParamBDConstant(_model, _param);
                getCheckBox().setEnabled(enabled);
            } else {
                boolean enabled = getGuiComponent().getEnabled();
                enabled &= !getGuiComponent().getLocked();
                enabled &= canOverrideByBDOrXgui();
				//In case of auto manual, overrode checkbox has to be disabled
                if (_param.getBDPropagate().equalsIgnoreCase("auto_manual")) {
                    enabled = enabled && _param.getXMLParam().isOverridden();
                }
                getCheckBox().setEnabled(enabled);
            }
            if (_autoButton != null) {
                _autoButton.setEnabled(getGuiComponent().getEnabled());
                _autoButton.setSelected(_param.getXMLParam().isOverridden());
                _autoButton.setIcon(_param.getXMLParam().isOverridden() ? manualIcon : autoIcon);
				// Called after the enable rules above, so its effect on these components is not
				// overwritten by them.
				XPG_JUtils.disableComponentsForLockedIP(model.getParentDialog(), _autoButton);
            }
			
			XPG_JUtils.disableComponentsForLockedIP(model.getParentDialog(), getCheckBox());
			
            // Invalid parameters keep the red border set above.
            if (xmlparam.isValidState()) {
                HACGCJUtils.setModificationBorder(this, _param, defaultBorder);
            }
        }
    }

    /* Check if the param can be overridden
     * Check BDPropagate
     * Check if the appropriate XGUI configuration is set.
     */
    private boolean canOverrideByBDOrXgui() {
        return _param.canOverrideByBDOrXgui();
    }

    /** Adds the component.
     * @param vertical whether to start a new column.
     * @param row whether to start a new row.
     * @param indent whether to indent.
     * @param constraints the layout constraints.
     */
   @Override
   public void addControl(HACGCGuiParamComponents vInnerComps, boolean vertical, boolean row, boolean indent, String constraints,
                          String szVerticalConstraints, String szIndentConstraints)
   {
       if (_autoButton != null){
           vInnerComps.add(new HACGCGuiComponent(_autoPanel, row || vertical, false,
                             indent? 1 : 0, 1));
       }
       else{
           vInnerComps.add(new HACGCGuiComponent(this, row || vertical, false,
                             indent? 1 : 0, 1));
       }
   }

   /** Handle the action event.
     * @param e the action event.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
           // Only the auto/manual toggle is an HToggleButton. Any other source is the checkbox
           // itself.
           if(e.getSource() instanceof HToggleButton){
            if (_autoButton != null) {
                _param.getXMLParam().setOverriddenByUser(_autoButton.isSelected());
                _model.getCustomizer().setChangedPropParam(_param.getXMLParam());
                // Back in auto mode, or when overriding is not allowed, the checkbox is reset to
                // the default value and that value is written to the model. A default of "1" is
                // stored as "true".
                if (!canOverrideByBDOrXgui() || !_param.getXMLParam().isOverridden()) {
                    _autoButton.setIcon(autoIcon);
                    HACGCParameter xmlparam = getGuiComponent().getXmlData(getGuiComponent().getName());
                    String currentval = xmlparam.getDefaultValue();
                    boolean bSelected =  Boolean.parseBoolean(currentval) || currentval.equals("1");
                    getCheckBox().setSelected(bSelected);
                    _model.setParamValue(getGuiComponent().getName(), Boolean.toString(getCheckBox().isSelected()));
                } else {
                    _autoButton.setIcon(manualIcon);
                }
                // The same rule as in update: editable only when enabled and not locked, in manual
                // mode with override permission.
                getCheckBox().setEnabled(getGuiComponent().getEnabled() && !getGuiComponent().getLocked()
                        && canOverrideByBDOrXgui() && _param.getXMLParam().isOverridden());
                XPG_JUtils.disableComponentsForLockedIP(_model.getParentDialog(), getCheckBox());
                updateButtonToolTip();
            }
        }
        else{
            _model.setParamValue(getGuiComponent().getName(), Boolean.toString(getCheckBox().isSelected()));
        }
    }

    public void updateButtonToolTip() {
        if (_autoButton != null) {
            // Not selected means auto mode.
            if (!_autoButton.isSelected()) {
                _autoButton.setResource(PAResourceEtoH.HACGCCheckBox_VALUE_OF_SPECIFIED_PARAMETER);
            } else {
                _autoButton.setResource(PAResourceEtoH.HACGCCheckBox_VALUE_OF_SPECIFIED_PARAMETER_MANUAL);
            }
        }
    }

    @Override
    public String getUUID() {
	        // Null when no GUI parameter is set.
	        return getGuiComponent() != null ? getGuiComponent().getName() : null;
    }

}

package ui.data.coregen.xpegua;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;

import ui.customizerjni.HACGCGuiParam;
import ui.customizerjni.HACGCJModel;
import ui.customizerjni.HACGCParameter;
import ui.frmwork.resource.HResource;
import ui.icon.HIcon;
import ui.resource.PAResourceEtoH;
import ui.utils.Strings;
import ui.utils.swing.button.HButton;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.text.HTextField;

/**
 * The Class HACGCListBoxWidget.
 */
public class HACGCListBoxWidget extends HTextField implements HACGCControl, ActionListener, FocusListener {

	/** The model. */
	HACGCJModel _model;

	/** The param. */
	HACGCGuiParam _param;

	/** The label. */
	private JLabel _label;

	/** The listbtn. */
	private JButton _listbtn;

	/**
	 * Constructor.
	 *
	 * @param model
	 *            the model
	 * @param guiComponent
	 *            the gui component
	 * @param res
	 *            the res
	 */
	public HACGCListBoxWidget(final HACGCJModel model, final HACGCGuiParam guiComponent, final HResource res) {
		// initialize() must run before update(), because update() uses _label and _listbtn and
		// would fail if they were still null.
		super(res);
		_model = model;
		_param = guiComponent;
		initialize();
		update(model);
		// Registration comes last, so model callbacks only arrive once the label, button and text
		// are set up.
		_model.addListener(this);
	}

	/**
	 * Returns the owner component data.
	 *
	 * @return the owner component data
	 */
	protected HACGCGuiParam getGuiComponent() {
		return _param;
	}

	/**
	 * Gets the label.
	 *
	 * @return the label
	 */
	protected JLabel getLabel() {
		return _label;
	}

	/**
	 * Gets the list button.
	 *
	 * @return the list button
	 */
	protected JButton getListButton() {
		return _listbtn;
	}

	/**
	 * Initialize.
	 */
	protected void initialize() {

		HACGCParameter xmlparam = getGuiComponent().getXmlData(getGuiComponent().getName());

		/** Set Display Name */
		String disname = _param.getDisplayName();
		if (disname == null || disname.length() == 0) {
			disname = xmlparam.getName();
		}
		_label = new HLabel(disname);
		_label.setLabelFor(this);

		String name = getName();
		// The parameter name is appended only when both parts are non-empty, e.g. "field" becomes
		// "field (PARAM_X)".
		if (Strings.isValid(name) && Strings.isValid(getUUID())) {
			setName(name + " (" + getUUID() + ")");
		}

		if (xmlparam.getCurrentValue().length() > 0) {
			setText(xmlparam.getCurrentValue());
		}

		/** Set List Button **/
		String tip = "Show possible options";
		_listbtn = new HButton(tip, PAResourceEtoH.HACGCListBoxWidget_SHOW_POSSIBLE_OPTIONS);
		_listbtn.setIcon(HIcon.CLEAN_UP_THIS_CODE.getIcon());
		_listbtn.setMaximumSize(_listbtn.getPreferredSize());
		_listbtn.addActionListener(this);

		addFocusListener(this);

	}

	/**
	 * Action performed.
	 *
	 * @param e
	 *            the e
	 */
	@Override
	public void actionPerformed(final ActionEvent e) {

		Vector paramrange = new Vector();
		Vector paramvalue = new Vector();
		// Enter in the field writes only a changed value, while a list edit below always writes.
		if (e.getSource().equals(this)) {
			updateParamValue();
		} else if (e.getSource().equals(_listbtn)) {
			HACGCParameter xmlparam = getGuiComponent().getXmlData(getGuiComponent().getName());
			if (xmlparam.getDescription() != null) {
				// The description holds the comma-separated allowed options, e.g. "a,b,c" gives
				// three entries.
				String[] splitparamdesvalue = xmlparam.getDescription().split(",");
				for (int i = 0; i < splitparamdesvalue.length; i++) {
					paramrange.addElement(splitparamdesvalue[i]);
				}
				if (xmlparam.getCurrentValue() != null) {
					// The current value uses the same comma format, so its parts are the
					// preselected entries.
					String[] splitparamvalue = xmlparam.getCurrentValue().split(",");
					for (int i = 0; i < splitparamvalue.length; i++) {
						paramvalue.addElement(splitparamvalue[i]);
					}
				}

				HACGCDynamicList LBox = new HACGCDynamicList(_model.getParentDialog(), paramrange, paramvalue);
				double width = 200;
				double height = 200;
				if (_model.getParentDialog() != null) {
					Dimension dim = _model.getParentDialog().getSize();

					// The dialog is 70% by 50% of the parent, e.g. 1000x800 gives 700x400, and
					// 200x200 when there is no parent dialog.
					width = (0.7 * dim.getWidth());
					height = (0.5 * dim.getHeight());
				}
				LBox.setSize(new Dimension((int) width, (int) height));
				LBox.setLocationRelativeTo(_model.getParentDialog());
				LBox.show();

				String txtvalue = null;
				// The result is read after show() returns, and the field changes only if the
				// dialog reports a modification.
				if (LBox.getModified()) {
					for (int i = 0; i < LBox.listData.size(); i++) {
						if (i == 0) {
							txtvalue = (String) LBox.listData.get(i);
						} else {
							// Entries are rejoined with commas, e.g. ["a","b"] gives "a,b",
							// matching the format split above.
							txtvalue = txtvalue + "," + LBox.listData.get(i);
						}
					}
					setText(txtvalue);
					forceParamValue();
				}
			}
		}

	}

	/**
	 * Update tool tip.
	 *
	 * @param model
	 *            the model
	 */
	@Override
	public void updateToolTip(final HACGCJModel model) {

		HACGCParameter xmlparam = getGuiComponent().getXmlData(getGuiComponent().getName());
		if (xmlparam != null) {
			if (xmlparam.isValidState()) {
				// The flag is set while an error tooltip is shown, so the normal tooltip is
				// rebuilt once after the value becomes valid again and not on every update.
				if (_param.isTooltipUpdated()) {

					setToolTipText("<html> " + HACGCJUtils.formatedStr(this, getGuiComponent().getTooltip()) + " </html>");
					if (getLabel() != null) {
						getLabel().setToolTipText("<html> " + HACGCJUtils.formatedStr(this, getGuiComponent().getTooltip()) + " </html>");
					}
					_param.setTooltipUpdated(false);
				}
			} else {
				String szError = xmlparam.getComponent().getStringErrorMessage(xmlparam);
				if (szError != null && szError.length() > 0) {
					setToolTipText("<html> " + HACGCJUtils.formatedStr(this, szError) + " </html>");
					if (getLabel() != null) {
						getLabel().setToolTipText("<html> " + HACGCJUtils.formatedStr(this, szError) + " </html>");
					}
				}
				_param.setTooltipUpdated(true);
			}
		}
	}

	/**
	 * Update.
	 *
	 * @param model
	 *            the model
	 */
	@Override
	public void update(final HACGCJModel model) {

		HACGCParameter xmlparam = getGuiComponent().getXmlData(getGuiComponent().getName());
		setForeground(HColorUtils.getLabelForegroundColor(new Color(0, 0, 0)));
		if (xmlparam != null) {
			// update visibility
			boolean visible = getGuiComponent().getVisible();
			boolean labelDisplayed = getGuiComponent().isLabelDisplayed();
			setVisible(visible);
			// The button and label need both visibility and label display, while the field needs
			// visibility alone.
			_listbtn.setVisible(visible && labelDisplayed);
			_label.setVisible(visible && labelDisplayed);
			// do not update after, if not visible
			if (!visible) {
				// Returning here leaves the text, colour, enabling and label text as they were
				// until the next visible update.
				return;
			}

			// update value
			if (xmlparam.isValidState()) {
				// value change generates an event, removeActionListener this before setting value
				removeActionListener(this);
				setText(xmlparam.getCurrentValue());
				addActionListener(this);
				setForeground(HColorUtils.getLabelForegroundColor(new Color(0, 0, 0)));
			} else {
				setForeground(HColorUtils.getTableErrorTextColor());
			}

			// update enabling
			boolean enabled = getGuiComponent().getEnabled() && !getGuiComponent().getLocked();
			setEnabled(enabled);
			_listbtn.setEnabled(enabled);
			_label.setEnabled(enabled);

			// update label
			String disname = getGuiComponent().getDisplayName();
			if (disname == null || disname.length() == 0) {
				disname = xmlparam.getName();
			}
			_label.setText(disname);

			XPG_JUtils.disableComponentsForLockedIP(model.getParentDialog(), this);
		}
	}

	/**
	 * Adds the control.
	 *
	 * @param vInnerComps
	 *            the v inner comps
	 * @param vertical
	 *            the vertical
	 * @param row
	 *            the row
	 * @param indent
	 *            the indent
	 * @param constraints
	 *            the constraints
	 * @param szVerticalConstraints
	 *            the sz vertical constraints
	 * @param szIndentConstraints
	 *            the sz indent constraints
	 */
	@Override
	public void addControl(final HACGCGuiParamComponents vInnerComps, final boolean vertical, final boolean row, final boolean indent,
			final String constraints, final String szVerticalConstraints, final String szIndentConstraints) {
		vInnerComps.add(new HACGCGuiComponent(getLabel(), false, false, indent ? 1 : 0, 0));
		vInnerComps.add(new HACGCGuiComponent(this, false, false, 0, 1));
		JButton listButton = getListButton();
		boolean ownRow = vertical || row;
		vInnerComps.add(new HACGCGuiComponent(listButton, ownRow, false, 0, 0));
	}

	/**
	 * Focus lost.
	 *
	 * @param e
	 *            the e
	 */
	@Override
	public void focusLost(final FocusEvent e) {
		// A focus change writes the value only when the model accepts focus-out edits.
		if (_model.handleFocusOutEvents()) {
			updateParamValue();
		}
	}

	/**
	 * Focus gained.
	 *
	 * @param e
	 *            the e
	 */
	@Override
	public void focusGained(final FocusEvent e) {
	}

	/**
	 * Update param value.
	 */
	private void updateParamValue() {
		HACGCParameter xmlparam = _param.getXmlData(_param.getName());
		if (getText().compareTo(xmlparam.getCurrentValue()) != 0) {
			_model.setParamValue(_param.getName(), getText());
		}
	}

	/**
	 * Force param value.
	 */
	private void forceParamValue() {
		_model.setParamValue(_param.getName(), getText());
	}

	/**
	 * Gets the UUID.
	 *
	 * @return the UUID
	 */
	@Override
	public String getUUID() {
		// The identifier is the parameter name, or null when there is no GUI parameter.
		return getGuiComponent() != null ? getGuiComponent().getName() : null;
	}

}

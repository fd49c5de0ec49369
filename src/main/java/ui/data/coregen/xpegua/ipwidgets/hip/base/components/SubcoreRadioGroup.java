/*
 * Shows a GUI parameter's choices as radio buttons in one ButtonGroup, one button per range pair,
 * stacked down column 0. Each button keeps the internal value from the pair's first string, and
 * its label comes from getDisplayValue applied to the second string, which subclasses can
 * override. Every button shares the caller's action listener. updateValue selects the button
 * matching the parameter's current value, and getValue reads the selected button's internal value
 * back.
 */
package ui.data.coregen.xpegua.ipwidgets.hip.base.components;

import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;

import ui.customizerjni.HACGCPairStrStr;
import ui.data.coregen.xpegua.HACGCPairStrStrWrapper;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.utils.swing.radiobutton.HRadioButton;

public class SubcoreRadioGroup extends GridPanel {
	protected SubcoreGuiParameter m_guiParam;
	private ButtonGroup m_buttonGroup;
	private ActionListener m_actionListiner;

	public SubcoreRadioGroup(SubcoreGuiParameter guiParameter, ActionListener actionListener) {
		super(false);
		m_guiParam = guiParameter;
		m_actionListiner = actionListener;
		initialize();
	}

	private void initialize(){
		m_buttonGroup = new ButtonGroup();
		List<HACGCPairStrStrWrapper> values = m_guiParam.getRange();
		// Row counter, so the buttons go in rows 0, 1, 2, and so on.
		int kGridY = 0;
		for (int i = 0; i < values.size(); i++) {
			HACGCPairStrStr value = values.get(i).getPair();
			SubcoreRadioButton radioButtonItem = new SubcoreRadioButton(value.getFirst(),
					getDisplayValue(value.getSecond()), (HResource) null);
			radioButtonItem.addActionListener(m_actionListiner);
			m_buttonGroup.add(radioButtonItem);
			addComponent(0, kGridY++, radioButtonItem, false);
		}
		// Selects the initial button once all buttons exist.
		updateValue();
	}

	public void updateValue() {
		// If no button's value matches, the group's current selection stays as it was.
		for (Enumeration<AbstractButton> e = m_buttonGroup.getElements(); e
				.hasMoreElements();) {
			// The cast holds because initialize adds only SubcoreRadioButton instances to the
			// group.
			SubcoreRadioButton btn = (SubcoreRadioButton) e.nextElement();
			if (btn.getValue().equals(m_guiParam.getValue())) {
				btn.setSelected(true);
			}
		}
	}

	public String getValue() {
		for (Enumeration<AbstractButton> e = m_buttonGroup.getElements(); e
				.hasMoreElements();) {
			SubcoreRadioButton btn = (SubcoreRadioButton) e.nextElement();
			if (btn.isSelected()) {
				return btn.getValue();
			}
		}
		// Null when nothing is selected, for example when the parameter's value was not among the
		// range's internal names.
		return null;
	}

	/**
	 * Hook for subclasses; the base class returns the label unchanged.
	 */
	protected String getDisplayValue(String givenDisplayValue) {
		return givenDisplayValue;
	}

	/**
	 * "value" is the actual PAIR value and "displayValue" is the value that is
	 * shown on GUI.
	 */
	public class SubcoreRadioButton extends HRadioButton {
		private String m_value;
		private String m_displayValue;

		public SubcoreRadioButton(String value, String displayValue, HResource resource) {
			super(displayValue, resource);
			m_value = value;
			m_displayValue = displayValue;
		}

		public String getDisplayValue() {
			return m_displayValue;
		}

		/**
		 * Sets the field only; the text shown was passed to the superclass constructor.
		 */
		public void setDisplayValue(String m_displayValue) {
			this.m_displayValue = m_displayValue;
		}

		public String getValue() {
			return m_value;
		}

		public void setValue(String m_value) {
			this.m_value = m_value;
		}
	}
}

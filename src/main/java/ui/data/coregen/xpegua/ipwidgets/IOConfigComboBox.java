package ui.data.coregen.xpegua.ipwidgets;

import java.awt.Component;
import java.util.Iterator;

import javax.swing.JList;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDrcModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.frmwork.resource.HResource;
import ui.utils.swing.color.HColorUtils;
import ui.utils.swing.combobox.HComboBox;

/**
 * Combo box whose renderer shows invalid choices in the table error color.
 */
public class IOConfigComboBox extends HComboBox {

	private PsPmcDrcModel m_drcModel;
	protected SubcoreGuiParameter m_guiParam;

	public IOConfigComboBox(String name, Iterator iterator, HResource resFile, SubcoreGuiParameter guiParam, PsPmcDrcModel pspmcDRCModel) {
		super(name, iterator, resFile);
		m_guiParam = guiParam;
		m_drcModel = pspmcDRCModel;
		setRenderer(new ComboRenderer());

	}

	/**
	 * Renderer for the possibleValues combo box, that colors an item with the error color in case it represents an
	 * invalid IO assignment, or is the selected value of a parameter with an error
	 */
	private class ComboRenderer extends HComboBox.HComboRenderer {

		@Override
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
				boolean isCellHasFocus) {
			Component component = super.getListCellRendererComponent(list, value, index, isSelected, isCellHasFocus);
			// Null entries keep the renderer's default colors.
			if (value != null) {
				// The selected value is colored only from the parameter's error state and is never
				// checked by the DRC model. All other values use the DRC IO assignment check.
				if (value.equals(getSelectedValue())) {
					//Check if guiParam was already set as having an error previously
					if (m_guiParam != null && m_guiParam.hasError()) {
						this.setForeground(HColorUtils.getTableErrorTextColor());
					}
				} else if (m_drcModel != null) {
					if (m_drcModel.isInvalidIOAssignment(value.toString())) {
						this.setForeground(HColorUtils.getTableErrorTextColor());
					}
				}
			}

			return component;

		}
	}
}

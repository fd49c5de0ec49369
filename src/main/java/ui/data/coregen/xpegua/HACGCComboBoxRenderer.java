/*
 * Renders and edits a table cell as a drop-down for one GUI parameter. Values, tooltip, colour and
 * enabled state come from the parameter's helper and the customizer's GUI data. The constructor
 * makes one combo model, hands it to an HACGCComboHelper and measures a default size from the
 * helper's values. Each configure call installs that shared model, shows the helper's current
 * value rather than the table's, and styles the component. Editable cells get an HACGCEditComboBox
 * and the others an HACGCComboBoxWrapper. A user selection reaches actionPerformed, which passes
 * the new value to the helper and restyles the live editor.
 */
package ui.data.coregen.xpegua;

import com.jidesoft.grid.StyledTableCellRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;

import ui.customizerjni.HACGCGuiParam;
import ui.customizerjni.HACGCGuiRGB;
import ui.customizerjni.HACGCJModel;
import ui.frmwork.UserPreferences;
import ui.resource.PAResourceEtoH;
import ui.utils.Strings;
import ui.utils.jide.table.renderer.HTableCellRendererWrappers;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;

public class HACGCComboBoxRenderer extends HTableCellRendererWrappers.CellComboBox
{
	/**
	 * Helper built around m_model and this renderer; it supplies the current value, the value list
	 * and the GUI component used for tooltip, enablement and colour.
	 */
	private HACGCComboHelper m_helperEditor;

	/**
	 * Preferred width and height of a plain combo holding all of the helper's values, measured
	 * once in setDefaultComboSize and read through getMinWidth and getMinHeight.
	 */
	private int m_minWidth;

	private int m_minHeight;

	private HACGCGuiParam _param;

	/**
	 * One model shared by every combo this renderer configures, so renderer and editor show the
	 * same items.
	 */
	private DefaultComboBoxModel m_model;

	private HACGCJModel m_jmodel;

	/**
	 * Chooses between a free-text HACGCEditComboBox and a plain wrapper, and between the two
	 * styling branches in configureTableCellEditorRendererComponent.
	 */
	private boolean m_editable = false;

	public HACGCComboBoxRenderer(StyledTableCellRenderer renderer,
			HACGCJModel model, HACGCGuiParam guiParam, boolean editable)
	{
		super(renderer);

		m_model = new DefaultComboBoxModel();
		_param = guiParam;
		m_jmodel = model;

		m_helperEditor = new HACGCComboHelper(model, guiParam, m_model, this);

		m_helperEditor.updateToolTip(m_helperEditor.getModel());

		// Must follow the helper's creation, since the size is measured from the helper's values.
		setDefaultComboSize();
		m_editable = editable;
	}

	@Override
	public void configureTableCellEditorRendererComponent(JTable table,
			Component editorRendererComponent, boolean forRenderer,
			Object value, boolean isSelected, boolean hasFocus, int row,
			int column)
	{
		((JComboBox) editorRendererComponent).setModel(m_model);

		String tooltiptext = m_helperEditor.getGuiComponent().getTooltip();

		((JComboBox) editorRendererComponent).setToolTipText(tooltiptext);

		// The table's value is replaced by the helper's, so the cell shows the parameter's current
		// value.
		value = m_helperEditor.getCurrentValue();

		if (m_editable)
		{
			// Measures the text with a 1,3,1,1 border; the combo gets that height and adds the
			// height to the width, e.g. text measuring 60x18 gives 78x18.
			JLabel label = new JLabel(value.toString());
			label.setBorder(SwingUtils.createEmptyBorder(1, 3, 1, 1));

			Dimension dim = label.getPreferredSize();

			editorRendererComponent.setPreferredSize(new Dimension(dim.width
					+ dim.height, dim.height));

			// Selection colours apply only when rendering a selected row; null lets the component
			// take its colours from its parent.
			editorRendererComponent
					.setForeground((isSelected && forRenderer) ? table
							.getSelectionForeground() : null);

			editorRendererComponent
					.setBackground((isSelected && forRenderer) ? table
							.getSelectionBackground() : null);
		}
		else
		{

			// isSelected is passed as false, so the parameter's own colours set below are not
			// overlaid by the row selection.
			super.configureTableCellEditorRendererComponent(table,
					editorRendererComponent, forRenderer, value, false,
					hasFocus, row, column);

			HACGCGuiRGB color = new HACGCGuiRGB();

			// When getObjectColor reports a colour for this component, it replaces the background
			// left by the super call.
			if (m_jmodel.getCustomizer().getGuiData()
					.getObjectColor(m_helperEditor.getGuiComponent(), color))
			{
				Color c = new Color(color.getRed(), color.getGreen(),
						color.getBlue());
				// Under the dark theme the colour is darkened twice before use.
				if (UserPreferences.isVivadoDarkTheme())
					c = HColorUtils.darkenTwice(c);

				editorRendererComponent.setBackground(c);
			}

			// An invalid parameter state shows the label in the table's error text colour.
			if (_param.getXMLParam().isValidState())
				((HTableCellRendererWrappers.ComboBoxWrapper) editorRendererComponent)
						.getLabel().setForeground(
								HColorUtils
										.getLabelForegroundColor(Color.BLACK));
			else
				((HTableCellRendererWrappers.ComboBoxWrapper) editorRendererComponent)
						.getLabel().setForeground(
								HColorUtils.getTableErrorTextColor());
		}

		// Runs for both branches, after styling, so enablement and visibility follow the current
		// GUI component; the locked-IP check is applied last.
		setEditorComponentValidityAndEnablement(editorRendererComponent);
		XPG_JUtils.disableComponentsForLockedIP(m_helperEditor.getModel()
				.getParentDialog(), (JComboBox) editorRendererComponent);
	}

	@Override
	public Component createTableCellEditorRendererComponent(JTable table,
			int row, int column)
	{

		JComboBox comboBox;

		if (m_editable)
		{
			comboBox = new HACGCEditComboBox(m_jmodel, _param,
					PAResourceEtoH.HACGCComboBoxRenderer_COMBOBOX);
		}
		else
			comboBox = new HACGCComboBoxWrapper(m_jmodel, _param);

		// Swing's combo UI reads this client property to treat the box as a table cell editor.
		comboBox.putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);
		// Selections come back through actionPerformed below.
		comboBox.addActionListener(this);
		return comboBox;
	}

	private void setEditorComponentValidityAndEnablement(
			Component editorRendererComponent)
	{
		boolean enabled;

		// A propagated parameter is editable only while it can be and is overridden, on top of
		// being enabled and unlocked; other parameters need only be enabled and unlocked.
		if (_param.getXMLParam().isPropagated())
		{
			enabled = m_helperEditor.getGuiComponent().getEnabled()
					&& !m_helperEditor.getGuiComponent().getLocked()
					&& _param.getXMLParam().canOverride()
					&& _param.getXMLParam().isOverridden();
		}
		else
			enabled = m_helperEditor.getGuiComponent().getEnabled()
					&& !m_helperEditor.getGuiComponent().getLocked();

		boolean visible = m_helperEditor.getGuiComponent().getVisible();

		editorRendererComponent.setEnabled(enabled);

		editorRendererComponent.setVisible(visible);
	}

	public int getMinWidth()
	{
		return m_minWidth;
	}

	public int getMinHeight()
	{
		return m_minHeight;
	}

	/**
	 * Measures with one lazily created static JComboBox shared by all instances, loaded with a
	 * fresh model of the helper's values; only its preferred size is kept.
	 */
	private void setDefaultComboSize()
	{
		ComboBoxModel comboValues = new DefaultComboBoxModel(m_helperEditor
				.getValues().toArray());

		if (ms_findMinsizes == null)
			ms_findMinsizes = new JComboBox();

		ms_findMinsizes.setModel(comboValues);

		m_minWidth = (int) ms_findMinsizes.getPreferredSize().getWidth();
		m_minHeight = (int) ms_findMinsizes.getPreferredSize().getHeight();
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		// Returns early, before the wait cursor is set, while the helper reports an update in
		// progress.
		if (m_helperEditor.checkIfUpdateIsInProgress())
		{
			return;
		}

		SwingUtils.setWaitCursor(m_jmodel.getTopPanel());
		super.actionPerformed(e);
		// Null here means no selection or a hidden parameter (see getCellEditorValue), and then
		// the helper is left unchanged.
		if (getCellEditorValue() != null)
		{
			m_helperEditor.changeValue(getCellEditorValue());
			m_helperEditor.updateToolTip(m_helperEditor.getModel());
		}

		// When an editor component exists, it is restyled to match the new value.
		if (_editorComponent != null)
		{
			setEditorComponentValidityAndEnablement(_editorComponent);
			HTableCellRendererWrappers.ComboBoxWrapper comboBox = (HTableCellRendererWrappers.ComboBoxWrapper) _editorComponent;
			if (comboBox.getLabel() != null)
			{
				comboBox.getLabel().setForeground(
						_param.getXMLParam().isValidState() ? (HColorUtils
								.getLabelForegroundColor(Color.BLACK))
								: HColorUtils.getTableErrorTextColor());
			}

			// Only a non-empty tooltip is copied to the editor; when the state is valid, the GUI
			// component's tooltip is then reset to the parameter's description.
			if (Strings.isValid(m_helperEditor.getGuiComponent().getTooltip()))
			{
				((HTableCellRendererWrappers.ComboBoxWrapper) _editorComponent)
						.setToolTipText(m_helperEditor.getGuiComponent()
								.getTooltip());
				if (_param.getXMLParam().isValidState())
				{
					m_helperEditor.getGuiComponent().setTooltip(
							_param.getXMLParam().getDescription());
				}
			}

			_editorComponent.requestFocus();
		}

		SwingUtils.setDefaultCursor(m_jmodel.getTopPanel());
	}

	public Object getValueFromRenderer()
	{
		return (_rendererComponent instanceof JComboBox ? ((JComboBox) _rendererComponent)
				.getSelectedItem() : null);
	}

	@Override
	public Object getCellEditorValue()
	{
		// A hidden parameter reports no editor value, which stops actionPerformed from applying a
		// change.
		if (_param.getVisible())
		{
			return super.getCellEditorValue();
		}
		else
			return null;
	}

	private static JComboBox ms_findMinsizes;

	public static class HACGCComboBoxWrapper extends
			HTableCellRendererWrappers.ComboBoxWrapper
	{
		private HACGCJModel m_jmodel;

		private HACGCGuiParam m_param;

		HACGCComboBoxWrapper(HACGCJModel jmodel, HACGCGuiParam param)
		{
			setFocusable(true);
			setRequestFocusEnabled(true);
			m_jmodel = jmodel;
			m_param = param;
		}

		/**
		 * Returns the first string of the selected pair, or null with no selection; the cast
		 * expects items of type HACGCPairStrStrWrapper.
		 */
		public String getValue()
		{
			HACGCPairStrStrWrapper currentItem = (HACGCPairStrStrWrapper) getSelectedItem();
			if (currentItem != null)
			{
				return currentItem.getPair().getFirst();
			}
			else
				return null;
		}

		public HACGCJModel getJModel()
		{
			return m_jmodel;
		}

		public HACGCGuiParam getGuiComponent()
		{
			return m_param;
		}

	}
}

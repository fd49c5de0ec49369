/*
 * Serves a two-column Name/Color table whose rows are ColorItem entries. Each entry pairs a label
 * with a UserPreferences.Type and reads its color from a UserPreferences object. Editing a color
 * cell writes the new color back through the item, enables the dialog's Apply button and asks the
 * owning page to fire a change on its tables.
 */
package ui.dlg.settings.page.color;

import java.awt.Color;
import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

import ui.dlg.settings.SettingsDialog;
import ui.frmwork.UserPreferences;
import ui.utils.HSystem;

public class SettingsColorsGeneralTableModel extends AbstractTableModel {

	protected static final int NAME_COL = 0;
	protected static final int COLOR_COL = 1;

	protected static final int NUM_COLS = 2;

	protected final String[] COLUMN_NAMES = {"Name", "Color"};

	/**
	 * May be null, in which case the table shows zero rows.
	 */
	ArrayList<ColorItem> m_rows;

	SettingsDialog m_parent;

	SettingsColorsPage m_page;

	public static class ColorItem {
		private String m_name;

		private UserPreferences.Type m_id;

		private UserPreferences m_prefs;
		
		public ColorItem(UserPreferences prefs, 
				String name, 
				UserPreferences.Type id) {
			m_prefs = prefs;
			m_name = name;
			m_id = id;
		}

		public String getName() {
			return m_name;
		}

		public Color getColor() {
			return m_prefs.getGeneralColor(m_id);
		}

        public void setColor(Color color) {
			// With the upgraded look and feel the color is stored under the base theme; otherwise
			// it goes into the general color set.
			if (HSystem.upgradeLookAndFeel()) {
				m_prefs.setGeneralColor(m_prefs.getBaseTheme(), m_id, color);
			} else {
				m_prefs.setGeneralColor(m_id, color);
			}
        }
	}

	public SettingsColorsGeneralTableModel(SettingsDialog dialog, 
			SettingsColorsPage page, ArrayList<ColorItem> rows) {

		m_parent = dialog;
		m_page = page;
		m_rows = rows;
	}

	public int getRowCount() {

		return m_rows != null? m_rows.size() : 0;
	}

	public String getColumnName(int column) {

		return COLUMN_NAMES[column];
	}

	public int getColumnCount() {

		return NUM_COLS;
	}

	public Object getValueAt(int row, int col) {

		// Any column other than NAME_COL or COLOR_COL leaves value null.
		Object value = null;

		switch (col) {

		case NAME_COL:
			value = m_rows.get(row).getName();
			break;

		case COLOR_COL:
			value = m_rows.get(row).getColor();
			break;

		}

		if (value != null) {
			return value;
		}

		// A missing color or an unknown column is shown as an empty string. For example, a row
		// whose getColor returns null displays "", and isCellEditable then reports false for it.
		return "";
	}

	public void setValueAt(Object value, int row, int col) {

		// Null values are ignored, and any non-Color value fails this cast.
		Color color = (Color) value;
		if (color != null) {
			ColorItem colorRow = m_rows.get(row);
			colorRow.setColor(color);
			m_parent.enableApplyButton();
			m_page.fireDataChanged();
			// AbstractTableModel's own setValueAt does nothing, so the write has already been done
			// through setColor.
			super.setValueAt(value, row, col);
		}
	}

	/**
	 * Returning Color.class lets the table choose a renderer and editor by column class.
	 */
	public Class getColumnClass(int col) {

		switch (col) {

		case NAME_COL:
			return String.class;

		case COLOR_COL:
			return Color.class;

		default:
			return null;
		}
	}

	public boolean isCellEditable(int row, int col) {

		if (col != COLOR_COL) {
			return false;
		}

		// Only cells that currently hold a Color are editable, so a row with no stored color
		// cannot be edited.
		Object obj = getValueAt(row, col);

		return obj instanceof Color;
	}

}

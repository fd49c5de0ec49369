/*
 * Shows the mark colors as an editable table, one row per mark type from UserPreferences, below
 * the theme panel. The flow matches the other table pages: buildSettingsPanel makes the rows,
 * table and wrapping panel, createSettingsPanel assembles the layout into m_settingsPanel, and
 * refreshSettingsPanel rebuilds only that outer layout around the existing table.
 */
package ui.dlg.settings.page.color;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import ui.dlg.settings.SettingsDialog;
import ui.dlg.settings.page.color.SettingsColorsGeneralTableModel.ColorItem;
import ui.frmwork.UserPreferences;
import ui.frmwork.UserPreferences.Type;
import ui.resource.PAResourceQtoS;
import ui.utils.jide.table.HTable;

/**
 * The Class SettingsColorsMarkPage.
 */
public class SettingsColorsMarkPage extends SettingsColorsPage {
	
	/** The page name. */
	private static final String TITLE = "Mark";
	
	/** The table displaying the mark colors */
	private HTable m_displayTable;

	/** The mark panel. */
	private JPanel m_markPanel;

	/**
	 * Instantiates a new settings colors mark page.
	 * 
	 * @param parent
	 *            the parent
	 */
	public SettingsColorsMarkPage(SettingsDialog parent) {
		super(parent, TITLE);
	}

	/**
	 * Builds the settings panel.
	 */
	@Override
	protected void buildSettingsPanel() {
		TableModel tableModel = new SettingsColorsGeneralTableModel(m_parent, this,
				createMarkRows());
		// Columns are sized right after construction so the labels and color cells fit their
		// content.
		m_displayTable = new HTable(tableModel, PAResourceQtoS.SettingsColorsMarkPage_MARK_COLORS_TABLE);
		m_displayTable.sizeAllColumns();
		// The wrapping panel must exist before createSettingsPanel, which places it in the center.
		m_markPanel = createObjectsDisplayPanel(m_displayTable);

		createSettingsPanel();
	}

	/**
	 * Add the mark colors to the table model.
	 */
	private ArrayList<SettingsColorsGeneralTableModel.ColorItem> createMarkRows() {
		ArrayList<SettingsColorsGeneralTableModel.ColorItem> rows = new ArrayList<ColorItem>();

		Collection<Type> hTypes = UserPreferences.getMarkTypes();
		Iterator<Type> it = hTypes.iterator();
		// Only non-default types advance idx, so labels count from 1 without gaps: for
		// [MARK_DEFAULT, X, Y] the labels are "Default", "Color 1", "Color 2". Where the default
		// type appears in the collection decides where its row appears.
		int idx = 0 ; 
		while (it.hasNext()){
			Type type = it.next();
			String colorName;
			if (type.equals(Type.MARK_DEFAULT)){
				colorName = "Default";
			}else{
				colorName = "Color " + (idx+1);
				idx++;
			}
			SettingsColorsGeneralTableModel.ColorItem row = new SettingsColorsGeneralTableModel.ColorItem(
					getThemePreferences(), colorName, type);
			rows.add(row);
		}
		return rows;
	}

	/* (non-Javadoc)
	 * @see SettingsColorsPage#getPageInfoText()
	 */
	@Override
	protected String getPageInfoText() {
		return "Specify mark colors.";
	}

	/**
	 * Creates the settings panel.
	 */
	private void createSettingsPanel() {
		JPanel panel = createCSPanel();
		panel.add(createThemePanel(), BorderLayout.NORTH);
		panel.add(m_markPanel, BorderLayout.CENTER);
		m_settingsPanel = panel;
	}

	/* (non-Javadoc)
	 * @see SettingsColorsPage#refreshSettingsPanel()
	 */
	@Override
	public void refreshSettingsPanel() {
		// Requires buildSettingsPanel to have run first, since m_markPanel and m_displayTable are
		// used unchecked.
		createSettingsPanel();
		refreshGui();
		m_displayTable.sizeAllColumns();
	}

	/* (non-Javadoc)
	 * @see SettingsColorsPage#fireDataChanged()
	 */
	@Override
	public void fireDataChanged() {
		// The guard makes the call a no-op before the table is built.
		if (m_displayTable != null) {
			AbstractTableModel tableModel = (AbstractTableModel) m_displayTable.getModel();
			tableModel.fireTableDataChanged();
		}
	}

	/* (non-Javadoc)
	 * @see SettingsColorsPage#onApply()
	 */
	@Override
	protected boolean onApply() {
		// Apply always succeeds and does nothing else.
		return true;
	}

	/* (non-Javadoc)
	 * @see SettingsColorsPage#onCancel()
	 */
	@Override
	protected void onCancel() {
	}
}

/*
 * Builds the Hierarchy View color page: a name/color table over SettingsColorsGeneralTableModel
 * listing instance hierarchy colors, placed under the theme selector. buildSettingsPanel creates
 * the rows, table and display panel before createSettingsPanel assembles m_settingsPanel. The set
 * of rows depends on upgradeLookAndFeel, and fireDataChanged redraws the whole table after a
 * change.
 */
package ui.dlg.settings.page.color;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import ui.dlg.settings.SettingsDialog;
import ui.frmwork.UserPreferences;
import ui.resource.PAResourceQtoS;
import ui.utils.HSystem;
import ui.utils.jide.table.HTable;

public class SettingsColorsHierarchyPage extends SettingsColorsPage {

	private static final String TITLE = "Hierarchy View";
	
	private HTable m_displayTable;
	private JPanel m_hierarchyPanel;
	
	public SettingsColorsHierarchyPage(SettingsDialog parent) {
		
		super(parent, TITLE);
	}

	protected void buildSettingsPanel() {
		
        // Passing this page lets a color edit in the model call back into fireDataChanged.
        TableModel tableModel = new SettingsColorsGeneralTableModel(m_parent,
            this, createHierarchyRows());
        m_displayTable = new HTable(tableModel, 
            PAResourceQtoS.SettingsColorsHierarchyPage_HIGHLIGHT_COLORS_TABLE);
        m_displayTable.sizeAllColumns();        
        
        m_hierarchyPanel = createObjectsDisplayPanel(m_displayTable);   
		createSettingsPanel();
	}
	
	/**
	 * Yields eight rows normally, or seven when upgradeLookAndFeel is on because Line Color is
	 * dropped. Cell text is last either way, so its row index moves from 7 to 6.
	 */
	private ArrayList<SettingsColorsGeneralTableModel.ColorItem> createHierarchyRows() {

		ArrayList<SettingsColorsGeneralTableModel.ColorItem> rows = new ArrayList<SettingsColorsGeneralTableModel.ColorItem>();
		String name = "Background";
		addRow(name, UserPreferences.Type.INST_HIER_BACKGROUND, rows);
		
		name = "Foreground";
		addRow(name, UserPreferences.Type.INST_HIER_FOREGROUND, rows);
		
		name = "Selection";
		addRow(name, UserPreferences.Type.INST_HIER_SELECTION, rows);	
		
		name = "Markers";
		addRow(name, UserPreferences.Type.INST_HIER_MARKERS, rows);
		
		name = "Leaf Cell Fill";
		addRow(name, UserPreferences.Type.INST_HIER_LEAF_CELL_FILL, rows);
		
		name = "Hierarchy Cell Fill";
		addRow(name, UserPreferences.Type.INST_HIER_FILL, rows);
		
		// Line Color is offered only under the older look and feel.
		if (!HSystem.upgradeLookAndFeel()) {
			name = "Line Color";
			addRow(name, UserPreferences.Type.INST_HIER_LINE, rows);
		}
		name = "Cell text";
		addRow(name, UserPreferences.Type.INST_HIER_TEXT, rows);
		 
		return rows;
	}
	
	private void addRow(String name, UserPreferences.Type type, ArrayList<SettingsColorsGeneralTableModel.ColorItem> rows) {
		
		// Every row keeps the theme preferences object that is current when this runs.
		SettingsColorsGeneralTableModel.ColorItem row = new SettingsColorsGeneralTableModel.ColorItem(getThemePreferences(), name, type);
		rows.add(row);
	}	
	
	protected String getPageInfoText() {
		
		return "Specify colors for hierarchy view.";
	}

	private void createSettingsPanel() {
		
		JPanel panel = createCSPanel();     
		panel.add(createThemePanel(), BorderLayout.NORTH);
		panel.add(m_hierarchyPanel, BorderLayout.CENTER);
		m_settingsPanel = panel;	
	}

	public void refreshSettingsPanel() {
		
        // Reuses the existing table and rows; columns are resized after refreshGui so widths fit
        // the rebuilt panel.
        createSettingsPanel();
        refreshGui();
        m_displayTable.sizeAllColumns();
	}

	public void fireDataChanged() {
		
		// The table is null until buildSettingsPanel has run, so an early call does nothing.
		if (m_displayTable != null) {
			AbstractTableModel tableModel = (AbstractTableModel) m_displayTable.getModel();
			tableModel.fireTableDataChanged();
		}
	}
	
	protected boolean onApply() {		
        
        repaint(); // force redraw of this panel to see changed colors
        return true;
	}

	protected void onCancel() {
        // nothing to do at present
	}

}

/*
 * Builds the Console color page: a two-column name/color table of nine console color types, backed
 * by SettingsColorsGeneralTableModel over the rows from createConsoleRows. buildSettingsPanel
 * makes the table and its display panel before createSettingsPanel puts the theme selector above
 * it in m_settingsPanel. Each row reads and writes its color through the page's theme preferences,
 * and fireDataChanged redraws the whole table.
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
import ui.utils.jide.table.HTable;

public class SettingsColorsConsolePage extends SettingsColorsPage {

	private static final String TITLE = "Console";
	
	private HTable m_displayTable;
	private JPanel m_consolePanel;
	
	public SettingsColorsConsolePage(SettingsDialog parent) {
		
		super(parent, TITLE);
	}

	protected void buildSettingsPanel() {
		
        // The model gets the dialog and this page so a color edit can enable Apply and call back
        // into fireDataChanged.
        TableModel tableModel = new SettingsColorsGeneralTableModel(m_parent,
            this, createConsoleRows());
        m_displayTable = new HTable(tableModel, 
            PAResourceQtoS.SettingsColorsConsolePage_HIGHLIGHT_COLORS_TABLE);
        m_displayTable.sizeAllColumns();        
        
        m_consolePanel = createObjectsDisplayPanel(m_displayTable);   
		createSettingsPanel();		
	}
	
	/**
	 * Table row order follows the order of the addRow calls here. The label only sets the text
	 * shown; the Type decides which stored color the row reads and writes.
	 */
	private ArrayList<SettingsColorsGeneralTableModel.ColorItem> createConsoleRows() {

		ArrayList<SettingsColorsGeneralTableModel.ColorItem> rows = new ArrayList<SettingsColorsGeneralTableModel.ColorItem>();
		String name = "Background";
		addRow(name, UserPreferences.Type.CONSOLE_BACKGROUND, rows);
		
		name = "Foreground";
		addRow(name, UserPreferences.Type.CONSOLE_FOREGROUND, rows);		
		
		name = "Find Highlight Background";
		addRow(name, UserPreferences.Type.CONSOLE_FIND_HIGHLIGHT_BACKGROUND, rows);

		name = "Selection Color";
		addRow(name, UserPreferences.Type.CONSOLE_SELECTION_BACKGROUND, rows);

		name = "Matching Words Background";
		addRow(name, UserPreferences.Type.CONSOLE_MATCHING_WORD_HIGHLIGHT_BACKGROUND, rows);
        
		name = "Command Text";
		addRow(name, UserPreferences.Type.CONSOLE_COMMAND_TEXT, rows);
		
		name = "Error Text";
		addRow(name, UserPreferences.Type.CONSOLE_ERROR_TEXT, rows);	
		
		name = "Warning Text";
		addRow(name, UserPreferences.Type.CONSOLE_WARNING_TEXT, rows);
		
		name = "Cursor Color";
		addRow(name, UserPreferences.Type.CONSOLE_CURSOR_COLOR, rows);			
				 
		return rows;
	}
	
	private void addRow(String name, UserPreferences.Type type, ArrayList<SettingsColorsGeneralTableModel.ColorItem> rows) {
		
		// Each row keeps the theme preferences object returned at this moment and reads and writes
		// colors through it.
		SettingsColorsGeneralTableModel.ColorItem row = new SettingsColorsGeneralTableModel.ColorItem(getThemePreferences(), name, type);
		rows.add(row);
	}	
	
	protected String getPageInfoText() {
		
		return "Specify tcl console colors.";
	}
	
	private void createSettingsPanel() {
		
		JPanel panel = createCSPanel();     
		panel.add(createThemePanel(), BorderLayout.NORTH);
		panel.add(m_consolePanel, BorderLayout.CENTER);
		m_settingsPanel = panel;	
	}
    
	public void refreshSettingsPanel() {
		
        // Only the outer panel is rebuilt; the table and its nine rows are kept.
        createSettingsPanel();
        refreshGui();
	}

	public void fireDataChanged() {
		
		// The table is null before buildSettingsPanel. After that, a full data change is fired, so
		// every row is redrawn rather than just the edited one.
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

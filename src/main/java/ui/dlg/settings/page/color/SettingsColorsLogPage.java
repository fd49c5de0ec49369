/*
 * Shows the log view colors as an editable table below the theme panel, with six fixed rows:
 * background, foreground, find highlight background, selection, matching words background and
 * cursor. buildSettingsPanel builds the rows, the table and its wrapping panel, then
 * createSettingsPanel places the theme panel at the top and the table panel in the center.
 * refreshSettingsPanel rebuilds the outer layout around the same table and resizes its columns.
 */
package ui.dlg.settings.page.color;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import ui.dlg.settings.SettingsDialog;
import ui.dlg.settings.page.color.SettingsColorsGeneralTableModel.ColorItem;
import ui.frmwork.UserPreferences.Type;
import ui.resource.PAResourceQtoS;
import ui.utils.jide.table.HTable;

/**
 * The Class SettingsColorsLogPage.
 */
public class SettingsColorsLogPage extends SettingsColorsPage {
	
	/** The page name. */
	private static final String TITLE = "Log";
	
	/** The table displaying the Log colors */
	private HTable m_displayTable;
	
	/** The log panel. */
	private JPanel m_logPanel;

	/**
	 * Instantiates a new settings colors log page.
	 * 
	 * @param parent
	 *            the parent
	 */
	public SettingsColorsLogPage(SettingsDialog parent) {
		super(parent, TITLE);
	}

	/**
	 * Builds the settings panel.
	 */
	@Override
	protected void buildSettingsPanel() {		
		
		// Log view
		TableModel tableModel = new SettingsColorsGeneralTableModel(m_parent, this,createLogRows());
		// The table wraps a model whose rows are already bound to theme preferences, so edits in
		// the table change those preferences.
		m_displayTable = new HTable(tableModel, PAResourceQtoS.SettingsColorsLogPage_LOG_VIEW_COLORS_TABLE);
		m_displayTable.sizeAllColumns();
		// m_logPanel has to be assigned before createSettingsPanel, which adds it to the layout.
		m_logPanel = createObjectsDisplayPanel(m_displayTable);
				
		createSettingsPanel();
	}
	
	/**
	 * Add the log colors to the table model.
	 */
	private ArrayList <ColorItem> createLogRows(){
		// The rows appear in the table in the order they are added here.
		ArrayList <ColorItem> rows = new ArrayList<ColorItem>();
		String str ="Background";
		addRow(str, Type.LOG_BACKGROUND, rows);
		str ="Foreground";
		addRow(str, Type.LOG_FOREGROUND, rows);
		str ="Find Highlight Background";
		addRow(str, Type.LOG_FIND_HIGHLIGHT_BACKGROUND, rows);
		str ="Selection Color";
		addRow(str, Type.LOG_SELECTION_BACKGROUND, rows);
		str ="Matching Words Background";
		addRow(str, Type.LOG_MATCHING_WORD_HIGHLIGHT_BACKGROUND, rows);
		str ="Cursor Color";
		addRow(str, Type.LOG_CURSOR_COLOR, rows);
		return rows;
	}
	
	/**
	 * Each row reads getThemePreferences at the moment it is created, binding it to the theme that
	 * is current then.
	 */
	private void addRow(String name, Type type, ArrayList <ColorItem> rows){
		ColorItem row = new ColorItem(getThemePreferences(), name, type);
		rows.add(row);
	}
	
	/* (non-Javadoc)
	 * @see SettingsColorsPage#getPageInfoText()
	 */
	@Override
	protected String getPageInfoText(){		
		return "Specify log view colors.";  
	}
	
	
	/**
	 * Creates the settings panel.
	 */
	private void createSettingsPanel(){
		
		JPanel panel = createCSPanel();
		panel.add(createThemePanel(), BorderLayout.NORTH);
		panel.add(m_logPanel, BorderLayout.CENTER);
		m_settingsPanel = panel;
	}
	
	/* (non-Javadoc)
	 * @see SettingsColorsPage#refreshSettingsPanel()
	 */
	@Override
	public void 	refreshSettingsPanel(){
		
		// Depends on buildSettingsPanel having run, since m_logPanel and m_displayTable are used
		// without null checks.
		createSettingsPanel();
		refreshGui();
		m_displayTable.sizeAllColumns();
	}
	
	/* (non-Javadoc)
	 * @see SettingsColorsPage#fireDataChanged()
	 */
	@Override
	public void fireDataChanged() 
	{
		// The guard skips the notification until the table exists; the cast requires an
		// AbstractTableModel.
		if(m_displayTable !=null){
			AbstractTableModel tableModel = (AbstractTableModel) m_displayTable.getModel();
			tableModel.fireTableDataChanged();
		}
	}
	
	/* (non-Javadoc)
	 * @see SettingsColorsPage#onApply()
	 */
	@Override
	protected boolean onApply(){		
		// Apply accepts without doing any extra work on this page.
		return true;
	}
	
	/* (non-Javadoc)
	 * @see SettingsColorsPage#onCancel()
	 */
	@Override
	protected void onCancel(){
	}
}

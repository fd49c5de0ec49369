package ui.dlg.settings.page.color;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import ui.dlg.settings.SettingsDialog;
import ui.dlg.settings.page.color.SettingsColorsGeneralTableModel.ColorItem;
import ui.frmwork.UserPreferences;
import ui.frmwork.UserPreferences.Type;
import ui.resource.PAResourceQtoS;
import ui.utils.HSystem;
import ui.utils.jide.table.HTable;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.TitledBorder;

/**
 * The Class SettingsColorsNocPage.
 */
public class SettingsColorsNocPage extends SettingsColorsPage{
	
	/** The page name. */
	private static final String TITLE = "NoC";
	
	/** The table displaying the general colors */
	private HTable m_nocGeneralColorsTable;
	
	/** The general colors panel. */
	private JPanel m_generalColorsPanel;

	/** The table displaying the Noc objects */
	private HTable m_nocObjectsTable;

	/** The Noc objects panel. */
	private JPanel m_nocObjectsPanel;

	/**
	 * Instantiates a new settings colors Noc page.
	 * 
	 * @param parent
	 *            the parent
	 */
	public SettingsColorsNocPage(SettingsDialog parent) {
		super(parent, TITLE);
	}

	/**
	 * Builds the settings panel.
	 */
	@Override
	protected void buildSettingsPanel() {

		// NoC general colors
		TableModel deviceModel = new SettingsColorsGeneralTableModel(m_parent, this, createDeviceRows());
		m_nocGeneralColorsTable = new HTable(deviceModel, PAResourceQtoS.SettingsColorsNocPage_NOC_GENERAL_COLORS_TABLE);
		m_nocGeneralColorsTable.sizeAllColumns();
		m_generalColorsPanel = createObjectsDisplayPanel(m_nocGeneralColorsTable);

		// xgd Noc Design Types
		ArrayList<Type> types = new ArrayList<Type>(UserPreferences.getXgdNocDesignTypes());
		
		// Noc Floorplan types
		TableModel tableModel = new SettingsColorsPage.ObjectsDisplayModel(types,UserPreferences.getNocXgdFloorplanTypes());
		
		m_nocObjectsTable = new HTable(tableModel, PAResourceQtoS.SettingsColorsNocPage_NOC_OBJECTS_TABLE);
		// Removing the column from the column model hides view column 1 only. The model keeps its
		// data for that column.
		m_nocObjectsTable.getColumnModel().removeColumn(m_nocObjectsTable.getColumnModel().getColumn(1));
		// Sized after the removal so the widths cover only the remaining columns.
		m_nocObjectsTable.sizeAllColumns();
		m_nocObjectsPanel = createObjectsDisplayPanel(m_nocObjectsTable);
		TitledBorder border = SwingUtils.createTitledBorderNoIndent("Object Types", !HSystem.upgradeLookAndFeel());
		m_nocObjectsPanel.setBorder(border);

		createSettingsPanel();
	}
	
	/**
	 * Add the device colors rows to the table model.
	 */
	private ArrayList <ColorItem> createDeviceRows(){
		ArrayList <ColorItem> rows = new ArrayList<ColorItem>();
		String str ="Background";
		addRow(str, Type.NOC_BACKGROUND, rows);
		str ="Foreground";
		addRow(str, Type.NOC_FOREGROUND, rows);
		str ="Selection";
		addRow(str, Type.NOC_SELECTION, rows);
		str ="Markers";
		addRow(str, Type.NOC_MARKERS, rows);
		
		return rows;
	}
	
	private void addRow(String name, Type type, ArrayList <ColorItem> rows){
		ColorItem row = new ColorItem(getThemePreferences(), name, type);
		rows.add(row);
	}
	
	/* (non-Javadoc)
	 * @see SettingsColorsPage#getPageInfoText()
	 */
	@Override
	protected String getPageInfoText(){		
		return "Specify colors associated to NoC view.";  
	}	
	
	/**
	 * Creates the settings panel.
	 */
	private void createSettingsPanel(){
		
		// Each call builds a new outer panel but reuses the two panels made in buildSettingsPanel.
		JPanel panel = createCSPanel();
		panel.add(createThemePanel(), BorderLayout.NORTH);
		JPanel contentPanel = createCSPanel();
		// The preferred height is fixed at 130 pixels. The width comes from the panel's current
		// width, which is 0 before it has been laid out. In the NORTH slot of BorderLayout only
		// the height is used, and the objects panel in CENTER takes the remaining space.
		m_generalColorsPanel.setPreferredSize(new Dimension(m_generalColorsPanel.getWidth(), 130));
		contentPanel.add(m_generalColorsPanel, BorderLayout.NORTH);
		contentPanel.add(m_nocObjectsPanel, BorderLayout.CENTER);
		panel.add(contentPanel, BorderLayout.CENTER);
		m_settingsPanel = panel;
	}
	
	/* (non-Javadoc)
	 * @see SettingsColorsPage#refreshSettingsPanel()
	 */
	@Override
	public void 	refreshSettingsPanel(){
		
		createSettingsPanel();
		refreshGui();
		// Both tables must already exist, so buildSettingsPanel has to run first.
		m_nocGeneralColorsTable.sizeAllColumns();
		m_nocObjectsTable.sizeAllColumns();
	}
	
	/* (non-Javadoc)
	 * @see SettingsColorsPage#fireDataChanged()
	 */
	@Override
	public void fireDataChanged() 
	{
		// Both the general colors table and the object-types table are notified here.
		if(m_nocGeneralColorsTable !=null && m_nocGeneralColorsTable.getModel() instanceof AbstractTableModel){
			AbstractTableModel generalModel = (AbstractTableModel) m_nocGeneralColorsTable.getModel();
			generalModel.fireTableDataChanged();
		}
		if(m_nocObjectsTable !=null){
			AbstractTableModel tableModel = (AbstractTableModel) m_nocObjectsTable.getModel();
			tableModel.fireTableDataChanged();
		}
	}
	
	/* (non-Javadoc)
	 * @see SettingsColorsPage#onApply()
	 */
	@Override
	protected boolean onApply(){
		// No extra work on apply; always reports success.
		return true;
	}
	
	/* (non-Javadoc)
	 * @see SettingsColorsPage#onCancel()
	 */
	@Override
	protected void onCancel(){
	}

}

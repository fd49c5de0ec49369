/*
 * Builds the Device color page from two tables stacked under the theme selector. The first is a
 * general table of background, foreground, selection and marker colors. The second is an objects
 * table of floorplan object types, with clock distribution listed first. createSettingsPanel fixes
 * the general table's height and gives the remaining space to the objects table. fireDataChanged
 * sends a full change event to both models.
 */
package ui.dlg.settings.page.color;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import ui.dlg.settings.SettingsDialog;
import ui.frmwork.UserPreferences;
import ui.resource.PAResourceQtoS;
import ui.utils.HSystem;
import ui.utils.jide.table.HTable;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.TitledBorder;

public class SettingsColorsDevicePage extends SettingsColorsPage {

	private static final String TITLE = "Device";	
	
	private HTable m_deviceTable;	
	private JPanel m_devicePanel;
	private HTable m_objectsTable;	
	private JPanel m_objectsPanel;
	
	public SettingsColorsDevicePage(SettingsDialog parent) {
		
		super(parent, TITLE);
	}

	protected void buildSettingsPanel() {
						
        TableModel deviceModel = new SettingsColorsGeneralTableModel(m_parent,
            this, createDeviceRows());
        m_deviceTable = new HTable(deviceModel, 
            PAResourceQtoS.SettingsColorsDevicePage_DEVICE_GENERAL_COLORS_TABLE);
        m_deviceTable.sizeAllColumns();        
        
        m_devicePanel = createObjectsDisplayPanel(m_deviceTable);   
        
        // Copies the design types into a new list, so inserting at index 0 leaves the list from
        // UserPreferences untouched and puts CLOCK_DISTRIBUTION at the top.
        ArrayList<UserPreferences.Type> types = new ArrayList<UserPreferences.Type>(
            UserPreferences.getXgdFloorplanDesignTypes(null));
        types.add(0, UserPreferences.Type.CLOCK_DISTRIBUTION);
        TableModel tableModel = new SettingsColorsPage.ObjectsDisplayModel(
            types, UserPreferences.getXgdFloorplanTypes());  
        m_objectsTable = new HTable(tableModel, 
            PAResourceQtoS.SettingsColorsDevicePage_XGD_FLOORPLAN_TYPE_TABLE); 
        // Removes the second column from the view only; the model still holds it, so model column
        // indexes stay as ObjectsDisplayModel defines them.
        m_objectsTable.getColumnModel().removeColumn(m_objectsTable.getColumnModel().getColumn(1));
        m_objectsTable.sizeAllColumns();
        m_objectsPanel = createObjectsDisplayPanel(m_objectsTable);
		// The second argument is true only when upgradeLookAndFeel is off.
		TitledBorder border = 
		        SwingUtils.createTitledBorderNoIndent("Object Types", !HSystem.upgradeLookAndFeel());
		m_objectsPanel.setBorder(border);
        
        createSettingsPanel();
	}
	
	private ArrayList<SettingsColorsGeneralTableModel.ColorItem> createDeviceRows() {

		ArrayList<SettingsColorsGeneralTableModel.ColorItem> rows = new ArrayList<SettingsColorsGeneralTableModel.ColorItem>();
		String name = "Background";
		addRow(name, UserPreferences.Type.DEVICE_BACKGROUND, rows);
		
		name = "Foreground";
		addRow(name, UserPreferences.Type.DEVICE_FOREGROUND, rows);
		
		name = "Selection";
		addRow(name, UserPreferences.Type.DEVICE_SELECTION, rows);	
		
		name = "Markers";
		addRow(name, UserPreferences.Type.DEVICE_MARKERS, rows);		
				 
		return rows;
	}
	
	private void addRow(String name, UserPreferences.Type type, ArrayList<SettingsColorsGeneralTableModel.ColorItem> rows) {
		
		SettingsColorsGeneralTableModel.ColorItem row = new SettingsColorsGeneralTableModel.ColorItem(getThemePreferences(), name, type);
		rows.add(row);
	}	
	
	protected String getPageInfoText() {
		
		return "Specify colors associated to device view.";
	}

	private void createSettingsPanel() {
		
		JPanel panel = createCSPanel();     
		panel.add(createThemePanel(), BorderLayout.NORTH);
		
		JPanel contentPanel = createCSPanel();
		// BorderLayout's NORTH region uses only the preferred height and stretches the width, so
		// this fixes the general table at 130 pixels tall whatever width is passed.
		m_devicePanel.setPreferredSize(new Dimension(m_devicePanel.getWidth(), 130));
		contentPanel.add(m_devicePanel, BorderLayout.NORTH);
		
		// CENTER takes all the remaining height, so the objects table grows and shrinks with the
		// dialog.
		contentPanel.add(m_objectsPanel, BorderLayout.CENTER);		
		panel.add(contentPanel, BorderLayout.CENTER);
		m_settingsPanel = panel;	
	}

	public void refreshSettingsPanel() {
		
        createSettingsPanel();
        refreshGui();
        // Both tables are resized after refreshGui so column widths match the rebuilt layout.
        m_deviceTable.sizeAllColumns();
        m_objectsTable.sizeAllColumns();
	}

	/**
	 * Each table is checked for null, so a call before buildSettingsPanel does nothing.
	 */
	public void fireDataChanged() {
		
		// Both the device table and the objects table get a change event.
		if (m_deviceTable != null && m_deviceTable.getModel() instanceof AbstractTableModel) {
			((AbstractTableModel) m_deviceTable.getModel()).fireTableDataChanged();
		}
		// The objects model is cast without a type check, so it has to stay an AbstractTableModel.
		if (m_objectsTable != null) {
			AbstractTableModel tableModel = (AbstractTableModel) m_objectsTable.getModel();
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

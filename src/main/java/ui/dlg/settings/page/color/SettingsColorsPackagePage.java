/*
 * Shows the package view colors as two tables below the theme panel. The upper table has four
 * general colors (background, foreground, selection, markers), and the lower one lists the IO
 * object types under an "Object Types" border. buildSettingsPanel builds both tables and their
 * panels and then nests them with createSettingsPanel. On apply with the upgraded look and feel,
 * update is called on every package view open in the floorplan workspace.
 */
package ui.dlg.settings.page.color;

import com.jidesoft.grid.TableColumnChooser;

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
import ui.views.HInternalFrame;
import ui.views.pkge.PackageView;

/**
 * The Class SettingsColorsPackagePage.
 */
public class SettingsColorsPackagePage extends SettingsColorsPage{
	
	/** The page name. */
	private static final String TITLE = "Package";
	
	/** The table displaying the general colors */
	private HTable m_packageTable;
	
	/** The package colors panel. */
	private JPanel m_packagePanel;

	/** The table displaying the Package objects */
	private HTable m_objectsTable;

	/** The package objects panel. */
	private JPanel m_objectsPanel;

	/**
	 * Instantiates a new settings colors Package page.
	 * 
	 * @param parent
	 *            the parent
	 */
	public SettingsColorsPackagePage(SettingsDialog parent) {
		super(parent, TITLE);
	}

	/**
	 * Builds the settings panel.
	 */
	@Override
	protected void buildSettingsPanel() {

		// Device general colors
		TableModel deviceModel = new SettingsColorsGeneralTableModel(m_parent, this, createPackageRows());
		// The general colors table uses the shared color table model, whose rows are bound to the
		// current theme preferences.
		m_packageTable = new HTable(deviceModel, PAResourceQtoS.SettingsColorsPackagePage_DEVICE_GENERAL_COLORS_TABLE);
		m_packageTable.sizeAllColumns();
		m_packagePanel = createObjectsDisplayPanel(m_packageTable);

		// IO Resources
		TableModel tableModel = new SettingsColorsPage.ObjectsDisplayModel(UserPreferences.getIOTypes());
		// The IO types table uses the object display model, which is built from the IO types in
		// UserPreferences.
		m_objectsTable = new HTable(tableModel, PAResourceQtoS.SettingsColorsPackagePage_IO_TYPES_TABLE);
		m_objectsTable.sizeAllColumns();
		// Which column is dropped depends on the look and feel: the upgraded one hides model
		// column 2 through the JIDE column chooser, and otherwise view column 1 is removed from
		// the column model.
		if (HSystem.upgradeLookAndFeel())
			TableColumnChooser.hideColumn(m_objectsTable, 2);
		else
			m_objectsTable.getColumnModel().removeColumn(m_objectsTable.getColumnModel().getColumn(1));
		// Sized again because the visible column set changed after the first sizing.
		m_objectsTable.sizeAllColumns();
		m_objectsPanel = createObjectsDisplayPanel(m_objectsTable);
		// The border title is fixed, and its second argument is the inverse of the look-and-feel
		// flag.
		TitledBorder border = SwingUtils.createTitledBorderNoIndent("Object Types", !HSystem.upgradeLookAndFeel());
		m_objectsPanel.setBorder(border);

		createSettingsPanel();
	}
	
	/**
	 * Add the device colors rows to the table model.
	 */
	private ArrayList <ColorItem> createPackageRows(){
		ArrayList <ColorItem> rows = new ArrayList<ColorItem>();
		String str ="Background";
		addRow(str, Type.PACKAGE_BACKGROUND, rows);
		str ="Foreground";
		addRow(str, Type.PACKAGE_FOREGROUND, rows);
		str ="Selection";
		addRow(str, Type.PACKAGE_SELECTION, rows);
		str ="Markers";
		addRow(str, Type.PACKAGE_MARKERS, rows);
		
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
		return "Specify colors associated to package.";  
	}	
	
	/**
	 * Creates the settings panel.
	 */
	private void createSettingsPanel(){
		
		JPanel panel = createCSPanel();
		panel.add(createThemePanel(), BorderLayout.NORTH);
		JPanel contentPanel = createCSPanel();
		// The general panel's preferred height is fixed at 130 pixels while its width takes the
		// current width, which is 0 before the first layout. Because BorderLayout gives the north
		// slot its preferred height, the objects table in the center gets all the remaining space.
		m_packagePanel.setPreferredSize(new Dimension(m_packagePanel.getWidth(), 130));
		contentPanel.add(m_packagePanel, BorderLayout.NORTH);
		contentPanel.add(m_objectsPanel, BorderLayout.CENTER);
		panel.add(contentPanel, BorderLayout.CENTER);
		m_settingsPanel = panel;
	}
	
	/* (non-Javadoc)
	 * @see SettingsColorsPage#refreshSettingsPanel()
	 */
	@Override
	public void 	refreshSettingsPanel(){
		
		// Reuses both tables from buildSettingsPanel and resizes their columns after the layout is
		// rebuilt.
		createSettingsPanel();
		refreshGui();
		m_packageTable.sizeAllColumns();
		m_objectsTable.sizeAllColumns();
	}
	
	/* (non-Javadoc)
	 * @see SettingsColorsPage#fireDataChanged()
	 */
	@Override
	public void fireDataChanged() 
	{
		// Both the device colors table and the IO types table are notified here.
		if(m_packageTable !=null && m_packageTable.getModel() instanceof AbstractTableModel){
			((AbstractTableModel) m_packageTable.getModel()).fireTableDataChanged();
		}
		// The package table check also tests the model type before casting, while this one casts
		// after checking only for null.
		if(m_objectsTable !=null){
			AbstractTableModel tableModel = (AbstractTableModel) m_objectsTable.getModel();
			tableModel.fireTableDataChanged();
		}
	}
	
	/* (non-Javadoc)
	 * @see SettingsColorsPage#onApply()
	 */
	@Override
	protected boolean onApply(){
		// The nested null checks stop at the first missing level (project tab, floorplan tab,
		// workspace). Each frame is cast to PackageView, so getPackageViews must return only
		// package views. The method returns true in every case, including when no views are open.
		if (HSystem.upgradeLookAndFeel()) {
			if (m_parent.getProjectTab() != null && m_parent.getProjectTab().getFloorplanTab() != null
					&& m_parent.getProjectTab().getFloorplanTab().getWorkspace() != null) {
				for (HInternalFrame frame : m_parent.getProjectTab().getFloorplanTab().getWorkspace()
						.getPackageViews()) {
					PackageView pv = (PackageView) frame;
					pv.update();
				}
			}
		}
		return true;
	}
	
	/* (non-Javadoc)
	 * @see SettingsColorsPage#onCancel()
	 */
	@Override
	protected void onCancel(){
	}

}

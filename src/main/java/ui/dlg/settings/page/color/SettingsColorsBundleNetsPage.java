/*
 * Builds the Bundle Nets color page. buildSettingsPanel wraps a table over a BundleNetDisplayModel
 * in a display panel. createSettingsPanel then places the theme selector above that panel and
 * stores the result in m_settingsPanel. refreshSettingsPanel rebuilds this layout, and
 * fireDataChanged tells the table model that all rows may have changed.
 */
package ui.dlg.settings.page.color;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import ui.dlg.settings.SettingsDialog;
import ui.resource.PAResourceQtoS;
import ui.utils.jide.table.HTable;

public class SettingsColorsBundleNetsPage extends SettingsColorsPage {

	private static final String TITLE = "Bundle Nets";	
		
	private JPanel m_bundleNetPanel;	
        
	public SettingsColorsBundleNetsPage(SettingsDialog parent) {
		
		super(parent, TITLE);
	}

	protected void buildSettingsPanel() {
		
        // The table must exist before createSettingsPanel runs, because that method adds
        // m_bundleNetPanel, which wraps this table.
        TableModel tableModel = new BundleNetDisplayModel();
        m_bundleNetDisplayTable = new HTable(tableModel, PAResourceQtoS.SettingsColorsBundleNetsPage_BUNDLE_NET_DISPLAY_TABLE);
        m_bundleNetDisplayTable.sizeAllColumns();  
        
        m_bundleNetPanel = createObjectsDisplayPanel(m_bundleNetDisplayTable);   
		createSettingsPanel();
	}
	
	protected String getPageInfoText() {
		
		return "Specify colors associated to bundle nets.";
	}

	private void createSettingsPanel() {
		
		JPanel panel = createCSPanel();     
		panel.add(createThemePanel(), BorderLayout.NORTH);
		panel.add(m_bundleNetPanel, BorderLayout.CENTER);
		m_settingsPanel = panel;	
	}

	public void refreshSettingsPanel() {
		
        // Only the outer panel is rebuilt, with a fresh theme panel; the table and its model are
        // kept.
        createSettingsPanel();
        refreshGui();
        // Columns are sized again after refreshGui so their widths follow the rebuilt layout.
        m_bundleNetDisplayTable.sizeAllColumns();
	}

	public void fireDataChanged() {
		
		// The table is null until buildSettingsPanel has run, so a call before that does nothing.
		if (m_bundleNetDisplayTable != null) {
			AbstractTableModel tableModel = (AbstractTableModel) m_bundleNetDisplayTable.getModel();
			tableModel.fireTableDataChanged();
		}
	}
	
	/**
	 * Always reports success after a repaint; nothing is stored here.
	 */
	protected boolean onApply() {		
        
        repaint(); // force redraw of this panel to see changed colors
        return true;
	}

	protected void onCancel() {
        // nothing to do at present
	}

}

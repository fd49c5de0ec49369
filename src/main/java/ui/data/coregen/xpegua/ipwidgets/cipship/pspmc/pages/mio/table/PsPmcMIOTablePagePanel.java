package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.mio.table;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDrcModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcIoConfigPage;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane.PsPmcSwimlaneConstants;
import ui.data.coregen.xpegua.ipwidgets.hip.base.treetable.SubcoreTreeTablePanel;
import ui.dlg.common.selectablepanel.SelectableTreeTablePanel;
import ui.utils.jide.table.HTreeTableModel;
import ui.utils.jide.table.HTreeTableRow;
import ui.utils.swing.SwingUtils;

/**
 * MIO table of the IO page in the older MIO mode: the peripherals of the page's IO peripheral tree,
 * in the same hierarchy, against one column a PS pin (PMC banks, then the PS bank). A cell shows
 * the signal that the DRC put on the pin for that peripheral.
 */
public class PsPmcMIOTablePagePanel extends SelectableTreeTablePanel {

	private final PsPmcDrcModel m_drcModel;
	private final SubcoreTreeTablePanel m_ioConfigTreeTablePanel;
	private final boolean m_expandRows;
	private String[] m_peripherals = new String[0];
	private String[] m_signals = new String[0];

	/**
	 * @param expandRows whether the rows open after each refresh of the peripherals
	 */
	public PsPmcMIOTablePagePanel(PsPmcDrcModel drcModel, SubcoreTreeTablePanel ioConfigTreeTablePanel,
			PsPmcIoConfigPage ioConfigPage, boolean expandRows) {
		super(null, null);
		m_drcModel = drcModel;
		m_ioConfigTreeTablePanel = ioConfigTreeTablePanel;
		m_expandRows = expandRows;
		setModel(new MioTableModel());
		setSpreadsheetExportMenuItemDisplayed(false);
		// one readable column a pin, scrolled sideways
		m_treeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		for (int col = 0; col < m_treeTable.getColumnCount(); col++) {
			m_treeTable.getColumnModel().getColumn(col).setPreferredWidth(SwingUtils.scaleSize(col == 0 ? 150 : 70));
		}
		refreshPeripherals();
	}

	/** Takes the peripherals again from the IO peripheral tree and the pins from the DRC. */
	@SuppressWarnings("unchecked")
	public void refreshPeripherals() {
		m_peripherals = PsPmcSwimlaneConstants.getPSPMCPeripherals(m_drcModel);
		m_signals = PsPmcSwimlaneConstants.getPSPMCSignals(m_drcModel);
		saveExpandedState();
		clearTable();
		for (Object row : m_ioConfigTreeTablePanel.getTreeTable().getTreeTableModel().getOriginalRows()) {
			addPeripheralRow(null, (HTreeTableRow) row);
		}
		m_treeTableModel.fireTableDataChanged();
		if (m_expandRows) {
			expandAll();
		} else {
			restoreExpandedState();
		}
	}

	private void addPeripheralRow(HTreeTableRow parent, HTreeTableRow ioConfigRow) {
		PeripheralRow row = new PeripheralRow(ioConfigRow.getName(false));
		addRow(parent, row);
		List<?> children = ioConfigRow.getChildren();
		if (children != null) {
			for (Object child : children) {
				addPeripheralRow(row, (HTreeTableRow) child);
			}
		}
	}

	private int getPinCount() {
		return m_drcModel.isPlOnlyMode() || !m_drcModel.isPSBankAvailable() ? 52 : 78;
	}

	/** A peripheral of the tree; its pin columns show its signal where the pin is its own. */
	private class PeripheralRow extends HTreeTableRow {
		private final String m_name;

		PeripheralRow(String name) {
			m_name = name;
		}

		@Override
		public Object getRowValueAt(int col) {
			if (col == 0) {
				return m_name;
			}
			int pin = col - 1;
			if (pin < m_peripherals.length && m_peripherals[pin].trim().equalsIgnoreCase(m_name.trim())) {
				return pin < m_signals.length ? m_signals[pin] : m_name;
			}
			return null;
		}

		@Override
		public String toString() {
			return m_name;
		}
	}

	private class MioTableModel extends HTreeTableModel<HTreeTableRow> {

		MioTableModel() {
			super(new ArrayList<HTreeTableRow>());
		}

		@Override
		public int getColumnCount() {
			return 1 + getPinCount();
		}

		/** PMC pins 0-51, then PS pins 0-25. */
		@Override
		public String getColumnName(int col) {
			if (col == 0) {
				return "Peripheral";//$NON-NLS-1$
			}
			int pin = col - 1;
			return pin < 52 ? "PMC MIO " + pin : "PS MIO " + (pin - 52);//$NON-NLS-1$//$NON-NLS-2$
		}
	}
}

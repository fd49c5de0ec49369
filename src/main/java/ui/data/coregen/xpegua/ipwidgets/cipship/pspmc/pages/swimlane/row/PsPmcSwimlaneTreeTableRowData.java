/*
 * Base model for one swimlane tree-table row, keyed by expanded column index. It maps each pin
 * column to its cell data and to the column range that cell covers. Subclasses fill the maps
 * through populateCellsMaps and build cells through createTreeTableCellData. Many can use the
 * shared helper populateCellsMapUsingPeripheralsAndSignals, which makes one single-column cell per
 * pin column. That helper gives each cell's button its peripheral and signal text, and for PS pins
 * it also records pin occupancy in the DRC model. Column lookups return null where no cell was
 * created. The table reads column 0 as the row name.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane.row;

import java.util.HashMap;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDrcModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcIoConfigPage;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane.PsPmcSwimlaneColumnInfoBase;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane.PsPmcSwimlaneConstants;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane.PsPmcSwimlanePinColRange;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane.button.PsPmcSwimlaneTreeTableButton;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane.cell.PsPmcSwimlaneTreeTableCellData;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane.cell.PsPmcSwimlaneTreeTableIOCellData;
import ui.data.coregen.xpegua.ipwidgets.hip.SubcoreUtils;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreCustomizerModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.utils.Strings;

/**
 * m_cellsMap and m_cellSpans share their keys; the shared helper always fills both for the same
 * column.
 */
public abstract class PsPmcSwimlaneTreeTableRowData {

	protected String m_name;
	protected HashMap<Integer, PsPmcSwimlaneTreeTableCellData> m_cellsMap;
	protected HashMap<Integer, PsPmcSwimlanePinColRange> m_cellSpans;
	
	protected PsPmcSwimlaneColumnInfoBase m_swimlaneColumnInfo;
	protected PsPmcDrcModel m_drcModel;
	protected PsPmcIoConfigPage m_ioConfigPage;
	
	/**
	 * Only IO cells count; other cell kinds are skipped. An empty map gives false.
	 */
	public boolean hasError() {
		for (PsPmcSwimlaneTreeTableCellData cellData : m_cellsMap.values()) {
			if (cellData instanceof PsPmcSwimlaneTreeTableIOCellData) {
				if (((PsPmcSwimlaneTreeTableIOCellData) cellData).hasError()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Row kinds, each with the label text that getName returns.
	 */
	public enum RowType {
		PROPERTIES("Properties"), MIO("MIO"), AUXIO_GPIO("AuxIO/GPIO");
		private final String name;

		private RowType(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}

	public PsPmcSwimlaneTreeTableRowData(PsPmcSwimlaneColumnInfoBase swimlaneColumnInfo, 
			PsPmcDrcModel drcModel, PsPmcIoConfigPage ioConfigPage) {
		m_cellsMap = new HashMap<>();
		m_cellSpans = new HashMap<>();
		m_swimlaneColumnInfo = swimlaneColumnInfo;
		m_drcModel = drcModel;
		m_ioConfigPage = ioConfigPage;
	}
	
	/**
	 * Subclasses fill m_cellsMap and m_cellSpans here, often by calling the shared helper below.
	 */
	protected abstract void populateCellsMaps();
	
	protected abstract PsPmcSwimlaneTreeTableCellData createTreeTableCellData(String cellName,
			PsPmcSwimlanePinColRange treePinColRange, SubcoreGuiParameter.SubcoreIPType ipType);

	public String getName() {
		return m_name;
	}
	
	protected void populateCellsMapUsingPeripheralsAndSignals() {
		String[] pspmcPeripherals = PsPmcSwimlaneConstants.getPSPMCPeripherals(m_drcModel);
		String[] pspmcSignals = PsPmcSwimlaneConstants.getPSPMCSignals(m_drcModel);

		// The SEIO arrays stay empty, and hasSEIO stays false, unless SEIO is enabled for this PS
		// IP type and the page gives a SEIO customizer model.
		boolean hasSEIO = false;
		String[] seioPeripherals = new String[0];
		String[] seioSignals = new String[0];
		if (SubcoreUtils.isEnableSeioInPsWizard(m_drcModel.getPSIPType())) {
			SubcoreCustomizerModel seioCustomizerModel = m_ioConfigPage.getSEIOCustomizerModel();
			if (seioCustomizerModel != null) {
				hasSEIO = true;
				seioPeripherals = PsPmcSwimlaneConstants.getSEIOPeripherals(seioCustomizerModel);
				seioSignals = PsPmcSwimlaneConstants.getSEIOSignals(seioCustomizerModel);
			}
		}

		for (int col = 0; col < m_swimlaneColumnInfo.getTotalExpandedColumnsCount(); col++) {
			PsPmcSwimlaneColumnInfoBase.PsPmcSwimlaneColumn colObj = m_swimlaneColumnInfo.getExpandedColumnObject(col);
			// Peripheral and EMIO columns get no cell, so lookups for them return null.
			if(colObj instanceof PsPmcSwimlaneColumnInfoBase.PeripheralCol
					|| colObj instanceof PsPmcSwimlaneColumnInfoBase.EmioCol) {
				continue;
			}

			SubcoreGuiParameter.SubcoreIPType ipType = SubcoreGuiParameter.SubcoreIPType.PS;
			String bankType = m_swimlaneColumnInfo.getBankTypeForExpandedColumn(col);
			// Only the exact bank type "SEIO" switches the cell to the SEIO IP type; every other
			// column, including one with no bank type, is treated as PS.
			if (Strings.isValid(bankType) && bankType.equals("SEIO")) {
				ipType = SubcoreGuiParameter.SubcoreIPType.SEIO;
			}

			// Each cell covers just its own column, for example column 7 gets the range 7 to 7.
			PsPmcSwimlanePinColRange psPmcSwimlanePinColRange = new PsPmcSwimlanePinColRange(col, col);
			m_cellsMap.put(col, createTreeTableCellData(getCellName(col), psPmcSwimlanePinColRange, ipType));
			m_cellSpans.put(col, psPmcSwimlanePinColRange);
			
			// The cell must be in the map before this lookup, because the button comes from the
			// stored cell.
			PsPmcSwimlaneTreeTableButton button = m_cellsMap.get(col).getButton();
			if (ipType == SubcoreGuiParameter.SubcoreIPType.PS) {
				// The PS arrays leave out peripheral and EMIO columns, so the index skips them. An
				// index outside either array leaves the button in its reset state and the
				// occupancy unchanged.
				int index = m_swimlaneColumnInfo.getColumnIndexIgnoringPeripheralAndEMIOCol(col);
				if (index >= 0 && index < pspmcPeripherals.length && index < pspmcSignals.length) {
					if (Strings.isValid(pspmcPeripherals[index])) {
						// A pin counts as occupied exactly when its peripheral text is valid; the
						// signal text does not matter.
						m_drcModel.updatePinOccupiedInfo(button.getName(), true);
					} else {
						m_drcModel.updatePinOccupiedInfo(button.getName(), false);
					}
					button.setUsedAndErrorStates(pspmcPeripherals[index], pspmcSignals[index]);
				}
			} else if (ipType == SubcoreGuiParameter.SubcoreIPType.SEIO && hasSEIO) {
				// SEIO arrays are indexed from the start of the bank. For example, if the bank
				// starts at column 20, column 23 reads index 3.
				int bankStartingIndex = m_swimlaneColumnInfo.getBankStartingIndex(bankType);
				int index = col - bankStartingIndex;
				if (index >= 0 && index < seioPeripherals.length && index < seioSignals.length) {
					button.setUsedAndErrorStates(seioPeripherals[index], seioSignals[index]);
				}
			}
		}
	}

	protected String getCellName(int col) {
		return m_swimlaneColumnInfo.getExpandedColumnName(col);
	}

	public PsPmcSwimlaneTreeTableCellData getCellDataAt(int col) {
		if (m_cellsMap.containsKey(col)) {
			return m_cellsMap.get(col);
		}
		return null;
	}

	public Object getRowValueAt(int col) {
		// Column 0 always gives the row name, even if a cell is stored at column 0.
		if (col == 0) {
			return getName();
		}
		if (m_cellsMap.containsKey(col)) {
			return m_cellsMap.get(col).getPinColRangeStr();
		}
		return null;
	}

	public PsPmcSwimlanePinColRange getPinColRangeAt(int col) {
		if (m_cellSpans.containsKey(col)) {
			return m_cellSpans.get(col);
		}
		return null;
	}
}

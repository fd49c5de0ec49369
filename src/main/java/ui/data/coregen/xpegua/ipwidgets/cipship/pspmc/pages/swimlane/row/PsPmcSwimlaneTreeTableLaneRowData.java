/*
 * A single lane of the swimlane view, whose RowType decides what kind of cell it holds.
 * createTreeTableCellData gives a plain cell with a property button for the PROPERTIES lane, and
 * an IO cell with an IO button for the other lanes. Cells are filled through
 * populateCellsMapUsingPeripheralsAndSignals only after the type and name are set.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane.row;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDrcModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcIoConfigPage;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane.PsPmcSwimlaneColumnInfoBase;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane.PsPmcSwimlanePinColRange;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane.button.PsPmcSwimlaneTreeTableIOButton;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane.button.PsPmcSwimlaneTreeTablePropertyButton;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane.cell.PsPmcSwimlaneTreeTableCellData;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane.cell.PsPmcSwimlaneTreeTableIOCellData;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;

/**
 * One lane of the swimlane view: the properties lane (a pencil button a pin, opening the pin's
 * settings), the MIO lane or the AuxIO/GPIO lane (a button a pin, coloured by its assignment).
 */
public class PsPmcSwimlaneTreeTableLaneRowData extends PsPmcSwimlaneTreeTableRowData {

	private final RowType m_rowType;

	public PsPmcSwimlaneTreeTableLaneRowData(RowType rowType, PsPmcSwimlaneColumnInfoBase swimlaneColumnInfo,
			PsPmcDrcModel drcModel, PsPmcIoConfigPage ioConfigPage) {
		super(swimlaneColumnInfo, drcModel, ioConfigPage);
		m_rowType = rowType;
		m_name = rowType.getName();
		// Runs last, once m_rowType is assigned, because createTreeTableCellData branches on it.
		populateCellsMaps();
	}

	@Override
	protected void populateCellsMaps() {
		// Both the cells and their spans are cleared, so that filling again keeps no old cells or
		// spans.
		m_cellsMap.clear();
		m_cellSpans.clear();
		populateCellsMapUsingPeripheralsAndSignals();
	}

	@Override
	protected PsPmcSwimlaneTreeTableCellData createTreeTableCellData(String cellName,
			PsPmcSwimlanePinColRange treePinColRange, SubcoreGuiParameter.SubcoreIPType ipType) {
		// Only the properties lane gets a property button bound to the IO page.
		if (m_rowType == RowType.PROPERTIES) {
			return new PsPmcSwimlaneTreeTableCellData(cellName, treePinColRange,
					new PsPmcSwimlaneTreeTablePropertyButton(cellName, null, m_ioConfigPage, ipType));
		}
		// The flag is true only for AUXIO_GPIO, so the MIO lane's buttons take every other
		// peripheral and every conflict.
		return new PsPmcSwimlaneTreeTableIOCellData(cellName, treePinColRange,
				new PsPmcSwimlaneTreeTableIOButton(cellName, null, m_rowType == RowType.AUXIO_GPIO));
	}
}

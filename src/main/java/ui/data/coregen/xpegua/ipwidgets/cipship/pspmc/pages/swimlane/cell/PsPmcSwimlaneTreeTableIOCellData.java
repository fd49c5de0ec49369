package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane.cell;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane.PsPmcSwimlanePinColRange;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane.button.PsPmcSwimlaneTreeTableButton;

/**
 * A cell of an IO lane (MIO or AuxIO/GPIO): it is in error when its pin is used and the DRC marks
 * the pin's assignment as a conflict.
 */
public class PsPmcSwimlaneTreeTableIOCellData extends PsPmcSwimlaneTreeTableCellData {

	public PsPmcSwimlaneTreeTableIOCellData(String name, PsPmcSwimlanePinColRange pinColRange,
			PsPmcSwimlaneTreeTableButton button) {
		super(name, pinColRange, button);
	}

	public boolean hasError() {
		return m_button.isUsed() && m_button.hasError();
	}
}

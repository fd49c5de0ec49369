/*
 * Holds one swimlane cell's name, the columns it covers and the button that both draws and edits
 * it. The fields are protected so that subclasses, such as the IO cell, can read the button's
 * state.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane.cell;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane.PsPmcSwimlanePinColRange;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane.button.PsPmcSwimlaneTreeTableButton;

/**
 * One cell of a swimlane row: the button that shows its pin and the columns it covers.
 */
public class PsPmcSwimlaneTreeTableCellData {

	protected final String m_name;
	protected final PsPmcSwimlanePinColRange m_pinColRange;
	protected final PsPmcSwimlaneTreeTableButton m_button;

	public PsPmcSwimlaneTreeTableCellData(String name, PsPmcSwimlanePinColRange pinColRange,
			PsPmcSwimlaneTreeTableButton button) {
		m_name = name;
		m_pinColRange = pinColRange;
		m_button = button;
	}

	public String getName() {
		return m_name;
	}

	public PsPmcSwimlaneTreeTableButton getButton() {
		return m_button;
	}

	/**
	 * For example "5" for a single column or "5-7" for a span.
	 */
	public String getPinColRangeStr() {
		return m_pinColRange.toString();
	}
}

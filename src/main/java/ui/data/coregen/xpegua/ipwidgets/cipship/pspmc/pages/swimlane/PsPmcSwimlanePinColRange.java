package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane;

/**
 * The expanded columns that one swimlane cell covers, first to last.
 */
public class PsPmcSwimlanePinColRange {

	private final int m_startCol;
	private final int m_endCol;

	public PsPmcSwimlanePinColRange(int startCol, int endCol) {
		m_startCol = startCol;
		m_endCol = endCol;
	}

	/** "5" for a cell of one column, "5-7" for a cell over three. */
	@Override
	public String toString() {
		return m_startCol == m_endCol ? String.valueOf(m_startCol) : m_startCol + "-" + m_endCol;
	}
}

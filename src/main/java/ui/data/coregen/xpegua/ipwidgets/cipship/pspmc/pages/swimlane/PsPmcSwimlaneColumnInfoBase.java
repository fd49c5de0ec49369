package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane;

import java.util.ArrayList;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDrcModel;

/**
 * The columns of the swimlane view, all banks expanded: the peripheral column, one column a pin of
 * PMC banks 0 and 1 (pins 0-51), of the PS bank (when the device has it outside PL-only mode), of
 * the SEIO banks (when the SEIO IP is there) and last the EMIO column. A pin column is named after
 * its pin (for example "PMC_MIO_5", the prefix of the pin's parameters).
 */
public class PsPmcSwimlaneColumnInfoBase {

	private static final int PINS_PER_BANK = 26;

	public static abstract class PsPmcSwimlaneColumn {
		private final String m_name;

		protected PsPmcSwimlaneColumn(String name) {
			m_name = name;
		}

		public String getName() {
			return m_name;
		}
	}

	public static class PeripheralCol extends PsPmcSwimlaneColumn {
		public PeripheralCol() {
			super("Peripheral");//$NON-NLS-1$
		}
	}

	public static class EmioCol extends PsPmcSwimlaneColumn {
		public EmioCol() {
			super("EMIO");//$NON-NLS-1$
		}
	}

	/** A pin of a bank; the bank type is "PMC", "PS" or "SEIO". */
	public static class PinCol extends PsPmcSwimlaneColumn {
		private final String m_bankType;
		private final int m_pinNumber;

		public PinCol(String name, String bankType, int pinNumber) {
			super(name);
			m_bankType = bankType;
			m_pinNumber = pinNumber;
		}

		public String getBankType() {
			return m_bankType;
		}

		public int getPinNumber() {
			return m_pinNumber;
		}
	}

	private final ArrayList<PsPmcSwimlaneColumn> m_expandedColumns = new ArrayList<>();

	public PsPmcSwimlaneColumnInfoBase(PsPmcDrcModel drcModel, boolean hasSEIO) {
		boolean psx = drcModel.getPSIPType() == PsPmcDrcModel.PSIPType.PSXWIZ;
		m_expandedColumns.add(new PeripheralCol());
		addBankPins("PMC", psx ? PsPmcDrcModel.getPsToPsxText("PMC_MIO_") : drcModel.getPsPmcText("PMC_MIO_"), 0,
				2 * PINS_PER_BANK);
		if (!drcModel.isPlOnlyMode() && drcModel.isPSBankAvailable()) {
			addBankPins("PS", psx ? PsPmcDrcModel.getPsToPsxText("PS_MIO_") : drcModel.getPsPmcText("PS_MIO_"), 0,
					PINS_PER_BANK);
		}
		if (hasSEIO) {
			addBankPins("SEIO", drcModel.getPsPmcText("SEIO_MIO_"), 0, 2 * PINS_PER_BANK);
		}
		m_expandedColumns.add(new EmioCol());
	}

	private void addBankPins(String bankType, String pinPrefix, int firstPin, int count) {
		for (int pin = firstPin; pin < firstPin + count; pin++) {
			m_expandedColumns.add(new PinCol(pinPrefix + pin, bankType, pin));
		}
	}

	public int getTotalExpandedColumnsCount() {
		return m_expandedColumns.size();
	}

	public PsPmcSwimlaneColumn getExpandedColumnObject(int col) {
		return m_expandedColumns.get(col);
	}

	public String getExpandedColumnName(int col) {
		return m_expandedColumns.get(col).getName();
	}

	/** Null for the peripheral and EMIO columns. */
	public String getBankTypeForExpandedColumn(int col) {
		PsPmcSwimlaneColumn column = m_expandedColumns.get(col);
		return column instanceof PinCol ? ((PinCol) column).getBankType() : null;
	}

	/** First expanded column of the bank type, or -1 when no bank of that type is shown. */
	public int getBankStartingIndex(String bankType) {
		for (int col = 0; col < m_expandedColumns.size(); col++) {
			if (bankType.equals(getBankTypeForExpandedColumn(col))) {
				return col;
			}
		}
		return -1;
	}

	/**
	 * Index of a pin column among the pin columns alone; PS pins follow the 52 PMC pins, as in the
	 * MIO tree parameters. -1 for the peripheral and EMIO columns.
	 */
	public int getColumnIndexIgnoringPeripheralAndEMIOCol(int col) {
		if (!(m_expandedColumns.get(col) instanceof PinCol)) {
			return -1;
		}
		int index = 0;
		for (int c = 0; c < col; c++) {
			if (m_expandedColumns.get(c) instanceof PinCol) {
				index++;
			}
		}
		return index;
	}
}

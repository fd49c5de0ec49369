package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.swimlane;

import java.awt.Color;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDrcModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreCustomizerModel;
import ui.utils.Strings;

/**
 * Colours, texts and pin assignment readers shared by the swimlane view, its rows and its buttons.
 * The assignments come from the '#'-joined MIO tree parameters, one entry a pin.
 */
public class PsPmcSwimlaneConstants {

	public static final Color COLOR_USED = new Color(144, 238, 144);
	public static final Color COLOR_ERROR = new Color(255, 99, 106);
	public static final Color COLOR_UNUSED = new Color(220, 220, 220);

	private static final String BUTTON_TOOLTIP_SEPARATOR = " : ";//$NON-NLS-1$

	/** Peripheral of each PS pin, PMC banks first (PMCX names on the PSX wizard). */
	public static String[] getPSPMCPeripherals(PsPmcDrcModel drcModel) {
		return splitPinValues(drcModel.getParamValue(isPsxWiz(drcModel) ? "PMCX_MIO_TREE_PERIPHERALS"
				: "PMC_MIO_TREE_PERIPHERALS"));
	}

	/** Signal of each PS pin, in the order of getPSPMCPeripherals. */
	public static String[] getPSPMCSignals(PsPmcDrcModel drcModel) {
		return splitPinValues(drcModel.getParamValue(isPsxWiz(drcModel) ? "PMCX_MIO_TREE_SIGNALS"
				: "PMC_MIO_TREE_SIGNALS"));
	}

	public static String[] getSEIOPeripherals(SubcoreCustomizerModel seioModel) {
		return splitPinValues(seioModel.getParamValue("SEIO_MIO_TREE_PERIPHERALS"));
	}

	public static String[] getSEIOSignals(SubcoreCustomizerModel seioModel) {
		return splitPinValues(seioModel.getParamValue("SEIO_MIO_TREE_SIGNALS"));
	}

	/**
	 * The DRC marks a pin claimed twice with "ERR:" and joins the claimants with '|'; this shows
	 * it as a conflict, for example "ERR:UART 0|SPI 0" gives "Conflict: UART 0 | SPI 0".
	 */
	public static String getConflictErrorString(String peripheral, String signal) {
		return "Conflict: " + clearErrorMarker(peripheral) + BUTTON_TOOLTIP_SEPARATOR + clearErrorMarker(signal);
	}

	public static String getButtonToolTipSeparator() {
		return BUTTON_TOOLTIP_SEPARATOR;
	}

	private static String clearErrorMarker(String value) {
		return value.replaceAll("(?i)ERR:", "").replace("|", " | ").trim();
	}

	private static boolean isPsxWiz(PsPmcDrcModel drcModel) {
		return drcModel.getPSIPType() == PsPmcDrcModel.PSIPType.PSXWIZ;
	}

	/** Newlines are dropped so that no entry carries a line break; no value gives no entries. */
	private static String[] splitPinValues(String value) {
		if (!Strings.isValid(value)) {
			return new String[0];
		}
		return value.replaceAll("\\n", "").split("#");
	}
}

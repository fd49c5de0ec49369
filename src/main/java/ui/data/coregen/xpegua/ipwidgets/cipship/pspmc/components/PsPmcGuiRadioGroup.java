/*
 * Radio group for PS/PMC GUI parameters that hands construction to SubcoreRadioGroup and replaces
 * the labels shown for glitch-detector type choices with longer descriptions.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.components;

import java.awt.event.ActionListener;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.components.SubcoreRadioGroup;

/**
 * <p>Class PsPmcGuiRadioGroup</p>
 *
 */
public class PsPmcGuiRadioGroup extends SubcoreRadioGroup
{
	/**
	 * PsPmcGuiRadioGroup Constructor.
	 *
	 * @param param - gui parameter
	 * @param actionListener - the action listener
	 */

	public PsPmcGuiRadioGroup(PsPmcGuiParameter param, ActionListener actionListener)
	{
		super(param, actionListener);
	}

	@Override
	protected String getDisplayValue(String givenDisplayValue) {
		// The label is rewritten only when the parameter name starts with one of five
		// glitch-config prefixes and ends in TYPE; for example, PS_GLITCH_CONFIG_0_TYPE with value
		// "custom" matches case-insensitively and shows the Enable/Update label.
		if ((m_guiParam.getName().startsWith("PMC_GLITCH_CONFIG") ||
			 m_guiParam.getName().startsWith("PMCX_GLITCH_CONFIG") ||
			 m_guiParam.getName().startsWith("PSX_GLITCH_CONFIG") ||
			 m_guiParam.getName().startsWith("PS_GLITCH_CONFIG") ||
			 m_guiParam.getName().startsWith("PS_ASU_GLITCH_CONFIG")) &&
			 m_guiParam.getName().endsWith("TYPE")) {
			if (givenDisplayValue.equalsIgnoreCase("EFUSE")) {
				return "Maintain BootROM Glitch Detector Settings (set by eFUSEs) - DEFAULT";
			} else if (givenDisplayValue.equalsIgnoreCase("CUSTOM")) {
				return "Enable/Update Glitch Detector Settings (after BootROM handoff)";
			} else if (givenDisplayValue.equalsIgnoreCase("DISABLE")) {
				return "Disable Glitch Detector (after BootROM handoff)";
			}
        }
		// Other parameters, and values other than the three handled, keep their given label.
		return givenDisplayValue;
	}

}

/*
 * Builds the XilSEM library page as three titled grids at positions 0, 1 and 2 of mainGP. They
 * group the configuration RAM scan settings, the NPI register scan settings and the error handling
 * choices. Each row binds a label to one m_parameters value as a checkbox, combo box or text
 * field. Every group is always shown, with no mode check.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages;

import java.awt.BorderLayout;

import javax.swing.JComponent;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter.ParamType;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.utils.swing.panel.HPanel;

/**
 * Soft error mitigation library page: what the library scans (configuration memory, NPI
 * registers), how, and how it reports errors.
 */
public class PsPmcXilSemLibConfiguration extends PsPmcBasePage {

	public static String PAGE_NAME = "XilSEM Library Configuration"; //the left hand tree name

	public PsPmcXilSemLibConfiguration(PsPmcDataModel dataModel) {
		super(PAGE_NAME, dataModel);
	}

	@Override
	protected JComponent buildContent() {
		HPanel mainPanel = new HPanel(new BorderLayout());
		GridPanel mainGP = new GridPanel(true);
		// y counts rows within the current group only.
		int y = 0;

		GridPanel cramGp = getGridPanel("Configuration RAM");
		addGridComponent(cramGp, y++, "Enable Configuration Memory Scan", getComponent(m_parameters.getXilSemConfigMemScan(), ParamType.CHECKBOX, (HResource) null));
		addGridComponent(cramGp, y++, "Scan Strategy", getComponent(m_parameters.getXilSemCramScanStrategy(), ParamType.COMBOBOX, (HResource) null));
		addGridComponent(cramGp, y++, "ECC Software Correction", getComponent(m_parameters.getXilSemMemEccSw(), ParamType.CHECKBOX, (HResource) null));
		mainGP.addComponent(0, 0, cramGp, false);

		// The NPI group starts its own row count at 0.
		y = 0;
		GridPanel npiGp = getGridPanel("NPI Registers");
		addGridComponent(npiGp, y++, "Enable NPI Scan", getComponent(m_parameters.getXilSemConfigNpiScan(), ParamType.CHECKBOX, (HResource) null));
		addGridComponent(npiGp, y++, "Scan Strategy", getComponent(m_parameters.getXilSemConfigNpiScanStrategy(), ParamType.COMBOBOX, (HResource) null));
		addGridComponent(npiGp, y++, "Scan Interval (ms)", getComponent(m_parameters.getXilSemConfigNpiScanInterval(), ParamType.TEXTFIELD, (HResource) null));
		addGridComponent(npiGp, y++, "Checksum in Software", getComponent(m_parameters.getXilSemNpiChecksumSw(), ParamType.CHECKBOX, (HResource) null));
		mainGP.addComponent(0, 1, npiGp, false);

		// Reset again, so the error handling rows are 0 and 1 of their own grid.
		y = 0;
		GridPanel errGp = getGridPanel("Error Handling");
		addGridComponent(errGp, y++, "Error Handling Options", getComponent(m_parameters.getXilSemErrorHandleOptions(), ParamType.COMBOBOX, (HResource) null));
		// The GPO label gets its prefix from getPsPmcText, like the bank labels on other pages.
		addGridComponent(errGp, y++, "Advanced " + getPsPmcText("PMC") + " GPO Enable", getComponent(m_parameters.getXilSemAdvPmcGpoEnable(), ParamType.CHECKBOX, (HResource) null));
		mainGP.addComponent(0, 2, errGp, false);

		// NORTH keeps the grids at their preferred height at the top of the page.
		mainPanel.add(mainGP, BorderLayout.NORTH);
		return mainPanel;
	}
}

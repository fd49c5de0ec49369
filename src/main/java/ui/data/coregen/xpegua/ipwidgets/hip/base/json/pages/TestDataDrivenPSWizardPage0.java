/*
 * Builds a wizard page with two sub-grids of controls bound to model parameters, one for QSPI
 * settings and one for CAN0 settings. buildContent fills each sub-grid row by row from a counter,
 * stacks both sub-grids in the main grid and returns that grid. getComponent pairs each parameter
 * with a widget type and an optional resource; the QSPI enable box is looked up by a literal name
 * instead of a getter. Two CAN0 getters need the parameters to be PSXLParameters.
 */
package ui.data.coregen.xpegua.ipwidgets.hip.base.json.pages;

import javax.swing.JComponent;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcBasePage;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcPsPeripheralsPage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter.ParamType;
import ui.data.coregen.xpegua.ipwidgets.psxl.PSXLParameters;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.resource.PAResourceOtoP;

public class TestDataDrivenPSWizardPage0 extends PsPmcBasePage {

	/**
	 * These fields stay null until buildContent runs, and each call to it assigns new sub-grids to
	 * them.
	 */
	private GridPanel m_qspiGrid;
	private GridPanel m_canGrid;

	/**
	 * Passed to the superclass as the page name. It is static but not final, so reassigning it
	 * before construction changes the name of pages built afterwards.
	 */
	public static String PAGE_NAME = "Test Page 0";

	public TestDataDrivenPSWizardPage0(PsPmcDataModel dataModel) {
		super(PAGE_NAME, dataModel);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected JComponent buildContent() {
		GridPanel mainGP = getGridPanel();

		// Row counter: each y++ hands out the current row and then advances, so the six QSPI rows
		// land on rows 0 through 5.
		int y = 0;
		m_qspiGrid = getGridPanel("SDIO 2.0");
		addGridComponent(m_qspiGrid, y++, "ENABLE QSPI", getComponent("PMC_QSPI_PERIPHERAL_ENABLE", ParamType.CHECKBOX,
				(HResource) null));
		addGridComponent(m_qspiGrid, y++, "Mode", getComponent(m_parameters.getQspiMode(), ParamType.COMBOBOX,
				PAResourceOtoP.PSXLBootConfigPage_QSPI_MODE));
		addGridComponent(m_qspiGrid, y++, "Data Mode", getComponent(m_parameters.getQspiDataMode(), ParamType.COMBOBOX,
				PAResourceOtoP.PSXLBootConfigPage_QSPI_DATA_MODE));
		addGridComponent(m_qspiGrid, y++, "Ref Clock", getComponent(m_parameters.getQspiRefClk(), ParamType.TEXTFIELD,
				PAResourceOtoP.PSXLBootConfigPage_QSPI_REFERENCE_CLOCK));
		addGridComponent(m_qspiGrid, y++, "Baud Rate Divisor", getComponent(m_parameters.getQspiBaudRateDiv(),
				SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null));
		addGridComponent(m_qspiGrid, y++, "Loopback Clock", getComponent(m_parameters.getQspiLoopbackClkEnable(),
				ParamType.CHECKBOX, PAResourceOtoP.PSXLBootConfigPage_QSPI_LOOPBACK_CLOCK));

		// Reset so the CAN0 sub-grid also starts at row 0. Without it, its rows would begin at 6.
		y = 0;
		m_canGrid = getGridPanel(PsPmcPsPeripheralsPage.Peripheral.CAN0.getName());
		// The cast throws ClassCastException unless m_parameters is a PSXLParameters instance.
		addGridComponent(m_canGrid, y++, "ENABLE CAN0", getComponent(((PSXLParameters) m_parameters).getCan0Enable(),
				ParamType.CHECKBOX, (HResource) null));
		addGridComponent(m_canGrid, y++, "Clock Source", getComponent(m_parameters.getCan0ClkSrc(), ParamType.LABEL,
				PAResourceOtoP.PSXLPeripheralsPage_CAN0_CLOCK_SOURCE));
		addGridComponent(m_canGrid, y++, "Requested Frequency (MHz)", getComponent(m_parameters.getCan0ClkFreq(),
				ParamType.TEXTFIELD, PAResourceOtoP.PSXLPeripheralsPage_CAN0_REQUESTED_FREQUENCY));
		addGridComponent(m_canGrid, y++, "Actual Frequency (MHz)", getComponent(m_parameters.getCan0ActualClkFreq(),
				ParamType.LABEL, PAResourceOtoP.PSXLPeripheralsPage_CAN0_ACTUAL_FREQUENCY));
		addGridComponent(m_canGrid, y++, "IO Type", getComponent(((PSXLParameters) m_parameters).getCan0IOType(),
				ParamType.COMBOBOX, PAResourceOtoP.PSXLPeripheralsPage_CAN0_IO_TYPE));
		addGridComponent(m_canGrid, y++, "Location", getComponent(m_parameters.getCan0IO(),
				ParamType.IO_CONFIG, PAResourceOtoP.PSXLPeripheralsPage_CAN0_LOCATION));

		// Third reset: the QSPI sub-grid becomes row 0 of the main grid and the CAN0 sub-grid row
		// 1.
		y = 0;
		addGridComponent(mainGP, y++, m_qspiGrid);

		addGridComponent(mainGP, y++, m_canGrid);

		return mainGP;
	}
	
}

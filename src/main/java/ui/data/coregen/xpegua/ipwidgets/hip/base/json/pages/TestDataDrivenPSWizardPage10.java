/*
 * Builds a test page with one sub-grid, GRID-1, whose checkboxes and combo boxes sit at explicit
 * positions rather than rows from a counter. The first three controls use the row-only
 * addGridComponent form at rows 0, 1 and 3, which leaves row 2 empty. The last three pass a second
 * index of 1 with the same rows, which forms a second column. Five getters are reached through a
 * cast to PS11Parameters, so the model must supply that type.
 */
package ui.data.coregen.xpegua.ipwidgets.hip.base.json.pages;

import javax.swing.JComponent;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter.ParamType;
import ui.data.coregen.xpegua.ipwidgets.ps11.PS11Parameters;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;

public class TestDataDrivenPSWizardPage10 extends PsPmcBasePage {

	public static String PAGE_NAME = "Test Page 10";
	
	public TestDataDrivenPSWizardPage10(PsPmcDataModel dataModel) {
		super(PAGE_NAME, dataModel);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected JComponent buildContent() {
		GridPanel mainGP = getGridPanel();

		GridPanel grid1 = getGridPanel("GRID-1");
		// GRID-1 is attached before any control is added to it; the later calls fill that same
		// object.
		mainGP.addComponent(0, 0, grid1, false);
		
		addGridComponent(grid1, 0,
				"CHECKBOX-1 (GRID-1)",
				getComponent(m_parameters.getPsToNoCCci(), ParamType.CHECKBOX,
						(HResource) null), true);
		
		addGridComponent(grid1, 1,
				"COMBOBOX-1 (GRID-1)",
				getComponent(((PS11Parameters)m_parameters).getAsuGlitchVccPmcValue(), ParamType.COMBOBOX,
						(HResource) null), true);
		
		addGridComponent(grid1, 3,
				"COMBOBOX-2 (GRID-1)",
				getComponent(((PS11Parameters)m_parameters).getQspiMode(), ParamType.COMBOBOX,
						(HResource) null), true);		
		
		
		addGridComponent(grid1, 0, 1,
				"CHECKBOX-2 (GRID-1)",
				getComponent(((PS11Parameters)m_parameters).getEmmcCoherency(), ParamType.CHECKBOX,
						(HResource) null), false);
		
		addGridComponent(grid1, 1, 1,
				"COMBOBOX-3 (GRID-1)",
				getComponent(((PS11Parameters)m_parameters).getOspiDataMode(), ParamType.COMBOBOX,
						(HResource) null), false);
		
		addGridComponent(grid1, 3, 1,
				"COMBOBOX-4 (GRID-1)",
				getComponent(((PS11Parameters)m_parameters).getEmmcIOType(), ParamType.COMBOBOX,
						(HResource) null), true);		
		
		return mainGP;
	}
}

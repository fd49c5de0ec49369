/*
 * Builds a test page with two sub-grids, each holding two checkboxes bound to model parameters,
 * placed in the main grid at (0,0) and (0,1). Each sub-grid is filled through the shared row
 * counter y and then attached.
 */
package ui.data.coregen.xpegua.ipwidgets.hip.base.json.pages;

import javax.swing.JComponent;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter.ParamType;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;

public class TestDataDrivenPSWizardPage3 extends PsPmcBasePage {

	public static String PAGE_NAME = "Test Page 3";
	
	public TestDataDrivenPSWizardPage3(PsPmcDataModel dataModel) {
		super(PAGE_NAME, dataModel);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected JComponent buildContent() {
		GridPanel mainGP = getGridPanel();

		// y hands out rows 0 and 1 to GRID-1's checkboxes.
		int y = 0;
		GridPanel grid1 = getGridPanel("GRID-1");
		addGridComponent(grid1, y++,
				"CHECKBOX-1 (GRID-1)",
				getComponent(m_parameters.getPsToNoCCci(), ParamType.CHECKBOX,
						(HResource) null));
		addGridComponent(grid1, y++,
				"CHECKBOX-2 (GRID-1)",
				getComponent(m_parameters.getRpuToNoC(), ParamType.CHECKBOX,
						(HResource) null));
		mainGP.addComponent(0, 0, grid1, true);

		
		GridPanel grid2 = getGridPanel("GRID-2");
		// Reset so that GRID-2's checkboxes also take rows 0 and 1 of their own grid, instead of 2
		// and 3.
		y = 0;
		addGridComponent(grid2, y++,
				"CHECKBOX-1 (GRID-2)",
				getComponent(m_parameters.getNoCToPsNci0(), ParamType.CHECKBOX,
						(HResource) null));
		addGridComponent(grid2, y++,
				"CHECKBOX-2 (GRID-2)",
				getComponent(m_parameters.getNoCToPsNci1(), ParamType.CHECKBOX,
						(HResource) null));
		mainGP.addComponent(0, 1, grid2, true);
		
		
		
		return mainGP;
	}
}

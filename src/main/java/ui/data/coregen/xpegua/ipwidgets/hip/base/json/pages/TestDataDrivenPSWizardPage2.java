/*
 * Builds a test page whose main grid holds one sub-grid, GRID-1, with a single checkbox bound to
 * getPsToNoCCci. Unlike Test Page 1, the checkbox sits inside a nested grid.
 */
package ui.data.coregen.xpegua.ipwidgets.hip.base.json.pages;

import javax.swing.JComponent;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter.ParamType;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;

public class TestDataDrivenPSWizardPage2 extends PsPmcBasePage {

	public static String PAGE_NAME = "Test Page 2";
	
	public TestDataDrivenPSWizardPage2(PsPmcDataModel dataModel) {
		super(PAGE_NAME, dataModel);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected JComponent buildContent() {
		GridPanel mainGP = getGridPanel();

		int y = 0;
		GridPanel grid1 = getGridPanel("GRID-1");
		addGridComponent(grid1, y++,
				"CHECKBOX-1 (GRID-1)",
				getComponent(m_parameters.getPsToNoCCci(), ParamType.CHECKBOX,
						(HResource) null));
		// The sub-grid is attached only after its row is filled, at position (0,0) of the main
		// grid.
		mainGP.addComponent(0, 0, grid1, true);
		
		return mainGP;
	}
}

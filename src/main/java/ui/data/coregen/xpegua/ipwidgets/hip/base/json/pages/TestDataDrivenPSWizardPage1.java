/*
 * Builds the simplest test page: a main grid that holds one checkbox at row 0, labelled CHECKBOX-1
 * and bound to the getPsToNoCCci parameter.
 */
package ui.data.coregen.xpegua.ipwidgets.hip.base.json.pages;

import javax.swing.JComponent;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter.ParamType;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;

public class TestDataDrivenPSWizardPage1 extends PsPmcBasePage {

	public static String PAGE_NAME = "Test Page 1";
	
	public TestDataDrivenPSWizardPage1(PsPmcDataModel dataModel) {
		super(PAGE_NAME, dataModel);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected JComponent buildContent() {
		GridPanel mainGP = getGridPanel();

		int y = 0;
		// Casting null to HResource selects which getComponent overload is called, so the checkbox
		// gets no resource.
		addGridComponent(mainGP, y++,
				"CHECKBOX-1",
				getComponent(m_parameters.getPsToNoCCci(), ParamType.CHECKBOX,
						(HResource) null));
		
		return mainGP;
	}
}

/*
 * Builds a wizard page named by PAGE_NAME whose content is the grid panel from getGridPanel, with
 * nothing added to it.
 */
package ui.data.coregen.xpegua.ipwidgets.hip.base.json.pages;

import javax.swing.JComponent;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcBasePage;
import ui.dlg.common.gridpanel.GridPanel;

public class TestDataDrivenPSWizardPage7 extends PsPmcBasePage
{
	public static String PAGE_NAME = "Test Page 7";

	//==========================================================================
	public TestDataDrivenPSWizardPage7(PsPmcDataModel dataModel)
	{
		super(PAGE_NAME, dataModel);
	}
	
	//==========================================================================
	@Override
	protected JComponent buildContent()
	{
		// No rows are added, so the page shows only what getGridPanel itself returns.
		return getGridPanel();
	}
}

/*
 * Builds a wizard page that puts one combobox parameter widget and four info labels straight onto
 * the page's main grid, one per row. The combobox row uses the addGridComponent overload that
 * takes a caption and a flag. Each info label uses the three-argument overload with no caption.
 */
package ui.data.coregen.xpegua.ipwidgets.hip.base.json.pages;

import javax.swing.JComponent;
import javax.swing.JPanel;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.ps11.PS11Parameters;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.utils.jide.HJideUtils;

public class TestDataDrivenPSWizardPage9 extends PsPmcBasePage
{
	public static String PAGE_NAME = "Test Page 9";

	//==========================================================================
	public TestDataDrivenPSWizardPage9(PsPmcDataModel dataModel)
	{
		super(PAGE_NAME, dataModel);
	}
	
	//==========================================================================
	@Override
	protected JComponent buildContent()
	{
		GridPanel mainGP = getGridPanel();
		
		// Row counter; the combobox takes row 0 and the four info labels rows 1 to 4, so it ends
		// at 5.
		int y = 0;
		
		// The cast needs m_parameters to be a PS11Parameters at runtime, or a ClassCastException
		// follows.
		addGridComponent(mainGP, y++, "COMBOBOX-1 (GRID-1)", 
				getComponent(((PS11Parameters)m_parameters).getAsuGlitchVccPmcValue(), SubcoreGuiParameter.ParamType.COMBOBOX, (HResource)null), false);

		JPanel infoLabel1 = HJideUtils.createInfoLabel("INFO-LABEL-1: this is an info label created by HJideUtils.createInfoLabel");
		// Info labels fill rows 1 to 4 in the order they are created.
		addGridComponent(mainGP, y++, infoLabel1);

		JPanel infoLabel2 = HJideUtils.createInfoLabel("INFO-LABEL-2: this is an info label created by HJideUtils.createInfoLabel");
		addGridComponent(mainGP, y++, infoLabel2);

		JPanel infoLabel3 = HJideUtils.createInfoLabel("INFO-LABEL-3: this is an info label created by HJideUtils.createInfoLabel");
		addGridComponent(mainGP, y++, infoLabel3);

		JPanel infoLabel4 = HJideUtils.createInfoLabel("INFO-LABEL-4: this is an info label created by HJideUtils.createInfoLabel");
		addGridComponent(mainGP, y++, infoLabel4);

		return mainGP;
	}
}

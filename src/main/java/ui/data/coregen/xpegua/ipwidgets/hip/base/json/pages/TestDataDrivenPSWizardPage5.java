/*
 * Builds a wizard page whose content is one nested grid holding seven parameter widgets and an
 * info label, and it returns the outer grid. The widgets are a checkbox, a combobox, a text field,
 * a label, a radio group, an IO config and a subpreset. getComponent makes each widget from a
 * parameter getter and a ParamType, and addGridComponent puts each on its own row of the nested
 * grid. The nested grid is then placed as a single row of the outer grid.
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

public class TestDataDrivenPSWizardPage5 extends PsPmcBasePage
{
	public static String PAGE_NAME = "Test Page 5";

	//==========================================================================
	public TestDataDrivenPSWizardPage5(PsPmcDataModel dataModel)
	{
		super(PAGE_NAME, dataModel);
	}
	
	//==========================================================================
	@Override
	protected JComponent buildContent()
	{
		GridPanel mainGP = getGridPanel();
		// Row counter for the outer grid; only row 0 is used here.
		int mainGPgridy = 0;
		// Row counter for the nested grid; each y++ moves to a new row, so the seven widgets fill
		// rows 0 to 6.
		int y = 0;
		
		
		GridPanel grid1 = getGridPanel("GRID-1");
		
		// The cast needs m_parameters to be a PS11Parameters at runtime, or a ClassCastException
		// follows; the IO config and subpreset rows below call their getters without the cast.
		addGridComponent(grid1, y++, "CHECKBOX-1 (GRID-1)", 
				getComponent(((PS11Parameters)m_parameters).getAceLite(), SubcoreGuiParameter.ParamType.CHECKBOX, (HResource)null), false);

		addGridComponent(grid1, y++, "COMBOBOX-1 (GRID-1)", 
				getComponent(((PS11Parameters)m_parameters).getAsuGlitchVccPmcValue(), SubcoreGuiParameter.ParamType.COMBOBOX, (HResource)null), false);

		addGridComponent(grid1, y++, "TEXTFIELD-1 (GRID-1)", 
				getComponent(((PS11Parameters)m_parameters).getReqFreq(), SubcoreGuiParameter.ParamType.TEXTFIELD, (HResource)null), false);

		addGridComponent(grid1, y++, "LABEL-1 (GRID-1)", 
				getComponent(((PS11Parameters)m_parameters).getActualFreq(), SubcoreGuiParameter.ParamType.LABEL, (HResource)null), false);
		
		addGridComponent(grid1, y++, "RADIOGROUP-1 (GRID-1)", 
				getComponent(((PS11Parameters)m_parameters).getGlitchType(), SubcoreGuiParameter.ParamType.RADIO_GROUP, (HResource)null), false);
		
		addGridComponent(grid1, y++, "IOCONFIG-1 (GRID-1)", 
				getComponent(m_parameters.getSysMonI2CPeriIO(), SubcoreGuiParameter.ParamType.IO_CONFIG, (HResource)null), false);

		addGridComponent(grid1, y++, "SUBPRESET-1 (GRID-1)", 
				getComponent(m_parameters.getSysMonCustomPreset(), SubcoreGuiParameter.ParamType.SUBPRESET, (HResource)null), false);
		
		JPanel infoLabel = HJideUtils.createInfoLabel("INFO-LABEL (GRID-1-1)");
		// Goes in column 1 at row 7, below the seven widgets.
		grid1.addComponent(1, y++, infoLabel, true);
		
		// The whole nested grid takes row 0 of the outer grid.
		mainGP.addComponent(0, mainGPgridy++, grid1, true);

		return mainGP;
	}
}

/*
 * Shows the ASU page: one grid titled ASU with five rows bound to PS11 parameters, placed on the
 * west side of a border layout.
 */
package ui.data.coregen.xpegua.ipwidgets.ps11;

import java.awt.BorderLayout;

import javax.swing.JComponent;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.utils.swing.panel.HPanel;

public class PS11AsuPage extends PsPmcBasePage {
	public static String PAGE_NAME = "ASU";

	public PS11AsuPage(PsPmcDataModel dataModel) {
		super(PAGE_NAME,dataModel);
	}

	@Override
	protected JComponent buildContent() {
		HPanel mainPanel = new HPanel(new BorderLayout());
		GridPanel mainGP = new GridPanel(true);
		GridPanel asuOptionsGrid = getGridPanel("ASU");
		// Row indexes 0 to 4 set the display order, and m_parameters is cast to PS11Parameters in
		// every row, so the data model must supply parameters of that type.
		addGridComponent(asuOptionsGrid, 0, "Enable ASU",
				getComponent(((PS11Parameters) m_parameters).getAsuEnable(), SubcoreGuiParameter.ParamType.CHECKBOX,
						(HResource) null));

		// Clock source and actual frequency use the LABEL type, so they are only displayed, while
		// the requested frequency is an editable text field.
		addGridComponent(asuOptionsGrid, 1, "Clock Source",
				getComponent(((PS11Parameters) m_parameters).getClockSource(), SubcoreGuiParameter.ParamType.LABEL,
						(HResource) null));

		addGridComponent(asuOptionsGrid, 2, "Requested Frequency (MHz)",
				getComponent(((PS11Parameters) m_parameters).getReqFreq(), SubcoreGuiParameter.ParamType.TEXTFIELD,
						(HResource) null));

		addGridComponent(asuOptionsGrid, 3, "Actual Frequency (MHz)",
				getComponent(((PS11Parameters) m_parameters).getActualFreq(), SubcoreGuiParameter.ParamType.LABEL,
						(HResource) null));

		addGridComponent(asuOptionsGrid, 4, "Enable PL extension",
				getComponent(((PS11Parameters) m_parameters).getPlExtension(), SubcoreGuiParameter.ParamType.CHECKBOX,
						(HResource) null));

		mainGP.addComponent(0, 0, asuOptionsGrid, false);

		// Placing the grid in WEST keeps it at its preferred width instead of stretching it across
		// the page.
		mainPanel.add(mainGP, BorderLayout.WEST);
		return mainPanel;
	}
}

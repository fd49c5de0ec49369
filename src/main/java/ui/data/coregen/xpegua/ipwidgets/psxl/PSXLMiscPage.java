/*
 * Builds the Misc page as one "ECC Options" grid whose sub-grids sit in row 0: PMC in column 0,
 * OCM in column 1, TCM in column 2. The grid is placed west in a BorderLayout panel. OCM and TCM
 * ECC enable checkboxes are always added. When isTelluride() holds, a PMC ECC checkbox and OCM and
 * TCM select combo boxes are added as well. m_parameters is cast to PSXLParameters for the enable
 * checkboxes and to PS11Parameters for the Telluride-only controls, so it must be of the matching
 * type or the cast throws ClassCastException.
 */
package ui.data.coregen.xpegua.ipwidgets.psxl;

import java.awt.BorderLayout;

import javax.swing.JComponent;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.ps11.PS11Parameters;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.resource.PAResourceOtoP;
import ui.utils.swing.panel.HPanel;

public class PSXLMiscPage extends PsPmcBasePage {
	
	public static String PAGE_NAME = "Misc";

	public PSXLMiscPage(PsPmcDataModel dataModel) {
		super(PAGE_NAME, dataModel);
	}

	@Override
	protected JComponent buildContent() {
		
		HPanel mainPanel = new HPanel(new BorderLayout());
		GridPanel mainGP = new GridPanel(true);
		
		GridPanel eccOptionsGrid = this.getGridPanel("ECC Options");
		
		if(isTelluride()) {
			
			GridPanel pmcGrid = this.getGridPanel("PMC");		
			addGridComponent(pmcGrid, 0, "Enable ECC", this.getComponent(((PS11Parameters)m_parameters).getRamEccEnable(), SubcoreGuiParameter.ParamType.CHECKBOX, 
					(HResource)null), false);
			// PMC fills column 0 only on Telluride; OCM and TCM keep columns 1 and 2 regardless,
			// so column 0 stays empty otherwise.
			eccOptionsGrid.addComponent(0, 0, pmcGrid, false);
		}
		
		GridPanel ocmGrid = this.getGridPanel("OCM");
		
		addGridComponent(ocmGrid, 0, "Enable ECC", this.getComponent(((PSXLParameters)m_parameters).getOcmEccEnable(), SubcoreGuiParameter.ParamType.CHECKBOX, 
				PAResourceOtoP.PSXLMiscPage_OCM_ENABLE_ECC), false);
		
		if(isTelluride()) {
			// The select combo sits in row 1, under the enable checkbox in row 0.
			addGridComponent(ocmGrid, 1, "Select OCM", this.getComponent(((PS11Parameters)m_parameters).getOcmEccSelect(), SubcoreGuiParameter.ParamType.COMBOBOX, 
					(HResource)null), false);
		}
		
		eccOptionsGrid.addComponent(0, 1, ocmGrid, false);
		
		GridPanel tcmGrid = this.getGridPanel("TCM");		
		addGridComponent(tcmGrid, 0, "Enable ECC", this.getComponent(((PSXLParameters)m_parameters).getTcmEccEnable(), SubcoreGuiParameter.ParamType.CHECKBOX, 
				PAResourceOtoP.PSXLMiscPage_TCM_ENABLE_ECC), false);
		
		if(isTelluride()) {
			addGridComponent(tcmGrid, 1, "Select TCM", this.getComponent(((PS11Parameters)m_parameters).getTcmEccSelect(), SubcoreGuiParameter.ParamType.COMBOBOX, 
					(HResource)null), false);
		}
		
		eccOptionsGrid.addComponent(0, 2, tcmGrid, false);	
				
		mainGP.addComponent(0, 0, eccOptionsGrid, false);
		
		// The WEST position keeps the grid at its preferred width instead of stretching it across
		// the panel.
		mainPanel.add(mainGP, BorderLayout.WEST);
		
		return mainPanel;
	}
	

}

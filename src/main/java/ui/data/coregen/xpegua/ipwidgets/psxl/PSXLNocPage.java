/*
 * Lays out NoC interface checkboxes in a scrollable grid. Manager interfaces go in column 0,
 * subordinate interfaces in column 1 and PS-to-NoC clocks in column 2. In PL-only mode only the
 * PMC links appear; otherwise FPD, LPD and PMC links appear, plus optional DP and FPD 2/3 rows.
 * Interface labels and grid titles that pass through the DRC model's getPsPmcText follow its PS or
 * PSX naming. Of the two constructors, only the one taking sub-core models, parameters and HIP
 * model calls initContent itself, right after the base constructor.
 */
package ui.data.coregen.xpegua.ipwidgets.psxl;

import java.util.HashMap;

import javax.swing.JComponent;

import ui.customizerjni.HACGCJModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcParameters;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcNoCPage;
import ui.data.coregen.xpegua.ipwidgets.hip.SubcoreUtils;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.ps11.PS11Parameters;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.gridpanel.ScrollableGridPanel;
import ui.frmwork.resource.HResource;
import ui.resource.PAResourceOtoP;

public class PSXLNocPage extends PsPmcNoCPage {

	public static String PAGE_NAME = "PS NoC Interfaces";
	
	public PSXLNocPage(PsPmcDataModel dataModel) {
		super(dataModel);	
	}
	
	public PSXLNocPage(HashMap<SubcoreGuiParameter.SubcoreIPType, Object> subCoreModels, PsPmcParameters parameters, HACGCJModel hipModel) {		
		super(subCoreModels, parameters, hipModel);
		initContent();		
	}
	
	/**
	 * These hooks take the PMC link parameter names directly from m_parameters; the layout below
	 * uses them for both the PL-only and the PS rows.
	 */
	@Override
	protected String getPmcToNoCParamName() {
		return m_parameters.getPmcToNoC();
	}
	
	@Override
	protected String getNocToPmcParamName() {
		return m_parameters.getNoCToPmc();
	}

	@Override
	protected JComponent getContentPanel() {
		// The cast runs on every call, even when the FPD 2/3 rows are skipped, so m_parameters
		// must be a PSXLParameters.
		PSXLParameters parameters = (PSXLParameters)m_parameters;
		ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
		GridPanel mainGP = sgp.getGridPanel();
		
		// Master Interfaces
		GridPanel masterInterfacesGrid;
		// y is a post-incremented row counter, so rows stay contiguous when optional rows are
		// skipped; for example, the non-T40 subordinate grid puts FPD 0 to 3 in rows 0-3 and PMC
		// in row 4, while on T40 PMC lands in row 2.
		int y = 0;
		if(m_drcModel.isPlOnlyMode()) {//PL only case

			masterInterfacesGrid = this.getGridPanel(m_drcModel.getPsPmcText("PMC Manager Interfaces"));
			addGridComponent(masterInterfacesGrid, y++, m_drcModel.getPsPmcText("PMC to NoC                  "), this.getComponent(getPmcToNoCParamName(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PSXLNocPage_PMCX_TO_NOC));
		
		} else {//PS only case and both case are handled with same code
			
			masterInterfacesGrid = this.getGridPanel(m_drcModel.getPsPmcText("PS Manager Interfaces"));
			
			addGridComponent(masterInterfacesGrid, y++, "FPD to NoC                   ", this.getComponent(m_parameters.getPsToNoCCci(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PSXLNocPage_FPD_TO_NOC));
			addGridComponent(masterInterfacesGrid, y++, "LPD to NoC", this.getComponent(m_parameters.getRpuToNoC(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PSXLNocPage_LPD_TO_NOC));
			addGridComponent(masterInterfacesGrid, y++, m_drcModel.getPsPmcText("PMC to NoC"), this.getComponent(getPmcToNoCParamName(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PSXLNocPage_PMCX_TO_NOC));
			
			// The DP row needs MMI enabled for the IP type and m_mmiParameters present; its
			// parameter getter comes through a PS11Parameters cast.
			if(SubcoreUtils.isEnableMmiInPsWizard(m_drcModel.getPSIPType()) && m_mmiParameters != null) {
				addGridComponent(masterInterfacesGrid, y++, "DP to NoC", this.getComponent(((PS11Parameters)m_parameters).getDcAxiNoc(), SubcoreGuiParameter.ParamType.CHECKBOX, (HResource)null));
			}
		}			
		
		mainGP.addComponent(0, 0, masterInterfacesGrid, true);
		
		// Slave Interfaces
		GridPanel slaveInterfacesGrid;
		// The counter restarts so subordinate rows begin at 0 in their own grid.
		y = 0;
		if(m_drcModel.isPlOnlyMode()) {//PL only case
			
			slaveInterfacesGrid = this.getGridPanel(m_drcModel.getPsPmcText("PMC Subordinate Interfaces"));
			addGridComponent(slaveInterfacesGrid, y++, m_drcModel.getPsPmcText("NoC to PMC                 "), this.getComponent(getNocToPmcParamName(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PSXLNocPage_NOC_TO_PMCX));
			
		} else {//PS only case and both case are handled with same code
			
			slaveInterfacesGrid = this.getGridPanel(m_drcModel.getPsPmcText("PS Subordinate Interfaces"));
			addGridComponent(slaveInterfacesGrid, y++, "NoC to FPD 0                ", this.getComponent(m_parameters.getNoCToPsNci0(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PSXLNocPage_NCI_NOC_TO_PSX_INTERFACE_0));
			addGridComponent(slaveInterfacesGrid, y++, "NoC to FPD 1", this.getComponent(m_parameters.getNoCToPsNci1(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PSXLNocPage_NCI_NOC_TO_PSX_INTERFACE_1));
			
			// FPD 2 and FPD 3 rows are left out for T40 devices.
			if(!m_drcModel.isT40()) {
				addGridComponent(slaveInterfacesGrid, y++, "NoC to FPD 2", this.getComponent(parameters.getNoCAxiFPD2(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PSXLNocPage_NCI_NOC_TO_PSX_INTERFACE_2));
				addGridComponent(slaveInterfacesGrid, y++, "NoC to FPD 3", this.getComponent(parameters.getNoCAxiFPD3(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PSXLNocPage_NCI_NOC_TO_PSX_INTERFACE_3));
			}
			addGridComponent(slaveInterfacesGrid, y++, m_drcModel.getPsPmcText("NoC to PMC"), this.getComponent(getNocToPmcParamName(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PSXLNocPage_NOC_TO_PMCX));

		}	
			
		mainGP.addComponent(0, 1, slaveInterfacesGrid, true);
		
		// PS to NoC Clocks
		GridPanel psNocClocksGrid = this.getGridPanel("PS to NoC Clocks");
		
		y=0;
		addGridComponent(psNocClocksGrid, y++, "HSM1 Clock Port", this.getComponent(m_parameters.getDdrmcHsm1ClockPort(), SubcoreGuiParameter.ParamType.CHECKBOX, (HResource)null));
		
		// The clocks grid holds a single row, the HSM1 clock port checkbox.
		mainGP.addComponent(0, 2, psNocClocksGrid, false);
		
		return sgp;
	}	

}

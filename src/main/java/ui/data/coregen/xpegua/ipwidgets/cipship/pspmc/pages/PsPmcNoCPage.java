/*
 * Builds the NoC interfaces page of the PS/PMC customizer as a tabbed pane with one tab per SLR.
 * buildContent reads the SLR count from the DRC model and gives SLR 0 the full master and slave
 * layout from getContentPanel. Each further SLR gets only the PMC-to-NoC and NoC-to-PMC
 * checkboxes, and their parameter names are derived from the SLR 0 names. The constructors set up
 * the model and parameter set that the panel builders read, and expandNode selects an SLR tab once
 * the pane exists.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages;

import java.util.HashMap;

import javax.swing.JComponent;

import ui.customizerjni.HACGCJModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcParameters;
import ui.data.coregen.xpegua.ipwidgets.hip.base.MultiSubcoreBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.gridpanel.ScrollableGridPanel;
import ui.resource.PAResourceOtoP;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.tabbedpane.HTabbedPane;

/**
 * NoC Interfaces - multi sub core page
 * 
 */
public class PsPmcNoCPage extends MultiSubcoreBasePage {

	/**
	 * Tabbed pane created by buildContent; it stays null until then, which expandNode checks.
	 */
	protected HTabbedPane m_topTabbedPane;
	
	//public constants
	public static String PAGE_NAME = "PS NoC Interfaces"; //the left hand tree name
	public static String SECONDARY_PAGE_NAME = "NoC Interfaces"; //the label in the page title bar on the right hand side
	
	/**
	 * Constructor
	 * @param dataModel The data model that controls the page
	 */
	public PsPmcNoCPage(PsPmcDataModel dataModel) {
		super(PAGE_NAME);		
		initPSModel(dataModel);
		initContent();
	}

	public PsPmcNoCPage(HashMap<SubcoreGuiParameter.SubcoreIPType, Object> subCoreModels, PsPmcParameters parameters, HACGCJModel hipModel) {
		super(PAGE_NAME, parameters, hipModel, subCoreModels);		
        // Takes the DRC model from the base page and keeps the parameter set; buildContent and the
        // panel builders read both.
        m_drcModel = getDrcModel();
        m_parameters = parameters;
	}

	/**
	 * Create the page
	 * @return the content of the page as a JComponent
	 */
	@Override
	protected JComponent buildContent() {

		int slrCount = m_drcModel.getSlrCount();

		m_topTabbedPane = createTabbedPane();
		m_topTabbedPane .setHideOneTab(true);
		
		// Per-SLR tabs appear only when there is more than one SLR and the DRC model asks for SLR
		// NoC parameters; otherwise a single SLR 0 tab holds the whole page. For example, a count
		// of 3 gives the tabs SLR 0, SLR 1 and SLR 2.
		if(slrCount > 1  && m_drcModel.showSlrNoCParameters()) {
			for(int i = 0; i < slrCount; i++) {
				// SLR 0 gets the full layout; later SLRs get the reduced panel, built without a
				// scroll pane border.
				if(i == 0) {
					m_topTabbedPane.addTab("SLR 0", getContentPanel());
				} else {
					m_topTabbedPane.addTab("SLR " + i, getSlaveSLRContentPanel(i,false));
				}
			}
		} else {
			m_topTabbedPane.addTab("SLR 0", getContentPanel());
		}
		
		return m_topTabbedPane;
	}

	/**
	 * Builds the PMC interfaces panel for a secondary SLR
	 * @param slrNumber the SLR whose parameters are shown
	 * @param addBorder whether to add a border around the scroll pane
	 * @return the panel
	 */
	protected JComponent getSlaveSLRContentPanel(int slrNumber, boolean addBorder){
		
		ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
		if (addBorder) {
			HBorderUtils.addScrollPaneBorder(sgp.getScrollPane());
		}
		GridPanel mainGP = sgp.getGridPanel();			

		GridPanel interfaces = getGridPanel("PMC Interfaces");		
		
		int y = 0;

	
		// The SLR-specific name is made by replacing every '0' character of the SLR 0 name with
		// the SLR number, so for SLR 2 a name ending in _0 ends in _2 instead; any other zero in
		// the name changes as well.
		addGridComponent(interfaces, y++, "PMC to NoC", getComponent(getPmcToNoCParamName().replace("0", Integer.toString(slrNumber)), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcNoCPage_PMC_TO_NOC));
		addGridComponent(interfaces, y++, "NoC to PMC", getComponent(getNocToPmcParamName().replace("0", Integer.toString(slrNumber)), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcNoCPage_NOC_TO_PMC));		

		// A secondary SLR shows only this PMC interfaces grid.
		mainGP.addComponent(0, 0, interfaces,true);
	
		return sgp;
	}

	/**
	 * Base name used as-is for SLR 0 and, after the digit replacement, for secondary SLRs.
	 */
	protected String getPmcToNoCParamName(){
		return m_parameters.getPmcToNoC();
	}
	
	protected String getNocToPmcParamName(){
		return m_parameters.getNoCToPmc();
	}

	protected JComponent getContentPanel() {
		ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
		HBorderUtils.addScrollPaneBorder(sgp.getScrollPane());
		GridPanel mainGP = sgp.getGridPanel();			
		
		int y = 0;
		GridPanel masterInterfacesGrid;
		// In PL-only mode only the PMC master checkbox appears; otherwise the master side splits
		// into a coherent grid at column 0 and a non-coherent grid at column 1, side by side.
		if (m_drcModel.isPlOnlyMode()) {
			masterInterfacesGrid = getGridPanel("PMC Master Interfaces");
			addGridComponent(masterInterfacesGrid, y++, "PMC to NoC          ", getComponent(getPmcToNoCParamName(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcNoCPage_PMC_TO_NOC));
		} else {
			masterInterfacesGrid = getGridPanel("PS Master Interfaces");
			GridPanel cciInterfacesGp = getGridPanel("Coherent Interfaces");
			addGridComponent(cciInterfacesGp, y, "PS to NoC                  ", getComponent(m_parameters.getPsToNoCCci(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcNoCPage_PS_TO_NOC));
			masterInterfacesGrid.addComponent(0, 0, cciInterfacesGp, false, true);

			GridPanel nciInterfacesGp = getGridPanel("Non Coherent Interfaces");
			// Each sub-grid numbers its rows from 0, so y is reset before filling the next one.
			y = 0;
			addGridComponent(nciInterfacesGp, y++, "PS to NoC Interface 0", getComponent(m_parameters.getPsToNoCNci0(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcNoCPage_PS_TO_NOC_INTERFACE_0));
			addGridComponent(nciInterfacesGp, y++, "PS to NoC Interface 1", getComponent(m_parameters.getPsToNoCNci1(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcNoCPage_PS_TO_NOC_INTERFACE_1));
			addGridComponent(nciInterfacesGp, y++, "RPU to NoC", getComponent(m_parameters.getRpuToNoC(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcNoCPage_RPU_TO_NOC));
			addGridComponent(nciInterfacesGp, y++, "PMC to NoC", getComponent(m_parameters.getPmcToNoC(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcNoCPage_PMC_TO_NOC));
			masterInterfacesGrid.addComponent(1, 0, nciInterfacesGp, false);
		}
		mainGP.addComponent(0, 0, masterInterfacesGrid,false);

		GridPanel slaveInterfacesGrid;
		// The slave side follows the same mode split; in full mode a PS to NoC Clocks grid sits
		// below the coherent slave grid, at column 0, row 1.
		if (m_drcModel.isPlOnlyMode()) {
			y = 0;
			slaveInterfacesGrid = getGridPanel("PMC Slave Interfaces");
			addGridComponent(slaveInterfacesGrid, y++, "NoC to PMC          ", getComponent(getNocToPmcParamName(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcNoCPage_NOC_TO_PMC));
		} else {
			slaveInterfacesGrid = getGridPanel("PS Slave Interfaces");
			GridPanel slaveCciInterfacesGp = getGridPanel("Coherent Interfaces");
			y = 0;
			addGridComponent(slaveCciInterfacesGp, y++, "NoC to PS Interface 0", getComponent(m_parameters.getNoCToPsCci0(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcNoCPage_NOC_TO_PS_INTERFACE_0));
			addGridComponent(slaveCciInterfacesGp, y++, "NoC to PS Interface 1", getComponent(m_parameters.getNoCToPsCci1(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcNoCPage_NOC_TO_PS_INTERFACE_1));
			slaveInterfacesGrid.addComponent(0, 0, slaveCciInterfacesGp, false, true);

			GridPanel slaveNciGp = getGridPanel("Non Coherent Interfaces");
			y = 0;
			addGridComponent(slaveNciGp, y++, "NoC to PS Interface 0", getComponent(m_parameters.getNoCToPsNci0(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcNoCPage_NOC_TO_PS_INTERFACE_0));
			addGridComponent(slaveNciGp, y++, "NoC to PS Interface 1", getComponent(m_parameters.getNoCToPsNci1(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcNoCPage_NOC_TO_PS_INTERFACE_1));
			// NoC to PMC uses the same parameter as the PL-only slave grid, so this checkbox is
			// shown in either mode.
			addGridComponent(slaveNciGp, y++, "NoC to PMC", getComponent(getNocToPmcParamName(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcNoCPage_NOC_TO_PMC));
			slaveInterfacesGrid.addComponent(1, 0, slaveNciGp, false);

			GridPanel PStoNoCClocksGp = getGridPanel("PS to NoC Clocks");
			y = 0;
			addGridComponent(PStoNoCClocksGp, y, "DDRMC HSM1 Clock Port", getComponent(m_parameters.getDdrmcHsm1ClockPort(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcNoCPage_DDRMC_HSM1_CLOCK_PORT));    
			slaveInterfacesGrid.addComponent(0, 1, PStoNoCClocksGp, false);
		}
		// Masters go in row 0 and slaves in row 1 of the main grid.
		mainGP.addComponent(0, 1, slaveInterfacesGrid,false);
		return sgp;
	}
	
	/**
	 * Expands the page and selects the tab of the given SLR
	 * @param secondaryNodeName the node to expand
	 * @param slrNumber the SLR tab to select
	 */
	@Override
	public void expandNode(String secondaryNodeName, int slrNumber) {
		super.expandNode(secondaryNodeName);		
		// The tab is selected only if buildContent has already created the pane; before that, only
		// the node is expanded.
		if (m_topTabbedPane != null) {
			m_topTabbedPane.selectTab(slrNumber);
		}
	}
}

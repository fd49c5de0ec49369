/*
 * Builds the PS-to-PL interfaces page as one grid anchored to the west side of a BorderLayout
 * panel. The PL resets field is always present. The AXI master and slave grids and the peripheral
 * fabric signal grids (Ethernet and ADMA) are added only when the DRC model is not in PL-only
 * mode. Each widget comes from getComponent, using a parameter name taken from m_parameters; like
 * m_drcModel, that field comes from PsPmcBasePage.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages;

import java.awt.BorderLayout;

import javax.swing.JComponent;

import ui.data.common.ParamMgr;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.dlg.common.gridpanel.GridPanel;
import ui.resource.PAResourceOtoP;
import ui.utils.swing.panel.HPanel;

/**
 * PS to PL Interfaces Page
 */
public class PsPmcPSPLInterfacesPage extends PsPmcBasePage {

	//public constants
	public static String PAGE_NAME = "PS PL Interfaces"; //the left hand tree name

	/*
	 * Constructor
	 * 
	 * @param dataModel the data model
	 */
	public PsPmcPSPLInterfacesPage(PsPmcDataModel dataModel){
		super(PAGE_NAME, dataModel);
	}
	
	/**
	 * Create the page
	 * @return the content of the page as a JComponent
	 */
	@Override
	protected JComponent buildContent() {
		HPanel mainPanel = new HPanel(new BorderLayout());
		GridPanel mainGP = new GridPanel(true);
		
		
		GridPanel resetsGp = getGridPanel(("PL Resets"));	
		// Main grid rows are fixed: resets in row 0, interfaces in row 1, peripheral signals in
		// row 2.
		addGridComponent(resetsGp, 0, "Number of PL Resets", getComponent(m_parameters.getPsFabricResets(), PAResourceOtoP.PsPmcPSPLInterfacesPage_PS_FABRIC_RESETS), false);
		mainGP.addComponent(0, 0, resetsGp, false);
		
		
		if (!m_drcModel.isPlOnlyMode()) {
			GridPanel interfacesGrid = getGridPanel("PL Interfaces");
			GridPanel masterInterfacesGp = getGridPanel("Axi Master");
			int x = 0;
			int y = 0;
			// x advances after each field, so a port and its data width share one row; then y
			// moves down and x returns to 0 for the next port.
			addGridComponent(masterInterfacesGp, x++, y, "M_AXI_FPD", getComponent(m_parameters.getMAxiGP0(), PAResourceOtoP.PsPmcPSPLInterfacesPage_M_AXI_GP0), false);
			addGridComponent(masterInterfacesGp, x++, y, "Data Width", getComponent(m_parameters.getMAxiGP0DataWidth(), PAResourceOtoP.PsPmcPSPLInterfacesPage_M_AXI_GP0_DATA_WIDTH), false);
			y++;
			x = 0;
			addGridComponent(masterInterfacesGp, x++, y, "M_AXI_LPD", getComponent(m_parameters.getMAxiGP2(), PAResourceOtoP.PsPmcPSPLInterfacesPage_M_AXI_GP2), false);
			addGridComponent(masterInterfacesGp, x++, y, "Data Width", getComponent(m_parameters.getMAxiGP2DataWidth(), PAResourceOtoP.PsPmcPSPLInterfacesPage_M_AXI_GP2_DATA_WIDTH), false);
			// The master grid sits at column 0 and the slave grid at column 1 of the PL Interfaces
			// grid.
			interfacesGrid.addComponent(0, 0, masterInterfacesGp, false, true);

			GridPanel slaveInterfacesGp = getGridPanel("Axi Slave");

			x = 0;
			y = 0;

			// Each slave port gets its own small grid, which is stacked into the slave grid at row
			// y; y is incremented after each add and x is reset to 0.
			GridPanel fpdGrid = getGridPanel();
			addGridComponent(fpdGrid, x++, y, "S_AXI_FPD", getComponent(m_parameters.getSAxiGP0(), PAResourceOtoP.PsPmcPSPLInterfacesPage_S_AXI_GP0), false);
			addGridComponent(fpdGrid, x++, y, "Data Width", getComponent(m_parameters.getSAxiGP0DataWidth(), PAResourceOtoP.PsPmcPSPLInterfacesPage_S_AXI_GP0_DATA_WIDTH), false);
			x = 0;
			slaveInterfacesGp.addComponent(x, y++, fpdGrid, false);

 			GridPanel gp2Grid = getGridPanel();
			addGridComponent(gp2Grid, x++, y, "S_AXI_FPD2", getComponent(m_parameters.getSAxiGP2(), PAResourceOtoP.PsPmcPSPLInterfacesPage_S_AXI_GP2), false);
			addGridComponent(gp2Grid, x++, y, "Data Width", getComponent(m_parameters.getSAxiGP2DataWidth(), PAResourceOtoP.PsPmcPSPLInterfacesPage_S_AXI_GP2_DATA_WIDTH), false);
			x = 0;
			slaveInterfacesGp.addComponent(x, y++, gp2Grid, false);
			
			// The ACE-Lite row exists only when ParamMgr enables it, and y advances only when a
			// row is added. Later ports therefore move up a row without it: S_AXI_LPD lands at row
			// 3 with ACE-Lite and at row 2 without.
			if(ParamMgr.isEnableAcelite()){
				GridPanel aceLiteGrid = getGridPanel();
				addGridComponent(aceLiteGrid, x++, y, "ACE_Lite (Use ACE Lite mode for GP2 instead of AXI4)", getComponent(m_parameters.getAceLite(), SubcoreGuiParameter.ParamType.CHECKBOX, PAResourceOtoP.PsPmcPSPLInterfacesPage_ACE_LITE), false);
				x = 0;
				slaveInterfacesGp.addComponent(x, y++, aceLiteGrid, false);
	
			}
 
 			x = 0;
			GridPanel lpdGrid = getGridPanel();
			addGridComponent(lpdGrid, x++, y, "S_AXI_LPD", getComponent(m_parameters.getSAxiGP4(), PAResourceOtoP.PsPmcPSPLInterfacesPage_S_AXI_GP4), false);
			addGridComponent(lpdGrid, x++, y, "Data Width", getComponent(m_parameters.getSAxiGP4DataWidth(), PAResourceOtoP.PsPmcPSPLInterfacesPage_S_AXI_GP4_DATA_WIDTH), false);
			x = 0;
			slaveInterfacesGp.addComponent(x, y++, lpdGrid, false);

 			GridPanel acpGrid = getGridPanel();
			// The ACP and ACE ports have no data width field, so each of their grids holds a
			// single component.
			addGridComponent(acpGrid, x++, y, "S_ACP_FPD", getComponent(m_parameters.getSAxiAcp(), PAResourceOtoP.PsPmcPSPLInterfacesPage_S_AXI_ACP), false);
			x = 0;
			slaveInterfacesGp.addComponent(x, y++, acpGrid, false);

 			GridPanel aceGrid = getGridPanel();
			addGridComponent(aceGrid, x++, y, "S_ACE_FPD", getComponent(m_parameters.getSAxiAce(), PAResourceOtoP.PsPmcPSPLInterfacesPage_S_AXI_ACE), false);
			x = 0;
			slaveInterfacesGp.addComponent(x, y++, aceGrid, false);


			interfacesGrid.addComponent(1, 0, slaveInterfacesGp, false);
			mainGP.addComponent(0, 1, interfacesGrid, false);

			GridPanel peripheralGrid = getGridPanel("Peripheral Fabric Signals");
			GridPanel ethernetPanelGp = getGridPanel("Ethernet");
			x = 0;
			y = 0;
			// Ethernet rows hold the GEM0 FIFO and PTP fields, then the GEM1 FIFO and PTP fields,
			// then the TSU clock field alone in row 2.
			addGridComponent(ethernetPanelGp, x++, y, "GEM0 FIFO ENABLE", getComponent(m_parameters.getEnet0Fifo(), PAResourceOtoP.PsPmcPSPLInterfacesPage_ENET0_FIFO), false);
			addGridComponent(ethernetPanelGp, x++, y, "GEM0 PTP ENABLE", getComponent(m_parameters.getEnet0Ptp(), PAResourceOtoP.PsPmcPSPLInterfacesPage_ENET0_PTP), false);
			y++;
			x = 0;
			addGridComponent(ethernetPanelGp, x++, y, "GEM1 FIFO ENABLE", getComponent(m_parameters.getEnet1Fifo(), PAResourceOtoP.PsPmcPSPLInterfacesPage_ENET1_FIFO), false);
			addGridComponent(ethernetPanelGp, x++, y, "GEM1 PTP ENABLE", getComponent(m_parameters.getEnet1Ptp(), PAResourceOtoP.PsPmcPSPLInterfacesPage_ENET1_PTP), false);
			y++;
			x = 0;
			addGridComponent(ethernetPanelGp, x++, y, "GEM TSU Clock Ports", getComponent(m_parameters.getGemTsuClockPair(), PAResourceOtoP.PsPmcPSPLInterfacesPage_GEM_TSU_CLOCK_PAIR), false);
			peripheralGrid.addComponent(0, 0, ethernetPanelGp, false, true);

			
			GridPanel admaGp = getGridPanel("ADMA");
			x = 0;
			y = 0;
			
			// ADMA channels fill two columns of four: channels 0 to 3 run down column 0, then y
			// resets and x advances for channels 4 to 7.
			addGridComponent(admaGp, x, y, "LPD_DMA0", getComponent(m_parameters.getAdmaCh0Enable(), PAResourceOtoP.PsPmcPSPLInterfacesPage_LPD_DMA_0), false);
			y++;
			addGridComponent(admaGp, x, y, "LPD_DMA1", getComponent(m_parameters.getAdmaCh1Enable(), PAResourceOtoP.PsPmcPSPLInterfacesPage_LPD_DMA_1), false);			
			y++;
			addGridComponent(admaGp, x, y, "LPD_DMA2", getComponent(m_parameters.getAdmaCh2Enable(), PAResourceOtoP.PsPmcPSPLInterfacesPage_LPD_DMA_2), false);			
			y++;
			addGridComponent(admaGp, x, y, "LPD_DMA3", getComponent(m_parameters.getAdmaCh3Enable(), PAResourceOtoP.PsPmcPSPLInterfacesPage_LPD_DMA_3), false);
			
			y = 0;
			x++;
			addGridComponent(admaGp, x, y, "LPD_DMA4", getComponent(m_parameters.getAdmaCh4Enable(), PAResourceOtoP.PsPmcPSPLInterfacesPage_LPD_DMA_4), false);			
			y++;
			addGridComponent(admaGp, x, y, "LPD_DMA5", getComponent(m_parameters.getAdmaCh5Enable(), PAResourceOtoP.PsPmcPSPLInterfacesPage_LPD_DMA_5), false);
			y++;
			addGridComponent(admaGp, x, y, "LPD_DMA6", getComponent(m_parameters.getAdmaCh6Enable(), PAResourceOtoP.PsPmcPSPLInterfacesPage_LPD_DMA_6),false);			
			y++;
			addGridComponent(admaGp, x, y, "LPD_DMA7", getComponent(m_parameters.getAdmaCh7Enable(), PAResourceOtoP.PsPmcPSPLInterfacesPage_LPD_DMA_7),false);

			// Ethernet sits at column 0 and ADMA at column 1 of the peripheral grid.
			peripheralGrid.addComponent(1, 0, admaGp, false);

			mainGP.addComponent(0, 2, peripheralGrid, false);
		}
		
		// "West" is the BorderLayout.WEST constraint, so the grid keeps its preferred width
		// instead of stretching across the panel.
		mainPanel.add(mainGP,"West");
		return mainPanel;
	}

}

/*
 * Builds the Swing content of the PS to PL interfaces page by wrapping parameter objects from the
 * inherited parameter set in editor controls and placing them in nested GridPanel containers.
 * buildContent does all the work: it always adds the PL reset count. Unless the DRC model reports
 * PL-only mode, it also adds AXI manager and subordinate interface entries, Ethernet and optional
 * SDMA signal groups, and eight LPD DMA channel groups. Which entries appear depends on the data
 * model's SEIO flag, the DRC model's T40 and PL-only flags, isTelluride(), and an environment
 * check for the LPD DMA sub-options. The state read here (m_parameters, m_dataModel, m_drcModel)
 * is inherited, and local int cursors x and y choose grid positions as each panel is filled.
 */
package ui.data.coregen.xpegua.ipwidgets.psxl;

import java.awt.BorderLayout;

import javax.swing.JComponent;

import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages.PsPmcPSPLInterfacesPage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.ps11.PS11Parameters;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.resource.PAResourceOtoP;
import ui.utils.HSystem;
import ui.utils.swing.panel.HPanel;

/**
 * Page variant for the PSXL parameter set. It relies on the inherited page for the data model and
 * for the helpers getGridPanel, addGridComponent and getComponent, and overrides only how the
 * content tree is built.
 */
public class PSXLPSPLInterfacesPage extends PsPmcPSPLInterfacesPage {

    /**
     * Title text for this page, held as a public static string.
     */
    public static String PAGE_NAME = "PS PL Interfaces";

    /**
     * Hands the data model to the inherited page. The fields buildContent reads later,
     * m_parameters, m_dataModel and m_drcModel, are not declared in this class, so they come from
     * that superclass.
     */
    public PSXLPSPLInterfacesPage(PsPmcDataModel dataModel) {
        super(dataModel);
    }

    /**
     * Builds and returns a new component tree on each call; every call creates new GridPanel
     * containers and new controls through getComponent. mainGP stacks up to three sections at
     * first coordinate 0: resets at second coordinate 0, interfaces at 1 and peripheral signals at
     * 2. The last two are added only outside PL-only mode, so in that mode the page shows the
     * reset control alone.
     */
    @Override
    protected JComponent buildContent() {
        // The cast requires m_parameters to be a PSXLParameters at runtime. Any other type throws
        // ClassCastException before any panel is built.
        PSXLParameters parameters = (PSXLParameters) m_parameters;
        HPanel mainPanel = new HPanel(new BorderLayout());
        GridPanel mainGP = new GridPanel(true);

        // PL Resets
        GridPanel resetsGp = getGridPanel("PL Resets");
        // This overload takes a single position index, 0, so the reset count is the only entry in
        // its grid. The label text is given inline, while the resource key goes to getComponent
        // with the parameter.
        addGridComponent(resetsGp, 0, "Number of PL Resets",
                getComponent(parameters.getPsFabricResets(),
                        PAResourceOtoP.PSXLPSPLInterfacesPage_PS_FABRIC_RESETS), false);
        // The reset grid is added first and outside the PL-only check, so it is present in every
        // mode.
        mainGP.addComponent(0, 0, resetsGp, false);

        // PL Interfaces
        if (!m_drcModel.isPlOnlyMode()) {
            GridPanel interfacesGrid = getGridPanel("PL Interfaces");

            {
                // Master Interfaces
                GridPanel masterInterfacesGp = getGridPanel("Axi Manager");
                // x steps across a row through x++ on each call and is set back to 0 before the
                // next row, while y names the row. The manager grid ends up with FPD to PL at row
                // 0 and LPD to PL at row 1, each followed by its data width in the next column.
                int x = 0;
                int y = 0;

                addGridComponent(masterInterfacesGp, x++, y, "FPD to PL",
                        getComponent(parameters.getMAxiGP0(),
                                PAResourceOtoP.PSXLPSPLInterfacesPage_FPD_AXI_PL), false);
                addGridComponent(masterInterfacesGp, x++, y, "Data Width",
                        getComponent(parameters.getMAxiGP0DataWidth(),
                                PAResourceOtoP.PSXLPSPLInterfacesPage_FPD_AXI_PL_DATA_WIDTH), false);
                y++;
                x = 0;

                addGridComponent(masterInterfacesGp, x++, y, "LPD to PL",
                        getComponent(parameters.getMAxiGP2(), PAResourceOtoP.PSXLPSPLInterfacesPage_M_AXI_GP2),
                        false);
                addGridComponent(masterInterfacesGp, x++, y, "Data Width",
                        getComponent(parameters.getMAxiGP2DataWidth(),
                                PAResourceOtoP.PSXLPSPLInterfacesPage_LPD_AXI_PL_DATA_WIDTH), false);

                // The manager grid takes the first cell of the interfaces grid. The subordinate
                // grid is placed beside it at first coordinate 1 further down.
                interfacesGrid.addComponent(0, 0, masterInterfacesGp, false, true);
            }

            {
                // Slave interfaces
                GridPanel slaveInterfacesGp = getGridPanel("Axi Subordinate");
                // Each subordinate entry gets its own small GridPanel, which is stacked into
                // slaveInterfacesGp at (0, y++), so y counts the entries stacked so far. Inside
                // each small grid the controls also use the current y, so their row index equals
                // the entry's stacking position. Worked example with neither SEIO nor T40 set: FPD
                // 0 at 0 and its ACE5-Lite at 1, FPD 1 at 2 and 3, FPD 2 at 4 and 5, FPD 3 at 6
                // and 7, LPD at 8, ACP at 9, cluster select at 10, CHI at 11.
                int x = 0;
                int y = 0;

                // With SEIO set, PL to FPD 0 and its ACE5-Lite option are left out. The FPD 2, FPD
                // 3, ACP, cluster and CHI entries further down are also guarded by the same flag.
                if (!m_dataModel.getIsSeio()) {
                    GridPanel fpdGrid0 = getGridPanel();

                    addGridComponent(fpdGrid0, x++, y, "PL to FPD 0",
                            getComponent(parameters.getSAxiGP0(), PAResourceOtoP.PSXLPSPLInterfacesPage_PL_TO_FPD_0),
                            false);
                    addGridComponent(fpdGrid0, x++, y, "Data Width",
                            getComponent(parameters.getSAxiGP0DataWidth(),
                                    PAResourceOtoP.PSXLPSPLInterfacesPage_PL_TO_FPD_0_DATA_WIDTH), false);
                    x = 0;
                    slaveInterfacesGp.addComponent(x, y++, fpdGrid0, false);

                    GridPanel aceLiteGrid0 = getGridPanel();
                    // The ACE5-Lite options are forced to a checkbox by passing
                    // ParamType.CHECKBOX. The FPD and width entries use whatever control the
                    // default getComponent overload builds.
                    addGridComponent(aceLiteGrid0, x++, y, "PL to FPD 0 via ACE5-Lite",
                            getComponent(parameters.getAceLite0(), SubcoreGuiParameter.ParamType.CHECKBOX,
                                    PAResourceOtoP.PSXLPSPLInterfacesPage_PL_TO_FPD_0_VIA_ACE5_LITE), false);
                    x = 0;
                    slaveInterfacesGp.addComponent(x, y++, aceLiteGrid0, false);
                }
                // FPD 1 needs only the T40 flag to be false. FPD 2 and FPD 3 also need SEIO false,
                // because their block is nested inside this one. Example with SEIO set and T40
                // clear: FPD 1 at 0, its ACE5-Lite at 1, and LPD at 2.
                if (!m_drcModel.isT40()) {
                    GridPanel fpdGrid1 = getGridPanel();
                    addGridComponent(fpdGrid1, x++, y, "PL to FPD 1",
                            getComponent(parameters.getPlAxiFpd1(), PAResourceOtoP.PSXLPSPLInterfacesPage_PL_TO_FPD_1),
                            false);
                    addGridComponent(fpdGrid1, x++, y, "Data Width",
                            getComponent(parameters.getPlAxiFpd1DataWidth(),
                                    PAResourceOtoP.PSXLPSPLInterfacesPage_PL_TO_FPD_1_DATA_WIDTH), false);
                    x = 0;
                    slaveInterfacesGp.addComponent(x, y++, fpdGrid1, false);

                    GridPanel aceLiteGrid1 = getGridPanel();
                    addGridComponent(aceLiteGrid1, x++, y, "PL to FPD 1 via ACE5-Lite",
                            getComponent(parameters.getAceLite1(), SubcoreGuiParameter.ParamType.CHECKBOX,
                                    PAResourceOtoP.PSXLPSPLInterfacesPage_PL_TO_FPD_1_VIA_ACE5_LITE), false);
                    x = 0;
                    slaveInterfacesGp.addComponent(x, y++, aceLiteGrid1, false);
                    // Both FPD 2 and FPD 3 appear together or not at all, each followed by its own
                    // ACE5-Lite checkbox row.
                    if (!m_dataModel.getIsSeio()) {
                        GridPanel fpdGrid2 = getGridPanel();
                        addGridComponent(fpdGrid2, x++, y, "PL to FPD 2",
                                getComponent(parameters.getPlAxiFpd2(), PAResourceOtoP.PSXLPSPLInterfacesPage_PL_TO_FPD2),
                                false);
                        addGridComponent(fpdGrid2, x++, y, "Data Width",
                                getComponent(parameters.getPlAxiFpd2DataWidth(),
                                        PAResourceOtoP.PSXLPSPLInterfacesPage_PL_TO_FPD2_DATA_WIDTH), false);
                        x = 0;
                        slaveInterfacesGp.addComponent(x, y++, fpdGrid2, false);

                        GridPanel aceLiteGrid2 = getGridPanel();
                        addGridComponent(aceLiteGrid2, x++, y, "PL to FPD 2 via ACE5-Lite",
                                getComponent(parameters.getAceLite2(), SubcoreGuiParameter.ParamType.CHECKBOX,
                                        PAResourceOtoP.PSXLPSPLInterfacesPage_PL_TO_FPD_2_VIA_ACE5_LITE), false);
                        x = 0;
                        slaveInterfacesGp.addComponent(x, y++, aceLiteGrid2, false);

                        GridPanel fpdGrid3 = getGridPanel();
                        addGridComponent(fpdGrid3, x++, y, "PL to FPD 3",
                                getComponent(parameters.getPlAxiFpd3(), PAResourceOtoP.PSXLPSPLInterfacesPage_PL_TO_FPD3),
                                false);
                        addGridComponent(fpdGrid3, x++, y, "Data Width",
                                getComponent(parameters.getPlAxiFpd3DataWidth(),
                                        PAResourceOtoP.PSXLPSPLInterfacesPage_PL_TO_FPD3_DATA_WIDTH), false);
                        x = 0;
                        slaveInterfacesGp.addComponent(x, y++, fpdGrid3, false);

                        GridPanel aceLiteGrid3 = getGridPanel();
                        addGridComponent(aceLiteGrid3, x++, y, "PL to FPD 3 via ACE5-Lite",
                                getComponent(parameters.getAceLite3(), SubcoreGuiParameter.ParamType.CHECKBOX,
                                        PAResourceOtoP.PSXLPSPLInterfacesPage_PL_TO_FPD_3_VIA_ACE5_LITE), false);
                        x = 0;
                        slaveInterfacesGp.addComponent(x, y++, aceLiteGrid3, false);
                    }
                }

                // x is already 0 on every path that reaches here. Resetting it keeps the LPD entry
                // starting at the first column whichever branches ran above. y is not reset, so
                // LPD follows the last stacked entry.
                x = 0;
                GridPanel lpdGrid = getGridPanel();

                addGridComponent(lpdGrid, x++, y, "PL to LPD",
                        getComponent(parameters.getSAxiGP4(), PAResourceOtoP.PSXLPSPLInterfacesPage_PL_AXI_LPD), false);
                addGridComponent(lpdGrid, x++, y, "Data Width",
                        getComponent(parameters.getSAxiGP4DataWidth(),
                                PAResourceOtoP.PSXLPSPLInterfacesPage_PL_AXI_LPD_DATA_WIDTH), false);
                x = 0;
                slaveInterfacesGp.addComponent(x, y++, lpdGrid, false);

                // The ACP and cluster select entries need SEIO false, and the CHI entry also needs
                // T40 false. Example with T40 set and SEIO clear: FPD 0 at 0, its ACE5-Lite at 1,
                // LPD at 2, ACP at 3, cluster select at 4, and no CHI.
                if (!m_dataModel.getIsSeio()) {
                    GridPanel acpGrid = getGridPanel();
                    addGridComponent(acpGrid, x++, y, "PL to APU via ACP",
                            getComponent(parameters.getSAxiAcp(), PAResourceOtoP.PSXLPSPLInterfacesPage_PL_ACP_APU),
                            false);
                    x = 0;
                    slaveInterfacesGp.addComponent(x, y++, acpGrid, false);

                    GridPanel acpClusterGrid = getGridPanel();
                    addGridComponent(acpClusterGrid, x++, y, "APU Cluster Select",
                            getComponent(parameters.getSAxiAcpCluster(),
                                    PAResourceOtoP.PSXLPSPLInterfacesPage_APU_CLUSTER_SELECT), false);
                    x = 0;
                    slaveInterfacesGp.addComponent(x, y++, acpClusterGrid, false);
                    if (!m_drcModel.isT40()) {
                        GridPanel chiGrid = getGridPanel();

                        addGridComponent(chiGrid, x++, y, "PL to FPD via CHI",
                                getComponent(parameters.getSPlChiFpd(), SubcoreGuiParameter.ParamType.CHECKBOX,
                                        PAResourceOtoP.PSXLPSPLInterfacesPage_PL_TO_FPD_VIA_CHI), false);
                        x = 0;
                        slaveInterfacesGp.addComponent(x, y++, chiGrid, false);
                    }
                }
                // The subordinate grid sits at first coordinate 1, second coordinate 0, next to
                // the manager grid at (0, 0).
                interfacesGrid.addComponent(1, 0, slaveInterfacesGp, false);
            }

            // The interfaces grid goes second in mainGP, between the reset grid and the peripheral
            // grid.
            mainGP.addComponent(0, 1, interfacesGrid, false);

            // PERIPHERAL FABRIC SIGNALS
            GridPanel peripheralGrid = getGridPanel("Peripheral Fabric Signals");
            {
                // The Ethernet grid holds two controls per row: GEM0 FIFO and PTP at row 0, GEM1
                // FIFO and PTP at row 1, and the TSU clock ports alone at row 2, column 0. The
                // second call of each pair uses y++, so the row advances only after both columns
                // are filled.
                GridPanel ethernetPanelGp = getGridPanel("Ethernet");
                GridPanel groupGrid = getGridPanel();
                int x = 0;
                int y = 0;

                addGridComponent(ethernetPanelGp, x++, y, "GEM0 FIFO ENABLE",
                        getComponent(parameters.getEnet0Fifo(), PAResourceOtoP.PSXLPSPLInterfacesPage_ENET0_FIFO),
                        false);
                addGridComponent(ethernetPanelGp, x++, y++, "GEM0 PTP ENABLE",
                        getComponent(parameters.getEnet0Ptp(), PAResourceOtoP.PSXLPSPLInterfacesPage_ENET0_PTP),
                        false);

                x = 0;
                addGridComponent(ethernetPanelGp, x++, y, "GEM1 FIFO ENABLE",
                        getComponent(parameters.getEnet1Fifo(), PAResourceOtoP.PSXLPSPLInterfacesPage_ENET1_FIFO),
                        false);
                addGridComponent(ethernetPanelGp, x++, y++, "GEM1 PTP ENABLE",
                        getComponent(parameters.getEnet1Ptp(), PAResourceOtoP.PSXLPSPLInterfacesPage_ENET1_PTP),
                        false);

                x = 0;
                addGridComponent(ethernetPanelGp, x++, y, "GEM TSU Clock Ports",
                        getComponent(parameters.getGemTsuClockPair(),
                                PAResourceOtoP.PSXLPSPLInterfacesPage_GEM_TSU_CLOCK_PAIR), false);

                // Ethernet goes at (0, 0) of groupGrid and the optional SDMA grid at (0, 1), which
                // keeps both in a single cell of peripheralGrid.
                groupGrid.addComponent(0, 0, ethernetPanelGp, false, true);
                // The TSU row left x at 1, so it is reset here. y is reset inside the SDMA branch
                // instead.
                x = 0;

                // The SDMA channel controls read from m_parameters cast to PS11Parameters. On this
                // path the same object is also cast to PSXLParameters at the top, so it must be an
                // instance of both types, or this cast throws ClassCastException.
                if (isTelluride()) {
                    GridPanel sdmaPanelGp = getGridPanel("SDMA");
                    y = 0;

                    // The cast (HResource) null selects the getComponent overload with an
                    // HResource argument while supplying no resource. Channels are paired per row:
                    // row n holds CH n in column 0 and CH n+4 in column 1, so for example row 2
                    // shows CH 2 and CH 6.
                    addGridComponent(sdmaPanelGp, x++, y, "SDMA CH 0", getComponent(((PS11Parameters) m_parameters).getCh0Enable(), (HResource) null), false);
                    addGridComponent(sdmaPanelGp, x++, y++, "SDMA CH 4", getComponent(((PS11Parameters) m_parameters).getCh4Enable(), (HResource) null), false);

                    x = 0;
                    addGridComponent(sdmaPanelGp, x++, y, "SDMA CH 1", getComponent(((PS11Parameters) m_parameters).getCh1Enable(), (HResource) null), false);
                    addGridComponent(sdmaPanelGp, x++, y++, "SDMA CH 5", getComponent(((PS11Parameters) m_parameters).getCh5Enable(), (HResource) null), false);

                    x = 0;
                    addGridComponent(sdmaPanelGp, x++, y, "SDMA CH 2", getComponent(((PS11Parameters) m_parameters).getCh2Enable(), (HResource) null), false);
                    addGridComponent(sdmaPanelGp, x++, y++, "SDMA CH 6", getComponent(((PS11Parameters) m_parameters).getCh6Enable(), (HResource) null), false);

                    x = 0;
                    addGridComponent(sdmaPanelGp, x++, y, "SDMA CH 3", getComponent(((PS11Parameters) m_parameters).getCh3Enable(), (HResource) null), false);
                    addGridComponent(sdmaPanelGp, x++, y++, "SDMA CH 7", getComponent(((PS11Parameters) m_parameters).getCh7Enable(), (HResource) null), false);

                    groupGrid.addComponent(0, 1, sdmaPanelGp, false, true);
                }
                // groupGrid takes cell (0, 0) of peripheralGrid, and the LPD DMA grid is placed
                // beside it at (1, 0).
                peripheralGrid.addComponent(0, 0, groupGrid, false, true);
            }
            {
                // Each LPD DMA channel builds an outer grid holding a parent grid with the enable
                // control. It adds a child grid with Coherency and Route Through FPD only when the
                // environment utilities report internal TA and isTelluride() is false. x and y are
                // declared once here and shared by all eight channel blocks, so each block starts
                // from the values the previous block left.
                GridPanel admaGp = getGridPanel("LPD DMA");
                int x = 0;
                int y = 0;
                // ADMA CH0
                {
                    GridPanel lpddma0Gp = getGridPanel();
                    GridPanel lpddma0ParentGp = getGridPanel();
                    // The enable control is placed at the current x and y before they are reset;
                    // for CH0 these are (0, 0). The reset to (0, 0) right after, followed by y++,
                    // puts the parent grid at row 0 of the channel's outer grid and leaves y at 1
                    // for the child grid.
                    addGridComponent(lpddma0ParentGp, x++, y, "LPD_DMA0",
                            getComponent(parameters.getAdmaCh0Enable(), PAResourceOtoP.PSXLPSPLInterfacesPage_LPD_DMA_0), false);
                    x = 0;
                    y = 0;
                    lpddma0Gp.addComponent(x, y++, lpddma0ParentGp, false);
                    if (HSystem.getEnvUtils().isInternalTA() && !(isTelluride())) {
                        GridPanel lpddma0ChildGp = getGridPanel();
                        // Inside the child grid, x is not reset between the two calls. Coherency
                        // therefore sits at x 0, row 1, and Route Through FPD at x 1, row 2. The
                        // child grid then goes at row 1 of the outer grid, and y ends at 3.
                        addGridComponent(lpddma0ChildGp, x++, y, "Coherency",
                                getComponent(parameters.getAdmaCh0Coherency(), PAResourceOtoP.PSXLPSPLInterfacesPage_LPD_DMA0_COHERENCY), false);
                        y++;
                        addGridComponent(lpddma0ChildGp, x++, y, "Route Through FPD",
                                getComponent(parameters.getAdmaCh0RouteThroughFPD(),
                                        PAResourceOtoP.PSXLPSPLInterfacesPage_LPD_DMA0_ROUTE_THROUGH_FPD), false);
                        x = 0;
                        lpddma0Gp.addComponent(x, y++, lpddma0ChildGp, false);
                    }
                    // Channels 0 to 3 are added at first coordinate 0 with second coordinates 0 to
                    // 3. Channels 4 to 7 use first coordinate 1, giving two columns of four.
                    admaGp.addComponent(0, 0, lpddma0Gp, false);
                }
                // ADMA CH1
                {
                    GridPanel lpddma1Gp = getGridPanel();
                    GridPanel lpddma1ParentGp = getGridPanel();
                    // Entering this block, x is 0 and y is 1, or 3 if CH0 built its child grid.
                    // The enable control lands on that row of its new parent grid before the
                    // cursors are reset.
                    addGridComponent(lpddma1ParentGp, x++, y, "LPD_DMA1",
                            getComponent(parameters.getAdmaCh1Enable(), PAResourceOtoP.PSXLPSPLInterfacesPage_LPD_DMA_1), false);
                    x = 0;
                    y = 0;
                    lpddma1Gp.addComponent(x, y++, lpddma1ParentGp, false);
                    if (HSystem.getEnvUtils().isInternalTA() && !(isTelluride())) {
                        GridPanel lpddma1ChildGp = getGridPanel();
                        addGridComponent(lpddma1ChildGp, x++, y, "Coherency",
                                getComponent(parameters.getAdmaCh1Coherency(),
                                        PAResourceOtoP.PSXLPSPLInterfacesPage_LPD_DMA1_COHERENCY), false);
                        y++;
                        addGridComponent(lpddma1ChildGp, x++, y, "Route Through FPD",
                                getComponent(parameters.getAdmaCh1RouteThroughFPD(),
                                        PAResourceOtoP.PSXLPSPLInterfacesPage_LPD_DMA1_ROUTE_THROUGH_FPD), false);
                        x = 0;
                        lpddma1Gp.addComponent(x, y++, lpddma1ChildGp, false);
                    }
                    admaGp.addComponent(0, 1, lpddma1Gp, false);
                }
                // ADMA CH2
                {
                    GridPanel lpddma2Gp = getGridPanel();
                    GridPanel lpddma2ParentGp = getGridPanel();
                    addGridComponent(lpddma2ParentGp, x++, y, "LPD_DMA2",
                            getComponent(parameters.getAdmaCh2Enable(), PAResourceOtoP.PSXLPSPLInterfacesPage_LPD_DMA_2), false);
                    x = 0;
                    y = 0;
                    lpddma2Gp.addComponent(x, y++, lpddma2ParentGp, false);
                    if (HSystem.getEnvUtils().isInternalTA() && !(isTelluride())) {
                        GridPanel lpddma2ChildGp = getGridPanel();
                        addGridComponent(lpddma2ChildGp, x++, y, "Coherency",
                                getComponent(parameters.getAdmaCh2Coherency(),
                                        PAResourceOtoP.PSXLPSPLInterfacesPage_LPD_DMA2_COHERENCY), false);
                        y++;
                        addGridComponent(lpddma2ChildGp, x++, y, "Route Through FPD",
                                getComponent(parameters.getAdmaCh2RouteThroughFPD(),
                                        PAResourceOtoP.PSXLPSPLInterfacesPage_LPD_DMA2_ROUTE_THROUGH_FPD), false);
                        x = 0;
                        lpddma2Gp.addComponent(x, y++, lpddma2ChildGp, false);
                    }
                    admaGp.addComponent(0, 2, lpddma2Gp, false);
                }
                // ADMA CH3
                {
                    GridPanel lpddma3Gp = getGridPanel();
                    GridPanel lpddma3ParentGp = getGridPanel();
                    addGridComponent(lpddma3ParentGp, x++, y, "LPD_DMA3",
                            getComponent(parameters.getAdmaCh3Enable(), PAResourceOtoP.PSXLPSPLInterfacesPage_LPD_DMA_3), false);
                    x = 0;
                    y = 0;
                    lpddma3Gp.addComponent(x, y++, lpddma3ParentGp, false);
                    if (HSystem.getEnvUtils().isInternalTA() && !(isTelluride())) {
                        GridPanel lpddma3ChildGp = getGridPanel();
                        addGridComponent(lpddma3ChildGp, x++, y, "Coherency",
                                getComponent(parameters.getAdmaCh3Coherency(),
                                        PAResourceOtoP.PSXLPSPLInterfacesPage_LPD_DMA3_COHERENCY), false);
                        y++;
                        addGridComponent(lpddma3ChildGp, x++, y, "Route Through FPD",
                                getComponent(parameters.getAdmaCh3RouteThroughFPD(),
                                        PAResourceOtoP.PSXLPSPLInterfacesPage_LPD_DMA3_ROUTE_THROUGH_FPD), false);
                        x = 0;
                        lpddma3Gp.addComponent(x, y++, lpddma3ChildGp, false);
                    }
                    admaGp.addComponent(0, 3, lpddma3Gp, false);
                }
                // ADMA CH4
                {
                    // Unlike the other channel blocks, CH4 sets y to 0 before placing its enable
                    // control, so that control is at row 0 whatever the previous block left.
                    y = 0;
                    GridPanel lpddma4Gp = getGridPanel();
                    GridPanel lpddma4ParentGp = getGridPanel();
                    addGridComponent(lpddma4ParentGp, x++, y, "LPD_DMA4",
                            getComponent(parameters.getAdmaCh4Enable(), PAResourceOtoP.PSXLPSPLInterfacesPage_LPD_DMA_4), false);
                    x = 0;
                    y = 0;
                    lpddma4Gp.addComponent(x, y++, lpddma4ParentGp, false);
                    if (HSystem.getEnvUtils().isInternalTA() && !(isTelluride())) {
                        GridPanel lpddma4ChildGp = getGridPanel();
                        addGridComponent(lpddma4ChildGp, x++, y, "Coherency",
                                getComponent(parameters.getAdmaCh4Coherency(),
                                        PAResourceOtoP.PSXLPSPLInterfacesPage_LPD_DMA4_COHERENCY), false);
                        y++;
                        addGridComponent(lpddma4ChildGp, x++, y, "Route Through FPD",
                                getComponent(parameters.getAdmaCh4RouteThroughFPD(),
                                        PAResourceOtoP.PSXLPSPLInterfacesPage_LPD_DMA4_ROUTE_THROUGH_FPD), false);
                        x = 0;
                        lpddma4Gp.addComponent(x, y++, lpddma4ChildGp, false);
                    }
                    admaGp.addComponent(1, 0, lpddma4Gp, false);
                }
                // ADMA CH5
                {

                    GridPanel lpddma5Gp = getGridPanel();
                    GridPanel lpddma5ParentGp = getGridPanel();
                    // CH5 follows the common pattern again. Its enable row takes the y left by
                    // CH4: 1, or 3 when the child grid was built.
                    addGridComponent(lpddma5ParentGp, x++, y, "LPD_DMA5",
                            getComponent(parameters.getAdmaCh5Enable(), PAResourceOtoP.PSXLPSPLInterfacesPage_LPD_DMA_5), false);
                    x = 0;
                    y = 0;
                    lpddma5Gp.addComponent(x, y++, lpddma5ParentGp, false);
                    if (HSystem.getEnvUtils().isInternalTA() && !(isTelluride())) {
                        GridPanel lpddma5ChildGp = getGridPanel();
                        addGridComponent(lpddma5ChildGp, x++, y, "Coherency",
                                getComponent(parameters.getAdmaCh5Coherency(),
                                        PAResourceOtoP.PSXLPSPLInterfacesPage_LPD_DMA5_COHERENCY), false);
                        y++;
                        addGridComponent(lpddma5ChildGp, x++, y, "Route Through FPD",
                                getComponent(parameters.getAdmaCh5RouteThroughFPD(),
                                        PAResourceOtoP.PSXLPSPLInterfacesPage_LPD_DMA5_ROUTE_THROUGH_FPD), false);
                        x = 0;
                        lpddma5Gp.addComponent(x, y++, lpddma5ChildGp, false);
                    }
                    admaGp.addComponent(1, 1, lpddma5Gp, false);
                }
                // ADMA CH6
                {
                    GridPanel lpddma6Gp = getGridPanel();
                    GridPanel lpddma6ParentGp = getGridPanel();
                    addGridComponent(lpddma6ParentGp, x++, y, "LPD_DMA6",
                            getComponent(parameters.getAdmaCh6Enable(), PAResourceOtoP.PSXLPSPLInterfacesPage_LPD_DMA_6), false);
                    x = 0;
                    y = 0;
                    lpddma6Gp.addComponent(x, y++, lpddma6ParentGp, false);
                    if (HSystem.getEnvUtils().isInternalTA() && !(isTelluride())) {
                        GridPanel lpddma6ChildGp = getGridPanel();
                        addGridComponent(lpddma6ChildGp, x++, y, "Coherency",
                                getComponent(parameters.getAdmaCh6Coherency(),
                                        PAResourceOtoP.PSXLPSPLInterfacesPage_LPD_DMA6_COHERENCY), false);
                        y++;
                        addGridComponent(lpddma6ChildGp, x++, y, "Route Through FPD",
                                getComponent(parameters.getAdmaCh6RouteThroughFPD(),
                                        PAResourceOtoP.PSXLPSPLInterfacesPage_LPD_DMA6_ROUTE_THROUGH_FPD), false);
                        x = 0;
                        lpddma6Gp.addComponent(x, y++, lpddma6ChildGp, false);
                    }
                    admaGp.addComponent(1, 2, lpddma6Gp, false);
                }
                // ADMA CH7
                {
                    GridPanel lpddma7Gp = getGridPanel();
                    GridPanel lpddma7ParentGp = getGridPanel();
                    addGridComponent(lpddma7ParentGp, x++, y, "LPD_DMA7",
                            getComponent(parameters.getAdmaCh7Enable(), PAResourceOtoP.PSXLPSPLInterfacesPage_LPD_DMA_7), false);
                    x = 0;
                    y = 0;
                    lpddma7Gp.addComponent(x, y++, lpddma7ParentGp, false);
                    if (HSystem.getEnvUtils().isInternalTA() && !(isTelluride())) {
                        GridPanel lpddma7ChildGp = getGridPanel();
                        addGridComponent(lpddma7ChildGp, x++, y, "Coherency",
                                getComponent(parameters.getAdmaCh7Coherency(),
                                        PAResourceOtoP.PSXLPSPLInterfacesPage_LPD_DMA7_COHERENCY), false);
                        y++;
                        addGridComponent(lpddma7ChildGp, x++, y, "Route Through FPD",
                                getComponent(parameters.getAdmaCh7RouteThroughFPD(),
                                        PAResourceOtoP.PSXLPSPLInterfacesPage_LPD_DMA7_ROUTE_THROUGH_FPD), false);
                        x = 0;
                        lpddma7Gp.addComponent(x, y++, lpddma7ChildGp, false);
                    }
                    // CH7 fills the last cell, (1, 3), which completes the second column of four.
                    admaGp.addComponent(1, 3, lpddma7Gp, false);
                }

                // The LPD DMA grid goes at (1, 0) of peripheralGrid, to the side of the Ethernet
                // and SDMA group.
                peripheralGrid.addComponent(1, 0, admaGp, false, true);
            }

            // The peripheral signals section is the third entry in mainGP, below the interfaces
            // grid.
            mainGP.addComponent(0, 2, peripheralGrid, false);
        }


        // In BorderLayout.WEST, mainGP gets its preferred width and the full height, so it stays
        // at the left instead of stretching across the page. The outer HPanel is what the caller
        // receives.
        mainPanel.add(mainGP, BorderLayout.WEST);
        return mainPanel;

    }

}

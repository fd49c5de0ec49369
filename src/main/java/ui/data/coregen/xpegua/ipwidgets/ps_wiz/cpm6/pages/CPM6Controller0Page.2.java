package ui.data.coregen.xpegua.ipwidgets.ps_wiz.cpm6.pages;
import javax.swing.JPanel;
import ui.data.coregen.xpegua.ipwidgets.hip.SubcoreUtils;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreXguiBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreTable;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreXguiTableModel;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.gridpanel.ScrollableGridPanel;
import ui.frmwork.resource.HResource;
import ui.utils.grid.ColumnInfo;

/**
 * Builds the controller 0 pages. Each getpage_ method fills the inner grid of a fresh
 * ScrollableGridPanel and returns the scroll panel itself. Every table gets a null resource and
 * this page as its owner.
 */
public class CPM6Controller0Page extends SubcoreXguiBasePage {

    private JPanel getpage_ctrl0_translate() {
        ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
        GridPanel mainGP = sgp.getGridPanel();
        GridPanel gp;

        gp = getGridPanel();
        _addGridComponent(gp, 0, 0, 1, "Number of inbound regions", getCPM6Component("CPM6_CTRL0_NUM_INBOUND_REGIONS", SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null), false);
        // Inbound controls use first index 0 and outbound controls use 1. In each, the count is at
        // second index 0 above its table at 1. Changing a first index on only one of the pair
        // separates a count from its table.
        mainGP.addComponent(0, 0, 1, 18, 0, 0.0, gp);

        gp = getCPM6GridPanel("Inbound region configuration");
        JPanel table2 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_inboundTableModel(), (HResource) null, this));
        gp.addComponent(0, 0, table2, true);
        mainGP.addComponent(0, 1, 1, 18, 0, 0.0, gp);


        gp = getGridPanel();
        _addGridComponent(gp, 0, 0, 1, "Number of outbound regions", getCPM6Component("CPM6_CTRL0_NUM_OUTBOUND_REGIONS", SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null), false);
        mainGP.addComponent(1, 0, 1, 18, 0, 0.0, gp);

        gp = getCPM6GridPanel("Outbound region configuration");
        JPanel table4 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_outboundTableModel(), (HResource) null, this));
        gp.addComponent(0, 0, table4, true);
        mainGP.addComponent(1, 1, 1, 18, 0, 0.0, gp);

       return sgp;
    }

    private JPanel getpage_ctrl0_sriov() {
        ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
        GridPanel mainGP = sgp.getGridPanel();
        GridPanel gp;


        gp = getCPM6GridPanel("General VF Config");
        JPanel table1 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_sriovTableModel(), (HResource) null, this));
        gp.addComponent(0, 0, table1, true);
        mainGP.addComponent(0, 0, 1, 18, 0, 0.0, gp);

        gp = getGridPanel();
        // Inside its own panel the field sits at second index 1. The panel itself goes under the
        // VF table at index 1 of mainGP.
        _addGridComponent(gp, 0, 1, 1, "Total number of VFs for all PFs in controller", getCPM6Component("CPM6_CTRL0_NUM_VFS", SubcoreGuiParameter.ParamType.TEXTFIELD, (HResource) null), false);
        mainGP.addComponent(0, 1, 1, 18, 0, 0.0, gp);

       return sgp;
    }

    /**
     * The copy checkbox goes straight into mainGP at second index 1. This places it between VFG 0
     * at 0 and VFGs 1 to 7 at 2 to 8, so it sits right under the group it copies from. A further
     * group would need index 9.
     */
    private JPanel getpage_ctrl0_vf_bars() {
        ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
        GridPanel mainGP = sgp.getGridPanel();
        GridPanel gp;

        _addGridComponent(mainGP, 0, 1, 1, "Copy VF group 0 BAR configuration to other VF groups", getCPM6Component("CPM6_CTRL0_COPY_VFG0_BAR_CONFIG", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);

        gp = getCPM6GridPanel("VFG 0");
        JPanel table1 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_vfg0_barsTableModel(), (HResource) null, this));
        gp.addComponent(0, 0, table1, true);
        mainGP.addComponent(0, 0, 0, 18, 0, 0.0, gp);


        gp = getCPM6GridPanel("VFG 1");
        JPanel table2 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_vfg1_barsTableModel(), (HResource) null, this));
        gp.addComponent(0, 0, table2, true);
        mainGP.addComponent(0, 2, 1, 18, 0, 0.0, gp);

        gp = getCPM6GridPanel("VFG 2");
        JPanel table3 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_vfg2_barsTableModel(), (HResource) null, this));
        gp.addComponent(0, 0, table3, true);
        mainGP.addComponent(0, 3, 1, 18, 0, 0.0, gp);

        gp = getCPM6GridPanel("VFG 3");
        JPanel table4 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_vfg3_barsTableModel(), (HResource) null, this));
        gp.addComponent(0, 0, table4, true);
        mainGP.addComponent(0, 4, 1, 18, 0, 0.0, gp);


        gp = getCPM6GridPanel("VFG 4");
        JPanel table5 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_vfg4_barsTableModel(), (HResource) null, this));
        gp.addComponent(0, 0, table5, true);
        mainGP.addComponent(0, 5, 1, 18, 0, 0.0, gp);

        gp = getCPM6GridPanel("VFG 5");
        JPanel table6 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_vfg5_barsTableModel(), (HResource) null, this));
        gp.addComponent(0, 0, table6, true);
        mainGP.addComponent(0, 6, 1, 18, 0, 0.0, gp);

        gp = getCPM6GridPanel("VFG 6");
        JPanel table7 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_vfg6_barsTableModel(), (HResource) null, this));
        gp.addComponent(0, 0, table7, true);
        mainGP.addComponent(0, 7, 1, 18, 0, 0.0, gp);

        gp = getCPM6GridPanel("VFG 7");
        JPanel table8 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_vfg7_barsTableModel(), (HResource) null, this));
        gp.addComponent(0, 0, table8, true);
        mainGP.addComponent(0, 8, 1, 18, 0, 0.0, gp);


       return sgp;
    }

    private JPanel getpage_ctrl0_irq() {
        ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
        GridPanel mainGP = sgp.getGridPanel();
        GridPanel gp;

        gp = getCPM6GridPanel("Legacy Interrupts (INTx)");
        // Each interrupt section is attached to mainGP before its tables are added to it. Both
        // calls refer to the same gp, so the order does not move the tables out of the section.
        // The PF table uses first index 0, and the VF group table for the same interrupt type uses
        // 1.
        mainGP.addComponent(0, 0, 1, 18, 0, 0.0, gp);
        JPanel table2 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_intxTableModel(), (HResource) null, this));
        gp.addComponent(0, 0, 1, 18, 0, 0.0, table2);

        gp = getCPM6GridPanel("Message Signaled Interrupts (MSI)");
        mainGP.addComponent(0, 1, 1, 18, 0, 0.0, gp);
        JPanel table4 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_pf_msiTableModel(), (HResource) null, this));
        gp.addComponent(0, 0, 1, 18, 0, 0.0, table4);
        JPanel table5 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_vfg_msiTableModel(), (HResource) null, this));
        gp.addComponent(1, 0, 1, 18, 0, 0.0, table5);

        gp = getCPM6GridPanel("Message Signaled Interrupts eXtension (MSI-X)");
        mainGP.addComponent(0, 2, 1, 18, 0, 0.0, gp);
        JPanel table7 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_pf_msixTableModel(), (HResource) null, this));
        gp.addComponent(0, 0, 1, 18, 0, 0.0, table7);
        JPanel table8 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_vfg_msixTableModel(), (HResource) null, this));
        gp.addComponent(1, 0, 1, 18, 0, 0.0, table8);

       return sgp;
    }

    /**
     * The Common, CXL.mem and CXL.cache sections sit at first index 0, 1 and 2 of mainGP. Rows
     * inside each section are numbered on their own.
     */
    private JPanel getpage_ctrl0_cxl() {
        ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
        GridPanel mainGP = sgp.getGridPanel();
        GridPanel gp;

        gp = getCPM6GridPanel("Common CXL options");

             // The parity label takes first index 0, RX takes 1 and TX takes 3. Index 2 is left
             // empty between the two combos.
             GridPanel parityPanel = getGridPanel();
             gp.addComponent(0,0,5,18,0,0.0,parityPanel);
             _addGridComponent(parityPanel,0,0, null, createLabel("Parity Mode"), false);
             _addGridComponent(parityPanel,1,0,1,"RX", getCPM6Component("CPM6_CXL0_RX_PARITY", SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null), false);
             _addGridComponent(parityPanel,3,0,1,"TX", getCPM6Component("CPM6_CXL0_TX_PARITY", SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null), false);

                _addGridComponent(gp,0,1,2,"Sync Header Bypass",getCPM6Component("CPM6_CXL0_SYNC_HEADER_BYPASS_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null),false);
                _addGridComponent(gp,0,2,2,"Drift Buffer",getCPM6Component("CPM6_CXL0_DRIFT_BUFFER_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null),false);
                _addGridComponent(gp,0,3,2,"Reset capability",getCPM6Component("CPM6_CXL0_RESET_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null),false);
                // The blank label at first index 0 shifts the reset sub-options one cell in. This
                // sets them apart from the Reset capability checkbox above at index 3.
                GridPanel rstPanel = getGridPanel();
                gp.addComponent(0,4,5,18,0,0.0,rstPanel);
                _addGridComponent(rstPanel,0,0,null,createLabel(""),false);
                _addGridComponent(rstPanel,1,0,1,"Clear memory on Reset", getCPM6Component("CPM6_CXL0_RST_MEMCLR_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
                _addGridComponent(rstPanel,2,0,1,"Reset Timeout", getCPM6Component("CPM6_CXL0_RESET_TIMEOUT", SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null), false);

                _addGridComponent(gp,0,5,2,"Viral capability",getCPM6Component("CPM6_CXL0_VIRAL_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null),false);
                _addGridComponent(gp,0,6,1,"No. of CXL register locators", getCPM6Component("CPM6_CXL0_NUM_REGLOCS", SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null), false);


            // The section is attached before its locator table is added. Both calls use the same
            // gp instance, so the table still lands in this section, at index 7 under the locator
            // count at 6.
            mainGP.addComponent(0,0,1,18,0,0.0,gp);
                JPanel table2 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_cxl_reglocTableModel(), (HResource) null, this));
                gp.addComponent(0,7,5,18,0,0.0,table2);


        gp = getCPM6GridPanel("CXL.mem options");


                _addGridComponent(gp,0,0,2,"Back Invalidation",getCPM6Component("CPM6_CXL0_BACK_INVALIDATE_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
                _addGridComponent(gp,0,1,2,"Non-eXistent Memory Capability",getCPM6Component("CPM6_CXL0_NXM_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
                _addGridComponent(gp,0,2,2,"Extended metadata Capability",getCPM6Component("CPM6_CXL0_EMD_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
                // Second index 3 of this section stays empty. The extended metadata sub-panel goes
                // at 4, below the capability checkbox at 2, and its blank label at first index 0
                // pushes the error logging and size fields one cell in.
                GridPanel emdPanel = getGridPanel();
                gp.addComponent(0,4,5,18,0,0.0,emdPanel);
                _addGridComponent(emdPanel,0,0,null,createLabel(""),false);
                _addGridComponent(emdPanel,1,0,1,"Error logging",getCPM6Component("CPM6_CXL0_EMD_ERR_LOG_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
                _addGridComponent(emdPanel,2,0,1,"Maximum Size",getCPM6Component("CPM6_CXL0_EMD_MAX_SIZE", SubcoreGuiParameter.ParamType.TEXTFIELD, (HResource) null), false);

                _addGridComponent(gp,0,5,2,"Mem Hwinit Mode",getCPM6Component("CPM6_CXL0_MEM_HWINIT_MODE", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
                _addGridComponent(gp,0,6,1,"No of HDM Ranges",getCPM6Component("CPM6_CXL0_HDM_COUNT", SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null), false);
                _addGridComponent(gp,0,8,2,"Enable HDM Decoder",getCPM6Component("CPM6_CXL0_HDM_DECODER_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
                // Blank labels fill first index 0 on each of the three rows. This keeps the
                // decoder options one cell in from the Enable HDM Decoder checkbox at 8. A fourth
                // option needs its own blank label.
                GridPanel hdmDecPanel = getGridPanel();
                gp.addComponent(0,9,4,18,0,0.0,hdmDecPanel);
                _addGridComponent(hdmDecPanel,0,0,null,createLabel(""),false);
                _addGridComponent(hdmDecPanel,0,1,null,createLabel(""),false);
                _addGridComponent(hdmDecPanel,0,2,null,createLabel(""),false);
                _addGridComponent(hdmDecPanel,1,0,2,"Poison On Decode Error",getCPM6Component("CPM6_CXL0_HDMDEC_POISON_ON_DEC_ERROR_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
                _addGridComponent(hdmDecPanel,1,1,2,"Interleaving based on Address[11:8]",getCPM6Component("CPM6_CXL0_HDMDEC_A11TO8_INTERLEAVE_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
                _addGridComponent(hdmDecPanel,1,2,2,"Interleaving based on Address[14:12]",getCPM6Component("CPM6_CXL0_HDMDEC_A14TO12_INTERLEAVE_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);

                mainGP.addComponent(1,0,1,18,0,0.0,gp);
                // This is added after the section is already attached to mainGP. Its second index
                // 7 still places the ranges table between the HDM count at 6 and the decoder
                // checkbox at 8, so inserting a row here means renumbering both neighbours.
                JPanel table6 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_cxl_rangesTableModel(), (HResource) null, this));
                gp.addComponent(0,7,4,18,0,0.0,table6);


        gp = getCPM6GridPanel("CXL.cache options");


                _addGridComponent(gp,0,0,2,"Cache Writeback and Invalidate capability",getCPM6Component("CPM6_CXL0_CACHE_WRBACK_INVALIDATE_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
                // The size below is entered as a count of the unit picked here. The two are read
                // together, so changing the unit alone changes the size the count stands for.
                _addGridComponent(gp,0,1,1,"Cache Unit Size",getCPM6Component("CPM6_CXL0_CACHE_SIZE_UNIT", SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null), false);
                _addGridComponent(gp,0,2,1,"Cache Size (Units)",getCPM6Component("CPM6_CXL0_CACHE_SIZE", SubcoreGuiParameter.ParamType.TEXTFIELD, (HResource) null), false);

                mainGP.addComponent(2,0,1,18,0,0.0,gp);

       return sgp;
    }

    /**
     * Columns are registered in index order from 0 to 5, one header per index, with no gaps.
     */
    private static class tbl_ctrl0_pf_idTableModel extends SubcoreXguiTableModel {
        public tbl_ctrl0_pf_idTableModel(Object[][] cellInfo) {
                super(cellInfo);
        }

        @Override
        protected void addColumnInfo() {
                m_colnInfoMgr.addColumnInfo(new ColumnInfo(0, String.class, "PF"));
                m_colnInfoMgr.addColumnInfo(new ColumnInfo(1, String.class, "Vendor ID"));
                m_colnInfoMgr.addColumnInfo(new ColumnInfo(2, String.class, "Device ID"));
                m_colnInfoMgr.addColumnInfo(new ColumnInfo(3, String.class, "Revision ID"));
                m_colnInfoMgr.addColumnInfo(new ColumnInfo(4, String.class, "Subsystem Vendor ID"));
                m_colnInfoMgr.addColumnInfo(new ColumnInfo(5, String.class, "Subsystem ID"));
        }
    }

    private static class tbl_ctrl0_class_codeTableModel extends SubcoreXguiTableModel {
        public tbl_ctrl0_class_codeTableModel(Object[][] cellInfo) {
                super(cellInfo);
        }

        @Override
        protected void addColumnInfo() {
                // Two headers read "Value", at indices 3 and 5. Each one follows the name column
                // it belongs to, so only the index tells them apart.
                m_colnInfoMgr.addColumnInfo(new ColumnInfo(0, String.class, "PF"));
                m_colnInfoMgr.addColumnInfo(new ColumnInfo(1, String.class, "Use Assistant"));
                m_colnInfoMgr.addColumnInfo(new ColumnInfo(2, String.class, "Base Class"));
                m_colnInfoMgr.addColumnInfo(new ColumnInfo(3, String.class, "Value"));
                m_colnInfoMgr.addColumnInfo(new ColumnInfo(4, String.class, "Sub class"));
                m_colnInfoMgr.addColumnInfo(new ColumnInfo(5, String.class, "Value"));
                m_colnInfoMgr.addColumnInfo(new ColumnInfo(6, String.class, "Interface"));
                m_colnInfoMgr.addColumnInfo(new ColumnInfo(7, String.class, "Class Code"));
        }
    }

    private static class tbl_ctrl0_pf0_barsTableModel extends SubcoreXguiTableModel {
        public tbl_ctrl0_pf0_barsTableModel(Object[][] cellInfo) {
                super(cellInfo);
        }

        @Override
        protected void addColumnInfo() {
                // The BAR name is at index 0, with its options at 1 to 7. Size and Scale are
                // adjacent at 5 and 6.
                m_colnInfoMgr.addColumnInfo(new ColumnInfo(0, String.class, "BAR"));
                m_colnInfoMgr.addColumnInfo(new ColumnInfo(1, String.class, "Enable"));
                m_colnInfoMgr.addColumnInfo(new ColumnInfo(2, String.class, "Type"));
                m_colnInfoMgr.addColumnInfo(new ColumnInfo(3, String.class, "64 bit"));
                m_colnInfoMgr.addColumnInfo(new ColumnInfo(4, String.class, "Prefetchable"));
                m_colnInfoMgr.addColumnInfo(new ColumnInfo(5, String.class, "Size"));
                m_colnInfoMgr.addColumnInfo(new ColumnInfo(6, String.class, "Scale"));
                m_colnInfoMgr.addColumnInfo(new ColumnInfo(7, String.class, "AxCache[1]"));
        }
    }
}

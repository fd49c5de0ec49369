package ui.data.coregen.xpegua.ipwidgets.ps_wiz.cpm6.pages;
import javax.swing.JPanel;
import ui.data.coregen.xpegua.ipwidgets.hip.SubcoreUtils;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter.ParamType;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreXguiBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreTable;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreXguiTableModel;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.gridpanel.ScrollableGridPanel;
import ui.frmwork.resource.HResource;
import ui.utils.grid.ColumnInfo;

// Builds the tabbed panels for the controller 1 pages (translation, SR-IOV, VF BARs,
// interrupts and CXL) and defines some of the table models they use.
public class CPM6Controller1Page extends SubcoreXguiBasePage {

    /**
     * Translation tab: a count selector and a region table for each direction, with inbound at
     * first coordinate 0 and outbound at 1. Every page method returns the scrollable wrapper, not
     * its inner grid, so the whole page sits inside the scroll pane.
     */
    private JPanel getpage_ctrl1_translate() {
        ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
        GridPanel mainGP = sgp.getGridPanel();
        GridPanel gp = null;

        gp = getGridPanel();
        // The count selector gets its own plain grid panel, separate from the titled group that
        // holds the table.
        _addGridComponent (gp, 0, 0, 1, "Number of inbound regions", getCPM6Component("CPM6_CTRL1_NUM_INBOUND_REGIONS", ParamType.COMBOBOX, (HResource) null), false);
        mainGP.addComponent(0, 0, 1, 18, 0, 0.0, gp);

        gp = getCPM6GridPanel("Inbound region configuration");
        // The (HResource) null cast gives null a static type, so the call binds to the HResource
        // parameter. Every table and component on these pages is built with no resource this way.
        JPanel table2 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_inboundTableModel( ), (HResource) null, this));
        gp.addComponent(0, 0, table2, true);
        mainGP.addComponent(0, 1, 1, 18, 0, 0.0, gp);

        gp = getGridPanel();
        _addGridComponent (gp, 0, 0, 1, "Number of outbound regions", getCPM6Component("CPM6_CTRL1_NUM_OUTBOUND_REGIONS", ParamType.COMBOBOX, (HResource) null), false);
        mainGP.addComponent(1, 0, 1, 18, 0, 0.0, gp);

        gp = getCPM6GridPanel("Outbound region configuration");
        JPanel table4 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_outboundTableModel( ), (HResource) null, this));
        gp.addComponent(0, 0, table4, true);
        mainGP.addComponent(1, 1, 1, 18, 0, 0.0, gp);

        return sgp;
    };

    /**
     * SR-IOV tab: the per-PF VF table at slot 0, then the controller-wide VF total at slot 1.
     */
    private JPanel getpage_ctrl1_sriov() {
        ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
        GridPanel mainGP = sgp.getGridPanel();
        GridPanel gp = null;

        gp = getCPM6GridPanel("General VF Config");
        JPanel table1 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_sriovTableModel( ), (HResource) null, this));
        gp.addComponent(0, 0, table1, true);
        mainGP.addComponent(0, 0, 1, 18, 0, 0.0, gp);

        gp = getGridPanel();
        // The field goes at second coordinate 1 of a fresh grid panel, so slot 0 of that panel
        // stays empty.
        _addGridComponent (gp, 0, 1, 1, "Total number of VFs for all PFs in controller", getCPM6Component("CPM6_CTRL1_NUM_VFS", ParamType.TEXTFIELD, (HResource) null), false);
        mainGP.addComponent(0, 1, 1, 18, 0, 0.0, gp);

        return sgp;
    };

    /**
     * VF BAR tab: one titled table for each VF group from 0 to 7, plus a checkbox that copies
     * group 0's BAR settings to the other groups.
     */
    private JPanel getpage_ctrl1_vf_bars() {
        ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
        GridPanel mainGP = sgp.getGridPanel();
        GridPanel gp = null;

        // The checkbox takes slot 1 of the main grid, between VFG 0 at slot 0 and VFG 1 at slot 2.
        // A new group must not reuse slot 1.
        _addGridComponent (mainGP, 0, 1, 1, "Copy VF group 0 BAR configuration to other VF groups", getCPM6Component("CPM6_CTRL1_COPY_VFG0_BAR_CONFIG", ParamType.CHECKBOX, (HResource) null), false);

        gp = getCPM6GridPanel("VFG 0");
        JPanel table1 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_vfg0_barsTableModel( ), (HResource) null, this));
        gp.addComponent(0, 0, table1, true);
        mainGP.addComponent(0, 0, 0, 18, 0, 0.0, gp);

        gp = getCPM6GridPanel("VFG 1");
        JPanel table2 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_vfg1_barsTableModel( ), (HResource) null, this));
        gp.addComponent(0, 0, table2, true);
        mainGP.addComponent(0, 2, 1, 18, 0, 0.0, gp);

        gp = getCPM6GridPanel("VFG 2");
        JPanel table3 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_vfg2_barsTableModel( ), (HResource) null, this));
        gp.addComponent(0, 0, table3, true);
        mainGP.addComponent(0, 3, 1, 18, 0, 0.0, gp);

        gp = getCPM6GridPanel("VFG 3");
        JPanel table4 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_vfg3_barsTableModel( ), (HResource) null, this));
        gp.addComponent(0, 0, table4, true);
        mainGP.addComponent(0, 4, 1, 18, 0, 0.0, gp);

        gp = getCPM6GridPanel("VFG 4");
        JPanel table5 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_vfg4_barsTableModel( ), (HResource) null, this));
        gp.addComponent(0, 0, table5, true);
        mainGP.addComponent(0, 5, 1, 18, 0, 0.0, gp);

        gp = getCPM6GridPanel("VFG 5");
        JPanel table6 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_vfg5_barsTableModel( ), (HResource) null, this));
        gp.addComponent(0, 0, table6, true);
        mainGP.addComponent(0, 6, 1, 18, 0, 0.0, gp);

        gp = getCPM6GridPanel("VFG 6");
        JPanel table7 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_vfg6_barsTableModel( ), (HResource) null, this));
        gp.addComponent(0, 0, table7, true);
        mainGP.addComponent(0, 7, 1, 18, 0, 0.0, gp);

        gp = getCPM6GridPanel("VFG 7");
        JPanel table8 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_vfg7_barsTableModel( ), (HResource) null, this));
        gp.addComponent(0, 0, table8, true);
        mainGP.addComponent(0, 8, 1, 18, 0, 0.0, gp);

        return sgp;
    };

    /**
     * Interrupt tab: the INTx, MSI and MSI-X groups sit at second coordinate 0, 1 and 2. Each
     * group is attached to the main grid before its tables are added. Later additions still show
     * because the grid holds the panel by reference.
     */
    private JPanel getpage_ctrl1_irq() {
        ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
        GridPanel mainGP = sgp.getGridPanel();
        GridPanel gp = null;

        gp = getCPM6GridPanel("Legacy Interrupts (INTx)");
        mainGP.addComponent(0, 0, 1, 18, 0, 0.0, gp);
        JPanel table2 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_intxTableModel( ), (HResource) null, this));
        gp.addComponent(0, 0, 1, 18, 0, 0.0, table2);

        gp = getCPM6GridPanel("Message Signaled Interrupts (MSI)");
        mainGP.addComponent(0, 1, 1, 18, 0, 0.0, gp);
        JPanel table4 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_pf_msiTableModel( ), (HResource) null, this));
        gp.addComponent(0, 0, 1, 18, 0, 0.0, table4);
        JPanel table5 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_vfg_msiTableModel( ), (HResource) null, this));
        // In the MSI and MSI-X groups, the PF table takes first coordinate 0 and the VF group
        // table takes 1.
        gp.addComponent(1, 0, 1, 18, 0, 0.0, table5);

        gp = getCPM6GridPanel("Message Signaled Interrupts eXtension (MSI-X)");
        mainGP.addComponent(0, 2, 1, 18, 0, 0.0, gp);
        JPanel table7 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_pf_msixTableModel( ), (HResource) null, this));
        gp.addComponent(0, 0, 1, 18, 0, 0.0, table7);
        JPanel table8 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_vfg_msixTableModel( ), (HResource) null, this));
        gp.addComponent(1, 0, 1, 18, 0, 0.0, table8);

        return sgp;
    };

    /**
     * CXL tab: the common, CXL.mem and CXL.cache groups sit at first coordinate 0, 1 and 2. Inside
     * each group the second coordinate sets the row, not the order of the calls.
     */
    private JPanel getpage_ctrl1_cxl() {
        ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
        GridPanel mainGP = sgp.getGridPanel();

        GridPanel gp = getCPM6GridPanel("Common CXL options");
        mainGP.addComponent(0, 0, 1, 18, 0, 0.0, gp);
        GridPanel subgroup_grp_ctrl1_cxl_parity;
        subgroup_grp_ctrl1_cxl_parity = getGridPanel();
        // The parity subgroup spans 5 cells, so its label and both selectors share one row of the
        // group.
        gp.addComponent( 0, 0, 5, 18, 0, 0.0, subgroup_grp_ctrl1_cxl_parity);
        _addGridComponent (subgroup_grp_ctrl1_cxl_parity, 0, 0, null, createLabel("Parity Mode"), false);
        _addGridComponent (subgroup_grp_ctrl1_cxl_parity, 1, 0, 1, "RX", getCPM6Component("CPM6_CXL1_RX_PARITY", ParamType.COMBOBOX, (HResource) null), false);
        _addGridComponent (subgroup_grp_ctrl1_cxl_parity, 3, 0, 1, "TX", getCPM6Component("CPM6_CXL1_TX_PARITY", ParamType.COMBOBOX, (HResource) null), false);

        _addGridComponent (gp, 0, 1, 2, "Sync Header Bypass", getCPM6Component("CPM6_CXL1_SYNC_HEADER_BYPASS_EN", ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent (gp, 0, 2, 2, "Drift Buffer", getCPM6Component("CPM6_CXL1_DRIFT_BUFFER_EN", ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent (gp, 0, 3, 2, "Reset capability", getCPM6Component("CPM6_CXL1_RESET_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);
        GridPanel subgroup_grp_ctrl1_cxl_reset;
        subgroup_grp_ctrl1_cxl_reset = getGridPanel();
        gp.addComponent( 0, 4, 5, 18, 0, 0.0, subgroup_grp_ctrl1_cxl_reset);
        // The empty label fills the first cell, so the reset options start one cell in, under the
        // Reset capability checkbox.
        _addGridComponent (subgroup_grp_ctrl1_cxl_reset, 0, 0, null, createLabel(""), false);
        _addGridComponent (subgroup_grp_ctrl1_cxl_reset, 1, 0, 1, "Clear memory on Reset", getCPM6Component("CPM6_CXL1_RST_MEMCLR_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent (subgroup_grp_ctrl1_cxl_reset, 2, 0, 1, "Reset Timeout", getCPM6Component("CPM6_CXL1_RESET_TIMEOUT", ParamType.COMBOBOX, (HResource) null), false);
        _addGridComponent (gp, 0, 5, 2, "Viral capability", getCPM6Component("CPM6_CXL1_VIRAL_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent (gp, 0, 6, 1, "No. of CXL register locators", getCPM6Component("CPM6_CXL1_NUM_REGLOCS", ParamType.COMBOBOX, (HResource) null), false);
        JPanel table2 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_cxl_reglocTableModel( ), (HResource) null, this));
        // The register locator table sits at row 7, directly below the locator count at row 6.
        gp.addComponent(0, 7, 5, 18, 0, 0.0, table2);

        gp = getCPM6GridPanel("CXL.mem options");
        mainGP.addComponent(1, 0, 1, 18, 0, 0.0, gp);
        _addGridComponent (gp, 0, 0, 2, "Back Invalidation", getCPM6Component("CPM6_CXL1_BACK_INVALIDATE_EN", ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent (gp, 0, 1, 2, "Non-eXistent Memory Capability", getCPM6Component("CPM6_CXL1_NXM_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent (gp, 0, 2, 2, "Extended metadata Capability", getCPM6Component("CPM6_CXL1_EMD_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);
        GridPanel subgroup_grp_ctrl1_cxl_emd;
        subgroup_grp_ctrl1_cxl_emd = getGridPanel();
        // Row 3 stays empty. The metadata sub-options sit at row 4, under the Extended metadata
        // checkbox at row 2.
        gp.addComponent( 0, 4, 5, 18, 0, 0.0, subgroup_grp_ctrl1_cxl_emd);
        _addGridComponent (subgroup_grp_ctrl1_cxl_emd, 0, 0, null, createLabel(""), false);
        _addGridComponent (subgroup_grp_ctrl1_cxl_emd, 1, 0, 1, "Error logging", getCPM6Component("CPM6_CXL1_EMD_ERR_LOG_EN", ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent (subgroup_grp_ctrl1_cxl_emd, 2, 0, 1, "Maximum Size", getCPM6Component("CPM6_CXL1_EMD_MAX_SIZE", ParamType.TEXTFIELD, (HResource) null), false);
        _addGridComponent (gp, 0, 5, 2, "Mem Hwinit Mode", getCPM6Component("CPM6_CXL1_MEM_HWINIT_MODE", ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent (gp, 0, 6, 1, "No of HDM Ranges", getCPM6Component("CPM6_CXL1_HDM_COUNT", ParamType.COMBOBOX, (HResource) null), false);
        _addGridComponent (gp, 0, 8, 2, "Enable HDM Decoder", getCPM6Component("CPM6_CXL1_HDM_DECODER_EN", ParamType.CHECKBOX, (HResource) null), false);
        GridPanel subgroup_grp_ctrl1_cxl_hdm_dec;
        subgroup_grp_ctrl1_cxl_hdm_dec = getGridPanel();
        gp.addComponent( 0, 9, 4, 18, 0, 0.0, subgroup_grp_ctrl1_cxl_hdm_dec);
        // Three empty labels fill the first cell of each of the three rows, which indents the
        // decoder options.
        _addGridComponent (subgroup_grp_ctrl1_cxl_hdm_dec, 0, 0, null, createLabel(""), false);
        _addGridComponent (subgroup_grp_ctrl1_cxl_hdm_dec, 0, 1, null, createLabel(""), false);
        _addGridComponent (subgroup_grp_ctrl1_cxl_hdm_dec, 0, 2, null, createLabel(""), false);
        _addGridComponent (subgroup_grp_ctrl1_cxl_hdm_dec, 1, 0, 2, "Poison On Decode Error", getCPM6Component("CPM6_CXL1_HDMDEC_POISON_ON_DEC_ERROR_EN", ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent (subgroup_grp_ctrl1_cxl_hdm_dec, 1, 1, 2, "Interleaving based on Address[11:8]", getCPM6Component("CPM6_CXL1_HDMDEC_A11TO8_INTERLEAVE_EN", ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent (subgroup_grp_ctrl1_cxl_hdm_dec, 1, 2, 2, "Interleaving based on Address[14:12]", getCPM6Component("CPM6_CXL1_HDMDEC_A14TO12_INTERLEAVE_EN", ParamType.CHECKBOX, (HResource) null), false);
        // This table is added last but placed at row 7, between the HDM range count at row 6 and
        // the decoder enable at row 8.
        JPanel table4 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_cxl_rangesTableModel( ), (HResource) null, this));
        gp.addComponent(0, 7, 4, 18, 0, 0.0, table4);

        gp = getCPM6GridPanel("CXL.cache options");
        mainGP.addComponent(2, 0, 1, 18, 0, 0.0, gp);
        _addGridComponent (gp, 0, 0, 2, "Cache Writeback and Invalidate capability", getCPM6Component("CPM6_CXL1_CACHE_WRBACK_INVALIDATE_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent (gp, 0, 1, 1, "Cache Unit Size", getCPM6Component("CPM6_CXL1_CACHE_SIZE_UNIT", ParamType.COMBOBOX, (HResource) null), false);
        _addGridComponent (gp, 0, 2, 1, "Cache Size (Units)", getCPM6Component("CPM6_CXL1_CACHE_SIZE", ParamType.TEXTFIELD, (HResource) null), false);

        return sgp;
    };

    /**
     * Column layout for the per-PF identity table: the PF label, then five ID fields, all declared
     * as String.
     */
    private static class tbl_ctrl1_pf_idTableModel extends SubcoreXguiTableModel
    {
        public tbl_ctrl1_pf_idTableModel(Object[][] cellInfo)
        {
            super(cellInfo);
        }   
        
        /**
         * The index passed to each ColumnInfo matches its position. The columns run from 0 to 5
         * with no gaps.
         */
        protected void addColumnInfo()
        {
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(0, String.class, "PF"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(1, String.class, "Vendor ID"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(2, String.class, "Device ID"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(3, String.class, "Revision ID"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(4, String.class, "Subsystem Vendor ID"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(5, String.class, "Subsystem ID"));
        }
    }

    /**
     * Class code table for each PF. Two columns share the header "Value", one after Base Class and
     * one after Sub class, so these columns can only be told apart by index.
     */
    private static class tbl_ctrl1_class_codeTableModel extends SubcoreXguiTableModel
    {
        public tbl_ctrl1_class_codeTableModel(Object[][] cellInfo)
        {
            super(cellInfo);
        }
        
        protected void addColumnInfo()
        {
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

    /**
     * BAR table for PF 0: eight columns with indices 0 to 7. Flags such as Enable, 64 bit and
     * Prefetchable are declared as String, like the other columns.
     */
    private static class tbl_ctrl1_pf0_barsTableModel extends SubcoreXguiTableModel
    {
        public tbl_ctrl1_pf0_barsTableModel(Object[][] cellInfo)
        {
            super(cellInfo);
        }
        
        protected void addColumnInfo()
        {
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

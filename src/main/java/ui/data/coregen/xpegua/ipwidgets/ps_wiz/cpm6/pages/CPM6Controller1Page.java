package ui.data.coregen.xpegua.ipwidgets.ps_wiz.cpm6.pages;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JPanel;

import ui.customizerjni.HACGCJModel;
import ui.data.coregen.xpegua.ipwidgets.hip.SubcoreUtils;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreCustomizerModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreXguiBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreTable;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.gridpanel.ScrollableGridPanel;
import ui.frmwork.resource.HResource;
import ui.utils.swing.tabbedpane.HTabbedPane;

/**
 * Builds the tab panels for CPM6 controller 1: Basic, Features, PF Basic and PF BARs. Each builder
 * returns the scrolling wrapper, with all content placed on its inner grid.
 */
public class CPM6Controller1Page extends SubcoreXguiBasePage {
    /**
     * Passed to the superclass as this page's own name.
     */
    public static String      PAGE_NAME = "CPM6 Controller 1";


    // map containers to keep track of ui elements
    protected static Map<String, GridPanel> m_gridsMap = new HashMap<>();

    /**
     * Both maps are static, so every instance of this page class shares the same pair.
     */
    protected static Map<String, Component> m_tabsMap  = new HashMap<>();

    public CPM6Controller1Page(String parentPageName, SubcoreCustomizerModel subcoreCustomizerModel, HACGCJModel hipModel, HashMap<SubcoreGuiParameter.SubcoreIPType, Object> ipModels) {
        super(PAGE_NAME, parentPageName, subcoreCustomizerModel, hipModel, ipModels);
    }

    
    /**
     * CPM6 Controller 1 tab pages
     */
    protected HTabbedPane m_tabbedPane;

    // Page: Controller 1 - Basic
    private JPanel getpage_ctrl1_basic() {
        // Content goes on the inner grid, but the wrapper is what gets returned, so the tab
        // scrolls when the groups outgrow it.
        ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
        GridPanel mainGP = sgp.getGridPanel();

        GridPanel gp;

        // groups: Controller Configuration, Link Configuration, Reference Clock, PCIe Reset
        gp = getGridPanel();
        // Group headers sit in column 0 with a null fourth argument. Their fields start at column
        // 1 on the same row, which places them to the right of the header.
        _addGridComponent(gp, 0, 0, null, createLabel("Controller Configuration"), false);
            _addGridComponent(gp, 1, 0, 1, "Protocol", getCPM6Component("CPM6_CTRL1_PROTOCOL", SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null), false);
            _addGridComponent(gp, 3, 0, 1, "Functional Mode", getCPM6Component("CPM6_CTRL1_MODE", SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null), false);
            _addGridComponent(gp, 1, 1, 4, "Port Type", getCPM6Component("CPM6_CTRL1_PORT_TYPE", SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null), false);

        _addGridComponent(gp, 0, 2, null, createLabel("Link Configuration"), false);
            _addGridComponent(gp, 1, 2, 1, "Max Lane Rate", getCPM6Component("CPM6_CTRL1_LANE_RATE", SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null), false);
            _addGridComponent(gp, 3, 2, 1, "Max Link Width", getCPM6Component("CPM6_CTRL1_LINK_WIDTH", SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null), false);
            _addGridComponent(gp, 1, 3, 3, "Enable Protocol Lane Reversal", getCPM6Component("CPM6_CTRL1_LANE_REVERSAL_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);

        _addGridComponent(gp, 0, 4, null, createLabel("Reference Clock"), false);
            _addGridComponent(gp, 1, 4, 1, "Frequency", getCPM6Component("CPM6_CTRL1_REFCLK_FREQ", SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null), false);
            _addGridComponent(gp, 3, 4, 1, "Architecture", getCPM6Component("CPM6_CTRL1_CLK_ARCH", SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null), false);

        _addGridComponent(gp, 0, 5, null, createLabel("PCIe Reset"), false);
            _addGridComponent(gp, 1, 5, 1, "Pin", getCPM6Component("CPM6_CTRL1_PERST", SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null), false);
            _addGridComponent(gp, 3, 5, 1, "Direction", getCPM6Component("CPM6_CTRL1_PERST_DIR", SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null), false);
        // The groups land on rows 0, 1 and 3, leaving row 2 unused. A new group can take row 2
        // without moving the note.
        mainGP.addComponent(0, 0, 1, 18, 0, 0.0, gp);


        // Interfaces
        gp = getCPM6GridPanel("Interfaces");
        _addGridComponent(gp, 0, 0, 1, "Configuration Status", getCPM6Component("CPM6_CTRL1_CFG_STATUS_IF", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 2, 0, 1, "DBI AXI-Lite", getCPM6Component("CPM6_PL_AXIL_DBI1_IF", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        // Placement follows the coordinates, not the call order, so ELBI shows between
        // Configuration Status (column 0) and DBI AXI-Lite (column 2).
        _addGridComponent(gp, 1, 0, 1, "External Local Bus Interface (ELBI)", getCPM6Component("CPM6_CTRL1_ELBI_IF", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);

        mainGP.addComponent(0, 1, 1, 18, 0, 0.0, gp);

        // Note
        gp = getGridPanel();
        // The empty label fills row 0 so the note text starts one line below the group above it.
        _addGridComponent(gp, 0, 0, null, createLabel(""), false);
        _addGridComponent(gp, 0, 1, null, createLabel("Note:- CPM6 requires additional license for simulation."), false);
        // The leading tab and spaces indent the continuation lines under the first note line.
        // Trimming them shifts the text left.
        _addGridComponent(gp, 0, 2, null, createLabel("\t         Please visit CPM6 Simulation Lounge - https://account.vendor.example/en/member/cpm6-simulation.html" ), false);
        _addGridComponent(gp, 0, 3, null, createLabel("\t         or send an email to cpm6-simulation@vendor.example for requesting license."), false);
        mainGP.addComponent(0, 3, 1, 18, 0, 0.0, gp);

        return sgp;
    }

    // Page: Controller 1 - Features
    private JPanel getpage_ctrl1_features() {
        ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
        GridPanel mainGP = sgp.getGridPanel();

        GridPanel gp;
        // Post-incremented after each group, so the groups take rows 0, 1, 2 and 3 in the order
        // they are added. A group inserted between two others pushes the later ones down without
        // any row numbers being edited.
        int groupGridBagY = 0;

        // group: Power Management
        gp = getCPM6GridPanel("Power Management");
        _addGridComponent(gp, 0, 0, 1, "PPM D0 Support", getCPM6Component("CPM6_CTRL1_PME_D0_SUPPORT", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 2, 0, 1, "PPM D1 Support", getCPM6Component("CPM6_CTRL1_PME_D1_SUPPORT", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 4, 0, 1, "PPM D3 Hot Support", getCPM6Component("CPM6_CTRL1_PME_D3HOT_SUPPORT", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 6, 0, 1, "PPM D3 Cold Support", getCPM6Component("CPM6_CTRL1_PME_D3COLD_SUPPORT", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 0, 1, 1, "ASPM L0s Support", getCPM6Component("CPM6_CTRL1_ASPM_L0S_SUPPORT", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 2, 1, 1, "ASPM L1s Support", getCPM6Component("CPM6_CTRL1_ASPM_L1S_SUPPORT", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        mainGP.addComponent(0, groupGridBagY++, 1, 18, 0, 0.0, gp);

        // group: Advanced Capabilities
        gp = getCPM6GridPanel("Advanced Capabilities");
        _addGridComponent(gp, 0, 0, 2, "ACS (Access Control Services)", getCPM6Component("CPM6_CTRL1_ACS_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 2, 0, 1, "ARI (Alternative Routing ID-Interpretation)", getCPM6Component("CPM6_CTRL1_ARI_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 3, 0, 2, "PASID (Process Address Space ID-Interpretation)", getCPM6Component("CPM6_CTRL1_PASID_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 0, 1, 2, "FLR (Function Level Reset)", getCPM6Component("CPM6_CTRL1_FLR_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 2, 1, 1, "MCAP (Media Configuration Access Port VSEC)", getCPM6Component("CPM6_CTRL1_MCAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 0, 2, 2, "DSN (Device Serial Number)", getCPM6Component("CPM6_CTRL1_DSN_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
            // The DSN serial field sits in a nested grid placed at column 2 of row 2, to the right
            // of the DSN checkbox. That lets it keep its own column layout inside the group.
            GridPanel subgroup_grp_ctrl1_dsn = getGridPanel();
            gp.addComponent(2, 2, 5, 18, 0, 0.0, subgroup_grp_ctrl1_dsn);

            // The blank label holds column 0 of the subgroup, so the serial field starts at column
            // 1.
            _addGridComponent(subgroup_grp_ctrl1_dsn, 0, 0, null, createLabel(""), false);
                _addGridComponent(subgroup_grp_ctrl1_dsn, 1, 0, 1, "Serial No.", getCPM6Component("CPM6_CTRL1_DEV_SERIAL_NO", SubcoreGuiParameter.ParamType.TEXTFIELD, (HResource) null), false);

        // The outstanding-request capacity field shares row 3 with the ATS/PRI checkbox, at column
        // 3.
        _addGridComponent(gp, 0, 3, 3, "ATS/PRI (Address Translation Service / Page Request Interface)", getCPM6Component("CPM6_CTRL1_ATS_PRI_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 3, 3, 1, "Outstanding Page Request Capacity", getCPM6Component("CPM6_CTRL1_PRI_OST_PR_CAPACITY", SubcoreGuiParameter.ParamType.TEXTFIELD, (HResource) null), false);
        _addGridComponent(gp, 0, 4, 2, "Extended Configuration Space", getCPM6Component("CPM6_CTRL1_EXT_CFG_SPACE_MODE", SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null), false);
        _addGridComponent(gp, 3, 4, 3, "Legacy Extended Configuration Space", getCPM6Component("CPM6_CTRL1_LEGACY_EXT_PCIE_CFG_SPACE_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        mainGP.addComponent(0, groupGridBagY++, 1, 18, 0, 0.0, gp);

        // group: Security / Error reporting / Event Logging
        gp = getCPM6GridPanel("Security / Error reporting / Event Logging");
        _addGridComponent(gp, 0, 0, 1, "TDISP (TEE Device Interface Security Protocol)", getCPM6Component("CPM6_CTRL1_TDISP_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 2, 0, 1, "DOE (Data Object Exchange)", getCPM6Component("CPM6_CTRL1_DOE_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 0, 1, 1, "IDE (Integrity and Data Encryption)", getCPM6Component("CPM6_CTRL1_IDE_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 2, 1, 1, "IDE on Link layer", getCPM6Component("CPM6_CTRL1_LINK_IDE_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 4, 1, 1, "DPA (Differential Power Analysis) resistance", getCPM6Component("CPM6_CTRL1_LINK_DPA_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 0, 2, 1, "AER/ECRC (Advanced Error Reporting + End-To-End CRC)", getCPM6Component("CPM6_CTRL1_AER_ECRC_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        mainGP.addComponent(0, groupGridBagY++, 1, 18, 0, 0.0, gp);

        // group: Performance Optimization
        gp = getCPM6GridPanel("Performance Optimization");
        _addGridComponent(gp, 0, 0, 1, "Extended (8-bit) Tags", getCPM6Component("CPM6_CTRL1_EXT_TAG_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 1, 0, 1, "10-bit Tags", getCPM6Component("CPM6_CTRL1_10B_TAG_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 2, 0, 1, "14-bit Tags", getCPM6Component("CPM6_CTRL1_14B_TAG_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 3, 0, 1, "VC (Virtual Channel)", getCPM6Component("CPM6_CTRL1_VC_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        mainGP.addComponent(0, groupGridBagY++, 1, 18, 0, 0.0, gp);

        return sgp;
    }

    private JPanel getpage_ctrl1_pf_basic() {
        ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
        GridPanel mainGP = sgp.getGridPanel();

        // These two checkboxes go straight on the main grid at rows 1 and 3. That puts each one
        // between the group panels at rows 0, 2 and 4, just above the table it copies into.
        _addGridComponent(mainGP, 0, 1, 1, "Copy PF0 IDs to other PFs", getCPM6Component("CPM6_CTRL1_COPY_IDS", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(mainGP, 0, 3, 1, "Copy PF0 Class codes to other PFs", getCPM6Component("CPM6_CTRL1_COPY_CLASS_CODES", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);

        GridPanel gp;

        // group: Capabilities
        gp = getCPM6GridPanel("Capabilities");
        // The PF count is a combo box here, while the PF ID and class code tables below are built
        // from their own table models.
        _addGridComponent(gp, 0, 0, 1, "Physical Functions", getCPM6Component("CPM6_CTRL1_NUM_PFS", SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null), false);
        _addGridComponent(gp, 6, 0, 1, "SR-IOV Capability", getCPM6Component("CPM6_CTRL1_SRIOV_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        mainGP.addComponent(0, 0, 1, 18, 0, 0.0, gp);

        gp = getCPM6GridPanel("PF IDs");
        // Each table is wrapped in a panel by SubcoreUtils, and that panel is the only thing
        // placed in its group.
        JPanel table2 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_pf_idTableModel(), (HResource) null, this));
        gp.addComponent(0, 0, table2, true);
        mainGP.addComponent(0, 2, 1, 18, 0, 0.0, gp);

        gp = getCPM6GridPanel("Class Code");
        JPanel table3 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_class_codeTableModel(), (HResource) null, this));
        gp.addComponent(0, 0, table3, true);
        mainGP.addComponent(0, 4, 1, 18, 0, 0.0, gp);

        return sgp;
    }

    // Page: Controler 1 - PF BARs
    private JPanel getpage_ctrl1_pf_bars() {

        ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
        GridPanel mainGP = sgp.getGridPanel();

        // Row 1 places this checkbox directly below the PF 0 table at row 0 and above PF 1 at row
        // 2.
        _addGridComponent(mainGP, 0, 1, 1, "Copy PF0 BAR Configuration to other PFs", getCPM6Component("CPM6_CTRL1_COPY_PF0_BAR_CONFIG", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);

        GridPanel gp;

        // All eight PF tables are always built, whatever number of PFs is selected on the PF Basic
        // page. They take rows 0 and 2 through 8, with row 1 left to the copy checkbox.
        gp = getCPM6GridPanel("PF 0");
        JPanel table1 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_pf0_barsTableModel(), (HResource) null, this));
        gp.addComponent(0, 0, table1, true);
        mainGP.addComponent(0, 0, 1, 18, 0, 0.0, gp);

        gp = getCPM6GridPanel("PF 1");
        JPanel table2 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_pf1_barsTableModel(), (HResource) null, this));
        gp.addComponent(0, 0, table2, true);
        mainGP.addComponent(0, 2, 1, 18, 0, 0.0, gp);

        gp = getCPM6GridPanel("PF 2");
        JPanel table3 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_pf2_barsTableModel(), (HResource) null, this));
        gp.addComponent(0, 0, table3, true);
        mainGP.addComponent(0, 3, 1, 18, 0, 0.0, gp);

        gp = getCPM6GridPanel("PF 3");
        JPanel table4 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_pf3_barsTableModel(), (HResource) null, this));
        gp.addComponent(0, 0, table4, true);
        mainGP.addComponent(0, 4, 1, 18, 0, 0.0, gp);

        gp = getCPM6GridPanel("PF 4");
        JPanel table5 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_pf4_barsTableModel(), (HResource) null, this));
        gp.addComponent(0, 0, table5, true);
        mainGP.addComponent(0, 5, 1, 18, 0, 0.0, gp);

        gp = getCPM6GridPanel("PF 5");
        JPanel table6 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_pf5_barsTableModel(), (HResource) null, this));
        gp.addComponent(0, 0, table6, true);
        mainGP.addComponent(0, 6, 1, 18, 0, 0.0, gp);

        gp = getCPM6GridPanel("PF 6");
        JPanel table7 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_pf6_barsTableModel(), (HResource) null, this));
        gp.addComponent(0, 0, table7, true);
        mainGP.addComponent(0, 7, 1, 18, 0, 0.0, gp);

        gp = getCPM6GridPanel("PF 7");
        JPanel table8 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_pf7_barsTableModel(), (HResource) null, this));
        gp.addComponent(0, 0, table8, true);
        mainGP.addComponent(0, 8, 1, 18, 0, 0.0, gp);

        // Type 1 settings follow the last PF table at row 9. Adding a PF table would mean moving
        // this group down.
        gp = getCPM6GridPanel("Type 1 Configuration");
        _addGridComponent(gp, 0, 0, 1, "Enable MemBase/MemLimit", getCPM6Component("CPM6_CTRL1_TYPE1_MEMBASE_MEMLIMIT_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 2, 0, 1, "Prefetchable MemBase/MemLimit", getCPM6Component("CPM6_CTRL1_TYPE1_PREFETCHABLE_MEMBASE_MEMLIMIT", SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null), false);
        mainGP.addComponent(0, 9, 1, 18, 0, 0.0, gp);

        return sgp;
    }
}

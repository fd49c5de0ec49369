/*
 * Builds the controller 1 configuration page for CPM6 as a tabbed pane of nine tabs. buildContent
 * calls nine private page builders in a fixed order. Each builder lays out grid panels holding
 * widgets that getCPM6Component creates for named parameters, plus tables whose models are filled
 * from getCPM6Param. The table models are small nested SubcoreXguiTableModel subclasses that
 * declare String columns; the VFG BAR models reuse the PF0 BAR columns, and the inbound model
 * reuses the outbound ones. When parameter visibility is synced from the xgui, titled groups and
 * tabs are recorded in two static maps keyed by title. setGroupVisibility and setTabVisibility
 * look names up in those maps to hide or restore the matching group or tab.
 */
package ui.data.coregen.xpegua.ipwidgets.ps_wiz.cpm6.pages;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;

import ui.customizerjni.HACGCJModel;
import ui.data.coregen.xpegua.ipwidgets.hip.SubcoreUtils;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreCustomizerModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter.ParamType;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreXguiBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreTable;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreXguiTableModel;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.gridpanel.ScrollableGridPanel;
import ui.frmwork.resource.HResource;
import ui.utils.grid.ColumnInfo;
import ui.utils.swing.tabbedpane.HTabbedPane;

/**
 * Builds the tab panels for CPM6 controller 1: Basic, Features, PF Basic and PF BARs. Each builder
 * returns the scrolling wrapper, with all content placed on its inner grid.
 * <p>
 * Builds the tabbed panels for the controller 1 pages (translation, SR-IOV, VF BARs,
 * interrupts and CXL) and defines some of the table models they use.
 * <p>
 * Wizard page for controller 1. Each table model below fixes its column headers, and the matching
 * _init method fills one cell array with parameter values per row.
 * <p>
 * Page showing the outbound region table for CPM6 controller 1. Each of its 32 rows is filled from
 * the CPM6_CTRL1_OUTBOUND_REGIONn parameters.
 * <p>
 * Page that builds the table models for controller 1. Every non-label cell is read by name through
 * getCPM6Param when the model is built.
 * <p>
 * Builders for the BAR tables of controller 1, VFG 3 through 7. Each builder
 * fills a grid of cell values from CPM6 parameters and returns its table model.
 * <p>
 * UI definition for CPM6 controller 1 page.
 */
public class CPM6Controller1Page extends SubcoreXguiBasePage {
    /**
     * Passed to the base constructor as this page's name. The field is public, static and not
     * final, so any code that reassigns it before construction changes the name later pages are
     * created with.
     */
    public static String      PAGE_NAME = "CPM6 Controller 1";
    /**
     * Both maps are static, so every instance shares them; a later page registering the same title
     * or tab name replaces the earlier entry.
     */
    // map containers to keep track of ui elements
    protected static Map<String, GridPanel> m_gridsMap = new HashMap<String, GridPanel>();

    /**
     * Keys are the tab titles given to addTab in buildContent, and values are the components read
     * back with getTabAt. Entries are added only when isEnableSyncParamVisibilityFromXgui is true.
     * setTabVisibility needs the stored component to put a removed tab back.
     */
    protected static Map<String, Component> m_tabsMap  = new HashMap<>();

    /**
     * Only forwards the page name, the parent page name, the customizer model, the HIP model and
     * the per-IP model map to the base class. No widgets are created here; the tabs are built in
     * buildContent.
     */
    public CPM6Controller1Page(String parentPageName, SubcoreCustomizerModel subcoreCustomizerModel, HACGCJModel hipModel, HashMap<SubcoreGuiParameter.SubcoreIPType, Object> ipModels) {
        super(PAGE_NAME, parentPageName, subcoreCustomizerModel, hipModel, ipModels);
    }

    
    /**
     * CPM6 Controller 1 tab pages
     */
    protected HTabbedPane m_tabbedPane;

    // Page: Controller 1 - Basic
    private JPanel getpage_ctrl1_basic() {
        // Each builder starts by asking the base class for a scrollable grid and places its groups
        // on the inner GridPanel. In the group grids, a section label sits at x 0 with a null
        // width, and its fields start at x 1 or 3, so related settings are indented under the
        // heading.
        ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
        GridPanel mainGP = sgp.getGridPanel();

        GridPanel gp;

        // groups: Controller Configuration, Link Configuration, Reference Clock, PCIe Reset
        gp = getGridPanel();
        // Within this first group, labels take rows 0, 2, 4 and 5. Each of those rows carries two
        // fields at x 1 and x 3, and Port Type on row 1 is given width 4, so it spans the row
        // below the protocol and mode pair.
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
        // This group comes from the plain getGridPanel rather than getCPM6GridPanel. It therefore
        // has no title and is never put into m_gridsMap, so setGroupVisibility cannot hide it. It
        // is placed at row 0 of the page grid.
        mainGP.addComponent(0, 0, 1, 18, 0, 0.0, gp);


        // Interfaces
        gp = getCPM6GridPanel("Interfaces");
        // The Interfaces group is titled and, when sync is on, registered under the name
        // "Interfaces". The three checkboxes are added with x positions 0, 2 and then 1, so their
        // order on screen follows those indexes, not the order of the statements.
        _addGridComponent(gp, 0, 0, 1, "Configuration Status", getCPM6Component("CPM6_CTRL1_CFG_STATUS_IF", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 2, 0, 1, "DBI AXI-Lite", getCPM6Component("CPM6_PL_AXIL_DBI1_IF", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 1, 0, 1, "External Local Bus Interface (ELBI)", getCPM6Component("CPM6_CTRL1_ELBI_IF", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);

        mainGP.addComponent(0, 1, 1, 18, 0, 0.0, gp);

        // Note
        gp = getGridPanel();
        // The note group is also untitled and unregistered. An empty label fills its row 0, so the
        // text starts one row down. The group itself goes to row 3 of the page grid, below the
        // Interfaces group at row 1.
        _addGridComponent(gp, 0, 0, null, createLabel(""), false);
        _addGridComponent(gp, 0, 1, null, createLabel("Note:- CPM6 requires additional license for simulation."), false);
        _addGridComponent(gp, 0, 2, null, createLabel("\t         Please visit CPM6 Simulation Lounge - https://account.vendor.example/en/member/cpm6-simulation.html" ), false);
        _addGridComponent(gp, 0, 3, null, createLabel("\t         or send an email to cpm6-simulation@vendor.example for requesting license."), false);
        mainGP.addComponent(0, 3, 1, 18, 0, 0.0, gp);

        return sgp;
    }

    // Page: Controller 1 - Features
    private JPanel getpage_ctrl1_features() {
        // Unlike the basic page, this builder keeps a running row counter for the page grid. Each
        // group is added with groupGridBagY++, so the groups stack in the order the code adds
        // them.
        ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
        GridPanel mainGP = sgp.getGridPanel();

        GridPanel gp;
        int groupGridBagY = 0;

        // group: Power Management
        gp = getCPM6GridPanel("Power Management");
        _addGridComponent(gp, 0, 0, 1, "PPM D0 Support", getCPM6Component("CPM6_CTRL1_PME_D0_SUPPORT", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 2, 0, 1, "PPM D1 Support", getCPM6Component("CPM6_CTRL1_PME_D1_SUPPORT", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 4, 0, 1, "PPM D3 Hot Support", getCPM6Component("CPM6_CTRL1_PME_D3HOT_SUPPORT", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 6, 0, 1, "PPM D3 Cold Support", getCPM6Component("CPM6_CTRL1_PME_D3COLD_SUPPORT", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 0, 1, 1, "ASPM L0s Support", getCPM6Component("CPM6_CTRL1_ASPM_L0S_SUPPORT", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 2, 1, 1, "ASPM L1s Support", getCPM6Component("CPM6_CTRL1_ASPM_L1S_SUPPORT", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        // Post-increment places Power Management at row 0 and moves the counter to 1. The next
        // three groups take rows 1, 2 and 3, so a group inserted between two others shifts the
        // later ones down without any index edits.
        mainGP.addComponent(0, groupGridBagY++, 1, 18, 0, 0.0, gp);

        // group: Advanced Capabilities
        gp = getCPM6GridPanel("Advanced Capabilities");
        // The widths differ per entry, 2 for ACS and 1 for ARI, with PASID starting at x 3. These
        // values decide how the two or three checkboxes on each row share the group's columns.
        _addGridComponent(gp, 0, 0, 2, "ACS (Access Control Services)", getCPM6Component("CPM6_CTRL1_ACS_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 2, 0, 1, "ARI (Alternative Routing ID-Interpretation)", getCPM6Component("CPM6_CTRL1_ARI_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 3, 0, 2, "PASID (Process Address Space ID-Interpretation)", getCPM6Component("CPM6_CTRL1_PASID_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 0, 1, 2, "FLR (Function Level Reset)", getCPM6Component("CPM6_CTRL1_FLR_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 2, 1, 1, "MCAP (Media Configuration Access Port VSEC)", getCPM6Component("CPM6_CTRL1_MCAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 0, 2, 2, "DSN (Device Serial Number)", getCPM6Component("CPM6_CTRL1_DSN_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
            // The DSN serial number sits in its own nested grid, placed in the parent group at x 2
            // of row 2 with width 5. Its field then lines up beside the DSN checkbox, not under
            // it.
            GridPanel subgroup_grp_ctrl1_dsn = getGridPanel();
            gp.addComponent(2, 2, 5, 18, 0, 0.0, subgroup_grp_ctrl1_dsn);

            // The empty label occupies x 0 of the nested grid, so the Serial No. text field lands
            // at x 1 and is indented within that cell.
            _addGridComponent(subgroup_grp_ctrl1_dsn, 0, 0, null, createLabel(""), false);
                _addGridComponent(subgroup_grp_ctrl1_dsn, 1, 0, 1, "Serial No.", getCPM6Component("CPM6_CTRL1_DEV_SERIAL_NO", SubcoreGuiParameter.ParamType.TEXTFIELD, (HResource) null), false);

        // Row 3 pairs the ATS/PRI checkbox with the outstanding page request capacity field at x
        // 3. Row 4 then pairs the extended configuration space combo with the legacy checkbox,
        // also at x 3.
        _addGridComponent(gp, 0, 3, 3, "ATS/PRI (Address Translation Service / Page Request Interface)", getCPM6Component("CPM6_CTRL1_ATS_PRI_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 3, 3, 1, "Outstanding Page Request Capacity", getCPM6Component("CPM6_CTRL1_PRI_OST_PR_CAPACITY", SubcoreGuiParameter.ParamType.TEXTFIELD, (HResource) null), false);
        _addGridComponent(gp, 0, 4, 2, "Extended Configuration Space", getCPM6Component("CPM6_CTRL1_EXT_CFG_SPACE_MODE", SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null), false);
        _addGridComponent(gp, 3, 4, 3, "Legacy Extended Configuration Space", getCPM6Component("CPM6_CTRL1_LEGACY_EXT_PCIE_CFG_SPACE_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        mainGP.addComponent(0, groupGridBagY++, 1, 18, 0, 0.0, gp);

        // group: Security / Error reporting / Event Logging
        gp = getCPM6GridPanel("Security / Error reporting / Event Logging");
        // This group is registered under its full title, slashes and spaces included, so a
        // setGroupVisibility call must pass exactly that string to match.
        _addGridComponent(gp, 0, 0, 1, "TDISP (TEE Device Interface Security Protocol)", getCPM6Component("CPM6_CTRL1_TDISP_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 2, 0, 1, "DOE (Data Object Exchange)", getCPM6Component("CPM6_CTRL1_DOE_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 0, 1, 1, "IDE (Integrity and Data Encryption)", getCPM6Component("CPM6_CTRL1_IDE_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 2, 1, 1, "IDE on Link layer", getCPM6Component("CPM6_CTRL1_LINK_IDE_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 4, 1, 1, "DPA (Differential Power Analysis) resistance", getCPM6Component("CPM6_CTRL1_LINK_DPA_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 0, 2, 1, "AER/ECRC (Advanced Error Reporting + End-To-End CRC)", getCPM6Component("CPM6_CTRL1_AER_ECRC_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        mainGP.addComponent(0, groupGridBagY++, 1, 18, 0, 0.0, gp);

        // group: Performance Optimization
        gp = getCPM6GridPanel("Performance Optimization");
        // The four tag and virtual channel checkboxes sit on one row at x 0 to 3, each with width
        // 1.
        _addGridComponent(gp, 0, 0, 1, "Extended (8-bit) Tags", getCPM6Component("CPM6_CTRL1_EXT_TAG_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 1, 0, 1, "10-bit Tags", getCPM6Component("CPM6_CTRL1_10B_TAG_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 2, 0, 1, "14-bit Tags", getCPM6Component("CPM6_CTRL1_14B_TAG_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 3, 0, 1, "VC (Virtual Channel)", getCPM6Component("CPM6_CTRL1_VC_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        mainGP.addComponent(0, groupGridBagY++, 1, 18, 0, 0.0, gp);

        return sgp;
    }

    /**
     * The page grid rows interleave with single checkboxes. Capabilities is at row 0, Copy PF0 IDs
     * at row 1, the PF IDs table at row 2, Copy class codes at row 3 and the Class Code table at
     * row 4. Each copy option therefore sits just above the table it applies to.
     */
    private JPanel getpage_ctrl1_pf_basic() {
        ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
        GridPanel mainGP = sgp.getGridPanel();

        // This checkbox is placed straight on the page grid at row 1 instead of inside a group, so
        // no group title controls its visibility.
        _addGridComponent(mainGP, 0, 1, 1, "Copy PF0 IDs to other PFs", getCPM6Component("CPM6_CTRL1_COPY_IDS", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(mainGP, 0, 3, 1, "Copy PF0 Class codes to other PFs", getCPM6Component("CPM6_CTRL1_COPY_CLASS_CODES", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);

        GridPanel gp;

        // group: Capabilities
        gp = getCPM6GridPanel("Capabilities");
        // Physical Functions is at x 0 and SR-IOV Capability at x 6, leaving the columns between
        // them empty on that row.
        _addGridComponent(gp, 0, 0, 1, "Physical Functions", getCPM6Component("CPM6_CTRL1_NUM_PFS", SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null), false);
        _addGridComponent(gp, 6, 0, 1, "SR-IOV Capability", getCPM6Component("CPM6_CTRL1_SRIOV_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        mainGP.addComponent(0, 0, 1, 18, 0, 0.0, gp);

        gp = getCPM6GridPanel("PF IDs");
        // Each table follows one chain. The _init method builds a fresh model from the current
        // parameter values, SubcoreTable wraps it with a null resource and this page, and
        // SubcoreUtils turns it into a JPanel that fills the group's single cell.
        JPanel table2 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_pf_idTableModel(), (HResource) null, this));
        gp.addComponent(0, 0, table2, true);
        mainGP.addComponent(0, 2, 1, 18, 0, 0.0, gp);

        gp = getCPM6GridPanel("Class Code");
        // The class code model is built each time this builder runs, so its cells hold the values
        // read by getCPM6Param at that point.
        JPanel table3 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_class_codeTableModel(), (HResource) null, this));
        gp.addComponent(0, 0, table3, true);
        mainGP.addComponent(0, 4, 1, 18, 0, 0.0, gp);

        return sgp;
    }

    // Page: Controler 1 - PF BARs
    private JPanel getpage_ctrl1_pf_bars() {

        // The page grid holds the copy checkbox at row 1, PF 0 at row 0 and PF 1 to PF 7 at rows 2
        // to 8. Type 1 Configuration follows at row 9.
        ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
        GridPanel mainGP = sgp.getGridPanel();

        // The row 1 position puts this checkbox between the PF 0 table above it and the PF 1 table
        // below it.
        _addGridComponent(mainGP, 0, 1, 1, "Copy PF0 BAR Configuration to other PFs", getCPM6Component("CPM6_CTRL1_COPY_PF0_BAR_CONFIG", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);

        GridPanel gp;

        gp = getCPM6GridPanel("PF 0");
        // Only PF 0 is built by an explicit cell-by-cell method. PF 1 to 7 come from
        // getPfBarsTableModel with the PF number, which fills the same seven rows and eight
        // columns.
        JPanel table1 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_pf0_barsTableModel(), (HResource) null, this));
        gp.addComponent(0, 0, table1, true);
        mainGP.addComponent(0, 0, 1, 18, 0, 0.0, gp);

        gp = getCPM6GridPanel("PF 1");
        // The group titles "PF 0" to "PF 7" are the keys stored in m_gridsMap, so each PF's BAR
        // table can be hidden on its own.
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

        // The Type 1 group holds a checkbox and a combo box rather than a table, and it is placed
        // last at row 9.
        gp = getCPM6GridPanel("Type 1 Configuration");
        _addGridComponent(gp, 0, 0, 1, "Enable MemBase/MemLimit", getCPM6Component("CPM6_CTRL1_TYPE1_MEMBASE_MEMLIMIT_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent(gp, 2, 0, 1, "Prefetchable MemBase/MemLimit", getCPM6Component("CPM6_CTRL1_TYPE1_PREFETCHABLE_MEMBASE_MEMLIMIT", SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null), false);
        mainGP.addComponent(0, 9, 1, 18, 0, 0.0, gp);

        return sgp;
    }

    /**
     * The inbound settings occupy x 0 of the page grid and the outbound settings x 1. Each side
     * has its count combo at row 0 and its region table at row 1, so the two sides appear next to
     * each other.
     */
    private JPanel getpage_ctrl1_translate() {
        ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
        GridPanel mainGP = sgp.getGridPanel();
        GridPanel gp = null;

        gp = getGridPanel();
        // The builder does not read this combo's value. The inbound model it builds below holds
        // all 32 region rows whatever the chosen count.
        _addGridComponent (gp, 0, 0, 1, "Number of inbound regions", getCPM6Component("CPM6_CTRL1_NUM_INBOUND_REGIONS", ParamType.COMBOBOX, (HResource) null), false);
        mainGP.addComponent(0, 0, 1, 18, 0, 0.0, gp);

        gp = getCPM6GridPanel("Inbound region configuration");
        JPanel table2 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_inboundTableModel( ), (HResource) null, this));
        gp.addComponent(0, 0, table2, true);
        mainGP.addComponent(0, 1, 1, 18, 0, 0.0, gp);

        gp = getGridPanel();
        _addGridComponent (gp, 0, 0, 1, "Number of outbound regions", getCPM6Component("CPM6_CTRL1_NUM_OUTBOUND_REGIONS", ParamType.COMBOBOX, (HResource) null), false);
        // Placed at x 1, row 0, so it lines up with the inbound count combo to its left.
        mainGP.addComponent(1, 0, 1, 18, 0, 0.0, gp);

        gp = getCPM6GridPanel("Outbound region configuration");
        JPanel table4 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_outboundTableModel( ), (HResource) null, this));
        gp.addComponent(0, 0, table4, true);
        mainGP.addComponent(1, 1, 1, 18, 0, 0.0, gp);

        return sgp;
    };

    private JPanel getpage_ctrl1_sriov() {
        // The VF group table is at row 0 and the total VF field at row 1 of the page grid.
        ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
        GridPanel mainGP = sgp.getGridPanel();
        GridPanel gp = null;

        gp = getCPM6GridPanel("General VF Config");
        JPanel table1 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_sriovTableModel( ), (HResource) null, this));
        gp.addComponent(0, 0, table1, true);
        mainGP.addComponent(0, 0, 1, 18, 0, 0.0, gp);

        gp = getGridPanel();
        // A free text field for the total number of VFs across the controller. The builder does
        // not add up the per-VFG counts shown in the table above.
        _addGridComponent (gp, 0, 1, 1, "Total number of VFs for all PFs in controller", getCPM6Component("CPM6_CTRL1_NUM_VFS", ParamType.TEXTFIELD, (HResource) null), false);
        mainGP.addComponent(0, 1, 1, 18, 0, 0.0, gp);

        return sgp;
    };

    /**
     * The layout mirrors the PF BAR page, with the copy checkbox at row 1, VFG 0 at row 0 and VFG
     * 1 to 7 at rows 2 to 8.
     */
    private JPanel getpage_ctrl1_vf_bars() {
        ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
        GridPanel mainGP = sgp.getGridPanel();
        GridPanel gp = null;

        _addGridComponent (mainGP, 0, 1, 1, "Copy VF group 0 BAR configuration to other VF groups", getCPM6Component("CPM6_CTRL1_COPY_VFG0_BAR_CONFIG", ParamType.CHECKBOX, (HResource) null), false);

        gp = getCPM6GridPanel("VFG 0");
        // The VFG 0 to 2 models are filled cell by cell, and VFG 3 to 7 from row literals. All of
        // them produce six BAR rows without an expansion ROM row.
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
     * Each titled group is added to the page grid before its tables are placed inside it. INTx is
     * at row 0, MSI at row 1 and MSI-X at row 2.
     */
    private JPanel getpage_ctrl1_irq() {
        ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
        GridPanel mainGP = sgp.getGridPanel();
        GridPanel gp = null;

        // The INTx table has a single row, with one column per PF, rather than one row per PF.
        gp = getCPM6GridPanel("Legacy Interrupts (INTx)");
        mainGP.addComponent(0, 0, 1, 18, 0, 0.0, gp);
        JPanel table2 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_intxTableModel( ), (HResource) null, this));
        gp.addComponent(0, 0, 1, 18, 0, 0.0, table2);

        gp = getCPM6GridPanel("Message Signaled Interrupts (MSI)");
        mainGP.addComponent(0, 1, 1, 18, 0, 0.0, gp);
        // Inside the MSI group, the PF table is at x 0 and the VF group table at x 1, so they sit
        // next to each other.
        JPanel table4 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_pf_msiTableModel( ), (HResource) null, this));
        gp.addComponent(0, 0, 1, 18, 0, 0.0, table4);
        JPanel table5 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_vfg_msiTableModel( ), (HResource) null, this));
        gp.addComponent(1, 0, 1, 18, 0, 0.0, table5);

        gp = getCPM6GridPanel("Message Signaled Interrupts eXtension (MSI-X)");
        mainGP.addComponent(0, 2, 1, 18, 0, 0.0, gp);
        // MSI-X uses the same side-by-side layout, with PF at x 0 and VFG at x 1.
        JPanel table7 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_pf_msixTableModel( ), (HResource) null, this));
        gp.addComponent(0, 0, 1, 18, 0, 0.0, table7);
        JPanel table8 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_vfg_msixTableModel( ), (HResource) null, this));
        gp.addComponent(1, 0, 1, 18, 0, 0.0, table8);

        return sgp;
    };

    /**
     * The three CXL groups go to x 0, 1 and 2 of row 0, so common, CXL.mem and CXL.cache options
     * appear as three columns.
     */
    private JPanel getpage_ctrl1_cxl() {
        ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
        GridPanel mainGP = sgp.getGridPanel();

        GridPanel gp = getCPM6GridPanel("Common CXL options");
        mainGP.addComponent(0, 0, 1, 18, 0, 0.0, gp);
        GridPanel subgroup_grp_ctrl1_cxl_parity;
        subgroup_grp_ctrl1_cxl_parity = getGridPanel();
        // The parity subgroup spans width 5 at row 0. Its heading label is at x 0 and the RX and
        // TX combos are at x 1 and 3.
        gp.addComponent( 0, 0, 5, 18, 0, 0.0, subgroup_grp_ctrl1_cxl_parity);
        _addGridComponent (subgroup_grp_ctrl1_cxl_parity, 0, 0, null, createLabel("Parity Mode"), false);
        _addGridComponent (subgroup_grp_ctrl1_cxl_parity, 1, 0, 1, "RX", getCPM6Component("CPM6_CXL1_RX_PARITY", ParamType.COMBOBOX, (HResource) null), false);
        _addGridComponent (subgroup_grp_ctrl1_cxl_parity, 3, 0, 1, "TX", getCPM6Component("CPM6_CXL1_TX_PARITY", ParamType.COMBOBOX, (HResource) null), false);

        _addGridComponent (gp, 0, 1, 2, "Sync Header Bypass", getCPM6Component("CPM6_CXL1_SYNC_HEADER_BYPASS_EN", ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent (gp, 0, 2, 2, "Drift Buffer", getCPM6Component("CPM6_CXL1_DRIFT_BUFFER_EN", ParamType.CHECKBOX, (HResource) null), false);
        // Rows 1 to 3 of the common group each hold one checkbox of width 2.
        _addGridComponent (gp, 0, 3, 2, "Reset capability", getCPM6Component("CPM6_CXL1_RESET_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);
        GridPanel subgroup_grp_ctrl1_cxl_reset;
        subgroup_grp_ctrl1_cxl_reset = getGridPanel();
        // The reset subgroup goes at row 4, directly under the Reset capability checkbox. An empty
        // label at x 0 indents the memory clear checkbox and the timeout combo beneath it.
        gp.addComponent( 0, 4, 5, 18, 0, 0.0, subgroup_grp_ctrl1_cxl_reset);
        _addGridComponent (subgroup_grp_ctrl1_cxl_reset, 0, 0, null, createLabel(""), false);
        _addGridComponent (subgroup_grp_ctrl1_cxl_reset, 1, 0, 1, "Clear memory on Reset", getCPM6Component("CPM6_CXL1_RST_MEMCLR_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent (subgroup_grp_ctrl1_cxl_reset, 2, 0, 1, "Reset Timeout", getCPM6Component("CPM6_CXL1_RESET_TIMEOUT", ParamType.COMBOBOX, (HResource) null), false);
        _addGridComponent (gp, 0, 5, 2, "Viral capability", getCPM6Component("CPM6_CXL1_VIRAL_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);
        // The count combo is at row 6, and the register locator table follows at row 7 with width
        // 5. The model always has three locator rows, whatever count is chosen.
        _addGridComponent (gp, 0, 6, 1, "No. of CXL register locators", getCPM6Component("CPM6_CXL1_NUM_REGLOCS", ParamType.COMBOBOX, (HResource) null), false);
        JPanel table2 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_cxl_reglocTableModel( ), (HResource) null, this));
        gp.addComponent(0, 7, 5, 18, 0, 0.0, table2);

        // The CXL.mem group is at x 1 of the page grid. Its rows run 0 to 2 for checkboxes, 4 for
        // the metadata subgroup, 5 for Hwinit, 6 for the HDM count, 7 for the ranges table, 8 for
        // the decoder checkbox and 9 for the decoder subgroup.
        gp = getCPM6GridPanel("CXL.mem options");
        mainGP.addComponent(1, 0, 1, 18, 0, 0.0, gp);
        _addGridComponent (gp, 0, 0, 2, "Back Invalidation", getCPM6Component("CPM6_CXL1_BACK_INVALIDATE_EN", ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent (gp, 0, 1, 2, "Non-eXistent Memory Capability", getCPM6Component("CPM6_CXL1_NXM_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent (gp, 0, 2, 2, "Extended metadata Capability", getCPM6Component("CPM6_CXL1_EMD_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);
        GridPanel subgroup_grp_ctrl1_cxl_emd;
        subgroup_grp_ctrl1_cxl_emd = getGridPanel();
        // The extended metadata options go at row 4, below the Extended metadata checkbox at row
        // 2. Row 3 of the group holds nothing.
        gp.addComponent( 0, 4, 5, 18, 0, 0.0, subgroup_grp_ctrl1_cxl_emd);
        _addGridComponent (subgroup_grp_ctrl1_cxl_emd, 0, 0, null, createLabel(""), false);
        _addGridComponent (subgroup_grp_ctrl1_cxl_emd, 1, 0, 1, "Error logging", getCPM6Component("CPM6_CXL1_EMD_ERR_LOG_EN", ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent (subgroup_grp_ctrl1_cxl_emd, 2, 0, 1, "Maximum Size", getCPM6Component("CPM6_CXL1_EMD_MAX_SIZE", ParamType.TEXTFIELD, (HResource) null), false);
        _addGridComponent (gp, 0, 5, 2, "Mem Hwinit Mode", getCPM6Component("CPM6_CXL1_MEM_HWINIT_MODE", ParamType.CHECKBOX, (HResource) null), false);
        // The HDM range count at row 6 sits above the ranges table added later at row 7. The
        // ranges model always holds two rows.
        _addGridComponent (gp, 0, 6, 1, "No of HDM Ranges", getCPM6Component("CPM6_CXL1_HDM_COUNT", ParamType.COMBOBOX, (HResource) null), false);
        _addGridComponent (gp, 0, 8, 2, "Enable HDM Decoder", getCPM6Component("CPM6_CXL1_HDM_DECODER_EN", ParamType.CHECKBOX, (HResource) null), false);
        GridPanel subgroup_grp_ctrl1_cxl_hdm_dec;
        subgroup_grp_ctrl1_cxl_hdm_dec = getGridPanel();
        // The decoder subgroup spans width 4 at row 9. Three empty labels fill x 0 of rows 0 to 2,
        // so the three checkboxes at x 1 are indented on each row.
        gp.addComponent( 0, 9, 4, 18, 0, 0.0, subgroup_grp_ctrl1_cxl_hdm_dec);
        _addGridComponent (subgroup_grp_ctrl1_cxl_hdm_dec, 0, 0, null, createLabel(""), false);
        _addGridComponent (subgroup_grp_ctrl1_cxl_hdm_dec, 0, 1, null, createLabel(""), false);
        _addGridComponent (subgroup_grp_ctrl1_cxl_hdm_dec, 0, 2, null, createLabel(""), false);
        _addGridComponent (subgroup_grp_ctrl1_cxl_hdm_dec, 1, 0, 2, "Poison On Decode Error", getCPM6Component("CPM6_CXL1_HDMDEC_POISON_ON_DEC_ERROR_EN", ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent (subgroup_grp_ctrl1_cxl_hdm_dec, 1, 1, 2, "Interleaving based on Address[11:8]", getCPM6Component("CPM6_CXL1_HDMDEC_A11TO8_INTERLEAVE_EN", ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent (subgroup_grp_ctrl1_cxl_hdm_dec, 1, 2, 2, "Interleaving based on Address[14:12]", getCPM6Component("CPM6_CXL1_HDMDEC_A14TO12_INTERLEAVE_EN", ParamType.CHECKBOX, (HResource) null), false);
        JPanel table4 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl1_cxl_rangesTableModel( ), (HResource) null, this));
        gp.addComponent(0, 7, 4, 18, 0, 0.0, table4);

        // The cache group is the third column, at x 2. It holds the writeback checkbox, the unit
        // combo and the size text field on rows 0 to 2.
        gp = getCPM6GridPanel("CXL.cache options");
        mainGP.addComponent(2, 0, 1, 18, 0, 0.0, gp);
        _addGridComponent (gp, 0, 0, 2, "Cache Writeback and Invalidate capability", getCPM6Component("CPM6_CXL1_CACHE_WRBACK_INVALIDATE_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);
        _addGridComponent (gp, 0, 1, 1, "Cache Unit Size", getCPM6Component("CPM6_CXL1_CACHE_SIZE_UNIT", ParamType.COMBOBOX, (HResource) null), false);
        _addGridComponent (gp, 0, 2, 1, "Cache Size (Units)", getCPM6Component("CPM6_CXL1_CACHE_SIZE", ParamType.TEXTFIELD, (HResource) null), false);

        return sgp;
    };

    /**
     * Column layout for the per-PF identity table: the PF label, then five ID fields, all declared
     * as String. Column indices must run 0 to 5 in the same order as the second index of the
     * cellInfo array passed in. A gap or reordering would put values under the wrong header.
     */
    private static class tbl_ctrl1_pf_idTableModel extends SubcoreXguiTableModel
    {
        /**
         * The constructor passes the cell array straight to SubcoreXguiTableModel, so the array's
         * row count sets the table's row count.
         */
        public tbl_ctrl1_pf_idTableModel(Object[][] cellInfo)
        {
            super(cellInfo);
        }   
        
        /**
         * The index passed to each ColumnInfo matches its position. The columns run from 0 to 5
         * with no gaps. Every column is declared String.class, so cells are expected to hold
         * text, including the numeric IDs.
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
     * There are eight String columns. Two of them carry the header "Value", at index 3 after Base
     * Class and index 5 after Sub class, so a header name does not identify a single column.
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
            // The Use Assistant column is filled from the USE_CODE_ASSISTANT parameters of each
            // PF.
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
     * These eight columns are shared by every BAR table of controller 1. The VFG models subclass
     * this class, and getPfBarsTableModel returns it for PF 1 to 7, so changing a header here
     * renames it in all sixteen tables.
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
            // AxCache[1] is column 7, the last one. Each BAR builder puts the AXCACHE parameter at
            // index 7 of its rows.
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(7, String.class, "AxCache[1]"));
        }
    }

    //==================================================================================

    private static class tbl_ctrl1_pf_msixTableModel extends SubcoreXguiTableModel
    {
        /**
         * Same delegation as the other models: the cell array given here holds one row per PF.
         */
        public tbl_ctrl1_pf_msixTableModel(Object[][] cellInfo)
        {
            super(cellInfo);
        }

        protected void addColumnInfo()
        {
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(0, String.class,  "PF"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(1, String.class,  "Enable"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(2, String.class,  "Vectors"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(3, String.class,  "Table Offset"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(4, String.class,  "PBA Offset"));
            // The BAR Indicator column is filled from the MSIX_BIR parameters of each PF.
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(5, String.class,  "BAR Indicator"));
        }
    };

    //==================================================================================

    private static class tbl_ctrl1_vfg_msixTableModel extends SubcoreXguiTableModel
    {
        public tbl_ctrl1_vfg_msixTableModel(Object[][] cellInfo)
        {
            super(cellInfo);
        }

        protected void addColumnInfo()
        {
            // Same six columns as the PF MSI-X model, with the first header reading VFG, so the VF
            // group rows line up with the PF table beside them.
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(0, String.class,  "VFG"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(1, String.class,  "Enable"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(2, String.class,  "Vectors"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(3, String.class,  "Table Offset"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(4, String.class,  "PBA Offset"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(5, String.class,  "BAR Indicator"));
        }
    };

    //==================================================================================

    private static class tbl_ctrl1_cxl_reglocTableModel extends SubcoreXguiTableModel
    {
        public tbl_ctrl1_cxl_reglocTableModel(Object[][] cellInfo)
        {
            super(cellInfo);
        }

        protected void addColumnInfo()
        {
            // The No column holds the labels "1" to "3" that _inittbl_ctrl1_cxl_reglocTableModel
            // writes. It is a String column, not a numeric one.
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(0, String.class,  "No"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(1, String.class,  "BAR Indicator"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(2, String.class,  "Type"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(3, String.class,  "Offset"));
        }
    };

    /**
     * Five columns for the HDM ranges. The Timeout column is filled from the ACTIVE_TIMEOUT
     * parameters.
     */
    private static class tbl_ctrl1_cxl_rangesTableModel extends SubcoreXguiTableModel{
                public tbl_ctrl1_cxl_rangesTableModel(Object[][] cellInfo) {
                    super(cellInfo);
                }

                protected void addColumnInfo() {
                    m_colnInfoMgr.addColumnInfo(new ColumnInfo(0, String.class, "No"));
                    m_colnInfoMgr.addColumnInfo(new ColumnInfo(1, String.class, "Size"));
                    m_colnInfoMgr.addColumnInfo(new ColumnInfo(2, String.class, "Base"));
                    m_colnInfoMgr.addColumnInfo(new ColumnInfo(3, String.class, "Interleave"));
                    m_colnInfoMgr.addColumnInfo(new ColumnInfo(4, String.class, "Timeout"));
           }  	
    }

        /**
         * Builds an 8 by 6 array with one row per PF. The code fills it column by column: labels
         * first, then vendor, device, revision, subsystem vendor and subsystem IDs.
         */
        private tbl_ctrl1_pf_idTableModel _inittbl_ctrl1_pf_idTableModel() { 
		Object[][] cellInfo = new Object[8][6];
		cellInfo[0][0] = "PF 0";
		cellInfo[1][0] = "PF 1";
		cellInfo[2][0] = "PF 2";
		cellInfo[3][0] = "PF 3";
		cellInfo[4][0] = "PF 4";
		cellInfo[5][0] = "PF 5";
		cellInfo[6][0] = "PF 6";
		cellInfo[7][0] = "PF 7";
		// Row index equals PF number, so row 3 column 1 holds the value of CPM6_CTRL1_PF3_VEND_ID.
		cellInfo[0][1] = getCPM6Param("CPM6_CTRL1_PF0_VEND_ID");
		cellInfo[1][1] = getCPM6Param("CPM6_CTRL1_PF1_VEND_ID");
		cellInfo[2][1] = getCPM6Param("CPM6_CTRL1_PF2_VEND_ID");
		cellInfo[3][1] = getCPM6Param("CPM6_CTRL1_PF3_VEND_ID");
		cellInfo[4][1] = getCPM6Param("CPM6_CTRL1_PF4_VEND_ID");
		cellInfo[5][1] = getCPM6Param("CPM6_CTRL1_PF5_VEND_ID");
		cellInfo[6][1] = getCPM6Param("CPM6_CTRL1_PF6_VEND_ID");
		cellInfo[7][1] = getCPM6Param("CPM6_CTRL1_PF7_VEND_ID");
		cellInfo[0][2] = getCPM6Param("CPM6_CTRL1_PF0_DEV_ID");
		cellInfo[1][2] = getCPM6Param("CPM6_CTRL1_PF1_DEV_ID");
		cellInfo[2][2] = getCPM6Param("CPM6_CTRL1_PF2_DEV_ID");
		cellInfo[3][2] = getCPM6Param("CPM6_CTRL1_PF3_DEV_ID");
		cellInfo[4][2] = getCPM6Param("CPM6_CTRL1_PF4_DEV_ID");
		cellInfo[5][2] = getCPM6Param("CPM6_CTRL1_PF5_DEV_ID");
		cellInfo[6][2] = getCPM6Param("CPM6_CTRL1_PF6_DEV_ID");
		cellInfo[7][2] = getCPM6Param("CPM6_CTRL1_PF7_DEV_ID");
		cellInfo[0][3] = getCPM6Param("CPM6_CTRL1_PF0_REV_ID");
		cellInfo[1][3] = getCPM6Param("CPM6_CTRL1_PF1_REV_ID");
		cellInfo[2][3] = getCPM6Param("CPM6_CTRL1_PF2_REV_ID");
		cellInfo[3][3] = getCPM6Param("CPM6_CTRL1_PF3_REV_ID");
		cellInfo[4][3] = getCPM6Param("CPM6_CTRL1_PF4_REV_ID");
		cellInfo[5][3] = getCPM6Param("CPM6_CTRL1_PF5_REV_ID");
		cellInfo[6][3] = getCPM6Param("CPM6_CTRL1_PF6_REV_ID");
		cellInfo[7][3] = getCPM6Param("CPM6_CTRL1_PF7_REV_ID");
		cellInfo[0][4] = getCPM6Param("CPM6_CTRL1_PF0_SUBSYS_VEND_ID");
		cellInfo[1][4] = getCPM6Param("CPM6_CTRL1_PF1_SUBSYS_VEND_ID");
		cellInfo[2][4] = getCPM6Param("CPM6_CTRL1_PF2_SUBSYS_VEND_ID");
		cellInfo[3][4] = getCPM6Param("CPM6_CTRL1_PF3_SUBSYS_VEND_ID");
		cellInfo[4][4] = getCPM6Param("CPM6_CTRL1_PF4_SUBSYS_VEND_ID");
		cellInfo[5][4] = getCPM6Param("CPM6_CTRL1_PF5_SUBSYS_VEND_ID");
		cellInfo[6][4] = getCPM6Param("CPM6_CTRL1_PF6_SUBSYS_VEND_ID");
		cellInfo[7][4] = getCPM6Param("CPM6_CTRL1_PF7_SUBSYS_VEND_ID");
		cellInfo[0][5] = getCPM6Param("CPM6_CTRL1_PF0_SUBSYS_ID");
		cellInfo[1][5] = getCPM6Param("CPM6_CTRL1_PF1_SUBSYS_ID");
		cellInfo[2][5] = getCPM6Param("CPM6_CTRL1_PF2_SUBSYS_ID");
		cellInfo[3][5] = getCPM6Param("CPM6_CTRL1_PF3_SUBSYS_ID");
		cellInfo[4][5] = getCPM6Param("CPM6_CTRL1_PF4_SUBSYS_ID");
		cellInfo[5][5] = getCPM6Param("CPM6_CTRL1_PF5_SUBSYS_ID");
		cellInfo[6][5] = getCPM6Param("CPM6_CTRL1_PF6_SUBSYS_ID");
		cellInfo[7][5] = getCPM6Param("CPM6_CTRL1_PF7_SUBSYS_ID");
		// All 48 cells are assigned before the model is created, so no cell is left null.
		return new tbl_ctrl1_pf_idTableModel(cellInfo);
    }

    /**
     * An 8 by 8 array, one row per PF, with column k matching header k of
     * tbl_ctrl1_class_codeTableModel.
     */
    private tbl_ctrl1_class_codeTableModel _inittbl_ctrl1_class_codeTableModel() { 
		Object[][] cellInfo = new Object[8][8];
		cellInfo[0][0] = "PF 0";
		cellInfo[1][0] = "PF 1";
		cellInfo[2][0] = "PF 2";
		cellInfo[3][0] = "PF 3";
		cellInfo[4][0] = "PF 4";
		cellInfo[5][0] = "PF 5";
		cellInfo[6][0] = "PF 6";
		cellInfo[7][0] = "PF 7";
		cellInfo[0][1] = getCPM6Param("CPM6_CTRL1_PF0_USE_CODE_ASSISTANT");
		cellInfo[1][1] = getCPM6Param("CPM6_CTRL1_PF1_USE_CODE_ASSISTANT");
		cellInfo[2][1] = getCPM6Param("CPM6_CTRL1_PF2_USE_CODE_ASSISTANT");
		cellInfo[3][1] = getCPM6Param("CPM6_CTRL1_PF3_USE_CODE_ASSISTANT");
		cellInfo[4][1] = getCPM6Param("CPM6_CTRL1_PF4_USE_CODE_ASSISTANT");
		cellInfo[5][1] = getCPM6Param("CPM6_CTRL1_PF5_USE_CODE_ASSISTANT");
		cellInfo[6][1] = getCPM6Param("CPM6_CTRL1_PF6_USE_CODE_ASSISTANT");
		cellInfo[7][1] = getCPM6Param("CPM6_CTRL1_PF7_USE_CODE_ASSISTANT");
		cellInfo[0][2] = getCPM6Param("CPM6_CTRL1_PF0_BASE_CLASS");
		cellInfo[1][2] = getCPM6Param("CPM6_CTRL1_PF1_BASE_CLASS");
		cellInfo[2][2] = getCPM6Param("CPM6_CTRL1_PF2_BASE_CLASS");
		cellInfo[3][2] = getCPM6Param("CPM6_CTRL1_PF3_BASE_CLASS");
		cellInfo[4][2] = getCPM6Param("CPM6_CTRL1_PF4_BASE_CLASS");
		cellInfo[5][2] = getCPM6Param("CPM6_CTRL1_PF5_BASE_CLASS");
		cellInfo[6][2] = getCPM6Param("CPM6_CTRL1_PF6_BASE_CLASS");
		cellInfo[7][2] = getCPM6Param("CPM6_CTRL1_PF7_BASE_CLASS");
		cellInfo[0][3] = getCPM6Param("CPM6_CTRL1_PF0_BASE_CLASS_VALUE");
		cellInfo[1][3] = getCPM6Param("CPM6_CTRL1_PF1_BASE_CLASS_VALUE");
		cellInfo[2][3] = getCPM6Param("CPM6_CTRL1_PF2_BASE_CLASS_VALUE");
		cellInfo[3][3] = getCPM6Param("CPM6_CTRL1_PF3_BASE_CLASS_VALUE");
		cellInfo[4][3] = getCPM6Param("CPM6_CTRL1_PF4_BASE_CLASS_VALUE");
		cellInfo[5][3] = getCPM6Param("CPM6_CTRL1_PF5_BASE_CLASS_VALUE");
		cellInfo[6][3] = getCPM6Param("CPM6_CTRL1_PF6_BASE_CLASS_VALUE");
		cellInfo[7][3] = getCPM6Param("CPM6_CTRL1_PF7_BASE_CLASS_VALUE");
		// The Sub class column, index 4, is filled from the SUB_CLASS_INTF parameters. The
		// SUB_CLASS_VALUE parameters go to index 5.
		cellInfo[0][4] = getCPM6Param("CPM6_CTRL1_PF0_SUB_CLASS_INTF");
		cellInfo[1][4] = getCPM6Param("CPM6_CTRL1_PF1_SUB_CLASS_INTF");
		cellInfo[2][4] = getCPM6Param("CPM6_CTRL1_PF2_SUB_CLASS_INTF");
		cellInfo[3][4] = getCPM6Param("CPM6_CTRL1_PF3_SUB_CLASS_INTF");
		cellInfo[4][4] = getCPM6Param("CPM6_CTRL1_PF4_SUB_CLASS_INTF");
		cellInfo[5][4] = getCPM6Param("CPM6_CTRL1_PF5_SUB_CLASS_INTF");
		cellInfo[6][4] = getCPM6Param("CPM6_CTRL1_PF6_SUB_CLASS_INTF");
		cellInfo[7][4] = getCPM6Param("CPM6_CTRL1_PF7_SUB_CLASS_INTF");
		cellInfo[0][5] = getCPM6Param("CPM6_CTRL1_PF0_SUB_CLASS_VALUE");
		cellInfo[1][5] = getCPM6Param("CPM6_CTRL1_PF1_SUB_CLASS_VALUE");
		cellInfo[2][5] = getCPM6Param("CPM6_CTRL1_PF2_SUB_CLASS_VALUE");
		cellInfo[3][5] = getCPM6Param("CPM6_CTRL1_PF3_SUB_CLASS_VALUE");
		cellInfo[4][5] = getCPM6Param("CPM6_CTRL1_PF4_SUB_CLASS_VALUE");
		cellInfo[5][5] = getCPM6Param("CPM6_CTRL1_PF5_SUB_CLASS_VALUE");
		cellInfo[6][5] = getCPM6Param("CPM6_CTRL1_PF6_SUB_CLASS_VALUE");
		cellInfo[7][5] = getCPM6Param("CPM6_CTRL1_PF7_SUB_CLASS_VALUE");
		// The Interface column, index 6, takes the INTERFACE_VALUE parameters, and the combined
		// CLASS_CODE follows in column 7.
		cellInfo[0][6] = getCPM6Param("CPM6_CTRL1_PF0_INTERFACE_VALUE");
		cellInfo[1][6] = getCPM6Param("CPM6_CTRL1_PF1_INTERFACE_VALUE");
		cellInfo[2][6] = getCPM6Param("CPM6_CTRL1_PF2_INTERFACE_VALUE");
		cellInfo[3][6] = getCPM6Param("CPM6_CTRL1_PF3_INTERFACE_VALUE");
		cellInfo[4][6] = getCPM6Param("CPM6_CTRL1_PF4_INTERFACE_VALUE");
		cellInfo[5][6] = getCPM6Param("CPM6_CTRL1_PF5_INTERFACE_VALUE");
		cellInfo[6][6] = getCPM6Param("CPM6_CTRL1_PF6_INTERFACE_VALUE");
		cellInfo[7][6] = getCPM6Param("CPM6_CTRL1_PF7_INTERFACE_VALUE");
		cellInfo[0][7] = getCPM6Param("CPM6_CTRL1_PF0_CLASS_CODE");
		cellInfo[1][7] = getCPM6Param("CPM6_CTRL1_PF1_CLASS_CODE");
		cellInfo[2][7] = getCPM6Param("CPM6_CTRL1_PF2_CLASS_CODE");
		cellInfo[3][7] = getCPM6Param("CPM6_CTRL1_PF3_CLASS_CODE");
		cellInfo[4][7] = getCPM6Param("CPM6_CTRL1_PF4_CLASS_CODE");
		cellInfo[5][7] = getCPM6Param("CPM6_CTRL1_PF5_CLASS_CODE");
		cellInfo[6][7] = getCPM6Param("CPM6_CTRL1_PF6_CLASS_CODE");
		cellInfo[7][7] = getCPM6Param("CPM6_CTRL1_PF7_CLASS_CODE");
		return new tbl_ctrl1_class_codeTableModel(cellInfo);
    }

    /**
     * Builds seven rows of eight cells: BAR 0 to 5 in rows 0 to 5 and the expansion ROM in row 6.
     */
    private tbl_ctrl1_pf0_barsTableModel _inittbl_ctrl1_pf0_barsTableModel() { 
		Object[][] cellInfo = new Object[7][8];
		cellInfo[0][0] = "BAR 0";
		cellInfo[1][0] = "BAR 1";
		cellInfo[2][0] = "BAR 2";
		cellInfo[3][0] = "BAR 3";
		cellInfo[4][0] = "BAR 4";
		cellInfo[5][0] = "BAR 5";
		cellInfo[0][1] = getCPM6Param("CPM6_CTRL1_PF0_BAR0_EN");
		cellInfo[1][1] = getCPM6Param("CPM6_CTRL1_PF0_BAR1_EN");
		cellInfo[2][1] = getCPM6Param("CPM6_CTRL1_PF0_BAR2_EN");
		cellInfo[3][1] = getCPM6Param("CPM6_CTRL1_PF0_BAR3_EN");
		cellInfo[4][1] = getCPM6Param("CPM6_CTRL1_PF0_BAR4_EN");
		cellInfo[5][1] = getCPM6Param("CPM6_CTRL1_PF0_BAR5_EN");
		cellInfo[0][2] = getCPM6Param("CPM6_CTRL1_PF0_BAR0_TYPE");
		cellInfo[1][2] = getCPM6Param("CPM6_CTRL1_PF0_BAR1_TYPE");
		cellInfo[2][2] = getCPM6Param("CPM6_CTRL1_PF0_BAR2_TYPE");
		cellInfo[3][2] = getCPM6Param("CPM6_CTRL1_PF0_BAR3_TYPE");
		cellInfo[4][2] = getCPM6Param("CPM6_CTRL1_PF0_BAR4_TYPE");
		cellInfo[5][2] = getCPM6Param("CPM6_CTRL1_PF0_BAR5_TYPE");
		// The odd BAR rows get an empty string in the 64 bit column, because only BAR 0, 2 and 4
		// have a 64BIT parameter here.
		cellInfo[1][3] = "";
		cellInfo[3][3] = "";
		cellInfo[5][3] = "";
		cellInfo[0][3] = getCPM6Param("CPM6_CTRL1_PF0_BAR0_64BIT");
		cellInfo[2][3] = getCPM6Param("CPM6_CTRL1_PF0_BAR2_64BIT");
		cellInfo[4][3] = getCPM6Param("CPM6_CTRL1_PF0_BAR4_64BIT");
		// Prefetchable values exist only for the even BARs. Cells [1][4], [3][4] and [5][4] are
		// never assigned, so they stay null, unlike the empty strings used in column 3.
		cellInfo[0][4] = getCPM6Param("CPM6_CTRL1_PF0_BAR0_PREFETCHABLE");
		cellInfo[2][4] = getCPM6Param("CPM6_CTRL1_PF0_BAR2_PREFETCHABLE");
		cellInfo[4][4] = getCPM6Param("CPM6_CTRL1_PF0_BAR4_PREFETCHABLE");
		cellInfo[0][5] = getCPM6Param("CPM6_CTRL1_PF0_BAR0_SIZE");
		cellInfo[1][5] = getCPM6Param("CPM6_CTRL1_PF0_BAR1_SIZE");
		cellInfo[2][5] = getCPM6Param("CPM6_CTRL1_PF0_BAR2_SIZE");
		cellInfo[3][5] = getCPM6Param("CPM6_CTRL1_PF0_BAR3_SIZE");
		cellInfo[4][5] = getCPM6Param("CPM6_CTRL1_PF0_BAR4_SIZE");
		cellInfo[5][5] = getCPM6Param("CPM6_CTRL1_PF0_BAR5_SIZE");
		cellInfo[0][6] = getCPM6Param("CPM6_CTRL1_PF0_BAR0_SCALE");
		cellInfo[1][6] = getCPM6Param("CPM6_CTRL1_PF0_BAR1_SCALE");
		cellInfo[2][6] = getCPM6Param("CPM6_CTRL1_PF0_BAR2_SCALE");
		cellInfo[3][6] = getCPM6Param("CPM6_CTRL1_PF0_BAR3_SCALE");
		cellInfo[4][6] = getCPM6Param("CPM6_CTRL1_PF0_BAR4_SCALE");
		cellInfo[5][6] = getCPM6Param("CPM6_CTRL1_PF0_BAR5_SCALE");
		cellInfo[0][7] = getCPM6Param("CPM6_CTRL1_PF0_BAR0_AXCACHE");
		cellInfo[1][7] = getCPM6Param("CPM6_CTRL1_PF0_BAR1_AXCACHE");
		cellInfo[2][7] = getCPM6Param("CPM6_CTRL1_PF0_BAR2_AXCACHE");
		cellInfo[3][7] = getCPM6Param("CPM6_CTRL1_PF0_BAR3_AXCACHE");
		cellInfo[4][7] = getCPM6Param("CPM6_CTRL1_PF0_BAR4_AXCACHE");
		cellInfo[5][7] = getCPM6Param("CPM6_CTRL1_PF0_BAR5_AXCACHE");
		// The last row describes the expansion ROM, using EXP_ROM parameters instead of a BAR
		// number.
		cellInfo[6][0] = "E.ROM";
		cellInfo[6][1] = getCPM6Param("CPM6_CTRL1_PF0_EXP_ROM_EN");
		// The Type cell of the ROM row is the fixed text "Expansion Rom". Cells [6][3] and [6][4]
		// are left null because the ROM row has no 64 bit or prefetchable settings.
		cellInfo[6][2] = "Expansion Rom";
		cellInfo[6][5] = getCPM6Param("CPM6_CTRL1_PF0_EXP_ROM_SIZE");
		cellInfo[6][6] = getCPM6Param("CPM6_CTRL1_PF0_EXP_ROM_SCALE");
		cellInfo[6][7] = getCPM6Param("CPM6_CTRL1_PF0_EXP_ROM_AXCACHE");
		return new tbl_ctrl1_pf0_barsTableModel(cellInfo);
    }

    /**
     * Builds the outbound region table model, filling each region's cells
     * from the matching CPM6 parameters.
     */
    private tbl_ctrl1_outboundTableModel _inittbl_ctrl1_outboundTableModel() {
        // The array has 32 rows of 5 cells. Row i holds the label "Region i" followed by the
        // BASEADDR, SIZE, SCALE and PCIEADDR values of outbound region i.
        Object[][] cellInfo = new Object[32][5];
        cellInfo[0][0] = "Region 0";
        cellInfo[1][0] = "Region 1";
        cellInfo[2][0] = "Region 2";
        cellInfo[3][0] = "Region 3";
        cellInfo[4][0] = "Region 4";
        cellInfo[5][0] = "Region 5";
        cellInfo[6][0] = "Region 6";
        cellInfo[7][0] = "Region 7";
        cellInfo[8][0] = "Region 8";
        cellInfo[9][0] = "Region 9";
        cellInfo[10][0] = "Region 10";
        cellInfo[11][0] = "Region 11";
        cellInfo[12][0] = "Region 12";
        cellInfo[13][0] = "Region 13";
        cellInfo[14][0] = "Region 14";
        cellInfo[15][0] = "Region 15";
        cellInfo[16][0] = "Region 16";
        cellInfo[17][0] = "Region 17";
        cellInfo[18][0] = "Region 18";
        cellInfo[19][0] = "Region 19";
        cellInfo[20][0] = "Region 20";
        cellInfo[21][0] = "Region 21";
        cellInfo[22][0] = "Region 22";
        cellInfo[23][0] = "Region 23";
        cellInfo[24][0] = "Region 24";
        cellInfo[25][0] = "Region 25";
        cellInfo[26][0] = "Region 26";
        cellInfo[27][0] = "Region 27";
        cellInfo[28][0] = "Region 28";
        cellInfo[29][0] = "Region 29";
        cellInfo[30][0] = "Region 30";
        cellInfo[31][0] = "Region 31";
        // Column 1 takes the base addresses. Region 10, for example, is read from
        // CPM6_CTRL1_OUTBOUND_REGION10_BASEADDR.
        cellInfo[0][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION0_BASEADDR");
        cellInfo[1][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION1_BASEADDR");
        cellInfo[2][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION2_BASEADDR");
        cellInfo[3][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION3_BASEADDR");
        cellInfo[4][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION4_BASEADDR");
        cellInfo[5][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION5_BASEADDR");
        cellInfo[6][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION6_BASEADDR");
        cellInfo[7][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION7_BASEADDR");
        cellInfo[8][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION8_BASEADDR");
        cellInfo[9][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION9_BASEADDR");
        cellInfo[10][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION10_BASEADDR");
        cellInfo[11][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION11_BASEADDR");
        cellInfo[12][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION12_BASEADDR");
        cellInfo[13][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION13_BASEADDR");
        cellInfo[14][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION14_BASEADDR");
        cellInfo[15][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION15_BASEADDR");
        cellInfo[16][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION16_BASEADDR");
        cellInfo[17][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION17_BASEADDR");
        cellInfo[18][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION18_BASEADDR");
        cellInfo[19][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION19_BASEADDR");
        cellInfo[20][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION20_BASEADDR");
        cellInfo[21][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION21_BASEADDR");
        cellInfo[22][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION22_BASEADDR");
        cellInfo[23][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION23_BASEADDR");
        cellInfo[24][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION24_BASEADDR");
        cellInfo[25][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION25_BASEADDR");
        cellInfo[26][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION26_BASEADDR");
        cellInfo[27][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION27_BASEADDR");
        cellInfo[28][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION28_BASEADDR");
        cellInfo[29][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION29_BASEADDR");
        cellInfo[30][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION30_BASEADDR");
        cellInfo[31][1] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION31_BASEADDR");
        cellInfo[0][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION0_SIZE");
        cellInfo[1][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION1_SIZE");
        cellInfo[2][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION2_SIZE");
        cellInfo[3][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION3_SIZE");
        cellInfo[4][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION4_SIZE");
        cellInfo[5][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION5_SIZE");
        cellInfo[6][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION6_SIZE");
        cellInfo[7][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION7_SIZE");
        cellInfo[8][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION8_SIZE");
        cellInfo[9][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION9_SIZE");
        cellInfo[10][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION10_SIZE");
        cellInfo[11][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION11_SIZE");
        cellInfo[12][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION12_SIZE");
        cellInfo[13][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION13_SIZE");
        cellInfo[14][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION14_SIZE");
        cellInfo[15][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION15_SIZE");
        cellInfo[16][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION16_SIZE");
        cellInfo[17][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION17_SIZE");
        cellInfo[18][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION18_SIZE");
        cellInfo[19][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION19_SIZE");
        cellInfo[20][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION20_SIZE");
        cellInfo[21][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION21_SIZE");
        cellInfo[22][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION22_SIZE");
        cellInfo[23][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION23_SIZE");
        cellInfo[24][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION24_SIZE");
        cellInfo[25][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION25_SIZE");
        cellInfo[26][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION26_SIZE");
        cellInfo[27][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION27_SIZE");
        cellInfo[28][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION28_SIZE");
        cellInfo[29][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION29_SIZE");
        cellInfo[30][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION30_SIZE");
        cellInfo[31][2] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION31_SIZE");
        cellInfo[0][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION0_SCALE");
        cellInfo[1][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION1_SCALE");
        cellInfo[2][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION2_SCALE");
        cellInfo[3][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION3_SCALE");
        cellInfo[4][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION4_SCALE");
        cellInfo[5][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION5_SCALE");
        cellInfo[6][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION6_SCALE");
        cellInfo[7][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION7_SCALE");
        cellInfo[8][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION8_SCALE");
        cellInfo[9][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION9_SCALE");
        cellInfo[10][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION10_SCALE");
        cellInfo[11][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION11_SCALE");
        cellInfo[12][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION12_SCALE");
        cellInfo[13][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION13_SCALE");
        cellInfo[14][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION14_SCALE");
        cellInfo[15][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION15_SCALE");
        cellInfo[16][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION16_SCALE");
        cellInfo[17][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION17_SCALE");
        cellInfo[18][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION18_SCALE");
        cellInfo[19][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION19_SCALE");
        cellInfo[20][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION20_SCALE");
        cellInfo[21][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION21_SCALE");
        cellInfo[22][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION22_SCALE");
        cellInfo[23][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION23_SCALE");
        cellInfo[24][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION24_SCALE");
        cellInfo[25][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION25_SCALE");
        cellInfo[26][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION26_SCALE");
        cellInfo[27][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION27_SCALE");
        cellInfo[28][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION28_SCALE");
        cellInfo[29][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION29_SCALE");
        cellInfo[30][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION30_SCALE");
        cellInfo[31][3] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION31_SCALE");
        cellInfo[0][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION0_PCIEADDR");
        cellInfo[1][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION1_PCIEADDR");
        cellInfo[2][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION2_PCIEADDR");
        cellInfo[3][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION3_PCIEADDR");
        cellInfo[4][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION4_PCIEADDR");
        cellInfo[5][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION5_PCIEADDR");
        cellInfo[6][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION6_PCIEADDR");
        cellInfo[7][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION7_PCIEADDR");
        cellInfo[8][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION8_PCIEADDR");
        cellInfo[9][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION9_PCIEADDR");
        cellInfo[10][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION10_PCIEADDR");
        cellInfo[11][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION11_PCIEADDR");
        cellInfo[12][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION12_PCIEADDR");
        cellInfo[13][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION13_PCIEADDR");
        cellInfo[14][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION14_PCIEADDR");
        cellInfo[15][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION15_PCIEADDR");
        cellInfo[16][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION16_PCIEADDR");
        cellInfo[17][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION17_PCIEADDR");
        cellInfo[18][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION18_PCIEADDR");
        cellInfo[19][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION19_PCIEADDR");
        cellInfo[20][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION20_PCIEADDR");
        cellInfo[21][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION21_PCIEADDR");
        cellInfo[22][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION22_PCIEADDR");
        cellInfo[23][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION23_PCIEADDR");
        cellInfo[24][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION24_PCIEADDR");
        cellInfo[25][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION25_PCIEADDR");
        cellInfo[26][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION26_PCIEADDR");
        cellInfo[27][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION27_PCIEADDR");
        cellInfo[28][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION28_PCIEADDR");
        cellInfo[29][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION29_PCIEADDR");
        cellInfo[30][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION30_PCIEADDR");
        cellInfo[31][4] = getCPM6Param("CPM6_CTRL1_OUTBOUND_REGION31_PCIEADDR");
        // All 160 cells are assigned, so the table has no null cells.
        return new tbl_ctrl1_outboundTableModel(cellInfo);
    }

    /**
     * Five String columns for a translation region. tbl_ctrl1_inboundTableModel extends this class
     * without overriding addColumnInfo, so inbound tables get these same headers.
     */
    private static class tbl_ctrl1_outboundTableModel extends SubcoreXguiTableModel {
	public tbl_ctrl1_outboundTableModel(Object[][] cellInfo) {
		super(cellInfo);
	    }
	    
	    /**
	     * The base class presumably calls this to fill m_colnInfoMgr. The index given to each
	     * ColumnInfo must match the position of the value inside each row of the cell array.
	     */
	    @Override
	    protected void addColumnInfo() {
		m_colnInfoMgr.addColumnInfo(
			new ColumnInfo(0, String.class, "Region")
		);
		m_colnInfoMgr.addColumnInfo(
			new ColumnInfo(1, String.class, "Base Address")
		);
		m_colnInfoMgr.addColumnInfo(
			new ColumnInfo(2, String.class, "Size")
		);
		m_colnInfoMgr.addColumnInfo(
			new ColumnInfo(3, String.class, "Scale")
		);
		m_colnInfoMgr.addColumnInfo(
			new ColumnInfo(4, String.class, "PCIe Address")
		);
	    }
	}

	
	/**
	 * The first header reads "VF", but the rows are labelled "VFG 0" to "VFG 7" by
	 * _inittbl_ctrl1_sriovTableModel.
	 */
	private static class tbl_ctrl1_sriovTableModel extends SubcoreXguiTableModel {

		public tbl_ctrl1_sriovTableModel(Object[][] cellInfo) { 
			super(cellInfo); 
		}
		@Override
		protected void addColumnInfo() {
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(0, String.class, "VF" ));	
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(1, String.class, "Device ID" ));					
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(2, String.class, "Number of VFs" ));	
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(3, String.class, "First VF Offset" ));	
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(4, String.class, "Supported Page sizes" ));					
		}	
	}
	
	/**
	 * An 8 by 5 array with one row per VF group. Two assignments share each source line, but every
	 * cell of all eight rows is set.
	 */
	private tbl_ctrl1_sriovTableModel _inittbl_ctrl1_sriovTableModel() {
		Object cellInfo[][] = new Object[8][5];
		cellInfo[0][0] = "VFG 0"; cellInfo[1][0] = "VFG 1"; cellInfo[2][0] = "VFG 2"; cellInfo[3][0] = "VFG 3";
		cellInfo[4][0] = "VFG 4";cellInfo[5][0] = "VFG 5"; cellInfo[6][0] = "VFG 6"; cellInfo[7][0] = "VFG 7";
		
		cellInfo[0][1] = getCPM6Param("CPM6_CTRL1_VFG0_DEV_ID" ); cellInfo[1][1] = getCPM6Param("CPM6_CTRL1_VFG1_DEV_ID" );
		cellInfo[2][1] = getCPM6Param("CPM6_CTRL1_VFG2_DEV_ID" ); cellInfo[3][1] = getCPM6Param("CPM6_CTRL1_VFG3_DEV_ID" );
		cellInfo[4][1] = getCPM6Param("CPM6_CTRL1_VFG4_DEV_ID" ); cellInfo[5][1] = getCPM6Param("CPM6_CTRL1_VFG5_DEV_ID" );
		cellInfo[6][1] = getCPM6Param("CPM6_CTRL1_VFG6_DEV_ID" ); cellInfo[7][1] = getCPM6Param("CPM6_CTRL1_VFG7_DEV_ID" );

		// The Number of VFs column takes the TOTAL_VFS parameter of each group.
		cellInfo[0][2] = getCPM6Param("CPM6_CTRL1_VFG0_TOTAL_VFS" ); cellInfo[1][2] = getCPM6Param("CPM6_CTRL1_VFG1_TOTAL_VFS" );
		cellInfo[2][2] = getCPM6Param("CPM6_CTRL1_VFG2_TOTAL_VFS" ); cellInfo[3][2] = getCPM6Param("CPM6_CTRL1_VFG3_TOTAL_VFS" );
		cellInfo[4][2] = getCPM6Param("CPM6_CTRL1_VFG4_TOTAL_VFS" ); cellInfo[5][2] = getCPM6Param("CPM6_CTRL1_VFG5_TOTAL_VFS" );
		cellInfo[6][2] = getCPM6Param("CPM6_CTRL1_VFG6_TOTAL_VFS" ); cellInfo[7][2] = getCPM6Param("CPM6_CTRL1_VFG7_TOTAL_VFS" );
		
		cellInfo[0][3] = getCPM6Param("CPM6_CTRL1_VFG0_FIRST_VF_OFFSET" ); cellInfo[1][3] = getCPM6Param("CPM6_CTRL1_VFG1_FIRST_VF_OFFSET" );
		cellInfo[2][3] = getCPM6Param("CPM6_CTRL1_VFG2_FIRST_VF_OFFSET" ); cellInfo[3][3] = getCPM6Param("CPM6_CTRL1_VFG3_FIRST_VF_OFFSET" );
		cellInfo[4][3] = getCPM6Param("CPM6_CTRL1_VFG4_FIRST_VF_OFFSET" ); cellInfo[5][3] = getCPM6Param("CPM6_CTRL1_VFG5_FIRST_VF_OFFSET" );
		cellInfo[6][3] = getCPM6Param("CPM6_CTRL1_VFG6_FIRST_VF_OFFSET" ); cellInfo[7][3] = getCPM6Param("CPM6_CTRL1_VFG7_FIRST_VF_OFFSET" );
		
		cellInfo[0][4] = getCPM6Param("CPM6_CTRL1_VFG0_SUPPORTED_PAGE_SIZE" ); cellInfo[1][4] = getCPM6Param("CPM6_CTRL1_VFG1_SUPPORTED_PAGE_SIZE" );
		cellInfo[2][4] = getCPM6Param("CPM6_CTRL1_VFG2_SUPPORTED_PAGE_SIZE" ); cellInfo[3][4] = getCPM6Param("CPM6_CTRL1_VFG3_SUPPORTED_PAGE_SIZE" );
		cellInfo[4][4] = getCPM6Param("CPM6_CTRL1_VFG4_SUPPORTED_PAGE_SIZE" ); cellInfo[5][4] = getCPM6Param("CPM6_CTRL1_VFG5_SUPPORTED_PAGE_SIZE" );
		cellInfo[6][4] = getCPM6Param("CPM6_CTRL1_VFG6_SUPPORTED_PAGE_SIZE" ); cellInfo[7][4] = getCPM6Param("CPM6_CTRL1_VFG7_SUPPORTED_PAGE_SIZE" );

		return new tbl_ctrl1_sriovTableModel(cellInfo);
	}

	/**
	 * Six rows with no expansion ROM row, filled with the same column layout as the PF BAR table.
	 */
	private tbl_ctrl1_vfg0_barsTableModel _inittbl_ctrl1_vfg0_barsTableModel() {
		Object cellInfo[][] = new Object[6][8];
		cellInfo[0][0] = "BAR 0"; cellInfo[1][0] = "BAR 1"; cellInfo[2][0] = "BAR 2"; cellInfo[3][0] = "BAR 3";
		cellInfo[4][0] = "BAR 4"; cellInfo[5][0] = "BAR 5";
		cellInfo[0][1] = getCPM6Param("CPM6_CTRL1_VFG0_BAR0_EN" ); cellInfo[1][1] = getCPM6Param("CPM6_CTRL1_VFG0_BAR1_EN" );
		cellInfo[2][1] = getCPM6Param("CPM6_CTRL1_VFG0_BAR2_EN" ); cellInfo[3][1] = getCPM6Param("CPM6_CTRL1_VFG0_BAR3_EN" );
		cellInfo[4][1] = getCPM6Param("CPM6_CTRL1_VFG0_BAR4_EN" ); cellInfo[5][1] = getCPM6Param("CPM6_CTRL1_VFG0_BAR5_EN" );
		cellInfo[0][2] = getCPM6Param("CPM6_CTRL1_VFG0_BAR0_TYPE" ); cellInfo[1][2] = getCPM6Param("CPM6_CTRL1_VFG0_BAR1_TYPE" );
		cellInfo[2][2] = getCPM6Param("CPM6_CTRL1_VFG0_BAR2_TYPE" ); cellInfo[3][2] = getCPM6Param("CPM6_CTRL1_VFG0_BAR3_TYPE" );
		cellInfo[4][2] = getCPM6Param("CPM6_CTRL1_VFG0_BAR4_TYPE" ); cellInfo[5][2] = getCPM6Param("CPM6_CTRL1_VFG0_BAR5_TYPE" );
		// Only BAR 0, 2 and 4 get 64-bit and prefetchable values. For BAR 1, 3 and 5 those cells
		// stay null here, where the PF0 builder writes empty strings into the 64 bit column.
		cellInfo[0][3] = getCPM6Param("CPM6_CTRL1_VFG0_BAR0_64BIT" );
		cellInfo[2][3] = getCPM6Param("CPM6_CTRL1_VFG0_BAR2_64BIT" );
		cellInfo[4][3] = getCPM6Param("CPM6_CTRL1_VFG0_BAR4_64BIT" );
		
		cellInfo[0][4] = getCPM6Param("CPM6_CTRL1_VFG0_BAR0_PREFETCHABLE" );
		cellInfo[2][4] = getCPM6Param("CPM6_CTRL1_VFG0_BAR2_PREFETCHABLE" );
		cellInfo[4][4] = getCPM6Param("CPM6_CTRL1_VFG0_BAR4_PREFETCHABLE" );

		cellInfo[0][5] = getCPM6Param("CPM6_CTRL1_VFG0_BAR0_SIZE" ); cellInfo[1][5] = getCPM6Param("CPM6_CTRL1_VFG0_BAR1_SIZE" );
		cellInfo[2][5] = getCPM6Param("CPM6_CTRL1_VFG0_BAR2_SIZE" ); cellInfo[3][5] = getCPM6Param("CPM6_CTRL1_VFG0_BAR3_SIZE" );
		cellInfo[4][5] = getCPM6Param("CPM6_CTRL1_VFG0_BAR4_SIZE" ); cellInfo[5][5] = getCPM6Param("CPM6_CTRL1_VFG0_BAR5_SIZE" );
		cellInfo[0][6] = getCPM6Param("CPM6_CTRL1_VFG0_BAR0_SCALE" ); cellInfo[1][6] = getCPM6Param("CPM6_CTRL1_VFG0_BAR1_SCALE" );
		cellInfo[2][6] = getCPM6Param("CPM6_CTRL1_VFG0_BAR2_SCALE" ); cellInfo[3][6] = getCPM6Param("CPM6_CTRL1_VFG0_BAR3_SCALE" );
		cellInfo[4][6] = getCPM6Param("CPM6_CTRL1_VFG0_BAR4_SCALE" ); cellInfo[5][6] = getCPM6Param("CPM6_CTRL1_VFG0_BAR5_SCALE" );		
		cellInfo[0][7] = getCPM6Param("CPM6_CTRL1_VFG0_BAR0_AXCACHE" ); cellInfo[1][7] = getCPM6Param("CPM6_CTRL1_VFG0_BAR1_AXCACHE" );
		cellInfo[2][7] = getCPM6Param("CPM6_CTRL1_VFG0_BAR2_AXCACHE" ); cellInfo[3][7] = getCPM6Param("CPM6_CTRL1_VFG0_BAR3_AXCACHE" );
		cellInfo[4][7] = getCPM6Param("CPM6_CTRL1_VFG0_BAR4_AXCACHE" ); cellInfo[5][7] = getCPM6Param("CPM6_CTRL1_VFG0_BAR5_AXCACHE" );		

		// The returned subclass adds no columns of its own and inherits the eight headers of the
		// PF0 BAR model.
		return new tbl_ctrl1_vfg0_barsTableModel(cellInfo);
	}
	
	/**
	 * Same layout as VFG 0, with every parameter name taken from the VFG1 set.
	 */
	private tbl_ctrl1_vfg1_barsTableModel _inittbl_ctrl1_vfg1_barsTableModel() {
		Object cellInfo[][] = new Object[6][8];
		cellInfo[0][0] = "BAR 0"; cellInfo[1][0] = "BAR 1"; cellInfo[2][0] = "BAR 2"; cellInfo[3][0] = "BAR 3";
		cellInfo[4][0] = "BAR 4"; cellInfo[5][0] = "BAR 5";
		cellInfo[0][1] = getCPM6Param("CPM6_CTRL1_VFG1_BAR0_EN" ); cellInfo[1][1] = getCPM6Param("CPM6_CTRL1_VFG1_BAR1_EN" );
		cellInfo[2][1] = getCPM6Param("CPM6_CTRL1_VFG1_BAR2_EN" ); cellInfo[3][1] = getCPM6Param("CPM6_CTRL1_VFG1_BAR3_EN" );
		cellInfo[4][1] = getCPM6Param("CPM6_CTRL1_VFG1_BAR4_EN" ); cellInfo[5][1] = getCPM6Param("CPM6_CTRL1_VFG1_BAR5_EN" );
		cellInfo[0][2] = getCPM6Param("CPM6_CTRL1_VFG1_BAR0_TYPE" ); cellInfo[1][2] = getCPM6Param("CPM6_CTRL1_VFG1_BAR1_TYPE" );
		cellInfo[2][2] = getCPM6Param("CPM6_CTRL1_VFG1_BAR2_TYPE" ); cellInfo[3][2] = getCPM6Param("CPM6_CTRL1_VFG1_BAR3_TYPE" );
		cellInfo[4][2] = getCPM6Param("CPM6_CTRL1_VFG1_BAR4_TYPE" ); cellInfo[5][2] = getCPM6Param("CPM6_CTRL1_VFG1_BAR5_TYPE" );
		cellInfo[0][3] = getCPM6Param("CPM6_CTRL1_VFG1_BAR0_64BIT" );
		cellInfo[2][3] = getCPM6Param("CPM6_CTRL1_VFG1_BAR2_64BIT" );
		cellInfo[4][3] = getCPM6Param("CPM6_CTRL1_VFG1_BAR4_64BIT" );
		
		cellInfo[0][4] = getCPM6Param("CPM6_CTRL1_VFG1_BAR0_PREFETCHABLE" );
		cellInfo[2][4] = getCPM6Param("CPM6_CTRL1_VFG1_BAR2_PREFETCHABLE" );
		cellInfo[4][4] = getCPM6Param("CPM6_CTRL1_VFG1_BAR4_PREFETCHABLE" );

		cellInfo[0][5] = getCPM6Param("CPM6_CTRL1_VFG1_BAR0_SIZE" ); cellInfo[1][5] = getCPM6Param("CPM6_CTRL1_VFG1_BAR1_SIZE" );
		cellInfo[2][5] = getCPM6Param("CPM6_CTRL1_VFG1_BAR2_SIZE" ); cellInfo[3][5] = getCPM6Param("CPM6_CTRL1_VFG1_BAR3_SIZE" );
		cellInfo[4][5] = getCPM6Param("CPM6_CTRL1_VFG1_BAR4_SIZE" ); cellInfo[5][5] = getCPM6Param("CPM6_CTRL1_VFG1_BAR5_SIZE" );
		cellInfo[0][6] = getCPM6Param("CPM6_CTRL1_VFG1_BAR0_SCALE" ); cellInfo[1][6] = getCPM6Param("CPM6_CTRL1_VFG1_BAR1_SCALE" );
		cellInfo[2][6] = getCPM6Param("CPM6_CTRL1_VFG1_BAR2_SCALE" ); cellInfo[3][6] = getCPM6Param("CPM6_CTRL1_VFG1_BAR3_SCALE" );
		cellInfo[4][6] = getCPM6Param("CPM6_CTRL1_VFG1_BAR4_SCALE" ); cellInfo[5][6] = getCPM6Param("CPM6_CTRL1_VFG1_BAR5_SCALE" );		
		
		cellInfo[0][7] = getCPM6Param("CPM6_CTRL1_VFG1_BAR0_AXCACHE" ); cellInfo[1][7] = getCPM6Param("CPM6_CTRL1_VFG1_BAR1_AXCACHE" );
		cellInfo[2][7] = getCPM6Param("CPM6_CTRL1_VFG1_BAR2_AXCACHE" ); cellInfo[3][7] = getCPM6Param("CPM6_CTRL1_VFG1_BAR3_AXCACHE" );
		cellInfo[4][7] = getCPM6Param("CPM6_CTRL1_VFG1_BAR4_AXCACHE" ); cellInfo[5][7] = getCPM6Param("CPM6_CTRL1_VFG1_BAR5_AXCACHE" );		
		
		return new tbl_ctrl1_vfg1_barsTableModel(cellInfo);
	}
	
	/**
	 * Same layout again, for VFG2.
	 */
	private tbl_ctrl1_vfg2_barsTableModel _inittbl_ctrl1_vfg2_barsTableModel() {
		Object cellInfo[][] = new Object[6][8];
		cellInfo[0][0] = "BAR 0"; cellInfo[1][0] = "BAR 1"; cellInfo[2][0] = "BAR 2"; cellInfo[3][0] = "BAR 3";
		cellInfo[4][0] = "BAR 4"; cellInfo[5][0] = "BAR 5";
		cellInfo[0][1] = getCPM6Param("CPM6_CTRL1_VFG2_BAR0_EN" ); cellInfo[1][1] = getCPM6Param("CPM6_CTRL1_VFG2_BAR1_EN" );
		cellInfo[2][1] = getCPM6Param("CPM6_CTRL1_VFG2_BAR2_EN" ); cellInfo[3][1] = getCPM6Param("CPM6_CTRL1_VFG2_BAR3_EN" );
		cellInfo[4][1] = getCPM6Param("CPM6_CTRL1_VFG2_BAR4_EN" ); cellInfo[5][1] = getCPM6Param("CPM6_CTRL1_VFG2_BAR5_EN" );
		cellInfo[0][2] = getCPM6Param("CPM6_CTRL1_VFG2_BAR0_TYPE" ); cellInfo[1][2] = getCPM6Param("CPM6_CTRL1_VFG2_BAR1_TYPE" );
		cellInfo[2][2] = getCPM6Param("CPM6_CTRL1_VFG2_BAR2_TYPE" ); cellInfo[3][2] = getCPM6Param("CPM6_CTRL1_VFG2_BAR3_TYPE" );
		cellInfo[4][2] = getCPM6Param("CPM6_CTRL1_VFG2_BAR4_TYPE" ); cellInfo[5][2] = getCPM6Param("CPM6_CTRL1_VFG2_BAR5_TYPE" );
		cellInfo[0][3] = getCPM6Param("CPM6_CTRL1_VFG2_BAR0_64BIT" );
		cellInfo[2][3] = getCPM6Param("CPM6_CTRL1_VFG2_BAR2_64BIT" );
		cellInfo[4][3] = getCPM6Param("CPM6_CTRL1_VFG2_BAR4_64BIT" );
		
		cellInfo[0][4] = getCPM6Param("CPM6_CTRL1_VFG2_BAR0_PREFETCHABLE" );
		cellInfo[2][4] = getCPM6Param("CPM6_CTRL1_VFG2_BAR2_PREFETCHABLE" );
		cellInfo[4][4] = getCPM6Param("CPM6_CTRL1_VFG2_BAR4_PREFETCHABLE" );

		cellInfo[0][5] = getCPM6Param("CPM6_CTRL1_VFG2_BAR0_SIZE" ); cellInfo[1][5] = getCPM6Param("CPM6_CTRL1_VFG2_BAR1_SIZE" );
		cellInfo[2][5] = getCPM6Param("CPM6_CTRL1_VFG2_BAR2_SIZE" ); cellInfo[3][5] = getCPM6Param("CPM6_CTRL1_VFG2_BAR3_SIZE" );
		cellInfo[4][5] = getCPM6Param("CPM6_CTRL1_VFG2_BAR4_SIZE" ); cellInfo[5][5] = getCPM6Param("CPM6_CTRL1_VFG2_BAR5_SIZE" );
		cellInfo[0][6] = getCPM6Param("CPM6_CTRL1_VFG2_BAR0_SCALE" ); cellInfo[1][6] = getCPM6Param("CPM6_CTRL1_VFG2_BAR1_SCALE" );
		cellInfo[2][6] = getCPM6Param("CPM6_CTRL1_VFG2_BAR2_SCALE" ); cellInfo[3][6] = getCPM6Param("CPM6_CTRL1_VFG2_BAR3_SCALE" );
		cellInfo[4][6] = getCPM6Param("CPM6_CTRL1_VFG2_BAR4_SCALE" ); cellInfo[5][6] = getCPM6Param("CPM6_CTRL1_VFG2_BAR5_SCALE" );		

		cellInfo[0][7] = getCPM6Param("CPM6_CTRL1_VFG2_BAR0_AXCACHE" ); cellInfo[1][7] = getCPM6Param("CPM6_CTRL1_VFG2_BAR1_AXCACHE" );
		cellInfo[2][7] = getCPM6Param("CPM6_CTRL1_VFG2_BAR2_AXCACHE" ); cellInfo[3][7] = getCPM6Param("CPM6_CTRL1_VFG2_BAR3_AXCACHE" );
		cellInfo[4][7] = getCPM6Param("CPM6_CTRL1_VFG2_BAR4_AXCACHE" ); cellInfo[5][7] = getCPM6Param("CPM6_CTRL1_VFG2_BAR5_AXCACHE" );		

		return new tbl_ctrl1_vfg2_barsTableModel(cellInfo);
	}
    
    /**
     * Written as row literals. Each inner array must list its eight values in column order, with
     * null in the 64 bit and prefetchable positions of the odd BARs.
     */
    private tbl_ctrl1_vfg3_barsTableModel _inittbl_ctrl1_vfg3_barsTableModel() {
        return new tbl_ctrl1_vfg3_barsTableModel(
            new Object[][] {
                { "BAR 0",
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR0_EN"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR0_TYPE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR0_64BIT"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR0_PREFETCHABLE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR0_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR0_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR0_AXCACHE")},

                { "BAR 1",
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR1_EN"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR1_TYPE"),
                  null,
                  null,
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR1_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR1_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR1_AXCACHE")},

                { "BAR 2",
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR2_EN"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR2_TYPE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR2_64BIT"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR2_PREFETCHABLE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR2_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR2_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR2_AXCACHE")},

                { "BAR 3",
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR3_EN"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR3_TYPE"),
                  null,
                  null,
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR3_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR3_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR3_AXCACHE")},

                { "BAR 4",
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR4_EN"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR4_TYPE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR4_64BIT"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR4_PREFETCHABLE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR4_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR4_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR4_AXCACHE")},

                { "BAR 5",
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR5_EN"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR5_TYPE"),
                  null,
                  null,
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR5_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR5_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG3_BAR5_AXCACHE")},
            }
        );
    }
    
    /**
     * Unlike VFG 0 to 3, the Type column of every row is the fixed text "Memory" rather than a
     * TYPE parameter read with getCPM6Param.
     */
    private tbl_ctrl1_vfg4_barsTableModel _inittbl_ctrl1_vfg4_barsTableModel() {
        return new tbl_ctrl1_vfg4_barsTableModel(
            new Object[][] {
                { "BAR 0",
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR0_EN"),
                  "Memory",
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR0_64BIT"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR0_PREFETCHABLE"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR0_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR0_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR0_AXCACHE")},

                { "BAR 1",
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR1_EN"),
                  "Memory",
                  null,
                  null,
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR1_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR1_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR1_AXCACHE")},

                { "BAR 2",
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR2_EN"),
                  "Memory",
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR2_64BIT"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR2_PREFETCHABLE"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR2_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR2_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR2_AXCACHE")},

                { "BAR 3",
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR3_EN"),
                  "Memory",
                  null,
                  null,
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR3_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR3_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR3_AXCACHE")},

                { "BAR 4",
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR4_EN"),
                  "Memory",
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR4_64BIT"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR4_PREFETCHABLE"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR4_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR4_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR4_AXCACHE")},

                { "BAR 5",
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR5_EN"),
                  "Memory",
                  null,
                  null,
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR5_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR5_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG4_BAR5_AXCACHE")},
            }
        );
    }
    
    /**
     * Same literal layout as VFG 4, with "Memory" in the Type column and the VFG5 parameters
     * everywhere else.
     */
    private tbl_ctrl1_vfg5_barsTableModel _inittbl_ctrl1_vfg5_barsTableModel() {
        return new tbl_ctrl1_vfg5_barsTableModel(
            new Object[][] {
                { "BAR 0",
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR0_EN"),
                  "Memory",
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR0_64BIT"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR0_PREFETCHABLE"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR0_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR0_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR0_AXCACHE")},

                { "BAR 1",
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR1_EN"),
                  "Memory",
                  null,
                  null,
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR1_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR1_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR1_AXCACHE")},

                { "BAR 2",
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR2_EN"),
                  "Memory",
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR2_64BIT"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR2_PREFETCHABLE"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR2_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR2_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR2_AXCACHE")},

                { "BAR 3",
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR3_EN"),
                  "Memory",
                  null,
                  null,
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR3_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR3_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR3_AXCACHE")},

                { "BAR 4",
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR4_EN"),
                  "Memory",
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR4_64BIT"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR4_PREFETCHABLE"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR4_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR4_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR4_AXCACHE")},

                { "BAR 5",
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR5_EN"),
                  "Memory",
                  null,
                  null,
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR5_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR5_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG5_BAR5_AXCACHE")},
            }
        );
    }

    /**
     * Same literal layout, for VFG6.
     */
    private tbl_ctrl1_vfg6_barsTableModel _inittbl_ctrl1_vfg6_barsTableModel() {
        return new tbl_ctrl1_vfg6_barsTableModel(
            new Object[][] {
                { "BAR 0",
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR0_EN"),
                  "Memory",
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR0_64BIT"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR0_PREFETCHABLE"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR0_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR0_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR0_AXCACHE")},

                { "BAR 1",
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR1_EN"),
                  "Memory",
                  null,
                  null,
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR1_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR1_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR1_AXCACHE")},

                { "BAR 2",
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR2_EN"),
                  "Memory",
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR2_64BIT"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR2_PREFETCHABLE"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR2_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR2_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR2_AXCACHE")},

                { "BAR 3",
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR3_EN"),
                  "Memory",
                  null,
                  null,
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR3_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR3_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR3_AXCACHE")},

                { "BAR 4",
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR4_EN"),
                  "Memory",
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR4_64BIT"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR4_PREFETCHABLE"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR4_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR4_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR4_AXCACHE")},

                { "BAR 5",
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR5_EN"),
                  "Memory",
                  null,
                  null,
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR5_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR5_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG6_BAR5_AXCACHE")},
            }
        );
    }
    
    /**
     * Same literal layout, for VFG7, the last of the eight groups.
     */
    private tbl_ctrl1_vfg7_barsTableModel _inittbl_ctrl1_vfg7_barsTableModel() {
        return new tbl_ctrl1_vfg7_barsTableModel(
            new Object[][] {
                { "BAR 0",
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR0_EN"),
                  "Memory",
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR0_64BIT"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR0_PREFETCHABLE"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR0_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR0_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR0_AXCACHE")},

                { "BAR 1",
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR1_EN"),
                  "Memory",
                  null,
                  null,
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR1_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR1_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR1_AXCACHE")},

                { "BAR 2",
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR2_EN"),
                  "Memory",
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR2_64BIT"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR2_PREFETCHABLE"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR2_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR2_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR2_AXCACHE")},

                { "BAR 3",
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR3_EN"),
                  "Memory",
                  null,
                  null,
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR3_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR3_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR3_AXCACHE")},

                { "BAR 4",
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR4_EN"),
                  "Memory",
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR4_64BIT"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR4_PREFETCHABLE"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR4_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR4_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR4_AXCACHE")},

                { "BAR 5",
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR5_EN"),
                  "Memory",
                  null,
                  null,
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR5_SIZE"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR5_SCALE"),
                  getCPM6Param("CPM6_CTRL1_VFG7_BAR5_AXCACHE")},
            }
        );
    }
    //==================================================================================

    private static class tbl_ctrl1_pf_msiTableModel extends SubcoreXguiTableModel
    {
        /**
         * Three columns: a PF label, then the MSI enable and vector count of that PF.
         */
        public tbl_ctrl1_pf_msiTableModel(Object[][] cellInfo)
        {
            super(cellInfo);
        }

        protected void addColumnInfo()
        {
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(0, String.class,  "PF"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(1, String.class,  "Enable"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(2, String.class,  "Vectors"));
        }
    };

    //==================================================================================

    private static class tbl_ctrl1_vfg_msiTableModel extends SubcoreXguiTableModel
    {
        /**
         * Same three columns as the PF MSI model, with VFG as the first header.
         */
        public tbl_ctrl1_vfg_msiTableModel(Object[][] cellInfo)
        {
            super(cellInfo);
        }

        protected void addColumnInfo()
        {
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(0, String.class,  "VFG"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(1, String.class,  "Enable"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(2, String.class,  "Vectors"));
        }
    };

    /**
     * Builds one row of nine cells. Cell 0 is the row label "Pin", and cells 1 to 8 hold the
     * INTX_PIN of PF 0 to PF 7. So column n + 1 belongs to PF n, which matches the headers added
     * by tbl_ctrl1_intxTableModel.
     */
    private tbl_ctrl1_intxTableModel _inittbl_ctrl1_intxTableModel()
    {
        Object cellInfo[][] = new Object[1][9];

        // The label "Pin" goes under the header "PF" in column 0.
        cellInfo[0][0] = "Pin";
        cellInfo[0][1] =  getCPM6Param("CPM6_CTRL1_PF0_INTX_PIN");
        cellInfo[0][2] =  getCPM6Param("CPM6_CTRL1_PF1_INTX_PIN");
        cellInfo[0][3] =  getCPM6Param("CPM6_CTRL1_PF2_INTX_PIN");
        cellInfo[0][4] =  getCPM6Param("CPM6_CTRL1_PF3_INTX_PIN");
        cellInfo[0][5] =  getCPM6Param("CPM6_CTRL1_PF4_INTX_PIN");
        cellInfo[0][6] =  getCPM6Param("CPM6_CTRL1_PF5_INTX_PIN");
        cellInfo[0][7] =  getCPM6Param("CPM6_CTRL1_PF6_INTX_PIN");
        cellInfo[0][8] =  getCPM6Param("CPM6_CTRL1_PF7_INTX_PIN");

        return new tbl_ctrl1_intxTableModel(cellInfo);
    }

    /**
     * An 8 by 3 array, one row per PF. Row n holds "PF n", then MSI_EN and MSI_VECTORS of that PF.
     */
    private tbl_ctrl1_pf_msiTableModel _inittbl_ctrl1_pf_msiTableModel()
    {
        Object cellInfo[][] = new Object[8][3];

        cellInfo[0][0] = "PF 0";
        cellInfo[1][0] = "PF 1";
        cellInfo[2][0] = "PF 2";
        cellInfo[3][0] = "PF 3";
        cellInfo[4][0] = "PF 4";
        cellInfo[5][0] = "PF 5";
        cellInfo[6][0] = "PF 6";
        cellInfo[7][0] = "PF 7";

        cellInfo[0][1] =  getCPM6Param("CPM6_CTRL1_PF0_MSI_EN");
        cellInfo[1][1] =  getCPM6Param("CPM6_CTRL1_PF1_MSI_EN");
        cellInfo[2][1] =  getCPM6Param("CPM6_CTRL1_PF2_MSI_EN");
        cellInfo[3][1] =  getCPM6Param("CPM6_CTRL1_PF3_MSI_EN");
        cellInfo[4][1] =  getCPM6Param("CPM6_CTRL1_PF4_MSI_EN");
        cellInfo[5][1] =  getCPM6Param("CPM6_CTRL1_PF5_MSI_EN");
        cellInfo[6][1] =  getCPM6Param("CPM6_CTRL1_PF6_MSI_EN");
        cellInfo[7][1] =  getCPM6Param("CPM6_CTRL1_PF7_MSI_EN");

        cellInfo[0][2] =  getCPM6Param("CPM6_CTRL1_PF0_MSI_VECTORS");
        cellInfo[1][2] =  getCPM6Param("CPM6_CTRL1_PF1_MSI_VECTORS");
        cellInfo[2][2] =  getCPM6Param("CPM6_CTRL1_PF2_MSI_VECTORS");
        cellInfo[3][2] =  getCPM6Param("CPM6_CTRL1_PF3_MSI_VECTORS");
        cellInfo[4][2] =  getCPM6Param("CPM6_CTRL1_PF4_MSI_VECTORS");
        cellInfo[5][2] =  getCPM6Param("CPM6_CTRL1_PF5_MSI_VECTORS");
        cellInfo[6][2] =  getCPM6Param("CPM6_CTRL1_PF6_MSI_VECTORS");
        cellInfo[7][2] =  getCPM6Param("CPM6_CTRL1_PF7_MSI_VECTORS");

        return new tbl_ctrl1_pf_msiTableModel(cellInfo);
    }

    /**
     * Same shape as the PF MSI array, with row n holding the values of VF group n.
     */
    private tbl_ctrl1_vfg_msiTableModel _inittbl_ctrl1_vfg_msiTableModel()
    {
        Object cellInfo[][] = new Object[8][3];

        cellInfo[0][0] = "VFG 0";
        cellInfo[1][0] = "VFG 1";
        cellInfo[2][0] = "VFG 2";
        cellInfo[3][0] = "VFG 3";
        cellInfo[4][0] = "VFG 4";
        cellInfo[5][0] = "VFG 5";
        cellInfo[6][0] = "VFG 6";
        cellInfo[7][0] = "VFG 7";

        cellInfo[0][1] =  getCPM6Param("CPM6_CTRL1_VFG0_MSI_EN");
        cellInfo[1][1] =  getCPM6Param("CPM6_CTRL1_VFG1_MSI_EN");
        cellInfo[2][1] =  getCPM6Param("CPM6_CTRL1_VFG2_MSI_EN");
        cellInfo[3][1] =  getCPM6Param("CPM6_CTRL1_VFG3_MSI_EN");
        cellInfo[4][1] =  getCPM6Param("CPM6_CTRL1_VFG4_MSI_EN");
        cellInfo[5][1] =  getCPM6Param("CPM6_CTRL1_VFG5_MSI_EN");
        cellInfo[6][1] =  getCPM6Param("CPM6_CTRL1_VFG6_MSI_EN");
        cellInfo[7][1] =  getCPM6Param("CPM6_CTRL1_VFG7_MSI_EN");

        cellInfo[0][2] =  getCPM6Param("CPM6_CTRL1_VFG0_MSI_VECTORS");
        cellInfo[1][2] =  getCPM6Param("CPM6_CTRL1_VFG1_MSI_VECTORS");
        cellInfo[2][2] =  getCPM6Param("CPM6_CTRL1_VFG2_MSI_VECTORS");
        cellInfo[3][2] =  getCPM6Param("CPM6_CTRL1_VFG3_MSI_VECTORS");
        cellInfo[4][2] =  getCPM6Param("CPM6_CTRL1_VFG4_MSI_VECTORS");
        cellInfo[5][2] =  getCPM6Param("CPM6_CTRL1_VFG5_MSI_VECTORS");
        cellInfo[6][2] =  getCPM6Param("CPM6_CTRL1_VFG6_MSI_VECTORS");
        cellInfo[7][2] =  getCPM6Param("CPM6_CTRL1_VFG7_MSI_VECTORS");

        return new tbl_ctrl1_vfg_msiTableModel(cellInfo);
    }

    /**
     * An 8 by 6 array. Each row holds the PF label and then the enable, vectors, table offset, PBA
     * offset and BIR values, in the order of the six MSI-X headers.
     */
    private tbl_ctrl1_pf_msixTableModel _inittbl_ctrl1_pf_msixTableModel()
    {
        Object cellInfo[][] = new Object[8][6];

        cellInfo[0][0] = "PF 0";
        cellInfo[1][0] = "PF 1";
        cellInfo[2][0] = "PF 2";
        cellInfo[3][0] = "PF 3";
        cellInfo[4][0] = "PF 4";
        cellInfo[5][0] = "PF 5";
        cellInfo[6][0] = "PF 6";
        cellInfo[7][0] = "PF 7";

        cellInfo[0][1] =  getCPM6Param("CPM6_CTRL1_PF0_MSIX_EN");
        cellInfo[1][1] =  getCPM6Param("CPM6_CTRL1_PF1_MSIX_EN");
        cellInfo[2][1] =  getCPM6Param("CPM6_CTRL1_PF2_MSIX_EN");
        cellInfo[3][1] =  getCPM6Param("CPM6_CTRL1_PF3_MSIX_EN");
        cellInfo[4][1] =  getCPM6Param("CPM6_CTRL1_PF4_MSIX_EN");
        cellInfo[5][1] =  getCPM6Param("CPM6_CTRL1_PF5_MSIX_EN");
        cellInfo[6][1] =  getCPM6Param("CPM6_CTRL1_PF6_MSIX_EN");
        cellInfo[7][1] =  getCPM6Param("CPM6_CTRL1_PF7_MSIX_EN");

        cellInfo[0][2] =  getCPM6Param("CPM6_CTRL1_PF0_MSIX_VECTORS");
        cellInfo[1][2] =  getCPM6Param("CPM6_CTRL1_PF1_MSIX_VECTORS");
        cellInfo[2][2] =  getCPM6Param("CPM6_CTRL1_PF2_MSIX_VECTORS");
        cellInfo[3][2] =  getCPM6Param("CPM6_CTRL1_PF3_MSIX_VECTORS");
        cellInfo[4][2] =  getCPM6Param("CPM6_CTRL1_PF4_MSIX_VECTORS");
        cellInfo[5][2] =  getCPM6Param("CPM6_CTRL1_PF5_MSIX_VECTORS");
        cellInfo[6][2] =  getCPM6Param("CPM6_CTRL1_PF6_MSIX_VECTORS");
        cellInfo[7][2] =  getCPM6Param("CPM6_CTRL1_PF7_MSIX_VECTORS");

        cellInfo[0][3] =  getCPM6Param("CPM6_CTRL1_PF0_MSIX_TABLE_OFFSET");
        cellInfo[1][3] =  getCPM6Param("CPM6_CTRL1_PF1_MSIX_TABLE_OFFSET");
        cellInfo[2][3] =  getCPM6Param("CPM6_CTRL1_PF2_MSIX_TABLE_OFFSET");
        cellInfo[3][3] =  getCPM6Param("CPM6_CTRL1_PF3_MSIX_TABLE_OFFSET");
        cellInfo[4][3] =  getCPM6Param("CPM6_CTRL1_PF4_MSIX_TABLE_OFFSET");
        cellInfo[5][3] =  getCPM6Param("CPM6_CTRL1_PF5_MSIX_TABLE_OFFSET");
        cellInfo[6][3] =  getCPM6Param("CPM6_CTRL1_PF6_MSIX_TABLE_OFFSET");
        cellInfo[7][3] =  getCPM6Param("CPM6_CTRL1_PF7_MSIX_TABLE_OFFSET");

        cellInfo[0][4] =  getCPM6Param("CPM6_CTRL1_PF0_MSIX_PBA_OFFSET");
        cellInfo[1][4] =  getCPM6Param("CPM6_CTRL1_PF1_MSIX_PBA_OFFSET");
        cellInfo[2][4] =  getCPM6Param("CPM6_CTRL1_PF2_MSIX_PBA_OFFSET");
        cellInfo[3][4] =  getCPM6Param("CPM6_CTRL1_PF3_MSIX_PBA_OFFSET");
        cellInfo[4][4] =  getCPM6Param("CPM6_CTRL1_PF4_MSIX_PBA_OFFSET");
        cellInfo[5][4] =  getCPM6Param("CPM6_CTRL1_PF5_MSIX_PBA_OFFSET");
        cellInfo[6][4] =  getCPM6Param("CPM6_CTRL1_PF6_MSIX_PBA_OFFSET");
        cellInfo[7][4] =  getCPM6Param("CPM6_CTRL1_PF7_MSIX_PBA_OFFSET");

        // The BIR values fill the column headed BAR Indicator.
        cellInfo[0][5] =  getCPM6Param("CPM6_CTRL1_PF0_MSIX_BIR");
        cellInfo[1][5] =  getCPM6Param("CPM6_CTRL1_PF1_MSIX_BIR");
        cellInfo[2][5] =  getCPM6Param("CPM6_CTRL1_PF2_MSIX_BIR");
        cellInfo[3][5] =  getCPM6Param("CPM6_CTRL1_PF3_MSIX_BIR");
        cellInfo[4][5] =  getCPM6Param("CPM6_CTRL1_PF4_MSIX_BIR");
        cellInfo[5][5] =  getCPM6Param("CPM6_CTRL1_PF5_MSIX_BIR");
        cellInfo[6][5] =  getCPM6Param("CPM6_CTRL1_PF6_MSIX_BIR");
        cellInfo[7][5] =  getCPM6Param("CPM6_CTRL1_PF7_MSIX_BIR");

        return new tbl_ctrl1_pf_msixTableModel(cellInfo);
    }

    /**
     * Same six-column layout as the PF MSI-X array, filled from the VFG parameters.
     */
    private tbl_ctrl1_vfg_msixTableModel _inittbl_ctrl1_vfg_msixTableModel()
    {
        Object cellInfo[][] = new Object[8][6];

        cellInfo[0][0] = "VFG 0";
        cellInfo[1][0] = "VFG 1";
        cellInfo[2][0] = "VFG 2";
        cellInfo[3][0] = "VFG 3";
        cellInfo[4][0] = "VFG 4";
        cellInfo[5][0] = "VFG 5";
        cellInfo[6][0] = "VFG 6";
        cellInfo[7][0] = "VFG 7";

        cellInfo[0][1] =  getCPM6Param("CPM6_CTRL1_VFG0_MSIX_EN");
        cellInfo[1][1] =  getCPM6Param("CPM6_CTRL1_VFG1_MSIX_EN");
        cellInfo[2][1] =  getCPM6Param("CPM6_CTRL1_VFG2_MSIX_EN");
        cellInfo[3][1] =  getCPM6Param("CPM6_CTRL1_VFG3_MSIX_EN");
        cellInfo[4][1] =  getCPM6Param("CPM6_CTRL1_VFG4_MSIX_EN");
        cellInfo[5][1] =  getCPM6Param("CPM6_CTRL1_VFG5_MSIX_EN");
        cellInfo[6][1] =  getCPM6Param("CPM6_CTRL1_VFG6_MSIX_EN");
        cellInfo[7][1] =  getCPM6Param("CPM6_CTRL1_VFG7_MSIX_EN");

        cellInfo[0][2] =  getCPM6Param("CPM6_CTRL1_VFG0_MSIX_VECTORS");
        cellInfo[1][2] =  getCPM6Param("CPM6_CTRL1_VFG1_MSIX_VECTORS");
        cellInfo[2][2] =  getCPM6Param("CPM6_CTRL1_VFG2_MSIX_VECTORS");
        cellInfo[3][2] =  getCPM6Param("CPM6_CTRL1_VFG3_MSIX_VECTORS");
        cellInfo[4][2] =  getCPM6Param("CPM6_CTRL1_VFG4_MSIX_VECTORS");
        cellInfo[5][2] =  getCPM6Param("CPM6_CTRL1_VFG5_MSIX_VECTORS");
        cellInfo[6][2] =  getCPM6Param("CPM6_CTRL1_VFG6_MSIX_VECTORS");
        cellInfo[7][2] =  getCPM6Param("CPM6_CTRL1_VFG7_MSIX_VECTORS");

        cellInfo[0][3] =  getCPM6Param("CPM6_CTRL1_VFG0_MSIX_TABLE_OFFSET");
        cellInfo[1][3] =  getCPM6Param("CPM6_CTRL1_VFG1_MSIX_TABLE_OFFSET");
        cellInfo[2][3] =  getCPM6Param("CPM6_CTRL1_VFG2_MSIX_TABLE_OFFSET");
        cellInfo[3][3] =  getCPM6Param("CPM6_CTRL1_VFG3_MSIX_TABLE_OFFSET");
        cellInfo[4][3] =  getCPM6Param("CPM6_CTRL1_VFG4_MSIX_TABLE_OFFSET");
        cellInfo[5][3] =  getCPM6Param("CPM6_CTRL1_VFG5_MSIX_TABLE_OFFSET");
        cellInfo[6][3] =  getCPM6Param("CPM6_CTRL1_VFG6_MSIX_TABLE_OFFSET");
        cellInfo[7][3] =  getCPM6Param("CPM6_CTRL1_VFG7_MSIX_TABLE_OFFSET");

        cellInfo[0][4] =  getCPM6Param("CPM6_CTRL1_VFG0_MSIX_PBA_OFFSET");
        cellInfo[1][4] =  getCPM6Param("CPM6_CTRL1_VFG1_MSIX_PBA_OFFSET");
        cellInfo[2][4] =  getCPM6Param("CPM6_CTRL1_VFG2_MSIX_PBA_OFFSET");
        cellInfo[3][4] =  getCPM6Param("CPM6_CTRL1_VFG3_MSIX_PBA_OFFSET");
        cellInfo[4][4] =  getCPM6Param("CPM6_CTRL1_VFG4_MSIX_PBA_OFFSET");
        cellInfo[5][4] =  getCPM6Param("CPM6_CTRL1_VFG5_MSIX_PBA_OFFSET");
        cellInfo[6][4] =  getCPM6Param("CPM6_CTRL1_VFG6_MSIX_PBA_OFFSET");
        cellInfo[7][4] =  getCPM6Param("CPM6_CTRL1_VFG7_MSIX_PBA_OFFSET");

        cellInfo[0][5] =  getCPM6Param("CPM6_CTRL1_VFG0_MSIX_BIR");
        cellInfo[1][5] =  getCPM6Param("CPM6_CTRL1_VFG1_MSIX_BIR");
        cellInfo[2][5] =  getCPM6Param("CPM6_CTRL1_VFG2_MSIX_BIR");
        cellInfo[3][5] =  getCPM6Param("CPM6_CTRL1_VFG3_MSIX_BIR");
        cellInfo[4][5] =  getCPM6Param("CPM6_CTRL1_VFG4_MSIX_BIR");
        cellInfo[5][5] =  getCPM6Param("CPM6_CTRL1_VFG5_MSIX_BIR");
        cellInfo[6][5] =  getCPM6Param("CPM6_CTRL1_VFG6_MSIX_BIR");
        cellInfo[7][5] =  getCPM6Param("CPM6_CTRL1_VFG7_MSIX_BIR");

        return new tbl_ctrl1_vfg_msixTableModel(cellInfo);
    }

    /**
     * Three rows of four cells. The locator numbers are one-based, so row 0 holds register locator
     * 1.
     */
    private tbl_ctrl1_cxl_reglocTableModel _inittbl_ctrl1_cxl_reglocTableModel()
    {
        Object cellInfo[][] = new Object[3][4];

        // These labels are strings, matching the String type declared for the No column.
        cellInfo[0][0] = "1";
        cellInfo[1][0] = "2";
        cellInfo[2][0] = "3";

        cellInfo[0][1] =  getCPM6Param("CPM6_CXL1_REGLOC1_BIR");
        cellInfo[1][1] =  getCPM6Param("CPM6_CXL1_REGLOC2_BIR");
        cellInfo[2][1] =  getCPM6Param("CPM6_CXL1_REGLOC3_BIR");

        cellInfo[0][2] =  getCPM6Param("CPM6_CXL1_REGLOC1_REG_TYPE");
        cellInfo[1][2] =  getCPM6Param("CPM6_CXL1_REGLOC2_REG_TYPE");
        cellInfo[2][2] =  getCPM6Param("CPM6_CXL1_REGLOC3_REG_TYPE");

        cellInfo[0][3] =  getCPM6Param("CPM6_CXL1_REGLOC1_OFFSET");
        cellInfo[1][3] =  getCPM6Param("CPM6_CXL1_REGLOC2_OFFSET");
        cellInfo[2][3] =  getCPM6Param("CPM6_CXL1_REGLOC3_OFFSET");

        return new tbl_ctrl1_cxl_reglocTableModel(cellInfo);
    }

    /**
     * Two rows of five cells. Row 0 holds the values of RANGE1 and row 1 those of RANGE2.
     */
    private tbl_ctrl1_cxl_rangesTableModel _inittbl_ctrl1_cxl_rangesTableModel() {
        Object[][] cellInfo = new Object[2][5];
        cellInfo[0][0] = "1";
        cellInfo[1][0] = "2";
        cellInfo[0][1] = getCPM6Param("CPM6_CXL1_RANGE1_SIZE");
        cellInfo[1][1] = getCPM6Param("CPM6_CXL1_RANGE2_SIZE");
        cellInfo[0][2] = getCPM6Param("CPM6_CXL1_RANGE1_BASE");
        cellInfo[1][2] = getCPM6Param("CPM6_CXL1_RANGE2_BASE");
        cellInfo[0][3] = getCPM6Param("CPM6_CXL1_RANGE1_INTERLEAVE");
        cellInfo[1][3] = getCPM6Param("CPM6_CXL1_RANGE2_INTERLEAVE");
        // The ACTIVE_TIMEOUT parameters fill the Timeout column, index 4.
        cellInfo[0][4] = getCPM6Param("CPM6_CXL1_RANGE1_ACTIVE_TIMEOUT");
        cellInfo[1][4] = getCPM6Param("CPM6_CXL1_RANGE2_ACTIVE_TIMEOUT");
        return new tbl_ctrl1_cxl_rangesTableModel(cellInfo);
    }

    /** The VF group BAR tables have the columns of the PF BAR table. */
    private static class tbl_ctrl1_vfg0_barsTableModel extends tbl_ctrl1_pf0_barsTableModel {
        /**
         * Each VFG subclass only forwards its cell array. The columns come from the inherited
         * addColumnInfo of tbl_ctrl1_pf0_barsTableModel.
         */
        public tbl_ctrl1_vfg0_barsTableModel(Object[][] cellInfo) { super(cellInfo); }
    }
    private static class tbl_ctrl1_vfg1_barsTableModel extends tbl_ctrl1_pf0_barsTableModel {
        public tbl_ctrl1_vfg1_barsTableModel(Object[][] cellInfo) { super(cellInfo); }
    }
    private static class tbl_ctrl1_vfg2_barsTableModel extends tbl_ctrl1_pf0_barsTableModel {
        public tbl_ctrl1_vfg2_barsTableModel(Object[][] cellInfo) { super(cellInfo); }
    }
    private static class tbl_ctrl1_vfg3_barsTableModel extends tbl_ctrl1_pf0_barsTableModel {
        public tbl_ctrl1_vfg3_barsTableModel(Object[][] cellInfo) { super(cellInfo); }
    }
    private static class tbl_ctrl1_vfg4_barsTableModel extends tbl_ctrl1_pf0_barsTableModel {
        public tbl_ctrl1_vfg4_barsTableModel(Object[][] cellInfo) { super(cellInfo); }
    }
    private static class tbl_ctrl1_vfg5_barsTableModel extends tbl_ctrl1_pf0_barsTableModel {
        public tbl_ctrl1_vfg5_barsTableModel(Object[][] cellInfo) { super(cellInfo); }
    }
    private static class tbl_ctrl1_vfg6_barsTableModel extends tbl_ctrl1_pf0_barsTableModel {
        public tbl_ctrl1_vfg6_barsTableModel(Object[][] cellInfo) { super(cellInfo); }
    }
    private static class tbl_ctrl1_vfg7_barsTableModel extends tbl_ctrl1_pf0_barsTableModel {
        public tbl_ctrl1_vfg7_barsTableModel(Object[][] cellInfo) { super(cellInfo); }
    }

    /**
     * Seven one-line wrappers keep the naming pattern used by getpage_ctrl1_pf_bars. Each passes
     * its PF number to the shared builder and returns the PF0 model type.
     */
    private tbl_ctrl1_pf0_barsTableModel _inittbl_ctrl1_pf1_barsTableModel() { return getPfBarsTableModel(1); }
    private tbl_ctrl1_pf0_barsTableModel _inittbl_ctrl1_pf2_barsTableModel() { return getPfBarsTableModel(2); }
    private tbl_ctrl1_pf0_barsTableModel _inittbl_ctrl1_pf3_barsTableModel() { return getPfBarsTableModel(3); }
    private tbl_ctrl1_pf0_barsTableModel _inittbl_ctrl1_pf4_barsTableModel() { return getPfBarsTableModel(4); }
    private tbl_ctrl1_pf0_barsTableModel _inittbl_ctrl1_pf5_barsTableModel() { return getPfBarsTableModel(5); }
    private tbl_ctrl1_pf0_barsTableModel _inittbl_ctrl1_pf6_barsTableModel() { return getPfBarsTableModel(6); }
    private tbl_ctrl1_pf0_barsTableModel _inittbl_ctrl1_pf7_barsTableModel() { return getPfBarsTableModel(7); }

    /**
     * The BAR table of one PF, laid out as the PF0 table: BAR 0 to 5, where only the even BARs
     * carry the 64-bit and prefetchable settings, and the expansion ROM row.
     */
    private tbl_ctrl1_pf0_barsTableModel getPfBarsTableModel(int pf) {
        // For pf = 3 the prefix is "CPM6_CTRL1_PF3_", and every parameter name of that PF's table
        // starts with it.
        String pfKey = "CPM6_CTRL1_PF" + pf + "_";
        // Only the outer array is sized here. Each of the seven rows is created below as a new
        // eight-element array, and all seven are filled before the model is built.
        Object[][] cellInfo = new Object[7][];
        for (int bar = 0; bar < 6; bar++) {
            String key = pfKey + "BAR" + bar + "_";
            // Only BAR 0, 2 and 4 read their 64BIT and PREFETCHABLE parameters. The odd BARs get
            // an empty string and a null instead, the same values the PF0 builder leaves in those
            // cells.
            boolean even = bar % 2 == 0;
            // For pf 3 and bar 1, the key is "CPM6_CTRL1_PF3_BAR1_". The row becomes "BAR 1",
            // BAR1_EN, BAR1_TYPE, an empty string, null, then BAR1_SIZE, BAR1_SCALE and
            // BAR1_AXCACHE. For bar 2 the fourth and fifth cells read BAR2_64BIT and
            // BAR2_PREFETCHABLE instead.
            cellInfo[bar] = new Object[] { "BAR " + bar, getCPM6Param(key + "EN"), getCPM6Param(key + "TYPE"),
                    even ? getCPM6Param(key + "64BIT") : "", even ? getCPM6Param(key + "PREFETCHABLE") : null,
                    getCPM6Param(key + "SIZE"), getCPM6Param(key + "SCALE"), getCPM6Param(key + "AXCACHE") };
        }
        // Row 6 describes the expansion ROM. Its Type cell is fixed text and its 64 bit and
        // prefetchable cells are null, the same values that _inittbl_ctrl1_pf0_barsTableModel
        // leaves in that row.
        cellInfo[6] = new Object[] { "E.ROM", getCPM6Param(pfKey + "EXP_ROM_EN"), "Expansion Rom", null, null,
                getCPM6Param(pfKey + "EXP_ROM_SIZE"), getCPM6Param(pfKey + "EXP_ROM_SCALE"), getCPM6Param(pfKey + "EXP_ROM_AXCACHE") };
        return new tbl_ctrl1_pf0_barsTableModel(cellInfo);
    }

    /** Inbound regions have the columns of the outbound regions. */
    private static class tbl_ctrl1_inboundTableModel extends tbl_ctrl1_outboundTableModel {
        /**
         * Adds nothing but its constructor, so inbound tables show the same five headers as
         * outbound ones.
         */
        public tbl_ctrl1_inboundTableModel(Object[][] cellInfo) { super(cellInfo); }
    }

    /**
     * The loop produces 32 rows. Each row holds the region label and then the BASEADDR, SIZE,
     * SCALE and PCIEADDR parameters, in the same column order as the hand-written outbound
     * builder.
     */
    private tbl_ctrl1_inboundTableModel _inittbl_ctrl1_inboundTableModel() {
        Object[][] cellInfo = new Object[32][];
        for (int i = 0; i < 32; i++) {
            // For i = 5 the key is "CPM6_CTRL1_INBOUND_REGION5_", so the row reads "Region 5",
            // then REGION5_BASEADDR, REGION5_SIZE, REGION5_SCALE and REGION5_PCIEADDR.
            String key = "CPM6_CTRL1_INBOUND_REGION" + i + "_";
            cellInfo[i] = new Object[] { "Region " + i, getCPM6Param(key + "BASEADDR"), getCPM6Param(key + "SIZE"),
                    getCPM6Param(key + "SCALE"), getCPM6Param(key + "PCIEADDR") };
        }
        return new tbl_ctrl1_inboundTableModel(cellInfo);
    }

    /** One row: the "Pin" label, then the INTx pin of PF 0 to PF 7. */
    private static class tbl_ctrl1_intxTableModel extends SubcoreXguiTableModel {
        /**
         * The model has nine columns: a label column headed PF, then one column per PF.
         */
        public tbl_ctrl1_intxTableModel(Object[][] cellInfo) { super(cellInfo); }

        @Override
        protected void addColumnInfo() {
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(0, String.class, "PF"));
            // The column index is pf + 1. PF 0 takes column 1 with header "PF 0", and PF 7 takes
            // column 8. This matches the nine cells written by _inittbl_ctrl1_intxTableModel.
            for (int pf = 0; pf < 8; pf++) {
                m_colnInfoMgr.addColumnInfo(new ColumnInfo(pf + 1, String.class, "PF " + pf));
            }
        }
    }

    /**
     * Creates the tabbed pane and stores it in m_tabbedPane before adding tabs. Each page builder
     * runs once, in tab order, and its getCPM6GridPanel calls register the titled groups while the
     * builder runs.
     */
    @Override
    protected JComponent buildContent() {
        // top level tabed pane
        m_tabbedPane = createTabbedPane();
        // Build the UI
        m_tabbedPane.addTab("Basic Configuration", getpage_ctrl1_basic());
        // The tab titles differ from the builder names. The PF and VF BAR pages are shown as "PF
        // Inbound" and "VF Inbound". These titles are also the keys that setTabVisibility expects.
        m_tabbedPane.addTab("Features", getpage_ctrl1_features());
        m_tabbedPane.addTab("PF Basic", getpage_ctrl1_pf_basic());
        m_tabbedPane.addTab("PF Inbound", getpage_ctrl1_pf_bars());
        m_tabbedPane.addTab("Address Translation", getpage_ctrl1_translate());
        m_tabbedPane.addTab("VF Basic", getpage_ctrl1_sriov());
        m_tabbedPane.addTab("VF Inbound", getpage_ctrl1_vf_bars());
        m_tabbedPane.addTab("Interrupts", getpage_ctrl1_irq());
        m_tabbedPane.addTab("CXL", getpage_ctrl1_cxl());
        // support sync param visibility from xgui
        if (isEnableSyncParamVisibilityFromXgui()) {
            // getTabAt indices 0 to 8 rely on the addTab calls above running in this same order.
            // Reordering or inserting a tab without updating these lines would store the wrong
            // component under a title.
            m_tabsMap.put("Basic Configuration", m_tabbedPane.getTabAt(0));
            m_tabsMap.put("Features", m_tabbedPane.getTabAt(1));
            m_tabsMap.put("PF Basic", m_tabbedPane.getTabAt(2));
            m_tabsMap.put("PF Inbound", m_tabbedPane.getTabAt(3));
            m_tabsMap.put("Address Translation", m_tabbedPane.getTabAt(4));
            m_tabsMap.put("VF Basic", m_tabbedPane.getTabAt(5));
            m_tabsMap.put("VF Inbound", m_tabbedPane.getTabAt(6));
            m_tabsMap.put("Interrupts", m_tabbedPane.getTabAt(7));
            m_tabsMap.put("CXL", m_tabbedPane.getTabAt(8));
            // Runs only after all nine builders have finished and the tab entries are stored, so
            // both maps already hold this page's groups and tabs when the xgui elements are read.
            findParamVisibilityFromXguiElements(m_subcoreCustomizerModel.getCustomizer().getGuiData().getGuiElements());
        }
        // The tabbed pane itself is the page content handed back to the base class.
        return m_tabbedPane;
    }

    /**
     * Hides or shows a tab by title. Names not in m_tabsMap are ignored, and entries are added
     * only when visibility sync is enabled. m_tabbedPane must already be set by buildContent.
     */
    public void setTabVisibility(String tabName, boolean isVisible) {
        // The map lookup comes first, so a call for an unknown title does nothing at all and no
        // tab index is looked up.
        if (m_tabsMap.containsKey(tabName)) {
            if (isVisible == false) {
                // the tab should be hidden
                int tabIndex = m_tabbedPane.getTabIndex(tabName);
                // getTabIndex returns -1 when no tab has that title, so hiding a tab that is
                // already removed does nothing.
                if (tabIndex != -1) {
                    m_tabbedPane.removeTabAt(tabIndex);
                }
            } else {
                // the tab should be shown again
                int tabIndex = m_tabbedPane.getTabIndex(tabName);
                // A tab is added only when none with that title is present, so calling show twice
                // does not create a duplicate. The component added is the one stored in m_tabsMap
                // at build time.
                if (tabIndex == -1) {
                    // which means the tab has not been shown, the tab should be shown again
                    m_tabbedPane.addTab(tabName, m_tabsMap.get(tabName));
                }
            }
        }
    }

    /**
     * Sets the visibility of a titled group found in m_gridsMap and ignores titles that were never
     * registered. Untitled groups from getGridPanel() are never in the map.
     */
    public void setGroupVisibility(String groupName, boolean isVisible) {
        if (m_gridsMap.containsKey(groupName)) {
            m_gridsMap.get(groupName).setVisible(isVisible);
        }
    }

    /**
     * Creates a titled group panel for the page builders. When visibility sync is enabled, the
     * panel is also stored under its title, so a later panel with the same title replaces the
     * earlier entry.
     */
    public GridPanel getCPM6GridPanel(String title) {
        GridPanel panel = getGridPanel(title);
        // The panel is created either way. Only its registration depends on the sync flag, so with
        // sync off setGroupVisibility finds nothing from this call.
        if (isEnableSyncParamVisibilityFromXgui()) {
            m_gridsMap.put(title, panel);
        }
        return panel;
    }
}

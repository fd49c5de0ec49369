/*
 * Builds the tabbed editor for controller 0. buildContent creates a tab pane and calls nine page
 * builders in a fixed order. Each builder lays grid groups of labelled widgets and tables onto a
 * fresh scrollable grid. Widgets come from getCPM6Component by parameter key. Each table is an
 * Object[][] filled from getCPM6Param values by an _inittbl_ method and wrapped in a
 * SubcoreXguiTableModel subclass whose addColumnInfo supplies the headers. When
 * isEnableSyncParamVisibilityFromXgui returns true, two static maps record titled groups and tabs
 * by name, so setGroupVisibility and setTabVisibility can later hide or restore them once
 * buildContent has run.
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
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter.SubcoreIPType;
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
 * Configuration page for controller 0 of CPM6. Each getpage_ctrl0_* method builds one scrollable
 * tab body from grid groups bound to CPM6_CTRL0_* model parameters.
 * <p>
 * Builds the controller 0 pages. Each getpage_ method fills the inner grid of a fresh
 * ScrollableGridPanel and returns the scroll panel itself. Every table gets a null resource and
 * this page as its owner.
 * <p>
 * Page for controller 0. Every parameter key read here starts with CPM6_CTRL0, and each table is
 * built from a fixed-size array filled cell by cell.
 */
public class CPM6Controller0Page extends SubcoreXguiBasePage  {
	/**
	 * Page title handed to the base class by the constructor. It is read at construction time, so
	 * the value it holds then is what each instance passes to super.
	 */
	public static String PAGE_NAME = "CPM6 Controller 0";

	/**
	 * Grid panels by title, filled by getCPM6GridPanel.
	 * Both maps are static, so every instance of this page and its subclasses shares the same
	 * entries.
	 */
	protected static Map<String, GridPanel> m_gridsMap = new HashMap<String, GridPanel>();

	/**
	* Tab components by title, filled by buildContent.
	**/
	protected static Map<String, Component> m_tabsMap = new HashMap<String,Component>();

	/**
	 * Holds the pane that buildContent builds. setTabVisibility reads it to find, remove and
	 * re-add tabs, so buildContent must run before any tab visibility change. Each call to
	 * buildContent replaces it with a new pane.
	 */
	protected HTabbedPane m_tabbedPane;

	/**
	 * Passes PAGE_NAME, the caller's parent id, the customizer model, the HACGCJModel and the
	 * model map straight to SubcoreXguiBasePage. No widgets are built here; buildContent assembles
	 * the pages later.
	 */
	public CPM6Controller0Page(String parent_id, SubcoreCustomizerModel subcoreCustomizerModel, HACGCJModel mi,
			HashMap<SubcoreIPType, Object> subcoreModelMap) {		
		super(PAGE_NAME, parent_id, subcoreCustomizerModel, mi, subcoreModelMap);	
	}

	/**
	 * Basic Configuration tab. Fields go into an untitled group, followed by the titled Interfaces
	 * group and an untitled notice group. These are placed on the main grid at y positions 0, 1
	 * and 3.
	 */
	private JPanel getpage_ctrl0_basic() {
		ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
		GridPanel mainGP = sgp.getGridPanel();

		// getGridPanel without a title bypasses getCPM6GridPanel, so this group is never stored in
		// m_gridsMap and can never be toggled through setGroupVisibility.
		GridPanel gp = getGridPanel();

		// Each section heading in this group is a label at x 0 with null as its numeric argument.
		// Its fields follow on the same y at x 1 and x 3, and the next section starts at a higher
		// y. A new field needs a free (x, y) pair in that pattern.
		_addGridComponent(gp, 0, 0, null, createLabel("Controller Configuration"), false);
		// Each field call passes a label string and the widget that getCPM6Component returns for
		// one key and ParamType. The trailing false is the same in every call in this file.
		_addGridComponent(gp, 1, 0, 1, "Protocol", getCPM6Component("CPM6_CTRL0_PROTOCOL", ParamType.COMBOBOX, (HResource) null), false);
		_addGridComponent(gp, 3, 0, 1, "Functional Mode", getCPM6Component("CPM6_CTRL0_MODE", ParamType.COMBOBOX, (HResource) null), false);		
		// Port Type sits on its own y, 1, under the protocol row, and passes 4 as its numeric
		// argument where the other fields pass 1.
		_addGridComponent(gp, 1, 1, 4, "Port Type", getCPM6Component("CPM6_CTRL0_PORT_TYPE", ParamType.COMBOBOX, (HResource) null), false);

		_addGridComponent(gp, 0, 2, null, createLabel("Link Configuration"), false);
		_addGridComponent(gp, 1, 2, 1, "Max Lane Rate", getCPM6Component("CPM6_CTRL0_LANE_RATE", ParamType.COMBOBOX, (HResource) null), false);
		_addGridComponent(gp, 3, 2, 1, "Max Link Width", getCPM6Component("CPM6_CTRL0_LINK_WIDTH", ParamType.COMBOBOX, (HResource) null), false);
		// Lane reversal takes its own y, 3, and passes 3 as its numeric argument, below the two
		// link combos on y 2.
		_addGridComponent(gp, 1, 3, 3, "Enable Protocol Lane Reversal", getCPM6Component("CPM6_CTRL0_LANE_REVERSAL_EN", ParamType.CHECKBOX, (HResource) null), false);

		_addGridComponent(gp, 0, 4, null, createLabel("Reference Clock"), false);
		// The reference clock fields share y 4. The PCIe reset fields follow on y 5 in the same x
		// 1 and x 3 slots.
		_addGridComponent(gp, 1, 4, 1, "Frequency", getCPM6Component("CPM6_CTRL0_REFCLK_FREQ", ParamType.COMBOBOX, (HResource) null), false);
		_addGridComponent(gp, 3, 4, 1, "Architecture", getCPM6Component("CPM6_CTRL0_CLK_ARCH", ParamType.COMBOBOX, (HResource) null), false);

		_addGridComponent(gp, 0, 5, null, createLabel("PCIe Reset"), false);
		_addGridComponent(gp, 1, 5, 1, "Pin", getCPM6Component("CPM6_CTRL0_PERST", ParamType.COMBOBOX, (HResource) null), false);
		_addGridComponent(gp, 3, 5, 1, "Direction", getCPM6Component("CPM6_CTRL0_PERST_DIR", ParamType.COMBOBOX, (HResource) null), false);

		// Groups go onto the main grid with the same trailing arguments (1, 18, 0, 0.0); the first
		// two values give the position, here (0, 0).
		mainGP.addComponent(0, 0, 1, 18, 0, 0.0, gp);

		// getCPM6GridPanel titles the group. When XGUI visibility sync is on, it also records the
		// group in the shared m_gridsMap under "Interfaces", which makes this the only group on
		// the tab that setGroupVisibility can reach.
		gp = getCPM6GridPanel("Interfaces");
		_addGridComponent(gp, 0, 0, 1, "Configuration Status", getCPM6Component("CPM6_CTRL0_CFG_STATUS_IF", ParamType.CHECKBOX, (HResource) null), false);
		// This checkbox reads CPM6_PL_AXIL_DBI0_IF, the only key in this group without the
		// CPM6_CTRL0_ prefix. The three fields use x values 0, 2 and 1 on the same y.
		_addGridComponent(gp, 2, 0, 1, "DBI AXI-Lite", getCPM6Component("CPM6_PL_AXIL_DBI0_IF", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 1, 0, 1, "External Local Bus Interface (ELBI)", getCPM6Component("CPM6_CTRL0_ELBI_IF", ParamType.CHECKBOX, (HResource) null), false);

		mainGP.addComponent(0, 1, 1, 18, 0, 0.0, gp);

		// A fresh untitled group that holds only text labels. No parameter is bound here, so it
		// never changes the model.
		gp = getGridPanel();
		// The empty label fills y 0, so the notice text starts one step down.
		_addGridComponent(gp, 0, 0, null, createLabel(""), false);
		_addGridComponent(gp, 0, 1, null, createLabel("Note:- CPM6 requires additional license for simulation."), false);
		_addGridComponent(gp, 0, 2, null, createLabel("\t         Please visit CPM6 Simulation Lounge - https://account.vendor.example/en/member/cpm6-simulation.html"), false);
		_addGridComponent(gp, 0, 3, null, createLabel("\t         or send an email to cpm6-simulation@vendor.example for requesting license."), false);

		// Placed at y 3 on the main grid, after the Interfaces group at y 1.
		mainGP.addComponent(0, 3, 1, 18, 0, 0.0, gp);

		return sgp;
	}

	/**
	 * Features tab. Four titled groups (power management, advanced capabilities, security and
	 * error reporting, performance) are placed on the main grid at y 0 to 3. All four come from
	 * getCPM6GridPanel, so each can be hidden by title when sync is on.
	 */
	private JPanel getpage_ctrl0_features() {
		ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
		GridPanel mainGP = sgp.getGridPanel();

		// Power management fields sit at x 0, 2, 4 and 6 on y 0, and at x 0 and 2 on y 1. That is
		// a step of 2 in x between fields.
		GridPanel gp = getCPM6GridPanel("Power Management");

		// All six power management checkboxes pass 1 as their numeric argument.
		_addGridComponent(gp, 0, 0, 1, "PPM D0 Support", getCPM6Component("CPM6_CTRL0_PME_D0_SUPPORT", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 2, 0, 1, "PPM D1 Support", getCPM6Component("CPM6_CTRL0_PME_D1_SUPPORT", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 4, 0, 1, "PPM D3 Hot Support", getCPM6Component("CPM6_CTRL0_PME_D3HOT_SUPPORT", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 6, 0, 1, "PPM D3 Cold Support", getCPM6Component("CPM6_CTRL0_PME_D3COLD_SUPPORT", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 0, 1, 1, "ASPM L0s Support", getCPM6Component("CPM6_CTRL0_ASPM_L0S_SUPPORT", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 2, 1, 1, "ASPM L1s Support", getCPM6Component("CPM6_CTRL0_ASPM_L1S_SUPPORT", ParamType.CHECKBOX, (HResource) null), false);

		mainGP.addComponent(0, 0, 1, 18, 0, 0.0, gp);

		gp = getCPM6GridPanel("Advanced Capabilities");

		// Fields here pass 1, 2 or 3 as their numeric argument. The DSN serial number is not a
		// direct field: it lives in a nested group placed beside the DSN checkbox at (2, 2).
		_addGridComponent(gp, 0, 0, 2, "ACS (Access Control Services)", getCPM6Component("CPM6_CTRL0_ACS_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 2, 0, 1, "ARI (Alternative Routing ID-Interpretation)", getCPM6Component("CPM6_CTRL0_ARI_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 3, 0, 2, "PASID (Process Address Space ID-Interpretation)", getCPM6Component("CPM6_CTRL0_PASID_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 0, 1, 2, "FLR (Function Level Reset)", getCPM6Component("CPM6_CTRL0_FLR_EN", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 2, 1, 1, "MCAP (Media Configuration Access Port VSEC)", getCPM6Component("CPM6_CTRL0_MCAP_EN", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 0, 2, 2, "DSN (Device Serial Number)", getCPM6Component("CPM6_CTRL0_DSN_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);
		{
			// The nested group is attached to gp first and filled afterwards. It is untitled, so
			// it is not in m_gridsMap and shows or hides only with its parent. The empty label at
			// x 0 pushes the Serial No. field to x 1.
			GridPanel subgroup_grp_ctrl0_dsn = getGridPanel();
			gp.addComponent(2, 2, 5, 18, 0, 0.0, subgroup_grp_ctrl0_dsn);
			_addGridComponent(subgroup_grp_ctrl0_dsn, 0, 0, null, createLabel(""), false);
			_addGridComponent(subgroup_grp_ctrl0_dsn, 1, 0, 1, "Serial No.", getCPM6Component("CPM6_CTRL0_DEV_SERIAL_NO", ParamType.TEXTFIELD, (HResource) null), false);
		}
		// ATS/PRI shares y 3 with its page request capacity text field. The extended configuration
		// space combo shares y 4 with the legacy checkbox.
		_addGridComponent(gp, 0, 3, 3, "ATS/PRI (Address Translation Service / Page Request Interface)", getCPM6Component("CPM6_CTRL0_ATS_PRI_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 3, 3, 1, "Outstanding Page Request Capacity", getCPM6Component("CPM6_CTRL0_PRI_OST_PR_CAPACITY", ParamType.TEXTFIELD, (HResource) null), false);
		_addGridComponent(gp, 0, 4, 2, "Extended Configuration Space", getCPM6Component("CPM6_CTRL0_EXT_CFG_SPACE_MODE", ParamType.COMBOBOX, (HResource) null), false);
		_addGridComponent(gp, 3, 4, 3, "Legacy Extended Configuration Space", getCPM6Component("CPM6_CTRL0_LEGACY_EXT_PCIE_CFG_SPACE_EN", ParamType.CHECKBOX, (HResource) null), false);

		mainGP.addComponent(0, 1, 1, 18, 0, 0.0, gp);

		// This title is also the group's key in m_gridsMap. A caller hiding the group must pass
		// exactly this string, slashes and spaces included.
		gp = getCPM6GridPanel("Security / Error reporting / Event Logging");

		// TDISP and DOE sit on y 0. IDE, link IDE and DPA sit on y 1 at x 0, 2 and 4. AER/ECRC is
		// alone on y 2.
		_addGridComponent(gp, 0, 0, 1, "TDISP (TEE Device Interface Security Protocol)", getCPM6Component("CPM6_CTRL0_TDISP_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 2, 0, 1, "DOE (Data Object Exchange)", getCPM6Component("CPM6_CTRL0_DOE_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 0, 1, 1, "IDE (Integrity and Data Encryption)", getCPM6Component("CPM6_CTRL0_IDE_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 2, 1, 1, "IDE on Link layer", getCPM6Component("CPM6_CTRL0_LINK_IDE_EN", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 4, 1, 1, "DPA (Differential Power Analysis) resistance", getCPM6Component("CPM6_CTRL0_LINK_DPA_EN", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 0, 2, 1, "AER/ECRC (Advanced Error Reporting + End-To-End CRC)", getCPM6Component("CPM6_CTRL0_AER_ECRC_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);
		
		mainGP.addComponent(0, 2, 1, 18, 0, 0.0, gp);

		// Four tag and virtual channel checkboxes on one y at consecutive x 0 to 3, unlike the
		// step of 2 in the power management group.
		gp = getCPM6GridPanel("Performance Optimization");

		_addGridComponent(gp, 0, 0, 1, "Extended (8-bit) Tags", getCPM6Component("CPM6_CTRL0_EXT_TAG_EN", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 1, 0, 1, "10-bit Tags", getCPM6Component("CPM6_CTRL0_10B_TAG_EN", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 2, 0, 1, "14-bit Tags", getCPM6Component("CPM6_CTRL0_14B_TAG_EN", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 3, 0, 1, "VC (Virtual Channel)", getCPM6Component("CPM6_CTRL0_VC_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);

		mainGP.addComponent(0, 3, 1, 18, 0, 0.0, gp);

		return sgp;
	}

	/**
	 * PF Basic tab. Two copy checkboxes are placed straight on the main grid at y 1 and y 3.
	 * Groups sit at y 0 (Capabilities), y 2 (PF IDs table) and y 4 (Class Code table), so the grid
	 * alternates group, checkbox, group, checkbox, group.
	 */
	private JPanel getpage_ctrl0_pf_basic() {
		ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
		GridPanel mainGP = sgp.getGridPanel();

		_addGridComponent(mainGP, 0, 1, 1, "Copy PF0 IDs to other PFs", getCPM6Component("CPM6_CTRL0_COPY_IDS", ParamType.CHECKBOX, (HResource) null), false);		
		_addGridComponent(mainGP, 0, 3, 1, "Copy PF0 Class codes to other PFs", getCPM6Component("CPM6_CTRL0_COPY_CLASS_CODES", ParamType.CHECKBOX, (HResource) null), false);

		GridPanel gp = getCPM6GridPanel("Capabilities");

		// Physical Functions sits at x 0 and SR-IOV at x 6, on the same y.
		_addGridComponent(gp, 0, 0, 1, "Physical Functions", getCPM6Component("CPM6_CTRL0_NUM_PFS", ParamType.COMBOBOX, (HResource) null), false);
		_addGridComponent(gp, 6, 0, 1, "SR-IOV Capability", getCPM6Component("CPM6_CTRL0_SRIOV_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);

		mainGP.addComponent(0, 0, 1, 18, 0, 0.0, gp);

		gp = getCPM6GridPanel("PF IDs");
		// SubcoreTable wraps the model with a null resource and this page as owner, and
		// createSubcoreTablePanel turns it into the panel placed at (0, 0) of the group. The model
		// is rebuilt from the current parameters each time this page builder runs.
		JPanel table2 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_pf_idTableModel(), (HResource) null, this));
		gp.addComponent(0, 0, table2, true);

		mainGP.addComponent(0, 2, 1, 18, 0, 0.0, gp);

		gp = getCPM6GridPanel("Class Code");

		// The class code model has eight columns and eight PF rows, filled by
		// _inittbl_ctrl0_class_codeTableModel.
		JPanel table3 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_class_codeTableModel(), (HResource) null, this));
		gp.addComponent(0, 0, table3, true);


		mainGP.addComponent(0, 4, 1, 18, 0, 0.0, gp);

		return sgp;
	}

	/**
	 * PF Inbound tab: eight PF BAR tables, then the Type 1 group. PF 0 is at y 0, PF 1 to PF 7
	 * take y 2 to 8 and Type 1 takes y 9. Inserting a group means shifting every later y value.
	 */
	private JPanel getpage_ctrl0_pf_bars() {
		ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
		GridPanel mainGP = sgp.getGridPanel();

		// Placed directly on the main grid at y 1, so it sits between the PF 0 and PF 1 groups.
		_addGridComponent(mainGP, 0, 1, 1, "Copy PF0 BAR Configuration to other PFs", getCPM6Component("CPM6_CTRL0_COPY_PF0_BAR_CONFIG", ParamType.CHECKBOX, (HResource) null), false);

		GridPanel gp = getCPM6GridPanel("PF 0");
		// PF 0's model comes from a hand-filled method, while PF 1 to PF 7 come through
		// getPfBarsTableModel. Both give the same seven-row layout with headers from
		// tbl_ctrl0_pf0_barsTableModel.
		JPanel table1 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_pf0_barsTableModel(), (HResource) null, this));
		gp.addComponent(0, 0, table1, true);
		mainGP.addComponent(0, 0, 1, 18, 0, 0.0, gp);

		// Titles "PF 0" to "PF 7" double as m_gridsMap keys. Because the map is static,
		// setGroupVisibility reaches the last panel built under a given title.
		gp = getCPM6GridPanel("PF 1");
		JPanel table2 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_pf1_barsTableModel(), (HResource) null, this));
		gp.addComponent(0, 0, table2, true);
		mainGP.addComponent(0, 2, 1, 18, 0, 0.0, gp);

		gp = getCPM6GridPanel("PF 2");
		JPanel table3 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_pf2_barsTableModel(), (HResource) null, this));
		gp.addComponent(0, 0, table3, true);
		mainGP.addComponent(0, 3, 1, 18, 0, 0.0, gp);	

		gp = getCPM6GridPanel("PF 3");
		JPanel table4 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_pf3_barsTableModel(), (HResource) null, this));
		gp.addComponent(0, 0, table4, true);
		mainGP.addComponent(0, 4, 1, 18, 0, 0.0, gp);

		gp = getCPM6GridPanel("PF 4");
		JPanel table5 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_pf4_barsTableModel(), (HResource) null, this));
		gp.addComponent(0, 0, table5, true);
		mainGP.addComponent(0, 5, 1, 18, 0, 0.0, gp);

		gp = getCPM6GridPanel("PF 5");
		JPanel table6 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_pf5_barsTableModel(), (HResource) null, this));
		gp.addComponent(0, 0, table6, true);
		mainGP.addComponent(0, 6, 1, 18, 0, 0.0, gp);

		gp = getCPM6GridPanel("PF 6");
		JPanel table7 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_pf6_barsTableModel(), (HResource) null, this));
		gp.addComponent(0, 0, table7, true);
		mainGP.addComponent(0, 7, 1, 18, 0, 0.0, gp);

		gp = getCPM6GridPanel("PF 7");
		JPanel table8 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_pf7_barsTableModel(), (HResource) null, this));
		gp.addComponent(0, 0, table8, true);
		mainGP.addComponent(0, 8, 1, 18, 0, 0.0, gp);

		// Type 1 group: a checkbox and a combo on one y, both read from CPM6_CTRL0_TYPE1_* keys.
		gp = getCPM6GridPanel("Type 1 Configuration");
		_addGridComponent(gp, 0, 0, 1, "Enable MemBase/MemLimit", getCPM6Component("CPM6_CTRL0_TYPE1_MEMBASE_MEMLIMIT_EN", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 2, 0, 1, "Prefetchable MemBase/MemLimit", getCPM6Component("CPM6_CTRL0_TYPE1_PREFETCHABLE_MEMBASE_MEMLIMIT", ParamType.COMBOBOX, (HResource) null), false);

		mainGP.addComponent(0, 9, 1, 18, 0, 0.0, gp);

		return sgp;
	}

    /**
     * Address Translation tab. The inbound count and table go at first coordinate 0 (y 0 and 1),
     * and the outbound count and table at first coordinate 1 (y 0 and 1). The two halves share y
     * values and differ only in that first coordinate.
     */
    private JPanel getpage_ctrl0_translate() {
        ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
        GridPanel mainGP = sgp.getGridPanel();
        GridPanel gp;

        gp = getGridPanel();
        // The count combo sits in an untitled group, so it cannot be hidden by title, unlike the
        // table group below it.
        _addGridComponent(gp, 0, 0, 1, "Number of inbound regions", getCPM6Component("CPM6_CTRL0_NUM_INBOUND_REGIONS", SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null), false);
        mainGP.addComponent(0, 0, 1, 18, 0, 0.0, gp);

        gp = getCPM6GridPanel("Inbound region configuration");
        // The inbound table always has 32 rows, Region 0 to Region 31, whatever the count combo
        // holds. getTableCells builds the rows.
        JPanel table2 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_inboundTableModel(), (HResource) null, this));
        gp.addComponent(0, 0, table2, true);
        mainGP.addComponent(0, 1, 1, 18, 0, 0.0, gp);


        gp = getGridPanel();
        // Outbound count group, untitled like the inbound one, placed at first coordinate 1 and y
        // 0.
        _addGridComponent(gp, 0, 0, 1, "Number of outbound regions", getCPM6Component("CPM6_CTRL0_NUM_OUTBOUND_REGIONS", SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null), false);
        mainGP.addComponent(1, 0, 1, 18, 0, 0.0, gp);

        gp = getCPM6GridPanel("Outbound region configuration");
        // Outbound table of 32 rows, read from the CPM6_CTRL0_OUTBOUND_REGIONn_* keys.
        JPanel table4 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_outboundTableModel(), (HResource) null, this));
        gp.addComponent(0, 0, table4, true);
        mainGP.addComponent(1, 1, 1, 18, 0, 0.0, gp);

       return sgp;
    }

    /**
     * VF Basic tab. The per-VF-group table is at y 0. Below it, at y 1, an untitled group holds
     * the text field for the total VF count.
     */
    private JPanel getpage_ctrl0_sriov() {
        ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
        GridPanel mainGP = sgp.getGridPanel();
        GridPanel gp;


        gp = getCPM6GridPanel("General VF Config");
        // Eight rows, one per VF group. Each row carries device ID, VF count, first VF offset and
        // supported page sizes.
        JPanel table1 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_sriovTableModel(), (HResource) null, this));
        gp.addComponent(0, 0, table1, true);
        mainGP.addComponent(0, 0, 1, 18, 0, 0.0, gp);

        gp = getGridPanel();
        // Placed at y 1 inside its own group. Nothing else is in that group.
        _addGridComponent(gp, 0, 1, 1, "Total number of VFs for all PFs in controller", getCPM6Component("CPM6_CTRL0_NUM_VFS", SubcoreGuiParameter.ParamType.TEXTFIELD, (HResource) null), false);
        mainGP.addComponent(0, 1, 1, 18, 0, 0.0, gp);

       return sgp;
    }

    /**
     * VF Inbound tab: a copy checkbox on the main grid, then eight VFG BAR tables. VFG 0 goes to y
     * 0 with 0 as its third argument, where every other group here passes 1. The checkbox takes y
     * 1 and VFG 1 to 7 take y 2 to 8.
     */
    private JPanel getpage_ctrl0_vf_bars() {
        ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
        GridPanel mainGP = sgp.getGridPanel();
        GridPanel gp;

        // Placed directly on the main grid at y 1, between VFG 0 and VFG 1.
        _addGridComponent(mainGP, 0, 1, 1, "Copy VF group 0 BAR configuration to other VF groups", getCPM6Component("CPM6_CTRL0_COPY_VFG0_BAR_CONFIG", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);

        gp = getCPM6GridPanel("VFG 0");
        // VFG tables have six rows, BAR 0 to BAR 5, and no expansion ROM row. Their model class
        // inherits the PF BAR column headers.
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
        // The VFG 4 to VFG 7 tables show the fixed text "Memory" in the Type column instead of a
        // parameter value; their _inittbl_ methods set it.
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

    /**
     * Interrupts tab: one group per interrupt kind at main y 0, 1 and 2. The MSI and MSI-X groups
     * each hold a PF table at first coordinate 0 and a VFG table at first coordinate 1.
     */
    private JPanel getpage_ctrl0_irq() {
        ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
        GridPanel mainGP = sgp.getGridPanel();
        GridPanel gp;

        gp = getCPM6GridPanel("Legacy Interrupts (INTx)");
        // The group is attached to mainGP before its table is added. gp is the same object either
        // way, so the table still ends up inside it.
        mainGP.addComponent(0, 0, 1, 18, 0, 0.0, gp);
        JPanel table2 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_intxTableModel(), (HResource) null, this));
        // The table is added with the six-argument addComponent form and the same trailing values
        // that groups use, not the (0, 0, panel, true) form used on other tabs.
        gp.addComponent(0, 0, 1, 18, 0, 0.0, table2);

        gp = getCPM6GridPanel("Message Signaled Interrupts (MSI)");
        mainGP.addComponent(0, 1, 1, 18, 0, 0.0, gp);
        // The PF MSI table has eight PF rows and the VFG MSI table eight VFG rows. Both have three
        // columns: label, enable and vector count.
        JPanel table4 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_pf_msiTableModel(), (HResource) null, this));
        gp.addComponent(0, 0, 1, 18, 0, 0.0, table4);
        JPanel table5 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_vfg_msiTableModel(), (HResource) null, this));
        gp.addComponent(1, 0, 1, 18, 0, 0.0, table5);

        gp = getCPM6GridPanel("Message Signaled Interrupts eXtension (MSI-X)");
        mainGP.addComponent(0, 2, 1, 18, 0, 0.0, gp);
        // The MSI-X tables have six columns each. The PF table again goes to first coordinate 0
        // and the VFG table to 1.
        JPanel table7 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_pf_msixTableModel(), (HResource) null, this));
        gp.addComponent(0, 0, 1, 18, 0, 0.0, table7);
        JPanel table8 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_vfg_msixTableModel(), (HResource) null, this));
        gp.addComponent(1, 0, 1, 18, 0, 0.0, table8);

       return sgp;
    }

    /**
     * CXL tab: three titled groups at y 0 and first coordinates 0, 1 and 2. Keys on this tab begin
     * with CPM6_CXL0_ rather than CPM6_CTRL0_. Both tables here are added to their group after the
     * group is placed on mainGP.
     */
    private JPanel getpage_ctrl0_cxl() {
        ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
        GridPanel mainGP = sgp.getGridPanel();
        GridPanel gp;

        gp = getCPM6GridPanel("Common CXL options");

             // Parity Mode is an untitled nested group at y 0 of the common group. It holds a
             // heading label and the RX and TX combos at x 1 and 3.
             GridPanel parityPanel = getGridPanel();
             gp.addComponent(0,0,5,18,0,0.0,parityPanel);
             _addGridComponent(parityPanel,0,0, null, createLabel("Parity Mode"), false);
             _addGridComponent(parityPanel,1,0,1,"RX", getCPM6Component("CPM6_CXL0_RX_PARITY", SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null), false);
             _addGridComponent(parityPanel,3,0,1,"TX", getCPM6Component("CPM6_CXL0_TX_PARITY", SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null), false);

                // The remaining options run down x 0 from y 1 to 6. The reset group sits at y 4,
                // between reset capability and viral capability.
                _addGridComponent(gp,0,1,2,"Sync Header Bypass",getCPM6Component("CPM6_CXL0_SYNC_HEADER_BYPASS_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null),false);
                _addGridComponent(gp,0,2,2,"Drift Buffer",getCPM6Component("CPM6_CXL0_DRIFT_BUFFER_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null),false);
                _addGridComponent(gp,0,3,2,"Reset capability",getCPM6Component("CPM6_CXL0_RESET_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null),false);
                // The empty label at x 0 pushes the memory-clear checkbox and the timeout combo to
                // x 1 and 2. Like the parity group, this group is untitled and not in m_gridsMap.
                GridPanel rstPanel = getGridPanel();
                gp.addComponent(0,4,5,18,0,0.0,rstPanel);
                _addGridComponent(rstPanel,0,0,null,createLabel(""),false);
                _addGridComponent(rstPanel,1,0,1,"Clear memory on Reset", getCPM6Component("CPM6_CXL0_RST_MEMCLR_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
                _addGridComponent(rstPanel,2,0,1,"Reset Timeout", getCPM6Component("CPM6_CXL0_RESET_TIMEOUT", SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null), false);

                _addGridComponent(gp,0,5,2,"Viral capability",getCPM6Component("CPM6_CXL0_VIRAL_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null),false);
                // The register locator table below always has three rows, whatever this combo
                // selects.
                _addGridComponent(gp,0,6,1,"No. of CXL register locators", getCPM6Component("CPM6_CXL0_NUM_REGLOCS", SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null), false);


            mainGP.addComponent(0,0,1,18,0,0.0,gp);
                // The locator table goes to y 7, after the combo at y 6. It is added to gp after
                // gp is already on mainGP.
                JPanel table2 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_cxl_reglocTableModel(), (HResource) null, this));
                gp.addComponent(0,7,5,18,0,0.0,table2);


        // CXL.mem group layout: capability checkboxes at y 0 to 2, metadata group at y 4, hwinit
        // at y 5, HDM count at y 6, HDM ranges table at y 7, decoder checkbox at y 8 and decoder
        // group at y 9.
        gp = getCPM6GridPanel("CXL.mem options");


                _addGridComponent(gp,0,0,2,"Back Invalidation",getCPM6Component("CPM6_CXL0_BACK_INVALIDATE_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
                _addGridComponent(gp,0,1,2,"Non-eXistent Memory Capability",getCPM6Component("CPM6_CXL0_NXM_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
                _addGridComponent(gp,0,2,2,"Extended metadata Capability",getCPM6Component("CPM6_CXL0_EMD_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
                // Nested extended metadata group: an empty spacer at x 0, then error logging at x
                // 1 and the size text field at x 2.
                GridPanel emdPanel = getGridPanel();
                gp.addComponent(0,4,5,18,0,0.0,emdPanel);
                _addGridComponent(emdPanel,0,0,null,createLabel(""),false);
                _addGridComponent(emdPanel,1,0,1,"Error logging",getCPM6Component("CPM6_CXL0_EMD_ERR_LOG_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
                _addGridComponent(emdPanel,2,0,1,"Maximum Size",getCPM6Component("CPM6_CXL0_EMD_MAX_SIZE", SubcoreGuiParameter.ParamType.TEXTFIELD, (HResource) null), false);

                _addGridComponent(gp,0,5,2,"Mem Hwinit Mode",getCPM6Component("CPM6_CXL0_MEM_HWINIT_MODE", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
                // The HDM ranges table at y 7 always has two rows, labelled "1" and "2", whatever
                // this combo holds.
                _addGridComponent(gp,0,6,1,"No of HDM Ranges",getCPM6Component("CPM6_CXL0_HDM_COUNT", SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null), false);
                _addGridComponent(gp,0,8,2,"Enable HDM Decoder",getCPM6Component("CPM6_CXL0_HDM_DECODER_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
                // Nested decoder group. Empty labels fill x 0 on each of y 0 to 2, and one
                // checkbox sits on each of those y values at x 1.
                GridPanel hdmDecPanel = getGridPanel();
                gp.addComponent(0,9,4,18,0,0.0,hdmDecPanel);
                _addGridComponent(hdmDecPanel,0,0,null,createLabel(""),false);
                _addGridComponent(hdmDecPanel,0,1,null,createLabel(""),false);
                _addGridComponent(hdmDecPanel,0,2,null,createLabel(""),false);
                _addGridComponent(hdmDecPanel,1,0,2,"Poison On Decode Error",getCPM6Component("CPM6_CXL0_HDMDEC_POISON_ON_DEC_ERROR_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
                _addGridComponent(hdmDecPanel,1,1,2,"Interleaving based on Address[11:8]",getCPM6Component("CPM6_CXL0_HDMDEC_A11TO8_INTERLEAVE_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
                _addGridComponent(hdmDecPanel,1,2,2,"Interleaving based on Address[14:12]",getCPM6Component("CPM6_CXL0_HDMDEC_A14TO12_INTERLEAVE_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);

                mainGP.addComponent(1,0,1,18,0,0.0,gp);
                // Added to gp after gp is on mainGP, at y 7, between the HDM count combo and the
                // decoder checkbox.
                JPanel table6 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_cxl_rangesTableModel(), (HResource) null, this));
                gp.addComponent(0,7,4,18,0,0.0,table6);


        // CXL.cache group: the writeback capability checkbox, the unit-size combo and the size
        // text field on y 0 to 2.
        gp = getCPM6GridPanel("CXL.cache options");


                _addGridComponent(gp,0,0,2,"Cache Writeback and Invalidate capability",getCPM6Component("CPM6_CXL0_CACHE_WRBACK_INVALIDATE_CAP_EN", SubcoreGuiParameter.ParamType.CHECKBOX, (HResource) null), false);
                _addGridComponent(gp,0,1,1,"Cache Unit Size",getCPM6Component("CPM6_CXL0_CACHE_SIZE_UNIT", SubcoreGuiParameter.ParamType.COMBOBOX, (HResource) null), false);
                _addGridComponent(gp,0,2,1,"Cache Size (Units)",getCPM6Component("CPM6_CXL0_CACHE_SIZE", SubcoreGuiParameter.ParamType.TEXTFIELD, (HResource) null), false);

                // Placed at first coordinate 2, the third of the three groups on this tab.
                mainGP.addComponent(2,0,1,18,0,0.0,gp);

       return sgp;
    }

	/**
	 * Column indexes given to ColumnInfo must match the second index of the cellInfo array passed
	 * in. Here that is six columns, 0 to 5. Columns are registered in index order from 0 to 5, one
	 * header per index, with no gaps.
	 */
	private static class tbl_ctrl0_pf_idTableModel extends SubcoreXguiTableModel
	{
		public tbl_ctrl0_pf_idTableModel (Object[][] cellInfo) { 
			super (cellInfo); }

		/**
		 * Registers this table's headers with m_colnInfoMgr. The six headers line up with the
		 * [8][6] array built in _inittbl_ctrl0_pf_idTableModel.
		 */
		protected void addColumnInfo ()	{
			// Setup column information for this table
			
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (0, String.class, "PF"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (1, String.class, "Vendor ID"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (2, String.class, "Device ID"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (3, String.class, "Revision ID"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (4, String.class, "Subsystem Vendor ID"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (5, String.class, "Subsystem ID"));

		}   // End of method addColumnInfo
		
	}

    /**
     * Eight columns: label, code-assistant flag, base class name and value, sub class and value,
     * interface and full class code. The init method fills an [8][8] array to match.
     */
    private static class tbl_ctrl0_class_codeTableModel extends SubcoreXguiTableModel {
        public tbl_ctrl0_class_codeTableModel(Object[][] cellInfo) {
                super(cellInfo);
        }

        @Override
        protected void addColumnInfo() {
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
     * These eight BAR headers also serve all eight VFG BAR models, which inherit them, and the PF
     * 1 to PF 7 tables, which use this class directly. Changing a header here changes every BAR
     * table on both inbound tabs.
     */
    private static class tbl_ctrl0_pf0_barsTableModel extends SubcoreXguiTableModel {
        public tbl_ctrl0_pf0_barsTableModel(Object[][] cellInfo) {
                super(cellInfo);
        }

        @Override
        protected void addColumnInfo() {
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

	/************************** tbl_ctrl0_pf_msix Table **************************/

	private static class tbl_ctrl0_pf_msixTableModel extends SubcoreXguiTableModel
	{
		/**
		 * Six columns, matching the five MSIX_* suffixes plus the label column that getTableCells
		 * produces.
		 */
		public tbl_ctrl0_pf_msixTableModel (Object[][] cellInfo) { 
			super (cellInfo); }

		protected void addColumnInfo ()	{
			// Setup column information for this table
			
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (0, String.class, "PF"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (1, String.class, "Enable"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (2, String.class, "Vectors"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (3, String.class, "Table Offset"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (4, String.class, "PBA Offset"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (5, String.class, "BAR Indicator"));

		}   // End of method addColumnInfo
		
	}

	/************************** tbl_ctrl0_vfg_msix Table **************************/

	private static class tbl_ctrl0_vfg_msixTableModel extends SubcoreXguiTableModel
	{
		/**
		 * Same headers as the PF MSI-X table except the label column, which reads VFG instead of
		 * PF. The cells come from the CPM6_CTRL0_VFGn_MSIX_* keys.
		 */
		public tbl_ctrl0_vfg_msixTableModel (Object[][] cellInfo) { 
			super (cellInfo); }

		protected void addColumnInfo ()	{
			// Setup column information for this table
			
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (0, String.class, "VFG"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (1, String.class, "Enable"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (2, String.class, "Vectors"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (3, String.class, "Table Offset"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (4, String.class, "PBA Offset"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (5, String.class, "BAR Indicator"));

		}   // End of method addColumnInfo
		
	}

	/************************** tbl_ctrl0_cxl_regloc Table **************************/

	private static class tbl_ctrl0_cxl_reglocTableModel extends SubcoreXguiTableModel
	{
		/**
		 * Four columns: the locator number from the row label, then BIR, register type and offset.
		 * These match the three suffixes in _inittbl_ctrl0_cxl_reglocTableModel.
		 */
		public tbl_ctrl0_cxl_reglocTableModel (Object[][] cellInfo) { 
			super (cellInfo); }

		protected void addColumnInfo ()	{
			// Setup column information for this table
			
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (0, String.class, "No"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (1, String.class, "BAR Indicator"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (2, String.class, "Type"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (3, String.class, "Offset"));

		}   // End of method addColumnInfo
		
	}

	/************************** tbl_ctrl0_cxl_ranges Table **************************/

	private static class tbl_ctrl0_cxl_rangesTableModel extends SubcoreXguiTableModel
	{
		/**
		 * Five columns, matching the [2][5] array built from the RANGE1 and RANGE2 keys. The
		 * Timeout column reads the *_ACTIVE_TIMEOUT keys.
		 */
		public tbl_ctrl0_cxl_rangesTableModel (Object[][] cellInfo) { 
			super (cellInfo); }

		protected void addColumnInfo ()	{
			// Setup column information for this table
			
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (0, String.class, "No"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (1, String.class, "Size"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (2, String.class, "Base"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (3, String.class, "Interleave"));
			m_colnInfoMgr.addColumnInfo (new ColumnInfo (4, String.class, "Timeout"));

		}   // End of method addColumnInfo
		
	}

	/*************************** tbl_ctrl0_pf_id **************************/

	private tbl_ctrl0_pf_idTableModel _inittbl_ctrl0_pf_idTableModel() {

		// Eight PF rows by six columns. Row n reads the CPM6_CTRL0_PFn_* keys, and the column
		// order must follow the headers in tbl_ctrl0_pf_idTableModel.
		Object [][] cellInfo = new Object [8][6];
		
		cellInfo[0][0] = "PF 0";
		cellInfo[1][0] = "PF 1";
		cellInfo[2][0] = "PF 2";
		cellInfo[3][0] = "PF 3";
		cellInfo[4][0] = "PF 4";
		cellInfo[5][0] = "PF 5";
		cellInfo[6][0] = "PF 6";
		cellInfo[7][0] = "PF 7";
		
		// Column 1 is Vendor ID, and each row reads its own PF's key; row 3, for example, reads
		// CPM6_CTRL0_PF3_VEND_ID.
		cellInfo[0][1] = getCPM6Param ("CPM6_CTRL0_PF0_VEND_ID");
		cellInfo[1][1] = getCPM6Param ("CPM6_CTRL0_PF1_VEND_ID");
		cellInfo[2][1] = getCPM6Param ("CPM6_CTRL0_PF2_VEND_ID");
		cellInfo[3][1] = getCPM6Param ("CPM6_CTRL0_PF3_VEND_ID");
		cellInfo[4][1] = getCPM6Param ("CPM6_CTRL0_PF4_VEND_ID");
		cellInfo[5][1] = getCPM6Param ("CPM6_CTRL0_PF5_VEND_ID");
		cellInfo[6][1] = getCPM6Param ("CPM6_CTRL0_PF6_VEND_ID");
		cellInfo[7][1] = getCPM6Param ("CPM6_CTRL0_PF7_VEND_ID");
		
		cellInfo[0][2] = getCPM6Param ("CPM6_CTRL0_PF0_DEV_ID");
		cellInfo[1][2] = getCPM6Param ("CPM6_CTRL0_PF1_DEV_ID");
		cellInfo[2][2] = getCPM6Param ("CPM6_CTRL0_PF2_DEV_ID");
		cellInfo[3][2] = getCPM6Param ("CPM6_CTRL0_PF3_DEV_ID");
		cellInfo[4][2] = getCPM6Param ("CPM6_CTRL0_PF4_DEV_ID");
		cellInfo[5][2] = getCPM6Param ("CPM6_CTRL0_PF5_DEV_ID");
		cellInfo[6][2] = getCPM6Param ("CPM6_CTRL0_PF6_DEV_ID");
		cellInfo[7][2] = getCPM6Param ("CPM6_CTRL0_PF7_DEV_ID");
		
		cellInfo[0][3] = getCPM6Param ("CPM6_CTRL0_PF0_REV_ID");
		cellInfo[1][3] = getCPM6Param ("CPM6_CTRL0_PF1_REV_ID");
		cellInfo[2][3] = getCPM6Param ("CPM6_CTRL0_PF2_REV_ID");
		cellInfo[3][3] = getCPM6Param ("CPM6_CTRL0_PF3_REV_ID");
		cellInfo[4][3] = getCPM6Param ("CPM6_CTRL0_PF4_REV_ID");
		cellInfo[5][3] = getCPM6Param ("CPM6_CTRL0_PF5_REV_ID");
		cellInfo[6][3] = getCPM6Param ("CPM6_CTRL0_PF6_REV_ID");
		cellInfo[7][3] = getCPM6Param ("CPM6_CTRL0_PF7_REV_ID");
		
		cellInfo[0][4] = getCPM6Param ("CPM6_CTRL0_PF0_SUBSYS_VEND_ID");
		cellInfo[1][4] = getCPM6Param ("CPM6_CTRL0_PF1_SUBSYS_VEND_ID");
		cellInfo[2][4] = getCPM6Param ("CPM6_CTRL0_PF2_SUBSYS_VEND_ID");
		cellInfo[3][4] = getCPM6Param ("CPM6_CTRL0_PF3_SUBSYS_VEND_ID");
		cellInfo[4][4] = getCPM6Param ("CPM6_CTRL0_PF4_SUBSYS_VEND_ID");
		cellInfo[5][4] = getCPM6Param ("CPM6_CTRL0_PF5_SUBSYS_VEND_ID");
		cellInfo[6][4] = getCPM6Param ("CPM6_CTRL0_PF6_SUBSYS_VEND_ID");
		cellInfo[7][4] = getCPM6Param ("CPM6_CTRL0_PF7_SUBSYS_VEND_ID");
		
		cellInfo[0][5] = getCPM6Param ("CPM6_CTRL0_PF0_SUBSYS_ID");
		cellInfo[1][5] = getCPM6Param ("CPM6_CTRL0_PF1_SUBSYS_ID");
		cellInfo[2][5] = getCPM6Param ("CPM6_CTRL0_PF2_SUBSYS_ID");
		cellInfo[3][5] = getCPM6Param ("CPM6_CTRL0_PF3_SUBSYS_ID");
		cellInfo[4][5] = getCPM6Param ("CPM6_CTRL0_PF4_SUBSYS_ID");
		cellInfo[5][5] = getCPM6Param ("CPM6_CTRL0_PF5_SUBSYS_ID");
		cellInfo[6][5] = getCPM6Param ("CPM6_CTRL0_PF6_SUBSYS_ID");
		cellInfo[7][5] = getCPM6Param ("CPM6_CTRL0_PF7_SUBSYS_ID");

		return (new tbl_ctrl0_pf_idTableModel (cellInfo));

	}   // End of method _inittbl_ctrl0_pf_idTableModel

	/*************************** tbl_ctrl0_class_code **************************/

	private tbl_ctrl0_class_codeTableModel _inittbl_ctrl0_class_codeTableModel() {

		// Eight rows by eight columns; every cell is set below.
		Object [][] cellInfo = new Object [8][8];
		
		cellInfo[0][0] = "PF 0";
		cellInfo[1][0] = "PF 1";
		cellInfo[2][0] = "PF 2";
		cellInfo[3][0] = "PF 3";
		cellInfo[4][0] = "PF 4";
		cellInfo[5][0] = "PF 5";
		cellInfo[6][0] = "PF 6";
		cellInfo[7][0] = "PF 7";
		
		// Column 1 holds the code assistant flag per PF. Columns 2 and 3 take the base class keys,
		// 4 and 5 the sub class keys, 6 the interface value and 7 the full class code.
		cellInfo[0][1] = getCPM6Param("CPM6_CTRL0_PF0_USE_CODE_ASSISTANT");
		cellInfo[1][1] = getCPM6Param("CPM6_CTRL0_PF1_USE_CODE_ASSISTANT");
		cellInfo[2][1] = getCPM6Param("CPM6_CTRL0_PF2_USE_CODE_ASSISTANT");
		cellInfo[3][1] = getCPM6Param("CPM6_CTRL0_PF3_USE_CODE_ASSISTANT");
		cellInfo[4][1] = getCPM6Param("CPM6_CTRL0_PF4_USE_CODE_ASSISTANT");
		cellInfo[5][1] = getCPM6Param("CPM6_CTRL0_PF5_USE_CODE_ASSISTANT");
		cellInfo[6][1] = getCPM6Param("CPM6_CTRL0_PF6_USE_CODE_ASSISTANT");
		cellInfo[7][1] = getCPM6Param("CPM6_CTRL0_PF7_USE_CODE_ASSISTANT");
			
	    cellInfo[0][2] = getCPM6Param ("CPM6_CTRL0_PF0_BASE_CLASS");
		cellInfo[1][2] = getCPM6Param ("CPM6_CTRL0_PF1_BASE_CLASS");
		cellInfo[2][2] = getCPM6Param ("CPM6_CTRL0_PF2_BASE_CLASS");
		cellInfo[3][2] = getCPM6Param ("CPM6_CTRL0_PF3_BASE_CLASS");
		cellInfo[4][2] = getCPM6Param ("CPM6_CTRL0_PF4_BASE_CLASS");
		cellInfo[5][2] = getCPM6Param ("CPM6_CTRL0_PF5_BASE_CLASS");
		cellInfo[6][2] = getCPM6Param ("CPM6_CTRL0_PF6_BASE_CLASS");
		cellInfo[7][2] = getCPM6Param ("CPM6_CTRL0_PF7_BASE_CLASS");

		cellInfo[0][3] = getCPM6Param ("CPM6_CTRL0_PF0_BASE_CLASS_VALUE");
		cellInfo[1][3] = getCPM6Param ("CPM6_CTRL0_PF1_BASE_CLASS_VALUE");
		cellInfo[2][3] = getCPM6Param ("CPM6_CTRL0_PF2_BASE_CLASS_VALUE");
		cellInfo[3][3] = getCPM6Param ("CPM6_CTRL0_PF3_BASE_CLASS_VALUE");
		cellInfo[4][3] = getCPM6Param ("CPM6_CTRL0_PF4_BASE_CLASS_VALUE");
		cellInfo[5][3] = getCPM6Param ("CPM6_CTRL0_PF5_BASE_CLASS_VALUE");
		cellInfo[6][3] = getCPM6Param ("CPM6_CTRL0_PF6_BASE_CLASS_VALUE");
		cellInfo[7][3] = getCPM6Param ("CPM6_CTRL0_PF7_BASE_CLASS_VALUE");
		
		cellInfo[0][4] = getCPM6Param ("CPM6_CTRL0_PF0_SUB_CLASS_INTF");
		cellInfo[1][4] = getCPM6Param ("CPM6_CTRL0_PF1_SUB_CLASS_INTF");
		cellInfo[2][4] = getCPM6Param ("CPM6_CTRL0_PF2_SUB_CLASS_INTF");
		cellInfo[3][4] = getCPM6Param ("CPM6_CTRL0_PF3_SUB_CLASS_INTF");
		cellInfo[4][4] = getCPM6Param ("CPM6_CTRL0_PF4_SUB_CLASS_INTF");
		cellInfo[5][4] = getCPM6Param ("CPM6_CTRL0_PF5_SUB_CLASS_INTF");
		cellInfo[6][4] = getCPM6Param ("CPM6_CTRL0_PF6_SUB_CLASS_INTF");
		cellInfo[7][4] = getCPM6Param ("CPM6_CTRL0_PF7_SUB_CLASS_INTF");
		
		cellInfo[0][5] = getCPM6Param ("CPM6_CTRL0_PF0_SUB_CLASS_VALUE");
		cellInfo[1][5] = getCPM6Param ("CPM6_CTRL0_PF1_SUB_CLASS_VALUE");
		cellInfo[2][5] = getCPM6Param ("CPM6_CTRL0_PF2_SUB_CLASS_VALUE");
		cellInfo[3][5] = getCPM6Param ("CPM6_CTRL0_PF3_SUB_CLASS_VALUE");
		cellInfo[4][5] = getCPM6Param ("CPM6_CTRL0_PF4_SUB_CLASS_VALUE");
		cellInfo[5][5] = getCPM6Param ("CPM6_CTRL0_PF5_SUB_CLASS_VALUE");
		cellInfo[6][5] = getCPM6Param ("CPM6_CTRL0_PF6_SUB_CLASS_VALUE");
		cellInfo[7][5] = getCPM6Param ("CPM6_CTRL0_PF7_SUB_CLASS_VALUE");
				
		cellInfo[0][6] = getCPM6Param ("CPM6_CTRL0_PF0_INTERFACE_VALUE");
		cellInfo[1][6] = getCPM6Param ("CPM6_CTRL0_PF1_INTERFACE_VALUE");
		cellInfo[2][6] = getCPM6Param ("CPM6_CTRL0_PF2_INTERFACE_VALUE");
		cellInfo[3][6] = getCPM6Param ("CPM6_CTRL0_PF3_INTERFACE_VALUE");
		cellInfo[4][6] = getCPM6Param ("CPM6_CTRL0_PF4_INTERFACE_VALUE");
		cellInfo[5][6] = getCPM6Param ("CPM6_CTRL0_PF5_INTERFACE_VALUE");
		cellInfo[6][6] = getCPM6Param ("CPM6_CTRL0_PF6_INTERFACE_VALUE");
		cellInfo[7][6] = getCPM6Param ("CPM6_CTRL0_PF7_INTERFACE_VALUE");
				
		cellInfo[0][7] = getCPM6Param ("CPM6_CTRL0_PF0_CLASS_CODE");
		cellInfo[1][7] = getCPM6Param ("CPM6_CTRL0_PF1_CLASS_CODE");
		cellInfo[2][7] = getCPM6Param ("CPM6_CTRL0_PF2_CLASS_CODE");
		cellInfo[3][7] = getCPM6Param ("CPM6_CTRL0_PF3_CLASS_CODE");
		cellInfo[4][7] = getCPM6Param ("CPM6_CTRL0_PF4_CLASS_CODE");
		cellInfo[5][7] = getCPM6Param ("CPM6_CTRL0_PF5_CLASS_CODE");
		cellInfo[6][7] = getCPM6Param ("CPM6_CTRL0_PF6_CLASS_CODE");
		cellInfo[7][7] = getCPM6Param ("CPM6_CTRL0_PF7_CLASS_CODE");
		
		return (new tbl_ctrl0_class_codeTableModel (cellInfo));

	}   // End of method _inittbl_ctrl0_class_codeTableModel

	/*************************** tbl_ctrl0_pf0_bars **************************/
	
	private tbl_ctrl0_pf0_barsTableModel _inittbl_ctrl0_pf0_barsTableModel() {

		// Seven rows by the eight columns of tbl_ctrl0_pf0_barsTableModel: BAR 0 to BAR 5, then
		// the expansion ROM at row 6. getPfBarsTableModel builds the same shape for PF 1 to PF 7,
		// so a change here needs the same change there.
		Object [][] cellInfo = new Object [7][8];
		
		cellInfo[0][0] = "BAR 0";
		cellInfo[1][0] = "BAR 1";
		cellInfo[2][0] = "BAR 2";
		cellInfo[3][0] = "BAR 3";
		cellInfo[4][0] = "BAR 4";
		cellInfo[5][0] = "BAR 5";
		
		cellInfo[0][1] = getCPM6Param("CPM6_CTRL0_PF0_BAR0_EN");
		cellInfo[1][1] = getCPM6Param("CPM6_CTRL0_PF0_BAR1_EN");
		cellInfo[2][1] = getCPM6Param("CPM6_CTRL0_PF0_BAR2_EN");
		cellInfo[3][1] = getCPM6Param("CPM6_CTRL0_PF0_BAR3_EN");
		cellInfo[4][1] = getCPM6Param("CPM6_CTRL0_PF0_BAR4_EN");
		cellInfo[5][1] = getCPM6Param("CPM6_CTRL0_PF0_BAR5_EN");
		
		cellInfo[0][2] = getCPM6Param("CPM6_CTRL0_PF0_BAR0_TYPE");
		cellInfo[1][2] = getCPM6Param("CPM6_CTRL0_PF0_BAR1_TYPE");
		cellInfo[2][2] = getCPM6Param("CPM6_CTRL0_PF0_BAR2_TYPE");
		cellInfo[3][2] = getCPM6Param("CPM6_CTRL0_PF0_BAR3_TYPE");
		cellInfo[4][2] = getCPM6Param("CPM6_CTRL0_PF0_BAR4_TYPE");
		cellInfo[5][2] = getCPM6Param("CPM6_CTRL0_PF0_BAR5_TYPE");

		// Only the even BARs carry 64-bit and prefetchable settings
		cellInfo[1][3] = "";
		cellInfo[3][3] = "";
		cellInfo[5][3] = "";
		cellInfo[0][3] = getCPM6Param("CPM6_CTRL0_PF0_BAR0_64BIT");
		cellInfo[2][3] = getCPM6Param("CPM6_CTRL0_PF0_BAR2_64BIT");
		cellInfo[4][3] = getCPM6Param("CPM6_CTRL0_PF0_BAR4_64BIT");
		
		// In odd rows the prefetchable column stays null, while the 64-bit column holds an empty
		// string.
		cellInfo[0][4] = getCPM6Param("CPM6_CTRL0_PF0_BAR0_PREFETCHABLE");
		cellInfo[2][4] = getCPM6Param("CPM6_CTRL0_PF0_BAR2_PREFETCHABLE");
		cellInfo[4][4] = getCPM6Param("CPM6_CTRL0_PF0_BAR4_PREFETCHABLE");
		
		cellInfo[0][5] = getCPM6Param("CPM6_CTRL0_PF0_BAR0_SIZE");
		cellInfo[1][5] = getCPM6Param("CPM6_CTRL0_PF0_BAR1_SIZE");
		cellInfo[2][5] = getCPM6Param("CPM6_CTRL0_PF0_BAR2_SIZE");
		cellInfo[3][5] = getCPM6Param("CPM6_CTRL0_PF0_BAR3_SIZE");
		cellInfo[4][5] = getCPM6Param("CPM6_CTRL0_PF0_BAR4_SIZE");
		cellInfo[5][5] = getCPM6Param("CPM6_CTRL0_PF0_BAR5_SIZE");
		
		cellInfo[0][6] = getCPM6Param("CPM6_CTRL0_PF0_BAR0_SCALE");
		cellInfo[1][6] = getCPM6Param("CPM6_CTRL0_PF0_BAR1_SCALE");
		cellInfo[2][6] = getCPM6Param("CPM6_CTRL0_PF0_BAR2_SCALE");
		cellInfo[3][6] = getCPM6Param("CPM6_CTRL0_PF0_BAR3_SCALE");
		cellInfo[4][6] = getCPM6Param("CPM6_CTRL0_PF0_BAR4_SCALE");
		cellInfo[5][6] = getCPM6Param("CPM6_CTRL0_PF0_BAR5_SCALE");
		
		cellInfo[0][7] = getCPM6Param("CPM6_CTRL0_PF0_BAR0_AXCACHE");
		cellInfo[1][7] = getCPM6Param("CPM6_CTRL0_PF0_BAR1_AXCACHE");
		cellInfo[2][7] = getCPM6Param("CPM6_CTRL0_PF0_BAR2_AXCACHE");
		cellInfo[3][7] = getCPM6Param("CPM6_CTRL0_PF0_BAR3_AXCACHE");
		cellInfo[4][7] = getCPM6Param("CPM6_CTRL0_PF0_BAR4_AXCACHE");
		cellInfo[5][7] = getCPM6Param("CPM6_CTRL0_PF0_BAR5_AXCACHE");
		
		// Add expansion ROM row
		
		cellInfo[6][0] = "E.ROM";
		// The ROM row sets the enable flag, the fixed text "Expansion Rom" in the Type column, and
		// size, scale and AxCache. Its 64-bit and prefetchable cells stay null.
		cellInfo[6][1] = getCPM6Param ("CPM6_CTRL0_PF0_EXP_ROM_EN");
		cellInfo[6][2] = "Expansion Rom";
		cellInfo[6][5] = getCPM6Param ("CPM6_CTRL0_PF0_EXP_ROM_SIZE"); 
		cellInfo[6][6] = getCPM6Param ("CPM6_CTRL0_PF0_EXP_ROM_SCALE"); 	
		cellInfo[6][7] = getCPM6Param ("CPM6_CTRL0_PF0_EXP_ROM_AXCACHE");
		
		return (new tbl_ctrl0_pf0_barsTableModel (cellInfo));

	}   // End of method _inittbl_ctrl0_pf0_barsTableModel

    /**
     *
     * tbl_ctrl0_sriovTableModel Table
     *
     */
    private static class tbl_ctrl0_sriovTableModel extends SubcoreXguiTableModel {
        /**
         * Five columns, matching the [8][5] array of its init method. The column 0 header is VF,
         * while the rows are labelled VFG n.
         */
        public tbl_ctrl0_sriovTableModel(Object cellInfo[][]) {
            super(cellInfo);
        }
        protected void addColumnInfo() {
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(0, String.class, "VF"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(1, String.class, "Device ID"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(2, String.class, "Number of VFs"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(3, String.class, "First VF Offset"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(4, String.class, "Supported Page sizes"));
        }
    }

    /**
     * Initialize values for the table: tbl_ctrl0_sriovTableModel
     */
    private tbl_ctrl0_sriovTableModel _inittbl_ctrl0_sriovTableModel() {

        // Row n holds VF group n, read from the CPM6_CTRL0_VFGn_* keys into the four columns after
        // the label.
        Object       cellInfo[][] = new Object[8][5];

        // Set values
        cellInfo[0][0] = "VFG 0";
        cellInfo[1][0] = "VFG 1";
        cellInfo[2][0] = "VFG 2";
        cellInfo[3][0] = "VFG 3";
        cellInfo[4][0] = "VFG 4";
        cellInfo[5][0] = "VFG 5";
        cellInfo[6][0] = "VFG 6";
        cellInfo[7][0] = "VFG 7";

        cellInfo[0][1] = getCPM6Param("CPM6_CTRL0_VFG0_DEV_ID");
        cellInfo[1][1] = getCPM6Param("CPM6_CTRL0_VFG1_DEV_ID");
        cellInfo[2][1] = getCPM6Param("CPM6_CTRL0_VFG2_DEV_ID");
        cellInfo[3][1] = getCPM6Param("CPM6_CTRL0_VFG3_DEV_ID");
        cellInfo[4][1] = getCPM6Param("CPM6_CTRL0_VFG4_DEV_ID");
        cellInfo[5][1] = getCPM6Param("CPM6_CTRL0_VFG5_DEV_ID");
        cellInfo[6][1] = getCPM6Param("CPM6_CTRL0_VFG6_DEV_ID");
        cellInfo[7][1] = getCPM6Param("CPM6_CTRL0_VFG7_DEV_ID");

        // The Number of VFs column reads the *_TOTAL_VFS keys.
        cellInfo[0][2] = getCPM6Param("CPM6_CTRL0_VFG0_TOTAL_VFS");
        cellInfo[1][2] = getCPM6Param("CPM6_CTRL0_VFG1_TOTAL_VFS");
        cellInfo[2][2] = getCPM6Param("CPM6_CTRL0_VFG2_TOTAL_VFS");
        cellInfo[3][2] = getCPM6Param("CPM6_CTRL0_VFG3_TOTAL_VFS");
        cellInfo[4][2] = getCPM6Param("CPM6_CTRL0_VFG4_TOTAL_VFS");
        cellInfo[5][2] = getCPM6Param("CPM6_CTRL0_VFG5_TOTAL_VFS");
        cellInfo[6][2] = getCPM6Param("CPM6_CTRL0_VFG6_TOTAL_VFS");
        cellInfo[7][2] = getCPM6Param("CPM6_CTRL0_VFG7_TOTAL_VFS");

        cellInfo[0][3] = getCPM6Param("CPM6_CTRL0_VFG0_FIRST_VF_OFFSET");
        cellInfo[1][3] = getCPM6Param("CPM6_CTRL0_VFG1_FIRST_VF_OFFSET");
        cellInfo[2][3] = getCPM6Param("CPM6_CTRL0_VFG2_FIRST_VF_OFFSET");
        cellInfo[3][3] = getCPM6Param("CPM6_CTRL0_VFG3_FIRST_VF_OFFSET");
        cellInfo[4][3] = getCPM6Param("CPM6_CTRL0_VFG4_FIRST_VF_OFFSET");
        cellInfo[5][3] = getCPM6Param("CPM6_CTRL0_VFG5_FIRST_VF_OFFSET");
        cellInfo[6][3] = getCPM6Param("CPM6_CTRL0_VFG6_FIRST_VF_OFFSET");
        cellInfo[7][3] = getCPM6Param("CPM6_CTRL0_VFG7_FIRST_VF_OFFSET");

        cellInfo[0][4] = getCPM6Param("CPM6_CTRL0_VFG0_SUPPORTED_PAGE_SIZE");
        cellInfo[1][4] = getCPM6Param("CPM6_CTRL0_VFG1_SUPPORTED_PAGE_SIZE");
        cellInfo[2][4] = getCPM6Param("CPM6_CTRL0_VFG2_SUPPORTED_PAGE_SIZE");
        cellInfo[3][4] = getCPM6Param("CPM6_CTRL0_VFG3_SUPPORTED_PAGE_SIZE");
        cellInfo[4][4] = getCPM6Param("CPM6_CTRL0_VFG4_SUPPORTED_PAGE_SIZE");
        cellInfo[5][4] = getCPM6Param("CPM6_CTRL0_VFG5_SUPPORTED_PAGE_SIZE");
        cellInfo[6][4] = getCPM6Param("CPM6_CTRL0_VFG6_SUPPORTED_PAGE_SIZE");
        cellInfo[7][4] = getCPM6Param("CPM6_CTRL0_VFG7_SUPPORTED_PAGE_SIZE");

        return new tbl_ctrl0_sriovTableModel(cellInfo);

    }

    /**
     * Initialize values for the table: tbl_ctrl0_vfg0_barsTableModel
     */
    private tbl_ctrl0_vfg0_barsTableModel _inittbl_ctrl0_vfg0_barsTableModel() {

        // Six rows, BAR 0 to 5, by eight columns. Unlike the PF tables there is no expansion ROM
        // row, and in odd rows the 64-bit and prefetchable cells are left null.
        Object       cellInfo[][] = new Object[6][8];

        // Set values
        cellInfo[0][0] = "BAR 0";
        cellInfo[1][0] = "BAR 1";
        cellInfo[2][0] = "BAR 2";
        cellInfo[3][0] = "BAR 3";
        cellInfo[4][0] = "BAR 4";
        cellInfo[5][0] = "BAR 5";

        cellInfo[0][1] = getCPM6Param("CPM6_CTRL0_VFG0_BAR0_EN");
        cellInfo[1][1] = getCPM6Param("CPM6_CTRL0_VFG0_BAR1_EN");
        cellInfo[2][1] = getCPM6Param("CPM6_CTRL0_VFG0_BAR2_EN");
        cellInfo[3][1] = getCPM6Param("CPM6_CTRL0_VFG0_BAR3_EN");
        cellInfo[4][1] = getCPM6Param("CPM6_CTRL0_VFG0_BAR4_EN");
        cellInfo[5][1] = getCPM6Param("CPM6_CTRL0_VFG0_BAR5_EN");

        cellInfo[0][2] = getCPM6Param("CPM6_CTRL0_VFG0_BAR0_TYPE");
        cellInfo[1][2] = getCPM6Param("CPM6_CTRL0_VFG0_BAR1_TYPE");
        cellInfo[2][2] = getCPM6Param("CPM6_CTRL0_VFG0_BAR2_TYPE");
        cellInfo[3][2] = getCPM6Param("CPM6_CTRL0_VFG0_BAR3_TYPE");
        cellInfo[4][2] = getCPM6Param("CPM6_CTRL0_VFG0_BAR4_TYPE");
        cellInfo[5][2] = getCPM6Param("CPM6_CTRL0_VFG0_BAR5_TYPE");

        // Only rows 0, 2 and 4 are set in columns 3 and 4.
        cellInfo[0][3] = getCPM6Param("CPM6_CTRL0_VFG0_BAR0_64BIT");
        cellInfo[2][3] = getCPM6Param("CPM6_CTRL0_VFG0_BAR2_64BIT");
        cellInfo[4][3] = getCPM6Param("CPM6_CTRL0_VFG0_BAR4_64BIT");

        cellInfo[0][4] = getCPM6Param("CPM6_CTRL0_VFG0_BAR0_PREFETCHABLE");
        cellInfo[2][4] = getCPM6Param("CPM6_CTRL0_VFG0_BAR2_PREFETCHABLE");
        cellInfo[4][4] = getCPM6Param("CPM6_CTRL0_VFG0_BAR4_PREFETCHABLE");

        cellInfo[0][5] = getCPM6Param("CPM6_CTRL0_VFG0_BAR0_SIZE");
        cellInfo[1][5] = getCPM6Param("CPM6_CTRL0_VFG0_BAR1_SIZE");
        cellInfo[2][5] = getCPM6Param("CPM6_CTRL0_VFG0_BAR2_SIZE");
        cellInfo[3][5] = getCPM6Param("CPM6_CTRL0_VFG0_BAR3_SIZE");
        cellInfo[4][5] = getCPM6Param("CPM6_CTRL0_VFG0_BAR4_SIZE");
        cellInfo[5][5] = getCPM6Param("CPM6_CTRL0_VFG0_BAR5_SIZE");

        cellInfo[0][6] = getCPM6Param("CPM6_CTRL0_VFG0_BAR0_SCALE");
        cellInfo[1][6] = getCPM6Param("CPM6_CTRL0_VFG0_BAR1_SCALE");
        cellInfo[2][6] = getCPM6Param("CPM6_CTRL0_VFG0_BAR2_SCALE");
        cellInfo[3][6] = getCPM6Param("CPM6_CTRL0_VFG0_BAR3_SCALE");
        cellInfo[4][6] = getCPM6Param("CPM6_CTRL0_VFG0_BAR4_SCALE");
        cellInfo[5][6] = getCPM6Param("CPM6_CTRL0_VFG0_BAR5_SCALE");

        cellInfo[0][7] = getCPM6Param("CPM6_CTRL0_VFG0_BAR0_AXCACHE");
        cellInfo[1][7] = getCPM6Param("CPM6_CTRL0_VFG0_BAR1_AXCACHE");
        cellInfo[2][7] = getCPM6Param("CPM6_CTRL0_VFG0_BAR2_AXCACHE");
        cellInfo[3][7] = getCPM6Param("CPM6_CTRL0_VFG0_BAR3_AXCACHE");
        cellInfo[4][7] = getCPM6Param("CPM6_CTRL0_VFG0_BAR4_AXCACHE");
        cellInfo[5][7] = getCPM6Param("CPM6_CTRL0_VFG0_BAR5_AXCACHE");

        return new tbl_ctrl0_vfg0_barsTableModel(cellInfo);

    }

    /**
     * Initialize values for the table: tbl_ctrl0_vfg1_barsTableModel
     */
    private tbl_ctrl0_vfg1_barsTableModel _inittbl_ctrl0_vfg1_barsTableModel() {

        // Same layout as VFG 0, reading the CPM6_CTRL0_VFG1_* keys.
        Object       cellInfo[][] = new Object[6][8];

        // Set values
        cellInfo[0][0] = "BAR 0";
        cellInfo[1][0] = "BAR 1";
        cellInfo[2][0] = "BAR 2";
        cellInfo[3][0] = "BAR 3";
        cellInfo[4][0] = "BAR 4";
        cellInfo[5][0] = "BAR 5";

        cellInfo[0][1] = getCPM6Param("CPM6_CTRL0_VFG1_BAR0_EN");
        cellInfo[1][1] = getCPM6Param("CPM6_CTRL0_VFG1_BAR1_EN");
        cellInfo[2][1] = getCPM6Param("CPM6_CTRL0_VFG1_BAR2_EN");
        cellInfo[3][1] = getCPM6Param("CPM6_CTRL0_VFG1_BAR3_EN");
        cellInfo[4][1] = getCPM6Param("CPM6_CTRL0_VFG1_BAR4_EN");
        cellInfo[5][1] = getCPM6Param("CPM6_CTRL0_VFG1_BAR5_EN");

        cellInfo[0][2] = getCPM6Param("CPM6_CTRL0_VFG1_BAR0_TYPE");
        cellInfo[1][2] = getCPM6Param("CPM6_CTRL0_VFG1_BAR1_TYPE");
        cellInfo[2][2] = getCPM6Param("CPM6_CTRL0_VFG1_BAR2_TYPE");
        cellInfo[3][2] = getCPM6Param("CPM6_CTRL0_VFG1_BAR3_TYPE");
        cellInfo[4][2] = getCPM6Param("CPM6_CTRL0_VFG1_BAR4_TYPE");
        cellInfo[5][2] = getCPM6Param("CPM6_CTRL0_VFG1_BAR5_TYPE");

        cellInfo[0][3] = getCPM6Param("CPM6_CTRL0_VFG1_BAR0_64BIT");
        cellInfo[2][3] = getCPM6Param("CPM6_CTRL0_VFG1_BAR2_64BIT");
        cellInfo[4][3] = getCPM6Param("CPM6_CTRL0_VFG1_BAR4_64BIT");

        cellInfo[0][4] = getCPM6Param("CPM6_CTRL0_VFG1_BAR0_PREFETCHABLE");
        cellInfo[2][4] = getCPM6Param("CPM6_CTRL0_VFG1_BAR2_PREFETCHABLE");
        cellInfo[4][4] = getCPM6Param("CPM6_CTRL0_VFG1_BAR4_PREFETCHABLE");

        cellInfo[0][5] = getCPM6Param("CPM6_CTRL0_VFG1_BAR0_SIZE");
        cellInfo[1][5] = getCPM6Param("CPM6_CTRL0_VFG1_BAR1_SIZE");
        cellInfo[2][5] = getCPM6Param("CPM6_CTRL0_VFG1_BAR2_SIZE");
        cellInfo[3][5] = getCPM6Param("CPM6_CTRL0_VFG1_BAR3_SIZE");
        cellInfo[4][5] = getCPM6Param("CPM6_CTRL0_VFG1_BAR4_SIZE");
        cellInfo[5][5] = getCPM6Param("CPM6_CTRL0_VFG1_BAR5_SIZE");

        cellInfo[0][6] = getCPM6Param("CPM6_CTRL0_VFG1_BAR0_SCALE");
        cellInfo[1][6] = getCPM6Param("CPM6_CTRL0_VFG1_BAR1_SCALE");
        cellInfo[2][6] = getCPM6Param("CPM6_CTRL0_VFG1_BAR2_SCALE");
        cellInfo[3][6] = getCPM6Param("CPM6_CTRL0_VFG1_BAR3_SCALE");
        cellInfo[4][6] = getCPM6Param("CPM6_CTRL0_VFG1_BAR4_SCALE");
        cellInfo[5][6] = getCPM6Param("CPM6_CTRL0_VFG1_BAR5_SCALE");

        cellInfo[0][7] = getCPM6Param("CPM6_CTRL0_VFG1_BAR0_AXCACHE");
        cellInfo[1][7] = getCPM6Param("CPM6_CTRL0_VFG1_BAR1_AXCACHE");
        cellInfo[2][7] = getCPM6Param("CPM6_CTRL0_VFG1_BAR2_AXCACHE");
        cellInfo[3][7] = getCPM6Param("CPM6_CTRL0_VFG1_BAR3_AXCACHE");
        cellInfo[4][7] = getCPM6Param("CPM6_CTRL0_VFG1_BAR4_AXCACHE");
        cellInfo[5][7] = getCPM6Param("CPM6_CTRL0_VFG1_BAR5_AXCACHE");

        return new tbl_ctrl0_vfg1_barsTableModel(cellInfo);

    }

    /**
     * Initialize values for the table: tbl_ctrl0_vfg2_barsTableModel
     */
    private tbl_ctrl0_vfg2_barsTableModel _inittbl_ctrl0_vfg2_barsTableModel() {

        // Same layout as VFG 0, reading the CPM6_CTRL0_VFG2_* keys.
        Object       cellInfo[][] = new Object[6][8];

        // Set values
        cellInfo[0][0] = "BAR 0";
        cellInfo[1][0] = "BAR 1";
        cellInfo[2][0] = "BAR 2";
        cellInfo[3][0] = "BAR 3";
        cellInfo[4][0] = "BAR 4";
        cellInfo[5][0] = "BAR 5";

        cellInfo[0][1] = getCPM6Param("CPM6_CTRL0_VFG2_BAR0_EN");
        cellInfo[1][1] = getCPM6Param("CPM6_CTRL0_VFG2_BAR1_EN");
        cellInfo[2][1] = getCPM6Param("CPM6_CTRL0_VFG2_BAR2_EN");
        cellInfo[3][1] = getCPM6Param("CPM6_CTRL0_VFG2_BAR3_EN");
        cellInfo[4][1] = getCPM6Param("CPM6_CTRL0_VFG2_BAR4_EN");
        cellInfo[5][1] = getCPM6Param("CPM6_CTRL0_VFG2_BAR5_EN");

        cellInfo[0][2] = getCPM6Param("CPM6_CTRL0_VFG2_BAR0_TYPE");
        cellInfo[1][2] = getCPM6Param("CPM6_CTRL0_VFG2_BAR1_TYPE");
        cellInfo[2][2] = getCPM6Param("CPM6_CTRL0_VFG2_BAR2_TYPE");
        cellInfo[3][2] = getCPM6Param("CPM6_CTRL0_VFG2_BAR3_TYPE");
        cellInfo[4][2] = getCPM6Param("CPM6_CTRL0_VFG2_BAR4_TYPE");
        cellInfo[5][2] = getCPM6Param("CPM6_CTRL0_VFG2_BAR5_TYPE");

        cellInfo[0][3] = getCPM6Param("CPM6_CTRL0_VFG2_BAR0_64BIT");
        cellInfo[2][3] = getCPM6Param("CPM6_CTRL0_VFG2_BAR2_64BIT");
        cellInfo[4][3] = getCPM6Param("CPM6_CTRL0_VFG2_BAR4_64BIT");

        cellInfo[0][4] = getCPM6Param("CPM6_CTRL0_VFG2_BAR0_PREFETCHABLE");
        cellInfo[2][4] = getCPM6Param("CPM6_CTRL0_VFG2_BAR2_PREFETCHABLE");
        cellInfo[4][4] = getCPM6Param("CPM6_CTRL0_VFG2_BAR4_PREFETCHABLE");

        cellInfo[0][5] = getCPM6Param("CPM6_CTRL0_VFG2_BAR0_SIZE");
        cellInfo[1][5] = getCPM6Param("CPM6_CTRL0_VFG2_BAR1_SIZE");
        cellInfo[2][5] = getCPM6Param("CPM6_CTRL0_VFG2_BAR2_SIZE");
        cellInfo[3][5] = getCPM6Param("CPM6_CTRL0_VFG2_BAR3_SIZE");
        cellInfo[4][5] = getCPM6Param("CPM6_CTRL0_VFG2_BAR4_SIZE");
        cellInfo[5][5] = getCPM6Param("CPM6_CTRL0_VFG2_BAR5_SIZE");

        cellInfo[0][6] = getCPM6Param("CPM6_CTRL0_VFG2_BAR0_SCALE");
        cellInfo[1][6] = getCPM6Param("CPM6_CTRL0_VFG2_BAR1_SCALE");
        cellInfo[2][6] = getCPM6Param("CPM6_CTRL0_VFG2_BAR2_SCALE");
        cellInfo[3][6] = getCPM6Param("CPM6_CTRL0_VFG2_BAR3_SCALE");
        cellInfo[4][6] = getCPM6Param("CPM6_CTRL0_VFG2_BAR4_SCALE");
        cellInfo[5][6] = getCPM6Param("CPM6_CTRL0_VFG2_BAR5_SCALE");

        cellInfo[0][7] = getCPM6Param("CPM6_CTRL0_VFG2_BAR0_AXCACHE");
        cellInfo[1][7] = getCPM6Param("CPM6_CTRL0_VFG2_BAR1_AXCACHE");
        cellInfo[2][7] = getCPM6Param("CPM6_CTRL0_VFG2_BAR2_AXCACHE");
        cellInfo[3][7] = getCPM6Param("CPM6_CTRL0_VFG2_BAR3_AXCACHE");
        cellInfo[4][7] = getCPM6Param("CPM6_CTRL0_VFG2_BAR4_AXCACHE");
        cellInfo[5][7] = getCPM6Param("CPM6_CTRL0_VFG2_BAR5_AXCACHE");

        return new tbl_ctrl0_vfg2_barsTableModel(cellInfo);

    }

  // Builds the BAR table model for virtual function group 3, filling each cell from CPM6 parameters.
  private tbl_ctrl0_vfg3_barsTableModel _inittbl_ctrl0_vfg3_barsTableModel() {
    // Fills the same cells as the VFG 0 to 2 builders, using counters: i walks rows 0 to 5 for the
    // labels, then j is bumped once before each parameter block.
    Object[][] cellInfo = new Object[6][8];
    int i = 0;
    int j = 0;
    cellInfo[i++][j] = "BAR 0";
    cellInfo[i++][j] = "BAR 1";
    cellInfo[i++][j] = "BAR 2";
    cellInfo[i++][j] = "BAR 3";
    cellInfo[i++][j] = "BAR 4";
    cellInfo[i++][j] = "BAR 5";

    // Traced through, j takes 1 (EN), 2 (TYPE), 3 (64BIT), 4 (PREFETCHABLE), 5 (SIZE), 6 (SCALE)
    // and 7 (AXCACHE), matching the header indexes. Reordering or dropping a ++j block shifts
    // every later column.
    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR0_EN");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR1_EN");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR2_EN");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR3_EN");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR4_EN");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR5_EN");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR0_TYPE");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR1_TYPE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR2_TYPE");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR3_TYPE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR4_TYPE");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR5_TYPE");

    // Only the even BARs carry the 64-bit and prefetchable settings.
    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR0_64BIT");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR2_64BIT");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR4_64BIT");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR0_PREFETCHABLE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR2_PREFETCHABLE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR4_PREFETCHABLE");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR0_SIZE");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR1_SIZE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR2_SIZE");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR3_SIZE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR4_SIZE");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR5_SIZE");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR0_SCALE");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR1_SCALE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR2_SCALE");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR3_SCALE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR4_SCALE");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR5_SCALE");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR0_AXCACHE");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR1_AXCACHE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR2_AXCACHE");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR3_AXCACHE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR4_AXCACHE");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG3_BAR5_AXCACHE");

    return new tbl_ctrl0_vfg3_barsTableModel(cellInfo);
  }

  /**
   * VFG 4 builder, using the same row and column counters as VFG 3. Unlike VFG 0 to 3, its Type
   * column holds fixed text rather than a parameter.
   */
  private tbl_ctrl0_vfg4_barsTableModel _inittbl_ctrl0_vfg4_barsTableModel() {
    Object[][] cellInfo = new Object[6][8];
    int i = 0;
    int j = 0;
    cellInfo[i++][j] = "BAR 0";
    cellInfo[i++][j] = "BAR 1";
    cellInfo[i++][j] = "BAR 2";
    cellInfo[i++][j] = "BAR 3";
    cellInfo[i++][j] = "BAR 4";
    cellInfo[i++][j] = "BAR 5";

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR0_EN");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR1_EN");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR2_EN");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR3_EN");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR4_EN");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR5_EN");

    ++j;
    // Every row gets the literal "Memory", so no CPM6_CTRL0_VFG4_BARn_TYPE key is read.
    cellInfo[0][j] = "Memory";
    cellInfo[1][j] = "Memory";
    cellInfo[2][j] = "Memory";
    cellInfo[3][j] = "Memory";
    cellInfo[4][j] = "Memory";
    cellInfo[5][j] = "Memory";

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR0_64BIT");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR2_64BIT");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR4_64BIT");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR0_PREFETCHABLE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR2_PREFETCHABLE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR4_PREFETCHABLE");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR0_SIZE");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR1_SIZE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR2_SIZE");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR3_SIZE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR4_SIZE");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR5_SIZE");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR0_SCALE");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR1_SCALE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR2_SCALE");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR3_SCALE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR4_SCALE");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR5_SCALE");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR0_AXCACHE");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR1_AXCACHE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR2_AXCACHE");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR3_AXCACHE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR4_AXCACHE");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG4_BAR5_AXCACHE");

    return new tbl_ctrl0_vfg4_barsTableModel(cellInfo);
  }

  /**
   * Same as VFG 4, reading the CPM6_CTRL0_VFG5_* keys, with the same fixed Memory type.
   */
  private tbl_ctrl0_vfg5_barsTableModel _inittbl_ctrl0_vfg5_barsTableModel() {
    Object[][] cellInfo = new Object[6][8];
    int i = 0;
    int j = 0;
    cellInfo[i++][j] = "BAR 0";
    cellInfo[i++][j] = "BAR 1";
    cellInfo[i++][j] = "BAR 2";
    cellInfo[i++][j] = "BAR 3";
    cellInfo[i++][j] = "BAR 4";
    cellInfo[i++][j] = "BAR 5";

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR0_EN");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR1_EN");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR2_EN");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR3_EN");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR4_EN");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR5_EN");

    ++j;
    cellInfo[0][j] = "Memory";
    cellInfo[1][j] = "Memory";
    cellInfo[2][j] = "Memory";
    cellInfo[3][j] = "Memory";
    cellInfo[4][j] = "Memory";
    cellInfo[5][j] = "Memory";

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR0_64BIT");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR2_64BIT");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR4_64BIT");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR0_PREFETCHABLE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR2_PREFETCHABLE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR4_PREFETCHABLE");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR0_SIZE");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR1_SIZE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR2_SIZE");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR3_SIZE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR4_SIZE");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR5_SIZE");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR0_SCALE");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR1_SCALE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR2_SCALE");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR3_SCALE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR4_SCALE");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR5_SCALE");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR0_AXCACHE");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR1_AXCACHE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR2_AXCACHE");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR3_AXCACHE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR4_AXCACHE");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG5_BAR5_AXCACHE");

    return new tbl_ctrl0_vfg5_barsTableModel(cellInfo);
  }

  /**
   * Same as VFG 4, reading the CPM6_CTRL0_VFG6_* keys, with the same fixed Memory type.
   */
  private tbl_ctrl0_vfg6_barsTableModel _inittbl_ctrl0_vfg6_barsTableModel() {
    Object[][] cellInfo = new Object[6][8];
    int i = 0;
    int j = 0;
    cellInfo[i++][j] = "BAR 0";
    cellInfo[i++][j] = "BAR 1";
    cellInfo[i++][j] = "BAR 2";
    cellInfo[i++][j] = "BAR 3";
    cellInfo[i++][j] = "BAR 4";
    cellInfo[i++][j] = "BAR 5";

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR0_EN");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR1_EN");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR2_EN");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR3_EN");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR4_EN");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR5_EN");

    ++j;
    cellInfo[0][j] = "Memory";
    cellInfo[1][j] = "Memory";
    cellInfo[2][j] = "Memory";
    cellInfo[3][j] = "Memory";
    cellInfo[4][j] = "Memory";
    cellInfo[5][j] = "Memory";

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR0_64BIT");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR2_64BIT");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR4_64BIT");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR0_PREFETCHABLE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR2_PREFETCHABLE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR4_PREFETCHABLE");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR0_SIZE");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR1_SIZE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR2_SIZE");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR3_SIZE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR4_SIZE");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR5_SIZE");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR0_SCALE");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR1_SCALE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR2_SCALE");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR3_SCALE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR4_SCALE");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR5_SCALE");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR0_AXCACHE");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR1_AXCACHE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR2_AXCACHE");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR3_AXCACHE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR4_AXCACHE");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG6_BAR5_AXCACHE");

    return new tbl_ctrl0_vfg6_barsTableModel(cellInfo);
  }

  /**
   * Same as VFG 4, reading the CPM6_CTRL0_VFG7_* keys, with the same fixed Memory type.
   */
  private tbl_ctrl0_vfg7_barsTableModel _inittbl_ctrl0_vfg7_barsTableModel() {
    Object[][] cellInfo = new Object[6][8];
    int i = 0;
    int j = 0;
    cellInfo[i++][j] = "BAR 0";
    cellInfo[i++][j] = "BAR 1";
    cellInfo[i++][j] = "BAR 2";
    cellInfo[i++][j] = "BAR 3";
    cellInfo[i++][j] = "BAR 4";
    cellInfo[i++][j] = "BAR 5";

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR0_EN");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR1_EN");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR2_EN");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR3_EN");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR4_EN");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR5_EN");

    ++j;
    cellInfo[0][j] = "Memory";
    cellInfo[1][j] = "Memory";
    cellInfo[2][j] = "Memory";
    cellInfo[3][j] = "Memory";
    cellInfo[4][j] = "Memory";
    cellInfo[5][j] = "Memory";

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR0_64BIT");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR2_64BIT");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR4_64BIT");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR0_PREFETCHABLE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR2_PREFETCHABLE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR4_PREFETCHABLE");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR0_SIZE");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR1_SIZE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR2_SIZE");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR3_SIZE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR4_SIZE");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR5_SIZE");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR0_SCALE");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR1_SCALE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR2_SCALE");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR3_SCALE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR4_SCALE");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR5_SCALE");

    ++j;
    cellInfo[0][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR0_AXCACHE");
    cellInfo[1][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR1_AXCACHE");
    cellInfo[2][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR2_AXCACHE");
    cellInfo[3][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR3_AXCACHE");
    cellInfo[4][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR4_AXCACHE");
    cellInfo[5][j] = getCPM6Param("CPM6_CTRL0_VFG7_BAR5_AXCACHE");

    return new tbl_ctrl0_vfg7_barsTableModel(cellInfo);
  }

	/**
	 * Two rows, labelled "1" and "2", read the RANGE1 and RANGE2 keys; the keys are numbered from
	 * 1 like the labels.
	 */
	private tbl_ctrl0_cxl_rangesTableModel _inittbl_ctrl0_cxl_rangesTableModel() {
		Object[][] cellInfo = new Object[2][5];
		cellInfo[0][0]="1";
		cellInfo[1][0]="2";
		cellInfo[0][1]=getCPM6Param("CPM6_CXL0_RANGE1_SIZE");
		cellInfo[1][1]=getCPM6Param("CPM6_CXL0_RANGE2_SIZE");
		cellInfo[0][2]=getCPM6Param("CPM6_CXL0_RANGE1_BASE");
		cellInfo[1][2]=getCPM6Param("CPM6_CXL0_RANGE2_BASE");
		cellInfo[0][3]=getCPM6Param("CPM6_CXL0_RANGE1_INTERLEAVE");
		cellInfo[1][3]=getCPM6Param("CPM6_CXL0_RANGE2_INTERLEAVE");
		cellInfo[0][4]=getCPM6Param("CPM6_CXL0_RANGE1_ACTIVE_TIMEOUT");
		cellInfo[1][4]=getCPM6Param("CPM6_CXL0_RANGE2_ACTIVE_TIMEOUT");

		return new tbl_ctrl0_cxl_rangesTableModel(cellInfo);
	}

	/** The VF group BAR tables have the columns of the PF BAR table. */
	private static class tbl_ctrl0_vfg0_barsTableModel extends tbl_ctrl0_pf0_barsTableModel {
		/**
		 * Adds nothing to the PF BAR model. The separate class only gives VFG 0 its own type name,
		 * which its init method returns.
		 */
		public tbl_ctrl0_vfg0_barsTableModel(Object[][] cellInfo) { super(cellInfo); }
	}
	private static class tbl_ctrl0_vfg1_barsTableModel extends tbl_ctrl0_pf0_barsTableModel {
		public tbl_ctrl0_vfg1_barsTableModel(Object[][] cellInfo) { super(cellInfo); }
	}
	private static class tbl_ctrl0_vfg2_barsTableModel extends tbl_ctrl0_pf0_barsTableModel {
		public tbl_ctrl0_vfg2_barsTableModel(Object[][] cellInfo) { super(cellInfo); }
	}
	private static class tbl_ctrl0_vfg3_barsTableModel extends tbl_ctrl0_pf0_barsTableModel {
		public tbl_ctrl0_vfg3_barsTableModel(Object[][] cellInfo) { super(cellInfo); }
	}
	private static class tbl_ctrl0_vfg4_barsTableModel extends tbl_ctrl0_pf0_barsTableModel {
		public tbl_ctrl0_vfg4_barsTableModel(Object[][] cellInfo) { super(cellInfo); }
	}
	private static class tbl_ctrl0_vfg5_barsTableModel extends tbl_ctrl0_pf0_barsTableModel {
		public tbl_ctrl0_vfg5_barsTableModel(Object[][] cellInfo) { super(cellInfo); }
	}
	private static class tbl_ctrl0_vfg6_barsTableModel extends tbl_ctrl0_pf0_barsTableModel {
		public tbl_ctrl0_vfg6_barsTableModel(Object[][] cellInfo) { super(cellInfo); }
	}
	private static class tbl_ctrl0_vfg7_barsTableModel extends tbl_ctrl0_pf0_barsTableModel {
		public tbl_ctrl0_vfg7_barsTableModel(Object[][] cellInfo) { super(cellInfo); }
	}

	/**
	 * The PF 1 to PF 7 builders pass their PF number to getPfBarsTableModel and return the PF 0
	 * model type itself, so these tables use its headers.
	 */
	private tbl_ctrl0_pf0_barsTableModel _inittbl_ctrl0_pf1_barsTableModel() { return getPfBarsTableModel(1); }
	private tbl_ctrl0_pf0_barsTableModel _inittbl_ctrl0_pf2_barsTableModel() { return getPfBarsTableModel(2); }
	private tbl_ctrl0_pf0_barsTableModel _inittbl_ctrl0_pf3_barsTableModel() { return getPfBarsTableModel(3); }
	private tbl_ctrl0_pf0_barsTableModel _inittbl_ctrl0_pf4_barsTableModel() { return getPfBarsTableModel(4); }
	private tbl_ctrl0_pf0_barsTableModel _inittbl_ctrl0_pf5_barsTableModel() { return getPfBarsTableModel(5); }
	private tbl_ctrl0_pf0_barsTableModel _inittbl_ctrl0_pf6_barsTableModel() { return getPfBarsTableModel(6); }
	private tbl_ctrl0_pf0_barsTableModel _inittbl_ctrl0_pf7_barsTableModel() { return getPfBarsTableModel(7); }

	/**
	 * The BAR table of one PF, laid out as the PF0 table: BAR 0 to 5, where only the even BARs
	 * carry the 64-bit and prefetchable settings, and the expansion ROM row.
	 */
	private tbl_ctrl0_pf0_barsTableModel getPfBarsTableModel(int pf) {
		// Worked example: pf 3 gives the prefix CPM6_CTRL0_PF3_, and BAR 2 then reads
		// CPM6_CTRL0_PF3_BAR2_EN, _TYPE, _64BIT and so on. No range check is made on pf.
		String pfKey = "CPM6_CTRL0_PF" + pf + "_";
		// Only the outer array is allocated here. Each row is assigned a full eight-element array
		// below, and every row must keep that length to fit the headers.
		Object[][] cellInfo = new Object[7][];
		for (int bar = 0; bar < 6; bar++) {
			String key = pfKey + "BAR" + bar + "_";
			// Even BARs (0, 2 and 4) read the 64-bit and prefetchable settings. Odd BARs get an
			// empty string and null, the same values those cells hold in the hand-built PF 0
			// table.
			boolean even = bar % 2 == 0;
			cellInfo[bar] = new Object[] { "BAR " + bar, getCPM6Param(key + "EN"), getCPM6Param(key + "TYPE"),
					even ? getCPM6Param(key + "64BIT") : "", even ? getCPM6Param(key + "PREFETCHABLE") : null,
					getCPM6Param(key + "SIZE"), getCPM6Param(key + "SCALE"), getCPM6Param(key + "AXCACHE") };
		}
		// Row 6 is the expansion ROM. Like the PF 0 table, it keeps null in the 64-bit and
		// prefetchable columns.
		cellInfo[6] = new Object[] { "E.ROM", getCPM6Param(pfKey + "EXP_ROM_EN"), "Expansion Rom", null, null,
				getCPM6Param(pfKey + "EXP_ROM_SIZE"), getCPM6Param(pfKey + "EXP_ROM_SCALE"), getCPM6Param(pfKey + "EXP_ROM_AXCACHE") };
		return new tbl_ctrl0_pf0_barsTableModel(cellInfo);
	}

	/**
	 * Rows first to first + count - 1, labelled rowLabel + n; column k + 1 of row n holds the
	 * parameter keyPrefix + n + "_" + suffixes[k].
	 */
	private Object[][] getTableCells(String rowLabel, String keyPrefix, int first, int count, String... suffixes) {
		// The array has count rows and one more column than there are suffixes. A count of 0
		// yields an empty table, and a negative count throws NegativeArraySizeException. The model
		// using the cells must register suffixes.length + 1 headers.
		Object[][] cellInfo = new Object[count][suffixes.length + 1];
		for (int row = 0; row < count; row++) {
			int n = first + row;
			// The label is rowLabel followed by n: "Region " with n 5 gives "Region 5", and an
			// empty rowLabel gives just the number.
			cellInfo[row][0] = rowLabel + n;
			for (int k = 0; k < suffixes.length; k++) {
				// Worked example: keyPrefix CPM6_CTRL0_PF, n 2 and suffix MSI_EN give
				// CPM6_CTRL0_PF2_MSI_EN in column 1. The underscore is added here after the
				// number, so the prefix must end just before it.
				cellInfo[row][k + 1] = getCPM6Param(keyPrefix + n + "_" + suffixes[k]);
			}
		}
		return cellInfo;
	}

	/** Address translation regions 0 to 31, inbound and outbound alike. */
	private static class tbl_ctrl0_outboundTableModel extends SubcoreXguiTableModel {
		/**
		 * Five headers: the region label plus the four address suffixes passed to getTableCells.
		 * The inbound model inherits them.
		 */
		public tbl_ctrl0_outboundTableModel(Object[][] cellInfo) { super(cellInfo); }

		@Override
		protected void addColumnInfo() {
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(0, String.class, "Region"));
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(1, String.class, "Base Address"));
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(2, String.class, "Size"));
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(3, String.class, "Scale"));
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(4, String.class, "PCIe Address"));
		}
	}

	/**
	 * Changes nothing but the type name, so inbound and outbound tables share headers.
	 */
	private static class tbl_ctrl0_inboundTableModel extends tbl_ctrl0_outboundTableModel {
		public tbl_ctrl0_inboundTableModel(Object[][] cellInfo) { super(cellInfo); }
	}

	private tbl_ctrl0_inboundTableModel _inittbl_ctrl0_inboundTableModel() {
		// 32 rows, Region 0 to 31. Each reads CPM6_CTRL0_INBOUND_REGIONn_BASEADDR, _SIZE, _SCALE
		// and _PCIEADDR.
		return new tbl_ctrl0_inboundTableModel(getTableCells("Region ", "CPM6_CTRL0_INBOUND_REGION", 0, 32, "BASEADDR", "SIZE", "SCALE", "PCIEADDR"));
	}

	private tbl_ctrl0_outboundTableModel _inittbl_ctrl0_outboundTableModel() {
		// Same shape as the inbound table, with keys under CPM6_CTRL0_OUTBOUND_REGIONn_.
		return new tbl_ctrl0_outboundTableModel(getTableCells("Region ", "CPM6_CTRL0_OUTBOUND_REGION", 0, 32, "BASEADDR", "SIZE", "SCALE", "PCIEADDR"));
	}

	/** One row: the "Pin" label, then the INTx pin of PF 0 to PF 7. */
	private static class tbl_ctrl0_intxTableModel extends SubcoreXguiTableModel {
		public tbl_ctrl0_intxTableModel(Object[][] cellInfo) { super(cellInfo); }

		@Override
		protected void addColumnInfo() {
			// Nine headers: column 0, then PF 0 to PF 7 at indexes 1 to 8. They match the single
			// row built by _inittbl_ctrl0_intxTableModel.
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(0, String.class, "PF"));
			for (int pf = 0; pf < 8; pf++) {
				m_colnInfoMgr.addColumnInfo(new ColumnInfo(pf + 1, String.class, "PF " + pf));
			}
		}
	}

	private tbl_ctrl0_intxTableModel _inittbl_ctrl0_intxTableModel() {
		// Unlike the other tables, this one runs across: a single row, with PF n's pin in column n
		// + 1.
		Object[][] cellInfo = new Object[1][9];
		cellInfo[0][0] = "Pin";
		for (int pf = 0; pf < 8; pf++) {
			// For example, pf 4 fills column 5 from CPM6_CTRL0_PF4_INTX_PIN.
			cellInfo[0][pf + 1] = getCPM6Param("CPM6_CTRL0_PF" + pf + "_INTX_PIN");
		}
		return new tbl_ctrl0_intxTableModel(cellInfo);
	}

	private static class tbl_ctrl0_pf_msiTableModel extends SubcoreXguiTableModel {
		public tbl_ctrl0_pf_msiTableModel(Object[][] cellInfo) { super(cellInfo); }

		@Override
		protected void addColumnInfo() {
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(0, String.class, "PF"));
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(1, String.class, "Enable"));
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(2, String.class, "Vectors"));
		}
	}

	private static class tbl_ctrl0_vfg_msiTableModel extends SubcoreXguiTableModel {
		public tbl_ctrl0_vfg_msiTableModel(Object[][] cellInfo) { super(cellInfo); }

		@Override
		protected void addColumnInfo() {
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(0, String.class, "VFG"));
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(1, String.class, "Enable"));
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(2, String.class, "Vectors"));
		}
	}

	private tbl_ctrl0_pf_msiTableModel _inittbl_ctrl0_pf_msiTableModel() {
		// Eight rows, PF 0 to 7. Row n reads CPM6_CTRL0_PFn_MSI_EN and CPM6_CTRL0_PFn_MSI_VECTORS.
		return new tbl_ctrl0_pf_msiTableModel(getTableCells("PF ", "CPM6_CTRL0_PF", 0, 8, "MSI_EN", "MSI_VECTORS"));
	}

	private tbl_ctrl0_vfg_msiTableModel _inittbl_ctrl0_vfg_msiTableModel() {
		// Eight rows, VFG 0 to 7. Row n reads CPM6_CTRL0_VFGn_MSI_EN and
		// CPM6_CTRL0_VFGn_MSI_VECTORS.
		return new tbl_ctrl0_vfg_msiTableModel(getTableCells("VFG ", "CPM6_CTRL0_VFG", 0, 8, "MSI_EN", "MSI_VECTORS"));
	}

	private tbl_ctrl0_pf_msixTableModel _inittbl_ctrl0_pf_msixTableModel() {
		// Row n reads the five CPM6_CTRL0_PFn_MSIX_* keys, giving the six columns the MSI-X model
		// expects.
		return new tbl_ctrl0_pf_msixTableModel(getTableCells("PF ", "CPM6_CTRL0_PF", 0, 8,
				"MSIX_EN", "MSIX_VECTORS", "MSIX_TABLE_OFFSET", "MSIX_PBA_OFFSET", "MSIX_BIR"));
	}

	private tbl_ctrl0_vfg_msixTableModel _inittbl_ctrl0_vfg_msixTableModel() {
		return new tbl_ctrl0_vfg_msixTableModel(getTableCells("VFG ", "CPM6_CTRL0_VFG", 0, 8,
				"MSIX_EN", "MSIX_VECTORS", "MSIX_TABLE_OFFSET", "MSIX_PBA_OFFSET", "MSIX_BIR"));
	}

	/** Register locators 1 to 3, numbered from 1 as the CPM6_CXL0_REGLOCn keys are. */
	private tbl_ctrl0_cxl_reglocTableModel _inittbl_ctrl0_cxl_reglocTableModel() {
		// The empty rowLabel makes the labels "1", "2" and "3", and the keys look like
		// CPM6_CXL0_REGLOC1_BIR.
		return new tbl_ctrl0_cxl_reglocTableModel(getTableCells("", "CPM6_CXL0_REGLOC", 1, 3, "BIR", "REG_TYPE", "OFFSET"));
	}

	@Override
	protected JComponent buildContent() {


		// Makes a new pane on each call. The page builders run in the order of the addTab calls
		// below, and every table model is rebuilt from the current parameters.
		m_tabbedPane = createTabbedPane();

		// This tab order fixes the indexes 0 to 8 that getTabAt reads below. Inserting or
		// reordering a tab means updating both lists together.
		m_tabbedPane.addTab("Basic Configuration", getpage_ctrl0_basic());
		m_tabbedPane.addTab("Features", getpage_ctrl0_features());
		m_tabbedPane.addTab("PF Basic", getpage_ctrl0_pf_basic());
		m_tabbedPane.addTab("PF Inbound", getpage_ctrl0_pf_bars());
		m_tabbedPane.addTab("Address Translation", getpage_ctrl0_translate());
		m_tabbedPane.addTab("VF Basic", getpage_ctrl0_sriov());
		m_tabbedPane.addTab("VF Inbound", getpage_ctrl0_vf_bars());
		m_tabbedPane.addTab("Interrupts", getpage_ctrl0_irq());
		m_tabbedPane.addTab("CXL", getpage_ctrl0_cxl());


		// Tabs are recorded only when XGUI visibility sync is on. With it off, this build adds
		// nothing to m_tabsMap, and setTabVisibility ignores these names unless an earlier build
		// stored them.
		if(isEnableSyncParamVisibilityFromXgui()) {
			m_tabsMap.put("Basic Configuration",m_tabbedPane.getTabAt(0));
			m_tabsMap.put("Features",m_tabbedPane.getTabAt(1));
			m_tabsMap.put("PF Basic",m_tabbedPane.getTabAt(2));
			m_tabsMap.put("PF Inbound",m_tabbedPane.getTabAt(3));
			m_tabsMap.put("Address Translation",m_tabbedPane.getTabAt(4));
			m_tabsMap.put("VF Basic",m_tabbedPane.getTabAt(5));
			m_tabsMap.put("VF Inbound",m_tabbedPane.getTabAt(6));
			m_tabsMap.put("Interrupts",m_tabbedPane.getTabAt(7));
			m_tabsMap.put("CXL",m_tabbedPane.getTabAt(8));
			// Runs after all nine pages are built and, with sync on, after both maps hold this
			// build's groups and tabs. Anything it reaches by name therefore already exists.
			findParamVisibilityFromXguiElements(m_subcoreCustomizerModel.getCustomizer().getGuiData().getGuiElements());
		}

		return m_tabbedPane;
	}


	/**
	 * Acts only on names in m_tabsMap. Hiding removes the tab if it is present. Showing re-adds
	 * the stored component only if the tab is absent, so repeated calls with the same value change
	 * nothing.
	 */
	public void setTabVisibility(String tabName, boolean isVisible) {

		if(m_tabsMap.containsKey(tabName)) {
			if(!isVisible) {
				// getTabIndex returns -1 when the tab is already gone, so hiding twice does
				// nothing the second time.
				int tabIndex = m_tabbedPane.getTabIndex(tabName);
				if(tabIndex != -1) {
					m_tabbedPane.removeTabAt(tabIndex);
				}
			} else {
				int tabIndex = m_tabbedPane.getTabIndex(tabName);
				if(tabIndex == -1) {
					// The stored component is re-added under the same title through addTab; its
					// earlier index is not kept.
					m_tabbedPane.addTab(tabName,m_tabsMap.get(tabName));
				}
			}

		}

	}

	/**
	 * Unknown titles are ignored. For a known title, setVisible applies to the last panel stored
	 * under it; since the map is static, that panel may belong to any instance that built a group
	 * with that title.
	 */
	public void setGroupVisibility(String groupName, boolean isVisible) {

		if(m_gridsMap.containsKey(groupName)) {
			m_gridsMap.get(groupName).setVisible(isVisible);
		}
	}

	/**
	 * Every titled group on these pages comes through here, so a group's title is the key callers
	 * pass to setGroupVisibility.
	 */
	public GridPanel getCPM6GridPanel(String title) {
		GridPanel panel = getGridPanel(title);
		if(isEnableSyncParamVisibilityFromXgui()) {
			// Registration happens only when sync is on, and a later group with the same title
			// replaces the earlier one in the map.
			m_gridsMap.put(title,panel);
		}
		return panel;
	}

}

package ui.data.coregen.xpegua.ipwidgets.ps_wiz.cpm6.pages;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JPanel;

import ui.customizerjni.HACGCJModel;
import ui.data.coregen.xpegua.ipwidgets.hip.SubcoreUtils;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreCustomizerModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter.ParamType;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter.SubcoreIPType;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreXguiBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreTable;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.gridpanel.ScrollableGridPanel;
import ui.frmwork.resource.HResource;
import ui.utils.swing.tabbedpane.HTabbedPane;

/**
 * Configuration page for controller 0 of CPM6. Each getpage_ctrl0_* method builds one scrollable
 * tab body from grid groups bound to CPM6_CTRL0_* model parameters.
 */
public class CPM6Controller0Page extends SubcoreXguiBasePage  {
	/**
	 * The page title is passed to the base class at construction. This field is static and not
	 * final, so reassigning it changes the title of every page built afterwards.
	 */
	public static String PAGE_NAME = "CPM6 Controller 0";

	/**
	 * Both maps are static, so every instance of this page and its subclasses shares the same
	 * entries.
	 */
	protected static Map<String, GridPanel> m_gridsMap = new HashMap<String, GridPanel>();
	protected static Map<String, Component> m_tabsMap = new HashMap<String, Component>();

	protected HTabbedPane m_tabbedPane;

	/**
	 * The page name is always PAGE_NAME. The other arguments are handed unchanged to the base
	 * page.
	 */
	public CPM6Controller0Page(String parent_id, SubcoreCustomizerModel subcoreCustomizerModel, HACGCJModel mi,
			HashMap<SubcoreIPType, Object> subcoreModelMap) {		
		super(PAGE_NAME, parent_id, subcoreCustomizerModel, mi, subcoreModelMap);	
	}

	/**
	 * Builds the basic tab. The outer grid holds the controller/link/clock/reset group in row 0,
	 * Interfaces in row 1, and the note block in row 3.
	 */
	private JPanel getpage_ctrl0_basic() {
		ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
		GridPanel mainGP = sgp.getGridPanel();

		GridPanel gp = getGridPanel();

		_addGridComponent(gp, 0, 0, null, createLabel("Controller Configuration"), false);
		// The cast gives the null argument the HResource type, so the call binds to that parameter
		// whatever other overloads exist.
		_addGridComponent(gp, 1, 0, 1, "Protocol", getCPM6Component("CPM6_CTRL0_PROTOCOL", ParamType.COMBOBOX, (HResource) null), false);
		_addGridComponent(gp, 3, 0, 1, "Functional Mode", getCPM6Component("CPM6_CTRL0_MODE", ParamType.COMBOBOX, (HResource) null), false);		
		_addGridComponent(gp, 1, 1, 4, "Port Type", getCPM6Component("CPM6_CTRL0_PORT_TYPE", ParamType.COMBOBOX, (HResource) null), false);

		_addGridComponent(gp, 0, 2, null, createLabel("Link Configuration"), false);
		_addGridComponent(gp, 1, 2, 1, "Max Lane Rate", getCPM6Component("CPM6_CTRL0_LANE_RATE", ParamType.COMBOBOX, (HResource) null), false);
		_addGridComponent(gp, 3, 2, 1, "Max Link Width", getCPM6Component("CPM6_CTRL0_LINK_WIDTH", ParamType.COMBOBOX, (HResource) null), false);
		_addGridComponent(gp, 1, 3, 3, "Enable Protocol Lane Reversal", getCPM6Component("CPM6_CTRL0_LANE_REVERSAL_EN", ParamType.CHECKBOX, (HResource) null), false);

		_addGridComponent(gp, 0, 4, null, createLabel("Reference Clock"), false);
		_addGridComponent(gp, 1, 4, 1, "Frequency", getCPM6Component("CPM6_CTRL0_REFCLK_FREQ", ParamType.COMBOBOX, (HResource) null), false);
		_addGridComponent(gp, 3, 4, 1, "Architecture", getCPM6Component("CPM6_CTRL0_CLK_ARCH", ParamType.COMBOBOX, (HResource) null), false);

		_addGridComponent(gp, 0, 5, null, createLabel("PCIe Reset"), false);
		_addGridComponent(gp, 1, 5, 1, "Pin", getCPM6Component("CPM6_CTRL0_PERST", ParamType.COMBOBOX, (HResource) null), false);
		_addGridComponent(gp, 3, 5, 1, "Direction", getCPM6Component("CPM6_CTRL0_PERST_DIR", ParamType.COMBOBOX, (HResource) null), false);

		// Every group goes into column 0 of the outer grid. Only the row argument changes from
		// group to group, and that row sets the top-to-bottom order.
		mainGP.addComponent(0, 0, 1, 18, 0, 0.0, gp);

		gp = getCPM6GridPanel("Interfaces");
		_addGridComponent(gp, 0, 0, 1, "Configuration Status", getCPM6Component("CPM6_CTRL0_CFG_STATUS_IF", ParamType.CHECKBOX, (HResource) null), false);
		// This key starts with CPM6_PL_ rather than CPM6_CTRL0_. A search or rename by the
		// controller prefix will not find it.
		_addGridComponent(gp, 2, 0, 1, "DBI AXI-Lite", getCPM6Component("CPM6_PL_AXIL_DBI0_IF", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 1, 0, 1, "External Local Bus Interface (ELBI)", getCPM6Component("CPM6_CTRL0_ELBI_IF", ParamType.CHECKBOX, (HResource) null), false);

		mainGP.addComponent(0, 1, 1, 18, 0, 0.0, gp);

		// The note block opens with an empty label in row 0, which adds a blank line above the
		// text.
		gp = getGridPanel();
		_addGridComponent(gp, 0, 0, null, createLabel(""), false);
		_addGridComponent(gp, 0, 1, null, createLabel("Note:- CPM6 requires additional license for simulation."), false);
		_addGridComponent(gp, 0, 2, null, createLabel("\t         Please visit CPM6 Simulation Lounge - https://account.vendor.example/en/member/cpm6-simulation.html"), false);
		_addGridComponent(gp, 0, 3, null, createLabel("\t         or send an email to cpm6-simulation@vendor.example for requesting license."), false);

		mainGP.addComponent(0, 3, 1, 18, 0, 0.0, gp);

		return sgp;
	}

	/**
	 * Builds the features tab with four stacked groups in rows 0 to 3: power management, advanced
	 * capabilities, security and error reporting, and performance.
	 */
	private JPanel getpage_ctrl0_features() {
		ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
		GridPanel mainGP = sgp.getGridPanel();

		GridPanel gp = getCPM6GridPanel("Power Management");

		_addGridComponent(gp, 0, 0, 1, "PPM D0 Support", getCPM6Component("CPM6_CTRL0_PME_D0_SUPPORT", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 2, 0, 1, "PPM D1 Support", getCPM6Component("CPM6_CTRL0_PME_D1_SUPPORT", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 4, 0, 1, "PPM D3 Hot Support", getCPM6Component("CPM6_CTRL0_PME_D3HOT_SUPPORT", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 6, 0, 1, "PPM D3 Cold Support", getCPM6Component("CPM6_CTRL0_PME_D3COLD_SUPPORT", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 0, 1, 1, "ASPM L0s Support", getCPM6Component("CPM6_CTRL0_ASPM_L0S_SUPPORT", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 2, 1, 1, "ASPM L1s Support", getCPM6Component("CPM6_CTRL0_ASPM_L1S_SUPPORT", ParamType.CHECKBOX, (HResource) null), false);

		mainGP.addComponent(0, 0, 1, 18, 0, 0.0, gp);

		gp = getCPM6GridPanel("Advanced Capabilities");

		_addGridComponent(gp, 0, 0, 2, "ACS (Access Control Services)", getCPM6Component("CPM6_CTRL0_ACS_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 2, 0, 1, "ARI (Alternative Routing ID-Interpretation)", getCPM6Component("CPM6_CTRL0_ARI_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 3, 0, 2, "PASID (Process Address Space ID-Interpretation)", getCPM6Component("CPM6_CTRL0_PASID_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 0, 1, 2, "FLR (Function Level Reset)", getCPM6Component("CPM6_CTRL0_FLR_EN", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 2, 1, 1, "MCAP (Media Configuration Access Port VSEC)", getCPM6Component("CPM6_CTRL0_MCAP_EN", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 0, 2, 2, "DSN (Device Serial Number)", getCPM6Component("CPM6_CTRL0_DSN_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);
		{
			GridPanel subgroup_grp_ctrl0_dsn = getGridPanel();
			// The nested grid is attached before it is filled. Its contents still show because
			// they are added to the same grid instance.
			gp.addComponent(2, 2, 5, 18, 0, 0.0, subgroup_grp_ctrl0_dsn);
			// The empty label fills column 0, which pushes the field one column to the right.
			_addGridComponent(subgroup_grp_ctrl0_dsn, 0, 0, null, createLabel(""), false);
			_addGridComponent(subgroup_grp_ctrl0_dsn, 1, 0, 1, "Serial No.", getCPM6Component("CPM6_CTRL0_DEV_SERIAL_NO", ParamType.TEXTFIELD, (HResource) null), false);
		}
		_addGridComponent(gp, 0, 3, 3, "ATS/PRI (Address Translation Service / Page Request Interface)", getCPM6Component("CPM6_CTRL0_ATS_PRI_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 3, 3, 1, "Outstanding Page Request Capacity", getCPM6Component("CPM6_CTRL0_PRI_OST_PR_CAPACITY", ParamType.TEXTFIELD, (HResource) null), false);
		_addGridComponent(gp, 0, 4, 2, "Extended Configuration Space", getCPM6Component("CPM6_CTRL0_EXT_CFG_SPACE_MODE", ParamType.COMBOBOX, (HResource) null), false);
		_addGridComponent(gp, 3, 4, 3, "Legacy Extended Configuration Space", getCPM6Component("CPM6_CTRL0_LEGACY_EXT_PCIE_CFG_SPACE_EN", ParamType.CHECKBOX, (HResource) null), false);

		mainGP.addComponent(0, 1, 1, 18, 0, 0.0, gp);

		gp = getCPM6GridPanel("Security / Error reporting / Event Logging");

		_addGridComponent(gp, 0, 0, 1, "TDISP (TEE Device Interface Security Protocol)", getCPM6Component("CPM6_CTRL0_TDISP_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 2, 0, 1, "DOE (Data Object Exchange)", getCPM6Component("CPM6_CTRL0_DOE_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 0, 1, 1, "IDE (Integrity and Data Encryption)", getCPM6Component("CPM6_CTRL0_IDE_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 2, 1, 1, "IDE on Link layer", getCPM6Component("CPM6_CTRL0_LINK_IDE_EN", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 4, 1, 1, "DPA (Differential Power Analysis) resistance", getCPM6Component("CPM6_CTRL0_LINK_DPA_EN", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 0, 2, 1, "AER/ECRC (Advanced Error Reporting + End-To-End CRC)", getCPM6Component("CPM6_CTRL0_AER_ECRC_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);
		
		mainGP.addComponent(0, 2, 1, 18, 0, 0.0, gp);

		gp = getCPM6GridPanel("Performance Optimization");

		_addGridComponent(gp, 0, 0, 1, "Extended (8-bit) Tags", getCPM6Component("CPM6_CTRL0_EXT_TAG_EN", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 1, 0, 1, "10-bit Tags", getCPM6Component("CPM6_CTRL0_10B_TAG_EN", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 2, 0, 1, "14-bit Tags", getCPM6Component("CPM6_CTRL0_14B_TAG_EN", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 3, 0, 1, "VC (Virtual Channel)", getCPM6Component("CPM6_CTRL0_VC_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);

		mainGP.addComponent(0, 3, 1, 18, 0, 0.0, gp);

		return sgp;
	}

	/**
	 * Builds the PF basic tab. Groups go in even rows (0, 2, 4) and the copy checkboxes in odd
	 * rows (1, 3), so each checkbox sits between two groups.
	 */
	private JPanel getpage_ctrl0_pf_basic() {
		ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
		GridPanel mainGP = sgp.getGridPanel();

		// Row 1 places this checkbox directly above the PF IDs table in row 2. Row 3 does the same
		// for the class codes table in row 4.
		_addGridComponent(mainGP, 0, 1, 1, "Copy PF0 IDs to other PFs", getCPM6Component("CPM6_CTRL0_COPY_IDS", ParamType.CHECKBOX, (HResource) null), false);		
		_addGridComponent(mainGP, 0, 3, 1, "Copy PF0 Class codes to other PFs", getCPM6Component("CPM6_CTRL0_COPY_CLASS_CODES", ParamType.CHECKBOX, (HResource) null), false);

		GridPanel gp = getCPM6GridPanel("Capabilities");

		_addGridComponent(gp, 0, 0, 1, "Physical Functions", getCPM6Component("CPM6_CTRL0_NUM_PFS", ParamType.COMBOBOX, (HResource) null), false);
		_addGridComponent(gp, 6, 0, 1, "SR-IOV Capability", getCPM6Component("CPM6_CTRL0_SRIOV_CAP_EN", ParamType.CHECKBOX, (HResource) null), false);

		mainGP.addComponent(0, 0, 1, 18, 0, 0.0, gp);

		gp = getCPM6GridPanel("PF IDs");
		// A new table model and table are created on every call, so each built tab gets its own
		// table instances.
		JPanel table2 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_pf_idTableModel(), (HResource) null, this));
		gp.addComponent(0, 0, table2, true);

		mainGP.addComponent(0, 2, 1, 18, 0, 0.0, gp);

		gp = getCPM6GridPanel("Class Code");

		JPanel table3 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_class_codeTableModel(), (HResource) null, this));
		gp.addComponent(0, 0, table3, true);


		mainGP.addComponent(0, 4, 1, 18, 0, 0.0, gp);

		return sgp;
	}

	/**
	 * Builds the BARs tab with one table per PF, from PF 0 to PF 7, and the Type 1 group at row 9.
	 */
	private JPanel getpage_ctrl0_pf_bars() {
		ScrollableGridPanel sgp = getScrollableGridPanelForTabbedPane();
		GridPanel mainGP = sgp.getGridPanel();

		// Row 1 puts this checkbox between the PF 0 table in row 0 and the PF 1 table in row 2.
		// This is why PF 1 starts at row 2 and not row 1.
		_addGridComponent(mainGP, 0, 1, 1, "Copy PF0 BAR Configuration to other PFs", getCPM6Component("CPM6_CTRL0_COPY_PF0_BAR_CONFIG", ParamType.CHECKBOX, (HResource) null), false);

		GridPanel gp = getCPM6GridPanel("PF 0");
		JPanel table1 = SubcoreUtils.createSubcoreTablePanel(new SubcoreTable(_inittbl_ctrl0_pf0_barsTableModel(), (HResource) null, this));
		gp.addComponent(0, 0, table1, true);
		mainGP.addComponent(0, 0, 1, 18, 0, 0.0, gp);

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

		// Row 9 keeps this group below the last PF table, which is in row 8.
		gp = getCPM6GridPanel("Type 1 Configuration");
		_addGridComponent(gp, 0, 0, 1, "Enable MemBase/MemLimit", getCPM6Component("CPM6_CTRL0_TYPE1_MEMBASE_MEMLIMIT_EN", ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 2, 0, 1, "Prefetchable MemBase/MemLimit", getCPM6Component("CPM6_CTRL0_TYPE1_PREFETCHABLE_MEMBASE_MEMLIMIT", ParamType.COMBOBOX, (HResource) null), false);

		mainGP.addComponent(0, 9, 1, 18, 0, 0.0, gp);

		return sgp;
	}

}

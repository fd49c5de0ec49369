/*
 * Builds the MMI peripherals page: a left table with one row per MMIPeripheral constant, and a
 * right settings area of six stacked panels. The table shows each peripheral's lane mapping and
 * enable value, read from m_mmiParameters. refreshPage hides all six panels, then shows the ones
 * named by each enabled row's right-side item or tree-view items. It also hides the hint overlay
 * once any row other than the two None rows is enabled. Hyperlink buttons in the PCIe, Display
 * Port and Debug panels switch the navigator to the matching page. Table rows follow enum
 * declaration order, so reordering constants changes both the table and refreshPage's
 * row-to-peripheral lookup.
 */
package ui.data.coregen.xpegua.ipwidgets.ps_wiz.mmi.pages;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

import ui.customizerjni.HACGCJModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.navigator.PsPmcNavigatorPanel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreCustomizerModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter.ParamType;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreXguiBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.json.SubcoreGuiJsonUtils;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz._HyperLinkButton;
import ui.data.coregen.xpegua.ipwidgets.ps_wiz.mmi.table.MMIPeripheralTable;
import ui.dlg.common.gridpanel.GridPanel;
import ui.frmwork.resource.HResource;
import ui.utils.Strings;
import ui.utils.jide.HDefaultOverlayable;
import ui.utils.jide.HJideUtils;
import ui.utils.jide.HSplitPane;
import ui.utils.jide.table.HTable;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.scroll.HScrollPane;

/**
 * MMI Peripherals
 */
public class MMIPeripheralsPage extends SubcoreXguiBasePage {

	public static final String NONE_ENABLE_PARAM = "None";
	public static final String TEN_GBE_PANEL_NAME = "10 GbE";
	public static final String USB_PANEL_NAME = "USB";
	public static final String PCIE_CONTROLLER_0_HYPERLINK_TEXT = "PCIe Controller 0";
	public static final String PCIE_CONTROLLER_1_HYPERLINK_TEXT = "PCIe Controller 1";
	public static final String DP_HYPERLINK_TEXT = "Display Port";
	public static final String HSDP_HYPERLINK_TEXT = "Debug";

	public static final String DEBUG_PAGE_NAME = "Debug";

	/**
	 * Maps hyperlink button text to the navigator page name to open; e.g. "Display Port" opens
	 * "DPDC Configuration" and "Debug" opens the page of the same name. Text missing from the map
	 * leads to no page name.
	 */
	private HashMap<String, String> m_mmiPageNameMap = new HashMap<String, String>() {
		{
			put(PCIE_CONTROLLER_0_HYPERLINK_TEXT, "PCIE Controller 0");
			put(PCIE_CONTROLLER_1_HYPERLINK_TEXT, "PCIE Controller 1");
			put(DP_HYPERLINK_TEXT, "DPDC Configuration");
			put(HSDP_HYPERLINK_TEXT, DEBUG_PAGE_NAME);
		}
	};

	protected HTable m_peripheralTable;
	protected MMIPeripheralTable.MMIPeripheralTableModel m_peripheralModel;
	protected HPanel m_peripheralSettings;
	protected HashMap<String, Integer> m_rowIndexMap;
	/**
	 * All enum constants in declaration order; index i is table row i, which refreshPage relies on
	 * when mapping a row back to its peripheral.
	 */
	protected ArrayList<MMIPeripheral> m_peripherals;

	private PsPmcNavigatorPanel m_navigatorPanel;

	private HDefaultOverlayable m_overlay;

	private GridPanel m_tenGbePanel;
	private GridPanel m_usbPanel;
	private GridPanel m_pcie0Panel;
	private GridPanel m_pcie1Panel;
	private GridPanel m_dpPanel;
	private GridPanel m_hsdpPanel;

	public static String PAGE_NAME = "MMI Peripherals";

	/**
	 * Creates the MMI peripherals page.
	 * 
	 * @param parentPageName
	 *            name of the parent page
	 * @param subcoreCustomizerModel
	 *            the model holding customization parameters
	 * @param hipModel
	 *            the model holding HIP customization parameters
	 * @param navigatorPanel
	 *            navigator panel
	 * @param ipModels
	 *            other ip models
	 **/

	public MMIPeripheralsPage(String parentPageName, SubcoreCustomizerModel subcoreCustomizerModel,
			HACGCJModel hipModel, PsPmcNavigatorPanel navigatorPanel,
			HashMap<SubcoreGuiParameter.SubcoreIPType, Object> ipModels) {
		super(PAGE_NAME, parentPageName, subcoreCustomizerModel, hipModel, ipModels);
		// Kept so the hyperlink actions can switch the navigator's current page.
		m_navigatorPanel = navigatorPanel;
	}

	/**
	 * Each constant is one table row. Constants using getMdb5Gt form the first group and those
	 * using getUdhGt the second, with DUMMY between them. A null phyLaneMappingParam means the
	 * fixed label is shown instead. rightSideViewItem names the 10 GbE or USB panel to show when
	 * the row is enabled, and treeViewItems lists hyperlink texts whose panels to show.
	 */
	public enum MMIPeripheral {
		// @formatter:off

		MDB5_NONE("None", null, null, "getMdb5Gt", "None", null, null),
		PCIE0_X4("PCIe0 x4", "Lane[0:3]", null, "getMdb5Gt", "PCIe0_x4", null, new String[] { PCIE_CONTROLLER_0_HYPERLINK_TEXT }),
		PCIE0_X2_PCIE1_X2("PCIe0 x2, PCIe1 x2", "Lane[0:1],  Lane[2:3]", null, "getMdb5Gt", "PCIe0_x2_PCIe1_x2", null, new String[] { PCIE_CONTROLLER_0_HYPERLINK_TEXT, PCIE_CONTROLLER_1_HYPERLINK_TEXT }),
		TEN_GBE_HSDP("10 GbE, HSDP", "Lane[1],  Lane[2]", null, "getMdb5Gt", "10GbE_HSDP", TEN_GBE_PANEL_NAME, new String[] { HSDP_HYPERLINK_TEXT }),
		PCIE0_X2_HSDP("PCIe0 x2, HSDP", "Lane[0:1],  Lane[2]", null, "getMdb5Gt", "PCIe0_x2_HSDP", null, new String[] { PCIE_CONTROLLER_0_HYPERLINK_TEXT, HSDP_HYPERLINK_TEXT }),
		PCIE0_X2_10_GbE("PCIe0 x2, 10 GbE", "Lane[0:1],  Lane[3]", null, "getMdb5Gt", "PCIe0_x2_10GbE", TEN_GBE_PANEL_NAME, new String[] { PCIE_CONTROLLER_0_HYPERLINK_TEXT }),
		PCIE0_X2("PCIe0 x2", "Lane[0:1]", null, "getMdb5Gt", "PCIe0_x2", null, new String[] { PCIE_CONTROLLER_0_HYPERLINK_TEXT }),
		PCIE1_X2("PCIe1 x2", "Lane[2:3]", null, "getMdb5Gt", "PCIe1_x2", null, new String[] { PCIE_CONTROLLER_1_HYPERLINK_TEXT }),
		/**
		 * The only row whose lane mapping comes from a parameter function (getGemLanesINT) rather
		 * than a fixed label.
		 */
		TEN_GBE("10 GbE", null, "getGemLanesINT", "getMdb5Gt", "10GbE", TEN_GBE_PANEL_NAME, null),
		HSDP("HSDP", "Lane[2]", null, "getMdb5Gt", "HSDP", null, new String[] { HSDP_HYPERLINK_TEXT }),
		/**
		 * Has no parameters; initModel fills its cells with column titles instead of invoking
		 * functions, and refreshPage skips it.
		 */
		DUMMY("Dummy", null, null, null, null, null, null),

		UDH_NONE("None", null, null, "getUdhGt", "None", null, null),
		USB("USB", "Lane[0:1]", null, "getUdhGt", "USB", USB_PANEL_NAME, null),
		USB_DP_X1("USB, DP x1", "Lane[0:1],  Lane[2]", null, "getUdhGt", "DP_X1_+_USB", USB_PANEL_NAME, new String[] { DP_HYPERLINK_TEXT }),
		USB_DP_X2("USB, DP x2", "Lane[0:1],  Lane[2:3]", null, "getUdhGt", "DP_X2_+_USB", USB_PANEL_NAME, new String[] { DP_HYPERLINK_TEXT }),
		DP_X1("DP x1", "Lane[0]", null, "getUdhGt", "DP_X1", null, new String[] { DP_HYPERLINK_TEXT }),
		DP_X2("DP x2", "Lane[0:1]", null, "getUdhGt", "DP_X2", null, new String[] { DP_HYPERLINK_TEXT }),
		DP_X4("DP x4", "Lane[0:3]", null, "getUdhGt", "DP_X4", null, new String[] { DP_HYPERLINK_TEXT });

		// @formatter:on

		private final String m_Name;
		private final Object m_PhyLaneMappingLabel;
		private final String m_PhyLaneMappingParam;
		private final String m_EnableParam;
		private final String m_EnableParamValue;
		private final String m_RightSideViewItem;
		/**
		 * Declared as Object, but refreshPage casts it to String[], so any non-null value must be
		 * a String array.
		 */
		private final Object m_TreeViewItems;

		MMIPeripheral(String name, Object phyLaneMappingLabel, String phyLaneMappingParam, String enableParam,
				String enableParamValue, String rightSideViewItem, Object treeViewItems) {
			m_Name = name;
			m_PhyLaneMappingLabel = phyLaneMappingLabel;
			m_PhyLaneMappingParam = phyLaneMappingParam;
			m_EnableParam = enableParam;
			m_EnableParamValue = enableParamValue;
			m_RightSideViewItem = rightSideViewItem;
			m_TreeViewItems = treeViewItems;
		}

		public String getName() {
			return m_Name;
		}

		public Object getPhyLaneMappingLabel() {
			return m_PhyLaneMappingLabel;
		}

		public String getPhyLaneMappingParam() {
			return m_PhyLaneMappingParam;
		}

		public String getEnableParam() {
			return m_EnableParam;
		}

		public String getEnableParamValue() {
			return m_EnableParamValue;
		}

		public String getRightSideViewItem() {
			return m_RightSideViewItem;
		}

		public Object getTreeViewItems() {
			return m_TreeViewItems;
		}
	}

	@Override
	protected JComponent buildContent() {
		HSplitPane splitpane = new HSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		// The table panel is added first because createPeripheralsSettingsPanel calls refreshPage,
		// which reads m_peripheralTable and m_peripherals set up here.
		splitpane.add(createPeripheralTablePanel());
		splitpane.add(createPeripheralsSettingsPanel());
		splitpane.setShowGripper(true);
		splitpane.setProportionalLayout(true);
		// The left table gets 40% of the split width.
		double[] proportions = { 0.4 };
		splitpane.setProportions(proportions);
		HPanel mainPanel = new HPanel(new BorderLayout());
		mainPanel.add(splitpane, BorderLayout.CENTER);
		return mainPanel;
	}

	private HPanel createPeripheralsSettingsPanel() {
		m_peripheralSettings = new HPanel(new BorderLayout());
		HScrollPane sp = new HScrollPane(createRightPanel());
		// The overlay covers the scrollable settings with a hint label; refreshPage toggles its
		// visibility.
		m_overlay = new HDefaultOverlayable(sp);
		m_overlay.setOverlayComponent(
				HDefaultOverlayable.createLabel("Enable a peripheral to see options to configure"));
		m_peripheralSettings.add(m_overlay, BorderLayout.CENTER);
		// Runs only after the overlay and all six panels exist, since refreshPage sets their
		// visibility.
		refreshPage();

		return m_peripheralSettings;
	}

	private GridPanel createRightPanel() {

		GridPanel mainGP = getGridPanel();

		createTenGbePanel();

		createUsbPanel();

		createHyperLinksPanel();

		// Fixed top-to-bottom order of the six panels; refreshPage later decides which are
		// visible.
		int y = 0;

		mainGP.addComponent(0, y++, m_pcie0Panel, true);
		mainGP.addComponent(0, y++, m_pcie1Panel, true);
		mainGP.addComponent(0, y++, m_tenGbePanel, true);
		mainGP.addComponent(0, y++, m_dpPanel, true);
		mainGP.addComponent(0, y++, m_hsdpPanel, true);
		mainGP.addComponent(0, y++, m_usbPanel, true);
		return mainGP;
	}

	private void createHyperLinksPanel() {
		int x;
		int y;
		JComponent component;
		_HyperLinkButton button;
		AbstractAction al;

		// Each panel starts its own grid at row gpy, so x and y are reset before building the next
		// one.
		int gpy = 0;
		x = 0;
		y = gpy;

		m_pcie0Panel = getGridPanel(PCIE_CONTROLLER_0_HYPERLINK_TEXT);
		component = getMMIComponent(m_mmiParameters.invokeFunction("getMmiPcie0PortType"), ParamType.COMBOBOX,
				(HResource) null);
		// Row 0 holds the port type combobox; row 1 holds the link button followed by an empty
		// label in the next column.
		_addGridComponent(m_pcie0Panel, x, y++, "Port Type", component, true);

		al = createHyperLinkClickAction(PCIE_CONTROLLER_0_HYPERLINK_TEXT);
		button = new _HyperLinkButton(PCIE_CONTROLLER_0_HYPERLINK_TEXT, al, (HResource) null);

		m_pcie0Panel.addComponent(x++, y, button, false);
		m_pcie0Panel.addComponent(x, y++, new HLabel(), true);

		x = 0;
		y = gpy;

		m_pcie1Panel = getGridPanel(PCIE_CONTROLLER_1_HYPERLINK_TEXT);
		component = getMMIComponent(m_mmiParameters.invokeFunction("getMmiPcie1PortType"), ParamType.COMBOBOX,
				(HResource) null);
		_addGridComponent(m_pcie1Panel, x, y++, "Port Type", component, true);

		al = createHyperLinkClickAction(PCIE_CONTROLLER_1_HYPERLINK_TEXT);
		button = new _HyperLinkButton(PCIE_CONTROLLER_1_HYPERLINK_TEXT, al, (HResource) null);

		m_pcie1Panel.addComponent(x++, y, button, false);
		m_pcie1Panel.addComponent(x, y++, new HLabel(), true);

		x = 0;
		y = gpy;

		// The Display Port and Debug panels have no settings of their own, only the link button on
		// row 0.
		m_dpPanel = getGridPanel(DP_HYPERLINK_TEXT);

		al = createHyperLinkClickAction(DP_HYPERLINK_TEXT);

		button = new _HyperLinkButton(DP_HYPERLINK_TEXT, al, (HResource) null);

		m_dpPanel.addComponent(x++, y, button, false);
		m_dpPanel.addComponent(x, y++, new HLabel(), true);

		x = 0;
		y = gpy;

		m_hsdpPanel = getGridPanel(HSDP_HYPERLINK_TEXT);

		al = createHyperLinkClickAction(HSDP_HYPERLINK_TEXT);

		button = new _HyperLinkButton(HSDP_HYPERLINK_TEXT, al, (HResource) null);

		m_hsdpPanel.addComponent(x++, y, button, false);
		m_hsdpPanel.addComponent(x, y++, new HLabel(), true);
	}

	private void createUsbPanel() {
		int y = 0;

		m_usbPanel = getGridPanel();

		y = 0;

		GridPanel gp = getGridPanel("USB Configuration");

		// The USB 2.0 and USB 3.2 checkboxes share row 0 at columns 0 and 1; y advances only after
		// the second.
		_addGridComponent(gp, 0, y, "USB 2.0",
				getMMIComponent(m_mmiParameters.getUsb2Enable(), ParamType.CHECKBOX, (HResource) null), false);
		_addGridComponent(gp, 1, y++, "USB 3.2",
				getMMIComponent(m_mmiParameters.getUsb3Enable(), ParamType.CHECKBOX, (HResource) null), true);

		m_usbPanel.addToCenter(gp);
	}

	private void createTenGbePanel() {

		m_tenGbePanel = getGridPanel();

		int gridy = 0;

		int x = 0;
		int y = 0;

		GridPanel gp = getGridPanel("Ethernet Configuration");

		_addGridComponent(gp, x, y++, "Data Rate",
				getMMIComponent(m_mmiParameters.getMmi10gbeSpeed(), ParamType.COMBOBOX, (HResource) null), true);

		_addGridComponent(gp, x, y++, "Lanes",
				getMMIComponent(m_mmiParameters.getGemLanes(), ParamType.COMBOBOX, (HResource) null), true);

		_addGridComponent(gp, x, y++, "MDIO",
				getMMIComponent(m_mmiParameters.getMmi10GbeMdioEnable(), ParamType.CHECKBOX, (HResource) null), true);

		_addGridComponent(gp, x, y++, "MDIO Location",
				getMMIComponent(m_mmiParameters.getMmi10gbeMdio(), ParamType.IO_CONFIG, (HResource) null), true);

		// The FIFO and TSU checkboxes share one row at columns 0 and 1; y advances only after the
		// second.
		_addGridComponent(gp, 0, y, "External FIFO Interface",
				getMMIComponent(m_mmiParameters.getGemExtFifoEn(), ParamType.CHECKBOX, (HResource) null), false);

		_addGridComponent(gp, 1, y++, "External TSU Interface",
				getMMIComponent(m_mmiParameters.getGemExtTsuEn(), ParamType.CHECKBOX, (HResource) null), true);

		_addGridComponent(gp, 0, y++, "PTP Interface",
				getMMIComponent(m_mmiParameters.getGemPtpEn(), ParamType.CHECKBOX, (HResource) null), true);

		_addGridComponent(gp, x, y++, "TSU Source",
				getMMIComponent(m_mmiParameters.getMmi10GbeTsuClkSel(), ParamType.COMBOBOX, (HResource) null), true);
		_addGridComponent(gp, x, y, "TSU Frequency(MHz)",
				getMMIComponent(m_mmiParameters.getMmi10GbeTsuClkFreqmhz(), ParamType.TEXTFIELD, (HResource) null),
				true);

		// The ethernet settings grid goes at row 0 and the informational note below it at row 1.
		m_tenGbePanel.addComponent(0, gridy++, gp, true);

		GridPanel infoPanel = new GridPanel();
		JPanel gbeInfoLabel = HJideUtils
				.createInfoLabel("10GbE PL TSU, PTP and External FIFO are functional only after PL is loaded.");
		infoPanel.addComponent(0, 0, gbeInfoLabel, true);

		m_tenGbePanel.addComponent(0, gridy++, infoPanel, true);
	}

	/**
	 * The page name is looked up at click time, and navigation happens only when Strings.isValid
	 * accepts the result.
	 */
	private AbstractAction createHyperLinkClickAction(final String treeViewItem) {
		return new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				String mmiPageName = getMMIPageName(treeViewItem);
				if (Strings.isValid(mmiPageName)) {
					m_navigatorPanel.setCurrentPage(mmiPageName);
				}
			}
		};
	}

	/**
	 * Returns null for text not in the map; e.g. "PCIe Controller 0" returns "PCIE Controller 0".
	 */
	private String getMMIPageName(String treeViewItem) {
		if (m_mmiPageNameMap.containsKey(treeViewItem)) {
			return m_mmiPageNameMap.get(treeViewItem);
		}
		return null;
	}

	private JComponent createPeripheralTablePanel() {
		initModel();
		createPeripheralTable();
		return new HScrollPane(m_peripheralTable);
	}

	private void createPeripheralTable() {
		m_peripheralTable = new MMIPeripheralTable(m_peripheralModel, m_peripherals, this);
	}

	/**
	 * Builds three cells per constant: name, lane mapping and enable value. Lane mapping comes
	 * from invoking the named function on m_mmiParameters when one is set, otherwise from the
	 * fixed label. For example, PCIE0_X4 shows "Lane[0:3]" while TEN_GBE shows getGemLanesINT's
	 * value. The enable cell holds the value of that row's enable function.
	 */
	protected void initModel() {
		m_rowIndexMap = new HashMap<String, Integer>();
		// Row count equals the number of constants, DUMMY included.
		Object[][] cellInfo = new Object[MMIPeripheral.values().length][3];
		m_peripherals = new ArrayList<MMIPeripheral>();
		for (MMIPeripheral peripheral : MMIPeripheral.values()) {
			m_peripherals.add(peripheral);
		}

		// Peripheral
		// PHY Lane Mapping
		// Enable
		int i = 0;

		for (MMIPeripheral peripheral : m_peripherals) {
			// DUMMY becomes a title row with the column headings; skipping the invocations matters
			// because its enable function name is null.
			if (peripheral.equals(MMIPeripheral.DUMMY)) {
				cellInfo[i][0] = "Peripheral";
				cellInfo[i][1] = "PHY Lane Mapping";
				cellInfo[i][2] = "Enable";
				i++;
				continue;
			}
			cellInfo[i][0] = peripheral.getName();
			if (peripheral.getPhyLaneMappingParam() != null) {
				cellInfo[i][1] = getMMIParam(m_mmiParameters.invokeFunction(peripheral.getPhyLaneMappingParam()));
			} else {
				cellInfo[i][1] = peripheral.getPhyLaneMappingLabel();
			}
			cellInfo[i][2] = getMMIParam(m_mmiParameters.invokeFunction(peripheral.getEnableParam()));
			i++;
		}
		m_peripheralModel = new MMIPeripheralTable.MMIPeripheralTableModel(cellInfo, m_peripherals);
	}

	@Override
	public void refreshPage(ArrayList<String> modifiedParams) {
		super.refreshPage(modifiedParams);
	}

	@Override
	public void refreshPage() {
		super.refreshPage();

		// When the page is driven by JSON import, the visibility logic below is skipped and the
		// panels keep their current state.
		if (SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenImport(this.getPageName())) {
			return;
		}
		// Start from everything hidden and the hint shown. Each enabled row then turns on only
		// what it needs, so panels tied only to disabled rows stay hidden.
		m_overlay.setOverlayVisible(true);

		m_pcie0Panel.setVisible(false);
		m_pcie1Panel.setVisible(false);
		m_dpPanel.setVisible(false);
		m_hsdpPanel.setVisible(false);
		m_tenGbePanel.setVisible(false);
		m_usbPanel.setVisible(false);
		int rowCount = m_peripheralTable.getModel().getRowCount();
		for (int row = 0; row < rowCount; row++) {
			MMIPeripheral peripheral = m_peripherals.get(row);
			if (peripheral.equals(MMIPeripheral.DUMMY)) {
				continue;
			}
			// Column 2 is expected to hold a Boolean; it is unboxed directly in the test below.
			Boolean enable = (Boolean) m_peripheralTable.getModel().getValueAt(row, 2);
			if (enable) {

				// Enabling only a None row keeps the hint overlay up.
				if (peripheral != MMIPeripheral.MDB5_NONE && peripheral != MMIPeripheral.UDH_NONE) {
					m_overlay.setOverlayVisible(false);
				}

				// For example, enabling USB_DP_X1 shows the USB panel here and the Display Port
				// panel through its tree items. Enabling TEN_GBE_HSDP shows the 10 GbE and Debug
				// panels.
				String rightSideViewItem = peripheral.getRightSideViewItem();
				if (rightSideViewItem != null) {
					if (rightSideViewItem.equals(TEN_GBE_PANEL_NAME)) {
						m_tenGbePanel.setVisible(true);
					}

					if (rightSideViewItem.equals(USB_PANEL_NAME)) {
						m_usbPanel.setVisible(true);
					}
				}

				String[] treeViewItems = (String[]) peripheral.getTreeViewItems();
				if (treeViewItems != null) {
					for (String treeViewItem : treeViewItems) {
						if (treeViewItem.equals(PCIE_CONTROLLER_0_HYPERLINK_TEXT)) {
							m_pcie0Panel.setVisible(true);
						}

						if (treeViewItem.equals(PCIE_CONTROLLER_1_HYPERLINK_TEXT)) {
							m_pcie1Panel.setVisible(true);
						}

						if (treeViewItem.equals(DP_HYPERLINK_TEXT)) {
							m_dpPanel.setVisible(true);
						}

						if (treeViewItem.equals(HSDP_HYPERLINK_TEXT)) {
							m_hsdpPanel.setVisible(true);
						}
					}
				}
			}
		}

		// Revalidates so the layout reflects the changed panel visibility.
		revalidate();
	}
}

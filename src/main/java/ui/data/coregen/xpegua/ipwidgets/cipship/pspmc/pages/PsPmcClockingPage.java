/*
 * Builds the Clocking page: an Input Clocks tab with a tree table of input clocks, and an Output
 * Clocks tab holding a manual clocking checkbox, a collapsible PLL table and a tree table of
 * output clocks. When the DRC model reports SLRs other than 0 with HBM (or, failing that, with
 * AIE), those two tabs sit under an "SLR 0" tab, and each further SLR gets a tab with its own
 * output clock tree. Each PLL table row shows FBDIV × reference frequency / CLKOUTDIV, then that
 * value divided by the row's divisor, and the rows are recomputed on refresh. Error checks and
 * refreshes walk the input tree and every output tree that buildContent created. Beyond the base
 * class, they do nothing when JSON-driven import is enabled for the page.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.pages;

import com.jidesoft.grid.HeaderLineWrapModel;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import ui.customizerjni.HACGCJModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcDataModel;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcGuiComponent;
import ui.data.coregen.xpegua.ipwidgets.cipship.pspmc.PsPmcParameters;
import ui.data.coregen.xpegua.ipwidgets.hip.base.MultiSubcoreBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.json.SubcoreGuiJsonUtils;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreTable;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreTableModel;
import ui.data.coregen.xpegua.ipwidgets.hip.base.treetable.SubcoreTreeTablePanel;
import ui.dlg.common.gridpanel.GridPanel;
import ui.icon.HIcon;
import ui.resource.PAResourceOtoP;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.grid.ColumnInfo;
import ui.utils.jide.HJideUtils;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HIconMultilinePanel;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.panel.titled.HCollapsibleArrowTitledPanel;
import ui.utils.swing.scroll.HScrollPane;
import ui.utils.swing.tabbedpane.HTabbedPane;
import ui.utils.swing.toolbar.HToolBar;

public class PsPmcClockingPage extends MultiSubcoreBasePage {

	/**
	 * Page name
	 */
	public static String PAGE_NAME = "Clocking";

	/**
	 * Display labels for clock frequencies; THREE_HUNDRED's label is the fallback NPI clock
	 * frequency in getNpiClockFrequency.
	 */
	protected enum Frequency {

		ONE_EIGHTY("180 MHz"), TWO_HUNDRED("200 MHz"), TWO_FORTY("240 MHz"), TWO_FIFTY("250 MHz"), THREE_HUNDRED(
				"300 MHz");

		private String m_name;

		Frequency(String name) {
			m_name = name;
		}

		public String getName() {
			return m_name;
		}
	}

	/**
	 * Tree table of input clocks
	 */
	private SubcoreTreeTablePanel m_inputClkTreePanel;
	/**
	 * Tree tables of output clocks, one per SLR
	 */
	private ArrayList<SubcoreTreeTablePanel> m_outputClkTreePanels;

	/**
	 * Content id of input clock table
	 */
	private static final String CLK_TREE = "CLKTree";
	/**
	 * Content id of default output clock table for SLR0
	 */
	private static final String OUTPUTCLK_TREE = "ADVClkTree";

	/**
	 * Both are created in getOutputPllOptionsPanel, and the refresh methods replace the model's
	 * cell data in place rather than building a new table.
	 */
	private SubcoreTable m_pllTable;
	protected PllTableModel m_pllTableModel;

	/**
	 * Initializes from the given data model, then builds the page content.
	 */
	public PsPmcClockingPage(PsPmcDataModel dataModel) {
		super(PAGE_NAME);
		initPSModel(dataModel);
		initContent();

	}

	/**
	 * Hands the sub-core models, parameters and model to the base page; unlike the other
	 * constructor, this one calls neither initPSModel nor initContent itself.
	 */
	public PsPmcClockingPage(HashMap<SubcoreGuiParameter.SubcoreIPType, Object> subCoreModels, PsPmcParameters parameters, HACGCJModel hipModel) {
		super(PAGE_NAME, parameters, hipModel, subCoreModels);
	}

	@Override
	protected JComponent buildContent() {
		// Slave SLRs come from the HBM list when the model has one; a null model or a null list
		// gives an empty list.
		List<Integer> slaveSlrsToShow = ((m_drcModel != null) && (m_drcModel.getSLRsWithHBM() != null)) ? m_drcModel.getSLRsWithHBM() : new ArrayList<Integer>();
		// if slrs with hbm is zero then check for presence of aie as a secondary option
		if (slaveSlrsToShow.size() == 0) {
			slaveSlrsToShow = ((m_drcModel != null) && (m_drcModel.getSLRsWithAIE() != null)) ? m_drcModel.getSLRsWithAIE() : new ArrayList<Integer>();
		}
		// remove slr 0 as it is master always
		slaveSlrsToShow.remove((Object) 0);
		// The Object cast above makes remove drop the value 0 rather than the element at index 0,
		// so [0, 2, 3] becomes [2, 3]. The list sized here receives SLR 0's output tree first,
		// then one tree per slave SLR in list order.
		m_outputClkTreePanels = new ArrayList<SubcoreTreeTablePanel>(slaveSlrsToShow.size());
		HTabbedPane tabbedPane = null;
		// With no slave SLRs, the input and output tabs are the page's top level; otherwise they
		// go inside a top-tab pane that later becomes the "SLR 0" tab.
		if (slaveSlrsToShow.size() == 0) {
			tabbedPane = createTabbedPane();
		} else {
			tabbedPane = new HTabbedPane(null, SwingConstants.TOP, false, false,
					PAResourceOtoP.PsPmcClockingPage_TABBED_PANE);
			tabbedPane.setTabShape(3);
		}
		tabbedPane.addTab("Input Clocks", getInputClocksPanel());

		// output clocks panel
		HPanel outputClocksPanel = new HPanel(new BorderLayout());
		outputClocksPanel.add(getOutputPllOptionsPanel(), BorderLayout.NORTH);
		// output clocks
		JPanel outputClksTablePanel = getOutputClocksTablePanel(0);
		// Index 0 builds the SLR 0 output tree and registers it in m_outputClkTreePanels before
		// any slave SLR tree.
		outputClksTablePanel.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
		outputClocksPanel.add(outputClksTablePanel, BorderLayout.CENTER);
		// The note shows the frequency from getNpiClockFrequency, for example "300 MHz" when the
		// parameter has no valid value.
		HIconMultilinePanel infoLabelNPIClock = new HIconMultilinePanel(HIcon.INFORMATION.getIcon(),
				"NPI clock should always be " + getNpiClockFrequency() + ". Changing the frequency of this clock could cause functional issues.");
		infoLabelNPIClock.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		outputClocksPanel.add(infoLabelNPIClock, BorderLayout.SOUTH);
		tabbedPane.addTab("Output Clocks", outputClocksPanel);

		// This early return keeps the single-SLR layout as the whole page.
		if (slaveSlrsToShow.size() == 0) {
			return tabbedPane;
		}

		// add tab for master slr
		HTabbedPane slrPane = createTabbedPane();
		slrPane.addTab("SLR 0", tabbedPane);

		// add tab per slr for all slr with aie/hbm
		for (int slrNumber : slaveSlrsToShow) {
			outputClksTablePanel = getOutputClocksTablePanel(slrNumber);
			outputClksTablePanel.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
			slrPane.addTab("SLR " + slrNumber, outputClksTablePanel);
		}

		return slrPane;

	}

	/**
	 * Reads the NPI requested frequency from the DRC model and falls back to the 300 MHz label
	 * when Strings.isValid rejects the value.
	 */
	protected String getNpiClockFrequency() {
		String npiClockFrequency = m_drcModel.getParamValue(m_parameters.getNPIReqFreq());
		if (!Strings.isValid(npiClockFrequency)) {
			npiClockFrequency = Frequency.THREE_HUNDRED.getName();
		}
		return npiClockFrequency;
	}

	/**
	 * Get Input Clocks Panel
	 */
	private JPanel getInputClocksPanel() {
		JPanel panel = new HPanel(new BorderLayout());
		// The input clock tree uses content id CLK_TREE with an empty second id, and it expands
		// all rows whenever the table auto-resizes.
		m_inputClkTreePanel = new SubcoreTreeTablePanel(m_hipModel, getIpModels(), CLK_TREE, "",
				PAResourceOtoP.PsPmcClockingPage_INPUT_CLOCKS, this) {
			@Override
			protected void tableAutoResized() {
				expandAll();
			}
		};
		HToolBar bar = createToolbar(m_inputClkTreePanel, "_input_clock");

		// add info message panel below the table
		GridPanel infoPanel = new GridPanel();
		JPanel refClkInfoLabel = HJideUtils.createInfoLabel(m_drcModel.getPsPmcText(
				"REF_CLK is typically driven by a 33 MHz external LVCMOS clock signal.\nIt drives the five PLL clock generators in the PMC, LPD, FPD, and CPM"));
		JPanel iroClkInfoLabel = HJideUtils.createInfoLabel(m_drcModel.getPsPmcText(
				"PMC_IRO_CLK is internal to the device and is generated by a self-starting internal ring oscillator (IRO).\nThis clock is used within the PMC for the RCU and PPU processors, their AXI interconnect, and the security module."));
		// gridy advances after each label, so the two info labels stack in rows 0 and 1.
		int gridy = 0;
		infoPanel.addComponent(0, gridy++, refClkInfoLabel, true);
		infoPanel.addComponent(0, gridy++, iroClkInfoLabel, true);

		panel.add(bar, BorderLayout.NORTH);
		panel.add(m_inputClkTreePanel, BorderLayout.CENTER);
		panel.add(infoPanel, BorderLayout.SOUTH);
		return panel;
	}

	/**
	 * Get Output PLL Options Panel
	 */
	private JComponent getOutputPllOptionsPanel() {
		GridPanel gp = getGridPanel();
		int y = 0;
		JComponent component = getComponent(m_parameters.getManualClockEnable(), SubcoreGuiParameter.ParamType.CHECKBOX,
				PAResourceOtoP.PsPmcClockingPage_MANUAL_CLOCKING_MODE);
		// The cast relies on getGuiComponent returning a PsPmcGuiComponent for this parameter.
		// Toggling the checkbox first asks for confirmation, because the message warns that the
		// current clock settings get replaced by auto-computed ones.
		PsPmcGuiComponent guiComponent = (PsPmcGuiComponent) getGuiComponent(m_parameters.getManualClockEnable());
		guiComponent.setNeedsConfirmation(true);
		guiComponent.setConfirmMsg("",
				"Current PS clock configuration data will get replaced with new settings based on auto computation method.\nDo you want to continue?");
		guiComponent.setParentDialog(getParentDialog());
		addGridComponent(gp, y++, "Manual Clocking Mode", component);
		// The model is filled from the current parameter values; refreshPage later swaps in fresh
		// cell data through setCellInfo.
		m_pllTableModel = new PllTableModel(getPllCellInfo());
		m_pllTable = new SubcoreTable(m_pllTableModel, PAResourceOtoP.PsPmcClockingPage_PLL_TABLE, this) {
			// Cross domain path cells carry fixed strings from getPllCellInfo. NPLL's cell gets a
			// tip about LPD, and RPLL's and PPLL's get a tip about LPD and FPD. Any other cell,
			// including APLL's, falls back to the table's own tooltip.
			@Override
			public String getToolTipText(MouseEvent e) {
				String tip = null;
				int column = columnAtPoint(e.getPoint());
				int row = rowAtPoint(e.getPoint());
				// columnAtPoint or rowAtPoint returns -1 when the pointer is outside any cell.
				if (row != -1 && column != -1) {
					Object cell = m_pllTableModel.getCellInfo(row, column);
					if ("NPLL_TO_XPD_CLK".equals(cell)) {
						tip = "XPD means LPD";
					} else if ("RPLL_TO_XPD_CLK".equals(cell) || "PPLL_TO_XPD_CLK".equals(cell)) {
						tip = "XPD means both LPD and FPD domains";
					}
				}
				if (tip == null) {
					tip = super.getToolTipText(e);
				}
				return tip;
			}
		};
		// Columns are first sized to their content, and then only the last column absorbs extra
		// width.
		m_pllTable.sizeAllColumns();
		m_pllTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		HScrollPane scrollPane = new HScrollPane(m_pllTable);
		// SwingUtils scales the 650 × 175 preferred size for the display; the titled panel starts
		// collapsed, so the PLL table stays hidden until expanded.
		scrollPane.setPreferredSize(SwingUtils.scaleSize(650, 175));
		HCollapsibleArrowTitledPanel pllOptionsPanel = SwingUtils.createCollapsibleArrowTitledPanel("PLL Options", scrollPane);
		pllOptionsPanel.setCollapsed(true);
		addGridComponent(gp, y++, pllOptionsPanel);
		return gp;
	}

	/**
	 * Get Output Clocks Panel for the given SLR
	 */
	private JPanel getOutputClocksTablePanel(int slrNumber) {

		JPanel panel = new HPanel(new BorderLayout());
		// Every SLR's tree shares content id OUTPUTCLK_TREE but gets its own second id, such as
		// "ADVClkTree_2" for SLR 2. Unlike the input tree, it collapses all rows on auto-resize.
		SubcoreTreeTablePanel treeTablePanel = new SubcoreTreeTablePanel(m_hipModel, getIpModels(), OUTPUTCLK_TREE,
				OUTPUTCLK_TREE + "_" + slrNumber, PAResourceOtoP.PsPmcClockingPage_OUTPUT_CLOCKS_TABLE, this) {
			@Override
			protected void tableAutoResized() {
				collapseAll();
			}
		};
		// Registering the tree here is what lets hasErrors, getErrorMessages and both refreshPage
		// methods reach it.
		m_outputClkTreePanels.add(treeTablePanel);
		HToolBar bar = createToolbar(treeTablePanel, "_output_clock");
		HLabel clocks = new HLabel("Output Clocks");
		clocks.setFont(clocks.getFont().deriveFont(Font.BOLD));
		panel.add(clocks, BorderLayout.NORTH);
		// The last argument is true only when HSystem.upgradeLookAndFeel() returns false.
		panel.add(SwingUtils.createPanelWithToolBar(bar, treeTablePanel, !HSystem.upgradeLookAndFeel()), BorderLayout.CENTER);
		return panel;

	}

	@Override
	public boolean hasErrors() {
		// Base page errors are checked first. With JSON-driven import enabled, the trees aren't
		// consulted; otherwise the input tree and then each output tree are checked, stopping at
		// the first one with errors. The trees are created in buildContent, which must have run
		// before this.
		if (super.hasErrors()) {
			return true;
		}

		if (SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenImport(getPageName())) {
			return false;
		}

		if (m_inputClkTreePanel.hasErrors()) {
			return true;
		}

		for (SubcoreTreeTablePanel outputClkTreePanel : m_outputClkTreePanels) {
			if (outputClkTreePanel.hasErrors()) {
				return true;
			}
		}

		return false;
	}

	@Override
	public HashSet<String> getErrorMessages() {
		// A set merges duplicate messages from the base page and from several SLR trees. The same
		// JSON-import check as in hasErrors limits the result to the base page's messages.
		HashSet<String> errorMessages = new HashSet<String>();

		errorMessages.addAll(super.getErrorMessages());

		if (SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenImport(getPageName())) {
			return errorMessages;
		}

		errorMessages.addAll(m_inputClkTreePanel.getErrorMessages());

		for (SubcoreTreeTablePanel outputClkTreePanel : m_outputClkTreePanels) {
			errorMessages.addAll(outputClkTreePanel.getErrorMessages());
		}

		return errorMessages;
	}

	@Override
	public void refreshPage(ArrayList<String> params) {
		super.refreshPage(params);
		if (SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenImport(getPageName())) {
			return;
		}
		// Each tree refreshes using the names of the changed parameters.
		m_inputClkTreePanel.refreshParams(params);
		for (SubcoreTreeTablePanel outputClkTreePanel : m_outputClkTreePanels) {
			outputClkTreePanel.refreshParams(params);
		}
		// The PLL table is rebuilt only when the changed names include the manual clocking flag,
		// or a source, FBDIV, CLKOUTDIV or divisor of APLL, NPLL, RPLL or PPLL.
		if (params.contains(m_parameters.getManualClockEnable()) || params.contains(m_parameters.getApllSource())
				|| params.contains(m_parameters.getApllFbDiv()) || params.contains(m_parameters.getApllClkOutDiv()) || params.contains(m_parameters.getApllDivisor())
				|| params.contains(m_parameters.getNpllSource()) || params.contains(m_parameters.getNpllFbDiv()) || params.contains(m_parameters.getNpllClkOutDiv())
				|| params.contains(m_parameters.getNpllDivisor()) || params.contains(m_parameters.getRpllSource()) || params.contains(m_parameters.getRpllFbDiv())
				|| params.contains(m_parameters.getRpllClkOutDiv()) || params.contains(m_parameters.getRpllDivisor()) || params.contains(m_parameters.getPpllSource())
				|| params.contains(m_parameters.getPpllFbDiv()) || params.contains(m_parameters.getPpllClkOutDiv()) || params.contains(m_parameters.getPpllDivisor())) {
			Object[][] cellInfo = getPllCellInfo();
			m_pllTableModel.setCellInfo(cellInfo);
			// fireTableDataChanged makes the table redraw the replaced cells.
			m_pllTableModel.fireTableDataChanged();
		}
	}

	@Override
	public void refreshPage() {

		super.refreshPage();
		if (SubcoreGuiJsonUtils.isEnablePsWizardGuiJsonDrivenImport(getPageName())) {
			return;
		}
		m_inputClkTreePanel.refreshParams();
		for (SubcoreTreeTablePanel outputClkTreePanel : m_outputClkTreePanels) {
			outputClkTreePanel.refreshParams();
		}

		// Unlike refreshPage(params), this method always rebuilds the PLL table after refreshing
		// every tree.
		Object[][] cellInfo = getPllCellInfo();
		m_pllTableModel.setCellInfo(cellInfo);
		m_pllTableModel.fireTableDataChanged();
	}

	/**
	 * The column constants index both the header list and the second dimension of the array from
	 * getPllCellInfo; header text wraps to at most two lines.
	 */
	protected class PllTableModel extends SubcoreTableModel implements HeaderLineWrapModel {

		public final static int NAME_COL = 0;
		public final static int SOURCE_COL = 1;
		public final static int FB_DIV_COL = 2;
		public final static int CLK_OUT_DIV_COL = 3;
		public final static int PLL_OUTPUT_COL = 4;
		public final static int CROSS_DOMAIN_PATH_COL = 5;
		public final static int DIVISOR_COL = 6;
		public final static int OUTPUT_FREQ_COL = 7;

		public PllTableModel(Object[][] cellInfo) {
			super(cellInfo);
		}

		@Override
		protected void addColumnInfo() {
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(NAME_COL, String.class, "PLL Name"));
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(SOURCE_COL, String.class, "Source"));
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(FB_DIV_COL, String.class, "FBDIV"));
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(CLK_OUT_DIV_COL, String.class, "CLKOUTDIV"));
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(PLL_OUTPUT_COL, String.class, "PLL Output (MHz)"));
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(CROSS_DOMAIN_PATH_COL, String.class, "Cross domain Path"));
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(DIVISOR_COL, String.class, "Divisor"));
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(OUTPUT_FREQ_COL, String.class, "Output Freq (MHz)"));
		}

		@Override
		public boolean isCellEditable(int rowIndex, int columnIndex) {
			// Only cells holding a SubcoreGuiParameter are editable, and only while that parameter
			// is enabled; names, computed floats and cross domain strings stay read-only.
			Object obj = getCellInfo(rowIndex, columnIndex);
			if (obj instanceof SubcoreGuiParameter) {
				SubcoreGuiParameter parameter = (SubcoreGuiParameter) obj;
				return parameter.isEnabled();
			}
			return false;
		}

		public int getPreferredRows(int column) {
			return 2;
		}

		@Override
		public int getMaximumRows(int column) {
			return 2;
		}

		public int getMinimumRows(int column) {
			return -1;
		}

		public int getPreferredWidth(int column) {
			return -1;
		}
	}

	/**
	 * 
	 * get the cellInfo for the PLL Table
	 * 
	 * @return Object[][]
	 */
	protected Object[][] getPllCellInfo() {
		// Four rows, in the order APLL, NPLL, RPLL, PPLL, and eight columns matching
		// PllTableModel. Each row stores the parameters themselves in its editable cells and
		// computes the PLL output and output frequency from their current values.
		Object[][] cellInfo = new Object[4][8];

		// apll
		cellInfo[0][PllTableModel.NAME_COL] = "APLL";
		cellInfo[0][PllTableModel.SOURCE_COL] = getParam(m_parameters.getApllSource());
		cellInfo[0][PllTableModel.FB_DIV_COL] = getParam(m_parameters.getApllFbDiv());
		cellInfo[0][PllTableModel.CLK_OUT_DIV_COL] = getParam(m_parameters.getApllClkOutDiv());
		// pll output column
		float apllOutput = getPllOutput((getParam(m_parameters.getApllSource())), (getParam(m_parameters.getApllFbDiv())), (getParam(m_parameters.getApllClkOutDiv())));
		cellInfo[0][PllTableModel.PLL_OUTPUT_COL] = apllOutput;
		// The tooltip override in getOutputPllOptionsPanel matches on this string.
		cellInfo[0][PllTableModel.CROSS_DOMAIN_PATH_COL] = "APLL_TO_XPD_CLK";
		cellInfo[0][PllTableModel.DIVISOR_COL] = getParam(m_parameters.getApllDivisor());
		cellInfo[0][PllTableModel.OUTPUT_FREQ_COL] = getOutputFreq(apllOutput, (getParam(m_parameters.getApllDivisor())));

		// npll
		cellInfo[1][PllTableModel.NAME_COL] = "NPLL";
		cellInfo[1][PllTableModel.SOURCE_COL] = getParam(m_parameters.getNpllSource());
		cellInfo[1][PllTableModel.FB_DIV_COL] = getParam(m_parameters.getNpllFbDiv());
		cellInfo[1][PllTableModel.CLK_OUT_DIV_COL] = getParam(m_parameters.getNpllClkOutDiv());
		float npllOutput = getPllOutput((getParam(m_parameters.getNpllSource())), (getParam(m_parameters.getNpllFbDiv())), (getParam(m_parameters.getNpllClkOutDiv())));
		cellInfo[1][PllTableModel.PLL_OUTPUT_COL] = npllOutput;
		cellInfo[1][PllTableModel.CROSS_DOMAIN_PATH_COL] = "NPLL_TO_XPD_CLK";
		cellInfo[1][PllTableModel.DIVISOR_COL] = getParam(m_parameters.getNpllDivisor());
		cellInfo[1][PllTableModel.OUTPUT_FREQ_COL] = getOutputFreq(npllOutput, (getParam(m_parameters.getNpllDivisor())));

		// rpll
		cellInfo[2][PllTableModel.NAME_COL] = "RPLL";
		cellInfo[2][PllTableModel.SOURCE_COL] = getParam(m_parameters.getRpllSource());
		cellInfo[2][PllTableModel.FB_DIV_COL] = getParam(m_parameters.getRpllFbDiv());
		cellInfo[2][PllTableModel.CLK_OUT_DIV_COL] = getParam(m_parameters.getRpllClkOutDiv());
		float rpllOutput = getPllOutput((getParam(m_parameters.getRpllSource())), (getParam(m_parameters.getRpllFbDiv())), (getParam(m_parameters.getRpllClkOutDiv())));
		cellInfo[2][PllTableModel.PLL_OUTPUT_COL] = rpllOutput;
		cellInfo[2][PllTableModel.CROSS_DOMAIN_PATH_COL] = "RPLL_TO_XPD_CLK";
		cellInfo[2][PllTableModel.DIVISOR_COL] = getParam(m_parameters.getRpllDivisor());
		cellInfo[2][PllTableModel.OUTPUT_FREQ_COL] = getOutputFreq(rpllOutput, (getParam(m_parameters.getRpllDivisor())));

		// ppll
		cellInfo[3][PllTableModel.NAME_COL] = "PPLL";
		cellInfo[3][PllTableModel.SOURCE_COL] = getParam(m_parameters.getPpllSource());
		cellInfo[3][PllTableModel.FB_DIV_COL] = getParam(m_parameters.getPpllFbDiv());
		cellInfo[3][PllTableModel.CLK_OUT_DIV_COL] = getParam(m_parameters.getPpllClkOutDiv());
		float ppllOutput = getPllOutput((getParam(m_parameters.getPpllSource())), (getParam(m_parameters.getPpllFbDiv())), (getParam(m_parameters.getPpllClkOutDiv())));
		cellInfo[3][PllTableModel.PLL_OUTPUT_COL] = ppllOutput;
		cellInfo[3][PllTableModel.CROSS_DOMAIN_PATH_COL] = "PPLL_TO_XPD_CLK";
		cellInfo[3][PllTableModel.DIVISOR_COL] = getParam(m_parameters.getPpllDivisor());
		cellInfo[3][PllTableModel.OUTPUT_FREQ_COL] = getOutputFreq(ppllOutput, (getParam(m_parameters.getPpllDivisor())));

		return cellInfo;
	}

	/**
	 * Computes the PLL output as FBDIV * reference frequency / CLKOUTDIV, or 0 if a value can't be parsed.
	 */
	protected float getPllOutput(SubcoreGuiParameter pllSource, SubcoreGuiParameter pllFbDiv, SubcoreGuiParameter pllClkOutDiv) {
		float pllOutput;
		try {
			// FBDIV and CLKOUTDIV must parse as integers; a NumberFormatException from either one
			// makes the result 0.
			int pllDiv = Integer.parseInt(pllFbDiv.getValue().toString());
			float refFreq = getReferenceFrequency(pllSource.getValue().toString());
			int clkOutDiv = Integer.parseInt(pllClkOutDiv.getValue().toString());
			// An unrecognized source makes refFreq 0, so the output is 0 without reaching the
			// catch.
			pllOutput = (pllDiv * refFreq);
			pllOutput = (pllOutput / clkOutDiv);
		} catch (ArithmeticException | NumberFormatException e) {
			pllOutput = 0;
		}
		return pllOutput;

	}

	/**
	 * Computes the output frequency as PLL output / divisor.
	 */
	protected float getOutputFreq(float pllOutput, SubcoreGuiParameter pllDivisor) {
		float outputFreq;
		// The divisor value must parse as an integer; the division happens in float, so 1188.0 / 4
		// gives 297.0.
		int divisor = Integer.parseInt(pllDivisor.getValue().toString());
		outputFreq = (pllOutput / divisor);
		return outputFreq;

	}

	/**
	 * getReferenceFrequency
	 *
	 * @param pllRef
	 * @return reference frequency
	 */
	protected float getReferenceFrequency(String pllRef) {
		float value = 0;
		String refClkValue;
		// Only REF_CLK and PL_ALT_REF_CLK map to a frequency parameter; any other source returns 0
		// at once.
		if (pllRef.equals("REF_CLK")) {
			refClkValue = m_drcModel.getParamValue(m_parameters.getPmcRefClkFreq());
		} else if (pllRef.equals("PL_ALT_REF_CLK")) {
			refClkValue = m_drcModel.getParamValue(m_parameters.getPmcPlAltRefClkFreq());
		} else {
			return 0;
		}
		// A null or non-numeric parameter value leaves the result at 0.
		if (refClkValue != null) {
			try {
				value = Float.parseFloat(refClkValue);
			} catch (NumberFormatException e) {
				value = 0;
			}
		}
		return value;
	}

}

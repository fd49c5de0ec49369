/*
 * Specializes the generic tree-table view for PDM sections. Each table becomes a
 * PdmGenericTreeTablePanel inside a PdmTitledPanel, and the view registers itself with PdmUtils
 * when it is built with data. For every table panel it records the surrounding panel, the titled
 * panel and the content panel, so that autoFitColumns and autoFitRows can resize the table panel
 * and then copy the titled panel's preferred size onto the content panel. Cell values go out
 * through populateOutgoingToEngineProtobuf and come back through importCellValueOverrideHashMap,
 * matched by table index. Toggling search, expand-all and collapse-all each re-fit the view
 * through PdmUtils.autoFitTable.
 */
package ui.pdm.view.treetable;

import com.jidesoft.swing.JideTabbedPane;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseWheelListener;
import java.util.HashMap;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.border.Border;

import ui.dlg.common.selectablepanel.AbstractSearchablePanel;
import ui.frmwork.resource.HResource;
import ui.generic.protobuf.table.HGenericTreeTable;
import ui.pdm.protobuf.PDM;
import ui.pdm.ui.PdmTitledPanel;
import ui.pdm.util.PdmConstant;
import ui.pdm.util.PdmUtils;
import ui.pdm.view.chart.PdmChartView;
import ui.pdm.view.content.PdmSectionContentPanel;
import ui.pdm.view.content.PdmSectionPanel;
import ui.resource.RDIResource;
import ui.toplevel.MainDockableBarHolder;
import ui.utils.HMathUtils;
import ui.utils.jide.table.HTableUtils;
import ui.utils.jide.table.HTreeTableRow;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.border.HBorderUtils;
import ui.utils.swing.label.HLabel;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.tabbedpane.HTabbedPane;
import ui.utils.swing.table.generic.HGenericTreeTablePanel;
import ui.utils.swing.table.generic.HGenericTreeTableView;
import ui.utils.swing.table.generic.helper.HGenericTreeTableUtils;
import ui.utils.swing.table.generic.model.HGenericTreeTableModel;
import ui.views.BaseTab;

public class PdmGenericTreeTableView extends HGenericTreeTableView {
	/**
	 * The height is the table's preferred height, plus the header's height when a header exists,
	 * plus fixed scaled padding. For example, with a 200px table, a hidden header and a scale of
	 * 1, the result is 203, or 237 while the search panel shows. The tab data must hold at least
	 * one table, because the hidden-header flag is read from table 0.
	 */
	@Override
	protected int calculatePreferredHeight(HGenericTreeTablePanel treeTablePanel, HGenericTreeTable.GenericTreeTablesTab treeTablesTabData, HGenericTreeTable.GenericTreeTable treeTableData) {
		int height = (int) treeTablePanel.getTreeTable().getPreferredSize().getHeight();

		if (treeTablePanel.getTreeTable().getTableHeader() != null) {
			height += (int) treeTablePanel.getTreeTable().getTableHeader().getPreferredSize().getHeight();
		}

		boolean isHeaderHidden = treeTablesTabData.getTables(0).getModel().getHeader().getIsHidden();
		if (isHeaderHidden) {
			height += SwingUtils.scaleSize(3f);
		} else {
			height += SwingUtils.scaleSize(PdmConstant.TABLE_HEIGHT_ADJUSTMENT_WITH_HEADER);
		}

		// A null treeTableData comes from _setTablePanelAndParentPreferredHeight; in that case a
		// visible header costs the expand/collapse adjustment instead of adding it.
		if (treeTableData == null && !isHeaderHidden) {
			height -= SwingUtils.scaleSize(PdmConstant.TABLE_HEIGHT_ADJUSTMENT_WITH_EXPAND_COLLAPSE);
		}

		// m_isSearchPanelShowing is set by the titled panel's search button, so the extra row is
		// counted only while search is toggled on.
		if (m_isSearchPanelShowing) {
			AbstractSearchablePanel asp = treeTablePanel.getSearchablePanel();
			if (asp != null) {
				height += SwingUtils.scaleSize(34f); //todo: this is based on the UI atm - how can this be more programatic?
			}
		}

		return height;
	}

	/**
	 * The width is fitted before the content panel is remedied, so the copy reads the titled
	 * panel's preferred size after the table panel was resized.
	 */
	public void autoFitColumns() {
		m_treeTablePanelParentViewHierarchyHM.forEach((treeTablePanel, tuple) -> {
			setTablePanelAndParentPreferredWidth(tuple.m_hpanel, treeTablePanel, tuple.m_titledPanel);
			remedyDocumentPaneContentPanelPreferredSize(tuple.m_titledPanel, tuple.m_contentPanel);
		});
	}

	public void autoFitRows() {
		m_treeTablePanelParentViewHierarchyHM.forEach((treeTablePanel, tuple) -> {
			_setTablePanelAndParentPreferredHeight(tuple.m_hpanel, treeTablePanel);
			remedyDocumentPaneContentPanelPreferredSize(tuple.m_titledPanel, tuple.m_contentPanel);
		});
	}

	public void setPdmChartView(PdmChartView pdmChartView) {
		m_pdmChartView = pdmChartView;
	}

	public PdmChartView getPdmChartView() {
		return m_pdmChartView;
	}

	public void setTableChartTabbedPane(HTabbedPane tableChartTabbedPane) {
		m_tableChartTabbedPane = tableChartTabbedPane;
	}

	public HTabbedPane getTableChartTabbedPane() {
		return m_tableChartTabbedPane;
	}

	/**
	 * Unregisters from PdmUtils before the base cleanup runs. After this, getTableIndex and
	 * _calculatePreferredWidth cannot be used, because the table data is cleared.
	 */
	@Override
	public void cleanup() {
		PdmUtils.removeTreeTableView(this);
		m_treeTablesData = null;

		super.cleanup();
	}

	public PdmGenericTreeTableView(BaseTab tab) {
		super(tab);
	}

	/**
	 * Tables are created and the view is registered only when tableData is non-null. The section
	 * name falls back to null when the parent or its section panel is missing.
	 */
	public PdmGenericTreeTableView(BaseTab tab, PdmSectionContentPanel parent, int sectionUid, HGenericTreeTable.GenericTreeTables tableData, boolean hasChart) {
		this(tab);

		m_parent = parent;
		m_treeTablesData = tableData;

		// m_sectionName and m_hasChart are read by createTitledPanel, so they are assigned before
		// createTablesFromData runs.
		m_sectionName = m_parent != null && m_parent.getSectionPanel() != null ? m_parent.getSectionPanel().getSectionDisplayName() : null;
		m_sectionUid = sectionUid;

		m_hasChart = hasChart;

		if (tableData != null) {
			createTablesFromData();
			_init();
		}
	}

	@Override
	protected JComponent createTitledPanel(HGenericTreeTable.GenericTreeTables treeTablesData, HGenericTreeTable.GenericTreeTable treeTableData, HPanel hpanel) {

		String title = treeTableData.getTitle();
		String tooltip = PdmUtils.getWrappedToolTip(treeTableData);

		// Collapse/expand buttons appear only when the table data asks for them and the global
		// PdmUtils feature switch is on.
		boolean hasCollapseExpandButtons = HGenericTreeTableUtils.hasCollapseExpandButtons(treeTablesData);
		//if the option to hide the collapse/expand options is set, disable them. otherwise default to looking
		//at the option to determine if they should be enabled.
		if (!PdmUtils.isTreeTableCollapseExpandFeatureEnabled()) {
			hasCollapseExpandButtons = false;
		}

		// m_titledPanel is overwritten for each table created, so it holds the most recent titled
		// panel.
		m_titledPanel = new PdmTitledPanel(this, m_sectionName, title, tooltip, hpanel, true, hasCollapseExpandButtons, m_hasChart, false, true) {
			@Override
			protected void processSearchButtonSelection(boolean isSelected) {
				super.processSearchButtonSelection(isSelected);
				HGenericTreeTablePanel treeTablePanel = getFirstTreeTablePanel();
				AbstractSearchablePanel asp = treeTablePanel.getSearchablePanel();
				if (asp != null) {
					asp.setSearchPanelShowing(isSelected);
					m_isSearchPanelShowing = isSelected;

					PdmUtils.autoFitTable(PdmGenericTreeTableView.this);
				}
			}
		};

		// The width is stored per titled panel; setTablePanelAndParentPreferredWidth unboxes it
		// later, so every titled panel it receives must have passed through here.
		int width = _calculatePreferredWidth(treeTableData);
		m_titledPanelPreferredWidthHM.put(m_titledPanel, width);

		getToolbar().setVisible(false);

		return m_titledPanel;
	}

	@Override
	protected void customizeDocumentPaneTabbedPane(com.jidesoft.swing.JideTabbedPane tabbedPane, int tabPlacement, boolean isAllowClose) {
		// Hides the tab strip when only one tab exists; tabPlacement and isAllowClose are not
		// used.
		tabbedPane.setHideOneTab(true);
	}

	@Override
	protected void customizeTablePanelParent(HPanel hpanel, HGenericTreeTablePanel treeTablePanel) {
		// Without a table header, the border is built with its first side flag off.
		if (treeTablePanel.getTableHeader() != null) {
			hpanel.setBorder(HBorderUtils.createScrollPaneBorder());
		}
		else {
			hpanel.setBorder(HBorderUtils.createScrollPaneBorder(false, true, true, true));
		}
	}

	@Override
	protected void customizeTableTitledPanel(JComponent titledPanel) {
		_addMouseWheelListener(titledPanel);
	}

	@Override
	protected void cutomizeTableContentPanel(HPanel contentPanel) {
	}

	public int getSectionUid() {
		return m_sectionUid;
	}

	/**
	 * Reads the index of the first table only, so the data must contain at least one table.
	 */
	public int getTableIndex() {
		return m_treeTablesData.getTables(0).getTableIndex();
	}

	/**
	 * Only PDM table panels contribute, and a table packet with no cells is left out of the
	 * section packet.
	 */
	public void populateOutgoingToEngineProtobuf(PDM.PdmSectionPacket.Builder sectionPacketBuilder) {
		for (HGenericTreeTablePanel panel : getAllTreeTablePanels()) {
			if (!(panel instanceof PdmGenericTreeTablePanel)) {
				continue;
			}

			PdmGenericTreeTablePanel pdmGenericTreeTablePanel = (PdmGenericTreeTablePanel) panel;

			PDM.PdmTablePacket tablePacket = pdmGenericTreeTablePanel.populateOutgoingToEngineProtobuf();
			if (tablePacket.getCellsCount() != 0) {
				sectionPacketBuilder.addTables(tablePacket);
			}
		}
	}

    public PdmSectionContentPanel getParentPanel() {
        return m_parent;
    }

	/**
	 * Unlike the constructor, this assumes a non-null parent.
	 */
	public PdmSectionPanel getSectionPanel() {
		return m_parent.getSectionPanel();
	}

	@Override
	protected HGenericTreeTablePanel getTreeTablePanel(HGenericTreeTableView view, MainDockableBarHolder mainWindow, HGenericTreeTable.GenericTreeTable treeTablesData, boolean hasScollPane, HResource resource) {
		// The resource argument is ignored in favour of a fixed RDIResource entry, and the view is
		// cast to this class.
		return new PdmGenericTreeTablePanel((PdmGenericTreeTableView) view, mainWindow, treeTablesData, hasScollPane, RDIResource.HGenericTreeTableView_TREE_TABLE);
	}

	/**
	 * Each incoming table packet is matched against every PDM panel by table index. If several
	 * panels match, the last one in the list wins, and a packet with no match is dropped. The
	 * method returns true in every case.
	 */
	public boolean importCellValueOverrideHashMap(PDM.PdmSectionPacket sectionPacket) {
		for (int t = 0; t < sectionPacket.getTablesCount(); t++) {
			PDM.PdmTablePacket tablePacket = sectionPacket.getTables(t);
			long tableIndex = tablePacket.getTableIndex();

			// find the panel whose table index matches the packet's table
			PdmGenericTreeTablePanel usePanel = null;
			List<HGenericTreeTablePanel> panels = getAllTreeTablePanels();
			for (HGenericTreeTablePanel panel : panels) {
				if (panel instanceof PdmGenericTreeTablePanel) {
					int panelTableIndex = panel.getTreeTableData().getTableIndex();
					if (tableIndex == panelTableIndex) {
						usePanel = (PdmGenericTreeTablePanel) panel;
					}
				}
			}

			if (usePanel != null) {
				usePanel.populateIncomingFromEngineProtobuf(tablePacket);
			}
		}

		return true;
	}

	@Override
	protected boolean isShowSearchPanel(HGenericTreeTable.GenericTreeTable treeTableData) {
		return true;
	}

	@Override
	protected boolean isShowSearchPanelAtStartup(HGenericTreeTable.GenericTreeTable treeTableData) {
		return false;
	}

	@Override
	protected boolean isExportToSpreadsheet() {
		return true;
	}

	@Override
	protected HGenericTreeTablePanel createGenericTreeTablePanel(JComponent parent, HGenericTreeTable.GenericTreeTable treeTableData, int horizontalScrollBarPolicy, HResource resource) {
		return super.createGenericTreeTablePanel(parent, treeTableData, horizontalScrollBarPolicy, resource);
	}

	@Override
	public boolean processCellUpdate(Object value, HGenericTreeTable.GenericTreeTableCell cellData, HTreeTableRow row, HGenericTreeTableModel model) {
		return true;
	}

	/**
	 * Collapsing changes how many rows are visible, so the table is re-fitted afterwards;
	 * expand-all below does the same.
	 */
	@Override
	public void processCollapseAllEvent() {
		super.processCollapseAllEvent();
		PdmUtils.autoFitTable(this);
	}

	@Override
	public void processExpandAllEvent() {
		super.processExpandAllEvent();
		PdmUtils.autoFitTable(this);
	}

	@Override
	protected void remedyDocumentPaneContentPanelPreferredSize(JComponent titledPanel, HPanel contentPanel) {
		int width = titledPanel.getPreferredSize().width;
		int height = titledPanel.getPreferredSize().height;

		Dimension d = new Dimension(width, height);
		contentPanel.setPreferredSize(d);
	}

	@Override
	protected void saveTreeTablePanelParentHierarchy(HGenericTreeTablePanel treeTablePanel, HPanel hpanel, JComponent titledPanel, HPanel contentPanel) {
		_ViewHierarchyTuple tuple = new _ViewHierarchyTuple(hpanel, titledPanel, contentPanel);
		m_treeTablePanelParentViewHierarchyHM.put(treeTablePanel, tuple);
	}

	@Override
	protected void setTablePanelAndParentPreferredWidth(HPanel hpanel, HGenericTreeTablePanel treeTablePanel, JComponent titledPanel) {
		// Columns are fitted first so that the table's preferred width reflects its content. For
		// example, a 300px table and a stored title width of 260 (180 title plus 2 buttons × 40)
		// give 300.
		HTableUtils.fitAllColumns(treeTablePanel.getTreeTable());

		int treeTablePreferredWidth = (int) treeTablePanel.getTreeTable().getPreferredSize().getWidth();
		int titledPanelPreferredWidth = m_titledPanelPreferredWidthHM.get(titledPanel);

		int width = HMathUtils.max(treeTablePreferredWidth, titledPanelPreferredWidth);
		hpanel.setPreferredWidth(width);
	}

	private void _init() {
		PdmUtils.addTreeTableView(this);
	}

	@Override
	public PdmTitledPanel getTitledPanel() {
		return m_titledPanel;
	}

	public String getTabTitle() {
		return m_titledPanel != null ? m_titledPanel.getTabTitle() : null;
	}

	@Override
	public String getTitle() {
		return m_titledPanel != null ? m_titledPanel.getTitle() : super.getTitle();
	}

	private void _addMouseWheelListener(JComponent titledPanel) {
		MouseWheelListener listener = PdmUtils.createMouseWheelListener(this, m_parent);
		titledPanel.addMouseWheelListener(listener);
	}

	/**
	 * Measures a throwaway bold label with the same empty border as the title, then adds 40 scaled
	 * pixels per toolbar button. For example, a 120px label and 3 buttons at scale 1 give 240. The
	 * button count comes from the view-level toolbar data, not from the individual table.
	 */
	private int _calculatePreferredWidth(HGenericTreeTable.GenericTreeTable treeTableData) {
		// calculate preferred width through width of title and size of buttons in toolbar
		String title = treeTableData.getTitle();

		HLabel titleLabel = new HLabel(title);
		titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD));
		Border titleBorder = SwingUtils.createEmptyBorder(7, 1, 7, 13);
		titleLabel.setBorder(titleBorder);
		int titleWidth = (int) titleLabel.getPreferredSize().getWidth();

		int toolbarWidth = m_treeTablesData.getToolbar().getButtonsCount() * SwingUtils.scaleSize(40f);

		return titleWidth + toolbarWidth;
	}

	private void _setTablePanelAndParentPreferredHeight(HPanel hpanel, HGenericTreeTablePanel treeTablePanel) {
		// The first tab's table data is taken from PdmUtils, and null is passed as the table so
		// the header-visible branch applies the expand/collapse subtraction.
		int height = calculatePreferredHeight(treeTablePanel, PdmUtils.getFirstTreeTableViewTabTable(this), null);
		hpanel.setPreferredHeight(height);
	}

	/**
	 * Keyed by titled panel; filled in createTitledPanel and read when fitting widths.
	 */
	private HashMap<JComponent, Integer> m_titledPanelPreferredWidthHM = new HashMap<>();
	/**
	 * Filled by saveTreeTablePanelParentHierarchy and iterated by both auto-fit methods.
	 */
	private HashMap<HGenericTreeTablePanel, _ViewHierarchyTuple> m_treeTablePanelParentViewHierarchyHM = new HashMap<>();

	private PdmSectionContentPanel m_parent;
	/**
	 * Changed only by the titled panel's search button.
	 */
	private boolean m_isSearchPanelShowing;

	private PdmTitledPanel m_titledPanel;

	private String m_sectionName;
	private int m_sectionUid;

	private boolean m_hasChart;
	private PdmChartView m_pdmChartView;

	private HTabbedPane m_tableChartTabbedPane;

	/**
	 * Holds the three containers around one table panel so that the fit methods can resize them
	 * together.
	 */
	private class _ViewHierarchyTuple {
		private _ViewHierarchyTuple(HPanel hPanel, JComponent titledPanel, HPanel contentPanel) {
			m_hpanel = hPanel;
			m_titledPanel = titledPanel;
			m_contentPanel = contentPanel;
		}

		public HPanel m_contentPanel;
		public HPanel m_hpanel;
		public JComponent m_titledPanel;
	}
}

package ui.data.coregen.xpegua.ipwidgets.ps_wiz.cpm6.pages;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreXguiBasePage;
import ui.data.coregen.xpegua.ipwidgets.hip.base.table.SubcoreXguiTableModel;
import ui.dlg.common.gridpanel.GridPanel;
import ui.utils.grid.ColumnInfo;
import ui.utils.swing.tabbedpane.HTabbedPane;

public class CPM6Controller0Page extends SubcoreXguiBasePage {
	/**
	* Grid panels by title, filled by getCPM6GridPanel.
	**/
	protected static Map<String, GridPanel> m_gridsMap = new HashMap<String,GridPanel>();

	/**
	* Tab components by title, filled by buildContent.
	**/
	protected static Map<String, Component> m_tabsMap = new HashMap<String,Component>();

	protected HTabbedPane m_tabbedPane;

	private static class tbl_ctrl0_cxl_rangesTableModel extends SubcoreXguiTableModel {
		public tbl_ctrl0_cxl_rangesTableModel(Object[][] cellInfo) {
			super(cellInfo);
		}
		@Override
		protected void addColumnInfo() {
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(0, String.class,"No"));
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(1, String.class,"Size"));
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(2, String.class,"Base"));
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(3, String.class,"Interleave"));
			m_colnInfoMgr.addColumnInfo(new ColumnInfo(4, String.class,"Timeout"));
		}

	}

	private tbl_ctrl0_cxl_rangesTableModel _inittbl_ctrl0_cxl_rangesTableModel() {
		// Two rows by five columns: row 0 holds range 1 and row 1 holds range 2, and each column
		// index must match the ColumnInfo index declared in addColumnInfo.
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

	@Override
	protected JComponent buildContent() {


		m_tabbedPane = createTabbedPane();

		m_tabbedPane.addTab("Basic Configuration", getpage_ctrl0_basic());
		m_tabbedPane.addTab("Features", getpage_ctrl0_features());
		m_tabbedPane.addTab("PF Basic", getpage_ctrl0_pf_basic());
		m_tabbedPane.addTab("PF Inbound", getpage_ctrl0_pf_bars());
		m_tabbedPane.addTab("Address Translation", getpage_ctrl0_translate());
		m_tabbedPane.addTab("VF Basic", getpage_ctrl0_sriov());
		m_tabbedPane.addTab("VF Inbound", getpage_ctrl0_vf_bars());
		m_tabbedPane.addTab("Interrupts", getpage_ctrl0_irq());
		m_tabbedPane.addTab("CXL", getpage_ctrl0_cxl());


		if(isEnableSyncParamVisibilityFromXgui()) {
			// These indexes rely on the addTab order above, so reordering tabs means updating both
			// lists together.
			m_tabsMap.put("Basic Configuration",m_tabbedPane.getTabAt(0));
			m_tabsMap.put("Features",m_tabbedPane.getTabAt(1));
			m_tabsMap.put("PF Basic",m_tabbedPane.getTabAt(2));
			m_tabsMap.put("PF Inbound",m_tabbedPane.getTabAt(3));
			m_tabsMap.put("Address Translation",m_tabbedPane.getTabAt(4));
			m_tabsMap.put("VF Basic",m_tabbedPane.getTabAt(5));
			m_tabsMap.put("VF Inbound",m_tabbedPane.getTabAt(6));
			m_tabsMap.put("Interrupts",m_tabbedPane.getTabAt(7));
			m_tabsMap.put("CXL",m_tabbedPane.getTabAt(8));
			findParamVisibilityFromXguiElements(m_subcoreCustomizerModel.getCustomizer().getGuiData().getGuiElements());
		}

		return m_tabbedPane;
	}


	public void setTabVisibility(String tabName, boolean isVisible) {

		// Tabs are only recorded when sync is enabled, so otherwise this does nothing.
		if(m_tabsMap.containsKey(tabName)) {
			if(!isVisible) {
				int tabIndex = m_tabbedPane.getTabIndex(tabName);
				// An index of -1 means the tab is already hidden, so hiding it twice does nothing.
				if(tabIndex != -1) {
					m_tabbedPane.removeTabAt(tabIndex);
				}
			} else {
				int tabIndex = m_tabbedPane.getTabIndex(tabName);
				// Showing an already visible tab does not add a duplicate. A hidden tab comes back
				// through addTab with no index, not at its first position.
				if(tabIndex == -1) {
					m_tabbedPane.addTab(tabName,m_tabsMap.get(tabName));
				}
			}

		}

	}

	public void setGroupVisibility(String groupName, boolean isVisible) {

		if(m_gridsMap.containsKey(groupName)) {
			m_gridsMap.get(groupName).setVisible(isVisible);
		}
	}

	public GridPanel getCPM6GridPanel(String title) {
		GridPanel panel = getGridPanel(title);
		// Groups are only recorded when sync is enabled; otherwise setGroupVisibility ignores
		// them.
		if(isEnableSyncParamVisibilityFromXgui()) {
			m_gridsMap.put(title,panel);
		}
		return panel;
	}

}

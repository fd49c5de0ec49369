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

public class CPM6Controller1Page extends SubcoreXguiBasePage {
    protected HTabbedPane m_tabbedPane;
    /**
     * Both maps are static, so every instance shares them; a later page registering the same title
     * or tab name replaces the earlier entry.
     */
    protected static Map<String, GridPanel> m_gridsMap = new HashMap<String, GridPanel>();
    protected static Map<String, Component> m_tabsMap = new HashMap<String, Component>();

    /* table model for the CXL address ranges */
    private static class tbl_ctrl1_cxl_rangesTableModel extends SubcoreXguiTableModel {
        public tbl_ctrl1_cxl_rangesTableModel(Object[][] cellInfo) {
            super(cellInfo);
        }

        @Override
        protected void addColumnInfo() {
            // Add the column
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(0, String.class, "No"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(1, String.class, "Size"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(2, String.class, "Base"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(3, String.class, "Interleave"));
            m_colnInfoMgr.addColumnInfo(new ColumnInfo(4, String.class, "Timeout"));
        }
    }

    private tbl_ctrl1_cxl_rangesTableModel _inittbl_ctrl1_cxl_rangesTableModel() {
        // Row 0 holds the RANGE1 parameters and row 1 holds RANGE2. Column order must match the
        // ColumnInfo indices 0 to 4 in addColumnInfo.
        Object[][] cellInfo = new Object[2][5];
        cellInfo[0][0] = "1";
        cellInfo[1][0] = "2";
        cellInfo[0][1] = getCPM6Param("CPM6_CXL1_RANGE1_SIZE");
        cellInfo[1][1] = getCPM6Param("CPM6_CXL1_RANGE2_SIZE");
        cellInfo[0][2] = getCPM6Param("CPM6_CXL1_RANGE1_BASE");
        cellInfo[1][2] = getCPM6Param("CPM6_CXL1_RANGE2_BASE");
        cellInfo[0][3] = getCPM6Param("CPM6_CXL1_RANGE1_INTERLEAVE");
        cellInfo[1][3] = getCPM6Param("CPM6_CXL1_RANGE2_INTERLEAVE");
        cellInfo[0][4] = getCPM6Param("CPM6_CXL1_RANGE1_ACTIVE_TIMEOUT");
        cellInfo[1][4] = getCPM6Param("CPM6_CXL1_RANGE2_ACTIVE_TIMEOUT");
        return new tbl_ctrl1_cxl_rangesTableModel(cellInfo);
    }

    @Override
    protected JComponent buildContent() {
        // top level tabed pane
        m_tabbedPane = createTabbedPane();
        // Build the UI
        m_tabbedPane.addTab("Basic Configuration", getpage_ctrl1_basic());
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
            // Indices 0 to 8 must follow the addTab order above; inserting or reordering a tab
            // there shifts every index and stores the wrong component under a name.
            m_tabsMap.put("Basic Configuration", m_tabbedPane.getTabAt(0));
            m_tabsMap.put("Features", m_tabbedPane.getTabAt(1));
            m_tabsMap.put("PF Basic", m_tabbedPane.getTabAt(2));
            m_tabsMap.put("PF Inbound", m_tabbedPane.getTabAt(3));
            m_tabsMap.put("Address Translation", m_tabbedPane.getTabAt(4));
            m_tabsMap.put("VF Basic", m_tabbedPane.getTabAt(5));
            m_tabsMap.put("VF Inbound", m_tabbedPane.getTabAt(6));
            m_tabsMap.put("Interrupts", m_tabbedPane.getTabAt(7));
            m_tabsMap.put("CXL", m_tabbedPane.getTabAt(8));
            findParamVisibilityFromXguiElements(m_subcoreCustomizerModel.getCustomizer().getGuiData().getGuiElements());
        }
        return m_tabbedPane;
    }

    public void setTabVisibility(String tabName, boolean isVisible) {
        // Names missing from m_tabsMap are ignored; with sync disabled the map stays empty and
        // this method does nothing.
        if (m_tabsMap.containsKey(tabName)) {
            if (isVisible == false) {
                // the tab should be hidden
                int tabIndex = m_tabbedPane.getTabIndex(tabName);
                // -1 means the tab is already hidden, so repeated hide calls are harmless.
                if (tabIndex != -1) {
                    m_tabbedPane.removeTabAt(tabIndex);
                }
            } else {
                // the tab should be shown again
                int tabIndex = m_tabbedPane.getTabIndex(tabName);
                // A tab that is still present is not added twice.
                if (tabIndex == -1) {
                    // which means the tab has not been shown, the tab should be shown again
                    m_tabbedPane.addTab(tabName, m_tabsMap.get(tabName));
                }
            }
        }
    }

    public void setGroupVisibility(String groupName, boolean isVisible) {
        if (m_gridsMap.containsKey(groupName)) {
            m_gridsMap.get(groupName).setVisible(isVisible);
        }
    }

    public GridPanel getCPM6GridPanel(String title) {
        GridPanel panel = getGridPanel(title);
        if (isEnableSyncParamVisibilityFromXgui()) {
            // Panels are recorded only when sync is enabled, and a repeated title keeps just the
            // latest panel.
            m_gridsMap.put(title, panel);
        }
        return panel;
    }
}

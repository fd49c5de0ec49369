/*
 * Turns the generic tree table description held in m_treeTablesData into a tool bar and a tabbed
 * pane of tables. createTablesFromData does the whole build and reads only that field, so it is
 * meant to run after the field is set. Each table gets a fresh tab record, a parent panel, a tree
 * table panel from the overridable factory, and a titled and a content panel, with sizing hooks
 * called in between. The list of table panels is the shared state: font size changes, the getters
 * and cleanup all work through it, and clearTables empties it before each rebuild.
 */
package ui.utils.swing.table.generic;

import com.jidesoft.swing.JideTabbedPane;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.ScrollPaneConstants;

import ui.dlg.common.selectablepanel.AbstractSearchablePanel;
import ui.frmwork.resource.HResource;
import ui.generic.protobuf.table.HGenericTreeTable;
import ui.resource.RDIResource;
import ui.toplevel.MainDockableBarHolder;
import ui.utils.jide.table.HTreeTable;
import ui.utils.jide.table.HTreeTableRow;
import ui.utils.swing.SwingUtils;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.table.generic.helper.HGenericTreeTableUtils;
import ui.utils.swing.table.generic.model.HGenericTreeTableModel;
import ui.utils.swing.tabbedpane.HTabbedPane;
import ui.utils.swing.toolbar.HToolBar;
import ui.views.BaseTab;

/**
 * Shows the tree tables of a generic tree table description (GenericTreeTables): one document tab a
 * table, each table in a titled panel, with a tool bar of the buttons the description asks for (expand
 * all, collapse all). Subclasses shape each level through the create / customize hooks; the nesting is
 * content panel > titled panel > table parent panel > tree table panel.
 */
public class HGenericTreeTableView extends HPanel {
    /**
     * The owning tab. It may be null, in which case table panels get no main window; cleanup sets
     * it to null.
     */
    protected BaseTab m_tab;
    /**
     * The description read by createTablesFromData; when it is null, that method leaves the view
     * empty after clearing.
     */
    protected HGenericTreeTable.GenericTreeTables m_treeTablesData;
    /** The panels of the tables shown, in the order of the description. */
    public List<HGenericTreeTablePanel> m_treeTablePanelsList = new ArrayList<HGenericTreeTablePanel>();
    /**
     * One single-table tab record for each table, built fresh on each rebuild and passed to
     * calculatePreferredHeight.
     */
    protected List<HGenericTreeTable.GenericTreeTablesTab> m_treeTablesTabs = new ArrayList<HGenericTreeTable.GenericTreeTablesTab>();
    /**
     * Titled panels in table order; getTitledPanel returns the first.
     */
    private final List<JComponent> m_titledPanels = new ArrayList<JComponent>();
    private final HToolBar m_toolBar;
    private final HTabbedPane m_documentPane;

    public HGenericTreeTableView(BaseTab tab) {
        super(new BorderLayout());
        m_tab = tab;
        // The tool bar sits north and is kept across rebuilds; only buttons are added to it for
        // each description.
        m_toolBar = new HToolBar("generic_tree_table_view", null, tab);
        add(m_toolBar, BorderLayout.NORTH);
        m_documentPane = new HTabbedPane(JTabbedPane.TOP, RDIResource.HGenericTreeTableView_TREE_TABLE);
        // The hook runs once here, before any tab exists, with closing disallowed.
        customizeDocumentPaneTabbedPane(m_documentPane, JTabbedPane.TOP, false);
        add(m_documentPane, BorderLayout.CENTER);
    }

    /** Builds the tool bar and one tab a table from m_treeTablesData, replacing what was shown. */
    protected void createTablesFromData() {
        // Clearing first cleans up and drops every panel of the previous build, so calling this
        // again replaces the tables instead of adding to them.
        clearTables();
        if (m_treeTablesData == null)
            return;
        createToolbarButtons(m_treeTablesData.getToolbar());
        for (HGenericTreeTable.GenericTreeTable tableData : m_treeTablesData.getTablesList()) {
            // Each table is wrapped in its own tab record holding just that table; a description
            // of three tables yields three records of one table each.
            HGenericTreeTable.GenericTreeTablesTab tabData = HGenericTreeTable.GenericTreeTablesTab.newBuilder()
                    .setTitle(tableData.getTitle()).addTables(tableData).build();
            m_treeTablesTabs.add(tabData);

            HPanel hpanel = new HPanel(new BorderLayout());
            // The description's horizontal hide flag becomes a policy here; the vertical flag is
            // applied inside createGenericTreeTablePanel.
            int hPolicy = tableData.getIsHideHorizontalScrollBar() ? ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER
                    : ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED;
            HGenericTreeTablePanel treeTablePanel = createGenericTreeTablePanel(hpanel, tableData, hPolicy,
                    RDIResource.HGenericTreeTableView_TREE_TABLE);
            // The tree table panel is already inside hpanel when this hook sees it.
            customizeTablePanelParent(hpanel, treeTablePanel);

            JComponent titledPanel = createTitledPanel(m_treeTablesData, tableData, hpanel);
            m_titledPanels.add(titledPanel);
            customizeTableTitledPanel(titledPanel);

            HPanel contentPanel = new HPanel(new BorderLayout());
            contentPanel.add(titledPanel, BorderLayout.NORTH);
            cutomizeTableContentPanel(contentPanel);

            // The sizing steps run only after all four levels are nested, so the hooks see the
            // full hierarchy; width and height come from the table's preferred size at this point.
            saveTreeTablePanelParentHierarchy(treeTablePanel, hpanel, titledPanel, contentPanel);
            setTablePanelAndParentPreferredWidth(hpanel, treeTablePanel, titledPanel);
            hpanel.setPreferredHeight(calculatePreferredHeight(treeTablePanel, tabData, tableData));
            remedyDocumentPaneContentPanelPreferredSize(titledPanel, contentPanel);

            // The tab is added after sizing and carries the table's title.
            m_documentPane.addTab(tableData.getTitle(), null, contentPanel, (String) null);
        }
        // One revalidate and repaint for the whole build, rather than one per tab.
        revalidate();
        repaint();
    }

    private void createToolbarButtons(HGenericTreeTable.GenericTreeTableToolbar toolbarData) {
        // Adds one button for each listed type; other types are skipped, and a type listed twice
        // yields two buttons.
        for (HGenericTreeTable.GenericTreeTableButtonType type : toolbarData.getButtonsList()) {
            if (type == HGenericTreeTable.GenericTreeTableButtonType.EXPAND_ALL_BUTTON_TYPE) {
                m_toolBar.createExpandAllButtonWithCustomAction(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        processExpandAllEvent();
                    }
                }, this, "_generic_tree_table");
            } else if (type == HGenericTreeTable.GenericTreeTableButtonType.COLLAPSE_ALL_BUTTON_TYPE) {
                m_toolBar.createCollapseAllButtonWithCustomAction(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        processCollapseAllEvent();
                    }
                }, this, "_generic_tree_table");
            }
        }
        // Called once, after all buttons are added.
        m_toolBar.updateToolbar();
    }

    private void clearTables() {
        // Panels are cleaned up before the list is cleared, because afterwards the view holds no
        // reference to them.
        for (HGenericTreeTablePanel panel : m_treeTablePanelsList)
            panel.cleanup();
        m_treeTablePanelsList.clear();
        m_treeTablesTabs.clear();
        m_titledPanels.clear();
        // Removing all tabs drops the content panels and, with them, the nested titled and table
        // panels.
        m_documentPane.removeAll();
    }

    /** The panel of one table, made by getTreeTablePanel and placed in parent. */
    protected HGenericTreeTablePanel createGenericTreeTablePanel(JComponent parent, HGenericTreeTable.GenericTreeTable treeTableData,
                                                                 int horizontalScrollBarPolicy, HResource resource) {
        // Without a tab, the table panel is built with a null main window.
        MainDockableBarHolder mainWindow = m_tab != null ? m_tab.getMainWindow() : null;
        HGenericTreeTablePanel treeTablePanel = getTreeTablePanel(this, mainWindow, treeTableData, treeTableData.getIsScrollable(), resource);
        JScrollPane scrollPane = treeTablePanel.getScrollPane();
        // When the panel has no scroll pane, both scroll bar settings are skipped.
        if (scrollPane != null) {
            scrollPane.setHorizontalScrollBarPolicy(horizontalScrollBarPolicy);
            // The vertical policy is only ever forced to never; otherwise the pane's own policy
            // stays.
            if (treeTableData.getIsHideVerticalScrollBar())
                scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        }
        // Search panel visibility is set only when this hook enables searching and the panel has a
        // searchable panel; with this class's defaults both hooks return false, so nothing
        // changes.
        if (isShowSearchPanel(treeTableData)) {
            AbstractSearchablePanel asp = treeTablePanel.getSearchablePanel();
            if (asp != null)
                asp.setSearchPanelShowing(isShowSearchPanelAtStartup(treeTableData));
        }
        // Registered here, so the font size change reaches every table built.
        m_treeTablePanelsList.add(treeTablePanel);
        // A null parent leaves the panel unplaced but still registered.
        if (parent != null)
            parent.add(treeTablePanel, BorderLayout.CENTER);
        return treeTablePanel;
    }

    /** Makes the panel of one table. */
    protected HGenericTreeTablePanel getTreeTablePanel(HGenericTreeTableView view, MainDockableBarHolder mainWindow,
                                                       HGenericTreeTable.GenericTreeTable treeTableData, boolean hasScrollPane,
                                                       HResource resource) {
        // Factory hook: subclasses return their own panel type, and the caller then registers and
        // places it.
        return new HGenericTreeTablePanel(view, mainWindow, treeTableData, hasScrollPane, resource);
    }

    /** Wraps a table's parent panel under the table's title. */
    protected JComponent createTitledPanel(HGenericTreeTable.GenericTreeTables treeTablesData,
                                           HGenericTreeTable.GenericTreeTable treeTableData, HPanel hpanel) {
        HPanel titled = SwingUtils.createTitledPanel(treeTableData.getTitle(), false);
        // The border layout lets hpanel fill the titled panel.
        titled.setLayout(new BorderLayout());
        titled.add(hpanel, BorderLayout.CENTER);
        return titled;
    }

    /** The height a table's parent panel needs: the table and its header. */
    protected int calculatePreferredHeight(HGenericTreeTablePanel treeTablePanel,
                                           HGenericTreeTable.GenericTreeTablesTab treeTablesTabData,
                                           HGenericTreeTable.GenericTreeTable treeTableData) {
        HTreeTable table = treeTablePanel.getTreeTable();
        // Example: a table preferring 200 pixels with a 24 pixel header gives 224; a table without
        // a header gives only its own height.
        int height = table.getPreferredSize().height;
        if (table.getTableHeader() != null)
            height += table.getTableHeader().getPreferredSize().height;
        return height;
    }

    /** Sets the width of a table's parent panel to the table's. */
    protected void setTablePanelAndParentPreferredWidth(HPanel hpanel, HGenericTreeTablePanel treeTablePanel, JComponent titledPanel) {
        // Only hpanel's width is set; the titled panel is passed so subclasses can use it.
        hpanel.setPreferredWidth(treeTablePanel.getTreeTable().getPreferredSize().width);
    }

    /**
     * From here on the hooks are empty: this view leaves each level as built, and subclasses
     * override them to style or size the levels.
     */
    protected void customizeDocumentPaneTabbedPane(JideTabbedPane tabbedPane, int tabPlacement, boolean isAllowClose) {
    }

    protected void customizeTablePanelParent(HPanel hpanel, HGenericTreeTablePanel treeTablePanel) {
    }

    protected void customizeTableTitledPanel(JComponent titledPanel) {
    }

    protected void cutomizeTableContentPanel(HPanel contentPanel) {
    }

    /** Lets the content panel of a tab follow its titled panel's size after a refit. */
    protected void remedyDocumentPaneContentPanelPreferredSize(JComponent titledPanel, HPanel contentPanel) {
    }

    /** Remembers the panels around a table so a refit can size them together. */
    protected void saveTreeTablePanelParentHierarchy(HGenericTreeTablePanel treeTablePanel, HPanel hpanel,
                                                     JComponent titledPanel, HPanel contentPanel) {
    }

    /**
     * Search is off in this view; a subclass returns true to let createGenericTreeTablePanel set
     * the search panel's visibility.
     */
    protected boolean isShowSearchPanel(HGenericTreeTable.GenericTreeTable treeTableData) {
        return false;
    }

    protected boolean isShowSearchPanelAtStartup(HGenericTreeTable.GenericTreeTable treeTableData) {
        return false;
    }

    /**
     * False in this view; subclasses return true to turn it on.
     */
    protected boolean isExportToSpreadsheet() {
        return false;
    }

    /** Decides whether an edited cell value is taken; true takes it. */
    public boolean processCellUpdate(Object value, HGenericTreeTable.GenericTreeTableCell cellData, HTreeTableRow row,
                                     HGenericTreeTableModel model) {
        // This view accepts every edit.
        return true;
    }

    public void processExpandAllEvent() {
        HGenericTreeTableUtils.expandAll(this);
    }

    public void processCollapseAllEvent() {
        HGenericTreeTableUtils.collapseAll(this);
    }

    public void increaseFontSizeAction() {
        changeFontSize(1f);
    }

    public void decreaseFontSizeAction() {
        changeFontSize(-1f);
    }

    private void changeFontSize(float delta) {
        for (HGenericTreeTablePanel panel : m_treeTablePanelsList) {
            HTreeTable table = panel.getTreeTable();
            Font font = table.getFont();
            // Steps the size by one point per call, with a floor of 6: a 6.5 font decreased gives
            // 6 and then stays at 6. The header gets the same size as the table.
            float size = Math.max(6f, font.getSize2D() + delta);
            Font newFont = font.deriveFont(size);
            table.setFont(newFont);
            // Row height is the new font's line height plus 4 pixels; a font 15 pixels high gives
            // rows of 19.
            table.setRowHeight(table.getFontMetrics(newFont).getHeight() + 4);
            if (table.getTableHeader() != null)
                table.getTableHeader().setFont(table.getTableHeader().getFont().deriveFont(size));
        }
        // One layout pass after all tables have changed.
        revalidate();
        repaint();
    }

    public HToolBar getToolbar() {
        return m_toolBar;
    }

    public List<HGenericTreeTablePanel> getAllTreeTablePanels() {
        // Returns a copy, so changes made by callers don't reach the view's own list.
        return new ArrayList<HGenericTreeTablePanel>(m_treeTablePanelsList);
    }

    /** The first table's panel, or null. */
    public HGenericTreeTablePanel getFirstTreeTablePanel() {
        return m_treeTablePanelsList.isEmpty() ? null : m_treeTablePanelsList.get(0);
    }

    /** The titled panel of the first table, or null. */
    public JComponent getTitledPanel() {
        return m_titledPanels.isEmpty() ? null : m_titledPanels.get(0);
    }

    /** The title of the first table, or "". */
    public String getTitle() {
        // Reads the description rather than the built panels, so it answers even before
        // createTablesFromData runs.
        return m_treeTablesData != null && m_treeTablesData.getTablesCount() > 0 ? m_treeTablesData.getTables(0).getTitle() : "";
    }

    @Override
    public void cleanup() {
        // Tables are cleared before the tab is dropped and before the superclass cleanup runs.
        clearTables();
        m_tab = null;
        super.cleanup();
    }
}

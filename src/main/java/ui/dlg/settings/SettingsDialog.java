package ui.dlg.settings;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import ui.dlg.common.BaseDialog;
import ui.dlg.common.gridpanel.GridPanel;
import ui.dlg.common.gridpanel.ScrollableGridPanel;
import ui.dlg.settings.page.SettingsBoardRepoPage;
import ui.dlg.settings.page.SettingsCEDRepoPage;
import ui.dlg.settings.page.SettingsDisplayPage;
import ui.dlg.settings.page.SettingsXhubPage;
import ui.dlg.settings.page.color.SettingsColorsBundleNetsPage;
import ui.dlg.settings.page.color.SettingsColorsClockInteractionChartPage;
import ui.dlg.settings.page.color.SettingsColorsConsolePage;
import ui.dlg.settings.page.color.SettingsColorsDevicePage;
import ui.dlg.settings.page.color.SettingsColorsHierarchyPage;
import ui.dlg.settings.page.color.SettingsColorsHighlightPage;
import ui.dlg.settings.page.color.SettingsColorsHistogramChartPage;
import ui.dlg.settings.page.color.SettingsColorsLogPage;
import ui.dlg.settings.page.color.SettingsColorsMarkPage;
import ui.dlg.settings.page.color.SettingsColorsNocPage;
import ui.dlg.settings.page.color.SettingsColorsPackagePage;
import ui.dlg.settings.page.color.SettingsColorsPage;
import ui.dlg.settings.page.editor.SettingsEditorPage;
import ui.dlg.settings.page.editor.SettingsEditorSyntaxCheckingPage;
import ui.dlg.settings.page.project.SettingsProjectGeneralPage;
import ui.dlg.settings.page.project.SettingsProjectImplementationPage;
import ui.dlg.settings.page.project.SettingsProjectSimulationPage;
import ui.dlg.settings.page.project.SettingsProjectSynthesisPage;
import ui.dlg.settings.page.remote.SettingsRemoteHostsClusterPage;
import ui.frmwork.UserPreferences;
import ui.project.Project;
import ui.utils.swing.tree.HXTree;
import ui.views.ProjectTab;
import ui.views.workspace.texteditor.HCodeEditor;

/**
 * The settings dialog: a tree of setting pages on the left and the active page on the right,
 * with OK, Cancel and Apply buttons. Project pages ("Project > ...") belong to the project of the
 * tab the dialog was opened from; the others to the tool. Without a project it shows the tool's
 * pages only. The pages edit a copy of the theme (colours, fonts, styles), which OK and
 * Apply store in the user preferences together with each page's values; Cancel drops the edits.
 */
public class SettingsDialog extends BaseDialog {

    private static SettingsDialog ms_currentDialog;

    private final ProjectTab m_projectTab;
    private final DefaultMutableTreeNode m_root = new DefaultMutableTreeNode("Settings");
    private final HXTree m_tree;
    private final JPanel m_pagePanel = new JPanel(new CardLayout());
    private final Map<String, FilterableSettingsPanel> m_pages = new LinkedHashMap<String, FilterableSettingsPanel>();
    private final Set<FilterableSettingsPanel> m_projectPages = new LinkedHashSet<FilterableSettingsPanel>();
    private FilterableSettingsPanel m_activePage;
    /** The pages, the tool's and the project's, which this dialog applies and cancels. */
    private final List<FilterableSettingsPanel> m_toolPages = new ArrayList<FilterableSettingsPanel>();
    /** The tool pages shown since the last OK, Apply or Cancel: those that OK and Apply apply. */
    private final Set<FilterableSettingsPanel> m_shownPages = new LinkedHashSet<FilterableSettingsPanel>();
    /** The copy of the theme the pages edit, made on first use. */
    private UserPreferences m_themePrefs;

    public SettingsDialog(Component parent, ProjectTab projectTab) {
        super(parent, "Settings", false, OptionType.APPLY_OK_CANCEL_OPTION);
        m_projectTab = projectTab;
        m_tree = new HXTree(new DefaultTreeModel(m_root));
        m_tree.setRootVisible(false);
        m_tree.addTreeSelectionListener(e -> {
            TreePath path = e.getNewLeadSelectionPath();
            if (path != null)
                setActivePage(titleOf(path), false);
        });
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(m_tree), m_pagePanel);
        split.setDividerLocation(220);
        JPanel content = new JPanel(new BorderLayout());
        content.add(split, BorderLayout.CENTER);
        content.add(createReplyPanel(), BorderLayout.SOUTH);
        setContentPane(content);
        disableApplyButton();
        updateBorder();
        setPreferredWidth(950);
        setPreferredHeight(680);
        ms_currentDialog = this;
    }

    /** Adds the project's pages (with a project) and the tool's: each group page after its sub pages, so that it links to them. */
    private void createPages() {
        if (getCurrentProject() != null) {
            for (FilterableSettingsPanel page : new FilterableSettingsPanel[] { new SettingsProjectGeneralPage(this), new SettingsProjectSynthesisPage(this),
                    new SettingsProjectImplementationPage(this), new SettingsProjectSimulationPage(this), new GroupPage(this, "Project", "Specify the settings of the project.") }) {
                m_projectPages.add(page);
                addToolPage(page);
            }
        }
        addToolPage(new SettingsDisplayPage(this));
        addToolPage(new SettingsColorsConsolePage(this));
        addToolPage(new SettingsColorsDevicePage(this));
        addToolPage(new SettingsColorsPackagePage(this));
        addToolPage(new SettingsColorsNocPage(this));
        addToolPage(new SettingsColorsHierarchyPage(this));
        addToolPage(new SettingsColorsHighlightPage(this));
        addToolPage(new SettingsColorsMarkPage(this));
        addToolPage(new SettingsColorsLogPage(this));
        addToolPage(new SettingsColorsBundleNetsPage(this));
        addToolPage(new SettingsColorsHistogramChartPage(this));
        addToolPage(new SettingsColorsClockInteractionChartPage(this));
        addToolPage(new GroupPage(this, SettingsColorsPage.PARENT_TITLE, "Specify the colors of the views."));
        addToolPage(new SettingsEditorSyntaxCheckingPage(this));
        addToolPage(new GroupPage(this, SettingsEditorPage.PARENT_TITLE, "Specify the settings of the text editor."));
        addToolPage(new SettingsBoardRepoPage(this));
        addToolPage(new SettingsCEDRepoPage(this));
        addToolPage(new GroupPage(this, SettingsXhubPage.PARENT_TITLE, "Specify where boards and example projects are found."));
        addToolPage(new SettingsRemoteHostsClusterPage(this, "Remote Hosts"));
        addToolPage(new GroupPage(this, "Remote Hosts", "Specify the hosts and clusters that runs are launched on."));
    }

    /** Builds the page (the store pages build theirs when they first show) and adds it. */
    private void addToolPage(FilterableSettingsPanel page) {
        if (!(page instanceof SettingsXhubPage))
            page.createActionContent();
        m_toolPages.add(page);
        addPage(page);
    }

    /** A page of a group: its description and a link to each of its sub pages. */
    private static class GroupPage extends FilterableSettingsPanel {
        private final String m_info;

        GroupPage(SettingsDialog parent, String pageName, String info) {
            super(parent, pageName);
            m_info = info;
        }

        @Override
        protected void buildSettingsPanel() {
            ScrollableGridPanel sgp = createScrollableGridPanel();
            GridPanel gp = sgp.getGridPanel();
            addSubSections(gp, 0, getPageName());
            gp.addGap(0, 100);
            m_settingsPanel = sgp;
        }

        @Override
        protected String getPageInfoText() {
            return m_info;
        }

        @Override
        protected boolean onApply() {
            return true;
        }

        @Override
        protected void onCancel() {
        }
    }

    @Override
    public void showDialog() {
        if (m_pages.isEmpty())
            createPages();
        ms_currentDialog = this;
        if (m_activePage == null && !m_pages.isEmpty())
            setActivePage(m_pages.keySet().iterator().next(), true);
        else if (m_activePage != null) {
            m_shownPages.add(m_activePage);
            m_activePage.refreshSettingsPanel();
        }
        disableApplyButton();
        super.showDialog();
    }

    /** Applies the tool pages shown, then stores the edited theme. @return true if every page took its values */
    private boolean applyToolPages() {
        boolean ok = true;
        for (FilterableSettingsPanel page : m_shownPages) {
            if (m_toolPages.contains(page))
                ok &= page.onApply();
        }
        if (ok)
            m_shownPages.retainAll(java.util.Collections.singleton(m_activePage));
        if (m_themePrefs != null)
            UserPreferences.sharedInstance().assignTheme(m_themePrefs);
        return ok;
    }

    @Override
    protected void onApply() {
        if (applyToolPages())
            disableApplyButton();
    }

    @Override
    public void onOK() {
        if (applyToolPages())
            super.onOK();
    }

    @Override
    public void onCancel() {
        for (FilterableSettingsPanel page : m_shownPages) {
            if (m_toolPages.contains(page))
                page.onCancel();
        }
        m_shownPages.clear();
        if (m_themePrefs != null)
            m_themePrefs.assignTheme(UserPreferences.sharedInstance());
        super.onCancel();
    }

    /** Sets the borders of the page area and the buttons again, e.g. after the look and feel changed. */
    public void updateBorder() {
        m_pagePanel.setBorder(BorderFactory.createEmptyBorder(0, 6, 0, 0));
        if (getButtonPanel() != null)
            getButtonPanel().setDefaultBorder();
        getContentPane().revalidate();
        getContentPane().repaint();
    }

    /** @return the settings dialog opened last, or null */
    public static SettingsDialog getCurrentDialog() {
        return ms_currentDialog;
    }

    private static String titleOf(TreePath path) {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < path.getPathCount(); i++) {
            if (sb.length() > 0)
                sb.append(" > ");
            sb.append(((DefaultMutableTreeNode) path.getPathComponent(i)).getUserObject());
        }
        return sb.toString();
    }

    public HXTree getSettingsTree() {
        return m_tree;
    }

    public ProjectTab getProjectTab() {
        return m_projectTab;
    }

    public Project getCurrentProject() {
        return m_projectTab != null ? m_projectTab.getProject() : null;
    }

    /** @return the preferences the theme pages edit: a copy of the user's, stored by OK and Apply */
    public UserPreferences getThemePreferences() {
        if (m_themePrefs == null)
            m_themePrefs = UserPreferences.sharedInstance().copyTheme();
        return m_themePrefs;
    }

    public Font makeFont(String name, int style, int size) {
        return new Font(name, style, size);
    }

    /** @return a fresh code editor for the preview of the editor pages */
    public HCodeEditor createPreviewEditor() {
        return new HCodeEditor();
    }

    public boolean isProjectPage(FilterableSettingsPanel page) {
        return m_projectPages.contains(page);
    }

    /** @return the page with the title, or null */
    public FilterableSettingsPanel getPageFromPageTitle(String title) {
        return m_pages.get(title);
    }

    /** @return the project page with the name (e.g. "General"), or null */
    public FilterableSettingsPanel getProjectPage(String name) {
        for (FilterableSettingsPanel page : m_projectPages) {
            if (name.equals(page.getPageName()) || name.equals(page.getPageTitle()))
                return page;
        }
        return null;
    }

    /**
     * Adds a page to the tree and the page area: a sub page under the node of its parent page
     * (made when missing), a first-level page at the top or in its parent's node made earlier.
     */
    public void addPage(FilterableSettingsPanel page) {
        m_pages.put(page.getPageTitle(), page);
        if (page.getParentPage().isEmpty()) {
            if (findChild(m_root, page.getPageName()) == null)
                m_root.add(new DefaultMutableTreeNode(page.getPageName()));
        } else {
            DefaultMutableTreeNode parentNode = findChild(m_root, page.getParentPage());
            if (parentNode == null) {
                parentNode = new DefaultMutableTreeNode(page.getParentPage());
                m_root.add(parentNode);
            }
            parentNode.add(new DefaultMutableTreeNode(page.getPageName()));
        }
        ((DefaultTreeModel) m_tree.getModel()).reload();
        for (int i = 0; i < m_tree.getRowCount(); i++)
            m_tree.expandRow(i);
        m_pagePanel.add(page, page.getPageTitle());
    }

    private static DefaultMutableTreeNode findChild(DefaultMutableTreeNode parent, String name) {
        for (Enumeration<?> e = parent.children(); e.hasMoreElements();) {
            DefaultMutableTreeNode child = (DefaultMutableTreeNode) e.nextElement();
            if (name.equals(child.getUserObject().toString()))
                return child;
        }
        return null;
    }

    public void setActivePage(FilterableSettingsPanel page) {
        if (page != null)
            setActivePage(page.getPageTitle(), true);
    }

    /**
     * Shows the page with the title.
     *
     * @param selectInTree true to select the page in the tree too
     */
    public void setActivePage(String title, boolean selectInTree) {
        if (selectInTree && m_pages.containsKey(title)) {
            DefaultMutableTreeNode node = m_root;
            for (String name : title.split(" > "))
                node = node != null ? findChild(node, name) : null;
            if (node != null)
                m_tree.setSelectionPath(new TreePath(node.getPath()));
        }
        showPage(title);
        setActivePageTitle(title, m_activePage != null && isProjectPage(m_activePage));
    }

    private void showPage(String title) {
        FilterableSettingsPanel page = m_pages.get(title);
        if (page == null)
            return;
        boolean changed = page != m_activePage;
        m_activePage = page;
        m_shownPages.add(page);
        if (changed)
            page.refreshSettingsPanel();
        ((CardLayout) m_pagePanel.getLayout()).show(m_pagePanel, title);
    }

    /** Shows the title of the active page (a project page's title holds its "Project > " parent) in the dialog's title. */
    public void setActivePageTitle(String title, boolean isProjectPage) {
        setTitle(title == null || title.isEmpty() ? "Settings" : "Settings - " + title);
    }

    public void enableApplyButton() {
        getApplyButton().setEnabled(true);
    }

    public void disableApplyButton() {
        getApplyButton().setEnabled(false);
    }

    public void enableCancelButton() {
        getCancelButton().setEnabled(true);
    }

    public void disableCancelButton() {
        getCancelButton().setEnabled(false);
    }

    @Override
    public void closeDialog() {
        super.closeDialog();
        if (ms_currentDialog == this)
            ms_currentDialog = null;
    }
}

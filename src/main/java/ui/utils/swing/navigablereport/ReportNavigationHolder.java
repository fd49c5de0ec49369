package ui.utils.swing.navigablereport;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

import ui.icon.HIcon;
import ui.utils.swing.scroll.HScrollPane;
import ui.utils.swing.toolbar.HToolBar;
import ui.views.BaseTab;

/**
 * The left side of a navigable report tab: the navigation tree under a tool bar with expand / collapse
 * all and, where added, previous / next buttons that walk back and forth through the sections visited
 * (the tab's undo history).
 */
public class ReportNavigationHolder extends javax.swing.JPanel {
    private static final String PREVIOUS = "previous_section";
    private static final String NEXT = "next_section";

    private NavigableReportTab m_reportTab;
    protected ReportNavigationTree m_navigatorTree;
    protected HToolBar m_toolBar;

    public ReportNavigationHolder(NavigableReportTab reportTab, ReportNavigationTree navigatorTree) {
        super(new BorderLayout());
        m_reportTab = reportTab;
        m_navigatorTree = navigatorTree;
        m_toolBar = createToolbar();
        if (m_toolBar != null)
            add(m_toolBar, BorderLayout.NORTH);
        add(new HScrollPane(navigatorTree), BorderLayout.CENTER);
    }

    public NavigableReportTab getNavigableReportTab() {
        return m_reportTab;
    }

    /** Makes the tool bar above the tree; the default has the standard buttons. */
    protected HToolBar createToolbar() {
        BaseTab tab = m_reportTab != null && m_reportTab.getView() != null ? m_reportTab.getBaseTab() : null;
        m_toolBar = new HToolBar("report_navigation", null, tab);
        addStandardButtons("_report_navigation");
        return m_toolBar;
    }

    /** Adds expand all and collapse all; targetSuffix names their key bindings on the tree. */
    protected void addStandardButtons(String targetSuffix) {
        m_toolBar.createExpandAllButtonWithCustomAction(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                m_navigatorTree.expandAll();
            }
        }, m_navigatorTree, targetSuffix);
        m_toolBar.createCollapseAllButtonWithCustomAction(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                m_navigatorTree.collapseAll();
            }
        }, m_navigatorTree, targetSuffix);
    }

    /** Adds the buttons that go back to the previous section and forward again. */
    protected void addPreviousNextButtons(String targetSuffix) {
        m_toolBar.addSeparator();
        m_toolBar.createShortcutButton(PREVIOUS, "Previous Section", null, m_navigatorTree, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (m_reportTab != null && m_reportTab.canUndo())
                    m_reportTab.getUndoDelegate().undo();
                updateToolbar();
            }
        }, targetSuffix);
        m_toolBar.createShortcutButton(NEXT, "Next Section", null, m_navigatorTree, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (m_reportTab != null && m_reportTab.canRedo())
                    m_reportTab.getUndoDelegate().redo();
                updateToolbar();
            }
        }, targetSuffix);
        setIcon(PREVIOUS, HIcon.WAVEFORM_PREVIOUS_MARKER);
        setIcon(NEXT, HIcon.WAVEFORM_NEXT_MARKER);
    }

    private void setIcon(String name, HIcon icon) {
        AbstractButton b = m_toolBar.getButton(name);
        if (b != null && b.getIcon() == null)
            b.setIcon(icon.getIcon());
    }

    /** A button of the tool bar was pressed: its state follows. */
    public void actionPerformed(ActionEvent e) {
        updateToolbar();
    }

    /** Enables the buttons for the tree and the tab's history. */
    public void updateToolbar() {
        if (m_toolBar == null)
            return;
        boolean hasSections = m_navigatorTree != null && !m_navigatorTree.isEmpty();
        m_toolBar.enableButton("expand_all", hasSections);
        m_toolBar.enableButton("collapse_all", hasSections);
        m_toolBar.enableButton(PREVIOUS, m_reportTab != null && m_reportTab.getUndoDelegate() != null && m_reportTab.canUndo());
        m_toolBar.enableButton(NEXT, m_reportTab != null && m_reportTab.getUndoDelegate() != null && m_reportTab.canRedo());
        m_toolBar.updateToolbar();
    }

    public void cleanup() {
        removeAll();
        m_navigatorTree = null;
        m_reportTab = null;
        m_toolBar = null;
    }
}

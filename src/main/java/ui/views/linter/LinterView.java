/*
 * Builds the linter tool bar and wires each control to the shared LinterTreeTablePanel. Every
 * action builds a LintRefreshParameter from its category and page-move arguments plus the current
 * state of the three toggles. It then asks the panel to load or refresh, redraws the tree table
 * and rebuilds the tool bar state from the panel's indices and counts. reload also refills the
 * rule combo box, and the m_loading flag stops that refill from firing refreshes of its own.
 */
package ui.views.linter;

import java.awt.BorderLayout;

import javax.swing.JLabel;

import ui.resource.PAResourceItoN;
import ui.utils.swing.button.HToggleButton;
import ui.utils.swing.button.HToolBarButton;
import ui.utils.swing.combobox.HComboBox;
import ui.utils.swing.toolbar.HToolBar;
import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.ProjectTab;

/**
 * The Linter view: the violations of the last lint run, a page at a time, of all rules or of the
 * chosen one, grouped by rule or listed flat, with or without the waived ones.
 */
public class LinterView extends HInternalFrame {

    private final LinterTreeTablePanel m_panel;
    private final HComboBox<RuleCategory> m_categoryCB = new HComboBox<>(PAResourceItoN.LinterView_RULE);
    private final HToolBarButton m_previous = new HToolBarButton("Previous", PAResourceItoN.LinterView_PREVIOUS_PAGE);
    private final HToolBarButton m_next = new HToolBarButton("Next", PAResourceItoN.LinterView_NEXT_PAGE);
    private final HToggleButton m_showViolations = new HToggleButton("Violations", PAResourceItoN.LinterView_SHOW_VIOLATIONS);
    private final HToggleButton m_showWaivers = new HToggleButton("Waived", PAResourceItoN.LinterView_SHOW_WAIVERS);
    private final HToggleButton m_hierarchy = new HToggleButton("Group by Rule", PAResourceItoN.LinterView_HIERARCHY);
    private final JLabel m_counts = new JLabel();
    /**
     * True only while reload refills the combo box, because removeAllItems and addItem fire action
     * events that would otherwise each call show.
     */
    private boolean m_loading;

    public LinterView(ProjectTab tab) {
        super(PAViews.LINTER, tab);
        m_panel = new LinterTreeTablePanel(tab);
        // All three toggles start selected, so the first reload shows violations and waivers
        // grouped by rule.
        m_showViolations.setSelected(true);
        m_showWaivers.setSelected(true);
        m_hierarchy.setSelected(true);

        HToolBar toolBar = new HToolBar(PAViews.LINTER, tab);
        toolBar.add(new JLabel("Rule: "));
        toolBar.add(m_categoryCB);
        toolBar.add(m_previous);
        toolBar.add(m_next);
        toolBar.addSeparator();
        toolBar.add(m_showViolations);
        toolBar.add(m_showWaivers);
        toolBar.add(m_hierarchy);
        HToolBarButton refresh = new HToolBarButton("Refresh", PAResourceItoN.LinterView_REFRESH);
        toolBar.add(refresh);
        toolBar.add(m_counts);

        m_categoryCB.addActionListener(e -> {
            if (!m_loading) {
                // A rule picked by the user is passed as the category, with no page move, so the
                // panel shows that rule's rows.
                show((RuleCategory) m_categoryCB.getSelectedItem(), false, false);
            }
        });
        // A null category keeps the current range; only the page-move flag differs between
        // Previous and Next.
        m_previous.addActionListener(e -> show(null, false, true));
        m_next.addActionListener(e -> show(null, true, false));
        // The toggles pass a null category and no page move, so only the form or the filtering of
        // the current range changes.
        m_showViolations.addActionListener(e -> show(null, false, false));
        m_showWaivers.addActionListener(e -> show(null, false, false));
        m_hierarchy.addActionListener(e -> show(null, false, false));
        refresh.addActionListener(e -> reload());

        setLayout(new BorderLayout());
        add(toolBar, BorderLayout.NORTH);
        add(m_panel, BorderLayout.CENTER);
        // This runs last, after the panel and every control exist, because reload and
        // updateToolbar read all of them.
        reload();
    }

    private LintRefreshParameter createParameter(RuleCategory category, boolean next, boolean back) {
        return new LintRefreshParameter(category, next, back, m_hierarchy.isSelected(), m_showViolations.isSelected(),
                m_showWaivers.isSelected());
    }

    /** Reads the violations of the lint report again and shows the first page of all rules. */
    public void reload() {
        m_panel.loadTable(createParameter(null, false, false));
        m_panel.drawTreeTable();
        // Set only after the panel has loaded, so the categories added below are the ones just
        // read.
        m_loading = true;
        m_categoryCB.removeAllItems();
        for (RuleCategory category : m_panel.getCategories()) {
            m_categoryCB.addItem(category);
        }
        m_loading = false;
        updateToolbar();
    }

    /** Shows the rows of the category (null: the current range), a page on (next) or back. */
    private void show(RuleCategory category, boolean next, boolean back) {
        m_panel.refreshTable(createParameter(category, next, back));
        m_panel.drawTreeTable();
        updateToolbar();
    }

    @Override
    public void updateToolbar() {
        // m_panel is final and set in the constructor, so null here means the call came before
        // that assignment; returning keeps the code below from failing.
        if (m_panel == null) {
            return;
        }
        int start = m_panel.getCursorStartIndex();
        // Previous is enabled when the cursor starts past the first index, and Next when the
        // current page ends before the last index. For example, with begin 0, start 100, size 100
        // and end 250, both are enabled because 100 > 0 and 200 < 250.
        m_previous.setEnabled(start > m_panel.getBeginIndex());
        m_next.setEnabled(start + m_panel.getCurrentSize() < m_panel.getEndIndex());
        int[] counts = m_panel.getViolationsAndWaiverCount();
        m_counts.setText("  " + counts[0] + " violations, " + counts[1] + " waived");
        super.updateToolbar();
    }

    @Override
    public void cleanup() {
        // The panel is cleaned up before the frame's own cleanup.
        m_panel.cleanup();
        super.cleanup();
    }
}

package ui.views.linter;

/**
 * What the linter view asks its table to show on a load or refresh: the rule category (null: the
 * current range), the page move, the tree or flat form and which rows to show.
 */
public class LintRefreshParameter {

    private final RuleCategory m_ruleCategory;
    private final boolean m_next;
    private final boolean m_back;
    private final boolean m_showTreeTable;
    private final boolean m_showViolations;
    private final boolean m_showWaivers;

    public LintRefreshParameter(RuleCategory ruleCategory, boolean next, boolean back, boolean showTreeTable,
            boolean showViolations, boolean showWaivers) {
        m_ruleCategory = ruleCategory;
        m_next = next;
        m_back = back;
        m_showTreeTable = showTreeTable;
        m_showViolations = showViolations;
        m_showWaivers = showWaivers;
    }

    public RuleCategory getRuleCategory() {
        return m_ruleCategory;
    }

    /** Moves to the next page. */
    public boolean next() {
        return m_next;
    }

    /** Moves to the previous page. */
    public boolean back() {
        return m_back;
    }

    public boolean showTreeTable() {
        return m_showTreeTable;
    }

    public boolean showViolations() {
        return m_showViolations;
    }

    public boolean showWaivers() {
        return m_showWaivers;
    }
}

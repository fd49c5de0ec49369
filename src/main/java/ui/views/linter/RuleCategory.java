package ui.views.linter;

/**
 * A rule of the lint report as a choice of the linter view: its name (with its count once known)
 * and the slice of the visible rows that holds its violations.
 */
public class RuleCategory {

    private String m_name;
    private int m_size;
    private int m_startIndex;

    public RuleCategory(String name) {
        this(name, 0, 0);
    }

    public RuleCategory(String name, int size, int startIndex) {
        m_name = name;
        m_size = size;
        m_startIndex = startIndex;
    }

    public String getName() {
        return m_name;
    }

    public void setName(String name) {
        m_name = name;
    }

    public int getSize() {
        return m_size;
    }

    public void setSize(int size) {
        m_size = size;
    }

    public int getStartIndex() {
        return m_startIndex;
    }

    public void setStartIndex(int startIndex) {
        m_startIndex = startIndex;
    }

    @Override
    public String toString() {
        return m_name;
    }
}

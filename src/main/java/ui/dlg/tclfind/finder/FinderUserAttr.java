package ui.dlg.tclfind.finder;

/**
 * A property the user defined for the finder: its name and its type (an Attr type).
 */
public class FinderUserAttr {
    private final String m_name;
    private final int m_type;

    public FinderUserAttr(String name, int type) {
        m_name = name;
        m_type = type;
    }

    public String getName() {
        return m_name;
    }

    public int getType() {
        return m_type;
    }
}

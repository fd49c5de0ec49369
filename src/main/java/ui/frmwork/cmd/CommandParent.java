package ui.frmwork.cmd;

/**
 * The menu a command belongs to; its label prefixes the command's full name.
 */
public enum CommandParent {
    FILE("File"),
    EDIT("Edit"),
    FLOW("Flow"),
    TOOLS("Tools"),
    REPORTS("Reports"),
    WINDOW("Window"),
    LAYOUT("Layout"),
    VIEW("View"),
    RUN("Run"),
    HELP("Help"),
    DEVELOPER_INTERNAL("Developer"),
    POPUP("Popup"),
    OTHER("");

    private final String m_parent;

    CommandParent(String parent) {
        m_parent = parent;
    }

    /** @return the menu label */
    public String getParent() {
        return m_parent;
    }

    @Override
    public String toString() {
        return m_parent;
    }
}

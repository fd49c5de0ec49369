package ui.utils.grid;

/**
 * One column of a table: a fixed id (kept when columns are added, removed or reordered), the
 * class of its values and its name.
 */
public class ColumnInfo {
    private final int m_id;
    private final Class<?> m_columnClass;
    private final String m_name;

    public ColumnInfo(int id, Class<?> columnClass, String name) {
        m_id = id;
        m_columnClass = columnClass;
        m_name = name;
    }

    public int getId() {
        return m_id;
    }

    public Class<?> getColumnClass() {
        return m_columnClass;
    }

    public String getName() {
        return m_name;
    }

    @Override
    public String toString() {
        return m_name;
    }
}

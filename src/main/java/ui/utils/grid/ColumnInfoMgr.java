package ui.utils.grid;

import java.util.ArrayList;
import java.util.List;

/**
 * The columns of a table model in their order. A column is reached by its position (col) or by
 * the id it was made with.
 */
public class ColumnInfoMgr {
    private final List<ColumnInfo> m_columns = new ArrayList<>();

    public void addColumnInfo(ColumnInfo info) {
        m_columns.add(info);
    }

    public int getColumnCount() {
        return m_columns.size();
    }

    private ColumnInfo get(int col) {
        return col >= 0 && col < m_columns.size() ? m_columns.get(col) : null;
    }

    public String getColumnName(int col) {
        ColumnInfo info = get(col);
        return info == null ? "" : info.getName();
    }

    public Class<?> getColumnClass(int col) {
        ColumnInfo info = get(col);
        return info == null || info.getColumnClass() == null ? Object.class : info.getColumnClass();
    }

    /** The id of the column at the position, or -1. */
    public int getColumnId(int col) {
        ColumnInfo info = get(col);
        return info == null ? -1 : info.getId();
    }

    /** The identifier of the column at the position: its id. */
    public Object getColumnIdentifier(int col) {
        ColumnInfo info = get(col);
        return info == null ? null : info.getId();
    }

    /** The position of the column with the id, or -1. */
    public int getColumn(int columnId) {
        for (int i = 0; i < m_columns.size(); i++) {
            if (m_columns.get(i).getId() == columnId) {
                return i;
            }
        }
        return -1;
    }
}

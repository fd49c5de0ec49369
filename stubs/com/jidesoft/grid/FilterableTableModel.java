// Stand-in for JIDE's commercial grid module: shows only the rows of the model under it that hold the search text.
package com.jidesoft.grid;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

public class FilterableTableModel extends DefaultTableModelWrapper implements IFilterableTableModel {
    private String m_text = "";
    private boolean m_caseSensitive = false;
    private int[] m_searchColumns;

    public FilterableTableModel(TableModel model) {
        super(model);
        refilter();
    }

    public void setSearchText(String text, boolean caseSensitive) {
        m_text = text != null ? text : "";
        m_caseSensitive = caseSensitive;
        refresh();
    }

    /** Restricts the search to these columns (of the wrapped model); null searches all. */
    public void setSearchColumns(int[] columns) {
        m_searchColumns = columns != null ? columns.clone() : null;
        refresh();
    }

    @Override
    public void refresh() {
        refilter();
        fireTableDataChanged();
    }

    @Override
    public void clearFilters() {
        setSearchText("", m_caseSensitive);
    }

    private void refilter() {
        int count = m_model != null ? m_model.getRowCount() : 0;
        List<Integer> kept = new ArrayList<>();
        String text = m_caseSensitive ? m_text : m_text.toLowerCase();
        for (int row = 0; row < count; row++) {
            if (text.isEmpty() || rowMatches(row, text)) {
                kept.add(row);
            }
        }
        setRowIndexes(kept.stream().mapToInt(Integer::intValue).toArray(), count);
    }

    private boolean rowMatches(int row, String text) {
        int columns = m_model.getColumnCount();
        for (int i = 0; i < (m_searchColumns != null ? m_searchColumns.length : columns); i++) {
            int column = m_searchColumns != null ? m_searchColumns[i] : i;
            if (column < 0 || column >= columns) {
                continue;
            }
            Object value = m_model.getValueAt(row, column);
            if (value != null) {
                String s = m_caseSensitive ? value.toString() : value.toString().toLowerCase();
                if (s.contains(text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void tableChanged(TableModelEvent e) {
        refilter();
        super.tableChanged(e);
    }
}

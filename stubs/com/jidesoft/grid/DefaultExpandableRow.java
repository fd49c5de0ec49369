// Stand-in for JIDE's commercial grid module: an expandable row that keeps its cell values in a list.
package com.jidesoft.grid;

import java.util.ArrayList;
import java.util.List;

public class DefaultExpandableRow extends AbstractExpandableRow {
    private final List<Object> m_values = new ArrayList<>();

    @Override
    public Object getValueAt(int columnIndex) {
        return columnIndex >= 0 && columnIndex < m_values.size() ? m_values.get(columnIndex) : null;
    }

    @Override
    public void setValueAt(Object value, int columnIndex) {
        while (m_values.size() <= columnIndex) {
            m_values.add(null);
        }
        m_values.set(columnIndex, value);
    }
}

// Stand-in for JIDE's commercial grid module: a wrapper that shows the rows of the model under it in the order its
// subclasses set (all of them, unchanged, until they set one) and forwards its events.
package com.jidesoft.grid;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class DefaultTableModelWrapper extends AbstractTableModel implements TableModelWrapper, TableModelListener {
    protected TableModel m_model;
    private int[] m_indexes;
    private int[] m_reverse;

    public DefaultTableModelWrapper(TableModel model) {
        m_model = model;
        if (model != null) {
            model.addTableModelListener(this);
        }
    }

    @Override
    public TableModel getActualModel() {
        return m_model;
    }

    /** Shows these rows of the wrapped model, in this order; the wrapped model has count rows. */
    protected void setRowIndexes(int[] indexes, int count) {
        m_indexes = indexes;
        m_reverse = new int[count];
        java.util.Arrays.fill(m_reverse, -1);
        for (int i = 0; i < indexes.length; i++) {
            m_reverse[indexes[i]] = i;
        }
    }

    public int getActualRowAt(int visualRow) {
        if (m_indexes == null) {
            return visualRow >= 0 && visualRow < getRowCount() ? visualRow : -1;
        }
        return visualRow >= 0 && visualRow < m_indexes.length ? m_indexes[visualRow] : -1;
    }

    public int getVisualRowAt(int actualRow) {
        if (m_reverse == null) {
            return getActualRowAt(actualRow);
        }
        return actualRow >= 0 && actualRow < m_reverse.length ? m_reverse[actualRow] : -1;
    }

    @Override
    public int getRowCount() {
        if (m_indexes != null) {
            return m_indexes.length;
        }
        return m_model != null ? m_model.getRowCount() : 0;
    }

    @Override
    public int getColumnCount() {
        return m_model != null ? m_model.getColumnCount() : 0;
    }

    @Override
    public String getColumnName(int column) {
        return m_model.getColumnName(column);
    }

    @Override
    public Class<?> getColumnClass(int column) {
        return m_model.getColumnClass(column);
    }

    @Override
    public Object getValueAt(int row, int column) {
        return m_model.getValueAt(getActualRowAt(row), column);
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        m_model.setValueAt(value, getActualRowAt(row), column);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return m_model.isCellEditable(getActualRowAt(row), column);
    }

    @Override
    public void tableChanged(TableModelEvent e) {
        if (e.getFirstRow() == TableModelEvent.HEADER_ROW) {
            fireTableStructureChanged();
        } else {
            fireTableDataChanged();
        }
    }
}

// Stand-in for JIDE's commercial grid module: a wrapper that passes everything to the model under it and forwards its events.
package com.jidesoft.grid;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class DefaultTableModelWrapper extends AbstractTableModel implements TableModelWrapper, TableModelListener {
    protected TableModel m_model;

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

    @Override
    public int getRowCount() {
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
        return m_model.getValueAt(row, column);
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        m_model.setValueAt(value, row, column);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return m_model.isCellEditable(row, column);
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

// Stand-in for JIDE's commercial grid module: base of a row, read-only by default.
package com.jidesoft.grid;

public abstract class AbstractRow implements Row {
    @Override
    public void setValueAt(Object value, int columnIndex) {
    }

    @Override
    public boolean isCellEditable(int columnIndex) {
        return false;
    }

    @Override
    public Class<?> getCellClassAt(int columnIndex) {
        Object value = getValueAt(columnIndex);
        return value != null ? value.getClass() : Object.class;
    }
}

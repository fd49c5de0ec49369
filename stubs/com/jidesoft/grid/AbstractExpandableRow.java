// Stand-in for JIDE's commercial grid module: an expandable row, read-only by default.
package com.jidesoft.grid;

public abstract class AbstractExpandableRow extends AbstractExpandable implements ExpandableRow {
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

    /** Tells the tree table model that shows child (a row under this one, or this row) that its cell at columnIndex changed. */
    public void notifyCellUpdated(Object child, int columnIndex) {
        Expandable node = this;
        while (node != null && !(node instanceof RootExpandableRow)) {
            node = node.getParent();
        }
        TreeTableModel<?> model = node != null ? ((RootExpandableRow) node).getTreeTableModel() : null;
        if (model != null) {
            int row = model.getRowIndex(child instanceof Row ? (Row) child : this);
            if (row >= 0) {
                model.fireTableCellUpdated(row, columnIndex);
            }
        }
    }
}

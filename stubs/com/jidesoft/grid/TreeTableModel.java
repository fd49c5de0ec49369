// Stand-in for JIDE's commercial grid module: a table model over a tree of rows that shows the children of expanded rows.
package com.jidesoft.grid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

public abstract class TreeTableModel<T extends Row> extends AbstractTableModel {
    private final RootExpandableRow m_root = new RootExpandableRow();
    private final List<Row> m_visibleRows = new ArrayList<>();
    private final Map<Row, Integer> m_rowIndexes = new IdentityHashMap<>();

    public TreeTableModel() {
        m_root.setTreeTableModel(this);
    }

    public TreeTableModel(List<? extends T> rows) {
        m_root.setTreeTableModel(this);
        setOriginalRows(rows);
    }

    public RootExpandableRow getRoot() {
        return m_root;
    }

    /** @return the top level rows */
    @SuppressWarnings("unchecked")
    public List<T> getOriginalRows() {
        return (List<T>) m_root.getChildren();
    }

    public void setOriginalRows(List<? extends T> rows) {
        m_root.removeAllChildren();
        if (rows != null) {
            for (T row : rows) {
                m_root.addChild(row);
            }
        }
        refresh();
    }

    /** @return the rows shown now, or with all set every row of the tree in display order */
    @SuppressWarnings("unchecked")
    public List<T> getRows(boolean all) {
        if (!all) {
            return (List<T>) new ArrayList<>(m_visibleRows);
        }
        List<Row> rows = new ArrayList<>();
        collect(m_root, rows, true);
        return (List<T>) rows;
    }

    public List<T> getRows() {
        return getRows(false);
    }

    public void addRow(T row) {
        m_root.addChild(row);
        refresh();
    }

    public void addRows(List<? extends T> rows) {
        for (T row : rows) {
            m_root.addChild(row);
        }
        refresh();
    }

    /** Adds the row as the last child of the parent row. */
    public void addRow(Expandable parent, Row child) {
        if (parent instanceof AbstractExpandable) {
            ((AbstractExpandable) parent).addChild(child);
        }
        refresh();
    }

    public void insertRow(int index, T row) {
        m_root.addChild(index, row);
        refresh();
    }

    /** Takes the row out of its parent (or the top level). */
    public void removeRow(T row) {
        Expandable parent = row instanceof Expandable ? ((Expandable) row).getParent() : m_root;
        if (parent instanceof AbstractExpandable) {
            ((AbstractExpandable) parent).removeChild(row);
        }
        m_root.removeChild(row);
        refresh();
    }

    public void removeRows(List<? extends T> rows) {
        for (T row : new ArrayList<T>(rows)) {
            Expandable parent = row instanceof Expandable ? ((Expandable) row).getParent() : m_root;
            if (parent instanceof AbstractExpandable) {
                ((AbstractExpandable) parent).removeChild(row);
            }
            m_root.removeChild(row);
        }
        refresh();
    }

    public void clear() {
        m_root.removeAllChildren();
        refresh();
    }

    public Row getRowAt(int rowIndex) {
        return rowIndex >= 0 && rowIndex < m_visibleRows.size() ? m_visibleRows.get(rowIndex) : null;
    }

    /** @return the index at which the row is shown, or -1 */
    public int getRowIndex(Row row) {
        Integer index = m_rowIndexes.get(row);
        return index != null ? index : -1;
    }

    public void expandRow(ExpandableRow row, boolean expanded) {
        if (row != null && row.isExpanded() != expanded) {
            row.setExpanded(expanded);
            refresh();
        }
    }

    public void expandRow(int rowIndex, boolean expanded) {
        Row row = getRowAt(rowIndex);
        if (row instanceof ExpandableRow) {
            expandRow((ExpandableRow) row, expanded);
        }
    }

    public void expandRows(List<? extends Row> rows, boolean collapse) {
        for (Row row : rows) {
            if (row instanceof Expandable) {
                ((Expandable) row).setExpanded(!collapse);
            }
        }
        refresh();
    }

    public void expandAll() {
        setAllExpanded(m_root, true);
        refresh();
    }

    public void collapseAll() {
        setAllExpanded(m_root, false);
        refresh();
    }

    private static void setAllExpanded(Expandable node, boolean expanded) {
        for (Object child : node.getChildren()) {
            if (child instanceof Expandable) {
                Expandable e = (Expandable) child;
                if (e.hasChildren()) {
                    e.setExpanded(expanded);
                }
                setAllExpanded(e, expanded);
            }
        }
    }

    /** @return each row that has children, with whether it is expanded */
    public Map<Object, Boolean> getExpansionState() {
        Map<Object, Boolean> map = new HashMap<>();
        List<Row> rows = new ArrayList<>();
        collect(m_root, rows, true);
        for (Row row : rows) {
            if (row instanceof Expandable && ((Expandable) row).hasChildren()) {
                map.put(row, ((Expandable) row).isExpanded());
            }
        }
        return map;
    }

    public void setExpansionState(Map<Object, Boolean> map) {
        if (map == null) {
            return;
        }
        for (Map.Entry<Object, Boolean> e : map.entrySet()) {
            if (e.getKey() instanceof Expandable && e.getValue() != null) {
                ((Expandable) e.getKey()).setExpanded(e.getValue());
            }
        }
        refresh();
    }

    /** Rebuilds the list of shown rows after the tree or its expansion changed. */
    public void refresh() {
        m_visibleRows.clear();
        m_rowIndexes.clear();
        collect(m_root, m_visibleRows, false);
        for (int i = 0; i < m_visibleRows.size(); i++) {
            m_rowIndexes.put(m_visibleRows.get(i), i);
        }
        fireTableDataChanged();
    }

    private static void collect(Expandable node, List<Row> out, boolean all) {
        for (Object child : node.getChildren()) {
            if (child instanceof Row) {
                out.add((Row) child);
            }
            if (child instanceof Expandable && (all || ((Expandable) child).isExpanded())) {
                collect((Expandable) child, out, all);
            }
        }
    }

    @Override
    public int getRowCount() {
        return m_visibleRows.size();
    }

    /** @return the number of rows shown now, or with all set of every row of the tree */
    public int getRowCount(boolean all) {
        return all ? getRows(true).size() : getRowCount();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Row row = getRowAt(rowIndex);
        return row != null ? row.getValueAt(columnIndex) : null;
    }

    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        Row row = getRowAt(rowIndex);
        if (row != null) {
            row.setValueAt(value, columnIndex);
            fireTableCellUpdated(rowIndex, columnIndex);
        }
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        Row row = getRowAt(rowIndex);
        return row != null && row.isCellEditable(columnIndex);
    }

    public Class<?> getCellClassAt(int rowIndex, int columnIndex) {
        Row row = getRowAt(rowIndex);
        return row != null ? row.getCellClassAt(columnIndex) : getColumnClass(columnIndex);
    }
}

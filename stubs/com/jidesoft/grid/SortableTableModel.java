// Stand-in for JIDE's commercial grid module: shows the rows of the model under it sorted by one column; tree rows stay under their parents.
package com.jidesoft.grid;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

public class SortableTableModel extends DefaultTableModelWrapper implements RowTableModelWrapper {
    private final Set<Integer> m_unsortableColumns = new HashSet<>();
    private int m_sortColumn = -1;
    private boolean m_ascending = true;

    public SortableTableModel(TableModel model) {
        super(model);
        resort();
    }

    public void setColumnSortable(int column, boolean sortable) {
        if (sortable) {
            m_unsortableColumns.remove(column);
        } else {
            m_unsortableColumns.add(column);
        }
    }

    public boolean isColumnSortable(int column) {
        return !m_unsortableColumns.contains(column);
    }

    public int getSortColumn() {
        return m_sortColumn;
    }

    public boolean isSortAscending() {
        return m_ascending;
    }

    /** Sorts by the column; a second call on the same column turns the order around. */
    public void toggleSortOrder(int column) {
        if (!isColumnSortable(column)) {
            return;
        }
        if (column == m_sortColumn) {
            if (m_ascending) {
                sortColumn(column, false);
            } else {
                unsort();
            }
        } else {
            sortColumn(column, true);
        }
    }

    /**
     * This stub keeps a single sort column, so each call replaces the previous sort, unlike JIDE's
     * SortableTableModel, which can also sort by several columns at once.
     */
    public void sortColumn(int column, boolean ascending) {
        m_sortColumn = column;
        m_ascending = ascending;
        resort();
        fireTableDataChanged();
    }

    public void unsort() {
        m_sortColumn = -1;
        resort();
        fireTableDataChanged();
    }

    @Override
    public void tableChanged(TableModelEvent e) {
        resort();
        super.tableChanged(e);
    }

    private void resort() {
        int count = m_model != null ? m_model.getRowCount() : 0;
        Integer[] order = new Integer[count];
        for (int i = 0; i < count; i++) {
            order[i] = i;
        }
        if (m_sortColumn >= 0 && m_sortColumn < getColumnCount()) {
            TableModel inner = TableModelWrapperUtils.getActualTableModel(m_model);
            Comparator<Integer> cmp = inner instanceof TreeTableModel && m_model == inner
                    ? treeComparator((TreeTableModel<?>) inner) : (a, b) -> compareCells(a, b);
            Arrays.sort(order, cmp);
        }
        setRowIndexes(Arrays.stream(order).mapToInt(Integer::intValue).toArray(), count);
    }

    private int compareCells(int a, int b) {
        int c = compareValues(m_model.getValueAt(a, m_sortColumn), m_model.getValueAt(b, m_sortColumn));
        if (!m_ascending) {
            c = -c;
        }
        return c != 0 ? c : Integer.compare(a, b);
    }

    /** Compares two rows through their ancestor chains, so siblings sort and children stay under their parent. */
    private Comparator<Integer> treeComparator(TreeTableModel<?> model) {
        return (a, b) -> {
            List<Row> pa = path(model.getRowAt(a));
            List<Row> pb = path(model.getRowAt(b));
            int n = Math.min(pa.size(), pb.size());
            for (int i = 0; i < n; i++) {
                Row ra = pa.get(i);
                Row rb = pb.get(i);
                if (ra != rb) {
                    int c = compareValues(ra.getValueAt(m_sortColumn), rb.getValueAt(m_sortColumn));
                    if (!m_ascending) {
                        c = -c;
                    }
                    return c != 0 ? c : Integer.compare(model.getRowIndex(ra), model.getRowIndex(rb));
                }
            }
            return Integer.compare(pa.size(), pb.size());
        };
    }

    private static List<Row> path(Row row) {
        List<Row> path = new ArrayList<>();
        Object r = row;
        while (r instanceof Row && !(r instanceof RootExpandableRow)) {
            path.add((Row) r);
            r = r instanceof Expandable ? ((Expandable) r).getParent() : null;
        }
        Collections.reverse(path);
        return path;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compareValues(Object a, Object b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && a.getClass().isInstance(b) && !(a instanceof String)) {
            return ((Comparable) a).compareTo(b);
        }
        return Collator.getInstance().compare(a.toString(), b.toString());
    }
}

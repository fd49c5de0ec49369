// Stand-in for JIDE's commercial list module: shows another list model's rows sorted, following its changes.
package com.jidesoft.list;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class SortableListModel extends AbstractListModel implements ListModelWrapper {
    public static final int SORT_UNSORTED = 0;
    public static final int SORT_ASCENDING = 1;
    public static final int SORT_DESCENDING = 2;

    private final ListModel m_model;
    private Comparator m_comparator;
    private boolean m_alwaysUseComparators;
    private int m_sortOrder = SORT_UNSORTED;
    private int[] m_indexes = new int[0];

    public SortableListModel(ListModel model) {
        m_model = model;
        model.addListDataListener(new ListDataListener() {
            public void intervalAdded(ListDataEvent e) { sort(); }
            public void intervalRemoved(ListDataEvent e) { sort(); }
            public void contentsChanged(ListDataEvent e) { sort(); }
        });
        sort();
    }

    public void setComparator(Comparator comparator) { m_comparator = comparator; sort(); }
    public Comparator getComparator() { return m_comparator; }

    /** Without this, rows are compared by their text unless they are Comparable. */
    public void setAlwaysUseComparators(boolean b) { m_alwaysUseComparators = b; sort(); }
    public boolean isAlwaysUseComparators() { return m_alwaysUseComparators; }

    public void setSortOrder(int order) { m_sortOrder = order; sort(); }
    public int getSortOrder() { return m_sortOrder; }

    @SuppressWarnings("unchecked")
    private int compare(Object a, Object b) {
        if (m_comparator != null && (m_alwaysUseComparators || !(a instanceof Comparable))) {
            return m_comparator.compare(a, b);
        }
        if (a instanceof Comparable && b != null && a.getClass().isInstance(b)) {
            return ((Comparable) a).compareTo(b);
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    private void sort() {
        List<Integer> rows = new ArrayList<>();
        for (int i = 0; i < m_model.getSize(); i++) {
            rows.add(i);
        }
        if (m_sortOrder != SORT_UNSORTED) {
            int sign = m_sortOrder == SORT_DESCENDING ? -1 : 1;
            rows.sort((x, y) -> sign * compare(m_model.getElementAt(x), m_model.getElementAt(y)));
        }
        m_indexes = rows.stream().mapToInt(Integer::intValue).toArray();
        fireContentsChanged(this, 0, Math.max(0, m_indexes.length - 1));
    }

    public int getSize() { return m_indexes.length; }

    public Object getElementAt(int index) { return m_model.getElementAt(m_indexes[index]); }

    public ListModel getActualModel() { return m_model; }

    public int getActualIndexAt(int index) {
        return index >= 0 && index < m_indexes.length ? m_indexes[index] : -1;
    }
}

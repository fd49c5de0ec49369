// Stand-in for JIDE's commercial grid module: a table that shows its model through a SortableTableModel and sorts on a header click.
package com.jidesoft.grid;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

public class SortableTable extends JideTable {
    private boolean m_sortable = true;

    public SortableTable() {
        super();
        installSortListener();
    }

    public SortableTable(TableModel model) {
        super(model);
        installSortListener();
    }

    @Override
    public void setModel(TableModel model) {
        if (model != null && !(model instanceof SortableTableModel)) {
            model = createSortableTableModel(model);
        }
        super.setModel(model);
    }

    protected SortableTableModel createSortableTableModel(TableModel model) {
        return new SortableTableModel(model);
    }

    public SortableTableModel getSortableTableModel() {
        return getModel() instanceof SortableTableModel ? (SortableTableModel) getModel() : null;
    }

    /** @return the model under the sorting wrapper */
    public TableModel getActualModel() {
        return TableModelWrapperUtils.getActualTableModel(getModel());
    }

    public boolean isSortable() {
        return m_sortable;
    }

    public void setSortable(boolean sortable) {
        m_sortable = sortable;
    }

    /** Sorts by a model column, ascending or descending. */
    public void sortColumn(int column, boolean ascending) {
        SortableTableModel model = getSortableTableModel();
        if (model != null) {
            model.sortColumn(column, ascending);
        }
    }

    public void unsort() {
        SortableTableModel model = getSortableTableModel();
        if (model != null) {
            model.unsort();
        }
    }

    private void installSortListener() {
        JTableHeader header = getTableHeader();
        if (header == null) {
            return;
        }
        header.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                SortableTableModel model = getSortableTableModel();
                // This handler ignores modifier keys and sorts by the clicked column alone, unlike
                // JIDE's SortableTable, where a Ctrl-click adds the column to a multi-column sort.
                if (!m_sortable || model == null || !SwingUtilities.isLeftMouseButton(e) || e.getClickCount() != 1) {
                    return;
                }
                int viewColumn = columnAtPoint(e.getPoint());
                if (viewColumn >= 0) {
                    model.toggleSortOrder(convertColumnIndexToModel(viewColumn));
                }
            }
        });
    }
}

/*
 * Specializes the selectable table panel to a tree table. createTable builds an HTreeTable that
 * also acts as the panel's Filterable, and setModel must run before addRow, removeRow or
 * removeRows, which use m_treeTableModel without checking it. Each added row is recorded in
 * m_objectMap under its Selectable, and makeVisible uses that map to expand the row's ancestors.
 * Lookups go from actual model rows through getObject, then through the table's wrapper models, to
 * view rows. Expanded rows can be saved before a rebuild and restored after it.
 */
package ui.dlg.common.selectablepanel;

import com.jidesoft.grid.IFilterableTableModel;
import com.jidesoft.grid.SortableTable;
import com.jidesoft.grid.TableModelWrapperUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ui.data.Selectable;
import ui.dlg.common.Filterable;
import ui.frmwork.resource.HResource;
import ui.toplevel.MainDockableBarHolder;
import ui.utils.jide.table.HTreeTable;
import ui.utils.jide.table.HTreeTableModel;
import ui.utils.jide.table.HTreeTableRow;

/**
 * Selectable panel on a tree table. Rows are added with addRow; a row that is itself a Selectable
 * is the object of its table row, else the object the row stands for.
 */
public abstract class SelectableTreeTablePanel extends AbstractSelectableTablePanel
{
    /**
     * Set by createTable during the superclass constructor; it has no initializer, because one
     * would run afterwards and reset it to null.
     */
    protected HTreeTable m_treeTable;
    @SuppressWarnings("rawtypes")
    protected HTreeTableModel m_treeTableModel;

    public SelectableTreeTablePanel(MainDockableBarHolder parent, HResource resource)
    {
        super(parent, resource);
    }

    public SelectableTreeTablePanel(MainDockableBarHolder parent, boolean hasScrollPane, HResource resource)
    {
        super(parent, hasScrollPane, resource);
    }

    @Override
    protected SortableTable createTable()
    {
        // Runs from the superclass constructor, before any field of this class has been
        // initialized.
        m_treeTable = new HTreeTable(getResource());
        return m_treeTable;
    }

    @Override
    public HTreeTable getTable()
    {
        return m_treeTable;
    }

    /** @return the header of the table, or null when it has none */
    public javax.swing.table.JTableHeader getTableHeader()
    {
        return m_treeTable == null ? null : m_treeTable.getTableHeader();
    }

    public HTreeTable getTreeTable()
    {
        return m_treeTable;
    }

    /** The panel that searches the tree table: this one. */
    public AbstractSearchablePanel getSearchablePanel()
    {
        return this;
    }

    @Override
    public Filterable getFilterable()
    {
        return m_treeTable;
    }

    @Override
    public IFilterableTableModel getFilterableTableModel()
    {
        return m_treeTable.getFilterableTableModel();
    }

    /** Puts the model into the tree table. */
    @SuppressWarnings("rawtypes")
    protected void setModel(HTreeTableModel model)
    {
        m_treeTableModel = model;
        m_treeTable.setModel(model);
        // The table's own, possibly wrapped, model is passed so initColumnChooser can find the
        // sortable wrapper by unwrapping it.
        initColumnChooser(m_treeTable.getModel());
        listenToFilterableTableModel();
    }

    /** Adds the row under the parent, or at the top level when the parent is null. */
    @SuppressWarnings("unchecked")
    protected void addRow(HTreeTableRow parent, HTreeTableRow row)
    {
        if (parent == null)
        {
            m_treeTableModel.addRow(row);
        }
        else
        {
            parent.addChild(row);
        }
        // A row that is itself Selectable is its own key; otherwise the object it carries is the
        // key. A row with neither is not mapped, so makeVisible cannot open its ancestors, and a
        // later row with an equal key replaces the earlier entry.
        if (row instanceof Selectable)
        {
            m_objectMap.put((Selectable) row, row);
        }
        else if (row.getSelectable() != null)
        {
            m_objectMap.put(row.getSelectable(), row);
        }
    }

    /** Removes the row, with its children, from the model. */
    @SuppressWarnings("unchecked")
    protected void removeRow(HTreeTableRow row)
    {
        if (row instanceof Selectable)
        {
            m_objectMap.remove(row);
        }
        else if (row.getSelectable() != null)
        {
            m_objectMap.remove(row.getSelectable());
        }
        m_treeTableModel.deleteRow(row);
    }

    @Override
    public Selectable getObject(int actualRow)
    {
        // Out-of-range rows and a panel without a model give null rather than an exception.
        if (m_treeTableModel == null || actualRow < 0 || actualRow >= m_treeTableModel.getRowCount())
        {
            return null;
        }
        Object row = m_treeTableModel.getRowAt(actualRow);
        // An HTreeTableRow that is not Selectable yields the object it carries, which may itself
        // be null.
        return row instanceof Selectable ? (Selectable) row : row instanceof HTreeTableRow ? ((HTreeTableRow) row).getSelectable() : null;
    }

    @Override
    public Integer getRowIndex(Selectable s)
    {
        if (m_treeTableModel == null)
        {
            return null;
        }
        // Linear scan over the actual rows; scrollToSelection calls this once per selected object.
        // A null argument matches the first row that has no object.
        for (int row = 0; row < m_treeTableModel.getRowCount(); row++)
        {
            Selectable selectable = getObject(row);
            if (s != null ? s.equals(selectable) : selectable == null)
            {
                // Converts the actual row to a row of the wrapped model and then to a view row; a
                // row that the wrappers leave out gives a negative index and so null.
                int r = TableModelWrapperUtils.getRowAt(m_treeTable.getModel(), row);
                return r >= 0 ? m_treeTable.convertRowIndexToView(r) : null;
            }
        }
        return null;
    }

    @Override
    public boolean contains(Selectable s)
    {
        Integer rowIndex = getRowIndex(s);
        return rowIndex != null && rowIndex >= 0;
    }

    @Override
    protected void makeVisible(Selectable obj)
    {
        // Only objects registered through addRow are found; for any other object the tree is left
        // as it is.
        Object row = m_objectMap.get(obj);
        if (row instanceof HTreeTableRow)
        {
            // open the ancestors so the row shows
            for (Object p = ((HTreeTableRow) row).getParent(); p instanceof HTreeTableRow; p = ((HTreeTableRow) p).getParent())
            {
                ((HTreeTableRow) p).setExpanded(true);
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void removeRows(int[] rowsToRemove)
    {
        // All rows are looked up before any is removed, because each removal shifts the indices of
        // the later rows. The set drops repeated indices and out-of-range ones are skipped: for
        // {2, 2, 7} on a 5-row model, only row 2 is removed.
        List<Object> rows = new ArrayList<>();
        Set<Integer> seen = new HashSet<>();
        for (int r : rowsToRemove)
        {
            if (r >= 0 && r < m_treeTableModel.getRowCount() && seen.add(r))
            {
                rows.add(m_treeTableModel.getRowAt(r));
            }
        }
        for (Object row : rows)
        {
            removeRow((HTreeTableRow) row);
        }
    }

    @Override
    public void clearTable()
    {
        // When rows are selected, clearing the selection first runs tableSelectionChanged, which
        // hands an empty selection to the manager while the rows still exist.
        m_treeTable.clearSelection();
        if (m_treeTableModel != null)
        {
            m_treeTableModel.clear();
        }
        clearObjectMap();
    }

    @Override
    public void sizeAllColumns()
    {
        m_treeTable.sizeAllColumns();
    }

    @Override
    public ArrayList<Selectable> getSelectedModelObjects()
    {
        // Same result as getSelectedObjects: the objects of the selected rows in view order.
        return getSelectedObjects();
    }

    public void expandAll()
    {
        m_treeTable.expandAll();
    }

    public void collapseAll()
    {
        m_treeTable.collapseAll();
    }

    /** Remembers which rows are open, for restoreExpandedState after a rebuild. */
    protected void saveExpandedState()
    {
        // Both methods do nothing until setModel has installed a model.
        if (m_treeTableModel != null)
        {
            m_treeTableModel.saveExpandedRows();
        }
    }

    protected void restoreExpandedState()
    {
        if (m_treeTableModel != null)
        {
            m_treeTableModel.reExpand();
        }
    }
}

package ui.dlg.common.selectablepanel;

import com.jidesoft.grid.SortableTable;

import ui.frmwork.resource.HResource;
import ui.toplevel.MainDockableBarHolder;

/**
 * Selectable table panel whose table is known to its subclasses as the hierarchical table (rows
 * that subclasses may expand into child content).
 */
public abstract class HierarchicalTablePanel extends AbstractSelectableTablePanel
{
    protected SortableTable m_hierarchicalTable;

    public HierarchicalTablePanel(MainDockableBarHolder parent, HResource resource)
    {
        super(parent, resource);
        m_hierarchicalTable = m_sortableTable;
    }

    @Override
    public SortableTable getTable()
    {
        return m_hierarchicalTable;
    }
}

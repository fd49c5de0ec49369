package ui.dlg.common.selectablepanel;

import com.google.common.primitives.Ints;
import com.jidesoft.grid.IFilterableTableModel;
import com.jidesoft.grid.TableModelWrapperUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.table.TableModel;

import ui.data.Selectable;
import ui.dlg.common.Filterable;
import ui.frmwork.resource.HResource;
import ui.toplevel.MainDockableBarHolder;
import ui.utils.jide.table.HTable;

/**
 * Table-backed selectable panel; subclasses fill the table through initSelectableTable.
 */
public abstract class SelectableTablePanel extends AbstractSelectableTablePanel
{
	protected HTable m_table; // the JTable

	public SelectableTablePanel(MainDockableBarHolder parent, HResource resource)
	{
		super(parent, resource);
	}

	/** initialize the table with a list of objects */
	protected abstract void initSelectableTable(Iterator<? extends Object> objIter);

	@Override
	public void removeRows(int[] rowsToRemove)
	{
		// Indices refer to actual (unwrapped) model rows. Duplicates collapse and out-of-range
		// indices are ignored. The table is rebuilt from the survivors in order: with 5 rows,
		// removing {1, 3} reloads rows 0, 2 and 4.
		Set<Integer> removals = new HashSet<>(Ints.asList(rowsToRemove));
		List addBacks = new ArrayList(removals.size());
		TableModel m = TableModelWrapperUtils.getActualTableModel(m_table.getModel());
		// A missing model counts as empty, so the table is only cleared.
		int count = m != null ? m.getRowCount() : 0;
		for (int i = 0; i < count; i++)
		{
			if (!removals.contains(i))
			{
				addBacks.add(getObject(i));
			}
		}
		clearTable();
		initTable(addBacks.iterator());
	}

	@Override
	public void sizeAllColumns() {
		m_table.sizeAllColumns();
	}

	@Override
	protected HTable createTable() {
		m_table = new HTable(getResource());
		setTransferHandler(createTransferHandler());

		return m_table;
	}

	/**
	 * Create a new table based on the specified resource.
	 * @param resource Resource object associated with the new table.
	 * @return Newly created table.
	 */
	protected HTable createTable(HResource resource) {
		m_table = new HTable(resource);
		setTransferHandler(createTransferHandler());

		return m_table;
	}

	@Override
	public Filterable getFilterable()
	{
		return m_table;
	}

	@Override
	public IFilterableTableModel getFilterableTableModel()
	{
		return m_table.getFilterableTableModel();
	}

	@Override
	public HTable getTable()
	{
		return m_table;
	}

	@Override
	protected void makeVisible(Selectable obj)
	{
		// Does nothing at this level.
	}

	/**
	 * @return the table model in its raw form. This model state will most likely change between instances
	 * 	of this method call.
	 */
	@Deprecated
	public TableModel getInnerModel()
	{
		TableModel m = m_table != null ? m_table.getModel() : null;
		return m != null ? TableModelWrapperUtils.getActualTableModel(m) : null;
	}

	/**
	 * Searches the actual model linearly, matching null to null. The result is converted through
	 * the wrapper to a view index. A negative result is treated by contains as absent.
	 */
	@Override
	public Integer getRowIndex(Selectable s)
	{
		TableModel m = m_table != null ? m_table.getModel() : null;
		if (m == null)
			return null;
		m = TableModelWrapperUtils.getActualTableModel(m);
		if (m == null)
			return null;
		for (int row=0; row<m.getRowCount(); row++)
		{
			Selectable selectable = getObject(row);
			if (s != null ? s.equals(selectable) : selectable == null)
			{
				int r = TableModelWrapperUtils.getRowAt(m_table.getModel(), row);
				return m_table.convertRowIndexToView(r);
			}
		}
		return null;
	}

	protected void setModel(TableModel model) {
		m_table.setSortable();
		m_table.setModel(model);
		// Reads the model back from the table rather than using the argument.
		initColumnChooser(m_table.getModel());
		listenToFilterableTableModel();
	}

	/** initialize the table with a list of objects */
	public void initTable(Iterator objIter)
	{
		initSelectableTable(objIter);
		m_table.sizeAllColumns();
	}

	/**
	 * Counts rows as the table reports them, which can differ from the actual model's count.
	 */
	public int getNumItems()
	{
		return m_table.getRowCount();
	}

	/** Returns true if the object is in the table. */
	@Override
	public boolean contains(Selectable s)
	{
		Integer rowIndex = getRowIndex(s);
		return rowIndex != null && rowIndex >=0;
	}

	protected String getToolTipText(Selectable s)
	{
		return null;
	}

	@Override
	public ArrayList<Selectable> getSelectedModelObjects()
	{
		return getSelectedObjects();
	}
}

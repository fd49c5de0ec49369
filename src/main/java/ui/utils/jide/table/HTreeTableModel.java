/*
 * Abstract base for tree table models, adding expansion save and restore, bulk row deletion,
 * full-width header rows and a fixed first column. saveExpandedRows and reExpand form nested
 * pairs: m_savingExpansion counts open saves, only the first save takes a snapshot of expanded row
 * names, and only the last reExpand expands matching rows again. The m_expanding flag is raised
 * during that bulk expansion and during a collapse, and isExpanding exposes it. Rows are always
 * deleted through deleteRow, which also runs each row's own cleanup.
 */
package ui.utils.jide.table;

import com.jidesoft.grid.CellSpan;
import com.jidesoft.grid.CellStyle;
import com.jidesoft.grid.ColumnDraggableSupport;
import com.jidesoft.grid.ExpandableRow;
import com.jidesoft.grid.HeaderStyleModel;
import com.jidesoft.grid.SpanModel;
import com.jidesoft.grid.TreeTableModel;
import com.jidesoft.icons.CheckBoxIcon;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public abstract class HTreeTableModel<T extends HTreeTableRow> extends TreeTableModel<T> implements SpanModel, HeaderStyleModel, ColumnDraggableSupport {  
	/**
	 * Hierarchical names of rows to re-expand, matched by name rather than by row object.
	 */
	private HashSet<String> m_expandedRows = new HashSet<>();
	private boolean m_expanding = false;
	/**
	 * Depth of nested saves not yet matched by reExpand.
	 */
	private int m_savingExpansion = 0;
	/**
	 * Shared by every model: a centred check-box icon with empty text.
	 */
	protected static CellStyle ICON_STYLE = new CellStyle();
	static {
    	ICON_STYLE.setHorizontalAlignment(SwingConstants.CENTER);
    	ICON_STYLE.setVerticalAlignment(SwingConstants.CENTER);
    	ICON_STYLE.setIcon(new CheckBoxIcon());
    	ICON_STYLE.setText("");
	}

	public HTreeTableModel() {
	}

	public HTreeTableModel(List<? extends T> rows) {
		super((List) rows);
	}

	/**
	 * Rows are deleted and cleaned up before the empty list replaces them.
	 */
	public void clear() {
		cleanup();
		setOriginalRows(new ArrayList<T>());
	}

	
	// always prefer to use setExpansionState from the EDT
	@Override
	public void setExpansionState(Map<Object, Boolean> map) {
		// Off the event thread the caller blocks until the event thread has applied the state; any
		// exception is swallowed and the caller continues.
		if (SwingUtilities.isEventDispatchThread())
			super.setExpansionState(map);
		else {
			try {
				SwingUtilities.invokeAndWait(() -> super.setExpansionState(map));
			} catch (Throwable e) {
			// don't care
			}
		}
	}

	@Override
	public T getRowAt(int row) {
		return (T) super.getRowAt(row);
	}

	public void cleanup() {
		List<T> origRows = getOriginalRows();
		// delete in reverse order
		ArrayList<T> rows = new ArrayList<>(origRows.size());
		// Inserting each row at index 0 builds a reversed copy, which is iterated while rows are
		// removed from the model.
		for(T row : origRows)
			rows.add(0, row);
		// The first failure ends the loop, and the remaining rows are left in place.
		try {
			for(T row : rows)
				deleteRow(row);
		}
		catch (Exception e) {
		}
	}
	
	@Override
	public void removeRow(T row) { //should be called only from deleteRow!
		super.removeRow(row);
	}

	public void deleteRow(T row) {
		removeRow(row);
		row.cleanup();
	}
	
	public void removeChildRows(T row) {
		// Child 0 is deleted each time until none remain, because each deletion shifts the rest
		// down.
		while (row.getChildrenCount() > 0) {
			try {
				deleteRow((T) row.getChildAt(0));
			} catch (ClassCastException e) {
				// With assertions disabled, the loop just stops and the later children are not
				// cleared.
				assert(false);
				return;
			}
		}
		row.clearChildren(); 
	}
	
	public Collection<String> saveExpandedRows() {
		// Post-increment: only the call made at depth 0 takes a snapshot, and nested calls return
		// the same set. Two saves then two reExpand calls restore on the second reExpand.
		if ( m_savingExpansion++ > 0 )
			return m_expandedRows;
		
		m_expandedRows = new HashSet<>();
		List<T> rows = getRows(true); 
		for(T row : rows) {
			// Leaf rows are skipped, since only rows with children can expand.
			if (row.getChildren().size() > 0 && row.isExpanded())
				m_expandedRows.add(row.getHierName());
		}
		return m_expandedRows;
	}
	
	public void setExpandedRows(Collection<String> expandedRows) {
		// This resets the counter to 0, so the next reExpand restores.
		HashSet<String> rows = new HashSet<>(expandedRows);
		clearSavedExpansion();
		m_expandedRows.addAll(rows);
	}
	
	public Collection<String> getExpandedRows() {
		return m_expandedRows;
	}
	
	public void reExpand() {
		// At depth 0 the restore runs without decrementing; at depth 2 the first call only drops
		// the depth to 1 and returns.
		if (m_savingExpansion > 0 && --m_savingExpansion > 0)
			return;

		ArrayList<T> toExpand = new ArrayList<>();
		
		List<T> rows = getRows(true);
		for(T row : rows) {
			if (row.getChildren().size() > 0 && m_expandedRows.contains(row.getHierName()))
				toExpand.add(row);
		}
		// The flag stays raised for the whole bulk expansion.
		m_expanding = true;
		expandRows(toExpand, false);
		m_expanding = false;
		// Emptied after restoring, so a further reExpand at depth 0 expands nothing.
		m_expandedRows.clear();
	}

	public void clearSavedExpansion() {
		m_savingExpansion = 0;
		m_expandedRows.clear();
	}

	// SpanModel methods
	@Override
	public CellSpan getCellSpanAt(int rowIndex, int columnIndex) {
		 T row = getRowAt(rowIndex);
		 if (row == null)
			 return null;
		 // A header-only row spans one row from column 0 across every column; other rows return
		 // null and get no span.
		 if (row.isHeaderOnly())
			 return new CellSpan(rowIndex, 0, 1, getColumnCount());
		 return null;
	}
	
	@Override
	public boolean isCellSpanOn() {
		return true;
	}

	// the expanding flag is also raised while a row is being collapsed
	@Override
	public void expandRow(ExpandableRow row, boolean expanded) {
		// Expanding leaves the flag as it was; a collapse always ends with it false.
		if (!expanded)
			m_expanding = true;
		super.expandRow(row, expanded);
		if (!expanded)
			m_expanding = false;
	}
	public boolean isExpanding() {
		return m_expanding;
	}
	protected void setExpanding(boolean b) {
		m_expanding = b;
	}
	
	
	@Override
	public boolean isHeaderStyleOn() {
		return false;
	}

	@Override
	public CellStyle getHeaderStyleAt(int rowIndex, int columnIndex) {
		return null;
	}

	@Override
	public boolean isColumnDraggable(int column) {
		// Column 0 stays fixed, and every other column can be dragged.
		return column > 0;
	}
	
}

package ui.pdm.view.treetable.model;

import com.google.protobuf.TextFormat;
import com.jidesoft.grid.CellSpan;
import com.jidesoft.grid.ExpandableRow;
import com.jidesoft.grid.NavigableTableModel;

import ui.generic.protobuf.table.HGenericTreeTable;
import ui.pdm.util.PdmUtils;
import ui.pdm.view.treetable.PdmGenericTreeTablePanel;
import ui.utils.HSystem;
import ui.utils.swing.table.generic.model.HGenericCellOverrideData;
import ui.utils.swing.table.generic.model.HGenericTreeTableModel;

public class PdmGenericTreeTableModel extends HGenericTreeTableModel implements NavigableTableModel {
	public PdmGenericTreeTableModel(PdmGenericTreeTablePanel treeTablePanel, HGenericTreeTable.GenericTreeTable treeTableData) {
		super(treeTablePanel, treeTableData);
	}

	protected void _init() {
		// Add the top level rows
		for (HGenericTreeTable.GenericTreeTableRow rowData : m_modelData.getRowsList()) {
			addRow(new PdmGenericTreeTableRow(this, rowData));
		}
	}
	
	public PdmGenericTreeTableRow getRowAt(int rowIndex) {
		// Out-of-range indices give null rather than throwing; getCellSpanAt checks for that.
		if (rowIndex >= 0 && rowIndex < getRows(true).size()) {
			return (PdmGenericTreeTableRow)getRows(true).get(rowIndex);
		}
		return null;
	}
	
	public PdmGenericTreeTableRow cloneRowExp(PdmGenericTreeTableRow row, int updateRowIdx, boolean isAddRow) {
		// If we don't clone the protobuf object, then the protobuf object would be automatically modified
		//     when we changed the cloned rows.
		HGenericTreeTable.GenericTreeTableRow.Builder builder = row.getRowData().toBuilder().clone();

		HGenericTreeTable.GenericTreeTableRow clonedRowData = builder.build();
		PdmGenericTreeTableRow clonedRow = new PdmGenericTreeTableRow(this, clonedRowData);

		if (isAddRow) {
			this.addRow(clonedRow);
		}

		return clonedRow;
	}
	
	public PdmGenericTreeTableRow cloneRow(PdmGenericTreeTableRow row, int updateRowIdx, boolean isAddRow) {
		// If we don't clone the protobuf object, then the protobuf object would be automatically modified
		//     when we changed the cloned rows.
		HGenericTreeTable.GenericTreeTableRow.Builder builder = HGenericTreeTable.GenericTreeTableRow.newBuilder();

		HGenericTreeTable.GenericTreeTableRow rowData = row.getRowData();
		try {
			// Round-trips through text format to get a separate copy. A parse failure is logged,
			// returns null and adds no row.
			TextFormat.merge(rowData.toString(), builder);
		} catch (Exception eee) {
			HSystem.log(eee);
			return null;
		}

		// Set after the merge, which would overwrite it with the copied row's index. With -1 the
		// copied row's index is kept.
		if (updateRowIdx != -1) {
			builder.setRowIndex(updateRowIdx);
		}

		HGenericTreeTable.GenericTreeTableRow clonedRowData = builder.build();
		PdmGenericTreeTableRow clonedRow = new PdmGenericTreeTableRow(this, clonedRowData);

		if (isAddRow) {
			this.addRow(clonedRow);
		}

		return clonedRow;
	}
	
	public boolean isNavigationOn() {
		return true;
	}

	public boolean isNavigableAt(int rowIndex, int columnIndex) {
		// Keyboard navigation only stops on editable cells.
		return isCellEditable(rowIndex, columnIndex);
	}

	public String getColumnName(int colIndex) {
		return getHeaderData().getColumns(colIndex).getName();
	}

	/**
	 * Returns null when the cell has no span. A row index with no row falls back to the
	 * superclass. Unset spans read as 0, so a lone 0 is widened to 1 below.
	 */
	public CellSpan getCellSpanAt(int rowIndex, int columnIndex) {
		PdmGenericTreeTableRow rowData = getRowAt(rowIndex);
		if (rowData != null) {
			int rowSpan = rowData.getRowSpan(columnIndex);
			int colSpan = rowData.getColSpan(columnIndex);
			
			// Both 0 => no span; both 1 => a single cell, which is also no span
			if ((rowSpan == 0 && colSpan == 0) || (rowSpan == 1 && colSpan == 1))  {
				return null;
			}

			// If row == 0 and col !=0 => make row = 1
			// If row != 0 and col == 0 => make col = 1
			rowSpan = rowSpan == 0 && colSpan != 0 ? 1 : rowSpan;
			colSpan = colSpan == 0 && rowSpan != 0 ? 1 : colSpan;
			
			// Worked example: row 0 and col 3 gives a 1x3 span; row 2 and col 0 gives a 2x1 span.
			// The both-zero case has already returned, so the second adjustment never sees a
			// widened 0.
			return new CellSpan(rowIndex, columnIndex, rowSpan, colSpan);
		} else {
			return super.getCellSpanAt(rowIndex, columnIndex);
		}
	}
	
	// Header counterpart of PdmGenericTreeTableRow.saveCellValueOverrideDataIntoTableModel
	public void saveCellValueOverrideDataIntoTableModel(HGenericCellOverrideData cellOverrideData) {
		int colIndex = cellOverrideData.getColIndex();
		Object value = cellOverrideData.getValue();
		Object toolTip = cellOverrideData.getToolTipText();
		
		// Change Col Name
		HGenericTreeTable.GenericTreeTableHeader.Builder headerBuilder = getHeaderData().toBuilder();
		if (value != null) {
			// The value must be a String here, or the cast throws.
			String str = (String)value;
			headerBuilder.getColumnsBuilder(colIndex).setName(str);
		}
		
		// Add Col Name Suffix
		if (cellOverrideData.getSuffix() != null) {
			// The suffix is read after any rename above, so it is appended to the new name, and
			// every call appends it again.
			String columnName = headerBuilder.getColumnsBuilder(colIndex).getName();
			columnName = columnName + cellOverrideData.getSuffix();
			headerBuilder.getColumnsBuilder(colIndex).setName(columnName);
		}
		
		// Change Col Tooltip
		if (toolTip != null) {
			headerBuilder.getColumnsBuilder(colIndex).setTooltip((String)toolTip);
		}
		
		// The header message is rebuilt and replaced as a whole; the model sees no change until
		// this assignment.
		m_headerData = headerBuilder.build();
	}
	
	// Expands or collapses a row only when the collapse/expand feature is enabled
	public void expandRow(ExpandableRow row, boolean expanded) {
		// With the feature off, the row keeps its state and the table is not refit. Columns are
		// refit after the expand so widths account for the rows that just appeared or vanished.
		if (!PdmUtils.isTreeTableCollapseExpandFeatureEnabled()) return;
		
		super.expandRow(row, expanded);
			
		// Resize Table Columns
		PdmUtils.autoFitTable((PdmGenericTreeTablePanel)getTreeTablePanel());
	}
}

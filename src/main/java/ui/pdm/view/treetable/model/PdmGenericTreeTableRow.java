/*
 * Wraps one protobuf row message as a tree-table row, adding a row object under itself for each
 * nested row message and reading per-cell row and column spans from the cell data. When a cell
 * value is set, the work is deferred to the Swing event thread, where a changed value is stored as
 * override data in the model keyed by the cell's uid, the view is marked edited and the report
 * reruns. saveCellValueOverrideDataIntoTableModel goes the other way, copying override data into a
 * rebuilt protobuf row.
 */
package ui.pdm.view.treetable.model;

import javax.swing.SwingUtilities;

import ui.generic.protobuf.table.HGenericTreeTable;
import ui.pdm.util.PdmUtils;
import ui.pdm.view.treetable.PdmGenericTreeTableView;
import ui.utils.swing.table.generic.model.HGenericCellOverrideData;
import ui.utils.swing.table.generic.model.HGenericTreeTableModel;
import ui.utils.swing.table.generic.model.HGenericTreeTableRow;

public class PdmGenericTreeTableRow extends HGenericTreeTableRow {
	public PdmGenericTreeTableRow(PdmGenericTreeTableModel treeTableModel, HGenericTreeTable.GenericTreeTableRow rowData) {
		super(treeTableModel, rowData);
	}
	
	/**
	 * Children are added under this row in the order of the nested list; the cast means the model
	 * must be a PdmGenericTreeTableModel.
	 */
	protected void addChildRows(HGenericTreeTableModel treeTableModel, HGenericTreeTable.GenericTreeTableRow rowData) {
		for (HGenericTreeTable.GenericTreeTableRow childRoowData : rowData.getRowsList()) {
			treeTableModel.addRow(this, new PdmGenericTreeTableRow((PdmGenericTreeTableModel)treeTableModel, childRoowData));
		}
	}
	
	/**
	 * Returns 0 when the cell or its span field is absent; the model's getCellSpanAt reads 0 as
	 * unset, so rowSpan 0 with colSpan 3 becomes a 1x3 span.
	 */
	public int getRowSpan(int col) {
		HGenericTreeTable.GenericTreeTableCell cellData = getCellData(col);
		if (cellData != null && cellData.hasRowSpan()) { 
			return cellData.getRowSpan();
		}
		return 0;
	}

	public int getColSpan(int col) {
		HGenericTreeTable.GenericTreeTableCell cellData = getCellData(col);
		if (cellData != null && cellData.hasColSpan()) { 
			return cellData.getColSpan();
		}
		return 0;
	}
	
	/* Overriden */
	protected void setCellValueIntoCellValueOverrideHashMap(int colIndex, Object value) {
		// The comparison and override run after the current event finishes, so the value is
		// checked against whatever getRowValueAt returns at that later time.
		SwingUtilities.invokeLater(() -> {
			_processCellValueIntoCellValueOverrideHashMap(colIndex, value);
		});
	}
	
	/**
	 * True only when the new value differs from the current one: current set and new null, current
	 * null and new non-empty, or both set and unequal. Null against an empty string, or equal
	 * values, count as unchanged.
	 */
	private boolean _hasBecomeStale(int colIndex, Object value) {
		boolean stale = false;
		
		// Sanity checks: If it's really "stale" data => should do the cell value Edit update...
		if (getRowValueAt(colIndex) == null && value == null) {
			stale = false;
		} else if (getRowValueAt(colIndex) != null && value == null) {
			stale = true;
		} else if (getRowValueAt(colIndex) == null && value != null && !value.toString().isEmpty()) {
			stale = true;
		} else if (getRowValueAt(colIndex) != null && value != null && !getRowValueAt(colIndex).equals(value)) { // ... e.g. `A` != `B`
			stale = true;
		}
		
		return stale;
		
	}
	
	// Row counterpart of PdmGenericTreeTableModel.saveCellValueOverrideDataIntoTableModel
	public void saveCellValueOverrideDataIntoTableModel(HGenericCellOverrideData cellOverrideData) {
		int colIndex = cellOverrideData.getColIndex();
		Object value = cellOverrideData.getValue();
		Object[] values = cellOverrideData.getValues();

		// Only HGenericTreeTableRow.m_rowData is updated here
		HGenericTreeTable.GenericTreeTableRow.Builder rowBuilder = m_rowData.toBuilder();

		// The protobuf builder edits a copy, so colIndex must name an existing cell and nothing
		// changes until m_rowData is replaced at the end.
		HGenericTreeTable.GenericTreeTableCell.Builder cellsBuilder = rowBuilder.getCellsBuilder(colIndex);
		HGenericTreeTable.GenericTreeTableValue.Builder valueBuilder = cellsBuilder.getValueBuilder();
		// The header column's class type decides which value fields are written and which cast is
		// used, e.g. a FLOAT column needs Float objects. Other types skip value changes but still
		// apply colors, tooltip, editability and suffix.
		switch (getTreeTableModel().getHeaderData().getColumns(colIndex).getClassType()) {
			case STRING_CLASS_TYPE:
			case STRING_DROPDOWN_CLASS_TYPE:
				if (value != null) valueBuilder.setStrVal((String)value); else valueBuilder.clearStrVal();
				// The list is replaced as a whole, and a null array empties it.
				if (values != null) {
					valueBuilder.clearStrVals();
					for (Object v : values) {
						valueBuilder.addStrVals((String)v);
					}
				} else {
					valueBuilder.clearStrVals();
				}
				break;
			case FLOAT_CLASS_TYPE:
			case FLOAT_DROPDOWN_CLASS_TYPE:
				if (value != null) valueBuilder.setFloatVal((Float)value); else valueBuilder.clearFloatVal();
				if (values != null) {
					valueBuilder.clearFloatVals();
					for (Object v : values) {
						valueBuilder.addFloatVals((Float)v);
					}
				} else {
					valueBuilder.clearFloatVals();
				}
				if (cellOverrideData.getMinValue() != null) valueBuilder.setFloatMinVal((Float)cellOverrideData.getMinValue()); else valueBuilder.clearFloatMinVal();
				if (cellOverrideData.getMaxValue() != null) valueBuilder.setFloatMaxVal((Float)cellOverrideData.getMaxValue()); else valueBuilder.clearFloatMaxVal();
				break;
			case INTEGER_CLASS_TYPE:
			case INTEGER_DROPDOWN_CLASS_TYPE:
				if (value != null) valueBuilder.setSintVal((Integer)value); else valueBuilder.clearSintVal();
				if (values != null) {
					valueBuilder.clearSintVals();
					for (Object v : values) {
						valueBuilder.addSintVals((Integer)v);
					}
				} else {
					valueBuilder.clearSintVals();
				}
				if (cellOverrideData.getMinValue() != null) valueBuilder.setSintMinVal((Integer)cellOverrideData.getMinValue()); else valueBuilder.clearSintMinVal();
				if (cellOverrideData.getMaxValue() != null) valueBuilder.setSintMaxVal((Integer)cellOverrideData.getMaxValue()); else valueBuilder.clearSintMaxVal();
				break;
			default:
				break;
		}
		
		// -1 means no color was given, so the existing color is kept; null tooltip or suffix
		// likewise leave the old ones.
		if (cellOverrideData.getBackgroundColor() != -1) {
			cellsBuilder.setBackgroundColor(cellOverrideData.getBackgroundColor());
		}
		if (cellOverrideData.getForegroundColor() != -1) {
			cellsBuilder.setForegroundColor(cellOverrideData.getForegroundColor());
		}
		if (cellOverrideData.getToolTipText() != null) {
			cellsBuilder.setTooltip(cellOverrideData.getToolTipText());
		}
		if (cellOverrideData.getHasIsEditable()) { // *Do not use getIsEditable()!
			cellsBuilder.setIsEditable(cellOverrideData.getIsEditable());
		}
		
		// Cell Suffix
		if (cellOverrideData.getSuffix() != null) {
			cellsBuilder.setSuffix(cellOverrideData.getSuffix());
		}
		
		m_rowData = rowBuilder.build();
	}
	
	private void _processCellValueIntoCellValueOverrideHashMap(int colIndex, Object value) {
		// An unchanged value stops here, so no override is stored, no table is marked edited and
		// the report is not rerun.
		if (!_hasBecomeStale(colIndex, value)) return;
		
		long cellUid = getCellUid(colIndex);
		Object obj = getTreeTableModel().getCellValueOverride(cellUid);
		// An existing override keeps its other settings and only takes the new value; a new one
		// records the row index from the protobuf row, not the table position.
		if (obj instanceof HGenericCellOverrideData) {
			HGenericCellOverrideData cellOverrideData = (HGenericCellOverrideData)obj;
			cellOverrideData.setValue(value);
		} else { // no override data yet
			HGenericCellOverrideData newCellOverrideData = new HGenericCellOverrideData();
			newCellOverrideData.setValue(value);
			newCellOverrideData.setRowIndex(m_rowData.getRowIndex());
			newCellOverrideData.setColIndex(colIndex);

			getTreeTableModel().setCellValueOverride(cellUid, newCellOverrideData);
		}
		
		// Add the opened table view into the edited table set
		PdmUtils.addEditedTable((PdmGenericTreeTableView)getTreeTablePanel().getView());
		
		// Auto rerun the report
	    if (PdmUtils.getReportTab() != null) PdmUtils.getReportTab().rerunReport();
	}
}

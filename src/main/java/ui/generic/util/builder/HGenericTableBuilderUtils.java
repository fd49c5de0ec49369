/*
 * Converts Swing and JIDE table contents into generic tree-table protobuf builders. createTable
 * walks a flat TableModel row by row. createTreeTable reads the header from the tree model and
 * passes the root to createTreeTableRow, which recurses so that child rows nest inside their
 * parent's builder. Both paths make one header column per model column name and, for each row, one
 * cell per column through createGenericTableValue, plus a bracketed text summary of the row. When
 * a selectable panel is given, each row's Selectable is looked up by its model row index and
 * attached as a generic selectable object tagged with the owner uid.
 */
package ui.generic.util.builder;

import com.jidesoft.grid.AbstractExpandable;
import com.jidesoft.grid.AbstractExpandableRow;
import com.jidesoft.grid.RootExpandableRow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.table.TableModel;

import ui.data.Selectable;
import ui.dlg.common.selectablepanel.AbstractSelectableTablePanel;
import ui.generic.protobuf.table.HGenericTreeTable.GenericTreeTable;
import ui.generic.protobuf.table.HGenericTreeTable.GenericTreeTableCell;
import ui.generic.protobuf.table.HGenericTreeTable.GenericTreeTableColumn;
import ui.generic.protobuf.table.HGenericTreeTable.GenericTreeTableHeader;
import ui.generic.protobuf.table.HGenericTreeTable.GenericTreeTableModel;
import ui.generic.protobuf.table.HGenericTreeTable.GenericTreeTableRow;
import ui.generic.protobuf.table.HGenericTreeTable.GenericTreeTableValue;
import ui.generic.util.selection.HGenericSelectableUtils;
import ui.resource.utils.HResourceUtils;
import ui.utils.Strings;
import ui.utils.jide.table.HTable;
import ui.utils.jide.table.HTreeTable;
import ui.utils.jide.table.HTreeTableModel;
import ui.utils.swing.SwingUtils;

public class HGenericTableBuilderUtils {

	public static GenericTreeTableModel.Builder createGenericTableModel (){
		return GenericTreeTableModel.newBuilder();
	}


	public static GenericTreeTableRow.Builder createGenericTableRow (){
		return GenericTreeTableRow.newBuilder();
	}

	public static GenericTreeTableColumn.Builder createGenericTableColulmn (String title){
		GenericTreeTableColumn.Builder col = GenericTreeTableColumn.newBuilder();
		col.setName(title);
		return col;
	}

	public static GenericTreeTableHeader.Builder createGenericTableHeader(){
		return GenericTreeTableHeader.newBuilder();
	}

	public static GenericTreeTableCell.Builder createGenericTableCell() {
		return GenericTreeTableCell.newBuilder();
	}

	/**
	 * Picks the typed field from the runtime class: String, Integer (stored through setUintVal),
	 * Float, Double and Boolean each go to their own setter. Any other non-null object falls
	 * through to its toString form, so a Long 7 becomes the string "7". A null value returns a
	 * builder with no field set.
	 */
	public static GenericTreeTableValue.Builder createGenericTableValue(Object value) {

		GenericTreeTableValue.Builder valueBuilder = createGenericTableValue();

		if (value instanceof String) {
			valueBuilder.setStrVal( (String) value);
		} else if (value instanceof Integer) {
			valueBuilder.setUintVal( (Integer) value);
		} else if (value instanceof Float) {
			valueBuilder.setFloatVal( (Float) value);
		} else if (value instanceof Double) {
			valueBuilder.setDoubleVal( (Double) value);
		} else if (value instanceof Boolean) {
			valueBuilder.setBoolVal( (Boolean) value);
		} else if ( (value != null) && ( (value.toString()) != null)) {
			valueBuilder.setStrVal(value.toString());
		}

		return valueBuilder;
	}


	public static GenericTreeTableValue.Builder createGenericTableValue() {
		return GenericTreeTableValue.newBuilder();
	}


	/**
	 * The table's hashCode identifies the live component, and ownerHashCode ties it to the
	 * enclosing owner. The uid comes from SwingUtils applied to the builder. Unlike
	 * createTreeTable, this method records no resource name.
	 */
	public static GenericTreeTable.Builder createTable(final String ownerUid, final int ownerHashCode, final HTable table, final AbstractSelectableTablePanel selectableTablePanel) {
		GenericTreeTable.Builder tableBuilder = GenericTreeTable.newBuilder();

		// set this table auto generated Uid
		tableBuilder.setUidStr(SwingUtils.getComponentName(tableBuilder));
		if (Strings.isValid(ownerUid)) {
			tableBuilder.setOwnerUid(ownerUid);
		}
		tableBuilder.setHashCode(table.hashCode());

		tableBuilder.setOwnerHashCode(ownerHashCode);

		GenericTreeTableModel.Builder tableModelBuilder = createGenericTableModel();

		GenericTreeTableHeader.Builder tableHeaderBuilder = createGenericTableHeader();

		TableModel tableModel = table.getModel();

		// create columns
		final List<String> columnNames = new ArrayList<String>();
		for (int ii = 0; ii < tableModel.getColumnCount(); ii++) {
			columnNames.add(tableModel.getColumnName(ii));
		}

		for (String col : columnNames) {
			GenericTreeTableColumn.Builder colBuilder = createGenericTableColulmn(col);
			tableHeaderBuilder.addColumns(colBuilder);
		}

		// The row index and the selectable lookup both use the same index into tableModel, so the
		// attached selectable stays aligned with the cells read below.
		for (int row = 0; row < tableModel.getRowCount(); row++) {
			GenericTreeTableRow.Builder rowBuilder = createGenericTableRow();
			rowBuilder.setRowIndex(row);

			if (selectableTablePanel != null) {
				final Selectable selectable = selectableTablePanel.getSelectableAt(row);
				if (selectable != null) {
					rowBuilder.setSelectableObject(HGenericSelectableUtils.createGenericSelectableObject(ownerUid, selectable));
				}
			}

			final String[] rowValues = new String[tableModel.getColumnCount()];
			for (int col = 0; col < tableModel.getColumnCount(); col++) {
				Object value = tableModel.getValueAt(row, col);

				GenericTreeTableCell.Builder cellBuilder = createGenericTableCell();
				GenericTreeTableValue.Builder valueBuilder = createGenericTableValue(value);
				cellBuilder.setValue(valueBuilder);
				rowBuilder.addCells(cellBuilder);

				// create string of data info about this row cells
				rowValues[col] = (value != null) ? (value.toString()) : "";
			}
			// For example, cell values "a", null and 3 give "[a, , 3]". The null is recorded as an
			// empty string in rowValues, while its cell gets a value builder with no field set.
			rowBuilder.setRowData(Arrays.toString(rowValues));
			tableModelBuilder.addRows(rowBuilder);
		}

		tableModelBuilder.setHeader(tableHeaderBuilder);
		tableBuilder.setModel(tableModelBuilder);
		return tableBuilder;
	}

	/**
	 * parsing a HTreeTable to build generic tree table protobuf.
	 */
	public static GenericTreeTable.Builder createTreeTable(final String ownerUid, final int ownerHashCode, final HTreeTable treeTable, final AbstractSelectableTablePanel selectableTablePanel) {
		GenericTreeTable.Builder tableBuilder = GenericTreeTable.newBuilder();

		// set this table auto generated Uid
		tableBuilder.setUidStr(SwingUtils.getComponentName(tableBuilder));
		if (Strings.isValid(ownerUid)) {
			tableBuilder.setOwnerUid(ownerUid);
		}
		tableBuilder.setHashCode(treeTable.hashCode());

		tableBuilder.setOwnerHashCode(ownerHashCode);

		GenericTreeTableModel.Builder tableModelBuilder = createGenericTableModel();

		GenericTreeTableHeader.Builder tableHeaderBuilder = createGenericTableHeader();

		HTreeTableModel treeTableModel = treeTable.getTreeTableModel();

		// With no tree table model, neither the header nor the model is set, but the resource name
		// below is still recorded.
		if (treeTableModel != null) {

			// create columns
			final List<String> columnNames = new ArrayList<String>();
			for (int ii = 0; ii < treeTableModel.getColumnCount(); ii++) {
				columnNames.add(treeTableModel.getColumnName(ii));
			}

			for (String col : columnNames) {
				GenericTreeTableColumn.Builder colBuilder = createGenericTableColulmn(col);
				tableHeaderBuilder.addColumns(colBuilder);
			}

			if (treeTableModel.getRowCount() > 0) {
				// iterate through rows:
				Object root = treeTableModel.getRoot();
				// Only the root row is added here, and createTreeTableRow nests every descendant
				// inside it, so the model holds one top-level row whose nested rows form the tree.
				// A root of any other type leaves the table with no model set.
				if (root instanceof AbstractExpandable) {
					// will iterate through on all root children
					AbstractExpandable rootRow = (AbstractExpandable) root;
					tableModelBuilder.addRows(createTreeTableRow(ownerUid, selectableTablePanel, treeTableModel, rootRow));
				}
			}

			tableModelBuilder.setHeader(tableHeaderBuilder);
			tableBuilder.setModel(tableModelBuilder);
		}

		final String resourceName = HResourceUtils.getResourceEnumNameOrComponentName(treeTable);
		if (Strings.isValid(resourceName)) {
			tableBuilder.setVivadoResourceName(resourceName);
		}
		return tableBuilder;
	}

	/**
	 * recusive solution to parse the tree table row and parsing each child then added into GenericTreeTableRow.Builder
	 */
	public static GenericTreeTableRow.Builder createTreeTableRow(final String ownerUid, final AbstractSelectableTablePanel selectableTablePanel, final HTreeTableModel treeTableModel, final AbstractExpandable expandableRow) {
		GenericTreeTableRow.Builder rowBuilder = createGenericTableRow();

		// A RootExpandableRow gets no cells, row data or index of its own and only acts as a
		// container for its children. Any other AbstractExpandable that is not an
		// AbstractExpandableRow is treated the same way.
		if (!(expandableRow instanceof RootExpandableRow)) {
			if (expandableRow instanceof AbstractExpandableRow) {
				AbstractExpandableRow absExpandableRow = (AbstractExpandableRow) expandableRow;

				// rowIndex is -1 when the model reports no index for this row. In that case the
				// selectable lookup is skipped and rowIndex stays unset, though cells and row data
				// are still filled in.
				int rowIndex = treeTableModel.getRowIndex(absExpandableRow);

				if (selectableTablePanel != null && rowIndex != -1) {
					final Selectable selectable = selectableTablePanel.getSelectableAt(rowIndex);
					if (selectable != null) {
						rowBuilder.setSelectableObject(HGenericSelectableUtils.createGenericSelectableObject(ownerUid, selectable));
					}
				}

				final String[] rowValues = new String[treeTableModel.getColumnCount()];
				for (int col = 0; col < treeTableModel.getColumnCount(); col++) {
					// Cells are read from the row object itself rather than from the model by
					// index, which is why rows without an index still get values.
					Object value = absExpandableRow.getValueAt(col);

					GenericTreeTableCell.Builder cellBuilder = createGenericTableCell();
					GenericTreeTableValue.Builder valueBuilder = createGenericTableValue(value);
					cellBuilder.setValue(valueBuilder);
					rowBuilder.addCells(cellBuilder);

					// create string  of data info about this row cells
					rowValues[col] = (value != null) ? (value.toString()) : "";
				}
				rowBuilder.setRowData(Arrays.toString(rowValues));
				if (rowIndex != -1) {
					rowBuilder.setRowIndex(rowIndex);
				}
			}
		}

		// Every child is cast to AbstractExpandableRow, so children must be row instances or the
		// cast throws. Recursion depth follows the tree depth, and child builders are appended in
		// child order.
		for (int row = 0; row < expandableRow.getChildrenCount(); row++) {
			AbstractExpandableRow childRow = (AbstractExpandableRow) expandableRow.getChildAt(row);
			final GenericTreeTableRow.Builder childRowBuilder = createTreeTableRow(ownerUid, selectableTablePanel, treeTableModel, childRow);
			if (childRowBuilder != null) {
				rowBuilder.addRows(childRowBuilder);
			}
		}

		return rowBuilder;
	}
}

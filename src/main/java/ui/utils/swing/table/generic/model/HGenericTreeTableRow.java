/*
 * Wraps one protobuf row message as a node in a tree table and builds a child node for each nested
 * row message, so the whole subtree reaches the model during construction. Cell getters index the
 * message's cell list only after checking the index against its cell count, and return a neutral
 * default (0, false, empty string, null or NO_TYPE) when the index is out of range. Display values
 * come from _getCellValue, which takes the first populated value field and formats it as hex or a
 * percentage according to the column's class type in the model's header. Accepted edits on cells
 * with a uid are saved in an override map in the model, and getRowValueAt checks that map before
 * the message.
 */
package ui.utils.swing.table.generic.model;

import java.text.DecimalFormat;
import java.util.HashMap;

import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.generic.protobuf.table.HGenericTreeTable;
import ui.generic.protobuf.table.HGenericTreeTable.GenericTreeTableCell;
import ui.generic.protobuf.table.HGenericTreeTable.GenericTreeTableColumn;
import ui.generic.protobuf.table.HGenericTreeTable.GenericTreeTableColumnClassType;
import ui.generic.protobuf.table.HGenericTreeTable.GenericTreeTableRow;
import ui.generic.protobuf.table.HGenericTreeTable.GenericTreeTableSelectable;
import ui.generic.protobuf.table.HGenericTreeTable.GenericTreeTableSeverityType;
import ui.generic.protobuf.table.HGenericTreeTable.GenericTreeTableValue;
import ui.icon.HIcon;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.jide.table.HTreeTableRow;
import ui.utils.swing.table.generic.HGenericTreeTablePanel;
import ui.utils.swing.table.generic.helper.HGenericTreeTableUtils;

/**
 * The model is always treated as an HGenericTreeTableModel: getTreeTableModel and
 * getMaxFractionDigits cast m_model to that type.
 */
public class HGenericTreeTableRow extends HTreeTableRow {
	/*
	 * All the data about the row is in this object.
	 * 
	 */
	protected HGenericTreeTable.GenericTreeTableRow m_rowData;
	
	/**
	 * super must run first so that m_model is set before child rows are added through the model.
	 * The whole subtree is built before this constructor returns, so the recursion is as deep as
	 * the message nesting.
	 */
	public HGenericTreeTableRow(HGenericTreeTableModel treeTableModel, HGenericTreeTable.GenericTreeTableRow rowData) {
		super(treeTableModel);
		
		m_rowData = rowData;
		addChildRows(treeTableModel, m_rowData);
	}
	
	protected void addChildRows(HGenericTreeTableModel treeTableModel, HGenericTreeTable.GenericTreeTableRow rowData) {
		/*
		 * Construct all the children below us recursively.
		 * 
		 */
		for (GenericTreeTableRow row : rowData.getRowsList()) {
			// The child finishes building its own children before it is added here, so a
			// grandchild is attached to its parent before that parent is attached to this row.
			treeTableModel.addRow(this, new HGenericTreeTableRow(treeTableModel, row));
		}
	}

	public String getAssociatedTable() {
		return m_rowData.getAssociatedTable();
	}
	
	public int getCellBackgroundColor(int colIndex) {
		if (!_validateColumnIndex(colIndex)) {
			return 0;
		}
		
		GenericTreeTableCell cellData = m_rowData.getCells(colIndex);
		
		return cellData.getBackgroundColor();
	}
	
	/**
	 * The has-check makes an unset flag read as false whatever default the schema declares;
	 * isCellBold reads getIsBold without this check.
	 */
	public boolean getCellisBold(int colIndex) {
		if (!_validateColumnIndex(colIndex)) {
			return false;
		}
		
		GenericTreeTableCell cellData = m_rowData.getCells(colIndex);
		
		return (cellData.hasIsBold() && cellData.getIsBold());
	}
	
	public boolean getCellisItalic(int colIndex) {
		if (!_validateColumnIndex(colIndex)) {
			return false;
		}
		
		GenericTreeTableCell cellData = m_rowData.getCells(colIndex);
		
		return (cellData.hasIsItalic() && cellData.getIsItalic());
	}
	
	/**
	 * The column comes from the model's shared header, but the index is checked only against this
	 * row's cell count.
	 */
	public GenericTreeTableColumn getCellColumn(int colIndex) {
		if (!_validateColumnIndex(colIndex)) {
			return null;
		}
		
		return getTreeTableModel().getHeaderData().getColumns(colIndex);
	}
	
	public GenericTreeTableCell getCellData(int colIndex) {
		if (!_validateColumnIndex(colIndex)) {
			return null;
		}
		
		return m_rowData.getCells(colIndex);
	}
	
	public int getCellForegroundColor(int colIndex) {
		if (!_validateColumnIndex(colIndex)) {
			return 0;
		}
		
		GenericTreeTableCell cellData = m_rowData.getCells(colIndex);
		
		return cellData.getForegroundColor();
	}
	
	// The cell icon is read but not converted, so this always returns null.
	protected HIcon getCellIcon(int colIndex) {
		if (!_validateColumnIndex(colIndex)) {
			return null;
		}
		
		GenericTreeTableCell cellData = m_rowData.getCells(colIndex);
		cellData.getIcon();
		
		return null;
	}
	
	// This shows text below the tooltip/Rollover in a pop-up.
	public String getCellPopupText(int colIndex) {
		if (!_validateColumnIndex(colIndex)) {
			return "";
		}
		
		GenericTreeTableCell cellData = m_rowData.getCells(colIndex);
		return cellData.getPopupText();
	}
	
	public GenericTreeTableSeverityType getCellSeverity(int colIndex) {
		if (!_validateColumnIndex(colIndex)) {
			return GenericTreeTableSeverityType.NO_TYPE;
		}
		
		GenericTreeTableCell cellData = m_rowData.getCells(colIndex);
		if (cellData.hasSeverity()) {
			return cellData.getSeverity();
		}
		
		return GenericTreeTableSeverityType.NO_TYPE;
	}
	
	/*
	 * Falls back to "<value> of <total>" for percentage columns and to the full
	 * string for front-truncated cells when no tooltip is set.
	 */
	public String getCellTooltip(int colIndex) {
		if (!_validateColumnIndex(colIndex)) {
			return "";
		}
		
		GenericTreeTableCell cellData = m_rowData.getCells(colIndex);
		String tooltip = cellData.getTooltip();
		// Total comes from the cell value if that is above zero, otherwise from the column.
		// Example: column total 200, no value total, uint 50 gives "50 of 200"; with a value total
		// of 400 it gives "50 of 400". With no total or no uint the tooltip stays empty.
		if (tooltip.isEmpty() && getCellColumn(colIndex).getClassType() == GenericTreeTableColumnClassType.INTEGER_PERCENTAGE_CLASS_TYPE) {
			int total = 0;
			GenericTreeTableColumn columnData = this.getCellColumn(colIndex);
			if (columnData.hasUintTotalVal()) {
				total = columnData.getUintTotalVal();
			} 
			GenericTreeTableValue valueData = cellData.getValue();
			if (valueData.hasUintTotalVal() && valueData.getUintTotalVal() > 0)  {
				total = valueData.getUintTotalVal();
			}
			if (total > 0 && valueData.hasUintVal()) {
				tooltip = valueData.getUintVal() + " of " + total;
			} 
		}
		// This runs only if the percentage step left the tooltip empty, and only a valid string
		// value is used.
		if (tooltip.isEmpty() && cellData.getIsTruncatePathFromFront()) {
			String strVal = cellData.getValue().getStrVal();
			if (Strings.isValid(strVal)) {
				tooltip = strVal;
			}
		}
		
		return tooltip;
	}
	
	/**
	 * -1 stands for both an out-of-range index and a cell with no uid; hasCellUid depends on this
	 * sentinel.
	 */
	public long getCellUid(int colIndex) {
		GenericTreeTableCell cellData = getCellData(colIndex);
		return cellData == null ? -1 : (cellData.hasCellUid() ? cellData.getCellUid() : -1);
	}
	
	public Object getCellValueOverride(long cellUid) {
		return getTreeTableModel().getCellValueOverride(cellUid);
	}
	
	public HashMap<Long, Object> getCellValueOverrideHashMap() {
		return getTreeTableModel().getCellValueOverrideHashMap();
	}
	
	public int getLineNumber() {
		return m_rowData.hasLineNumber() ? m_rowData.getLineNumber() : 0;
	}
	
	/**
	 * Out-of-range columns get 3 digits; otherwise a digit count set on the cell takes priority
	 * over the column's.
	 */
	public int getMaxFractionDigits(int colIndex) {
		if (!_validateColumnIndex(colIndex)) {
			return 3;
		}
		
		int maxFractionDigits = ((HGenericTreeTableModel) m_model).getHeaderData().getColumns(colIndex).getMaxFractionDigits();
		
		GenericTreeTableCell cellData = m_rowData.getCells(colIndex);
		return (cellData.hasMaxFractionDigits() ? cellData.getMaxFractionDigits() : maxFractionDigits);
	}
	
	public String getMetaData(int index) {
		return m_rowData.getMetadata(index);
	}
	
	public int getMetadataCount() {
		return m_rowData.getMetadataCount();
	}

	@Override
	public String getName(boolean showCount) {
		return "";
	}
	
	protected int getRowBackgroundColor() {
		return m_rowData.getBackgroundColor();
	}
	
	protected int getRowForegroundColor() {
		return m_rowData.getForegroundColor();
	}
	
	public GenericTreeTableRow getRowData() {
		return m_rowData;
	}

	/*
	 * This returns the object to be displayed in the cell: an override value if
	 * one is stored for the cell uid, otherwise the value from the row data.
	 */
	@Override
	public Object getRowValueAt(int colIndex) {
		if (!_validateColumnIndex(colIndex)) {
			return null;
		}
		
		GenericTreeTableCell cellData = m_rowData.getCells(colIndex);
		if (!cellData.hasValue()) {
			return null;
		}
		
		boolean isHexadecimalClassType = getCellColumn(colIndex).getClassType() == GenericTreeTableColumnClassType.HEXADECIMAL_CLASS_TYPE;
		// Percentage formatting needs both the percentage class type on the column and the model's
		// show-percentage switch.
		boolean showPercentage = getCellColumn(colIndex).getClassType() == GenericTreeTableColumnClassType.INTEGER_PERCENTAGE_CLASS_TYPE && getTreeTableModel().isShowPercentage();

		// Only HGenericCellOverrideData entries are returned here; any other object stored under
		// the uid falls through to the message value.
		if (cellData.hasCellUid()) {
			Object obj = getTreeTableModel().getCellValueOverride(cellData.getCellUid());
			if (obj instanceof HGenericCellOverrideData) {
				HGenericCellOverrideData cellOverrideData = (HGenericCellOverrideData) obj;
				return cellOverrideData.getValue();
			}
		}
		
		GenericTreeTableValue valueData = cellData.getValue();
		return _getCellValue(valueData, isHexadecimalClassType, showPercentage, colIndex);
	}

	@Override
	public void setValueAt(Object value, int colIndex) {
		/*
		 * The panel processes the update first; if it rejects it, nothing is stored.
		 */
		if (!getTreeTablePanel().processCellUpdate(value, getCellData(colIndex), this, getTreeTableModel())) {
			return;
		}
		
		// Only cells with a uid get an override entry; the base class update runs in both cases,
		// after the override is stored.
		if (hasCellUid(colIndex)) {
			setCellValueIntoCellValueOverrideHashMap(colIndex, value);
		}
		super.setValueAt(value, colIndex);
	}

	protected void setCellValueIntoCellValueOverrideHashMap(int colIndex, Object value) {
		getTreeTableModel().setCellValueOverride(getCellUid(colIndex), value);
	}
	
	@Override
	public Selectable getSelectable() {
		// A row's default selectable is the one in its first column.
		return getSelectable(0);
	}

	public Selectable getSelectable(int colIndex) {
		if (!_validateColumnIndex(colIndex)) {
			return null;
		}
		
		GenericTreeTableCell cellData = m_rowData.getCells(colIndex);
		if (!cellData.hasValue()) {
			return null;
		}
		
		GenericTreeTableValue valueData = cellData.getValue();
		if (valueData.hasSelectable()) {
			GenericTreeTableSelectable sel = valueData.getSelectable();
			// A selectable is built only when both its type and its cptr are present; otherwise
			// the method falls through to null.
			if (sel.hasSelectableType() && sel.hasCptr()) {
				RDISelectableType rst = HGenericTreeTableUtils.getRDISelectableType(sel.getSelectableType());
				return RDISelectableType.getSelectable(sel.getCptr(), false, rst);
			}
		}
		
		return null;
	}

	public String getSrcFile() {
		return m_rowData.getSrcFile();
	}

	@Override
	public HGenericTreeTableModel getTreeTableModel() {
		return (HGenericTreeTableModel) m_model;
	}

	public HGenericTreeTablePanel getTreeTablePanel() {
		return getTreeTableModel().getTreeTablePanel();
	}

	public boolean hasCellUid(int colIndex) {
		return getCellUid(colIndex) != -1;
	}

	protected boolean hasPopup() {
		return m_rowData.getHasPopup();
	}
	
	protected boolean isAbstractFolder() {
		return m_rowData.getIsAbstractFolder();
	}
	
	public boolean isBold() {
		return m_rowData.getIsBold();
	}
	
	protected boolean isCellBold(int colIndex) {
		if (!_validateColumnIndex(colIndex)) {
			return false;
		}
		
		GenericTreeTableCell cellData = m_rowData.getCells(colIndex);
		return cellData.getIsBold();
	}
	
	@Override
	public boolean isCellEditable(int colIndex) {
		// No cell can be edited while a long task is running, whatever its editable flag says.
		if (HSystem.isLongTaskRunning() || !(_validateColumnIndex(colIndex))) {
			return false;
		}
		
		GenericTreeTableCell cellData = m_rowData.getCells(colIndex);
		return cellData.getIsEditable();
	}
	
	protected boolean isCellHyperlink(int colIndex) {
		if (!_validateColumnIndex(colIndex)) {
			return false;
		}
		
		GenericTreeTableCell cellData = m_rowData.getCells(colIndex);
		return cellData.getIsHyperlink();
	}
	

	protected String getCellHyperlinkToWebPage(int colIndex) {
		if (!_validateColumnIndex(colIndex)) {
			return null;
		}
		
		GenericTreeTableCell cellData = m_rowData.getCells(colIndex);
		return cellData.getHyperlinkToWebPage();
	}

	protected boolean isCellTruncated(int colIndex) {
		if (!_validateColumnIndex(colIndex)) {
			return false;
		}
		
		GenericTreeTableCell cellData = m_rowData.getCells(colIndex);
		return cellData.getIsTruncatePathFromFront();
	}

	protected boolean isHidden() {
		return m_rowData.getIsHidden();
	}

	@Override
	public void notifyCellUpdated(Object child, int colIndex) {
		super.notifyCellUpdated(child, colIndex);
	}
	
	public void setCellValueOverride(long cellUid, Object val) {
		getTreeTableModel().setCellValueOverride(cellUid, val);
	}
	
	public void setCellValueOverrideHashMap(HashMap<Long, Object> cellValueOverrideHM) {
		getTreeTableModel().setCellValueOverrideHashMap(cellValueOverrideHM);

	}

	/**
	 * The first populated field wins, checked in this order: string, bool, float, double, long,
	 * uint, sint, uint64, sint64; null if none is set. In hex columns numbers become "0x" strings,
	 * and negatives show as two's complement, so sint -1 becomes "0xffffffff".
	 */
	private Object _getCellValue(GenericTreeTableValue valueData, boolean isHexadecimalClassType, boolean showPercentage, int colIndex) {
		if (valueData.hasStrVal()) {
			return valueData.getStrVal();
		}
		if (valueData.hasBoolVal()) {
			return valueData.getBoolVal();
		}
		if (valueData.hasFloatVal()) {
			if (isHexadecimalClassType) {
				return "0x" + Float.toHexString(valueData.getFloatVal());
			} else {
				return valueData.getFloatVal();
			}
		}
		if (valueData.hasDoubleVal()) {
			if (isHexadecimalClassType) {
				return "0x" + Double.toHexString(valueData.getDoubleVal());
			} else {
				return valueData.getDoubleVal();
			}
		}
		if (valueData.hasLongVal()) {
			if (isHexadecimalClassType) {
				return "0x" + Long.toHexString(valueData.getLongVal());
			} else {
				return valueData.getLongVal();
			}
		}
		if (valueData.hasUintVal()) {
			if (isHexadecimalClassType) {
				return "0x" + Integer.toHexString(valueData.getUintVal());
			} else if (showPercentage) {
				// The total is resolved as in getCellTooltip: the value's own total if it is
				// positive, otherwise the column total.
				int total = 0;
				GenericTreeTableColumn columnData = this.getCellColumn(colIndex);
				if (columnData.hasUintTotalVal()) {
					total = columnData.getUintTotalVal();
				} 
				if (valueData.hasUintTotalVal() && valueData.getUintTotalVal() > 0)  {
					total = valueData.getUintTotalVal();
				}
				// Example: uint 1 of total 3 gives 0.3333, formatted as "33.33%". A zero total
				// gives "0.00%". DecimalFormat follows the default locale, so the decimal
				// separator can be a comma.
				double val = total > 0 ? (double) valueData.getUintVal() / total : 0;
				DecimalFormat df = new DecimalFormat("0.00");
				return df.format(val * 100.0) + '%';
			} else {
				return valueData.getUintVal();
			}
		}
		if (valueData.hasSintVal()) {
			if (isHexadecimalClassType) {
				return "0x" + Integer.toHexString(valueData.getSintVal());
			} else {
				return valueData.getSintVal();
			}
		}
		if (valueData.hasUintVal64()) {
			if (isHexadecimalClassType) {
				return "0x" + Long.toHexString(valueData.getUintVal64());
			} else {
				return valueData.getUintVal64();
			}
		}
		if (valueData.hasSintVal64()) {
			if (isHexadecimalClassType) {
				return "0x" + Long.toHexString(valueData.getSintVal64());
			} else {
				return valueData.getSintVal64();
			}
		}
	
		return null;
	}
	private boolean _validateColumnIndex(int colIndex) {
		// Valid indices run from 0 to cell count minus one; a row with no cells rejects every
		// index.
		return (colIndex >= 0 && colIndex < m_rowData.getCellsCount());
	}
}

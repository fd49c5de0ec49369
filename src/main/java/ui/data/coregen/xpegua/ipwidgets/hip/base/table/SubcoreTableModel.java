/*
 * Abstract table model over a two-dimensional array of cells. Its columns come from a
 * ColumnInfoMgr that each subclass fills in addColumnInfo. A cell may hold a plain object or a
 * SubcoreGuiParameter. Reads return a parameter's value, or the matching range pair for a combo
 * box, and return other objects as strings. Writes only reach parameter cells. The array is stored
 * as given and can be replaced through setCellInfo.
 */
package ui.data.coregen.xpegua.ipwidgets.hip.base.table;

import javax.swing.table.AbstractTableModel;

import ui.data.coregen.xpegua.HACGCPairStrStrWrapper;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;
import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter.ParamType;
import ui.utils.grid.ColumnInfoMgr;

public abstract class SubcoreTableModel extends AbstractTableModel {
	
	//--------------------------------------------------------------------------------------------
	// Instance variables
	//--------------------------------------------------------------------------------------------
	protected ColumnInfoMgr m_colnInfoMgr = new ColumnInfoMgr();
	protected Object[][] m_cellInfo;
	
	//--------------------------------------------------------------------------------------------
	// Construction/destruction
	//--------------------------------------------------------------------------------------------
	public SubcoreTableModel(Object[][] cellInfo) {
		// addColumnInfo runs before m_cellInfo is assigned and before any subclass field
		// initialisers run, so an override must not rely on the cell array or on its own fields.
		addColumnInfo();
		m_cellInfo = cellInfo;
	}
	
	//--------------------------------------------------------------------------------------------
	// Abstract methods
	//--------------------------------------------------------------------------------------------
	protected abstract void addColumnInfo();

	//--------------------------------------------------------------------------------------------
	// TableModel methods
	//--------------------------------------------------------------------------------------------
	@Override
	public int getRowCount() {
		return m_cellInfo.length;
	}

	@Override
	public int getColumnCount() {
		return m_colnInfoMgr.getColumnCount();
	}

	@Override
	public String getColumnName(int col) {
		return m_colnInfoMgr.getColumnName(col);
	}

	@Override
	public Class getColumnClass(int col) {
		return m_colnInfoMgr.getColumnClass(col);
	}

    @Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		// Rows are bounded by the outer length and columns by row 0's length, so the array is
		// assumed to be rectangular. With zero rows the first test fails before row 0 is read, and
		// any out-of-range index yields an empty string.
		if (m_cellInfo.length > rowIndex && m_cellInfo[0].length > columnIndex) {
			Object obj = m_cellInfo[rowIndex][columnIndex];
			// Special handling for SubcoreGuiParameters within m_CellInfo.  If no instance of a subcore gui parameter,
			// keep current functionality.
			if (obj instanceof SubcoreGuiParameter) {
				SubcoreGuiParameter parameter = (SubcoreGuiParameter) obj;
				// If combo box, return the range pair matching the current value.
				if (parameter.getParamType() == ParamType.COMBOBOX) {
					for (HACGCPairStrStrWrapper strPair : parameter.getRange()) {
						// The match is case-insensitive against the pair's first element, using
						// the value's toString. For example, a value "yes" matches a pair whose
						// first element is "YES". If nothing matches, the raw value is returned
						// below.
						if (strPair.getPair().getFirst().equalsIgnoreCase(parameter.getValue().toString()))
							return strPair;
					}
				}
				return parameter.getValue();
			} else {
				// Non-parameter cells are shown as strings, and null cells as empty text.
				return obj != null ? obj.toString() : "";
			}
		}
		return "";
	}

	@Override
	public void setValueAt(Object aValue, int row, int column) {
		// Indices are used without a range check. Null cells and non-parameter cells ignore the
		// edit.
		Object obj = m_cellInfo[row][column];
		if (obj == null) {
			return;
		}
		else {
			 if (obj instanceof SubcoreGuiParameter) {
				 SubcoreGuiParameter parameter = (SubcoreGuiParameter) obj;
				 // A combo edit arrives as a range pair, and the pair's first element is stored as
				 // the value. Any other value is stored through its toString.
				 if (aValue instanceof HACGCPairStrStrWrapper)
					parameter.setParamValue(((HACGCPairStrStrWrapper) aValue).getPair().getFirst());
				 else
					parameter.setParamValue(aValue.toString());
			 }
		}
	}
	
	public void setCellInfo(Object[][] cellInfo) {
		m_cellInfo = cellInfo;
	}

	public Object getCellInfo(int row, int col) {
		return m_cellInfo[row][col];
	}
	
	public Object[][] getAllCellInfo() {
		// Returns the backing array itself, so callers see and change the model's live cells.
		return m_cellInfo;
	}

	public ColumnInfoMgr getColumnInfoManager() {
		return m_colnInfoMgr;
	}
	
}

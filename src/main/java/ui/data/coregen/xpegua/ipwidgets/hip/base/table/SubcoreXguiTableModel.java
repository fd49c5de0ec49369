/*
 * Adds editability to the subcore table model: a cell can be edited only when it holds an enabled
 * SubcoreXguiParameter, so plain values, nulls and other parameter kinds stay read-only.
 */
package ui.data.coregen.xpegua.ipwidgets.hip.base.table;

import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreXguiParameter;

public abstract class SubcoreXguiTableModel extends SubcoreTableModel {
	
	//--------------------------------------------------------------------------------------------
	// Construction/destruction
	//--------------------------------------------------------------------------------------------
	public SubcoreXguiTableModel(Object[][] cellInfo) {
		super(cellInfo);
	}

	//--------------------------------------------------------------------------------------------
	// TableModel methods
	//--------------------------------------------------------------------------------------------
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		// getCellInfo indexes the array directly, so indices must lie within the backing array.
		Object obj = getCellInfo(rowIndex, columnIndex);
		if (obj instanceof SubcoreXguiParameter) {
			SubcoreXguiParameter parameter = (SubcoreXguiParameter) obj;
			return parameter.isEnabled();
		}
		return false;
	}
}

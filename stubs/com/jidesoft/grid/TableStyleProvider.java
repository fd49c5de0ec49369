// Stand-in for JIDE's commercial grid module: gives the style of a table's cells (view indexes).
package com.jidesoft.grid;

import javax.swing.JTable;

public interface TableStyleProvider {
    CellStyle getCellStyleAt(JTable table, int rowIndex, int columnIndex);
}

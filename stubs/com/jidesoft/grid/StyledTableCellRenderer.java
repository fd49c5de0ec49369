// Stand-in for JIDE's commercial grid module: a table cell renderer for styled text.
package com.jidesoft.grid;

public class StyledTableCellRenderer extends ContextSensitiveCellRenderer {
}

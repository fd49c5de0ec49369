// Stand-in for JIDE's commercial grid module: a table cell renderer; holds the border of a cell without focus.
package com.jidesoft.grid;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

public class ContextSensitiveCellRenderer extends DefaultTableCellRenderer {
    public static Border getNoFocusBorder() {
        Border border = UIManager.getBorder("Table.cellNoFocusBorder");
        return border != null ? border : BorderFactory.createEmptyBorder(1, 1, 1, 1);
    }
}

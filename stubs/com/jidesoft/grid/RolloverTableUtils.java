// Stand-in for JIDE's commercial grid module: makes editor-renderer cells of a table react to the mouse.
package com.jidesoft.grid;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

public class RolloverTableUtils {
    private RolloverTableUtils() {
    }

    /** Starts editing a cell that has a HyperlinkTableCellEditorRenderer when the mouse enters it, so it can be clicked. */
    public static void install(JTable table) {
        MouseAdapter adapter = new MouseAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) {
                int row = table.rowAtPoint(e.getPoint());
                int column = table.columnAtPoint(e.getPoint());
                if (row < 0 || column < 0 || (table.isEditing() && table.getEditingRow() == row && table.getEditingColumn() == column)) {
                    return;
                }
                if (table.getCellEditor(row, column) instanceof HyperlinkTableCellEditorRenderer) {
                    table.editCellAt(row, column);
                } else if (table.isEditing() && table.getCellEditor() instanceof HyperlinkTableCellEditorRenderer) {
                    table.getCellEditor().cancelCellEditing();
                }
            }
        };
        table.addMouseMotionListener(adapter);
    }
}

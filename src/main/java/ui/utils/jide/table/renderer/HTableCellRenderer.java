package ui.utils.jide.table.renderer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import ui.utils.jide.table.HTableUtils;

/**
 * The tables' cell renderer: numbers to the right, other values to the left.
 */
public class HTableCellRenderer extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        HTableUtils.formatRenderer(this, value);
        return this;
    }
}

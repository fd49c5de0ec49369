package ui.views.power;

import java.awt.Component;
import java.text.DecimalFormat;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders the values of the supply table with three decimals, transparent so that the table's
 * underlay (the colour of the value's source) shows.
 */
public class PowerSupplyCellRenderer extends DefaultTableCellRenderer
{
    private final DecimalFormat m_format = new DecimalFormat("0.000");

    public PowerSupplyCellRenderer(PowerSupplyTableModel model)
    {
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        super.getTableCellRendererComponent(table, value instanceof Number ? m_format.format(value) : value, isSelected, hasFocus, row, column);
        setOpaque(false);
        return this;
    }
}

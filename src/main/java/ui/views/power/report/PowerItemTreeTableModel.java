/*
 * Presents power rows as a two-column tree table of name and power. The power header reads its
 * unit from the details view's estimate each time it is asked. getSrcTypes gathers the distinct
 * value sources of the item rows so a legend can show them.
 */
package ui.views.power.report;

import java.util.ArrayList;
import java.util.List;

import ui.data.power.PowerApi;
import ui.data.power.PowerDetailsView;
import ui.utils.jide.table.HTreeTableModel;
import ui.views.power.PowerTreeRow;

/**
 * The power items of one kind of power as a tree: name and power of each item.
 */
public class PowerItemTreeTableModel extends HTreeTableModel<PowerTreeRow>
{
    private static final String[] ms_columns = { "Name", "Power" };

    private final PowerDetailsView m_view;

    public PowerItemTreeTableModel(List<? extends PowerTreeRow> rows, PowerDetailsView view)
    {
        super(rows);
        m_view = view;
    }

    @Override
    public int getColumnCount()
    {
        return ms_columns.length;
    }

    @Override
    public String getColumnName(int column)
    {
        // Only column 1 builds its header from the estimate, so the unit follows the view's
        // current estimate. Other columns come from the array, and any index past 1 falls outside
        // its bounds.
        return column == 1 ? "Power (" + m_view.getEstimate().getPowerUnit(true) + ")" : ms_columns[column];
    }

    @Override
    public Class<?> getColumnClass(int column)
    {
        return column == 1 ? PowerDetailsView.PowerType.FLOAT.getClassValue() : PowerDetailsView.PowerType.STRING.getClassValue();
    }

    /** The sources the values of the rows come from, for the legend. */
    public List<PowerApi.XPowerActivitySrcType> getSrcTypes()
    {
        List<PowerApi.XPowerActivitySrcType> types = new ArrayList<PowerApi.XPowerActivitySrcType>();
        for (int row = 0; row < getRowCount(); row++)
        {
            // Rows that are not item rows carry no value sources and are skipped.
            if (!(getRowAt(row) instanceof PowerItemTreeRow)) continue;
            for (int col = 0; col < getColumnCount(); col++)
            {
                // For each item row, both columns are asked, so one row can add up to two types.
                PowerApi.XPowerActivitySrcType t = ((PowerItemTreeRow) getRowAt(row)).getSrcType(col);
                // The list keeps first-seen order and holds each type only once, so the legend
                // shows no repeated entries.
                if (!types.contains(t)) types.add(t);
            }
        }
        return types;
    }
}

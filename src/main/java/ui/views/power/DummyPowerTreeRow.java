package ui.views.power;

import ui.data.Selectable;
import ui.data.power.PowerEstimation;
import ui.utils.jide.table.HTreeTableModel;

/**
 * The placeholder child of a power row whose children are not built yet; it lets the row show as
 * expandable and is replaced by the children when the row is first expanded.
 */
public class DummyPowerTreeRow extends PowerTreeRow
{
    public DummyPowerTreeRow(HTreeTableModel model, Selectable object, float power, PowerEstimation estimate)
    {
        super(model, object, power, estimate);
    }

    @Override
    public Object getRowValueAt(int col)
    {
        return col == 0 ? "..." : null;
    }
}

package ui.views.power;

import java.util.function.Consumer;

import ui.data.Selectable;
import ui.data.power.PowerEstimation;
import ui.utils.jide.table.HTreeTableModel;
import ui.utils.jide.table.HTreeTableRow;

/**
 * A row of a power tree table: the design object it stands for, its power, and the estimate it
 * comes from. Its children are built when it is first expanded (by the panel's expander).
 */
public class PowerTreeRow extends HTreeTableRow
{
    protected final Selectable m_object;
    protected final float m_power;
    protected final PowerEstimation m_estimate;
    Consumer<PowerTreeRow> m_expander;

    public PowerTreeRow(HTreeTableModel model, Selectable object, float power, PowerEstimation estimate)
    {
        super(model);
        m_object = object;
        m_power = power;
        m_estimate = estimate;
    }

    @Override
    public Selectable getSelectable()
    {
        return m_object;
    }

    public float getPower()
    {
        return m_power;
    }

    /** The engine item whose children are this row's children; null where none. */
    public Object getItem()
    {
        return null;
    }

    @Override
    public Object getRowValueAt(int col)
    {
        return col == 1 ? Float.valueOf(m_power) : super.getRowValueAt(col);
    }

    @Override
    public void setExpanded(boolean expanded)
    {
        if (expanded && m_expander != null) m_expander.accept(this);
        super.setExpanded(expanded);
    }
}

package ui.views.power.report;

import java.util.ArrayList;
import java.util.List;

import ui.data.power.PowerApi;
import ui.data.power.PowerEstimation;
import ui.data.power.PowerItem;
import ui.views.ProjectTab;
import ui.views.power.PowerTreeRow;

/**
 * A row of the power item tree: one power item (name, power) of the estimate, with the source
 * each of its values came from.
 */
public class PowerItemTreeRow extends PowerTreeRow
{
    private final PowerItem m_item;

    public PowerItemTreeRow(PowerItemTreeTableModel model, PowerItem item, PowerEstimation estimate, ProjectTab projTab)
    {
        super(model, item.getObject(projTab == null ? null : projTab.getDesign()), item.getPower(), estimate);
        m_item = item;
    }

    public PowerItem getPowerItem()
    {
        return m_item;
    }

    @Override
    public Object getItem()
    {
        return m_item;
    }

    /** The source of the value in the model column. */
    public PowerApi.XPowerActivitySrcType getSrcType(int column)
    {
        return PowerApi.XPowerActivitySrcType.getType(m_item.getValueSrc(column));
    }

    @Override
    public List<PowerItemTreeRow> getChildren()
    {
        List<PowerItemTreeRow> rows = new ArrayList<PowerItemTreeRow>();
        List<?> children = super.getChildren();
        if (children != null)
            for (Object child : children)
                if (child instanceof PowerItemTreeRow) rows.add((PowerItemTreeRow) child);
        return rows;
    }

    @Override
    public String toString()
    {
        return m_item.getName();
    }
}

package ui.views.power;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

import ui.cmd.TclArgs;
import ui.data.power.PowerApi.XPowerActivitySrcType;
import ui.data.power.PowerEstimation;

/**
 * The supplies of a power estimate, a row each ("power_supply" objects whose POWER_RESULT names the
 * estimate): name, voltage and the total, dynamic and static current, each value with the source it
 * came from (SRC.&lt;column&gt;). Information-only supplies (INFO) show when the estimate includes them.
 */
public class PowerSupplyTableModel extends AbstractTableModel
{
    private static final String[] ms_columns = { "Source", "Voltage (V)", "Total (A)", "Dynamic (A)", "Static (A)" };
    private static final String[] ms_keys = { "", "VOLTAGE", "TOTAL", "DYNAMIC", "STATIC" };

    private final PowerEstimation m_estimate;
    private final List<String> m_names = new ArrayList<String>();
    private final List<Map<String, String>> m_supplies = new ArrayList<Map<String, String>>();

    public PowerSupplyTableModel(PowerEstimation estimate)
    {
        m_estimate = estimate;
        for (String name : TclArgs.names("get_power_supplys -filter " + TclArgs.quote("POWER_RESULT == " + estimate.getName())))
        {
            Map<String, String> s = TclArgs.properties(TclArgs.get("get_power_supplys", name));
            if (estimate.isIncludeInfoSupplies() || !Boolean.parseBoolean(s.get("INFO")))
            {
                m_names.add(name);
                m_supplies.add(s);
            }
        }
    }

    @Override public int getRowCount() { return m_supplies.size(); }
    @Override public int getColumnCount() { return ms_columns.length; }
    @Override public String getColumnName(int column) { return ms_columns[column]; }
    @Override public Class<?> getColumnClass(int column) { return column == 0 ? String.class : Float.class; }

    @Override
    public Object getValueAt(int row, int column)
    {
        if (column == 0) return getSupplyName(row);
        String v = m_supplies.get(row).getOrDefault(ms_keys[column], "");
        try { return Float.valueOf(v.trim()); } catch (NumberFormatException ex) { return 0f; }
    }

    public String getSupplyName(int row)
    {
        return m_names.get(row);
    }

    /** The id of the source (PowerApi.XPowerActivitySrcType) of the cell's value. */
    public int getSupplySrc(int row, int column)
    {
        try { return Integer.parseInt(m_supplies.get(row).getOrDefault("SRC." + ms_keys[column], "").trim()); }
        catch (NumberFormatException ex) { return XPowerActivitySrcType.DEFAULT.getID(); }
    }

    /** Whether the estimate's core supply draws more than its maximum current. */
    public boolean isMaxCurrentExceeded()
    {
        return m_estimate.isMaxCurrentExceeded();
    }

    /** The sources the table's values come from, for the legend. */
    public ArrayList<XPowerActivitySrcType> getSrcTypes()
    {
        ArrayList<XPowerActivitySrcType> types = new ArrayList<XPowerActivitySrcType>();
        for (int row = 0; row < getRowCount(); row++)
            for (int col = 0; col < getColumnCount(); col++)
            {
                XPowerActivitySrcType t = XPowerActivitySrcType.getType(getSupplySrc(row, col));
                if (!types.contains(t)) types.add(t);
            }
        return types;
    }
}

package ui.data.coregen.xpegua.ipwidgets.hip.base.treetable;

import java.util.HashMap;
import java.util.Map;

/**
 * The data of one row of a sub-core tree table: its name and, by column, a parameter or a plain
 * value.
 */
public class SubcoreTreeTableRowData
{
    private final String m_name;
    private final Map<Integer, Object> m_cells;

    @SuppressWarnings("unchecked")
    public SubcoreTreeTableRowData(String name, HashMap cells)
    {
        m_name = name;
        m_cells = cells == null ? new HashMap<Integer, Object>() : (Map<Integer, Object>) cells;
    }

    public String getName()
    {
        return m_name;
    }

    /** The parameter or value of a column, null where the row has none. */
    public Object getCellDataAt(int col)
    {
        return m_cells.get(col);
    }

    public Map<Integer, Object> getRowData()
    {
        return m_cells;
    }

    @Override
    public String toString()
    {
        return m_name;
    }
}

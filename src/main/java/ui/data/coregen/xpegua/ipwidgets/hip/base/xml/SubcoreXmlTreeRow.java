package ui.data.coregen.xpegua.ipwidgets.hip.base.xml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;

/**
 * A row of a sub-core tree table as its XML description gives it: a name, cells by column (a
 * parameter cell or a text), the parameters whose values decide whether it shows, and child rows.
 */
public class SubcoreXmlTreeRow
{
    /** A condition on a parameter's value that the row needs to show. */
    public static class DrivingParam
    {
        private final String m_paramName, m_paramValue, m_condition;

        public DrivingParam(String paramName, String paramValue, String condition)
        {
            m_paramName = paramName;
            m_paramValue = paramValue;
            m_condition = condition == null || condition.isEmpty() ? "equals" : condition;
        }

        public String getParamName() { return m_paramName; }
        public String getParamValue() { return m_paramValue; }
        /** "equals" or "notequals". */
        public String getCondition() { return m_condition; }
    }

    private final String m_name;
    private final SubcoreXmlTreeRow m_parent;
    private final SubcoreGuiParameter.SubcoreIPType m_ipType;
    private final Map<Integer, Object> m_cells = new LinkedHashMap<Integer, Object>();
    private final ArrayList<DrivingParam> m_drivingParams = new ArrayList<DrivingParam>();
    private final ArrayList<SubcoreXmlTreeRow> m_children = new ArrayList<SubcoreXmlTreeRow>();

    public SubcoreXmlTreeRow(String name, SubcoreXmlTreeRow parent, SubcoreGuiParameter.SubcoreIPType ipType)
    {
        m_name = name;
        m_parent = parent;
        m_ipType = ipType;
        if (parent != null) parent.m_children.add(this);
    }

    public String getName() { return m_name; }
    public SubcoreXmlTreeRow getParent() { return m_parent; }
    public SubcoreGuiParameter.SubcoreIPType getIpType() { return m_ipType; }
    public ArrayList<SubcoreXmlTreeRow> getChildren() { return m_children; }

    public Map<Integer, Object> getCells() { return m_cells; }
    public boolean hasCells() { return !m_cells.isEmpty(); }

    /** Sets the text of a column's cell. */
    public void addCell(int col, String text) { m_cells.put(col, text); }

    /** Sets a column's cell to a parameter. */
    public void addCell(int col, SubcoreParamCell param) { m_cells.put(col, param); }

    public ArrayList<DrivingParam> getDrivingParams() { return m_drivingParams; }
    public boolean hasDrivingParams() { return !m_drivingParams.isEmpty(); }
    public void addDrivingParam(DrivingParam p) { m_drivingParams.add(p); }

    @Override
    public String toString() { return m_name; }
}

package ui.data.coregen.xpegua.ipwidgets.hip.base.xml;

/**
 * A column of a sub-core tree table: its title, its cell type ("" for the default), its width and
 * whether its cells pick from a range.
 */
public class SubcoreXmlTreeColumn
{
    private final String m_name, m_type;
    private final int m_size;
    private final boolean m_rangeType;

    public SubcoreXmlTreeColumn(String name, String type, int size, boolean rangeType)
    {
        m_name = name;
        m_type = type == null ? "" : type;
        m_size = size;
        m_rangeType = rangeType;
    }

    public String getColName() { return m_name; }
    public String getColType() { return m_type; }
    public int getColSize() { return m_size; }
    public boolean isRangeType() { return m_rangeType; }
}

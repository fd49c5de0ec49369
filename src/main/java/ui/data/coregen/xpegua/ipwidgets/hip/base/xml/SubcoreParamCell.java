package ui.data.coregen.xpegua.ipwidgets.hip.base.xml;

import ui.data.coregen.xpegua.ipwidgets.hip.base.SubcoreGuiParameter;

/**
 * A cell of a sub-core tree table that shows a parameter (of the given sub-core).
 */
public class SubcoreParamCell
{
    private final String m_name;
    private final SubcoreGuiParameter.SubcoreIPType m_ipType;

    public SubcoreParamCell(String name, SubcoreGuiParameter.SubcoreIPType ipType)
    {
        m_name = name;
        m_ipType = ipType;
    }

    public String getName() { return m_name; }
    public SubcoreGuiParameter.SubcoreIPType getIpType() { return m_ipType; }

    @Override
    public String toString() { return m_name; }
}

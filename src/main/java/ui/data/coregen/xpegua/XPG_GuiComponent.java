package ui.data.coregen.xpegua;

import javax.swing.JComponent;

/**
 * One Swing component of a parameter's widget as it goes into a page's layout: whether it takes
 * a row of its own, whether it grows, its indent level and its column (0 for a label, 1 for the
 * field).
 */
public class XPG_GuiComponent
{
    private final JComponent m_comp;
    private final boolean m_ownRow;
    private final boolean m_grow;
    private final int m_indent;
    private final int m_column;

    public XPG_GuiComponent(JComponent comp, boolean ownRow, boolean grow, int indent, int column)
    {
        m_comp = comp;
        m_ownRow = ownRow;
        m_grow = grow;
        m_indent = indent;
        m_column = column;
    }

    public JComponent getComp() { return m_comp; }
    public boolean isOwnRow() { return m_ownRow; }
    public boolean isGrow() { return m_grow; }
    public int getIndent() { return m_indent; }
    public int getColumn() { return m_column; }
}

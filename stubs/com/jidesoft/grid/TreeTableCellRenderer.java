// Stand-in for JIDE's commercial grid module: draws the first column of a tree table: indent by level and an expand/collapse mark before the cell.
package com.jidesoft.grid;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public class TreeTableCellRenderer implements TableCellRenderer {
    static final int INDENT = 14;
    private TableCellRenderer m_actualRenderer;

    public TreeTableCellRenderer() {
        this(new DefaultTableCellRenderer());
    }

    public TreeTableCellRenderer(TableCellRenderer actualRenderer) {
        m_actualRenderer = actualRenderer;
    }

    public TableCellRenderer getActualCellRenderer() {
        return m_actualRenderer;
    }

    public void setActualCellRenderer(TableCellRenderer renderer) {
        m_actualRenderer = renderer;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        TableCellRenderer actual = m_actualRenderer != null ? m_actualRenderer : table.getDefaultRenderer(Object.class);
        Component c = actual.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        Row r = table instanceof TreeTable ? ((TreeTable) table).getRowAt(row) : null;
        if (c instanceof JComponent && r instanceof Expandable) {
            Expandable e = (Expandable) r;
            JComponent jc = (JComponent) c;
            Border inner = jc.getBorder();
            if (inner instanceof ExpandBorder) {
                inner = ((ExpandBorder) inner).m_inner;
            }
            TreeTable tt = (TreeTable) table;
            boolean handle = e.hasChildren() && (tt.getShowsRootHandles() || e.getLevel() > 0);
            Icon icon = e.isExpanded() ? tt.getExpandedIcon() : tt.getCollapsedIcon();
            boolean lines = tt.isShowTreeLines() && (e.hasChildren() || tt.isShowLeafNodeTreeLines());
            jc.setBorder(new ExpandBorder(e.getLevel(), handle, e.isExpanded(), inner, tt.getIndent(), icon, lines, tt.getLeftMargin()));
        }
        return c;
    }

    /** Leaves room for the level and draws a small triangle for rows with children. */
    private static class ExpandBorder extends AbstractBorder {
        private final int m_level;
        private final boolean m_hasChildren;
        private final boolean m_expanded;
        private final Border m_inner;
        private final int m_indent;
        private final Icon m_icon;
        private final boolean m_lines;

        private final int m_margin;

        ExpandBorder(int level, boolean hasChildren, boolean expanded, Border inner, int indent, Icon icon, boolean lines, int margin) {
            m_margin = margin;
            m_indent = indent;
            m_icon = icon;
            m_lines = lines;
            m_level = level;
            m_hasChildren = hasChildren;
            m_expanded = expanded;
            m_inner = inner;
        }

        @Override
        public Insets getBorderInsets(Component c, Insets insets) {
            Insets in = m_inner != null ? m_inner.getBorderInsets(c) : new Insets(0, 0, 0, 0);
            insets.set(in.top, in.left + m_margin + (m_level + 1) * m_indent, in.bottom, in.right);
            return insets;
        }

        @Override
        public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
            if (m_inner != null) {
                m_inner.paintBorder(c, g, x, y, width, height);
            }
            int cx = x + m_margin + m_level * m_indent + m_indent / 2;
            int cy = y + height / 2;
            if (m_lines && m_level > 0) {
                g.setColor(java.awt.Color.GRAY);
                for (int px = cx - m_indent; px < cx; px += 2) {
                    g.drawLine(px, cy, px, cy);
                }
                for (int py = y; py < y + height; py += 2) {
                    g.drawLine(cx - m_indent, py, cx - m_indent, py);
                }
            }
            if (!m_hasChildren) {
                return;
            }
            if (m_icon != null) {
                m_icon.paintIcon(c, g, cx - m_icon.getIconWidth() / 2, cy - m_icon.getIconHeight() / 2);
                return;
            }
            g.setColor(c.getForeground());
            if (m_expanded) {
                g.fillPolygon(new int[] {cx - 4, cx + 4, cx}, new int[] {cy - 2, cy - 2, cy + 3}, 3);
            } else {
                g.fillPolygon(new int[] {cx - 2, cx - 2, cx + 3}, new int[] {cy - 4, cy + 4, cy}, 3);
            }
        }
    }
}

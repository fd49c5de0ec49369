/*
 * Both size queries come from one pass over the visible children, while layoutContainer places
 * them using preferred heights only, so the minimum size affects what the parent reserves but not
 * where children go. Hidden children take neither space nor a gap. The only state is the gap, so
 * one instance can serve several containers.
 */
package ui.utils.swing.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the visible components out top to bottom, each at its preferred height and stretched to the
 * container's width, with a vertical gap between them.
 */
public class VerticalFlowLayout implements LayoutManager {
    private final int m_vgap;

    public VerticalFlowLayout() {
        this(0);
    }

    public VerticalFlowLayout(int vgap) {
        m_vgap = vgap;
    }

    @Override
    public void addLayoutComponent(String name, Component comp) {
    }

    @Override
    public void removeLayoutComponent(Component comp) {
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
        return layoutSize(parent, true);
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
        return layoutSize(parent, false);
    }

    private Dimension layoutSize(Container parent, boolean preferred) {
        // The tree lock keeps the child list and its sizes steady while they are summed.
        synchronized (parent.getTreeLock()) {
            int width = 0;
            int height = 0;
            int count = 0;
            for (Component c : parent.getComponents()) {
                if (!c.isVisible()) {
                    continue;
                }
                Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
                width = Math.max(width, d.width);
                height += d.height;
                count++;
            }
            // Gaps go only between visible children: three visible with a gap of 5 add 10, while
            // zero or one add nothing.
            if (count > 1) {
                height += (count - 1) * m_vgap;
            }
            Insets in = parent.getInsets();
            return new Dimension(width + in.left + in.right, height + in.top + in.bottom);
        }
    }

    @Override
    public void layoutContainer(Container parent) {
        synchronized (parent.getTreeLock()) {
            Insets in = parent.getInsets();
            // The width comes from the container rather than the widest child, so every child gets
            // the same inner width.
            int width = parent.getWidth() - in.left - in.right;
            int y = in.top;
            for (Component c : parent.getComponents()) {
                if (!c.isVisible()) {
                    continue;
                }
                // Preferred height is used even when the container is shorter than the total, so
                // lower children can extend past its bottom edge.
                int h = c.getPreferredSize().height;
                c.setBounds(in.left, y, width, h);
                y += h + m_vgap;
            }
        }
    }
}

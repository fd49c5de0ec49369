/*
 * Extends Swing's titled border but paints the title by stamping a private JLabel through a
 * CellRendererPane. The title, font and colour setters copy each change to that label. The top
 * inset is a title row, as tall as the larger of the label and a visible decoration component, and
 * the inner border is painted below that row. paintBorder also places the decoration with
 * setBounds; setDecoration must have added it to a parent so it shows and takes the mouse.
 */
package ui.utils.swing.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.CellRendererPane;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.border.Border;

/**
 * A titled border that draws its title with a label and can show a decoration component (a
 * button, a check box) next to the title. The line border is drawn below the title.
 */
public class TitledBorder extends javax.swing.border.TitledBorder {

    /**
     * This label is never added to a container; it is only stamped by the renderer pane.
     */
    private final JLabel m_label = new JLabel();
    private final CellRendererPane m_rendererPane = new CellRendererPane();
    private JComponent m_decoration;
    private int m_decorationPosition;

    public TitledBorder(String title) {
        this(null, title, null);
    }

    public TitledBorder(Border border, String title, JComponent decoration) {
        this(border, title, decoration, LEADING);
    }

    /** decorationPosition: LEADING puts the decoration before the title, anything else after it. */
    public TitledBorder(Border border, String title, JComponent decoration, int decorationPosition) {
        // The superclass keeps the title, so getTitle() and the inherited behaviour see it.
        super(border, title);
        m_label.setText(title);
        // Left non-opaque so the component's background shows behind the title text.
        m_label.setOpaque(false);
        m_decoration = decoration;
        m_decorationPosition = decorationPosition;
    }

    public JLabel getLabel() {
        return m_label;
    }

    public JComponent getDecoration() {
        return m_decoration;
    }

    /** Shows decoration next to the title; it becomes a child of parent so it takes the mouse. */
    public void setDecoration(JComponent decoration, Component parent) {
        // The old decoration is detached from its parent before it is replaced, so only one
        // decoration stays in the hierarchy.
        if (m_decoration != null && m_decoration.getParent() != null)
            m_decoration.getParent().remove(m_decoration);
        m_decoration = decoration;
        // If parent is not a Container, the decoration is stored and positioned but is not added.
        if (decoration != null && parent instanceof Container)
            ((Container) parent).add(decoration);
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
        m_label.setText(title);
    }

    @Override
    public void setTitleFont(Font font) {
        super.setTitleFont(font);
        m_label.setFont(font);
    }

    @Override
    public void setTitleColor(Color color) {
        super.setTitleColor(color);
        m_label.setForeground(color);
    }

    /** The gap between the component's left edge and the title. */
    protected int getEdgeSpacing() {
        return EDGE_SPACING;
    }

    /** The height the title row takes. */
    protected int getTitleHeight() {
        // A null or empty title adds no height, so a border without a title or a visible
        // decoration has a zero-height title row.
        boolean hasTitle = getTitle() != null && !getTitle().isEmpty();
        int h = hasTitle ? m_label.getPreferredSize().height : 0;
        if (m_decoration != null && m_decoration.isVisible())
            h = Math.max(h, m_decoration.getPreferredSize().height);
        return h;
    }

    @Override
    public Insets getBorderInsets(Component c, Insets insets) {
        Border b = getBorder();
        // With no inner border, only the title row is reserved at the top.
        Insets i = b != null ? b.getBorderInsets(c) : new Insets(0, 0, 0, 0);
        insets.set(i.top + getTitleHeight(), i.left, i.bottom, i.right);
        return insets;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        int titleHeight = getTitleHeight();
        Border b = getBorder();
        // The inner border starts below the title row and is shortened by its height.
        if (b != null)
            b.paintBorder(c, g, x, y + titleHeight, width, height - titleHeight);
        int tx = x + getEdgeSpacing();
        if (m_decoration != null && m_decoration.isVisible()) {
            Dimension d = m_decoration.getPreferredSize();
            // A trailing decoration sits 4 pixels past the label: for a 60-pixel label it starts
            // at tx + 64. A leading one sits at tx and pushes the title right by its width plus 4.
            int dx = m_decorationPosition == LEADING ? tx : tx + m_label.getPreferredSize().width + 4;
            if (m_decorationPosition == LEADING)
                tx += d.width + 4;
            // The decoration is centred in the row: a 16-pixel decoration in a 20-pixel row goes
            // at y + 2.
            m_decoration.setBounds(dx, y + (titleHeight - d.height) / 2, d.width, d.height);
        }
        if (getTitle() != null && !getTitle().isEmpty()) {
            // The label is brought in line with the current title colour and font before each
            // paint.
            if (getTitleColor() != null)
                m_label.setForeground(getTitleColor());
            if (getTitleFont() != null)
                m_label.setFont(getTitleFont());
            Dimension d = m_label.getPreferredSize();
            Container parent = c instanceof Container ? (Container) c : null;
            // The width is clipped to the space right of tx: a 90-pixel label with tx 30 past x,
            // in a 100-pixel border, gets 70.
            m_rendererPane.paintComponent(g, m_label, parent, tx, y, Math.min(d.width, width - (tx - x)), titleHeight);
        }
    }
}

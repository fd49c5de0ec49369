/*
 * Draws a dashed line inside each side of a component, with each side's thickness given separately
 * at construction. getBorderInsets reserves exactly those thicknesses, and paintBorder fills each
 * strip through dashed(). It draws on a copy of the Graphics and takes its colour from the shared
 * default border colour provider.
 */
package ui.utils.swing.border;

import java.awt.BasicStroke;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

import ui.utils.swing.color.HColorUtils;

/**
 * Dashed lines of the given thickness on the chosen sides.
 */
public class HDashedBorder extends AbstractBorder {

    /**
     * Per-side thicknesses in pixels; each is both the inset and the stroke width, and none is
     * scaled.
     */
    private final int m_top, m_left, m_bottom, m_right;

    public HDashedBorder(int top, int left, int bottom, int right) {
        m_top = top;
        m_left = left;
        m_bottom = bottom;
        m_right = right;
    }

    @Override
    public Insets getBorderInsets(Component c, Insets insets) {
        insets.set(m_top, m_left, m_bottom, m_right);
        return insets;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        // A copy keeps the colour and stroke changes off the caller's Graphics; it is released by
        // dispose() below.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setColor(HColorUtils.DEFAULT_BORDER_COLOR_PROVIDER.getColor());
        // Centring the stroke in its strip keeps it inside the inset: with a thickness of 4, a
        // line at y + 2 covers y to y + 4.
        dashed(g2, m_top, x, y + m_top / 2f, x + width, y + m_top / 2f);
        dashed(g2, m_bottom, x, y + height - m_bottom / 2f, x + width, y + height - m_bottom / 2f);
        dashed(g2, m_left, x + m_left / 2f, y, x + m_left / 2f, y + height);
        dashed(g2, m_right, x + width - m_right / 2f, y, x + width - m_right / 2f, y + height);
        g2.dispose();
    }

    private static void dashed(Graphics2D g2, int thickness, float x1, float y1, float x2, float y2) {
        // A side with zero or negative thickness gets no line and no stroke.
        if (thickness <= 0)
            return;
        // The butt caps and the 3-on, 3-off dash pattern give square dash ends that stay within
        // the line's length.
        g2.setStroke(new BasicStroke(thickness, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, new float[] { 3f, 3f }, 0f));
        g2.draw(new java.awt.geom.Line2D.Float(x1, y1, x2, y2));
    }
}

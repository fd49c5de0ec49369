package ui.utils.swing.border;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.geom.Area;
import java.awt.geom.RoundRectangle2D;

import javax.swing.border.AbstractBorder;

import ui.utils.swing.SwingUtils;
import ui.utils.swing.color.HColorUtils;

/**
 * A border with rounded corners.
 */
public class HRoundedBorder extends AbstractBorder {

    private static final int INNER_BORDER = 3;

    private HColorUtils.ColorProvider m_colorProvider;
    private int m_thickness;
    private int m_radius;

    /**
     * The HRoundedBorder constructor.
     *
     * @param colorProvider The ColorProvider instance.
     */
    public HRoundedBorder(HColorUtils.ColorProvider colorProvider) {
        // The defaults are thickness 25 and radius 12, both before scaling.
        this(colorProvider, 25, 12);
    }

    /**
     * The HRoundedBorder constructor.
     */
    public HRoundedBorder(HColorUtils.ColorProvider colorProvider, int thickness, int radius) {
        m_thickness = SwingUtils.scaleSize(thickness);
        m_radius = SwingUtils.scaleSize(radius);
        m_colorProvider = colorProvider;
    }

    @Override
    public Insets getBorderInsets(Component c) {
        return new Insets(m_thickness, m_thickness, m_thickness, m_thickness);
    }

    @Override
    public Insets getBorderInsets(Component c, Insets insets) {
        // The caller's Insets object is filled in and returned rather than allocated.
        insets.left = insets.top = insets.right = insets.bottom = m_thickness;
        return insets;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        Color oldColor = g.getColor();
        // Drawing is done relative to the border's origin. The translation is undone at the end.
        g.translate(x, y);
        Graphics2D g2 = (Graphics2D) g;

        // An inner border is only drawn when the main border is thicker than it.
        boolean drawInner = (m_thickness > INNER_BORDER);

        // Note that the roundRect display is offset by half the pen size: If we draw a line with
        // pen size 10 from <0,0> to <0,100>, we will actually have 10 pixels drawn from -5 to +5.
        // Therefore, we need to take that half of a pen into account.
        int thickness = drawInner ? (m_thickness - (INNER_BORDER / 2)) : m_thickness;
        // Worked example: m_thickness 25 is over 3, so the inner border is drawn. The pen becomes
        // 25 - 3/2 = 24 (integer division), and the shift is 12.
        int shift = thickness / 2;

        // Create a rectangle with rounded corners.
        RoundRectangle2D.Double border = new RoundRectangle2D.Double(shift, shift,
                                                                     width - thickness, height - thickness,
                                                                     m_radius, m_radius);
        Area area = new Area(border);

        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                            RenderingHints.VALUE_ANTIALIAS_ON);
        // Draw the outer border.
        g2.setColor(m_colorProvider.getColor());
        g2.setStroke(new BasicStroke(thickness));
        g2.draw(area);

        // Draw the inner border.
        if (drawInner) {
            g2.setStroke(new BasicStroke(INNER_BORDER));
            // The inner outline is inset by the pen width on every side and uses the same corner
            // radius.
            g2.drawRoundRect(thickness, thickness, width - 2 * thickness, height - 2 * thickness,
                             m_radius, m_radius);
        }

        g.translate(-x, -y);
        g.setColor(oldColor);
    }
}

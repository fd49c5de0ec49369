package ui.utils.swing.panel;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * A panel whose background is a gradient from a start to an end colour, top to bottom or left to right.
 * With a null colour it paints the plain background.
 */
public class HGradientPanel extends JPanel {
    private Color m_startColor;
    private Color m_endColor;
    private boolean m_isVertical;

    /** A panel without gradient until setBackground(start, end, vertical) gives one. */
    public HGradientPanel() {
        this(new FlowLayout(), null, null, true);
    }

    /**
     * @param isVertical true for top to bottom, false for left to right
     */
    public HGradientPanel(LayoutManager layout, Color startColor, Color endColor, boolean isVertical) {
        super(layout);
        setBackground(startColor, endColor, isVertical);
    }

    /** Sets the gradient's colours and direction. */
    public void setBackground(Color startColor, Color endColor, boolean isVertical) {
        m_startColor = startColor;
        m_endColor = endColor;
        m_isVertical = isVertical;
        if (startColor != null)
            setBackground(startColor);
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        if (!isOpaque() || m_startColor == null || m_endColor == null) {
            super.paintComponent(g);
            return;
        }
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            GradientPaint paint = m_isVertical
                    ? new GradientPaint(0, 0, m_startColor, 0, getHeight(), m_endColor)
                    : new GradientPaint(0, 0, m_startColor, getWidth(), 0, m_endColor);
            g2.setPaint(paint);
            g2.fillRect(0, 0, getWidth(), getHeight());
        } finally {
            g2.dispose();
        }
    }
}

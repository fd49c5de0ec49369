// Stand-in for the graph-drawing library's ShapeVisual: a shape filled with a paint and outlined with a pen.
package com.yworks.yfiles.view;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.Stroke;

public class ShapeVisual implements IVisual {
    private final Shape m_shape;
    private final Pen m_pen;
    private final Paint m_fill;

    /** Either pen or fill may be null (no outline, no fill). */
    public ShapeVisual(Shape shape, Pen pen, Paint fill) {
        m_shape = shape;
        m_pen = pen;
        m_fill = fill;
    }

    public Shape getShape() {
        return m_shape;
    }

    @Override
    public void paint(IRenderContext context, Graphics2D g) {
        Paint oldPaint = g.getPaint();
        Stroke oldStroke = g.getStroke();
        try {
            if (m_fill != null) {
                g.setPaint(m_fill);
                g.fill(m_shape);
            }
            if (m_pen != null && m_pen.getPaint() != null) {
                m_pen.commit(g);
                g.draw(m_shape);
            }
        } finally {
            g.setPaint(oldPaint);
            g.setStroke(oldStroke);
        }
    }
}

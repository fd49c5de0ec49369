// Stand-in for the graph-drawing library's ShapeNodeStyle: a node drawn as a shape with a pen and a fill.
package com.yworks.yfiles.graph.styles;

import java.awt.Color;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RoundRectangle2D;

import com.yworks.yfiles.geometry.IRectangle;
import com.yworks.yfiles.view.Pen;

public class ShapeNodeStyle implements INodeStyle {
    private final ShapeNodeStyleRenderer m_renderer;
    private ShapeNodeShape m_shape = ShapeNodeShape.RECTANGLE;
    private Pen m_pen = Pen.getBlack();
    private Paint m_paint = Color.WHITE;

    public ShapeNodeStyle() {
        this(new ShapeNodeStyleRenderer());
    }

    public ShapeNodeStyle(ShapeNodeStyleRenderer renderer) {
        m_renderer = renderer;
    }

    @Override
    public INodeStyleRenderer getRenderer() {
        return m_renderer;
    }

    public ShapeNodeShape getShape() {
        return m_shape;
    }

    public void setShape(ShapeNodeShape shape) {
        m_shape = shape == null ? ShapeNodeShape.RECTANGLE : shape;
    }

    public Pen getPen() {
        return m_pen;
    }

    public void setPen(Pen pen) {
        m_pen = pen;
    }

    public Paint getPaint() {
        return m_paint;
    }

    public void setPaint(Paint paint) {
        m_paint = paint;
    }

    /** The style's shape in the bounds. */
    public Shape createShape(IRectangle r) {
        switch (m_shape) {
            case ELLIPSE:
                return new Ellipse2D.Double(r.getX(), r.getY(), r.getWidth(), r.getHeight());
            case ROUND_RECTANGLE:
                double arc = Math.min(10, Math.min(r.getWidth(), r.getHeight()) / 2);
                return new RoundRectangle2D.Double(r.getX(), r.getY(), r.getWidth(), r.getHeight(), arc, arc);
            default:
                return r.toRectD().toRectangle2D();
        }
    }
}

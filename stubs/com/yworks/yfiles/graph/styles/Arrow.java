// Stand-in for the graph-drawing library's Arrow: an arrow head of a type, paint, crop length and scale.
package com.yworks.yfiles.graph.styles;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.Path2D;

import com.yworks.yfiles.geometry.PointD;

public class Arrow implements IArrow {
    private final ArrowType m_type;
    private final Paint m_paint;
    private double m_cropLength;
    private final double m_scale;

    public Arrow(ArrowType type, Paint paint) {
        this(type, paint, 0.0, 1.0);
    }

    public Arrow(ArrowType type, Paint paint, double cropLength, double scale) {
        m_type = type == null ? ArrowType.NONE : type;
        m_paint = paint;
        m_cropLength = cropLength;
        m_scale = scale;
    }

    /** The gap between the edge's end and the arrow's tip. */
    public void setCropLength(double cropLength) {
        m_cropLength = cropLength;
    }

    @Override
    public double getLength() {
        return m_type == ArrowType.NONE ? 0 : m_cropLength + 8 * m_scale;
    }

    @Override
    public void paint(Graphics2D g, PointD tip, PointD from) {
        if (m_type == ArrowType.NONE) {
            return;
        }
        double len = Math.max(1e-9, tip.distanceTo(from));
        double dx = (tip.x - from.x) / len, dy = (tip.y - from.y) / len;
        double tx = tip.x - dx * m_cropLength, ty = tip.y - dy * m_cropLength;
        double length = 10 * m_scale, half = (m_type == ArrowType.TRIANGLE ? 4.5 : 3.5) * m_scale;
        double bx = tx - dx * length, by = ty - dy * length;
        Path2D.Double head = new Path2D.Double();
        head.moveTo(tx, ty);
        head.lineTo(bx - dy * half, by + dx * half);
        if (m_type == ArrowType.DEFAULT) {
            head.lineTo(tx - dx * length * 0.75, ty - dy * length * 0.75);
        }
        head.lineTo(bx + dy * half, by - dx * half);
        head.closePath();
        Paint old = g.getPaint();
        if (m_paint != null) {
            g.setPaint(m_paint);
        }
        // The head is only filled in this stub; the library's Arrow can also outline it with a
        // pen.
        g.fill(head);
        g.setPaint(old);
    }
}

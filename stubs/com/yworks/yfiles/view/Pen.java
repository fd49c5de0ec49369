// Stand-in for the graph-drawing library's Pen: the paint, thickness and dashes lines are drawn with.
package com.yworks.yfiles.view;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.util.List;

public class Pen {
    private final Paint m_paint;
    private final double m_thickness;
    private DashStyle m_dashStyle = null;

    public Pen() {
        this(Color.BLACK, 1.0);
    }

    public Pen(Paint paint) {
        this(paint, 1.0);
    }

    public Pen(Paint paint, double thickness) {
        m_paint = paint;
        m_thickness = thickness;
    }

    /** A new black pen of thickness 1. */
    public static Pen getBlack() {
        // The library hands out one shared, frozen black pen. This stub builds a new pen that can
        // be changed on every call.
        return new Pen(Color.BLACK);
    }

    public Paint getPaint() {
        return m_paint;
    }

    public double getThickness() {
        return m_thickness;
    }

    public void setDashStyle(DashStyle dashStyle) {
        m_dashStyle = dashStyle;
    }

    public Stroke toStroke() {
        float width = (float) m_thickness;
        List<Double> dashes = m_dashStyle == null ? null : m_dashStyle.getDashes();
        if (dashes == null || dashes.isEmpty()) {
            return new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
        }
        float[] pattern = new float[dashes.size()];
        for (int i = 0; i < pattern.length; i++) {
            pattern[i] = (float) (dashes.get(i) * Math.max(1.0, m_thickness));
        }
        return new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, pattern, 0f);
    }

    /** Sets the pen's paint and stroke on the graphics. */
    public void commit(Graphics2D g) {
        if (m_paint != null) {
            g.setPaint(m_paint);
        }
        g.setStroke(toStroke());
    }
}

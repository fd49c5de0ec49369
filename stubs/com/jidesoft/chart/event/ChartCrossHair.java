// Stand-in for JIDE's commercial chart module: lines across a chart at the mouse or at a set point.
package com.jidesoft.chart.event;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import com.jidesoft.chart.Chart;
import com.jidesoft.chart.model.Chartable;

public class ChartCrossHair extends MouseAdapter implements Chart.Overlay {
    private final Chart m_chart;
    private final boolean m_followMouse;
    private Chartable m_position;
    private Point m_mouse;
    private boolean m_snapToPoints = false;
    private boolean m_updateFromModel = false;
    private boolean m_horizontalLineVisible = true;
    private boolean m_verticalLineVisible = true;
    private int m_circleDiameter = 8;
    private Stroke m_stroke = new BasicStroke(1f);
    private Color m_color = Color.GRAY;

    /** @param followMouse whether the lines follow the mouse over the chart */
    public ChartCrossHair(Chart chart, boolean followMouse) {
        m_chart = chart;
        m_followMouse = followMouse;
        chart.addOverlay(this);
        chart.addMouseListener(this);
        chart.addMouseMotionListener(this);
    }

    public void setPosition(Chartable position) { m_position = position; update(); }
    public Chartable getPosition() { return m_position; }
    public void setSnapToPoints(boolean b) { m_snapToPoints = b; }
    public void setUpdateFromModel(boolean b) { m_updateFromModel = b; }
    public void setHorizontalLineVisible(boolean b) { m_horizontalLineVisible = b; update(); }
    public void setVerticalLineVisible(boolean b) { m_verticalLineVisible = b; update(); }
    public void setCircleDiameter(int d) { m_circleDiameter = d; update(); }
    public void setStroke(Stroke stroke) { m_stroke = stroke; update(); }
    public void setColor(Color color) { m_color = color; m_chart.repaint(); }

    /** Redraws the lines, e.g. after the chart's data changed. */
    public void update() {
        m_chart.repaint();
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        if (m_followMouse) {
            m_mouse = e.getPoint();
            if (m_snapToPoints) {
                Chartable nearest = m_chart.nearestPoint(m_mouse, Integer.MAX_VALUE);
                if (nearest != null) {
                    m_position = nearest;
                    m_mouse = null;
                }
            }
            update();
        }
    }

    @Override
    public void mouseExited(MouseEvent e) {
        if (m_followMouse && m_mouse != null) {
            m_mouse = null;
            update();
        }
    }

    @Override
    public void paintOverlay(Chart chart, Graphics2D g) {
        Point p = m_mouse;
        if (p == null && m_position != null && m_position.getX() != null && m_position.getY() != null) {
            p = new Point(chart.calculatePixelPositionX(m_position.getX().position()), chart.calculatePixelPositionY(m_position.getY().position()));
        }
        if (p == null) {
            return;
        }
        Rectangle plot = chart.getPlotArea();
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setColor(m_color);
        g2.setStroke(m_stroke);
        if (m_verticalLineVisible) {
            g2.drawLine(p.x, plot.y, p.x, plot.y + plot.height);
        }
        if (m_horizontalLineVisible) {
            g2.drawLine(plot.x, p.y, plot.x + plot.width, p.y);
        }
        if (m_circleDiameter > 0) {
            g2.drawOval(p.x - m_circleDiameter / 2, p.y - m_circleDiameter / 2, m_circleDiameter, m_circleDiameter);
        }
        g2.dispose();
    }
}

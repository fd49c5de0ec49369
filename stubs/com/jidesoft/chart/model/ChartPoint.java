// Stand-in for JIDE's commercial chart module: a chart point with an optional highlight.
package com.jidesoft.chart.model;

import com.jidesoft.range.Positionable;

public class ChartPoint implements Chartable {
    private Positionable m_x;
    private Positionable m_y;
    private Highlight m_highlight;

    public ChartPoint() {
        this(0, 0);
    }

    public ChartPoint(double x, double y) {
        this(new RealPosition(x), new RealPosition(y));
    }

    public ChartPoint(Positionable x, double y) {
        this(x, new RealPosition(y));
    }

    public ChartPoint(Positionable x, Positionable y) {
        m_x = x;
        m_y = y;
    }

    public ChartPoint(Positionable x, Positionable y, Highlight highlight) {
        this(x, y);
        m_highlight = highlight;
    }

    @Override
    public Positionable getX() { return m_x; }
    public void setX(Positionable x) { m_x = x; }
    @Override
    public Positionable getY() { return m_y; }
    public void setY(Positionable y) { m_y = y; }
    public Highlight getHighlight() { return m_highlight; }
    public void setHighlight(Highlight highlight) { m_highlight = highlight; }

    @Override
    public String toString() {
        return "(" + m_x + ", " + m_y + ")";
    }
}

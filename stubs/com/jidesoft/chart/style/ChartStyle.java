// Stand-in for JIDE's commercial chart module: how a series is drawn: colour, lines, points, bars.
package com.jidesoft.chart.style;

import java.awt.Color;

import com.jidesoft.chart.Orientation;

public class ChartStyle {
    private java.awt.Paint m_barPaint;
    private Color m_lineColor = Color.BLUE;
    private Color m_pointColor = Color.BLUE;
    private Color m_barColor = Color.BLUE;
    private boolean m_pointsVisible = true;
    private boolean m_linesVisible = true;
    private boolean m_barsVisible = false;
    private int m_lineWidth = 1;
    private int m_pointSize = 6;
    private int m_barWidth = 10;
    private Orientation m_barOrientation = Orientation.vertical;

    public ChartStyle() {
    }

    public ChartStyle(Color color) {
        setColor(color);
    }

    public ChartStyle(Color color, boolean pointsVisible, boolean linesVisible) {
        this(color);
        m_pointsVisible = pointsVisible;
        m_linesVisible = linesVisible;
    }

    public ChartStyle(Color color, boolean pointsVisible, boolean linesVisible, boolean barsVisible) {
        this(color, pointsVisible, linesVisible);
        m_barsVisible = barsVisible;
    }

    /** Sets the colour of lines, points and bars. */
    public void setColor(Color color) {
        m_lineColor = color;
        m_pointColor = color;
        m_barColor = color;
    }

    /** @return this style drawn as bars only */
    public ChartStyle withBars() {
        m_barsVisible = true;
        m_linesVisible = false;
        m_pointsVisible = false;
        return this;
    }

    public ChartStyle withLines() {
        m_linesVisible = true;
        return this;
    }

    public ChartStyle withPoints() {
        m_pointsVisible = true;
        return this;
    }

    public Color getLineColor() { return m_lineColor; }
    public void setLineColor(Color c) { m_lineColor = c; }
    public Color getPointColor() { return m_pointColor; }
    public void setPointColor(Color c) { m_pointColor = c; }
    public Color getBarColor() { return m_barColor; }
    /** @return what bars are filled with: the bar paint if one was set, else the bar colour */
    public java.awt.Paint getBarPaint() { return m_barPaint != null ? m_barPaint : m_barColor; }
    public void setBarPaint(java.awt.Paint paint) { m_barPaint = paint; }
    public void setBarColor(Color c) { m_barColor = c; }
    public boolean isPointsVisible() { return m_pointsVisible; }
    public void setPointsVisible(boolean b) { m_pointsVisible = b; }
    public boolean isLinesVisible() { return m_linesVisible; }
    public void setLinesVisible(boolean b) { m_linesVisible = b; }
    public boolean isBarsVisible() { return m_barsVisible; }
    public void setBarsVisible(boolean b) { m_barsVisible = b; }
    public int getLineWidth() { return m_lineWidth; }
    public void setLineWidth(int w) { m_lineWidth = w; }
    public int getPointSize() { return m_pointSize; }
    public void setPointSize(int s) { m_pointSize = s; }
    public int getBarWidth() { return m_barWidth; }
    public void setBarWidth(int w) { m_barWidth = w; }
    public Orientation getBarOrientation() { return m_barOrientation; }
    public void setBarOrientation(Orientation o) { m_barOrientation = o; }
}

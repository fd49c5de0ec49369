// Stand-in for JIDE's commercial chart module: a text drawn at an (x, y) position of the chart.
package com.jidesoft.chart.annotation;

import java.awt.Point;

import com.jidesoft.chart.style.LabelStyle;
import com.jidesoft.range.Positionable;

public class ChartLabel {
    private final Positionable m_x;
    private final Positionable m_y;
    private final AutoPositionedLabel m_label;
    private LabelStyle m_style;
    private Point m_pixelOffset = new Point(0, 0);

    public ChartLabel(Positionable x, Positionable y, String label) {
        this(x, y, new AutoPositionedLabel(label));
    }

    public ChartLabel(Positionable x, Positionable y, AutoPositionedLabel label) {
        m_x = x;
        m_y = y;
        m_label = label;
    }

    public ChartLabel(Positionable x, Positionable y, AutoPositionedLabel label, LabelStyle style) {
        this(x, y, label);
        m_style = style;
    }

    public Positionable getX() { return m_x; }
    public Positionable getY() { return m_y; }
    public AutoPositionedLabel getLabel() { return m_label; }
    public LabelStyle getLabelStyle() { return m_style; }
    public void setLabelStyle(LabelStyle style) { m_style = style; }
    public Point getPixelOffset() { return m_pixelOffset; }
    public void setPixelOffset(Point offset) { m_pixelOffset = offset; }
}

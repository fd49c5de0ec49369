// Stand-in for JIDE's commercial chart module: a text label that the chart places itself (axis titles).
package com.jidesoft.chart.annotation;

import java.awt.Color;
import java.awt.Font;

public class AutoPositionedLabel {
    private String m_label;
    private Color m_color;
    private Font m_font;

    public AutoPositionedLabel(String label) {
        m_label = label;
    }

    public AutoPositionedLabel(String label, Color color) {
        m_label = label;
        m_color = color;
    }

    public String getLabel() { return m_label; }
    public void setLabel(String label) { m_label = label; }
    public Color getColor() { return m_color; }
    public void setColor(Color c) { m_color = c; }
    public Font getFont() { return m_font; }
    public void setFont(Font f) { m_font = f; }

    @Override
    public String toString() {
        return m_label;
    }
}

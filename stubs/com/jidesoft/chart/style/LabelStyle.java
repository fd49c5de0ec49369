// Stand-in for JIDE's commercial chart module: colour and font of a chart label.
package com.jidesoft.chart.style;

import java.awt.Color;
import java.awt.Font;

public class LabelStyle {
    private Color m_color = Color.BLACK;
    private Font m_font;
    private double m_rotation = 0;

    public LabelStyle() {
    }

    public LabelStyle(Color color) {
        m_color = color;
    }

    public LabelStyle(Color color, Font font) {
        m_color = color;
        m_font = font;
    }

    public LabelStyle(Color color, Font font, double rotation) {
        this(color, font);
        m_rotation = rotation;
    }

    public double getRotation() { return m_rotation; }
    public void setRotation(double rotation) { m_rotation = rotation; }
    public Color getColor() { return m_color; }
    public void setColor(Color c) { m_color = c; }
    public Font getFont() { return m_font; }
    public void setFont(Font f) { m_font = f; }
}

// Stand-in for JIDE's commercial chart module: a mark with a label at a position of an axis.
package com.jidesoft.chart.axis;

public class Tick {
    private final double m_position;
    private final String m_label;

    public Tick(double position) {
        this(position, null);
    }

    public Tick(double position, String label) {
        m_position = position;
        m_label = label;
    }

    public double getPosition() { return m_position; }
    public String getLabel() { return m_label; }
}

// Stand-in for JIDE's commercial chart module: a position on an axis given by a number.
package com.jidesoft.chart.model;

import com.jidesoft.range.Positionable;

public class RealPosition implements Positionable {
    private final double m_position;

    public RealPosition(double position) {
        m_position = position;
    }

    @Override
    public double position() {
        return m_position;
    }

    @Override
    public int compareTo(Positionable o) {
        return Double.compare(m_position, o.position());
    }

    @Override
    public String toString() {
        return Double.toString(m_position);
    }
}

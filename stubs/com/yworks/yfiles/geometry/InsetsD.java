// Stand-in for the graph-drawing library's InsetsD: the four margins of a rectangle.
package com.yworks.yfiles.geometry;

public final class InsetsD {
    private final double m_top;
    private final double m_left;
    private final double m_bottom;
    private final double m_right;

    public InsetsD() {
        this(0, 0, 0, 0);
    }

    public InsetsD(double top, double left, double bottom, double right) {
        m_top = top;
        m_left = left;
        m_bottom = bottom;
        m_right = right;
    }

    public double getTop() {
        return m_top;
    }

    public double getLeft() {
        return m_left;
    }

    public double getBottom() {
        return m_bottom;
    }

    public double getRight() {
        return m_right;
    }
}

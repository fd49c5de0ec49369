// Stand-in for JIDE's commercial tooltip module: a rounded box with an arrow on one side (SwingConstants position) pointing at the owner.
package com.jidesoft.tooltip.shapes;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Path2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.SwingConstants;

import com.jidesoft.tooltip.BalloonShape;

public class RoundedRectangularBalloonShape implements BalloonShape {
    private static final int ARROW = 8;
    private int m_position = SwingConstants.BOTTOM;
    private int m_cornerSize = 5;
    private double m_arrowLeftRatio = 0.4;
    private double m_arrowRightRatio = 0.4;
    private double m_vertexPosition = 0.5;
    /**
     * Kept only for its getter. This stub's outline never reads it and always makes the arrow
     * ARROW (8) pixels deep, whereas in JIDE's shape the balloon size ratio changes the outline.
     */
    private double m_balloonSizeRatio = 0.75;

    /** @return the side of the content the arrow is on */
    public int getPosition() { return m_position; }
    public void setPosition(int position) { m_position = position; }
    public int getCornerSize() { return m_cornerSize; }
    public void setCornerSize(int size) { m_cornerSize = size; }
    public double getArrowLeftRatio() { return m_arrowLeftRatio; }
    public void setArrowLeftRatio(double ratio) { m_arrowLeftRatio = ratio; }
    public double getArrowRightRatio() { return m_arrowRightRatio; }
    public void setArrowRightRatio(double ratio) { m_arrowRightRatio = ratio; }
    public double getVertexPosition() { return m_vertexPosition; }
    public void setVertexPosition(double position) { m_vertexPosition = position; }
    public double getBalloonSizeRatio() { return m_balloonSizeRatio; }
    public void setBalloonSizeRatio(double ratio) { m_balloonSizeRatio = ratio; }

    @Override
    public Insets getInsets(Dimension size) {
        int pad = m_cornerSize / 2 + 2;
        switch (m_position) {
            case SwingConstants.TOP: return new Insets(pad + ARROW, pad, pad, pad);
            case SwingConstants.LEFT: return new Insets(pad, pad + ARROW, pad, pad);
            case SwingConstants.RIGHT: return new Insets(pad, pad, pad, pad + ARROW);
            default: return new Insets(pad, pad, pad + ARROW, pad);
        }
    }

    @Override
    public Shape createOutline(Dimension size) {
        Insets in = getInsets(size);
        int w = size.width + in.left + in.right;
        int h = size.height + in.top + in.bottom;
        boolean vertical = m_position == SwingConstants.TOP || m_position == SwingConstants.BOTTOM;
        double bx = m_position == SwingConstants.LEFT ? ARROW : 0;
        double by = m_position == SwingConstants.TOP ? ARROW : 0;
        double bw = vertical ? w : w - ARROW;
        double bh = vertical ? h - ARROW : h;
        Area area = new Area(new RoundRectangle2D.Double(bx, by, bw - 1, bh - 1, m_cornerSize, m_cornerSize));
        double span = vertical ? bw : bh;
        double left = span * m_arrowLeftRatio;
        double right = span * (1 - m_arrowRightRatio);
        double vertex = span * m_vertexPosition;
        Path2D arrow = new Path2D.Double();
        switch (m_position) {
            case SwingConstants.TOP:
                arrow.moveTo(left, by); arrow.lineTo(vertex, 0); arrow.lineTo(right, by); break;
            case SwingConstants.LEFT:
                arrow.moveTo(bx, left); arrow.lineTo(0, vertex); arrow.lineTo(bx, right); break;
            case SwingConstants.RIGHT:
                arrow.moveTo(bw - 1, left); arrow.lineTo(w - 1, vertex); arrow.lineTo(bw - 1, right); break;
            default:
                arrow.moveTo(left, bh - 1); arrow.lineTo(vertex, h - 1); arrow.lineTo(right, bh - 1); break;
        }
        arrow.closePath();
        area.add(new Area(arrow));
        return area;
    }
}

// Stand-in for the graph-drawing library's IArrow: the head drawn at an edge's end.
package com.yworks.yfiles.graph.styles;

import java.awt.Color;
import java.awt.Graphics2D;

import com.yworks.yfiles.geometry.PointD;

public interface IArrow {
    IArrow NONE = new Arrow(ArrowType.NONE, Color.BLACK);
    IArrow DEFAULT = new Arrow(ArrowType.DEFAULT, Color.BLACK);

    /** How far the edge's line stops short of its end, to leave room for the head. */
    double getLength();

    /** Paints the head with its tip at the point, pointing away from the other point. */
    void paint(Graphics2D g, PointD tip, PointD from);
}

// Stand-in for the graph-drawing library's IPoint: a read-only point of the world coordinates.
package com.yworks.yfiles.geometry;

public interface IPoint {
    double getX();

    double getY();

    /** A fixed copy of this point. */
    default PointD toPointD() {
        return new PointD(getX(), getY());
    }
}

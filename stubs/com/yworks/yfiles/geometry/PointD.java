// Stand-in for the graph-drawing library's PointD: an immutable point of double coordinates.
package com.yworks.yfiles.geometry;

public final class PointD implements IPoint {
    public final double x;
    public final double y;

    public PointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public PointD(IPoint p) {
        this(p.getX(), p.getY());
    }

    @Override
    public double getX() {
        return x;
    }

    @Override
    public double getY() {
        return y;
    }

    @Override
    public PointD toPointD() {
        return this;
    }

    /** True when both coordinates differ by at most eps. */
    public boolean equalsEps(PointD other, double eps) {
        return other != null && Math.abs(x - other.x) <= eps && Math.abs(y - other.y) <= eps;
    }

    public double distanceTo(PointD other) {
        return Math.hypot(x - other.x, y - other.y);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PointD && ((PointD) o).x == x && ((PointD) o).y == y;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(x) * 31 + Double.hashCode(y);
    }

    @Override
    public String toString() {
        return "PointD(" + x + ", " + y + ")";
    }
}

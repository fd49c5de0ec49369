// Stand-in for the graph-drawing library's RectD: an immutable axis-parallel rectangle.
package com.yworks.yfiles.geometry;

import java.awt.geom.Rectangle2D;

public final class RectD implements IRectangle {
    public final double x;
    public final double y;
    public final double width;
    public final double height;

    public RectD(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** The rectangle of the size centred on the point. */
    public static RectD fromCenter(PointD center, ISize size) {
        return new RectD(center.x - size.getWidth() / 2, center.y - size.getHeight() / 2, size.getWidth(), size.getHeight());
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
    public double getWidth() {
        return width;
    }

    @Override
    public double getHeight() {
        return height;
    }

    public double getMaxX() {
        return x + width;
    }

    public double getMaxY() {
        return y + height;
    }

    public PointD getCenter() {
        return new PointD(x + width / 2, y + height / 2);
    }

    public boolean contains(PointD p) {
        return p.x >= x && p.x <= x + width && p.y >= y && p.y <= y + height;
    }

    /** The smallest rectangle holding both; null stands for the empty rectangle. */
    public static RectD add(RectD a, RectD b) {
        if (a == null) {
            return b;
        }
        if (b == null) {
            return a;
        }
        double minX = Math.min(a.x, b.x), minY = Math.min(a.y, b.y);
        return new RectD(minX, minY, Math.max(a.getMaxX(), b.getMaxX()) - minX, Math.max(a.getMaxY(), b.getMaxY()) - minY);
    }

    public Rectangle2D.Double toRectangle2D() {
        return new Rectangle2D.Double(x, y, width, height);
    }

    /** Also equal to a rectangle shape of the same frame. */
    @Override
    public boolean equals(Object o) {
        if (o instanceof RectD) {
            RectD r = (RectD) o;
            return r.x == x && r.y == y && r.width == width && r.height == height;
        }
        if (o instanceof Rectangle2D) {
            Rectangle2D r = (Rectangle2D) o;
            return r.getX() == x && r.getY() == y && r.getWidth() == width && r.getHeight() == height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ((Double.hashCode(x) * 31 + Double.hashCode(y)) * 31 + Double.hashCode(width)) * 31 + Double.hashCode(height);
    }

    @Override
    public String toString() {
        return "RectD(" + x + ", " + y + ", " + width + ", " + height + ")";
    }
}

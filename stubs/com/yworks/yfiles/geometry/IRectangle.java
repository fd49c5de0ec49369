// Stand-in for the graph-drawing library's IRectangle: a read-only axis-parallel rectangle.
package com.yworks.yfiles.geometry;

public interface IRectangle extends ISize {
    double getX();

    double getY();

    default PointD getTopLeft() {
        return new PointD(getX(), getY());
    }

    default SizeD toSizeD() {
        return new SizeD(getWidth(), getHeight());
    }

    default RectD toRectD() {
        return new RectD(getX(), getY(), getWidth(), getHeight());
    }
}

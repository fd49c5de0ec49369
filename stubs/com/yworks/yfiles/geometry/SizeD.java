// Stand-in for the graph-drawing library's SizeD: an immutable size.
package com.yworks.yfiles.geometry;

public final class SizeD implements ISize {
    public final double width;
    public final double height;

    public SizeD(double width, double height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public double getWidth() {
        return width;
    }

    @Override
    public double getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SizeD && ((SizeD) o).width == width && ((SizeD) o).height == height;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(width) * 31 + Double.hashCode(height);
    }
}

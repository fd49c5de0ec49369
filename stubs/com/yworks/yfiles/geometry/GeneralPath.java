// Stand-in for the graph-drawing library's GeneralPath: a path of lines and curves in world coordinates.
package com.yworks.yfiles.geometry;

import java.awt.geom.Path2D;

public final class GeneralPath {
    private final Path2D.Double m_path = new Path2D.Double();

    public void moveTo(double x, double y) {
        m_path.moveTo(x, y);
    }

    public void lineTo(double x, double y) {
        m_path.lineTo(x, y);
    }

    public void quadTo(double cx, double cy, double x, double y) {
        m_path.quadTo(cx, cy, x, y);
    }

    public void close() {
        m_path.closePath();
    }

    public void transform(Matrix2D matrix) {
        m_path.transform(matrix.toAffineTransform());
    }

    /** Replaces the target's contents by this path, transformed by the matrix; returns the target. */
    public Path2D updatePath(Path2D target, Matrix2D matrix) {
        target.reset();
        target.append(m_path.getPathIterator(matrix.toAffineTransform()), false);
        return target;
    }

    public Path2D.Double createPath() {
        return (Path2D.Double) m_path.clone();
    }
}

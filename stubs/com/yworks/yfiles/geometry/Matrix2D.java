// Stand-in for the graph-drawing library's Matrix2D: an affine transform (x' = m11*x + m21*y + dx, y' = m12*x + m22*y + dy).
package com.yworks.yfiles.geometry;

import java.awt.geom.AffineTransform;

public final class Matrix2D {
    private final AffineTransform m_transform;

    /** The identity. */
    public Matrix2D() {
        m_transform = new AffineTransform();
    }

    public Matrix2D(double m11, double m12, double m21, double m22, double dx, double dy) {
        m_transform = new AffineTransform(m11, m12, m21, m22, dx, dy);
    }

    public AffineTransform toAffineTransform() {
        return new AffineTransform(m_transform);
    }
}

// Stand-in for the graph-drawing library's PolylineEdgeStyle: an edge drawn as straight segments through its bends.
package com.yworks.yfiles.graph.styles;

import com.yworks.yfiles.view.Pen;

public class PolylineEdgeStyle implements IEdgeStyle {
    private final PolylineEdgeStyleRenderer m_renderer;
    private Pen m_pen = Pen.getBlack();
    private IArrow m_targetArrow = IArrow.NONE;
    private double m_smoothingLength = 0.0;

    public PolylineEdgeStyle() {
        this(new PolylineEdgeStyleRenderer());
    }

    public PolylineEdgeStyle(PolylineEdgeStyleRenderer renderer) {
        m_renderer = renderer;
    }

    @Override
    public IEdgeStyleRenderer getRenderer() {
        return m_renderer;
    }

    public Pen getPen() {
        return m_pen;
    }

    public void setPen(Pen pen) {
        m_pen = pen;
    }

    public IArrow getTargetArrow() {
        return m_targetArrow;
    }

    public void setTargetArrow(IArrow arrow) {
        m_targetArrow = arrow == null ? IArrow.NONE : arrow;
    }

    public double getSmoothingLength() {
        return m_smoothingLength;
    }

    /** Bends are rounded over this length; 0 keeps sharp corners. */
    public void setSmoothingLength(double length) {
        m_smoothingLength = length;
    }
}

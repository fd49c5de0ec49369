// Stand-in for the graph-drawing library's PolylineEdgeStyleRenderer: paints edges of a PolylineEdgeStyle.
package com.yworks.yfiles.graph.styles;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Path2D;
import java.util.List;

import com.yworks.yfiles.geometry.PointD;
import com.yworks.yfiles.geometry.RectD;
import com.yworks.yfiles.graph.IEdge;
import com.yworks.yfiles.graph.INode;
import com.yworks.yfiles.graph.labelmodels.EdgeSegmentLabelModel;
import com.yworks.yfiles.view.IBoundsProvider;
import com.yworks.yfiles.view.ICanvasContext;
import com.yworks.yfiles.view.IRenderContext;
import com.yworks.yfiles.view.IVisual;
import com.yworks.yfiles.view.IVisualCreator;
import com.yworks.yfiles.view.Pen;

/**
 * Works on the edge and style of the last getVisualCreator/getBoundsProvider call, so subclasses
 * can read them (as {@link #getPen()} does).
 */
public class PolylineEdgeStyleRenderer implements IEdgeStyleRenderer, IVisualCreator, IBoundsProvider {
    private IEdge m_edge;
    private PolylineEdgeStyle m_style;

    @Override
    public IVisualCreator getVisualCreator(IEdge edge, IEdgeStyle style) {
        m_edge = edge;
        m_style = (PolylineEdgeStyle) style;
        return this;
    }

    @Override
    public IBoundsProvider getBoundsProvider(IEdge edge, IEdgeStyle style) {
        m_edge = edge;
        m_style = (PolylineEdgeStyle) style;
        return this;
    }

    protected PolylineEdgeStyle getStyle() {
        return m_style;
    }

    /** The pen the edge is drawn with: the style's. */
    protected Pen getPen() {
        return m_style.getPen();
    }

    @Override
    public RectD getBounds(ICanvasContext context) {
        RectD r = null;
        for (PointD p : EdgeSegmentLabelModel.getPath(m_edge)) {
            r = RectD.add(r, new RectD(p.x, p.y, 0, 0));
        }
        return r;
    }

    @Override
    public IVisual createVisual(IRenderContext context) {
        List<PointD> points = getVisiblePath(m_edge);
        Pen pen = getPen();
        IArrow arrow = m_style.getTargetArrow();
        PointD tip = points.get(points.size() - 1);
        PointD from = points.get(points.size() - 2);
        double len = tip.distanceTo(from);
        if (arrow.getLength() > 0 && len > 0) {
            double cut = Math.min(len, arrow.getLength());
            points.set(points.size() - 1, new PointD(tip.x + (from.x - tip.x) * cut / len, tip.y + (from.y - tip.y) * cut / len));
        }
        Shape path = createPath(points, m_style.getSmoothingLength());
        return new IVisual() {
            @Override
            public void paint(IRenderContext ctx, Graphics2D g) {
                Paint oldPaint = g.getPaint();
                Stroke oldStroke = g.getStroke();
                try {
                    if (pen != null) {
                        pen.commit(g);
                        g.draw(path);
                    }
                    // Only the target arrow is painted in this stub; the library's renderer also
                    // paints the style's source arrow.
                    arrow.paint(g, tip, from);
                } finally {
                    g.setPaint(oldPaint);
                    g.setStroke(oldStroke);
                }
            }
        };
    }

    @Override
    public IVisual updateVisual(IRenderContext context, IVisual oldVisual) {
        return createVisual(context);
    }

    /** The edge's path, its ends moved from inside their nodes onto the nodes' outlines. */
    public static List<PointD> getVisiblePath(IEdge edge) {
        List<PointD> points = EdgeSegmentLabelModel.getPath(edge);
        clip(points, 0, 1, edge.getSourcePort().getOwner());
        clip(points, points.size() - 1, points.size() - 2, edge.getTargetPort().getOwner());
        return points;
    }

    /** Moves the end point that lies inside its node onto the node's outline. */
    private static void clip(List<PointD> points, int end, int next, INode node) {
        if (node == null) {
            return;
        }
        // Only ShapeNodeStyle nodes are cropped at their drawn shape in this stub, and any other
        // style is cropped at its layout rectangle; the library crops at the outline that the
        // node's style reports.
        Shape outline = node.getStyle() instanceof ShapeNodeStyle
                ? ((ShapeNodeStyle) node.getStyle()).createShape(node.getLayout())
                : node.getLayout().toRectD().toRectangle2D();
        PointD in = points.get(end), out = points.get(next);
        if (!outline.contains(in.x, in.y) || outline.contains(out.x, out.y)) {
            return;
        }
        for (int i = 0; i < 30; i++) {
            PointD mid = new PointD((in.x + out.x) / 2, (in.y + out.y) / 2);
            if (outline.contains(mid.x, mid.y)) {
                in = mid;
            } else {
                out = mid;
            }
        }
        points.set(end, out);
    }

    /** The polyline, its corners rounded over the smoothing length. */
    private static Shape createPath(List<PointD> points, double smoothing) {
        Path2D.Double path = new Path2D.Double();
        path.moveTo(points.get(0).x, points.get(0).y);
        for (int i = 1; i < points.size() - 1; i++) {
            PointD prev = points.get(i - 1), bend = points.get(i), next = points.get(i + 1);
            double r = Math.min(smoothing / 2, Math.min(bend.distanceTo(prev), bend.distanceTo(next)) / 2);
            if (r <= 0) {
                path.lineTo(bend.x, bend.y);
                continue;
            }
            double d1 = bend.distanceTo(prev), d2 = bend.distanceTo(next);
            path.lineTo(bend.x + (prev.x - bend.x) * r / d1, bend.y + (prev.y - bend.y) * r / d1);
            path.quadTo(bend.x, bend.y, bend.x + (next.x - bend.x) * r / d2, bend.y + (next.y - bend.y) * r / d2);
        }
        PointD last = points.get(points.size() - 1);
        path.lineTo(last.x, last.y);
        return path;
    }
}

// Stand-in for the graph-drawing library's EdgeSegmentLabelModel: labels at a point along an edge's path, beside it.
package com.yworks.yfiles.graph.labelmodels;

import java.util.ArrayList;
import java.util.List;

import com.yworks.yfiles.geometry.PointD;
import com.yworks.yfiles.geometry.RectD;
import com.yworks.yfiles.geometry.SizeD;
import com.yworks.yfiles.graph.IBend;
import com.yworks.yfiles.graph.IEdge;
import com.yworks.yfiles.graph.ILabel;

public class EdgeSegmentLabelModel implements ILabelModel {
    private double m_offset = 0.0;
    private boolean m_autoRotation = true;

    /** A place on the edge: a segment counted from the source or the target (or the whole path), a ratio and a side. */
    private final class Parameter implements ILabelModelParameter {
        final int m_from; // -1 source, 1 target, 0 whole path
        final int m_segment;
        final double m_ratio;
        final EdgeSides m_side;

        Parameter(int from, int segment, double ratio, EdgeSides side) {
            m_from = from;
            m_segment = segment;
            m_ratio = ratio;
            m_side = side;
        }

        @Override
        public ILabelModel getModel() {
            return EdgeSegmentLabelModel.this;
        }
    }

    public void setOffset(double offset) {
        m_offset = offset;
    }

    /** Labels are drawn horizontally here; the flag is kept. */
    public void setAutoRotationEnabled(boolean enabled) {
        m_autoRotation = enabled;
    }

    public ILabelModelParameter createParameterFromSource(int segmentIndex, double segmentRatio, EdgeSides side) {
        return new Parameter(-1, segmentIndex, segmentRatio, side);
    }

    public ILabelModelParameter createParameterFromTarget(int segmentIndex, double segmentRatio, EdgeSides side) {
        return new Parameter(1, segmentIndex, segmentRatio, side);
    }

    /** The ratio runs along the whole path from the source. */
    public ILabelModelParameter createParameterFromCenter(double ratio, EdgeSides side) {
        return new Parameter(0, 0, ratio, side);
    }

    public ILabelModelParameter createDefaultParameter() {
        return createParameterFromCenter(0.5, EdgeSides.ON_EDGE);
    }

    /** The points of the edge's path: source port, bends, target port. */
    public static List<PointD> getPath(IEdge edge) {
        List<PointD> path = new ArrayList<>();
        path.add(edge.getSourcePort().getLocation());
        for (IBend b : edge.getBends()) {
            path.add(b.getLocation());
        }
        path.add(edge.getTargetPort().getLocation());
        return path;
    }

    /**
     * Returns an upright RectD whatever the slope of the segment, while the library's label models
     * return an oriented rectangle.
     */
    @Override
    public RectD getGeometry(ILabel label, ILabelModelParameter parameter) {
        SizeD s = label.getPreferredSize();
        if (!(label.getOwner() instanceof IEdge) || !(parameter instanceof Parameter)) {
            return RectD.fromCenter(ILabelModel.getOwnerBounds(label.getOwner()).getCenter(), s);
        }
        Parameter p = (Parameter) parameter;
        List<PointD> path = getPath((IEdge) label.getOwner());
        PointD a, b;
        double ratio = p.m_ratio;
        if (p.m_from == 0) {
            double total = 0;
            for (int i = 1; i < path.size(); i++) {
                total += path.get(i - 1).distanceTo(path.get(i));
            }
            double want = total * ratio;
            int i = 1;
            while (i < path.size() - 1 && want > path.get(i - 1).distanceTo(path.get(i))) {
                want -= path.get(i - 1).distanceTo(path.get(i));
                i++;
            }
            a = path.get(i - 1);
            b = path.get(i);
            double len = a.distanceTo(b);
            ratio = len == 0 ? 0 : Math.min(1, want / len);
        } else {
            int segments = path.size() - 1;
            int idx = Math.max(0, Math.min(segments - 1, p.m_segment));
            if (p.m_from < 0) {
                a = path.get(idx);
                b = path.get(idx + 1);
            } else {
                a = path.get(segments - idx);
                b = path.get(segments - idx - 1);
            }
        }
        double px = a.x + (b.x - a.x) * ratio, py = a.y + (b.y - a.y) * ratio;
        double len = Math.max(1e-9, a.distanceTo(b));
        double dx = (b.x - a.x) / len, dy = (b.y - a.y) / len;
        double nx = 0, ny = 0;
        switch (p.m_side) {
            case ABOVE_EDGE:
                ny = -1;
                break;
            case BELOW_EDGE:
                ny = 1;
                break;
            case LEFT_OF_EDGE:
                nx = dy;
                ny = -dx;
                break;
            case RIGHT_OF_EDGE:
                nx = -dy;
                ny = dx;
                break;
            default:
                break;
        }
        double cx = px + nx * (m_offset + s.width / 2), cy = py + ny * (m_offset + s.height / 2);
        return new RectD(cx - s.width / 2, cy - s.height / 2, s.width, s.height);
    }
}

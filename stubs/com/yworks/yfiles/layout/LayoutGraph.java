// Stand-in for the graph-drawing library's LayoutGraph: the graph a layout algorithm works on (here the shown graph itself, with the run's layout data).
package com.yworks.yfiles.layout;

import java.util.ArrayList;
import java.util.List;

import com.yworks.yfiles.geometry.InsetsD;
import com.yworks.yfiles.geometry.PointD;
import com.yworks.yfiles.geometry.RectD;
import com.yworks.yfiles.graph.IEdge;
import com.yworks.yfiles.graph.IGraph;
import com.yworks.yfiles.graph.ILabel;
import com.yworks.yfiles.graph.IMapper;
import com.yworks.yfiles.graph.INode;
import com.yworks.yfiles.view.input.INodeInsetsProvider;

public class LayoutGraph {
    /** The room a group keeps around its children unless its style says otherwise. */
    private static final double GROUP_INSET = 15.0;

    private final IGraph m_graph;
    private final LayoutData m_layoutData;

    public LayoutGraph(IGraph graph, LayoutData layoutData) {
        m_graph = graph;
        m_layoutData = layoutData;
    }

    public IGraph getGraph() {
        return m_graph;
    }

    public LayoutData getLayoutData() {
        return m_layoutData;
    }

    /** The data registered on the graph for the key, null when none is. */
    public <K, V> IMapper<K, V> getMapper(DpKey<K, V> key) {
        return m_graph.getMapperRegistry().getMapper(key);
    }

    public int getDepth(INode node) {
        int d = 0;
        for (INode p = m_graph.getParent(node); p != null && d < 1000; p = m_graph.getParent(p)) {
            d++;
        }
        return d;
    }

    /** Sets each group node (inner ones first) around its children and their labels, with the insets its style gives. */
    public void fitGroups() {
        List<INode> groups = new ArrayList<>();
        for (INode n : m_graph.getNodes()) {
            if (m_graph.isGroupNode(n)) {
                groups.add(n);
            }
        }
        groups.sort((a, b) -> Integer.compare(getDepth(b), getDepth(a)));
        for (INode group : groups) {
            RectD r = null;
            for (INode child : m_graph.getChildren(group)) {
                r = RectD.add(r, child.getLayout().toRectD());
                for (ILabel label : child.getLabels()) {
                    r = RectD.add(r, label.getLayout());
                }
            }
            if (r == null) {
                continue;
            }
            Object provider = group.lookup(INodeInsetsProvider.class);
            InsetsD insets = provider instanceof INodeInsetsProvider ? ((INodeInsetsProvider) provider).getInsets(group) : null;
            if (insets == null) {
                insets = new InsetsD(GROUP_INSET, GROUP_INSET, GROUP_INSET, GROUP_INSET);
            }
            m_graph.setNodeLayout(group, new RectD(r.x - insets.getLeft(), r.y - insets.getTop(),
                    r.width + insets.getLeft() + insets.getRight(), r.height + insets.getTop() + insets.getBottom()));
        }
    }

    /**
     * Routes the edge with axis-parallel segments: horizontally out of the source, across at a
     * middle line, horizontally into the target (vertically for a vertical route). The middle line
     * keeps at least minLastSegment before the target where it can.
     */
    public void routeOrthogonally(IEdge edge, boolean horizontal, double minLastSegment) {
        m_graph.clearBends(edge);
        PointD s = edge.getSourcePort().getLocation(), t = edge.getTargetPort().getLocation();
        if (horizontal) {
            if (Math.abs(s.y - t.y) < 1e-6) {
                return;
            }
            double mid = (s.x + t.x) / 2;
            if (t.x > s.x && t.x - mid < minLastSegment) {
                mid = Math.max(s.x, t.x - minLastSegment);
            }
            m_graph.addBend(edge, new PointD(mid, s.y));
            m_graph.addBend(edge, new PointD(mid, t.y));
        } else {
            if (Math.abs(s.x - t.x) < 1e-6) {
                return;
            }
            double mid = (s.y + t.y) / 2;
            if (t.y > s.y && t.y - mid < minLastSegment) {
                mid = Math.max(s.y, t.y - minLastSegment);
            }
            m_graph.addBend(edge, new PointD(s.x, mid));
            m_graph.addBend(edge, new PointD(t.x, mid));
        }
    }
}

// Stand-in for the graph-drawing library's HierarchicLayout: places nodes in layers along the edges' direction and routes the edges.
package com.yworks.yfiles.layout.hierarchic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import com.yworks.yfiles.geometry.IRectangle;
import com.yworks.yfiles.geometry.RectD;
import com.yworks.yfiles.graph.IEdge;
import com.yworks.yfiles.graph.IGraph;
import com.yworks.yfiles.graph.INode;
import com.yworks.yfiles.layout.ILayoutAlgorithm;
import com.yworks.yfiles.layout.LayoutGraph;
import com.yworks.yfiles.layout.LayoutOrientation;
import com.yworks.yfiles.layout.PartitionGridData;

/**
 * Each plain node goes one layer after the furthest node with an edge into it (cycles are cut at
 * the node count). Within a layer, nodes of the same group are kept together, each group in a
 * band of its own across all layers. Group nodes are then set around their children, and the edges
 * routed orthogonally or straight.
 */
public class HierarchicLayout implements ILayoutAlgorithm {
    private static final double NODE_DISTANCE = 30.0;
    private static final double GROUP_DISTANCE = 80.0;

    private LayoutOrientation m_orientation = LayoutOrientation.TOP_TO_BOTTOM;
    private ComponentArrangementPolicy m_componentArrangementPolicy = ComponentArrangementPolicy.TOPMOST;
    private double m_minimumLayerDistance = 20.0;
    private boolean m_orthogonalRouting = false;
    private boolean m_recursiveGroupLayering = true;
    private ILayerer m_fromScratchLayerer;

    public void setLayoutOrientation(LayoutOrientation orientation) {
        m_orientation = orientation;
    }

    /** Kept; unconnected parts are placed side by side in the layers here. */
    public void setComponentArrangementPolicy(ComponentArrangementPolicy policy) {
        m_componentArrangementPolicy = policy;
    }

    public void setMinimumLayerDistance(double distance) {
        m_minimumLayerDistance = distance;
    }

    public void setOrthogonalRoutingEnabled(boolean enabled) {
        m_orthogonalRouting = enabled;
    }

    /** Kept; groups are never layered on their own here. */
    public void setRecursiveGroupLayeringEnabled(boolean enabled) {
        m_recursiveGroupLayering = enabled;
    }

    /** A GivenLayersLayerer places the nodes in the rows and columns of the run's partition grid data. */
    public void setFromScratchLayerer(ILayerer layerer) {
        m_fromScratchLayerer = layerer;
    }

    @Override
    public void applyLayout(LayoutGraph layoutGraph) {
        IGraph graph = layoutGraph.getGraph();
        List<INode> nodes = new ArrayList<>();
        for (INode n : graph.getNodes()) {
            if (!graph.isGroupNode(n)) {
                nodes.add(n);
            }
        }
        boolean horizontal = m_orientation == LayoutOrientation.LEFT_TO_RIGHT || m_orientation == LayoutOrientation.RIGHT_TO_LEFT;
        if (m_fromScratchLayerer instanceof GivenLayersLayerer && layoutGraph.getLayoutData() instanceof PartitionGridData) {
            placeInGrid(graph, nodes, (PartitionGridData) layoutGraph.getLayoutData());
        } else {
            placeInLayers(layoutGraph, graph, nodes, horizontal);
        }
        layoutGraph.fitGroups();
        for (IEdge e : graph.getEdges()) {
            if (m_orthogonalRouting) {
                layoutGraph.routeOrthogonally(e, horizontal, 0);
            } else {
                // Without orthogonal routing, every edge here runs straight from port to port; the
                // library's hierarchic layout routes such edges as polylines with bends.
                graph.clearBends(e);
            }
        }
    }

    /**
     * Every cell here has one size, the largest node plus spacing, and the grid's row and column
     * counts are not read; the library sizes each row and column to its own content.
     */
    private void placeInGrid(IGraph graph, List<INode> nodes, PartitionGridData data) {
        double cellW = 0, cellH = 0;
        for (INode n : nodes) {
            cellW = Math.max(cellW, n.getLayout().getWidth());
            cellH = Math.max(cellH, n.getLayout().getHeight());
        }
        cellW += NODE_DISTANCE;
        cellH += m_minimumLayerDistance;
        for (INode n : nodes) {
            Integer row = data.getRowIndices().getValue(n), col = data.getColumnIndices().getValue(n);
            IRectangle r = n.getLayout();
            double x = (col == null ? 0 : col) * cellW + (cellW - r.getWidth()) / 2;
            double y = (row == null ? 0 : row) * cellH + (cellH - r.getHeight()) / 2;
            graph.setNodeLayout(n, new RectD(x, y, r.getWidth(), r.getHeight()));
        }
    }

    private void placeInLayers(LayoutGraph layoutGraph, IGraph graph, List<INode> nodes, boolean horizontal) {
        Map<INode, Integer> layer = new IdentityHashMap<>();
        for (INode n : nodes) {
            layer.put(n, 0);
        }
        for (int round = 0; round < nodes.size(); round++) {
            boolean changed = false;
            for (IEdge e : graph.getEdges()) {
                INode u = e.getSourcePort().getOwner(), v = e.getTargetPort().getOwner();
                Integer lu = layer.get(u), lv = layer.get(v);
                if (lu != null && lv != null && u != v && lv < lu + 1 && lu + 1 < nodes.size()) {
                    layer.put(v, lu + 1);
                    changed = true;
                }
            }
            if (!changed) {
                break;
            }
        }
        // Nodes of the same group next to each other, in graph order within a group.
        Map<INode, Integer> index = new HashMap<>();
        int i = 0;
        for (INode n : graph.getNodes()) {
            index.put(n, i++);
        }
        // Nodes in a layer are only sorted by group and graph order in this stub; the library also
        // reorders them to reduce edge crossings.
        nodes.sort((a, b) -> compareKeys(groupKey(graph, a, index), groupKey(graph, b, index)));
        int layerCount = 0;
        for (int l : layer.values()) {
            layerCount = Math.max(layerCount, l + 1);
        }
        double[] thickness = new double[layerCount];
        for (INode n : nodes) {
            IRectangle r = n.getLayout();
            thickness[layer.get(n)] = Math.max(thickness[layer.get(n)], horizontal ? r.getWidth() : r.getHeight());
        }
        double[] layerPos = new double[layerCount];
        for (int l = 1; l < layerCount; l++) {
            layerPos[l] = layerPos[l - 1] + thickness[l - 1] + m_minimumLayerDistance;
        }
        boolean reversed = m_orientation == LayoutOrientation.RIGHT_TO_LEFT || m_orientation == LayoutOrientation.BOTTOM_TO_TOP;
        double bandStart = 0;
        int start = 0;
        while (start < nodes.size()) {
            INode parent = graph.getParent(nodes.get(start));
            int end = start;
            while (end < nodes.size() && graph.getParent(nodes.get(end)) == parent) {
                end++;
            }
            double[] offset = new double[layerCount];
            java.util.Arrays.fill(offset, bandStart);
            double bandEnd = bandStart;
            for (INode n : nodes.subList(start, end)) {
                IRectangle r = n.getLayout();
                int l = layer.get(n);
                double across = horizontal ? r.getHeight() : r.getWidth();
                double along = layerPos[l] + (thickness[l] - (horizontal ? r.getWidth() : r.getHeight())) / 2;
                if (reversed) {
                    along = -along - (horizontal ? r.getWidth() : r.getHeight());
                }
                graph.setNodeLayout(n, horizontal ? new RectD(along, offset[l], r.getWidth(), r.getHeight())
                        : new RectD(offset[l], along, r.getWidth(), r.getHeight()));
                offset[l] += across + NODE_DISTANCE;
                bandEnd = Math.max(bandEnd, offset[l] - NODE_DISTANCE);
            }
            bandStart = bandEnd + GROUP_DISTANCE;
            start = end;
        }
    }

    /** The graph indices of the node's groups from the outermost in, then of the node. */
    private static List<Integer> groupKey(IGraph graph, INode node, Map<INode, Integer> index) {
        List<Integer> key = new ArrayList<>();
        for (INode n = node; n != null && key.size() < 1000; n = graph.getParent(n)) {
            key.add(0, index.getOrDefault(n, -1));
        }
        return key;
    }

    private static int compareKeys(List<Integer> a, List<Integer> b) {
        for (int i = 0; i < Math.min(a.size(), b.size()); i++) {
            int c = Integer.compare(a.get(i), b.get(i));
            if (c != 0) {
                return c;
            }
        }
        return Integer.compare(a.size(), b.size());
    }
}

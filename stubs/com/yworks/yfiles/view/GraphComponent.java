// Stand-in for the graph-drawing library's GraphComponent: shows an IGraph, painting each item with its style, and keeps a selection.
package com.yworks.yfiles.view;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import com.yworks.yfiles.geometry.PointD;
import com.yworks.yfiles.geometry.RectD;
import com.yworks.yfiles.geometry.SizeD;
import com.yworks.yfiles.graph.DefaultGraph;
import com.yworks.yfiles.graph.IBend;
import com.yworks.yfiles.graph.IEdge;
import com.yworks.yfiles.graph.IGraph;
import com.yworks.yfiles.graph.ILabel;
import com.yworks.yfiles.graph.IModelItem;
import com.yworks.yfiles.graph.INode;
import com.yworks.yfiles.graph.IPort;
import com.yworks.yfiles.graph.styles.PolylineEdgeStyleRenderer;
import com.yworks.yfiles.view.input.IInputModeContext;

public class GraphComponent extends CanvasComponent {
    /** The margin (in view pixels) around the graph when fitting it. */
    private static final double FIT_MARGIN = 20.0;
    private static final Color HIGHLIGHT_COLOR = new Color(255, 140, 0);
    private static final Color SELECTION_COLOR = new Color(60, 90, 200);

    /** The visual an item got at the last paint, with the style it was made of. */
    private record Cached(Object style, IVisual visual) {
    }

    private IGraph m_graph = new DefaultGraph();
    private final GraphSelection m_selection = new GraphSelection(this::repaint);
    private final HighlightIndicatorManager<IModelItem> m_highlights = new HighlightIndicatorManager<>(this::repaint);
    private final Map<IModelItem, Cached> m_visuals = new IdentityHashMap<>();
    private IModelItem m_currentItem;
    private boolean m_fitPending = false;

    /** The context of this component's styles and input modes. */
    private final class Context implements IRenderContext, IInputModeContext {
        @Override
        public CanvasComponent getCanvasComponent() {
            return GraphComponent.this;
        }

        @Override
        public double getZoom() {
            return GraphComponent.this.getZoom();
        }

        @Override
        public IGraph getGraph() {
            return GraphComponent.this.getGraph();
        }
    }

    private final Context m_context = new Context();

    public IGraph getGraph() {
        return m_graph;
    }

    /** Shows another graph; selection, highlights and current item are dropped. */
    public void setGraph(IGraph graph) {
        m_graph = graph;
        m_visuals.clear();
        m_selection.clear();
        m_highlights.clearHighlights();
        m_currentItem = null;
        repaint();
    }

    public GraphSelection getSelection() {
        return m_selection;
    }

    public HighlightIndicatorManager<IModelItem> getHighlightIndicatorManager() {
        return m_highlights;
    }

    /**
     * Only the item is stored. This stub neither repaints nor paints any mark for the current
     * item, while the library's component shows the current item with a focus indicator.
     */
    public void setCurrentItem(IModelItem item) {
        m_currentItem = item;
    }

    public IInputModeContext getInputModeContext() {
        return m_context;
    }

    public IRenderContext createRenderContext() {
        return m_context;
    }

    /** The bounds of all nodes, bends and labels; null for an empty graph. */
    public RectD getGraphBounds() {
        RectD r = null;
        if (m_graph == null) {
            return null;
        }
        for (INode n : m_graph.getNodes()) {
            r = RectD.add(r, n.getLayout().toRectD());
        }
        for (IEdge e : m_graph.getEdges()) {
            for (IBend b : e.getBends()) {
                r = RectD.add(r, new RectD(b.getLocation().x, b.getLocation().y, 0, 0));
            }
        }
        for (ILabel l : m_graph.getLabels()) {
            r = RectD.add(r, l.getLayout());
        }
        return r;
    }

    /** Shows the whole graph, zoomed out as far as needed but not zoomed in beyond 1. */
    public void fitGraphBounds() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            m_fitPending = true;
            return;
        }
        m_fitPending = false;
        RectD r = getGraphBounds();
        if (r == null) {
            setZoom(1.0);
            setViewPoint(new PointD(0, 0));
            return;
        }
        double w = Math.max(1, getWidth() - 2 * FIT_MARGIN), h = Math.max(1, getHeight() - 2 * FIT_MARGIN);
        double zoom = Math.min(1.0, Math.min(r.width > 0 ? w / r.width : 1.0, r.height > 0 ? h / r.height : 1.0));
        setZoom(zoom);
        setCenter(r.getCenter());
    }

    @Override
    protected void beforePaint() {
        super.beforePaint();
        if (m_fitPending) {
            fitGraphBounds();
        }
    }

    /** Paints group nodes (outer first), edges, other nodes, ports, labels, then the selection and highlight marks. */
    @Override
    protected void paintContent(Graphics2D g) {
        IGraph graph = m_graph;
        if (graph == null) {
            return;
        }
        List<INode> groups = new ArrayList<>();
        List<INode> nodes = new ArrayList<>();
        for (INode n : graph.getNodes()) {
            (graph.isGroupNode(n) ? groups : nodes).add(n);
        }
        groups.sort((a, b) -> Integer.compare(depth(graph, a), depth(graph, b)));
        for (INode n : groups) {
            paintItem(g, n, n.getStyle(), n.getStyle() == null ? null : n.getStyle().getRenderer().getVisualCreator(n, n.getStyle()));
        }
        for (IEdge e : graph.getEdges()) {
            paintItem(g, e, e.getStyle(), e.getStyle() == null ? null : e.getStyle().getRenderer().getVisualCreator(e, e.getStyle()));
        }
        for (INode n : nodes) {
            paintItem(g, n, n.getStyle(), n.getStyle() == null ? null : n.getStyle().getRenderer().getVisualCreator(n, n.getStyle()));
        }
        for (IPort p : graph.getPorts()) {
            paintItem(g, p, p.getStyle(), p.getStyle() == null ? null : p.getStyle().getRenderer().getVisualCreator(p, p.getStyle()));
        }
        for (ILabel l : graph.getLabels()) {
            paintItem(g, l, l.getStyle(), l.getStyle() == null ? null : l.getStyle().getRenderer().getVisualCreator(l, l.getStyle()));
        }
        for (IModelItem item : m_selection.items()) {
            if (graph.contains(item)) {
                paintSelectionMark(g, item);
            }
        }
        for (IModelItem item : m_highlights.getHighlights()) {
            if (graph.contains(item)) {
                paintHighlightMark(g, item);
            }
        }
    }

    /** Marks a selected item: a dashed frame around a node, port or label, a wide line along an edge. */
    protected void paintSelectionMark(Graphics2D g, IModelItem item) {
        paintMark(g, item, SELECTION_COLOR, new BasicStroke((float) (1.5 / getZoom()), BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER, 10f, new float[] {(float) (4 / getZoom()), (float) (3 / getZoom())}, 0f));
    }

    /** Marks a highlighted item: a frame around a node, port or label, a wide line along an edge. */
    protected void paintHighlightMark(Graphics2D g, IModelItem item) {
        paintMark(g, item, HIGHLIGHT_COLOR, new BasicStroke((float) (2.0 / getZoom())));
    }

    private void paintMark(Graphics2D g, IModelItem item, Color color, BasicStroke stroke) {
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            g2.setColor(color);
            g2.setStroke(stroke);
            double m = 2 / getZoom();
            RectD r = null;
            if (item instanceof INode) {
                r = ((INode) item).getLayout().toRectD();
            } else if (item instanceof ILabel) {
                r = ((ILabel) item).getLayout();
            } else if (item instanceof IPort) {
                IPort p = (IPort) item;
                r = p.getStyle() == null ? RectD.fromCenter(p.getLocation(), new SizeD(4, 4))
                        : p.getStyle().getRenderer().getBoundsProvider(p, p.getStyle()).getBounds(m_context);
            } else if (item instanceof IBend) {
                r = RectD.fromCenter(((IBend) item).getLocation(), new SizeD(4, 4));
            } else if (item instanceof IEdge) {
                List<PointD> path = PolylineEdgeStyleRenderer.getVisiblePath((IEdge) item);
                Path2D.Double line = new Path2D.Double();
                line.moveTo(path.get(0).x, path.get(0).y);
                for (PointD p : path.subList(1, path.size())) {
                    line.lineTo(p.x, p.y);
                }
                g2.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), 110));
                g2.setStroke(new BasicStroke((float) (5 / getZoom()), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
                g2.draw(line);
            }
            if (r != null) {
                g2.draw(new RectD(r.x - m, r.y - m, r.width + 2 * m, r.height + 2 * m).toRectangle2D());
            }
        } finally {
            g2.dispose();
        }
    }

    private void paintItem(Graphics2D g, IModelItem item, Object style, IVisualCreator creator) {
        if (creator == null) {
            return;
        }
        Cached cached = m_visuals.get(item);
        IVisual visual = cached != null && cached.style() == style && cached.visual() != null
                ? creator.updateVisual(m_context, cached.visual()) : creator.createVisual(m_context);
        m_visuals.put(item, new Cached(style, visual));
        if (visual != null) {
            Graphics2D g2 = (Graphics2D) g.create();
            try {
                visual.paint(m_context, g2);
            } finally {
                g2.dispose();
            }
        }
    }

    private static int depth(IGraph graph, INode node) {
        int d = 0;
        for (INode p = graph.getParent(node); p != null && d < 1000; p = graph.getParent(p)) {
            d++;
        }
        return d;
    }
}

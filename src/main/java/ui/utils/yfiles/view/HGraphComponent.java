package ui.utils.yfiles.view;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import com.yworks.yfiles.geometry.IRectangle;
import com.yworks.yfiles.geometry.PointD;
import com.yworks.yfiles.geometry.RectD;
import com.yworks.yfiles.graph.IEdge;
import com.yworks.yfiles.graph.IGraph;
import com.yworks.yfiles.graph.IModelItem;
import com.yworks.yfiles.graph.INode;
import com.yworks.yfiles.graph.IPort;
import com.yworks.yfiles.graph.styles.HtmlLabelStyle;
import com.yworks.yfiles.graph.styles.IEdgeStyle;
import com.yworks.yfiles.graph.styles.INodeStyle;
import com.yworks.yfiles.graph.styles.IPortStyle;
import com.yworks.yfiles.view.GraphComponent;
import com.yworks.yfiles.view.IRenderContext;
import com.yworks.yfiles.view.IVisual;
import com.yworks.yfiles.view.input.NavigationInputMode;
import com.yworks.yfiles.view.input.PopulateMenuEventArgs;

import ui.MainWindow;
import ui.PlanAhead;
import ui.data.PAHighlight;
import ui.data.PASelectionMgr;
import ui.utils.swing.SwingUtils;
import ui.utils.yfiles.data.GraphSelectable;
import ui.utils.yfiles.graph.HDefaultGraph;
import ui.utils.yfiles.utils.HyFilesUtils;
import ui.utils.yfiles.view.input.HGraphMouseInputMode;
import ui.utils.yfiles.view.input.HGraphViewerInputMode;
import ui.utils.yfiles.view.input.HPopupMenuInputModeListener;
import ui.views.ProjectTab;

/**
 * The graph views' component: shows an {@link HDefaultGraph}, selects the items under a click (as
 * {@link #getPointHits(PointD)} finds them), marks selected and highlighted items with the selection
 * and highlight styles that subclasses make, zooms, and offers zooming in its context menu.
 */
public class HGraphComponent extends GraphComponent implements HPopupMenuInputModeListener {

    /** The factor of one zoom step. */
    public static final double ZOOM_STEP = 1.25;
    /** The largest and the smallest zoom. */
    public static final double MAX_ZOOM = 8.0;
    public static final double MIN_ZOOM = 0.05;

    /** The colours that drawing modes (marquee, tips) of the view use. */
    public class MultiModeSupport {
        private Color m_fgColor = null;

        public void setFgColor(Color color) {
            m_fgColor = color;
            setForeground(color);
        }

        public Color getFgColor() {
            return m_fgColor != null ? m_fgColor : getForeground();
        }
    }

    private final Window m_owner;
    private final MultiModeSupport m_multiModeSupport = new MultiModeSupport();
    private HDefaultGraph m_masterGraph = null;
    /** Selects the items of a click; set by {@link #setMouseInputMode(HGraphMouseInputMode)}. */
    protected HGraphMouseInputMode m_graphMouseInputMode = null;
    private NavigationInputMode m_navigationInputMode = null;
    private boolean m_allowEdgeSelected = false;
    private boolean m_allowPortSelection = false;
    private Component m_crossProbingComponent = null;
    /** Set by {@link #zoomArea()}: the next drag picks the area to zoom to. */
    private boolean m_zoomAreaMode = false;
    private Point m_areaStart = null;
    private Point m_areaEnd = null;

    private INodeStyle m_nodeSelectionStyle;
    private IEdgeStyle m_edgeSelectionStyle;
    private IPortStyle m_portSelectionStyle;
    private INodeStyle m_nodeHighlightStyle;
    private IEdgeStyle m_edgeHighlightStyle;

    public HGraphComponent(Window owner) {
        m_owner = owner;
        createInputMode();
        MouseAdapter mouse = new MouseAdapter() {
            private Point m_pressPoint = null;

            @Override
            public void mousePressed(MouseEvent e) {
                m_pressPoint = e.getPoint();
                if (m_zoomAreaMode && SwingUtilities.isLeftMouseButton(e)) {
                    m_areaStart = e.getPoint();
                    m_areaEnd = e.getPoint();
                }
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                if (m_areaStart != null) {
                    m_areaEnd = e.getPoint();
                    repaint();
                }
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                if (m_areaStart != null) {
                    zoomToArea(m_areaStart, e.getPoint());
                } else if (SwingUtilities.isLeftMouseButton(e) && !e.isPopupTrigger() && !e.isControlDown()
                        && m_pressPoint != null && m_pressPoint.distance(e.getPoint()) <= 3) {
                    selectAt(toWorldCoordinates(new PointD(e.getX(), e.getY())));
                }
                m_pressPoint = null;
            }
        };
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
    }

    public Window getOwnerWindow() {
        return m_owner;
    }

    public MultiModeSupport getMultiModeSupport() {
        return m_multiModeSupport;
    }

    // ------------------------------------------------------------------ graph and styles

    /**
     * Shows the graph: sets the subclass's default styles on it first (so the items made later get
     * them) and makes the selection and highlight styles.
     */
    public void setHGraph(HDefaultGraph graph) {
        m_masterGraph = graph;
        if (graph != null) {
            configDefaultStyles(graph);
        }
        m_nodeSelectionStyle = createNodeSelectionStyle();
        m_edgeSelectionStyle = createEdgeSelectionStyle();
        m_portSelectionStyle = createPortSelectionStyle();
        m_nodeHighlightStyle = createNodeHighlightStyle();
        m_edgeHighlightStyle = createEdgeHighlightStyle();
        setGraph(graph);
        repaint();
    }

    public HDefaultGraph getMasterGraph() {
        return m_masterGraph;
    }

    /** Sets the default styles of the graph's items; none here. */
    protected void configDefaultStyles(IGraph graph) {
    }

    /** The style a selected node is marked with; null marks none. */
    protected INodeStyle createNodeSelectionStyle() {
        return null;
    }

    protected IEdgeStyle createEdgeSelectionStyle() {
        return null;
    }

    protected IPortStyle createPortSelectionStyle() {
        return null;
    }

    /** The style the node under the mouse is marked with; null marks none. */
    protected INodeStyle createNodeHighlightStyle() {
        return null;
    }

    protected IEdgeStyle createEdgeHighlightStyle() {
        return null;
    }

    /** A label style of the view's font for HTML texts. */
    public static HtmlLabelStyle createLabelStyle() {
        HtmlLabelStyle style = new HtmlLabelStyle();
        style.setFont(SwingUtils.getDefaultFont());
        return style;
    }

    // ------------------------------------------------------------------ input

    /** Makes the view's input mode: a viewer input mode with this view's context menu. */
    protected void createInputMode() {
        HGraphViewerInputMode inputMode = new HGraphViewerInputMode();
        inputMode.addPopupMenuInputModeListener(this);
        setInputMode(inputMode);
        setMouseInputMode(inputMode.getMouseInputMode());
        setNavigationInputMode(inputMode.getNavigationInputMode());
    }

    /** The part of the input mode that selects the items of a click. */
    public void setMouseInputMode(HGraphMouseInputMode mouseInputMode) {
        m_graphMouseInputMode = mouseInputMode;
    }

    public void setNavigationInputMode(NavigationInputMode navigationInputMode) {
        m_navigationInputMode = navigationInputMode;
    }

    public NavigationInputMode getNavigationInputMode() {
        return m_navigationInputMode;
    }

    public void setAllowEdgeSelected(boolean allow) {
        m_allowEdgeSelected = allow;
    }

    public boolean isEdgeSelectedAllowed() {
        return m_allowEdgeSelected;
    }

    public void setAllowPortSelection(boolean allow) {
        m_allowPortSelection = allow;
    }

    public boolean isPortSelectionAllowed() {
        return m_allowPortSelection;
    }

    /** The component (a table or tree of the same objects) whose selection goes with this view's. */
    public void setCrossProbingComponent(Component component) {
        m_crossProbingComponent = component;
    }

    public Component getCrossProbingComponent() {
        return m_crossProbingComponent;
    }

    /**
     * The items under a point (world coordinates): a collection of IModelItems. Here the first node
     * hit, else the edges hit (when edges may be selected).
     */
    protected Object getPointHits(PointD point) {
        List<IModelItem> hits = new ArrayList<>();
        IGraph graph = getGraph();
        if (graph == null) {
            return hits;
        }
        for (INode node : graph.getNodes()) {
            if (HyFilesUtils.isNodeHit(getInputModeContext(), point, node)) {
                hits.add(node);
                return hits;
            }
        }
        if (isEdgeSelectedAllowed()) {
            for (IEdge edge : graph.getEdges()) {
                if (HyFilesUtils.isEdgeHit(getInputModeContext(), point, edge)) {
                    hits.add(edge);
                }
            }
        }
        return hits;
    }

    /** Replaces the selection with the items under the point. */
    private void selectAt(PointD point) {
        if (m_graphMouseInputMode == null || getGraph() == null) {
            return;
        }
        Object hits = getPointHits(point);
        getSelection().clear();
        if (hits instanceof Collection) {
            for (Object item : (Collection<?>) hits) {
                if (item instanceof IModelItem) {
                    m_graphMouseInputMode.setSelected((IModelItem) item, true, getInputModeContext());
                }
            }
        }
        repaint();
    }

    /** True when one of the selectable's items is selected. */
    public boolean isGraphSelectableSelected(GraphSelectable selectable) {
        if (m_masterGraph == null) {
            return false;
        }
        for (IModelItem item : m_masterGraph.getIModelItem(selectable)) {
            if (getSelection().isSelected(item)) {
                return true;
            }
        }
        return false;
    }

    /** Adds the selectable's items to the selection. */
    public void setSelectionFromGraphSelectable(GraphSelectable selectable) {
        if (m_masterGraph == null) {
            return;
        }
        for (IModelItem item : m_masterGraph.getIModelItem(selectable)) {
            getSelection().setSelected(item, true);
        }
        repaint();
    }

    /**
     * Clears the selection; with the flag also the selection of the cross-probing component (a
     * table or tree).
     */
    public void clearSelection(boolean isClearCrossProbing) {
        getSelection().clear();
        if (isClearCrossProbing) {
            if (m_crossProbingComponent instanceof JTable) {
                ((JTable) m_crossProbingComponent).clearSelection();
            } else if (m_crossProbingComponent instanceof JTree) {
                ((JTree) m_crossProbingComponent).clearSelection();
            }
        }
        repaint();
    }

    /** Drops the graph and the links to other components. */
    public void cleanup() {
        m_crossProbingComponent = null;
        m_zoomAreaMode = false;
        m_areaStart = null;
        setHGraph(new HDefaultGraph());
    }

    // ------------------------------------------------------------------ selection of the project

    /** The project tab this view shows objects of. */
    protected ProjectTab getProjectTab() {
        if (m_owner instanceof MainWindow) {
            return ((MainWindow) m_owner).getActiveProjectTab();
        }
        return PlanAhead.sharedInstance().getActiveProjectTab();
    }

    /** The project's selection, null without a project. */
    public PASelectionMgr getPASelection() {
        ProjectTab tab = getProjectTab();
        Object selection = tab == null ? null : tab.getSelectionMgr();
        return selection instanceof PASelectionMgr ? (PASelectionMgr) selection : null;
    }

    /** The project's highlight, null without a project. */
    public PAHighlight getPAHighlight() {
        ProjectTab tab = getProjectTab();
        return tab == null ? null : tab.getHighlight();
    }

    /** Shows the project's selection in the graph; here the marks are repainted. */
    public void applySelection(boolean sameViewSelection) {
        repaint();
    }

    /** Shows the highlight in the graph. */
    public void applyHighlight() {
        repaint();
    }

    /** Zooms to the selected nodes (nothing when none is selected). */
    protected void processAutoFitSelection() {
        IGraph graph = getGraph();
        if (graph == null) {
            return;
        }
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        boolean any = false;
        for (INode node : graph.getNodes()) {
            if (getSelection().isSelected(node)) {
                IRectangle r = node.getLayout();
                minX = Math.min(minX, r.getX());
                minY = Math.min(minY, r.getY());
                maxX = Math.max(maxX, r.getX() + r.getWidth());
                maxY = Math.max(maxY, r.getY() + r.getHeight());
                any = true;
            }
        }
        if (any) {
            zoomTo(new RectD(minX, minY, maxX - minX, maxY - minY));
        }
    }

    // ------------------------------------------------------------------ zoom and menu

    /** True when the graph has something to zoom. */
    public boolean canZoom() {
        return getGraph() != null && getGraph().getNodes().size() > 0;
    }

    public boolean canZoomIn() {
        return canZoom() && getZoom() * ZOOM_STEP <= MAX_ZOOM;
    }

    public boolean canZoomOut() {
        return canZoom() && getZoom() / ZOOM_STEP >= MIN_ZOOM;
    }

    public void zoomIn() {
        setZoom(Math.min(MAX_ZOOM, getZoom() * ZOOM_STEP));
    }

    public void zoomOut() {
        setZoom(Math.max(MIN_ZOOM, getZoom() / ZOOM_STEP));
    }

    /** The next drag with the left mouse button picks a rectangle that the view zooms to. */
    public void zoomArea() {
        m_zoomAreaMode = true;
    }

    private void zoomToArea(Point a, Point b) {
        m_zoomAreaMode = false;
        m_areaStart = null;
        m_areaEnd = null;
        if (Math.abs(a.x - b.x) > 2 && Math.abs(a.y - b.y) > 2) {
            PointD p = toWorldCoordinates(new PointD(Math.min(a.x, b.x), Math.min(a.y, b.y)));
            PointD q = toWorldCoordinates(new PointD(Math.max(a.x, b.x), Math.max(a.y, b.y)));
            zoomTo(new RectD(p.getX(), p.getY(), q.getX() - p.getX(), q.getY() - p.getY()));
        }
        repaint();
    }

    /** Shows the whole graph. */
    public void zoomFit() {
        fitGraphBounds();
    }

    /** Offers zooming in the context menu. */
    @Override
    public void onPopulateMenu(PopulateMenuEventArgs args) {
        JPopupMenu menu = args.getMenu();
        if (menu == null) {
            return;
        }
        JMenuItem in = new JMenuItem("Zoom In");
        in.addActionListener(e -> zoomIn());
        JMenuItem out = new JMenuItem("Zoom Out");
        out.addActionListener(e -> zoomOut());
        JMenuItem fit = new JMenuItem("Zoom Fit");
        fit.addActionListener(e -> zoomFit());
        menu.add(in);
        menu.add(out);
        menu.add(fit);
        args.setShowingMenu(true);
    }

    // ------------------------------------------------------------------ marks

    /** Paints the graph and, while an area to zoom to is dragged, its frame. */
    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (m_areaStart != null && m_areaEnd != null) {
            g.setColor(m_multiModeSupport.getFgColor());
            g.drawRect(Math.min(m_areaStart.x, m_areaEnd.x), Math.min(m_areaStart.y, m_areaEnd.y),
                    Math.abs(m_areaStart.x - m_areaEnd.x), Math.abs(m_areaStart.y - m_areaEnd.y));
        }
    }

    /** Marks a selected node, edge or port with the selection style of its kind (when there is one). */
    @Override
    protected void paintSelectionMark(Graphics2D g, IModelItem item) {
        IRenderContext context = createRenderContext();
        if (item instanceof INode && m_nodeSelectionStyle != null) {
            paint(m_nodeSelectionStyle.getRenderer().getVisualCreator((INode) item, m_nodeSelectionStyle).createVisual(context), context, g);
        } else if (item instanceof IEdge && m_edgeSelectionStyle != null) {
            paint(m_edgeSelectionStyle.getRenderer().getVisualCreator((IEdge) item, m_edgeSelectionStyle).createVisual(context), context, g);
        } else if (item instanceof IPort && m_portSelectionStyle != null) {
            paint(m_portSelectionStyle.getRenderer().getVisualCreator((IPort) item, m_portSelectionStyle).createVisual(context), context, g);
        } else {
            super.paintSelectionMark(g, item);
        }
    }

    /** Marks a highlighted node or edge with the highlight style of its kind (when there is one). */
    @Override
    protected void paintHighlightMark(Graphics2D g, IModelItem item) {
        IRenderContext context = createRenderContext();
        if (item instanceof INode && m_nodeHighlightStyle != null) {
            paint(m_nodeHighlightStyle.getRenderer().getVisualCreator((INode) item, m_nodeHighlightStyle).createVisual(context), context, g);
        } else if (item instanceof IEdge && m_edgeHighlightStyle != null) {
            paint(m_edgeHighlightStyle.getRenderer().getVisualCreator((IEdge) item, m_edgeHighlightStyle).createVisual(context), context, g);
        } else {
            super.paintHighlightMark(g, item);
        }
    }

    private static void paint(IVisual visual, IRenderContext context, Graphics2D g) {
        if (visual != null) {
            Graphics2D g2 = (Graphics2D) g.create();
            try {
                visual.paint(context, g2);
            } finally {
                g2.dispose();
            }
        }
    }
}

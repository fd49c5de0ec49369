// Stand-in for the graph-drawing library's GraphInputModeBase: clicks select items and fire click events, the mouse reports hovered items, tooltips and the context menu.
package com.yworks.yfiles.view.input;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import com.yworks.yfiles.geometry.PointD;
import com.yworks.yfiles.geometry.RectD;
import com.yworks.yfiles.graph.GraphItemTypes;
import com.yworks.yfiles.graph.IBend;
import com.yworks.yfiles.graph.IEdge;
import com.yworks.yfiles.graph.IGraph;
import com.yworks.yfiles.graph.ILabel;
import com.yworks.yfiles.graph.IModelItem;
import com.yworks.yfiles.graph.INode;
import com.yworks.yfiles.graph.IPort;
import com.yworks.yfiles.graph.labelmodels.EdgeSegmentLabelModel;
import com.yworks.yfiles.utils.IEventListener;
import com.yworks.yfiles.view.CanvasComponent;
import com.yworks.yfiles.view.GraphComponent;
import com.yworks.yfiles.view.GraphSelection;

public abstract class GraphInputModeBase implements IInputMode {
    /** How near (in view pixels) a point must be to an edge or bend to hit it. */
    private static final double HIT_RADIUS = 3.0;

    private GraphComponent m_canvas;
    private final GraphSelection m_ownSelection = new GraphSelection(null);
    private GraphItemTypes m_clickSelectableItems = GraphItemTypes.ALL;
    private GraphItemTypes m_clickableItems = GraphItemTypes.ALL;
    private GraphItemTypes m_focusableItems = GraphItemTypes.ALL;
    private GraphItemTypes[] m_clickHitTestOrder = {GraphItemTypes.EDGE, GraphItemTypes.NODE, GraphItemTypes.LABEL, GraphItemTypes.PORT, GraphItemTypes.BEND};
    private final ItemHoverInputMode m_itemHoverInputMode = new ItemHoverInputMode();
    private final ClickInputMode m_clickInputMode = new ClickInputMode();
    private final ContextMenuInputMode m_contextMenuInputMode = new ContextMenuInputMode();
    private final NavigationInputMode m_navigationInputMode = new NavigationInputMode();
    private final List<IEventListener<ItemClickedEventArgs<IModelItem>>> m_leftClicked = new ArrayList<>();
    private final List<IEventListener<ItemClickedEventArgs<IModelItem>>> m_leftDoubleClicked = new ArrayList<>();
    private final List<IEventListener<QueryItemToolTipEventArgs<IModelItem>>> m_toolTipListeners = new ArrayList<>();

    private final MouseAdapter m_mouse = new MouseAdapter() {
        private Point m_pressPoint;

        @Override
        public void mousePressed(MouseEvent e) {
            m_pressPoint = e.getPoint();
            if (e.isPopupTrigger()) {
                showMenu(e);
            }
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            if (e.isPopupTrigger()) {
                showMenu(e);
            } else if (SwingUtilities.isLeftMouseButton(e) && m_pressPoint != null && m_pressPoint.distance(e.getPoint()) <= 3) {
                click(e);
            }
            m_pressPoint = null;
        }

        @Override
        public void mouseClicked(MouseEvent e) {
            if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
                PointD p = toWorld(e);
                IModelItem item = hitTest(p, m_clickableItems);
                if (item != null) {
                    fire(m_leftDoubleClicked, new ItemClickedEventArgs<>(item, p));
                }
            }
        }

        @Override
        public void mouseMoved(MouseEvent e) {
            m_itemHoverInputMode.setCurrentItem(hitTest(toWorld(e), m_itemHoverInputMode.getHoverItems()));
        }

        @Override
        public void mouseExited(MouseEvent e) {
            m_itemHoverInputMode.setCurrentItem(null);
        }
    };

    @Override
    public void install(CanvasComponent canvas) {
        m_canvas = canvas instanceof GraphComponent ? (GraphComponent) canvas : null;
        canvas.addMouseListener(m_mouse);
        canvas.addMouseMotionListener(m_mouse);
    }

    @Override
    public void uninstall(CanvasComponent canvas) {
        canvas.removeMouseListener(m_mouse);
        canvas.removeMouseMotionListener(m_mouse);
        m_canvas = null;
    }

    /** The selection of the graph component this mode is installed on. */
    public GraphSelection getGraphSelection() {
        return m_canvas != null ? m_canvas.getSelection() : m_ownSelection;
    }

    public void setClickSelectableItems(GraphItemTypes items) {
        m_clickSelectableItems = items;
    }

    public void setClickableItems(GraphItemTypes items) {
        m_clickableItems = items;
    }

    /** Items are not focused by the keyboard here; the setting is kept. */
    public void setFocusableItems(GraphItemTypes items) {
        m_focusableItems = items;
    }

    /** The kinds of items a click tests, in order; the first kind with a hit wins. */
    public void setClickHitTestOrder(GraphItemTypes[] order) {
        m_clickHitTestOrder = order.clone();
    }

    public ItemHoverInputMode getItemHoverInputMode() {
        return m_itemHoverInputMode;
    }

    public ClickInputMode getClickInputMode() {
        return m_clickInputMode;
    }

    public ContextMenuInputMode getContextMenuInputMode() {
        return m_contextMenuInputMode;
    }

    public NavigationInputMode getNavigationInputMode() {
        return m_navigationInputMode;
    }

    public void addItemLeftClickedListener(IEventListener<ItemClickedEventArgs<IModelItem>> listener) {
        m_leftClicked.add(listener);
    }

    public void addItemLeftDoubleClickedListener(IEventListener<ItemClickedEventArgs<IModelItem>> listener) {
        m_leftDoubleClicked.add(listener);
    }

    public void addQueryItemToolTipListener(IEventListener<QueryItemToolTipEventArgs<IModelItem>> listener) {
        m_toolTipListeners.add(listener);
    }

    @Override
    public String getToolTipText(CanvasComponent canvas, PointD location) {
        if (m_toolTipListeners.isEmpty()) {
            return null;
        }
        QueryItemToolTipEventArgs<IModelItem> args = new QueryItemToolTipEventArgs<>(hitTest(location, GraphItemTypes.ALL), location);
        fire(m_toolTipListeners, args);
        return args.getToolTip();
    }

    // ------------------------------------------------------------------ clicks and menu

    private PointD toWorld(MouseEvent e) {
        return m_canvas == null ? new PointD(e.getX(), e.getY()) : m_canvas.toWorldCoordinates(new PointD(e.getX(), e.getY()));
    }

    /**
     * A left click: tells the item's listeners, selects the item (when click-selectable; Ctrl adds or
     * removes it, else it replaces the selection; a click on nothing clears it), then tells the click
     * listeners, the click marked handled when it hit an item.
     */
    private void click(MouseEvent e) {
        PointD p = toWorld(e);
        IModelItem item = hitTest(p, m_clickableItems);
        if (item != null) {
            fire(m_leftClicked, new ItemClickedEventArgs<>(item, p));
        }
        GraphSelection selection = getGraphSelection();
        boolean toggle = e.isControlDown();
        if (item != null && m_clickSelectableItems.contains(GraphItemTypes.getItemType(item))) {
            if (toggle) {
                selection.setSelected(item, !selection.isSelected(item));
            } else {
                selection.clear();
                selection.setSelected(item, true);
            }
            if (m_canvas != null) {
                m_canvas.setCurrentItem(item);
            }
        } else if (item == null && !toggle) {
            selection.clear();
        }
        m_clickInputMode.fireClicked(new ClickEventArgs(p, e.getClickCount(), item != null));
    }

    private void showMenu(MouseEvent e) {
        JPopupMenu menu = new JPopupMenu();
        PointD p = toWorld(e);
        PopulateMenuEventArgs args = new PopulateMenuEventArgs(menu, p, hitTest(p, GraphItemTypes.ALL));
        m_contextMenuInputMode.firePopulateMenu(args);
        if (args.isShowingMenu() && menu.getComponentCount() > 0) {
            menu.show(e.getComponent(), e.getX(), e.getY());
        }
    }

    /**
     * Every listener gets null as the event source in this stub, while the library passes the
     * input mode that raised the event.
     */
    private static <T> void fire(List<IEventListener<T>> listeners, T args) {
        for (IEventListener<T> l : new ArrayList<>(listeners)) {
            l.onEvent(null, args);
        }
    }

    // ------------------------------------------------------------------ hit tests

    /** The topmost item of the allowed kinds at the world point, the kinds tried in the hit test order. */
    protected IModelItem hitTest(PointD p, GraphItemTypes allowed) {
        IGraph graph = m_canvas == null ? null : m_canvas.getGraph();
        if (graph == null || allowed == null) {
            return null;
        }
        // The hit radius here is the fixed HIT_RADIUS turned into world units, so 3 pixels at zoom
        // 1.5 give 2. The library takes the hit test radius from the canvas context instead.
        double radius = HIT_RADIUS / m_canvas.getZoom();
        for (GraphItemTypes type : m_clickHitTestOrder) {
            if (!allowed.contains(type)) {
                continue;
            }
            IModelItem item = null;
            if (type.equals(GraphItemTypes.NODE)) {
                item = hitNode(graph, p);
            } else if (type.equals(GraphItemTypes.EDGE)) {
                item = hitEdge(graph, p, radius);
            } else if (type.equals(GraphItemTypes.LABEL)) {
                item = hitLabel(graph, p);
            } else if (type.equals(GraphItemTypes.PORT)) {
                item = hitPort(graph, p);
            } else if (type.equals(GraphItemTypes.BEND)) {
                item = hitBend(graph, p, radius);
            }
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    /** Plain nodes before group nodes, inner groups before outer ones, later before earlier. */
    private static INode hitNode(IGraph graph, PointD p) {
        INode best = null;
        int bestDepth = -1;
        for (INode n : graph.getNodes()) {
            // A node is hit anywhere inside its layout rectangle, whatever shape its style draws,
            // while the library asks the node style's hit test.
            if (!n.getLayout().toRectD().contains(p)) {
                continue;
            }
            int depth = graph.isGroupNode(n) ? depth(graph, n) : Integer.MAX_VALUE;
            if (depth >= bestDepth) {
                best = n;
                bestDepth = depth;
            }
        }
        return best;
    }

    private static int depth(IGraph graph, INode node) {
        int d = 0;
        for (INode p = graph.getParent(node); p != null && d < 1000; p = graph.getParent(p)) {
            d++;
        }
        return d;
    }

    private static IEdge hitEdge(IGraph graph, PointD p, double radius) {
        IEdge hit = null;
        for (IEdge e : graph.getEdges()) {
            // The parts of the path inside the end nodes are not drawn, so they don't hit.
            if (insidePlainNode(graph, e.getSourcePort().getOwner(), p) || insidePlainNode(graph, e.getTargetPort().getOwner(), p)) {
                continue;
            }
            List<PointD> path = EdgeSegmentLabelModel.getPath(e);
            for (int i = 1; i < path.size(); i++) {
                if (distance(p, path.get(i - 1), path.get(i)) <= radius) {
                    hit = e;
                    break;
                }
            }
        }
        return hit;
    }

    private static boolean insidePlainNode(IGraph graph, INode node, PointD p) {
        return node != null && !graph.isGroupNode(node) && node.getLayout().toRectD().contains(p);
    }

    private static ILabel hitLabel(IGraph graph, PointD p) {
        ILabel hit = null;
        for (ILabel l : graph.getLabels()) {
            if (l.getLayout().contains(p)) {
                hit = l;
            }
        }
        return hit;
    }

    private IPort hitPort(IGraph graph, PointD p) {
        IPort hit = null;
        for (IPort port : graph.getPorts()) {
            RectD b = port.getStyle() == null ? null
                    : port.getStyle().getRenderer().getBoundsProvider(port, port.getStyle()).getBounds(m_canvas.getInputModeContext());
            if (b != null && b.contains(p)) {
                hit = port;
            }
        }
        return hit;
    }

    private static IBend hitBend(IGraph graph, PointD p, double radius) {
        for (IEdge e : graph.getEdges()) {
            for (IBend b : e.getBends()) {
                if (b.getLocation().distanceTo(p) <= radius) {
                    return b;
                }
            }
        }
        return null;
    }

    /** The distance of p from the segment a-b. */
    private static double distance(PointD p, PointD a, PointD b) {
        double dx = b.x - a.x, dy = b.y - a.y;
        double len2 = dx * dx + dy * dy;
        double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, ((p.x - a.x) * dx + (p.y - a.y) * dy) / len2));
        return Math.hypot(a.x + t * dx - p.x, a.y + t * dy - p.y);
    }
}

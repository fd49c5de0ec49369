package ui.utils.yfiles.utils;

import java.awt.Color;

import com.yworks.yfiles.geometry.GeneralPath;
import com.yworks.yfiles.geometry.IPoint;
import com.yworks.yfiles.geometry.IRectangle;
import com.yworks.yfiles.geometry.InsetsD;
import com.yworks.yfiles.geometry.PointD;
import com.yworks.yfiles.geometry.RectD;
import com.yworks.yfiles.graph.IBend;
import com.yworks.yfiles.graph.IEdge;
import com.yworks.yfiles.graph.IGraph;
import com.yworks.yfiles.graph.INode;
import com.yworks.yfiles.graph.IPort;
import com.yworks.yfiles.graph.portlocationmodels.FreeNodePortLocationModel;
import com.yworks.yfiles.graph.portlocationmodels.IPortLocationModelParameter;
import com.yworks.yfiles.graph.styles.Arrow;
import com.yworks.yfiles.graph.styles.ArrowType;
import com.yworks.yfiles.graph.styles.IArrow;
import com.yworks.yfiles.graph.styles.INodeStyle;
import com.yworks.yfiles.graph.styles.PolylineEdgeStyle;
import com.yworks.yfiles.graph.styles.ShapeNodeShape;
import com.yworks.yfiles.graph.styles.ShapeNodeStyle;
import com.yworks.yfiles.view.Pen;
import com.yworks.yfiles.view.input.IInputModeContext;
import com.yworks.yfiles.view.input.INodeInsetsProvider;

import ui.utils.Strings;
import ui.utils.swing.SwingUtils;
import ui.utils.yfiles.data.GraphSelectable;
import ui.utils.yfiles.graph.styles.HShapeNodeStyle;
import ui.utils.yfiles.graph.styles.HShapeNodeStyleRenderer;

/**
 * Helpers of the graph views: port places, node and edge styles, node geometry and hit tests.
 */
public class HyFilesUtils {

    /*
     * Port places inside a node between its centre and a side: the larger the number in the name,
     * the further out (x ratio 0.5 -/+ 0.1 * number, at half height). HIGH and LOW sit above and
     * below the centre.
     */
    public static final IPortLocationModelParameter NODE_LEFT_CENTER_ANCHORED = at(0.4, 0.5);
    public static final IPortLocationModelParameter NODE_LEFT_CENTER_ANCHORED2_5 = at(0.25, 0.5);
    public static final IPortLocationModelParameter NODE_LEFT_CENTER_ANCHORED4 = at(0.1, 0.5);
    public static final IPortLocationModelParameter NODE_RIGHT_CENTER_ANCHORED = at(0.6, 0.5);
    public static final IPortLocationModelParameter NODE_RIGHT_CENTER_ANCHORED2 = at(0.7, 0.5);
    public static final IPortLocationModelParameter NODE_RIGHT_CENTER_ANCHORED2_5 = at(0.75, 0.5);
    public static final IPortLocationModelParameter NODE_RIGHT_CENTER_ANCHORED4 = at(0.9, 0.5);
    public static final IPortLocationModelParameter NODE_HIGH_CENTER_ANCHORED = at(0.5, 0.25);
    public static final IPortLocationModelParameter NODE_LOW_CENTER_ANCHORED = at(0.5, 0.75);

    /** How far (in world units) from an edge a point still hits it. */
    private static final double EDGE_HIT_DISTANCE = 4.0;
    /** Left of the name below a group node, as its style draws it. */
    private static final double NAME_X = 20.0;
    /** Height of the name below a group node. */
    private static final double NAME_HEIGHT = 18.0;

    private HyFilesUtils() {
    }

    private static IPortLocationModelParameter at(double ratioX, double ratioY) {
        return FreeNodePortLocationModel.INSTANCE.createParameter(new PointD(ratioX, ratioY));
    }

    // ------------------------------------------------------------------ styles

    public static HShapeNodeStyle createNodeStyle(ShapeNodeShape shape, Color color, Pen pen, HShapeNodeStyleRenderer renderer) {
        HShapeNodeStyle style = renderer == null ? new HShapeNodeStyle() : new HShapeNodeStyle(renderer);
        style.setShape(shape);
        style.setPaint(color);
        style.setPen(pen);
        return style;
    }

    /**
     * A new style of the node: the shape and colour of its GraphSelectable tag, the pen and
     * renderer of its style now.
     */
    public static HShapeNodeStyle createNodeStyle(INode node) {
        Object tag = node.getTag();
        if (tag instanceof GraphSelectable) {
            return createNodeStyle((GraphSelectable) tag, node.getStyle());
        }
        ShapeNodeStyle base = node.getStyle() instanceof ShapeNodeStyle ? (ShapeNodeStyle) node.getStyle() : null;
        return base == null ? new HShapeNodeStyle()
                : createNodeStyle(base.getShape(), base.getPaint() instanceof Color ? (Color) base.getPaint() : null,
                        base.getPen(), getRenderer(base));
    }

    /** A style of the selectable's shape and colour with the pen and renderer of the base style. */
    public static HShapeNodeStyle createNodeStyle(GraphSelectable selectable, INodeStyle baseStyle) {
        ShapeNodeStyle base = baseStyle instanceof ShapeNodeStyle ? (ShapeNodeStyle) baseStyle : null;
        Color color = selectable.getColor();
        if (color == null && base != null && base.getPaint() instanceof Color) {
            color = (Color) base.getPaint();
        }
        ShapeNodeShape shape = selectable.getNodeShape() != null ? selectable.getNodeShape()
                : (base != null ? base.getShape() : ShapeNodeShape.RECTANGLE);
        Pen pen = base != null ? base.getPen() : Pen.getBlack();
        return createNodeStyle(shape, color, pen, base == null ? null : getRenderer(base));
    }

    private static HShapeNodeStyleRenderer getRenderer(ShapeNodeStyle style) {
        return style instanceof HShapeNodeStyle ? ((HShapeNodeStyle) style).getHRenderer() : null;
    }

    /** A polyline edge drawn in the colour, with the default arrow at its target. */
    public static PolylineEdgeStyle createDefaultEdgeStyle(Color color) {
        PolylineEdgeStyle style = new PolylineEdgeStyle();
        style.setPen(new Pen(color));
        style.setTargetArrow(new Arrow(ArrowType.DEFAULT, color));
        return style;
    }

    /** A polyline edge whose bends are rounded over the smoothing length. */
    public static PolylineEdgeStyle getSmoothPolylineEdgeStyle(double smoothingLength, Pen pen, IArrow targetArrow) {
        PolylineEdgeStyle style = new PolylineEdgeStyle();
        style.setSmoothingLength(smoothingLength);
        style.setPen(pen);
        style.setTargetArrow(targetArrow);
        return style;
    }

    // ------------------------------------------------------------------ geometry

    public static double getLeftX(INode node) {
        return node.getLayout().getX();
    }

    public static double getMidX(INode node) {
        IRectangle r = node.getLayout();
        return r.getX() + r.getWidth() / 2.0;
    }

    /** The y at the percentage of the node's height (50 gives its middle). */
    public static double getMidY(INode node, double percent) {
        IRectangle r = node.getLayout();
        return r.getY() + r.getHeight() * percent / 100.0;
    }

    /**
     * The bounds of a group node around its children, widened by the insets the node's style gives
     * (INodeInsetsProvider); the node's own bounds when it has no children.
     */
    public static RectD calculateBounds(IGraph graph, INode groupNode) {
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        boolean any = false;
        for (INode child : graph.getChildren(groupNode)) {
            IRectangle r = child.getLayout();
            minX = Math.min(minX, r.getX());
            minY = Math.min(minY, r.getY());
            maxX = Math.max(maxX, r.getX() + r.getWidth());
            maxY = Math.max(maxY, r.getY() + r.getHeight());
            any = true;
        }
        IRectangle own = groupNode.getLayout();
        if (!any) {
            return new RectD(own.getX(), own.getY(), own.getWidth(), own.getHeight());
        }
        Object provider = groupNode.lookup(INodeInsetsProvider.class);
        if (provider instanceof INodeInsetsProvider) {
            InsetsD insets = ((INodeInsetsProvider) provider).getInsets(groupNode);
            if (insets != null) {
                minX -= insets.getLeft();
                minY -= insets.getTop();
                maxX += insets.getRight();
                maxY += insets.getBottom();
            }
        }
        return new RectD(minX, minY, maxX - minX, maxY - minY);
    }

    /**
     * The outline of a group node at the origin: its rectangle and, below it, the place of its name
     * (centred, textWidth wide), where the group style draws the name.
     */
    public static GeneralPath createOuterPath(IRectangle layout, double textWidth) {
        double w = layout.getWidth();
        double h = layout.getHeight();
        double left = Math.max(NAME_X, (w - textWidth) / 2);
        GeneralPath path = new GeneralPath();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, h);
        if (textWidth > 0) {
            path.lineTo(left + textWidth, h);
            path.lineTo(left + textWidth, h + NAME_HEIGHT);
            path.lineTo(left, h + NAME_HEIGHT);
            path.lineTo(left, h);
        }
        path.lineTo(0, h);
        path.close();
        return path;
    }

    /** The width of the node's name (its tag's text) in the default font. */
    public static double getNodeStringWidth(INode node) {
        Object tag = node.getTag();
        String name = tag == null ? "" : tag.toString();
        return Strings.isValid(name) ? Strings.getConservativeStringWidth(name, SwingUtils.getDefaultFontMetrics()) : 0;
    }

    // ------------------------------------------------------------------ hit tests

    public static boolean isNodeHit(IInputModeContext context, PointD point, INode node) {
        IRectangle r = node.getLayout();
        return point.getX() >= r.getX() && point.getX() <= r.getX() + r.getWidth()
                && point.getY() >= r.getY() && point.getY() <= r.getY() + r.getHeight();
    }

    /** True when the point lies within a few units of the edge's path (ports and bends). */
    public static boolean isEdgeHit(IInputModeContext context, PointD point, IEdge edge) {
        if (edge.getSourcePort() == null || edge.getTargetPort() == null) {
            return false;
        }
        PointD prev = edge.getSourcePort().getLocation();
        for (IBend bend : edge.getBends()) {
            IPoint p = bend.getLocation();
            PointD next = new PointD(p.getX(), p.getY());
            if (distance(point, prev, next) <= EDGE_HIT_DISTANCE) {
                return true;
            }
            prev = next;
        }
        return distance(point, prev, edge.getTargetPort().getLocation()) <= EDGE_HIT_DISTANCE;
    }

    /** True when the point lies in the bounds the port's style gives it. */
    public static boolean isPortHit(IInputModeContext context, PointD point, IPort port) {
        RectD b = port.getStyle().getRenderer().getBoundsProvider(port, port.getStyle()).getBounds(context);
        return point.getX() >= b.getX() && point.getX() <= b.getX() + b.getWidth()
                && point.getY() >= b.getY() && point.getY() <= b.getY() + b.getHeight();
    }

    /** The distance of p from the segment a-b. */
    private static double distance(PointD p, PointD a, PointD b) {
        double dx = b.getX() - a.getX(), dy = b.getY() - a.getY();
        double len2 = dx * dx + dy * dy;
        double t = len2 == 0 ? 0 : ((p.getX() - a.getX()) * dx + (p.getY() - a.getY()) * dy) / len2;
        t = Math.max(0, Math.min(1, t));
        double x = a.getX() + t * dx - p.getX(), y = a.getY() + t * dy - p.getY();
        return Math.sqrt(x * x + y * y);
    }
}

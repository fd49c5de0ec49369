// Stand-in for the graph-drawing library's DefaultGraph: an IGraph kept in lists in memory.
package com.yworks.yfiles.graph;

import java.awt.Color;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.yworks.yfiles.geometry.IRectangle;
import com.yworks.yfiles.geometry.PointD;
import com.yworks.yfiles.geometry.RectD;
import com.yworks.yfiles.geometry.SizeD;
import com.yworks.yfiles.graph.labelmodels.ILabelModelParameter;
import com.yworks.yfiles.graph.portlocationmodels.FreeNodePortLocationModel;
import com.yworks.yfiles.graph.portlocationmodels.IPortLocationModelParameter;
import com.yworks.yfiles.graph.styles.IEdgeStyle;
import com.yworks.yfiles.graph.styles.ILabelStyle;
import com.yworks.yfiles.graph.styles.INodeStyle;
import com.yworks.yfiles.graph.styles.IPortStyle;
import com.yworks.yfiles.graph.styles.ShapeNodeStyle;
import com.yworks.yfiles.utils.IListEnumerable;
import com.yworks.yfiles.utils.ListEnumerable;

/**
 * An IGraph kept in plain lists and a parent map. Unlike the library's DefaultGraph, it raises no
 * events when items are created or changed. Group nodes also take no settable group node defaults:
 * createGroupNode always uses one grey ShapeNodeStyle, the plain node default size and no tag.
 */
public class DefaultGraph implements IGraph {
    private final List<INode> m_nodes = new ArrayList<>();
    private final List<IEdge> m_edges = new ArrayList<>();
    private final List<IPort> m_ports = new ArrayList<>();
    private final List<ILabel> m_labels = new ArrayList<>();
    /** Each node's parent group; absent for top level nodes. */
    private final Map<INode, INode> m_parents = new LinkedHashMap<>();
    private final NodeDefaults m_nodeDefaults = new NodeDefaults(new ShapeNodeStyle());
    private final ShapeNodeStyle m_groupNodeStyle = new ShapeNodeStyle();
    private final EdgeDefaults m_edgeDefaults = new EdgeDefaults();
    private final MapperRegistry m_mapperRegistry = new MapperRegistry();

    public DefaultGraph() {
        m_groupNodeStyle.setPaint(new Color(0xF2, 0xF2, 0xF2));
    }

    // ------------------------------------------------------------------ items

    private abstract static class Item implements IModelItem {
        private Object m_tag;

        @Override
        public Object getTag() {
            return m_tag;
        }

        @Override
        public void setTag(Object tag) {
            m_tag = tag;
        }

        @Override
        @SuppressWarnings("rawtypes")
        public Object lookup(Class type) {
            // Offers only the item itself. The library's lookup on graph items can also yield the
            // many services that the graph and its decorators provide.
            return type.isInstance(this) ? this : null;
        }
    }

    private abstract static class Owner extends Item implements ILabelOwner {
        final List<ILabel> m_ownLabels = new ArrayList<>();

        @Override
        public IListEnumerable<ILabel> getLabels() {
            return new ListEnumerable<>(m_ownLabels);
        }
    }

    private static final class Node extends Owner implements INode {
        RectD m_bounds;
        INodeStyle m_style;
        final boolean m_group;
        final List<IPort> m_ownPorts = new ArrayList<>();
        private final IRectangle m_layout = new IRectangle() {
            @Override
            public double getX() {
                return m_bounds.x;
            }

            @Override
            public double getY() {
                return m_bounds.y;
            }

            @Override
            public double getWidth() {
                return m_bounds.width;
            }

            @Override
            public double getHeight() {
                return m_bounds.height;
            }
        };

        Node(RectD bounds, INodeStyle style, boolean group) {
            m_bounds = bounds;
            m_style = style;
            m_group = group;
        }

        @Override
        public IRectangle getLayout() {
            return m_layout;
        }

        @Override
        public INodeStyle getStyle() {
            return m_style;
        }

        @Override
        public IListEnumerable<IPort> getPorts() {
            return new ListEnumerable<>(m_ownPorts);
        }

        @Override
        @SuppressWarnings("rawtypes")
        public Object lookup(Class type) {
            Object o = m_style == null ? null : m_style.getRenderer().lookup(this, m_style, type);
            return o != null ? o : super.lookup(type);
        }
    }

    private static final class Port extends Owner implements IPort {
        final INode m_owner;
        IPortLocationModelParameter m_parameter;
        IPortStyle m_style;

        Port(INode owner, IPortLocationModelParameter parameter, IPortStyle style) {
            m_owner = owner;
            m_parameter = parameter;
            m_style = style;
        }

        @Override
        public INode getOwner() {
            return m_owner;
        }

        @Override
        public IPortLocationModelParameter getLocationParameter() {
            return m_parameter;
        }

        @Override
        public PointD getLocation() {
            return m_parameter.getModel().getLocation(this, m_parameter);
        }

        @Override
        public IPortStyle getStyle() {
            return m_style;
        }
    }

    private static final class Edge extends Owner implements IEdge {
        final IPort m_source;
        final IPort m_target;
        IEdgeStyle m_style;
        final List<IBend> m_bends = new ArrayList<>();

        Edge(IPort source, IPort target, IEdgeStyle style) {
            m_source = source;
            m_target = target;
            m_style = style;
        }

        @Override
        public IPort getSourcePort() {
            return m_source;
        }

        @Override
        public IPort getTargetPort() {
            return m_target;
        }

        @Override
        public IListEnumerable<IBend> getBends() {
            return new ListEnumerable<>(m_bends);
        }

        @Override
        public IEdgeStyle getStyle() {
            return m_style;
        }
    }

    private static final class Bend extends Item implements IBend {
        final IEdge m_owner;
        final PointD m_location;

        Bend(IEdge owner, PointD location) {
            m_owner = owner;
            m_location = location;
        }

        @Override
        public IEdge getOwner() {
            return m_owner;
        }

        @Override
        public PointD getLocation() {
            return m_location;
        }
    }

    private static final class Label extends Item implements ILabel {
        final ILabelOwner m_owner;
        final String m_text;
        final ILabelModelParameter m_parameter;
        final ILabelStyle m_style;
        final SizeD m_size;

        Label(ILabelOwner owner, String text, ILabelModelParameter parameter, ILabelStyle style) {
            m_owner = owner;
            m_text = text == null ? "" : text;
            m_parameter = parameter;
            m_style = style;
            m_size = style.getRenderer().getPreferredSize(this, style);
        }

        @Override
        public String getText() {
            return m_text;
        }

        @Override
        public ILabelOwner getOwner() {
            return m_owner;
        }

        @Override
        public ILabelStyle getStyle() {
            return m_style;
        }

        @Override
        public ILabelModelParameter getLayoutParameter() {
            return m_parameter;
        }

        @Override
        public SizeD getPreferredSize() {
            return m_size;
        }

        @Override
        public RectD getLayout() {
            return m_parameter.getModel().getGeometry(this, m_parameter);
        }
    }

    // ------------------------------------------------------------------ nodes

    @Override
    public IListEnumerable<INode> getNodes() {
        return new ListEnumerable<>(m_nodes);
    }

    @Override
    public IListEnumerable<IEdge> getEdges() {
        return new ListEnumerable<>(m_edges);
    }

    @Override
    public IListEnumerable<IPort> getPorts() {
        return new ListEnumerable<>(m_ports);
    }

    @Override
    public IListEnumerable<ILabel> getLabels() {
        return new ListEnumerable<>(m_labels);
    }

    @Override
    public INode createNode() {
        SizeD size = m_nodeDefaults.getSize();
        return createNode(new RectD(0, 0, size.width, size.height), m_nodeDefaults.getStyle(), null);
    }

    @Override
    public INode createNode(RectD layout, INodeStyle style) {
        return createNode(layout, style, null);
    }

    @Override
    public INode createNode(RectD layout, INodeStyle style, Object tag) {
        Node node = new Node(layout, style != null ? style : m_nodeDefaults.getStyle(), false);
        node.setTag(tag);
        m_nodes.add(node);
        return node;
    }

    @Override
    public INode createGroupNode() {
        SizeD size = m_nodeDefaults.getSize();
        Node node = new Node(new RectD(0, 0, size.width, size.height), m_groupNodeStyle, true);
        m_nodes.add(node);
        return node;
    }

    @Override
    public boolean isGroupNode(INode node) {
        return node instanceof Node && ((Node) node).m_group;
    }

    @Override
    public void setParent(INode node, INode parent) {
        if (parent == null) {
            m_parents.remove(node);
        } else {
            m_parents.put(node, parent);
        }
    }

    @Override
    public INode getParent(INode node) {
        return m_parents.get(node);
    }

    @Override
    public IListEnumerable<INode> getChildren(INode group) {
        List<INode> children = new ArrayList<>();
        for (INode n : m_nodes) {
            if (m_parents.get(n) == group) {
                children.add(n);
            }
        }
        return new ListEnumerable<>(children);
    }

    @Override
    public void setNodeLayout(INode node, RectD layout) {
        ((Node) node).m_bounds = layout;
    }

    @Override
    public void setStyle(INode node, INodeStyle style) {
        ((Node) node).m_style = style;
    }

    @Override
    public void setStyle(IEdge edge, IEdgeStyle style) {
        ((Edge) edge).m_style = style;
    }

    // ------------------------------------------------------------------ ports and edges

    @Override
    public IPort addPort(INode node, IPortLocationModelParameter parameter) {
        return addPort(node, parameter, null, null);
    }

    @Override
    public IPort addPort(INode node, IPortLocationModelParameter parameter, IPortStyle style, Object tag) {
        Port port = new Port(node, parameter != null ? parameter : FreeNodePortLocationModel.NODE_CENTER_ANCHORED,
                style != null ? style : m_nodeDefaults.getPortDefaults().getStyle());
        port.setTag(tag);
        ((Node) node).m_ownPorts.add(port);
        m_ports.add(port);
        return port;
    }

    @Override
    public IEdge createEdge(INode source, INode target) {
        return createEdge(addPort(source, null), addPort(target, null));
    }

    @Override
    public IEdge createEdge(IPort source, IPort target) {
        return createEdge(source, target, null, null);
    }

    @Override
    public IEdge createEdge(IPort source, IPort target, IEdgeStyle style, Object tag) {
        Edge edge = new Edge(source, target, style != null ? style : m_edgeDefaults.getStyle());
        edge.setTag(tag);
        m_edges.add(edge);
        return edge;
    }

    @Override
    public IListEnumerable<IEdge> edgesAt(IPort port) {
        List<IEdge> edges = new ArrayList<>();
        for (IEdge e : m_edges) {
            if (e.getSourcePort() == port || e.getTargetPort() == port) {
                edges.add(e);
            }
        }
        return new ListEnumerable<>(edges);
    }

    @Override
    public IBend addBend(IEdge edge, PointD location) {
        Bend bend = new Bend(edge, location);
        ((Edge) edge).m_bends.add(bend);
        return bend;
    }

    @Override
    public void clearBends(IEdge edge) {
        ((Edge) edge).m_bends.clear();
    }

    // ------------------------------------------------------------------ labels

    @Override
    public ILabel addLabel(ILabelOwner owner, String text) {
        return addLabel(owner, text, null, null);
    }

    @Override
    public ILabel addLabel(ILabelOwner owner, String text, ILabelModelParameter parameter) {
        return addLabel(owner, text, parameter, null);
    }

    @Override
    public ILabel addLabel(ILabelOwner owner, String text, ILabelModelParameter parameter, ILabelStyle style) {
        ILabelDefaults defaults = owner instanceof IEdge ? m_edgeDefaults.getLabelDefaults()
                : owner instanceof IPort ? m_nodeDefaults.getPortDefaults().getLabelDefaults()
                : m_nodeDefaults.getLabelDefaults();
        Label label = new Label(owner, text, parameter != null ? parameter : defaults.getLayoutParameter(),
                style != null ? style : defaults.getStyle());
        ((Owner) owner).m_ownLabels.add(label);
        m_labels.add(label);
        return label;
    }

    // ------------------------------------------------------------------ the rest

    @Override
    public boolean contains(IModelItem item) {
        if (item instanceof IBend) {
            return m_edges.contains(((IBend) item).getOwner()) && ((Edge) ((IBend) item).getOwner()).m_bends.contains(item);
        }
        return m_nodes.contains(item) || m_edges.contains(item) || m_ports.contains(item) || m_labels.contains(item);
    }

    @Override
    public NodeDefaults getNodeDefaults() {
        return m_nodeDefaults;
    }

    @Override
    public EdgeDefaults getEdgeDefaults() {
        return m_edgeDefaults;
    }

    @Override
    public MapperRegistry getMapperRegistry() {
        return m_mapperRegistry;
    }
}

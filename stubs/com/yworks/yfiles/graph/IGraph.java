// Stand-in for the graph-drawing library's IGraph: the graph model of nodes, edges, ports, labels and bends.
package com.yworks.yfiles.graph;

import com.yworks.yfiles.geometry.PointD;
import com.yworks.yfiles.geometry.RectD;
import com.yworks.yfiles.graph.labelmodels.ILabelModelParameter;
import com.yworks.yfiles.graph.portlocationmodels.IPortLocationModelParameter;
import com.yworks.yfiles.graph.styles.IEdgeStyle;
import com.yworks.yfiles.graph.styles.ILabelStyle;
import com.yworks.yfiles.graph.styles.INodeStyle;
import com.yworks.yfiles.graph.styles.IPortStyle;
import com.yworks.yfiles.layout.ILayoutAlgorithm;
import com.yworks.yfiles.layout.LayoutData;
import com.yworks.yfiles.layout.LayoutGraph;
import com.yworks.yfiles.utils.IListEnumerable;

public interface IGraph {
    IListEnumerable<INode> getNodes();

    IListEnumerable<IEdge> getEdges();

    IListEnumerable<IPort> getPorts();

    IListEnumerable<ILabel> getLabels();

    INode createNode();

    INode createNode(RectD layout, INodeStyle style);

    INode createNode(RectD layout, INodeStyle style, Object tag);

    /** A node that other nodes can be put into (see {@link #setParent(INode, INode)}). */
    INode createGroupNode();

    boolean isGroupNode(INode node);

    void setParent(INode node, INode parent);

    INode getParent(INode node);

    IListEnumerable<INode> getChildren(INode group);

    void setNodeLayout(INode node, RectD layout);

    void setStyle(INode node, INodeStyle style);

    void setStyle(IEdge edge, IEdgeStyle style);

    IPort addPort(INode node, IPortLocationModelParameter parameter);

    IPort addPort(INode node, IPortLocationModelParameter parameter, IPortStyle style, Object tag);

    /** An edge between new ports at the centres of the nodes. */
    IEdge createEdge(INode source, INode target);

    IEdge createEdge(IPort source, IPort target);

    IEdge createEdge(IPort source, IPort target, IEdgeStyle style, Object tag);

    /** The edges that start or end at the port. */
    IListEnumerable<IEdge> edgesAt(IPort port);

    IBend addBend(IEdge edge, PointD location);

    void clearBends(IEdge edge);

    ILabel addLabel(ILabelOwner owner, String text);

    ILabel addLabel(ILabelOwner owner, String text, ILabelModelParameter parameter);

    ILabel addLabel(ILabelOwner owner, String text, ILabelModelParameter parameter, ILabelStyle style);

    boolean contains(IModelItem item);

    NodeDefaults getNodeDefaults();

    EdgeDefaults getEdgeDefaults();

    MapperRegistry getMapperRegistry();

    /** Runs the layout algorithm on this graph with the layout data (may be null). */
    default void applyLayout(ILayoutAlgorithm layout, LayoutData layoutData) {
        layout.applyLayout(new LayoutGraph(this, layoutData));
    }
}

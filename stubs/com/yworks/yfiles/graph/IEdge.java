// Stand-in for the graph-drawing library's IEdge: an edge between two ports, with bends and a style.
package com.yworks.yfiles.graph;

import com.yworks.yfiles.graph.styles.IEdgeStyle;
import com.yworks.yfiles.utils.IListEnumerable;

public interface IEdge extends ILabelOwner {
    IPort getSourcePort();

    IPort getTargetPort();

    IListEnumerable<IBend> getBends();

    IEdgeStyle getStyle();
}

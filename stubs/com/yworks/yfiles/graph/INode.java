// Stand-in for the graph-drawing library's INode: a node with its layout rectangle, style and ports.
package com.yworks.yfiles.graph;

import com.yworks.yfiles.geometry.IRectangle;
import com.yworks.yfiles.graph.styles.INodeStyle;
import com.yworks.yfiles.utils.IListEnumerable;

public interface INode extends ILabelOwner {
    /** The node's bounds in world coordinates; follows later layout changes. */
    IRectangle getLayout();

    INodeStyle getStyle();

    IListEnumerable<IPort> getPorts();
}

// Stand-in for the graph-drawing library's INodeStyleRenderer: makes the visuals of nodes of a style.
package com.yworks.yfiles.graph.styles;

import com.yworks.yfiles.graph.INode;
import com.yworks.yfiles.view.IBoundsProvider;
import com.yworks.yfiles.view.IVisualCreator;

public interface INodeStyleRenderer {
    IVisualCreator getVisualCreator(INode node, INodeStyle style);

    IBoundsProvider getBoundsProvider(INode node, INodeStyle style);

    /** An object of the type that the style offers for the node (as insets), else null. */
    @SuppressWarnings("rawtypes")
    Object lookup(INode node, INodeStyle style, Class type);
}

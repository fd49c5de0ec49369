// Stand-in for the graph-drawing library's IEdgeStyleRenderer: makes the visuals of edges of a style.
package com.yworks.yfiles.graph.styles;

import com.yworks.yfiles.graph.IEdge;
import com.yworks.yfiles.view.IBoundsProvider;
import com.yworks.yfiles.view.IVisualCreator;

public interface IEdgeStyleRenderer {
    IVisualCreator getVisualCreator(IEdge edge, IEdgeStyle style);

    IBoundsProvider getBoundsProvider(IEdge edge, IEdgeStyle style);
}

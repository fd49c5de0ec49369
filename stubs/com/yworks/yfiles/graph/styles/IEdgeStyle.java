// Stand-in for the graph-drawing library's IEdgeStyle: how an edge looks, through its renderer.
package com.yworks.yfiles.graph.styles;

public interface IEdgeStyle {
    IEdgeStyleRenderer getRenderer();
}

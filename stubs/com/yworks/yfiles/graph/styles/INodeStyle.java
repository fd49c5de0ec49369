// Stand-in for the graph-drawing library's INodeStyle: how a node looks, through its renderer.
package com.yworks.yfiles.graph.styles;

public interface INodeStyle {
    INodeStyleRenderer getRenderer();
}

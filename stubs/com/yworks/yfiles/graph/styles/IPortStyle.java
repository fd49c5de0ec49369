// Stand-in for the graph-drawing library's IPortStyle: how a port looks, through its renderer.
package com.yworks.yfiles.graph.styles;

public interface IPortStyle {
    IPortStyleRenderer getRenderer();
}

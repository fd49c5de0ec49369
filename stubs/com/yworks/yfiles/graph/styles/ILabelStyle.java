// Stand-in for the graph-drawing library's ILabelStyle: how a label looks, through its renderer.
package com.yworks.yfiles.graph.styles;

public interface ILabelStyle {
    ILabelStyleRenderer getRenderer();
}

// Stand-in for the graph-drawing library's ShapeNodeShape: the outline a shape node style draws.
package com.yworks.yfiles.graph.styles;

public enum ShapeNodeShape {
    RECTANGLE,
    ROUND_RECTANGLE,
    ELLIPSE
}

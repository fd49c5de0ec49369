// Stand-in for the graph-drawing library's EdgeSides: the side of an edge a label sits on.
package com.yworks.yfiles.graph.labelmodels;

public enum EdgeSides {
    ON_EDGE,
    LEFT_OF_EDGE,
    RIGHT_OF_EDGE,
    ABOVE_EDGE,
    BELOW_EDGE
}

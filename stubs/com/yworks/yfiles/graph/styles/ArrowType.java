// Stand-in for the graph-drawing library's ArrowType: the shape of an arrow head.
package com.yworks.yfiles.graph.styles;

public enum ArrowType {
    NONE,
    DEFAULT,
    TRIANGLE
}

// Stand-in for the graph-drawing library's PortSide: a side of a node.
package com.yworks.yfiles.layout;

public enum PortSide {
    ANY,
    NORTH,
    EAST,
    SOUTH,
    WEST
}

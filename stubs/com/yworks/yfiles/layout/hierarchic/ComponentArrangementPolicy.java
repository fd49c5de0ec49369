// Stand-in for the graph-drawing library's ComponentArrangementPolicy: how unconnected parts of a graph are placed.
package com.yworks.yfiles.layout.hierarchic;

public enum ComponentArrangementPolicy {
    TOPMOST,
    COMPACT
}

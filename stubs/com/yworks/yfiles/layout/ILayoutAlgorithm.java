// Stand-in for the graph-drawing library's ILayoutAlgorithm: computes a layout of a graph.
package com.yworks.yfiles.layout;

public interface ILayoutAlgorithm {
    void applyLayout(LayoutGraph graph);
}

// Stand-in for the graph-drawing library's LayoutKeys: keys of general layout data.
package com.yworks.yfiles.layout;

import com.yworks.yfiles.graph.IEdge;

public final class LayoutKeys {
    /** Marks the edges that a router limited to affected edges routes. */
    public static final DpKey<IEdge, Boolean> AFFECTED_EDGES_DPKEY = new DpKey<>("AFFECTED_EDGES");

    private LayoutKeys() {
    }
}

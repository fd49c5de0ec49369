// Stand-in for the graph-drawing library's PortConstraintKeys: keys of the port constraints of edges.
package com.yworks.yfiles.layout;

import com.yworks.yfiles.graph.IEdge;

public final class PortConstraintKeys {
    public static final DpKey<IEdge, PortConstraint> SOURCE_PORT_CONSTRAINT_DPKEY = new DpKey<>("SOURCE_PORT_CONSTRAINT");
    public static final DpKey<IEdge, PortConstraint> TARGET_PORT_CONSTRAINT_DPKEY = new DpKey<>("TARGET_PORT_CONSTRAINT");

    private PortConstraintKeys() {
    }
}

// Stand-in for the graph-drawing library's router Scope: which edges a router routes.
package com.yworks.yfiles.layout.router;

public enum Scope {
    ROUTE_ALL_EDGES,
    ROUTE_AFFECTED_EDGES
}

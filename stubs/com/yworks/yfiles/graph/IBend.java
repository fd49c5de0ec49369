// Stand-in for the graph-drawing library's IBend: a control point of an edge's path.
package com.yworks.yfiles.graph;

import com.yworks.yfiles.geometry.PointD;

public interface IBend extends IModelItem {
    IEdge getOwner();

    PointD getLocation();
}

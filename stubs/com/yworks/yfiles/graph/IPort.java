// Stand-in for the graph-drawing library's IPort: a point on a node that edges attach to.
package com.yworks.yfiles.graph;

import com.yworks.yfiles.geometry.PointD;
import com.yworks.yfiles.graph.portlocationmodels.IPortLocationModelParameter;
import com.yworks.yfiles.graph.styles.IPortStyle;

public interface IPort extends ILabelOwner {
    INode getOwner();

    IPortLocationModelParameter getLocationParameter();

    /** The port's place in world coordinates, from its location parameter. */
    PointD getLocation();

    IPortStyle getStyle();
}

// Stand-in for the graph-drawing library's IPortLocationModel: places ports relative to their owners.
package com.yworks.yfiles.graph.portlocationmodels;

import com.yworks.yfiles.geometry.PointD;
import com.yworks.yfiles.graph.IPort;

public interface IPortLocationModel {
    PointD getLocation(IPort port, IPortLocationModelParameter parameter);
}

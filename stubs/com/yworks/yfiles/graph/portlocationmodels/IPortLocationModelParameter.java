// Stand-in for the graph-drawing library's IPortLocationModelParameter: where a port sits, as its model reads it.
package com.yworks.yfiles.graph.portlocationmodels;

public interface IPortLocationModelParameter {
    IPortLocationModel getModel();
}

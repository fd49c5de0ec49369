// Stand-in for the graph-drawing library's ILabelModelParameter: where a label sits, as its model reads it.
package com.yworks.yfiles.graph.labelmodels;

public interface ILabelModelParameter {
    ILabelModel getModel();
}

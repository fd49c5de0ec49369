// Stand-in for the graph-drawing library's ILabelOwner: a graph item that carries labels.
package com.yworks.yfiles.graph;

import com.yworks.yfiles.utils.IListEnumerable;

public interface ILabelOwner extends IModelItem {
    IListEnumerable<ILabel> getLabels();
}

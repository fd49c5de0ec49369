// Stand-in for the graph-drawing library's INodeInsetsProvider: the room a group node keeps around its children.
package com.yworks.yfiles.view.input;

import com.yworks.yfiles.geometry.InsetsD;
import com.yworks.yfiles.graph.INode;

public interface INodeInsetsProvider {
    InsetsD getInsets(INode item);
}

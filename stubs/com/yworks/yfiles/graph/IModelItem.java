// Stand-in for the graph-drawing library's IModelItem: an item of a graph (node, edge, port, label, bend) with a tag.
package com.yworks.yfiles.graph;

public interface IModelItem {
    Object getTag();

    void setTag(Object tag);

    /** An object of the type that the item (through its style) offers, else null. */
    @SuppressWarnings("rawtypes")
    Object lookup(Class type);
}

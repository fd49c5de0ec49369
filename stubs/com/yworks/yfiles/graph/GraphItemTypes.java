// Stand-in for the graph-drawing library's GraphItemTypes: a set of kinds of graph items.
package com.yworks.yfiles.graph;

public final class GraphItemTypes {
    public static final GraphItemTypes NONE = new GraphItemTypes(0);
    public static final GraphItemTypes NODE = new GraphItemTypes(1);
    public static final GraphItemTypes EDGE = new GraphItemTypes(2);
    /**
     * There is one label kind for every label here, where the library has separate kinds for node,
     * edge and port labels, with LABEL covering them all.
     */
    public static final GraphItemTypes LABEL = new GraphItemTypes(4);
    public static final GraphItemTypes PORT = new GraphItemTypes(8);
    public static final GraphItemTypes BEND = new GraphItemTypes(16);
    public static final GraphItemTypes ALL = new GraphItemTypes(31);

    private final int m_bits;

    private GraphItemTypes(int bits) {
        m_bits = bits;
    }

    /** The union of both sets. */
    public GraphItemTypes or(GraphItemTypes other) {
        return new GraphItemTypes(m_bits | other.m_bits);
    }

    public boolean contains(GraphItemTypes other) {
        return other.m_bits != 0 && (m_bits & other.m_bits) == other.m_bits;
    }

    /** The kind of the item, NONE for no graph item. */
    public static GraphItemTypes getItemType(IModelItem item) {
        if (item instanceof INode) {
            return NODE;
        } else if (item instanceof IEdge) {
            return EDGE;
        } else if (item instanceof ILabel) {
            return LABEL;
        } else if (item instanceof IPort) {
            return PORT;
        } else if (item instanceof IBend) {
            return BEND;
        }
        return NONE;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GraphItemTypes && ((GraphItemTypes) o).m_bits == m_bits;
    }

    @Override
    public int hashCode() {
        return m_bits;
    }
}

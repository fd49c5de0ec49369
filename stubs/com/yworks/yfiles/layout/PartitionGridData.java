// Stand-in for the graph-drawing library's PartitionGridData: the grid and each node's row and column.
package com.yworks.yfiles.layout;

import com.yworks.yfiles.graph.INode;

public class PartitionGridData extends LayoutData {
    private PartitionGrid m_grid;
    private final ItemMapping<INode, Integer> m_rowIndices = new ItemMapping<>();
    private final ItemMapping<INode, Integer> m_columnIndices = new ItemMapping<>();

    public void setGrid(PartitionGrid grid) {
        m_grid = grid;
    }

    public ItemMapping<INode, Integer> getRowIndices() {
        return m_rowIndices;
    }

    public ItemMapping<INode, Integer> getColumnIndices() {
        return m_columnIndices;
    }
}

// Stand-in for the graph-drawing library's PartitionGrid: rows and columns that nodes are placed in.
package com.yworks.yfiles.layout;

public class PartitionGrid {
    private final int m_rowCount;
    private final int m_columnCount;

    public PartitionGrid(int rowCount, int columnCount) {
        m_rowCount = rowCount;
        m_columnCount = columnCount;
    }

    public int getRowCount() {
        return m_rowCount;
    }

    public int getColumnCount() {
        return m_columnCount;
    }
}

// Stand-in for JIDE's commercial grid module: a block of joined cells.
package com.jidesoft.grid;

public class CellSpan {
    private int m_row;
    private int m_column;
    private int m_rowSpan;
    private int m_columnSpan;

    public CellSpan(int row, int column, int rowSpan, int columnSpan) {
        m_row = row;
        m_column = column;
        m_rowSpan = rowSpan;
        m_columnSpan = columnSpan;
    }

    public int getRow() {
        return m_row;
    }

    public int getColumn() {
        return m_column;
    }

    public int getRowSpan() {
        return m_rowSpan;
    }

    public int getColumnSpan() {
        return m_columnSpan;
    }

    public boolean contains(int row, int column) {
        return row >= m_row && row < m_row + m_rowSpan && column >= m_column && column < m_column + m_columnSpan;
    }
}

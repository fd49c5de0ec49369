package ui.views.systembuilder.addressmap.node;

/**
 * Where a node of the address map stands: its row (one segment a row) and column (masters left,
 * slaves right).
 */
public class NodeGridData
{
    private final int m_rowIndex;
    private final int m_columnIndex;

    public NodeGridData(int rowIndex, int columnIndex)
    {
        m_rowIndex = rowIndex;
        m_columnIndex = columnIndex;
    }

    public int getRowIndex()
    {
        return m_rowIndex;
    }

    public int getColumnIndex()
    {
        return m_columnIndex;
    }
}

package ui.views.part.board;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

import ui.data.Board;
import ui.frmwork.resource.HResource;
import ui.utils.jide.table.HTable;
import ui.utils.jide.table.HTableUtils;

/**
 * The table of the boards of the board repositories and of the board store: a row a board, with
 * its name, vendor, part and version, and whether it is installed.
 */
public class XHubBoardTable extends HTable
{
    private static final String[] COLUMNS = { "Display Name", "Vendor", "Part", "Version", "Status" };

    /** A board of the catalog; a board of the store that isn't installed has no board to use yet. */
    public static class XHubBoard extends Board
    {
        public XHubBoard(long cPtr)
        {
            super(cPtr);
        }

        /** @return the installed board, or null while the board is only in the store */
        public Board getBoard()
        {
            return "0".equals(getProperty("IS_INSTALLED")) ? null : this;
        }

        String getDisplayName()
        {
            String name = getProperty("DISPLAY_NAME");
            return name.isEmpty() ? getName() : name;
        }
    }

    private class Model extends AbstractTableModel
    {
        @Override
        public int getRowCount()
        {
            return m_boards.size();
        }

        @Override
        public int getColumnCount()
        {
            return COLUMNS.length;
        }

        @Override
        public String getColumnName(int column)
        {
            return COLUMNS[column];
        }

        @Override
        public Object getValueAt(int row, int column)
        {
            XHubBoard b = m_boards.get(row);
            switch (column)
            {
                case 0: return b.getDisplayName();
                case 1: return b.getProperty("VENDOR");
                case 2: return b.getPart() != null ? b.getPart().getName() : "";
                case 3: return b.getProperty("FILE_VERSION");
                default: return b.getBoard() != null ? "Installed" : "Available";
            }
        }
    }

    private final List<XHubBoard> m_boards = new ArrayList<XHubBoard>();
    private final Model m_model = new Model();

    public XHubBoardTable(HResource resource)
    {
        super(resource);
        setSortable();
        setModel(m_model);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    /** Shows the boards. */
    public void setBoards(List<Board> boards)
    {
        m_boards.clear();
        for (Board b : boards)
            m_boards.add(b instanceof XHubBoard ? (XHubBoard) b : new XHubBoard(b.getCPtr()));
        m_model.fireTableDataChanged();
        HTableUtils.sizeAllColumns(this);
    }

    /** @return the board of the view row */
    public XHubBoard getBoard(int viewRow)
    {
        int row = viewRow < 0 ? -1 : HTableUtils.getInnerModelRow(this, viewRow);
        return row >= 0 && row < m_boards.size() ? m_boards.get(row) : null;
    }

    /** @return the view row of the board (by name), -1 where it isn't shown */
    public int getRowIndex(Board board)
    {
        for (int i = 0; board != null && i < getRowCount(); i++)
            if (board.getName().equals(getBoard(i).getName()))
                return i;
        return -1;
    }
}

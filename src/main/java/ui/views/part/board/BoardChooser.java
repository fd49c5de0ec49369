package ui.views.part.board;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import ui.data.Board;
import ui.data.BoardComponent;
import ui.project.Project;
import ui.resource.PAResourceOtoP;
import ui.views.part.PartTableChooser;

/**
 * The chooser of a board from the board catalog: it offers all boards. In CED mode (a configurable
 * example design is being made) the part chooser supplies the boards the design supports in their stead.
 */
public class BoardChooser extends PartTableChooser
{
    /** The project the board is chosen for (null for a new project). */
    private final Project m_project;
    private final XHubBoardTable m_boardTable;
    /** The components of other boards plugged into the connectors of the chosen board. */
    private final Map<BoardComponent, BoardComponent> m_connections = new LinkedHashMap<BoardComponent, BoardComponent>();
    private boolean m_isCED;

    public BoardChooser(Project project, boolean isCED)
    {
        super("Boards");
        m_project = project;
        m_isCED = isCED;
        m_boardTable = new XHubBoardTable(PAResourceOtoP.PartChooser_BOARD_CHOOSER);
        setTable(m_boardTable);
    }

    public void setCED(boolean isCED)
    {
        m_isCED = isCED;
    }

    /** @return the boards the chooser offers */
    public List<Board> getBoards()
    {
        return Board.getAllBoards();
    }

    /** @return the selected board, or null */
    public XHubBoardTable.XHubBoard getSelection()
    {
        return m_boardTable.getBoard(m_boardTable.getSelectedRow());
    }

    /** Selects the board, or clears the selection for null or a board not shown. */
    public void setSelection(Board board)
    {
        int row = m_boardTable.getRowIndex(board);
        if (row >= 0)
        {
            m_boardTable.setRowSelectionInterval(row, row);
            m_boardTable.scrollRectToVisible(m_boardTable.getCellRect(row, 0, true));
        }
        else
            m_boardTable.clearSelection();
    }

    /** @return for each connector of the chosen board, the component plugged into it */
    public Map<BoardComponent, BoardComponent> getConnectionMap()
    {
        return m_connections;
    }

    /** @return the panel that refreshes the board store, or null where the chooser has none */
    public JComponent getRefreshPanel()
    {
        return null;
    }

    /** Drops the boards shown (the catalog is about to change). */
    public void nukeAllData()
    {
        m_connections.clear();
        m_boardTable.setBoards(java.util.Collections.<Board>emptyList());
    }

    /** Reloads the boards, keeping the search text and the selection. */
    public void updateAndRetainFilter()
    {
        Board selected = getSelection();
        update();
        setSelection(selected);
    }

    @Override
    public void update()
    {
        m_boardTable.setBoards(getBoards());
    }

    @Override
    public void reset()
    {
        m_connections.clear();
        update();
    }
}

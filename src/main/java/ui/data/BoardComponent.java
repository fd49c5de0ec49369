package ui.data;

import ui.data.common.ThinWrapper;
import ui.data.common.commoni;

/**
 * A component of a board ("board_component" objects): a connector or a part, on the board its
 * BOARD property names.
 */
public class BoardComponent extends ThinWrapper
{
    public BoardComponent(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        return commoni.BoardComponent_getName(m_cPtr);
    }

    public Board getBoard()
    {
        long b = commoni.BoardComponent_getBoard(m_cPtr);
        return b == 0 ? null : new Board(b);
    }

    @Override
    public String toString()
    {
        return getName();
    }
}

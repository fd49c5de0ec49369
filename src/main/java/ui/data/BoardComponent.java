package ui.data;

import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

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
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }

    public Board getBoard()
    {
        HostEngine.Obj b = HostEngine.find("board", str("BOARD"));
        return b == null ? null : new Board(HostEngine.handleOf(b));
    }

    @Override
    public String toString()
    {
        return getName();
    }
}

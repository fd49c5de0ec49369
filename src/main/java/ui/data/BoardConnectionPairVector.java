package ui.data;

import ui.data.common.Wrapper;
import ui.data.common.commoni;

/**
 * Proxy of an engine vector of board connections (a connector of the board and the component of
 * another board plugged into it).
 */
public class BoardConnectionPairVector extends Wrapper
{
    public BoardConnectionPairVector()
    {
        super(commoni.new_BoardConnectionPairVector(), true);
    }

    public void add(BoardComponent source, BoardComponent target)
    {
        commoni.BoardConnectionPairVector_add(m_cPtr, source == null ? 0 : source.getCPtr(), target == null ? 0 : target.getCPtr());
    }

    @Override
    public void deleteCObject()
    {
        commoni.delete_BoardConnectionPairVector(m_cPtr);
    }
}

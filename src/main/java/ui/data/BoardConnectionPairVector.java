package ui.data;

import java.util.ArrayList;
import java.util.List;

import ui.data.common.HostEngine;
import ui.data.common.Wrapper;

/**
 * Proxy of an engine vector of board connections (a connector of the board and the component of
 * another board plugged into it); on the engine side a java.util.List of BoardComponent pairs.
 */
public class BoardConnectionPairVector extends Wrapper
{
    public BoardConnectionPairVector()
    {
        super(HostEngine.put(new ArrayList<BoardComponent[]>()), true);
    }

    @SuppressWarnings("unchecked")
    public void add(BoardComponent source, BoardComponent target)
    {
        List<BoardComponent[]> l = HostEngine.get(m_cPtr, List.class);
        if (l != null) l.add(new BoardComponent[] { source, target });
    }

    @Override
    public void deleteCObject()
    {
        HostEngine.free(m_cPtr);
    }
}

/*
 * Wraps a native pblock move request: the no-argument constructor creates one the wrapper owns,
 * and the other adopts an existing pointer. isEmpty decides whether PblockUpdateTask labels itself
 * as a move or a resize.
 */
package ui.data.pblock;

import ui.data.common.Wrapper;
import ui.data.pblockops.pblockopsi;

public class PblockMoveRequest extends Wrapper
{
    public PblockMoveRequest()
    {
        super(pblockopsi.new_PblockMoveRequest(), true);
    }

    public PblockMoveRequest(long cPointer, boolean cMemoryOwn)
    {
        super(cPointer, cMemoryOwn);
    }

    public boolean isEmpty()
    {
        return pblockopsi.PblockMoveRequest_isEmpty(m_cPtr);
    }

    @Override
    public void deleteCObject()
    {
        pblockopsi.delete_PblockMoveRequest(m_cPtr);
    }
}

package ui.data.pblock;

import ui.data.common.Wrapper;
import ui.data.pblockops.pblockopsi;

/** Represents a pblock resize request
 */
public class PblockResizeRequest extends Wrapper
{
    /** Constructor
     */
    public PblockResizeRequest()
    {
        super (
            pblockopsi.new_PblockResizeRequest(), true);
    }

    /**
     * Wraps an existing native request. PblockRequestBuilder passes false here, so those wrappers
     * do not own the request.
     */
    public PblockResizeRequest(
        long cPointer,
        boolean cMemoryOwn)
    {
        super (cPointer, cMemoryOwn);
    }
    
    /** Indicates whether this is an empty request
     * @return true if this request is empty
     */
    public boolean isEmpty()
    {
        return pblockopsi.PblockResizeRequest_isEmpty(
            m_cPtr);
    }

    @Override
    public void deleteCObject()
    {
        pblockopsi.delete_PblockResizeRequest(
            m_cPtr);
    }
}

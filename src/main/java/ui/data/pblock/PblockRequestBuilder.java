package ui.data.pblock;

import java.util.BitSet;

import ui.data.Floorplan;
import ui.data.common.Wrapper;
import ui.data.device.view.floorplan.pblock.Pblock;
import ui.data.pblockops.pblockopsi;

/** Represents a MCF request builder
 */
public class PblockRequestBuilder extends Wrapper
{
    /** Constructor
     * @param fplan the floorplan
     */
    public PblockRequestBuilder(
        Floorplan fplan)
    {
        // fplan must not be null, because its pointer is read unconditionally. The new native
        // builder is owned by this wrapper.
        super (
            pblockopsi.new_PblockRequestBuilder(
                fplan.getCPtr()), true);
    }

    /**
     * The mode values are read from the native side when the class is initialised. Compare and
     * pass these constants, never literal numbers, so they keep matching the native enumeration.
     */
    public static final int Move = pblockopsi.get_HPBOLocMode_Move();
    public static final int MoveUnfixed = pblockopsi.get_HPBOLocMode_MoveUnfixed();
    public static final int KeepAll = pblockopsi.get_HPBOLocMode_KeepAll();
    public static final int Trim = pblockopsi.get_HPBOLocMode_Trim();
    public static final int TrimUnfixed = pblockopsi.get_HPBOLocMode_TrimUnfixed();
    public static final int KeepOnlyFixed = pblockopsi.get_HPBOLocMode_KeepOnlyFixed();
    public static final int KeepNone = pblockopsi.get_HPBOLocMode_KeepNone();

    /** Sets the location mode to one of Move, MoveUnfixed, KeepAll, 
     * Trim, TrimUnfixed, KeepOnlyFixed, KeepNone
     * @param anEnumValue the new value
     */
    public void setLocMode(
        int anEnumValue)
    {
        // Expects one of the mode constants above. The int is passed through unchecked here.
        pblockopsi.PblockRequestBuilder_setLocMode(
            m_cPtr,
            anEnumValue);
    }

    /** Sets the replace mode
     * @param replace flag to indicate either whether 
     * to replace or append the provided requests
     */
    public void setReplaceMode(
        boolean replace)
    {
        pblockopsi.PblockRequestBuilder_setReplaceMode(
            m_cPtr, replace);
    }

    /** Computes site types that must be added to pblock
     * @param pblock the pblock
     * @return the site types that must be added
     */
    public BitSet getAdditionalSiteGridTypes(
        Pblock pblock)
    {
        return pblockopsi.PblockRequestBuilder_getAdditionalSiteGridTypes(
            m_cPtr, pblock.getCPtr());
    }

    /** Indicates number of sites to be added by 
     * requests; 
     * @return the count of sites to be added
     */
    public int getTotalLocs()
    {
        return pblockopsi.PblockRequestBuilder_getTotalLocs(
            m_cPtr);
    }

    /** Indicates number of sites that cannot be legally added
     * @return the number of sites that cannot be legally added
     */
    public int getFailureCount()
    {
        return pblockopsi.PblockRequestBuilder_getFailureCount(
            m_cPtr);
    }

    /** Indicates whether requests have been registered
     * @return true if this object has requests
     */
    public boolean hasRequests()
    {
        return pblockopsi.PblockRequestBuilder_hasRequests(
            m_cPtr);
    }

    /** Indicates whether a resize request has been
     * registered
     * @return true if this object has a resize request
     */
    public boolean hasResizeRequest()
    {
        return pblockopsi.PblockRequestBuilder_hasResizeRequest(
            m_cPtr);
    }

    /** Indicates whether a move request has been
     * registered
     * @return true if this object has a move request
     */
    public boolean hasMoveRequest()
    {
        return pblockopsi.PblockRequestBuilder_hasMoveRequest(
            m_cPtr);
    }

    /** Gets the resize request
     * @return the resize request
     * stored in this object
     */
    public PblockResizeRequest getResizeRequest()
    {
        // The editor calls this only after hasResizeRequest() returns true.
        final long cPtr = pblockopsi.PblockRequestBuilder_getResizeRequest(
            m_cPtr);
        // The wrapper is created with memory-own false, so it does not take ownership of the
        // native request.
        final PblockResizeRequest result = new PblockResizeRequest(
            cPtr, false);
        return result;
    }
    
    /** Gets the move request
     * @return the move request
     * stored in this object
     */
    public PblockMoveRequest getMoveRequest()
    {
        final long cPtr = pblockopsi.PblockRequestBuilder_getMoveRequest(
            m_cPtr);
        // Wrapped without ownership, like the resize request above.
        final PblockMoveRequest result = new PblockMoveRequest(
            cPtr, false);
        return result;
    }
    
    /**
     * Releases the native builder this wrapper was created for.
     */
    @Override
    public void deleteCObject()
    {
        pblockopsi.delete_PblockRequestBuilder(
            m_cPtr);
    }    
}

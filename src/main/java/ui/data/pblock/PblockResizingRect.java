package ui.data.pblock;

import java.util.BitSet;

import ui.data.Floorplan;
import ui.data.common.Wrapper;
import ui.data.common.shortint.ShortIntRectangle;
import ui.data.device.view.floorplan.pblock.Pblock;
import ui.data.pblockops.pblockopsi;

/** Class to build request to resize a Pblock
 */
public class PblockResizingRect extends Wrapper
{
    /** Constructor
     * @param fplan the floorplan
     * @param oldPblock existing pblock 
     * @param fixedMode fixed mode
     */
    public PblockResizingRect(
        Floorplan fplan,
        Pblock oldPblock,
        int fixedMode)
    {
        // fplan must not be null. A null oldPblock is passed as a zero pointer. fixedMode is
        // expected to be one of DontCare, FixedOnly or UnfixedOnly.
        super (
            pblockopsi.new_ResizingPblockRect(
                fplan.getCPtr(),
                oldPblock == null ? 0 : oldPblock.getCPtr(),
                    fixedMode),
            true);
    }

    @Override
    public void deleteCObject()
    {
        pblockopsi.delete_ResizingPblockRect(m_cPtr);
    }
    
    /**
     * Unlike the location modes in PblockRequestBuilder, these values are fixed here and handed to
     * the native constructor unchanged.
     */
    public static final int DontCare = 0;
    public static final int FixedOnly
        = 1;
    public static final int UnfixedOnly
        = 2;
    
    /** Collects locs in provided rectangle
     * @param origRect rectangle to be searched
     */
    public void collectLocs(
        ShortIntRectangle origRect)
    {
        pblockopsi.ResizingPblockRect_collectLocs(
            m_cPtr,
            origRect.getCPtr());
    }

    /** Collects all locs in original rectangle
     */
    public void collectLocs()
    {
        // Without a rectangle, this maps to a separate native call that collects every loc of the
        // original rectangle.
        pblockopsi.ResizingPblockRect_collectAllLocs(
            m_cPtr);
    }

    /** Gets loc count
     * @return the loc count
     */
    public int getLocCount()
    {
        return pblockopsi.ResizingPblockRect_getLocCount(
            m_cPtr);
    }

    /** Indicates whether this rectangle,
     * after adjusting to site grid,
     * matches with the CR grid.  
     * @param tileRect tile rectangle
     * @return true if this match with CR grid;
     * false otherwise
     */
    public boolean isMatchWithClockRegionGrid(
        ShortIntRectangle tileRect)
    {
        return pblockopsi.ResizingPblockRect_matchWithClockRegionGrid(
            m_cPtr,
            tileRect.getCPtr());
    }

    /** Indicates whether this rectangle,
     * after adjusting to site grid,
     * matches with the SLR grid
     * @param tileRect the rectangle
     * @return true if this match with the SLR grid;
     * false otherwise
     */
    public boolean isMatchWithSlrGrid(
        ShortIntRectangle tileRect)
    {
        return pblockopsi.ResizingPblockRect_matchWithSlrGrid(
            m_cPtr,
            tileRect.getCPtr());
    }
    
    /** Adjusts provided rectangle to site boundary; 
     * this object is aware of the which mode
     * user is currently in
     * @param newTileRect tile rectangle
     * @return true if adjusted requires overlapping selection
     */
    public boolean adjustRectangleToSites(
        ShortIntRectangle newTileRect)
    {
        // The rectangle goes in by its native pointer, so any adjustment described for this method
        // lands in the caller's rectangle.
        return pblockopsi.ResizingPblockRect_adjustTileRectangleToSites(
            m_cPtr,
            newTileRect.getCPtr());
    }

    /** Builds resizing requests
     * @param oldTileRect old rectangle
     * @param newTileRect new rectangle
     * @param permitSlrDest flag to permit SLR dest
     * @param permitCrDest flag to indicate if
     * destination would allow cr destination
     * @param requestedGridsAsMask requested site types
     * @param requestBuilder (output) request builder
     */
    public void buildChangeRequests(
        ShortIntRectangle oldTileRect,
        ShortIntRectangle newTileRect,
        boolean permitSlrDest,
        boolean permitCrDest,        
        BitSet requestedGridsAsMask, 
        PblockRequestBuilder requestBuilder)
    {
        // All rectangles and the builder must be non-null. The resulting requests are written into
        // requestBuilder, not returned.
        pblockopsi.ResizingPblockRect_buildChangeRequests(
            m_cPtr, 
            oldTileRect.getCPtr(),
            newTileRect.getCPtr(),
            permitSlrDest,
            permitCrDest,
            requestedGridsAsMask,
            requestBuilder.getCPtr());
    }

    /** Indicates whether can resize to specified rectangle
     * @param newTileRect tileRectangle
     * @return true for successful resizing; false otherwise
     */
    public boolean canResize(
        ShortIntRectangle newTileRect)
    {
        // The two canResize overloads map to distinct native entry points, one taking a rectangle
        // and one taking a multi-range.
        return pblockopsi.ResizingPblockRect_canResize__SWIG_0(
            m_cPtr,
            newTileRect.getCPtr());
    }
    
    /** Indicates whether can resize to specified multi range
     * @param multiRange site
     * @return true for successful resizing; false otherwise
     */
    public boolean canResize(
        PblockMultiRange multiRange)
    {
        return pblockopsi.ResizingPblockRect_canResize__SWIG_1(
            m_cPtr,
            multiRange.getCPtr());
    }
    
    /** Indicates failure reason
     * @return the failure reason
     */
    public String getFailureReason()
    {
        return pblockopsi.ResizingPblockRect_getFailureReason(
            m_cPtr);
    }

    /** Gets details about counts for site type on this
     * rectangle and on source rectangle
     * @param newTileRect new rectangle
     * @return string with details about counts of sites
     * on the two rectangles
     */
    public String countDetails(
        ShortIntRectangle newTileRect)
    {
        // A null rectangle yields an empty string without a native call. The other methods here
        // read their rectangle unconditionally.
        return (newTileRect == null)
            ? ""
            : pblockopsi.ResizingPblockRect_countDetails(m_cPtr,
                newTileRect.getCPtr());
    }
}

package ui.data.pblock;

import java.util.BitSet;

import ui.data.Floorplan;
import ui.data.common.shortint.ShortIntRectangle;
import ui.data.floorplan.floorplani;
import ui.data.pblockops.pblockopsi;

/** Represents one or more disjointed rectangles and
 * one or more discontiguous site ranged expressed in
 * nested masks of CLOCKREGIONs and SLRs and SiteGridTypes.  In
 * the SWIG-wrapped C++ code base, this type is represented by MultiRangeCR.
 */
public class PblockMultiRangeCr extends PblockMultiRange
{
    /** Constructor
     * @param floorplan the floorplan
     */    
    public PblockMultiRangeCr(
        Floorplan floorplan)
    {
        // A null floorplan passes a zero part pointer to the native constructor. The new native
        // object is owned by this wrapper.
        super (
            pblockopsi.new_MultiRangeCr(
                floorplan == null ? 0
                : floorplani.Floorplan_getPart(
                    floorplan.getCPtr())),
                    true);
    }

    /** Constructor
     * @param pointer c++ pointer to the object
     * @param memoryOwn flag to indicate whether we own the pointer
     */
    public PblockMultiRangeCr(
        long pointer,
        boolean memoryOwn)
    {
        // Wraps an existing native object. With memoryOwn false, this wrapper does not take
        // ownership of it.
        super(pointer, memoryOwn);
    }    
        
    /** Adds provided rectangle to be represented
     * by this object
     * @param tileRect tile rectangle
     * @param grids the grids
     */
    public void set(
        ShortIntRectangle tileRect,
        BitSet grids)
    {
        // Same as the three-argument set with partial covering turned off. tileRect must not be
        // null, since its pointer is read unconditionally.
        pblockopsi.MultiRangeCr_set(
            m_cPtr,
            tileRect.getCPtr(),
            grids,
            false);
    }

    /** Adds provided rectangle to be represented
     * by this object
     * @param tileRect tile rectangle
     * @param grids the grids
     * @param partialCovering flag to permit partial covering
     */
    public void set(
        ShortIntRectangle tileRect,
        BitSet grids,
        boolean partialCovering)
    {
        pblockopsi.MultiRangeCr_set(
            m_cPtr,
            tileRect.getCPtr(),
            grids,
            partialCovering);
    }

    /** Adds its SLR/CLOCKREGION/site/range
     * representation to provided pblock request builder
     * @param dest the pblock request builder
     */
    @Override
    public void asAddition(
        PblockRequestBuilder dest)
    {
        // Writes into the native builder behind dest rather than returning a result, so dest must
        // not be null.
        pblockopsi.MultiRangeCr_asAddition(
            m_cPtr,
            dest.getCPtr());
    }

    /** Gets as a string the SLR range
     */
    @Override
    public String getSlrAsString()
    {
        return pblockopsi.MultiRangeCr_slrRangeAsString(
            m_cPtr);
    }
    
    /** Indicates whether this is a SLR region
     */
    @Override
    public boolean isSLRRegion()
    {
        return pblockopsi.MultiRangeCr_isSlrRegion(
            m_cPtr);        
    }

    /** Clears any SLR region
     */
    @Override
    public void clearSLRRegion()
    {
        pblockopsi.MultiRangeCr_clearSlrRegion(m_cPtr);
    }
}

package ui.data.pblock;

import ui.data.Floorplan;
import ui.data.common.Wrapper;
import ui.data.device.view.floorplan.pblock.Pblock;
import ui.data.pblockops.pblockopsi;

/** Class to split and combine clock regions, 
 * and sites.
 */
public class PblockUcfAdjuster extends Wrapper
{
    /** Constructor
     * @param floorplan the floorplan
     */    
    public PblockUcfAdjuster(
        Floorplan floorplan)
    {
        // floorplan must not be null, because its pointer is read unconditionally. The new native
        // adjuster is owned by this wrapper.
        super (
            pblockopsi.new_UcfAdjuster(
                floorplan.getCPtr()), true);
    }

    /** Constructor
     * @param pointer c++ pointer to the object
     * @param memoryOwn flag to indicate whether we own the pointer
     */
    public PblockUcfAdjuster(
        long pointer,
        boolean memoryOwn)
    {
        // Wraps an existing native adjuster. With memoryOwn false, this wrapper does not take
        // ownership of it.
        super (pointer, memoryOwn);
    }
    
    @Override
    public void deleteCObject()
    {
        pblockopsi.delete_UcfAdjuster(m_cPtr);
    }

    /** Indicates whether specified pblock is in SLR range with 
     * compatible CLOCKREGIONs
     * @return true if all rectangles in Pblock
     * are in SLR range and has CLOCKREGION equivalents; false otherwise
     */
    public boolean hasClockRegionsCoveringSlrRegion(
        Pblock pblock)
    {
        // Each query below reads pblock's pointer unconditionally, so the pblock must not be null.
        // The queries only report and do not change the pblock.
        return pblockopsi.UcfAdjuster_hasClockRegionsCoveringSlrRegion(
            m_cPtr,
            pblock.getCPtr());
    }
    
    /** Indicate whether or not specified pblock has any SLR specs
     * that cover SLR regions 
     * @return true if SLR specs are in compatible CLOCKREGION form;
     * false otherwise
     */
    public boolean hasSitesCoveringSlrRegion(
        Pblock pblock)
    {
        return pblockopsi.UcfAdjuster_hasSitesCoveringSlrRegion(
            m_cPtr,
            pblock.getCPtr());
    }

    /** Indicate whether or not specified pblock has any CLOCKREGION specs
     * that cover CLOCKREGIONs
     * @return true if CLOCKREGION specs are in compatible CLOCKREGION form;
     * false otherwise
     */
    public boolean hasSitesCoveringClockRegion(
        Pblock pblock)
    {
        return pblockopsi.UcfAdjuster_hasSitesCoveringClockRegion(
            m_cPtr,
            pblock.getCPtr());
    }

    /** Indicate any rectangle of the pblock is not equivalently
     * represented as a ClockRegion spec 
     * @return true if any rectangle in Pblock is not
     * equivalent to a CLOCK region
     */
    public boolean hasAnyRectangleNotEquivToClockRegion(
        Pblock pblock)
    {
        // Note the inverted sense: true means at least one rectangle lacks a CLOCKREGION
        // equivalent.
        return pblockopsi.UcfAdjuster_hasAnyRectangleNotEquivToClockRegion(
            m_cPtr,
            pblock.getCPtr());
    }

    /** Indicates whether or not specified pblock has a CLOCKREGION specs
     * @return true if CLOCKREGION specs exist
     */
    public boolean hasClockRegion(
        Pblock pblock)
    {
        return pblockopsi.UcfAdjuster_hasClockRegion(
            m_cPtr, 
            pblock.getCPtr());
    }

    /** Indicates whether or not specified pblock has any SLR specs
     * @return true if any SLR specs exist; false otherwise
     */
    public boolean hasSlrRegion(
        Pblock pblock)
    {
        return pblockopsi.UcfAdjuster_hasSlrRegion(
            m_cPtr, 
            pblock.getCPtr());
    }

    /** Explodes any SLR specs into equivalent CLOCKREGION spec
     * @param pblock the origin pblock
     * @param requestBuilder (output) request builder
     */
    public void explodeSLRsIntoCRs(
        Pblock pblock,
        PblockRequestBuilder requestBuilder)
    {
        // The explode and combine methods do not change the pblock themselves. They add the needed
        // changes to requestBuilder, which must not be null.
        pblockopsi.UcfAdjuster_explodeSLRsIntoCRs(
            m_cPtr,
            pblock.getCPtr(),
            requestBuilder.getCPtr());
    }
    
    /** Explodes any CLOCKREGION specs into equivalent site specs
     * @param pblock the origin pblock
     * @param requestBuilder (output) request builder
     */
    public void explodeCRsIntoSites(
        Pblock pblock,
        PblockRequestBuilder requestBuilder)
    {
        pblockopsi.UcfAdjuster_explodeCRsIntoSites(
            m_cPtr,
            pblock.getCPtr(),
            requestBuilder.getCPtr());
    }

    /** Combines any site ranges into equivalent CLOCKREGION specs
     * if possible
     * @param pblock the origin pblock
     * @param requestBuilder (output) request builder
     */
    public void combineSitesIntoCRs(
        Pblock pblock,
        PblockRequestBuilder requestBuilder)
    {
        // Combination happens only where an equivalent form exists. Otherwise the builder may
        // receive nothing for that range.
        pblockopsi.UcfAdjuster_combineSitesIntoCRs(
            m_cPtr,
            pblock.getCPtr(),
            requestBuilder.getCPtr());
    }

    /** Combines any site ranges into equivalent SLR form specs
     * if possible
     * @param pblock the origin pblock
     * @param requestBuilder (output) request builder
     */
    public void combineSitesIntoSLRs(
        Pblock pblock,
        PblockRequestBuilder requestBuilder)
    {
        pblockopsi.UcfAdjuster_combineSitesIntoSLRs(
            m_cPtr,
            pblock.getCPtr(),
            requestBuilder.getCPtr());
    }
    
    /** Combines any CR ranges into equivalent SLR specs
     * if possible
     * @param pblock the origin pblock
     * @param requestBuilder (output) request builder
     */
    public void combineCRsIntoSLRs(
        Pblock pblock,
        PblockRequestBuilder requestBuilder)
    {
        pblockopsi.UcfAdjuster_combineCRsIntoSLRs(
            m_cPtr,
            pblock.getCPtr(),
            requestBuilder.getCPtr());
    }
}

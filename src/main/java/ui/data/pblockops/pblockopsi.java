/*
 * Declares the Java side of native bindings for placement-block operations: tile outline line
 * segments, tile outlines, move agents, selection movers, multi-range clock-region objects, resize
 * and move requests, request builders, location snapshots, resizing rectangles and an adjuster.
 * Every method is static and native, so all work happens in the loaded native library and these
 * declarations only fix the signatures. Objects are passed as long handles: each new_ method
 * returns one, the other methods of that type take it as their first argument, and the matching
 * delete_ method takes it to release it. Strings and BitSet values cross the boundary directly.
 */
package ui.data.pblockops;

import java.util.BitSet;

/**
 * Holds no state of its own; callers keep each handle and pass it to the delete_ method of the
 * same type once they are done with it.
 */
public class pblockopsi
{
    /**
     * These three take no arguments and return int codes for the sited states;
     * RectalinearLineSegment_getSitedState returns an int meant to be compared against these
     * values rather than against literal numbers.
     */
    public static final native int get_Sited();
    public static final native int get_PartiallySited();
    public static final native int get_UnSited();
    /**
     * The set_/get_ pairs write and read a field of the native segment named by the first handle;
     * for m_from and m_to the value exchanged is itself a long handle to another native object,
     * while the coordinates are read as ints through getFromX and the related getters.
     */
    public static final native void set_RectalinearLineSegment_m_from(long jarg1, long jresult);
    public static final native long get_RectalinearLineSegment_m_from(long jarg1);
    public static final native void set_RectalinearLineSegment_m_to(long jarg1, long jresult);
    public static final native long get_RectalinearLineSegment_m_to(long jarg1);
    /**
     * Side codes read from the native side; m_edgeSide and getSide exchange an int that is
     * compared against these four.
     */
    public static final native int get_RectalinearLineSegment_Left();
    public static final native int get_RectalinearLineSegment_Right();
    public static final native int get_RectalinearLineSegment_Top();
    public static final native int get_RectalinearLineSegment_Bottom();
    public static final native void set_RectalinearLineSegment_m_edgeSide(long jarg1, int jarg2);
    public static final native int get_RectalinearLineSegment_m_edgeSide(long jarg1);
    public static final native int RectalinearLineSegment_getSide(long jarg1);
    public static final native int RectalinearLineSegment_getSitedState(long jarg1);
    public static final native int RectalinearLineSegment_getFromX(long jarg1);
    public static final native int RectalinearLineSegment_getFromY(long jarg1);
    public static final native int RectalinearLineSegment_getToX(long jarg1);
    public static final native int RectalinearLineSegment_getToY(long jarg1);
    /**
     * TileOutline_size gives the count that bounds the int index passed to TileOutline_at, which
     * returns a long handle to one element.
     */
    public static final native long new_TileOutline();
    public static final native void delete_TileOutline(long jarg1);
    public static final native void TileOutline_clear(long jarg1);
    public static final native int TileOutline_size(long jarg1);
    public static final native long TileOutline_at(long jarg1, int jarg2);
    public static final native long TileOutline_findBiggestTileRectangle(long jarg1);
    /**
     * findBiggestTileRectangle returns a handle, while identifyBiggestTileRectangle returns
     * nothing and the corner coordinates are read as ints through the four getters below.
     */
    public static final native void TileOutline_identifyBiggestTileRectangle(long jarg1);
    public static final native int TileOutline_getBiggestRectLowX(long jarg1);
    public static final native int TileOutline_getBiggestRectLowY(long jarg1);
    public static final native int TileOutline_getBiggestRectHighX(long jarg1);
    public static final native int TileOutline_getBiggestRectHighY(long jarg1);
    public static final native void TileOutline_writeToFileAsXml(long jarg1, String jstring);
    /**
     * A MoveAgent is built from one handle argument; pblocks are added to it either alone or
     * together with a rectangle handle, and its moving pblocks are read back by count and index.
     */
    public static final native long new_MoveAgent(long jarg1);
    public static final native void delete_MoveAgent(long jarg1);
    public static final native void MoveAgent_addPblock(long jarg1, long jresult);
    public static final native void MoveAgent_addPblockRect(long jarg1, long jresult, long jresult1);
    public static final native int MoveAgent_getMovingPblockCount(long jarg1);
    public static final native long MoveAgent_getMovingPblockAt(long jarg1, int jarg2);
    public static final native void MoveAgent_setLocChecking(long jarg1, boolean jarg2);
    public static final native int MoveAgent_getLocCount(long jarg1, long jresult);
    public static final native void MoveAgent_startMove(long jarg1);
    /**
     * calculateMove takes two int values and reports its outcome as a boolean; getFailureReason
     * returns a String for the same agent handle.
     */
    public static final native boolean MoveAgent_calculateMove(long jarg1, int jarg2, int jarg3);
    public static final native void MoveAgent_constructOutline(long jarg1, long jresult, long jresult1);
    public static final native boolean MoveAgent_hasMacroMove(long jarg1, long jresult);
    public static final native boolean MoveAgent_isMacroMovePrecise(long jarg1, long jresult);
    public static final native boolean MoveAgent_allMacroRectsAreSlrs(long jarg1, long jresult);
    public static final native String MoveAgent_getFailureReason(long jarg1);
    public static final native String MoveAgent_getDestSlrRangesAsString(long jarg1, long jresult);
    public static final native String MoveAgent_getDestCrRangesAsString(long jarg1, long jresult);
    public static final native BitSet MoveAgent_getAdditionalSiteGridTypes(long jarg1, long jresult);
    public static final native BitSet MoveAgent_getSiteGridTypeSetForSiteLevelRects(long jarg1, long jresult);
    /**
     * Takes the agent, two further handles, three boolean switches and a BitSet; the BitSet
     * returned by getAdditionalSiteGridTypes has the same type, so it can be handed in here.
     */
    public static final native void MoveAgent_buildChangeRequests(long jarg1, long jresult, long jresult1, boolean jarg3, boolean jarg4, boolean jarg5, BitSet jresult2);
    /**
     * A SelectionMover is created from two handles, accepts pre-selected rectangles, and
     * needsSelection answers a boolean for a given handle.
     */
    public static final native long new_SelectionMover(long jarg1, long jarg2);
    public static final native void delete_SelectionMover(long jarg1);
    public static final native void SelectionMover_addPreSelectedRectangle(long jarg1, long jresult);
    public static final native boolean SelectionMover_needsSelection(long jarg1, long jresult);
    /**
     * The clock-region and SLR flags of a MultiRangeCr can each be queried and cleared separately;
     * set takes a handle, a BitSet and a boolean.
     */
    public static final native long new_MultiRangeCr(long jarg1);
    public static final native void MultiRangeCr_set(long jarg1, long jresult, BitSet jresult1, boolean jarg3);
    public static final native boolean MultiRangeCr_isClockRegion(long jarg1);
    public static final native void MultiRangeCr_clearClockRegion(long jarg1);
    public static final native boolean MultiRangeCr_isSlrRegion(long jarg1);
    public static final native void MultiRangeCr_clearSlrRegion(long jarg1);
    public static final native void MultiRangeCr_asAddition(long jarg1, long jresult);
    public static final native String MultiRangeCr_slrRangeAsString(long jarg1);
    /**
     * Location-mode codes; PblockRequestBuilder_setLocMode takes one of these ints.
     */
    public static final native int get_HPBOLocMode_Move();
    public static final native int get_HPBOLocMode_MoveUnfixed();
    public static final native int get_HPBOLocMode_KeepAll();
    public static final native int get_HPBOLocMode_Trim();
    public static final native int get_HPBOLocMode_TrimUnfixed();
    public static final native int get_HPBOLocMode_KeepOnlyFixed();
    public static final native int get_HPBOLocMode_KeepNone();
    public static final native long new_PblockResizeRequest();
    public static final native void delete_PblockResizeRequest(long jarg1);
    public static final native boolean PblockResizeRequest_isEmpty(long jarg1);
    public static final native long new_PblockMoveRequest();
    public static final native void delete_PblockMoveRequest(long jarg1);
    public static final native boolean PblockMoveRequest_isEmpty(long jarg1);
    /**
     * A PblockRequestBuilder is built from one handle; additions, replace mode and location mode
     * are set on it, and it exposes a resize request and a move request through handle getters,
     * with hasResizeRequest and hasMoveRequest reporting whether each exists.
     */
    public static final native long new_PblockRequestBuilder(long jarg1);
    public static final native void delete_PblockRequestBuilder(long jarg1);
    public static final native void PblockRequestBuilder_addAddition(long jarg1, long jresult);
    public static final native void PblockRequestBuilder_setReplaceMode(long jarg1, boolean jarg2);
    public static final native void PblockRequestBuilder_setLocMode(long jarg1, int jarg2);
    public static final native BitSet PblockRequestBuilder_getAdditionalSiteGridTypes(long jarg1, long jresult);
    public static final native int PblockRequestBuilder_getTotalLocs(long jarg1);
    public static final native int PblockRequestBuilder_getFailureCount(long jarg1);
    public static final native boolean PblockRequestBuilder_hasRequests(long jarg1);
    public static final native boolean PblockRequestBuilder_hasResizeRequest(long jarg1);
    public static final native boolean PblockRequestBuilder_hasMoveRequest(long jarg1);
    public static final native long PblockRequestBuilder_getResizeRequest(long jarg1);
    public static final native long PblockRequestBuilder_getMoveRequest(long jarg1);
    /**
     * copyState and restore share one signature: the snapshot handle plus two further handles.
     */
    public static final native long new_LocSnapshot(long jarg1, long jresult);
    public static final native void delete_LocSnapshot(long jarg1);
    public static final native void LocSnapshot_copyState(long jarg1, long jresult, long jresult1);
    public static final native void LocSnapshot_restore(long jarg1, long jresult, long jresult1);
    /**
     * A ResizingPblockRect is created from two handles and an int; its buildChangeRequests takes
     * one more trailing handle than the MoveAgent version and one fewer boolean.
     */
    public static final native long new_ResizingPblockRect(long jarg1, long jresult, int jarg2);
    public static final native void delete_ResizingPblockRect(long jarg1);
    public static final native void ResizingPblockRect_buildChangeRequests(long jarg1, long jresult, long jresult1, boolean jarg3, boolean jarg4, BitSet jresult2, long jresult3);
    public static final native void ResizingPblockRect_collectLocs(long jarg1, long jresult);
    public static final native void ResizingPblockRect_collectAllLocs(long jarg1);
    public static final native boolean ResizingPblockRect_matchWithSlrGrid(long jarg1, long jresult);
    public static final native boolean ResizingPblockRect_matchWithClockRegionGrid(long jarg1, long jresult);
    public static final native boolean ResizingPblockRect_adjustTileRectangleToSites(long jarg1, long jresult);
    public static final native int ResizingPblockRect_getLocCount(long jarg1);
    /**
     * The two canResize variants share one Java signature apart from their suffix; both take the
     * rectangle handle and one more handle and return a boolean.
     */
    public static final native boolean ResizingPblockRect_canResize__SWIG_0(long jarg1, long jresult);
    public static final native boolean ResizingPblockRect_canResize__SWIG_1(long jarg1, long jresult);
    public static final native String ResizingPblockRect_getFailureReason(long jarg1);
    public static final native String ResizingPblockRect_countDetails(long jarg1, long jresult);
    /**
     * The UcfAdjuster queries take the adjuster and one handle and return booleans; the explode
     * and combine methods each take two further handles and return nothing, so any result must
     * come back through those handles.
     */
    public static final native long new_UcfAdjuster(long jarg1);
    public static final native void delete_UcfAdjuster(long jarg1);
    public static final native boolean UcfAdjuster_hasClockRegionsCoveringSlrRegion(long jarg1, long jresult);
    public static final native boolean UcfAdjuster_hasSitesCoveringSlrRegion(long jarg1, long jresult);
    public static final native boolean UcfAdjuster_hasSitesCoveringClockRegion(long jarg1, long jresult);
    public static final native boolean UcfAdjuster_hasAnyRectangleNotEquivToClockRegion(long jarg1, long jresult);
    public static final native boolean UcfAdjuster_hasClockRegion(long jarg1, long jresult);
    public static final native boolean UcfAdjuster_hasSlrRegion(long jarg1, long jresult);
    public static final native void UcfAdjuster_explodeSLRsIntoCRs(long jarg1, long jresult, long jresult1);
    public static final native void UcfAdjuster_explodeCRsIntoSites(long jarg1, long jresult, long jresult1);
    public static final native void UcfAdjuster_combineSitesIntoCRs(long jarg1, long jresult, long jresult1);
    public static final native void UcfAdjuster_combineSitesIntoSLRs(long jarg1, long jresult, long jresult1);
    public static final native void UcfAdjuster_combineCRsIntoSLRs(long jarg1, long jresult, long jresult1);
    /**
     * Converts a MultiRangeCr handle to the long handle form expected by methods of its base type.
     */
    public static final native long MultiRangeCr_SWIGUpcast(long jarg1);
}

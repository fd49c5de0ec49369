package ui.data.pblock;

import java.awt.Component;
import java.util.BitSet;

import ui.data.BitSetUtil;
import ui.data.PAFloorplan;
import ui.data.common.shortint.ShortIntRectangle;
import ui.data.device.view.floorplan.pblock.Pblock;
import ui.data.device.view.floorplan.pblock.PblockRect;
import ui.data.device.view.floorplan.pblock.PblockRectUtils;
import ui.dlg.device.view.floorplan.LocDialog;
import ui.dlg.device.view.floorplan.pblock.panel.GridChoice;
import ui.frmwork.resource.HResource;
import ui.resource.PAResourceOtoP;
import ui.views.device.view.fed.editor.FloorplanEditor;

/** Object to add or remove tiles from pblock 
 * and execute the MCF change
 */
public class PblockUcfEditor 
{
    /** Extends or trims specified pblock 
     * @param fpEditor the floorplan editor
     * @param parentFrame parent frame
     * @param floorplan the floorplan
     * @param pblock the pblock
     * @param oldRect old rectangle
     * @param newRect new rectangle
     * @param pblockResizingRect request builder
     */    
    public void resize(
        FloorplanEditor fpEditor,
        Component parentFrame, 
        PAFloorplan floorplan, 
        Pblock pblock, 
        ShortIntRectangle oldRect,
        ShortIntRectangle newRect,
        PblockResizingRect pblockResizingRect)
    {
        // Evaluated before any dialog. When true, the location-mode dialog is skipped and the
        // builder keeps KeepAll.
        final boolean locsFitInNewGeometry =
            pblockResizingRect.canResize(newRect);
        final PblockRectUtils rectUtils = new PblockRectUtils();
        final BitSet availableBM = floorplan.getDisplayableSiteGridTypes(pblock);
        final BitSet declinedBM = pblock.getDeclinedSiteGridSelectionMask(floorplan);
        final BitSet offByDefaultBM = 
            floorplan.getNotEnabledByDefaultSiteGridTypeSetBM();
        
        /** Find new requests */
        final PblockMultiRangeCr multiRange =
            new PblockMultiRangeCr(floorplan);
        // Restricts the new rectangle to displayable grid types, so getGrids() then gives the
        // types newRect would cover.
        multiRange.set(newRect, availableBM);
        final BitSet existingBM = rectUtils.getSelectedGridTypesBitMask(
            pblock, floorplan);
        final BitSet addBM = multiRange.getGrids();
        final BitSet prevEnclBM =
            rectUtils.getEnclosedGridTypeMask(floorplan, pblock);

        /** Were all of the initial grids a CR? */
        final PblockRect oldPhyRect = pblock.findPblockRect(oldRect);
        final PblockArchUtils archUtils =
            new PblockArchUtils(floorplan);
        BitSet leadingEdgeBM = archUtils.getSiteGridTypeBitmaskForLeadingEdges(
            oldRect, newRect);
        // When the old rectangle stood for a clock region, the previous enclosure is cleared,
        // which forces the prompt below. An empty leading-edge mask is also replaced by its
        // complement.
        if (oldPhyRect != null
            && pblock.rectRepresentsClockRegion(oldPhyRect))
        {
            prevEnclBM.clear();
            if (leadingEdgeBM.isEmpty())
            {
                leadingEdgeBM = BitSetUtil.not(leadingEdgeBM);
            }            
        }

        /** If destination is already CLOCKREGION and no 
         * additional site types are addable then do nothing with selector;
         * otherwise, prompt user */
        final BitSet canBeAddedBM = BitSetUtil.andNot(
            addBM,
            BitSetUtil.or(existingBM, declinedBM));
        canBeAddedBM.or(
            BitSetUtil.andNot(
                leadingEdgeBM, existingBM));
        // Addable types are the new types that are neither selected nor declined, plus
        // leading-edge types not yet selected. Example: add {0,1,2}, existing {0}, declined {1},
        // leading {3} gives {2,3}. Masked by available {0,1,2}, that leaves delta {2}.
        final BitSet deltaBM = BitSetUtil.and(
            availableBM, canBeAddedBM);
        deltaBM.and(canBeAddedBM);
        // Prompt when the result is a clock region, when new types can be added, or when nothing
        // was enclosed before. Otherwise the existing selection is reused silently.
        if (multiRange.isClockRegion()
            || !deltaBM.isEmpty()
            || prevEnclBM.isEmpty())
        {
            String dialogTitle = "Resize Pblock";
            String prompt =
                "Which of the following additional resource types do you wish "
                + pblock.getName()
                + " to constrain?";
            // If newRect brings no type beyond those already selected, the only open question is
            // CLOCKREGION versus grid ranges.
            if (
                BitSetUtil.andNot(
                    addBM, existingBM).isEmpty())
            {
                prompt =
                    "Clear the checkbox below to represent this rectangle as specific grid ranges rather than as a CLOCKREGION";
            }
            // Checked by default: every type not declined, plus leading-edge types that are off by
            // default.
            final BitSet defaultBM = BitSetUtil.not(declinedBM);
            defaultBM.or(
                BitSetUtil.andNot(
                    leadingEdgeBM,
                    offByDefaultBM));
            final GridChoice gridChoice = new GridChoice(
                parentFrame,
                dialogTitle,
                prompt,
                fpEditor.getFloorplanTab(),
                addBM,
                defaultBM,
                false,
                true,
                multiRange);
            // Cancel returns before any request is built, leaving the pblock unchanged.
            if (!gridChoice.getOK())
            {
                return;
            }
            // Declining CLOCKREGION drops both region forms. The SLR form is dropped whenever it
            // is unchecked.
            if (!gridChoice.getClockRegion()
                && !gridChoice.getSlr())
            {
                multiRange.clearClockRegion();
                multiRange.clearSLRRegion();
            }
            if (!gridChoice.getSlr())
            {
                multiRange.clearSLRRegion();
            }
            // The declined mask is saved only when the rectangle becomes plain grid ranges.
            if (
                !gridChoice.getClockRegion() 
                && !gridChoice.getSlr())
            {
                pblock.setDeclinedSiteGridTypeMask(floorplan,
                    gridChoice.getDeselection());
            }
            multiRange.filterUnselectedRanges(gridChoice.getSelection());
        }
        else
        {
            /** Filter deselected bits from multi range 
             * based on saved floorplan setting */
            multiRange.filterUnselectedRanges(existingBM);
        }
        
        final PblockRequestBuilder requestBuilder =
            new PblockRequestBuilder(floorplan);
        // KeepAll is the default. selectLocMode replaces it only when the locs do not fit the new
        // geometry.
        requestBuilder.setLocMode(PblockRequestBuilder.KeepAll);
        // The permit flags reflect the clears made above. Existing types are ORed in so
        // already-selected types stay requested.
        pblockResizingRect.buildChangeRequests(
            oldRect, 
            newRect,
            multiRange.isSLRRegion(),
            multiRange.isClockRegion(),
            BitSetUtil.or(
                multiRange.getGrids(),
                existingBM),
            requestBuilder);

        /** Select location mode */
        if ((locsFitInNewGeometry
            || selectLocMode(parentFrame, pblock, requestBuilder, 
                "Delete location constraints on sites trimmed from pblock",
            PAResourceOtoP.PblockUcfEditor_DELETE_LOCATION_CONSTRAINTS_ON_SITES,
                "Delete unfixed location constraints on sites trimmed from pblock",
            PAResourceOtoP.PblockUcfEditor_DELETE_UNFIXED_LOCATION_CONSTRAINTS, null, 
            PAResourceOtoP.PblockUcfEditor_DELETE_LOCATION_CONSTRAINTS_ON_SITES)) && 
            requestBuilder.hasResizeRequest())
        {
            // Reached only when the locs fit, or the user confirmed a location mode, and the
            // builder actually produced a resize request.
            final PblockResizeRequest resizeRequest
                = requestBuilder.getResizeRequest();
            // With no floorplan editor, the parent frame is used instead.
            PblockMoveAgent.PblockUpdateTask.resizePblock(
                fpEditor != null ? fpEditor : parentFrame, 
                floorplan, pblock, resizeRequest);                    
        }
    }
    
    /** Select location mode
     * @param parentFrame parent frame
     * @param pblock pblock to be moved
     * @param requestBuilder the request builder
     * @param trimLabel text for trim-loc-mode button
     * @param trimResource resource for trim loc mode button
     * @param trimUnfixedLabel text for trim-unfixed-loc mode button
     * @param trimUnfixedResoruce resource for trim-unfixed-loc mode button
     * @param keepNoneLabel text for keep-none loc mode button
     * @param keepNoneResource resource for keep-none loc mode button
     * @return true if user did OK
     */
    protected boolean selectLocMode
    (
        Component parentFrame,
        Pblock pblock,
        PblockRequestBuilder requestBuilder,
        String trimLabel,
        HResource trimResource,
        String trimUnfixedLabel,
        HResource trimUnfixedResoruce,
        String keepNoneLabel,
        HResource keepNoneResource)
    {
        String msg = "Some location constraints are on sites being removed from the Pblock. What should happen to them?";
        LocDialog dialog = new LocDialog(
            parentFrame,
            msg, null,
            PAResourceOtoP.PblockUcfEditor_MOVE_TEXT, null, 
            PAResourceOtoP.PblockUcfEditor_MOVE_UNFIXED_TEXT, 
            "Leave all location constraints in their current position",
            PAResourceOtoP.PblockUcfEditor_LEAVE_ALL_LOCATION_CONSTRAINTS_IN_THEIR, 
            trimLabel, trimResource, 
            trimUnfixedLabel, trimUnfixedResoruce, 
            null, PAResourceOtoP.PblockUcfEditor_KEEP_FIXED_TEXT,
            keepNoneLabel, keepNoneResource);
        dialog.showDialog();
        // The mode is set even if the dialog is cancelled. The false return then stops the caller
        // from applying it.
        requestBuilder.setLocMode(dialog.getLocMode());
        return dialog.isOK();
    }
}

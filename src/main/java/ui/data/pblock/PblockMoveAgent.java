/*
 * Drives an interactive pblock move through a native move agent. Callers add pblocks or
 * rectangles, start the move, try offsets with calculateMove, and query the outcome per pblock.
 * commit then turns each moving pblock into resize and move requests, may ask the user which site
 * grid types and which location-constraint handling to use, and applies all the updates in one
 * long task behind a progress dialog. PblockUpdateTask is a separate long task that applies a
 * single resize or move request. Both tasks set the command processor source for the run and clear
 * it in endTask.
 */
package ui.data.pblock;

import java.awt.Component;
import java.util.ArrayList;
import java.util.BitSet;

import ui.cmd.CommandsProcessor;
import ui.cmd.PACommandsProcessor;
import ui.cmd.floorplan.PblockSwigCommands;
import ui.data.BitSetUtil;
import ui.data.Floorplan;
import ui.data.PAFloorplan;
import ui.data.common.Wrapper;
import ui.data.common.shortint.ShortIntRectangle;
import ui.data.device.view.floorplan.pblock.Pblock;
import ui.data.pblockops.pblockopsi;
import ui.dlg.common.ProgressDialog;
import ui.dlg.device.view.floorplan.LocDialog;
import ui.dlg.device.view.floorplan.pblock.dialog.SelectGridPblockDialog;
import ui.dlg.device.view.floorplan.pblock.panel.GridSelectionPanel;
import ui.frmwork.cmd.CommandFailedException;
import ui.resource.PAResourceOtoP;
import ui.utils.HSystem;
import ui.views.device.view.fed.editor.FloorplanEditor;
import ui.views.message.cmd.MsgLongTask;

public class PblockMoveAgent extends Wrapper
{
    /**
     * Floorplan used for site grid masks, request builders, and reselecting the moved pblocks once
     * the task ends.
     */
    private PAFloorplan m_floorplan;

    public PblockMoveAgent(PAFloorplan fplan)
    {
        // The native agent is built from the floorplan's native pointer, and true is passed as
        // Wrapper's second flag, as PblockMoveRequest does with its memory-ownership argument.
        super(pblockopsi.new_MoveAgent(fplan.getCPtr()), true);
        m_floorplan = fplan;
    }

    @Override
    public void deleteCObject()
    {
        pblockopsi.delete_MoveAgent(m_cPtr);
    }

    public void addPblock(Pblock pblock)
    {
        pblockopsi.MoveAgent_addPblock(m_cPtr, pblock.getCPtr());
    }

    public void addPblockRectangle(Pblock pblock, ShortIntRectangle rect)
    {
        // Like addPblock, but it also passes the native pointer of one rectangle.
        pblockopsi.MoveAgent_addPblockRect(m_cPtr, pblock.getCPtr(), rect.getCPtr());
    }

    public void startMove()
    {
        pblockopsi.MoveAgent_startMove(m_cPtr);
    }

    public void setLocChecking(boolean locChecking)
    {
        pblockopsi.MoveAgent_setLocChecking(m_cPtr, locChecking);
    }

    public boolean calculateMove(short xDelta, short yDelta)
    {
        // The result comes straight from the native agent; getFailureReason reads the agent's
        // reason text separately.
        return pblockopsi.MoveAgent_calculateMove(m_cPtr, xDelta, yDelta);
    }

    public int getLocCount(Pblock pblock)
    {
        // commit uses a count above zero to decide whether to ask how location constraints are
        // handled.
        return pblockopsi.MoveAgent_getLocCount(m_cPtr, pblock.getCPtr());
    }

    public String getFailureReason()
    {
        return pblockopsi.MoveAgent_getFailureReason(m_cPtr);
    }

    public void constructOutline(Pblock pblock, PblockTileOutline destination)
    {
        pblockopsi.MoveAgent_constructOutline(m_cPtr, pblock.getCPtr(), destination.getCPtr());
    }

    public int getMovingPblockCount()
    {
        return pblockopsi.MoveAgent_getMovingPblockCount(m_cPtr);
    }

    public Pblock getMovingPblockAt(int index)
    {
        // A zero native pointer becomes null; otherwise a new Pblock wrapper is created on each
        // call.
        long cPtr = pblockopsi.MoveAgent_getMovingPblockAt(m_cPtr, index);
        if (cPtr == 0L) {
            return null;
        }
        return new Pblock(cPtr);
    }

    private void buildChangeRequests(Pblock pblock, PblockRequestBuilder requestBuilder, boolean preciseMove,
                                     BitSet selectedBM, boolean permitSlrDest, boolean permitCrDest)
    {
        // The native call takes selectedBM last, after the two permit flags, which is a different
        // order from this method's parameters.
        pblockopsi.MoveAgent_buildChangeRequests(m_cPtr, pblock.getCPtr(), requestBuilder.getCPtr(), preciseMove,
                                                 permitSlrDest, permitCrDest, selectedBM);
    }


    public boolean hasMacroMove(Pblock pblock)
    {
        return pblockopsi.MoveAgent_hasMacroMove(m_cPtr, pblock.getCPtr());
    }

    public boolean isMacroMovePrecise(Pblock pblock)
    {
        return pblockopsi.MoveAgent_isMacroMovePrecise(m_cPtr, pblock.getCPtr());
    }

    public boolean allMacroRectsAreSlrs(Pblock pblock)
    {
        return pblockopsi.MoveAgent_allMacroRectsAreSlrs(m_cPtr, pblock.getCPtr());
    }

    public BitSet getAdditionalSiteGridTypes(Pblock pblock)
    {
        // commit intersects this set with the floorplan's displayable types before using it.
        return pblockopsi.MoveAgent_getAdditionalSiteGridTypes(m_cPtr, pblock.getCPtr());
    }

    public String getDestSlrRangesAsString(Pblock pblock)
    {
        return pblockopsi.MoveAgent_getDestSlrRangesAsString(m_cPtr, pblock.getCPtr());
    }

    public String getDestCrRangesAsString(Pblock pblock)
    {
        return pblockopsi.MoveAgent_getDestCrRangesAsString(m_cPtr, pblock.getCPtr());
    }

    public BitSet getSiteGridTypeSetForSiteLevelRects(Pblock pblock)
    {
        // Used to set which grids are enabled when the SLR or clock region option is chosen in the
        // grid dialog.
        return pblockopsi.MoveAgent_getSiteGridTypeSetForSiteLevelRects(m_cPtr, pblock.getCPtr());
    }


    /**
     * Long task that applies one resize or move to one pblock. The static helpers fill the unused
     * side with a freshly built empty request, so only one kind of change is carried.
     */
    public static class PblockUpdateTask extends MsgLongTask
    {
        private Floorplan m_floorplan;
        private Pblock m_pblock;
        private PblockResizeRequest m_resizeRequest;
        private PblockMoveRequest m_moveRequest;
        private Runnable m_runAfter;
        private Component m_parent;

        public static void resizePblock(Component parent, Floorplan floorplan, Pblock pblock, PblockResizeRequest resizeRequest)
        {
            resizePblock(parent, floorplan, pblock, resizeRequest, null);
        }

        public static void resizePblock(Component parent, Floorplan floorplan, Pblock pblock, PblockResizeRequest resizeRequest, Runnable afterRun)
        {
            // If another long task is already running, no task is created and the request is
            // dropped.
            if (!HSystem.checkLongTaskRunning(parent)) {
                PblockUpdateTask updateTask =
                    new PblockUpdateTask(parent, floorplan, pblock, resizeRequest, new PblockMoveRequest());
                updateTask.m_runAfter = afterRun;
                ProgressDialog dlg =
                    new ProgressDialog(parent, updateTask);
                dlg.startLongTask();
            }
        }

        public static void movePblock(Component parent, Floorplan floorplan, Pblock pblock, PblockMoveRequest moveRequest)
        {
            movePblock(parent, floorplan, pblock, moveRequest, null);
        }

        public static void movePblock(Component parent, Floorplan floorplan, Pblock pblock, PblockMoveRequest moveRequest, Runnable afterRun)
        {
            if (!HSystem.checkLongTaskRunning(parent)) {
                PblockUpdateTask updateTask =
                    new PblockUpdateTask(parent, floorplan, pblock, new PblockResizeRequest(), moveRequest);
                updateTask.m_runAfter = afterRun;
                ProgressDialog dlg =
                    new ProgressDialog(parent, updateTask);
                dlg.startLongTask();
            }
        }

        public PblockUpdateTask(Component parent, Floorplan floorplan, Pblock pblock, PblockResizeRequest resizeRequest,
                                PblockMoveRequest moveRequest)
        {
            m_floorplan = floorplan;
            m_pblock = pblock;
            m_resizeRequest = resizeRequest;
            m_moveRequest = moveRequest;
            m_parent = parent;
        }

        @Override
        public String getTaskTitle()
        {
            // Chosen by whether the move request has content; when both requests are empty the
            // task is labelled as a resize.
            return (!m_moveRequest.isEmpty() ? "Move pblock" : "Resize pblock");
        }

        @Override
        public String getTaskInitialMessage()
        {
            return (!m_moveRequest.isEmpty() ? "Moving pblock" : "Resizing pblock");
        }

        @Override
        public void runTask() throws CommandFailedException
        {
            super.runTask();

            // The parent becomes the command source for the update and is cleared again in
            // endTask.
            CommandsProcessor.sharedInstance().setSource(m_parent);

            PblockSwigCommands.updatePblock(m_floorplan, m_pblock, m_resizeRequest, m_moveRequest, true);
        }

        @Override
        public void endTask(int state)
        {
            CommandsProcessor.sharedInstance().setSource(null);
            super.endTask(state);

            // The callback runs only after the base endTask has finished.
            if (m_runAfter != null) {
                m_runAfter.run();
            }
        }
    }


    /**
     * When interactive, asks which resource types the moved pblocks should select.
     */
    public void commit(FloorplanEditor parent, boolean interactive)
    {
        // The count is read once; both arrays are sized to it, but only the first currIdx slots
        // get filled.
        int movingPblockCount = getMovingPblockCount();

        PACommandsProcessor commandsProcessor = (PACommandsProcessor) CommandsProcessor.sharedInstance();

        String dialogTitle = "Move";

        // Counts pblocks that produced requests; it becomes total for the task.
        int currIdx = 0;

        final PblockRequestBuilder[] reqBuilders = new PblockRequestBuilder[movingPblockCount];
        final Pblock[] movedPblocks = new Pblock[movingPblockCount];

        for (int index = 0; index < movingPblockCount; ++index) {
            final Pblock pblock = getMovingPblockAt(index);

            boolean isTileBased = pblock.isTileBased();

            // existingBM holds the grid types already selected, declinedBM those the user turned
            // down earlier, and displayableSiteGridTypes those the floorplan can show.
            BitSet existingBM = pblock.getSiteGridSelectionMask(m_floorplan);
            BitSet declinedBM = pblock.getDeclinedSiteGridSelectionMask(m_floorplan);
            BitSet displayableSiteGridTypes = m_floorplan.getDisplayableSiteGridTypes(pblock);
            // Only displayable types count as additional. For example, additional {A,B} with
            // displayable {A} gives {A}.
            BitSet additionalBM =
                BitSetUtil.and(getAdditionalSiteGridTypes(pblock), displayableSiteGridTypes);

            boolean hasMacroMove = hasMacroMove(pblock);
            boolean isMacroMovePrecise = isMacroMovePrecise(pblock);
            boolean allSlr = allMacroRectsAreSlrs(pblock);
            // True only when some additional type has not been declined before. For example,
            // additional {A,B} with declined {A} leaves {B}, so the result is true.
            boolean hasAdditionalSiteResourceTypes = !BitSetUtil.and(additionalBM, BitSetUtil.not(declinedBM)).isEmpty();

            boolean permitSlrDest = true;
            boolean permitCrDest = true;

            // Default used when no dialog is shown: existing plus all additional types, including
            // previously declined ones.
            BitSet selectedBM = BitSetUtil.or(existingBM, additionalBM);

            // The dialog appears only for interactive, non-tile-based moves that either have an
            // imprecise macro move or bring undeclined new types.
            if (interactive && !isTileBased && (hasMacroMove && !isMacroMovePrecise || hasAdditionalSiteResourceTypes)) {
                GridSelectionPanel gridSelPanel = new GridSelectionPanel();

                // When both the SLR and clock region branches run, the same enabled-grid set is
                // applied twice.
                if (allSlr) {
                    String rangeStr = getDestSlrRangesAsString(pblock);
                    gridSelPanel.enableSLR(rangeStr);
                    gridSelPanel.setGridsEnabledWhenClockRegionSelected(getSiteGridTypeSetForSiteLevelRects(pblock));
                }

                if (hasMacroMove && !isMacroMovePrecise) {
                    String rangeStr = getDestCrRangesAsString(pblock);
                    gridSelPanel.enableClockRegion(rangeStr, PAResourceOtoP.PblockMoveAgent_CLOCK_REGION);
                    gridSelPanel.setGridsEnabledWhenClockRegionSelected(getSiteGridTypeSetForSiteLevelRects(pblock));
                }

                gridSelPanel.setFloorplan(m_floorplan);
                gridSelPanel.setGrids(additionalBM);

                // The initial tick marks are all displayable types that have not been declined.
                gridSelPanel.setDefaultGridSelection(BitSetUtil.and(displayableSiteGridTypes, BitSetUtil.not(declinedBM)));

                String prompt;
                if (hasMacroMove) {
                    prompt = "New position of pblock '" + pblock.getName() + "' may have different resources. Which should be selected?";
                } else {
                    prompt = "New position of pblock '" + pblock.getName() + "' encloses additional resource types. Which should be enabled?";
                }

                SelectGridPblockDialog dialog = new SelectGridPblockDialog(parent, dialogTitle, prompt, gridSelPanel.constructPanel("Grids", true));

                // An imprecise macro move starts with the site-types option chosen.
                if (!isMacroMovePrecise) {
                    gridSelPanel.selectSiteTypesOption();
                }

                dialog.showDialog();

                if (!dialog.isOK()) {
                    // Don't move any Pblocks.
                    return;
                }

                // The dialog's option choices replace the default true values passed to
                // buildChangeRequests.
                permitSlrDest = gridSelPanel.isSlrOptionSelected();
                permitCrDest = gridSelPanel.isClockRegionOptionSelected();

                // selectedBM is rebuilt from the dialog, and the previous default is discarded.
                selectedBM = BitSetUtil.or(existingBM, gridSelPanel.getSelectedGrids());

                BitSet selectedGridsBM = gridSelPanel.getSelectedGrids();
                // If none of the additional types was chosen, the declined mask is reset.
                // Otherwise the unchosen additional types are recorded: additional {A,B} with
                // chosen {A} stores declined {B}.
                if (!additionalBM.intersects(selectedGridsBM)) {
                    pblock.resetDeclinedSiteGridTypeMask(m_floorplan);
                } else {
                    pblock.setDeclinedSiteGridTypeMask(m_floorplan, BitSetUtil.and(additionalBM, BitSetUtil.not(selectedGridsBM)));
                }
            }

            final PblockRequestBuilder requestBuilder = new PblockRequestBuilder(m_floorplan);

            // The move is built as precise when not interactive or when the pblock is tile-based.
            buildChangeRequests(pblock, requestBuilder, !interactive || isTileBased, selectedBM, permitSlrDest, permitCrDest);

            // Only pblocks with requests are kept. If the user cancels the location dialog, the
            // whole commit ends and no task runs.
            if (requestBuilder.hasRequests()) {
                if (getLocCount(pblock) > 0) {
                    if (!selectLocMode(parent, pblock, requestBuilder)) {
                        return;
                    }
                }

                movedPblocks[currIdx] = pblock;
                reqBuilders[currIdx++] = requestBuilder;
            }
        }

        // Copied into final locals so the anonymous task can read them.
        final int total = currIdx;
        // Filled with pblock names during runTask and looked up again in endTask; names no longer
        // found in the floorplan are skipped.
        final ArrayList<String> pblocks = new ArrayList<String>();
        MsgLongTask task = new MsgLongTask()
        {
            @Override
            public String getTaskTitle()
            {
                return "Move Pblock";
            }

            @Override
            public String getTaskInitialMessage()
            {
                return "Moving pblock";
            }

            @Override
            public void runTask() throws CommandFailedException
            {
                super.runTask();

                CommandsProcessor.sharedInstance().setSource(parent);
                // With more than one pblock, all the updates form one command group; the finally
                // block closes the group even if an update throws.
                if (total > 1) {
                    commandsProcessor.startCommandGroup(m_floorplan.getProject(), m_floorplan.getDesign());
                }

                try {
                for (int index = 0; index < total; ++index) {
                    final Pblock pblock = movedPblocks[index];
                    final PblockRequestBuilder requestBuilder = reqBuilders[index];

                    if (!requestBuilder.hasRequests())
                        continue;

                    pblocks.add(pblock.getName());

                    final PblockResizeRequest resizeRequest = requestBuilder.getResizeRequest();
                    final PblockMoveRequest moveRequest = requestBuilder.getMoveRequest();

                    PblockSwigCommands.updatePblock(m_floorplan, pblock, resizeRequest, moveRequest, true);
                }
                } finally {
                if (total > 1) {
                    commandsProcessor.finishCommandGroup();
                }
                }
            }

            @Override
            public void endTask(int state)
            {
                ArrayList<Pblock> arr = new ArrayList<Pblock>();
                for (String str : pblocks) {
                    Pblock pblock = m_floorplan.getPblock(str);
                    if (pblock != null) {
                        arr.add(pblock);
                    }
                }

                // The selection is replaced only when at least one moved pblock could be found
                // again.
                if (arr.size() > 0) {
                    m_floorplan.getDesign().getSelection().replace(arr.iterator(), this);
                }

                CommandsProcessor.sharedInstance().setSource(null);
                super.endTask(state);
            }
        };

        // If another long task is running, the prepared moves are dropped, even though the dialogs
        // have already been answered.
        if (!HSystem.checkLongTaskRunning(parent)) {
            ProgressDialog dlg = new ProgressDialog(parent, task);
            dlg.startLongTask();
        }
    }

    /**
     * Returns false if the user cancelled the dialog.
     */
    protected boolean selectLocMode(Component parent, Pblock pblock, PblockRequestBuilder requestBuilder)
    {
        // With no location constraints, Move mode is set without asking and commit carries on.
        if (requestBuilder.getTotalLocs() == 0) {
            requestBuilder.setLocMode(PblockRequestBuilder.Move);
            return true;
        }

        // Moving constraints is offered only when the builder reports no failures.
        boolean allowMove = (requestBuilder.getFailureCount() == 0);
        // Always true here, so the unfixed-move option depends only on allowMove.
        boolean possibleFixed = true;

        String msg;
        if (allowMove) {
            msg = "There are location constraints within moving site ranges of " + pblock.getName() +
                ". What should happen to them?";
        } else {
            msg = "Cannot move some of the location constraints within moving site ranges of " + pblock.getName() +
                ". What should happen to them?";
        }

        // The two move options get text only when allowMove is true, "Clear all" only when it is
        // false, and the trim, trim-unfixed and keep-fixed options are passed null text.
        LocDialog dialog = new LocDialog(parent, msg,
                                         allowMove ? "Move location constraints with the pblock site ranges" : null,
                                         PAResourceOtoP.PblockMoveAgent_MOVE_LOCATION_CONSTRAINTS_WITH_PBLOCK,
                                         allowMove && possibleFixed ?
                                             "Move unfixed location constraints with the pblock site ranges and leave user-placed (fixed) logic" :
                                             null,
                                         PAResourceOtoP.PblockMoveAgent_MOVE_UNFIXED_LOCATION_CONSTRAINTS_WITH,
                                         "Leave all location constraints in their current position",
                                         PAResourceOtoP.PblockMoveAgent_LEAVE_ALL_LOCATION_CONSTRAINTS_IN_THEIR,
                                         null, PAResourceOtoP.PblockMoveAgent_TRIM_TEXT,
                                         null, PAResourceOtoP.PblockMoveAgent_TRIM_UNFIXED_TEXT,
                                         null, PAResourceOtoP.PblockMoveAgent_KEEP_FIXED_TEXT,
                                         allowMove ? null : "Clear all location constraints", PAResourceOtoP.PblockMoveAgent_CLEAR_ALL_LOCATION_CONSTRAINTS);

        dialog.showDialog();

        // The mode is stored even on cancel, and commit then abandons every move on the false
        // result.
        requestBuilder.setLocMode(dialog.getLocMode());

        return dialog.isOK();
    }

}

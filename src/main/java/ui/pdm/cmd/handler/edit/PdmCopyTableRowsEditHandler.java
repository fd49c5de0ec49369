package ui.pdm.cmd.handler.edit;

import java.util.List;

import ui.pdm.executive.PdmExecutive;
import ui.pdm.util.PdmUtils;
import ui.utils.collection.HCollectionUtils;
import ui.utils.collection.couples.Triplet;
import ui.views.BaseTab;

/**
 * Remembers the selected rows of the active table for Paste.
 */
public class PdmCopyTableRowsEditHandler extends PdmTableEditBaseHandler {
    /** The section uid, table index and rows copied last, or null. */
    private static Triplet<Integer, Integer, List<Integer>> ms_copiedRows;

    public PdmCopyTableRowsEditHandler(BaseTab tab) {
        super(tab);
    }

    public static Triplet<Integer, Integer, List<Integer>> getCopiedRows() {
        return ms_copiedRows;
    }

    @Override
    protected boolean canEdit(PdmExecutive exec, Triplet<Integer, Integer, List<Integer>> sel) {
        return HCollectionUtils.isValid(sel.getObj3());
    }

    @Override
    protected String edit(PdmExecutive exec, Triplet<Integer, Integer, List<Integer>> sel) {
        ms_copiedRows = sel;
        return "";
    }

    /** Copying changes nothing in the engine, so no task runs. */
    @Override
    protected void run() {
        edit(PdmExecutive.sharedInstance(), PdmUtils.getActiveTableMultiSelectionsDetails());
    }
}

/*
 * Pastes the rows remembered by the copy handler into the active table at its first selected row,
 * or at row 0 when none is selected. The copied triplet is state shared with the copy handler, and
 * the paste is offered only when that copy came from the same section uid and table index as the
 * current selection.
 */
package ui.pdm.cmd.handler.edit;

import java.util.List;

import ui.pdm.executive.PdmExecutive;
import ui.utils.collection.couples.Triplet;
import ui.views.BaseTab;

/**
 * Pastes the rows copied last over (or before) the first selected row of the same table.
 */
public class PdmPasteTableRowsEditHandler extends PdmTableEditBaseHandler {
    public PdmPasteTableRowsEditHandler(BaseTab tab) {
        super(tab);
    }

    @Override
    protected boolean isValidateRowSelection() {
        // Rows need not be selected, since getFirstRow then gives 0.
        return false;
    }

    @Override
    protected boolean canEdit(PdmExecutive exec, Triplet<Integer, Integer, List<Integer>> sel) {
        Triplet<Integer, Integer, List<Integer>> copied = PdmCopyTableRowsEditHandler.getCopiedRows();
        return copied != null && copied.getObj1().equals(sel.getObj1()) && copied.getObj2().equals(sel.getObj2())
                && exec.canPaste(sel.getObj1(), sel.getObj2(), copied.getObj3(), getFirstRow(sel));
    }

    @Override
    protected String edit(PdmExecutive exec, Triplet<Integer, Integer, List<Integer>> sel) {
        Triplet<Integer, Integer, List<Integer>> copied = PdmCopyTableRowsEditHandler.getCopiedRows();
        return exec.paste(sel.getObj1(), sel.getObj2(), copied.getObj3(), getFirstRow(sel));
    }
}

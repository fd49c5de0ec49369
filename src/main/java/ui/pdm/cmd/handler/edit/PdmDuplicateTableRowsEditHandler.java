/*
 * Duplicates the selected rows of the active table; the check and the edit pass the triplet's
 * section uid, table index and row list unchanged to the executive, and row validation stays on
 * because this handler keeps the base default.
 */
package ui.pdm.cmd.handler.edit;

import java.util.List;

import ui.pdm.executive.PdmExecutive;
import ui.utils.collection.couples.Triplet;
import ui.views.BaseTab;

/**
 * Duplicates the selected rows of the active table.
 */
public class PdmDuplicateTableRowsEditHandler extends PdmTableEditBaseHandler {
    public PdmDuplicateTableRowsEditHandler(BaseTab tab) {
        super(tab);
    }

    @Override
    protected boolean canEdit(PdmExecutive exec, Triplet<Integer, Integer, List<Integer>> sel) {
        return exec.canDuplicateTableRows(sel.getObj1(), sel.getObj2(), sel.getObj3());
    }

    @Override
    protected String edit(PdmExecutive exec, Triplet<Integer, Integer, List<Integer>> sel) {
        return exec.duplicateTableRows(sel.getObj1(), sel.getObj2(), sel.getObj3());
    }
}

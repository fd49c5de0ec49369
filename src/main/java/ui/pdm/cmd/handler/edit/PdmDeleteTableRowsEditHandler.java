/*
 * Deletes the active table's selected rows: canEdit asks the executive whether the section uid,
 * table index and rows allow it, and edit does it, returning the engine's message, which is empty
 * on success.
 */
package ui.pdm.cmd.handler.edit;

import java.util.List;

import ui.pdm.executive.PdmExecutive;
import ui.utils.collection.couples.Triplet;
import ui.views.BaseTab;

/**
 * Deletes the selected rows of the active table.
 */
public class PdmDeleteTableRowsEditHandler extends PdmTableEditBaseHandler {
    public PdmDeleteTableRowsEditHandler(BaseTab tab) {
        super(tab);
    }

    @Override
    protected boolean canEdit(PdmExecutive exec, Triplet<Integer, Integer, List<Integer>> sel) {
        return exec.canDeleteTableRows(sel.getObj1(), sel.getObj2(), sel.getObj3());
    }

    @Override
    protected String edit(PdmExecutive exec, Triplet<Integer, Integer, List<Integer>> sel) {
        return exec.deleteTableRows(sel.getObj1(), sel.getObj2(), sel.getObj3());
    }
}

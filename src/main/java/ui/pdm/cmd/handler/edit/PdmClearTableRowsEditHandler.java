/*
 * Clears the selected rows of the active table through the engine executive, passing on the
 * section uid, table index and row list that the base handler reads from the selection and checks
 * before the edit runs in a task.
 */
package ui.pdm.cmd.handler.edit;

import java.util.List;

import ui.pdm.executive.PdmExecutive;
import ui.utils.collection.couples.Triplet;
import ui.views.BaseTab;

/**
 * Clears the selected rows of the active table.
 */
public class PdmClearTableRowsEditHandler extends PdmTableEditBaseHandler {
    public PdmClearTableRowsEditHandler(BaseTab tab) {
        super(tab);
    }

    @Override
    protected boolean canEdit(PdmExecutive exec, Triplet<Integer, Integer, List<Integer>> sel) {
        return exec.canClearTableRows(sel.getObj1(), sel.getObj2(), sel.getObj3());
    }

    @Override
    protected String edit(PdmExecutive exec, Triplet<Integer, Integer, List<Integer>> sel) {
        return exec.clearTableRows(sel.getObj1(), sel.getObj2(), sel.getObj3());
    }
}

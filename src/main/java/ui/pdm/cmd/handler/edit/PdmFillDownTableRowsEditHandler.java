package ui.pdm.cmd.handler.edit;

import java.util.List;

import ui.pdm.executive.PdmExecutive;
import ui.utils.collection.couples.Triplet;
import ui.views.BaseTab;

/**
 * Fills the first selected row's values down the other selected rows of the active table.
 */
public class PdmFillDownTableRowsEditHandler extends PdmTableEditBaseHandler {
    public PdmFillDownTableRowsEditHandler(BaseTab tab) {
        super(tab);
    }

    @Override
    protected boolean canEdit(PdmExecutive exec, Triplet<Integer, Integer, List<Integer>> sel) {
        return exec.canFillDownTableRows(sel.getObj1(), sel.getObj2(), sel.getObj3());
    }

    @Override
    protected String edit(PdmExecutive exec, Triplet<Integer, Integer, List<Integer>> sel) {
        return exec.fillDownTableRows(sel.getObj1(), sel.getObj2(), sel.getObj3());
    }
}

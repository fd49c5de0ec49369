package ui.pdm.cmd.handler.edit;

import java.util.List;

import ui.pdm.executive.PdmExecutive;
import ui.utils.collection.couples.Triplet;
import ui.views.BaseTab;

/**
 * Inserts an empty row before the first selected row of the active table (at the top when none is
 * selected).
 */
public class PdmInsertTableRowEditHandler extends PdmTableEditBaseHandler {
    public PdmInsertTableRowEditHandler(BaseTab tab) {
        super(tab);
    }

    @Override
    protected boolean isValidateRowSelection() {
        return false;
    }

    @Override
    protected boolean canEdit(PdmExecutive exec, Triplet<Integer, Integer, List<Integer>> sel) {
        return exec.canInsertTableRow(sel.getObj1(), sel.getObj2(), getFirstRow(sel));
    }

    @Override
    protected String edit(PdmExecutive exec, Triplet<Integer, Integer, List<Integer>> sel) {
        return exec.insertTableRow(sel.getObj1(), sel.getObj2(), getFirstRow(sel));
    }
}

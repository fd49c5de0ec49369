/*
 * Undoes the project's last table edit through the executive. The selection is not passed on, so
 * isValidateRowSelection returns false, but the base canRun still requires an active table whose
 * section and index have editing features.
 */
package ui.pdm.cmd.handler.edit;

import java.util.List;

import ui.pdm.executive.PdmExecutive;
import ui.utils.collection.couples.Triplet;
import ui.views.BaseTab;

/**
 * Undoes the project's last table edit and reloads the active table.
 */
public class PdmUndoLastTableEditHandler extends PdmTableEditBaseHandler {
    public PdmUndoLastTableEditHandler(BaseTab tab) {
        super(tab);
    }

    @Override
    protected boolean isValidateRowSelection() {
        return false;
    }

    @Override
    protected boolean canEdit(PdmExecutive exec, Triplet<Integer, Integer, List<Integer>> sel) {
        return exec.canUndoLastEditOperation();
    }

    @Override
    protected String edit(PdmExecutive exec, Triplet<Integer, Integer, List<Integer>> sel) {
        return exec.undoLastEditOperation();
    }
}

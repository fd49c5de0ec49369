/*
 * Redoes the project's last undone table edit through the executive; the check and the edit ignore
 * the selected rows, so row validation is off, though the base still needs an active table with
 * editing features before it runs.
 */
package ui.pdm.cmd.handler.edit;

import java.util.List;

import ui.pdm.executive.PdmExecutive;
import ui.utils.collection.couples.Triplet;
import ui.views.BaseTab;

/**
 * Redoes the project's last undone table edit and reloads the active table.
 */
public class PdmRedoLastUndoEditHandler extends PdmTableEditBaseHandler {
    public PdmRedoLastUndoEditHandler(BaseTab tab) {
        super(tab);
    }

    @Override
    protected boolean isValidateRowSelection() {
        return false;
    }

    @Override
    protected boolean canEdit(PdmExecutive exec, Triplet<Integer, Integer, List<Integer>> sel) {
        return exec.canRedoLastUndo();
    }

    @Override
    protected String edit(PdmExecutive exec, Triplet<Integer, Integer, List<Integer>> sel) {
        return exec.redoLastUndo();
    }
}

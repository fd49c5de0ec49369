package ui.pdm.cmd.handler.edit;

import java.util.List;

import ui.pdm.cmd.handler.base.PdmBaseCommandHandler;
import ui.pdm.executive.PdmExecutive;
import ui.pdm.task.edit.PdmTableEditTask;
import ui.pdm.util.PdmUtils;
import ui.utils.collection.couples.Triplet;
import ui.views.BaseTab;

/**
 * Base of the handlers that edit the rows selected in the active table.
 */
public abstract class PdmTableEditBaseHandler extends PdmBaseCommandHandler {

    public PdmTableEditBaseHandler(BaseTab tab) {
        super(tab);
    }

    /** @return true when the engine can do the edit on the selection */
    protected abstract boolean canEdit(PdmExecutive exec, Triplet<Integer, Integer, List<Integer>> sel);

    /** Does the edit; @return the engine's message, empty when it went well */
    protected abstract String edit(PdmExecutive exec, Triplet<Integer, Integer, List<Integer>> sel);

    /** @return true when the edit needs selected rows */
    protected boolean isValidateRowSelection() {
        return true;
    }

    @Override
    protected boolean canRun() {
        Triplet<Integer, Integer, List<Integer>> sel = PdmUtils.getActiveTableMultiSelectionsDetails();
        PdmExecutive exec = PdmExecutive.sharedInstance();
        return sel != null && exec.hasTableEditingFeatures(sel.getObj1(), sel.getObj2()) && canEdit(exec, sel);
    }

    @Override
    protected void run() {
        PdmTableEditTask task = new PdmTableEditTask(m_baseTab, getHandlerName(), isValidateRowSelection(), this::edit);
        if (task.prepare())
            runTask(task);
    }

    /** @return the first selected row, or 0 when none is selected */
    protected static int getFirstRow(Triplet<Integer, Integer, List<Integer>> sel) {
        return sel.getObj3() == null || sel.getObj3().isEmpty() ? 0 : sel.getObj3().get(0);
    }
}

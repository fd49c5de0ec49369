package ui.pdm.task.edit;

import java.util.List;

import ui.frmwork.cmd.CommandFailedException;
import ui.pdm.executive.PdmExecutive;
import ui.pdm.task.base.PdmTableEditBaseAbstractTask;
import ui.utils.collection.couples.Triplet;
import ui.views.BaseTab;

/**
 * One edit of the active table (delete, clear, insert rows...) done by the engine; the table is
 * reloaded afterwards.
 */
public class PdmTableEditTask extends PdmTableEditBaseAbstractTask {

    /** The edit: gets the section uid, table index and selected rows, returns the engine's message. */
    public interface Edit {
        String apply(PdmExecutive exec, Triplet<Integer, Integer, List<Integer>> selection);
    }

    private final String m_title;
    private final boolean m_isValidateRowSelection;
    private final Edit m_edit;

    public PdmTableEditTask(BaseTab parent, String title, boolean isValidateRowSelection, Edit edit) {
        super(parent);
        m_title = title;
        m_isValidateRowSelection = isValidateRowSelection;
        m_edit = edit;
    }

    /** @return true when there is an active table (with selected rows if they are needed) to edit */
    public boolean prepare() {
        return runTaskPrep(m_isValidateRowSelection);
    }

    @Override
    public String getTaskTitle() {
        return m_title;
    }

    @Override
    public void runTask() throws CommandFailedException {
        m_returnMsg = m_edit.apply(PdmExecutive.sharedInstance(), m_selDetailsTriplet);
        super.runTask();
    }
}

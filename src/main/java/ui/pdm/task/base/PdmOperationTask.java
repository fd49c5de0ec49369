package ui.pdm.task.base;

import ui.frmwork.cmd.CommandFailedException;
import ui.pdm.protobuf.PDM;
import ui.pdm.util.PdmUtils;
import ui.views.BaseTab;

/**
 * Hands one operation (with the cells edited so far) to the engine and shows its answer.
 */
public class PdmOperationTask extends PdmBaseAbstractTask {
    private final String m_title;
    private final PDM.PdmOperationData m_operation;

    public PdmOperationTask(BaseTab parent, String title, PDM.PdmOperationData operation) {
        super(parent);
        m_title = title;
        m_operation = operation;
    }

    @Override
    public String getTaskTitle() {
        return m_title;
    }

    @Override
    public void runTask() throws CommandFailedException {
        m_handshakeDataFromEngine = PdmUtils.getHandshakeDataFromEngine(m_operation);
    }
}

package ui.pdm.task.base;

import javax.swing.SwingUtilities;

import ui.data.common.TaskStatus;
import ui.frmwork.HLongTask;
import ui.pdm.protobuf.PDM;
import ui.pdm.util.PdmUtils;
import ui.views.BaseTab;

/**
 * Base of the power design manager's tasks: runTask talks to the engine off the Swing thread and
 * keeps its answer in m_handshakeDataFromEngine; endTask shows that answer.
 */
public abstract class PdmBaseAbstractTask extends HLongTask {
    protected BaseTab m_baseTab;
    protected PDM.PdmHandshakeData m_handshakeDataFromEngine = null;

    public PdmBaseAbstractTask(BaseTab parent) {
        m_baseTab = parent;
    }

    @Override
    public String getTaskTitle() {
        return "Power Design Manager";
    }

    @Override
    public String getTaskInitialMessage() {
        return "Please wait...";
    }

    /** Shows the engine's answer (updated cells, messages) once the task has run. */
    @Override
    public void endTask(int taskState) {
        if (taskState != TaskStatus.DONE || m_handshakeDataFromEngine == null)
            return;
        PDM.PdmHandshakeData data = m_handshakeDataFromEngine;
        if (SwingUtilities.isEventDispatchThread())
            PdmUtils.processHandshakeDataFromEngine(m_baseTab, data);
        else
            SwingUtilities.invokeLater(() -> PdmUtils.processHandshakeDataFromEngine(m_baseTab, data));
    }
}

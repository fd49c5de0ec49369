package ui.dlg.labtools;

import ui.cmd.CommandsProcessor;
import ui.frmwork.LongTask;
import ui.frmwork.cmd.CommandFailedException;

/** Opens the hardware target of a virtual cable (XVC) server on the current hardware server. */
public class OpenXvcTargetTask implements LongTask {
    private final String m_host;
    private final String m_port;
    private final LongTask.EndTask m_after;
    private final boolean m_refreshServer;

    /**
     * @param after told the final state once the task ends, or null
     * @param refreshServer true to refresh the hardware server's targets after the open
     */
    public OpenXvcTargetTask(String host, String port, LongTask.EndTask after, boolean refreshServer) {
        m_host = host;
        m_port = port;
        m_after = after;
        m_refreshServer = refreshServer;
    }

    @Override
    public void runTask() throws CommandFailedException {
        CommandsProcessor cp = CommandsProcessor.sharedInstance();
        cp.execCommand("open_hw_target -xvc_url " + m_host + ":" + m_port);
        if (m_refreshServer)
            cp.execCommand("refresh_hw_server");
    }

    @Override
    public String getTaskTitle() {
        return "Add Virtual Cable";
    }

    @Override
    public String getTaskInitialMessage() {
        return "Opening virtual cable " + m_host + ":" + m_port + "...";
    }

    @Override
    public void endTask(int state) {
        if (m_after != null)
            m_after.endTask(state);
    }
}

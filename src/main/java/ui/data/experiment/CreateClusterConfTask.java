/*
 * Builds one create_cluster_configuration Tcl command from the collected option data and runs it
 * through the shared command processor as a long task. The runner can read the title and start
 * message, and the parent component lets dialogs sit over the right window. Once the task ends,
 * the end state goes to the caller's callback, if one was given.
 */
package ui.data.experiment;

import java.awt.Component;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.dlg.option.ClusterConfigData;
import ui.frmwork.LongTask;
import ui.frmwork.cmd.CommandFailedException;

/**
 * Creates a cluster configuration in the engine (create_cluster_configuration) from the values the
 * option panel collected, then hands the end state to the caller's end task.
 */
public class CreateClusterConfTask implements LongTask {
    private final String m_title;
    private final Component m_parent;
    private final ClusterConfigData m_data;
    private final LongTask.EndTask m_endTask;

    public CreateClusterConfTask(String title, Component parent, ClusterConfigData data, LongTask.EndTask endTask) {
        m_title = title;
        m_parent = parent;
        m_data = data;
        m_endTask = endTask;
    }

    @Override
    public void runTask() throws CommandFailedException {
        // Every value passes through TclArgs.quote, so spaces or Tcl special characters in a name
        // or command stay a single argument.
        StringBuilder cmd = new StringBuilder("create_cluster_configuration -name ").append(TclArgs.quote(m_data.getName()));
        cmd.append(" -submit_cmd ").append(TclArgs.quote(m_data.getSubmitCmd()));
        cmd.append(" -kill_cmd ").append(TclArgs.quote(m_data.getKillCmd()));
        cmd.append(" -type ").append(TclArgs.quote(m_data.getType()));
        // The job-id options are added only when set; the name, submit, kill and type options are
        // always sent, even when empty.
        if (!m_data.getJobIdProc().isEmpty()) cmd.append(" -job_id_proc ").append(TclArgs.quote(m_data.getJobIdProc()));
        if (!m_data.getJobIdTcl().isEmpty()) cmd.append(" -job_id_tcl ").append(TclArgs.quote(m_data.getJobIdTcl()));
        // A failing command raises CommandFailedException out of runTask, which leaves the task
        // runner to report the failure.
        CommandsProcessor.sharedInstance().execCommand(cmd.toString());
    }

    @Override
    public String getTaskTitle() {
        return m_title;
    }

    @Override
    public String getTaskInitialMessage() {
        return "Creating cluster configuration " + m_data.getName() + "...";
    }

    /** The component the task's messages show over. */
    public Component getParent() {
        return m_parent;
    }

    @Override
    public void endTask(int state) {
        // The end callback is optional; with none, the end state is dropped.
        if (m_endTask != null) {
            m_endTask.endTask(state);
        }
    }
}

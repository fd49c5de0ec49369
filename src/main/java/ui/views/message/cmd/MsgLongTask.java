package ui.views.message.cmd;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import ui.frmwork.LongTask;
import ui.frmwork.cmd.CommandFailedException;
import ui.frmwork.message.MsgMgr;
import ui.views.message.msg.MsgType;
import ui.views.ProjectTab;
import ui.views.task.PlanAheadTab;

/**
 * A long task that collects the warnings, critical warnings and errors its commands send while it
 * runs, and shows the critical warnings and errors when it ends. Subclasses supply the title,
 * the initial message and the work (calling super.runTask() first to collect the messages).
 */
public abstract class MsgLongTask implements LongTask {

    protected PlanAheadTab m_planAheadTab;

    /** The collector of the messages; null until runTask or addMsgListener ran. */
    protected CmdMsgListener m_msgListener;

    public MsgLongTask() {
        this((PlanAheadTab) null);
    }

    /** A task of the project tab, reporting to the main tab of its window. */
    public MsgLongTask(ProjectTab tab) {
        this(tab != null ? tab.getPlanAheadTab() : null);
    }

    public MsgLongTask(PlanAheadTab tab) {
        m_planAheadTab = tab;
    }

    public PlanAheadTab getPlanAheadTab() {
        return m_planAheadTab;
    }

    /**
     * Starts collecting the messages of the task.
     *
     * @param showMessages true to show the critical warnings and errors when the task ends
     */
    protected void addMsgListener(boolean showMessages) {
        removeMsgListener();
        m_msgListener = new CmdMsgListener(showMessages);
        MsgMgr.sharedInstance().addMsgListener(m_msgListener);
    }

    protected void removeMsgListener() {
        if (m_msgListener != null)
            MsgMgr.sharedInstance().removeMsgListener(m_msgListener);
    }

    public CmdMsgListener getMsgListener() {
        return m_msgListener;
    }

    /**
     * @return the user preference that decides whether the messages dialog shows, or null for
     *         the default
     */
    public String getUserPreference() {
        return null;
    }

    @Override
    public void runTask() throws CommandFailedException {
        addMsgListener(true);
    }

    /**
     * Stops collecting and shows the critical warnings and errors the task sent, if it collected
     * with showing on.
     */
    @Override
    public void endTask(int state) {
        removeMsgListener();
        if (m_msgListener == null || !m_msgListener.isShowMessages())
            return;
        if (!m_msgListener.hasErrorMessages() && !m_msgListener.hasCriticalWarningMessages())
            return;
        StringBuilder sb = new StringBuilder();
        for (CmdMsgListener.CmdMsg m : m_msgListener.getMessages()) {
            if (m.getType() == MsgType.error || m.getType() == MsgType.critical_warning)
                sb.append(m.getType() == MsgType.error ? "[ERROR] " : "[CRITICAL WARNING] ").append(m.getText()).append('\n');
        }
        final String text = sb.toString();
        final String title = m_msgListener.hasErrorMessages() ? getTaskTitle() + " - Errors" : getTaskTitle() + " - Critical Messages";
        final Component parent = m_planAheadTab != null ? m_planAheadTab.getTopLevelFrame() : null;
        SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(parent, text, title,
            m_msgListener.hasErrorMessages() ? JOptionPane.ERROR_MESSAGE : JOptionPane.WARNING_MESSAGE));
    }

    @Override
    public boolean canCancelTask() {
        return false;
    }

    @Override
    public boolean isIndeterminate() {
        return true;
    }

    @Override
    public boolean showProgressBarImmediately() {
        return false;
    }
}

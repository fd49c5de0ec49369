package ui.dlg.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.WindowConstants;

import ui.cmd.CommandsProcessor;
import ui.data.common.TaskStatus;
import ui.frmwork.LongTask;
import ui.frmwork.message.MsgInstanceVector;
import ui.frmwork.message.MsgMgr;
import ui.utils.HSystem;

/**
 * Runs a LongTask off the event thread and shows its progress in a small dialog. The dialog
 * appears at once when the task asks for it, else after a short delay, and closes when the task
 * ends; then the task's endTask is called on the event thread with the final status. A modal
 * progress dialog keeps startLongTask from returning until the task has ended (events are still
 * dispatched meanwhile).
 */
public class ProgressDialog extends JDialog implements MsgMgr.MsgListener {

    /** Delay before the dialog shows for tasks that don't show it immediately. */
    private static final int SHOW_DELAY_MS = 500;

    /** Period of the status polling while the task runs. */
    private static final int POLL_MS = 200;

    /** The tasks started and not yet ended: the program is busy with a long task while there are any. */
    private static int ms_runningTasks = 0;

    private final LongTask m_task;
    private final Component m_parent;
    private final boolean m_modal;
    private boolean m_displayError;
    private boolean m_neverShowProgressBar = false;

    private final JLabel m_messageLabel = new JLabel(" ");
    private final JProgressBar m_progressBar = new JProgressBar(0, 100);
    private final JButton m_cancelButton = new JButton("Cancel");

    private volatile boolean m_running = false;
    private volatile boolean m_cancelled = false;
    private volatile String m_statusMessage = "";
    private Thread m_worker;
    private Timer m_pollTimer;
    private Timer m_showTimer;

    public ProgressDialog(LongTask task) {
        this(null, task);
    }

    public ProgressDialog(LongTask task, boolean modal) {
        this(null, task, modal, false);
    }

    public ProgressDialog(Component parent, LongTask task) {
        this(parent, task, true, false);
    }

    /**
     * @param modal        true to block startLongTask until the task has ended
     * @param displayError true to show the failure of the task in a message box
     */
    public ProgressDialog(Component parent, LongTask task, boolean modal, boolean displayError) {
        super(parent instanceof Window ? (Window) parent : (parent != null ? SwingUtilities.getWindowAncestor(parent) : null),
            task.getTaskTitle(), ModalityType.MODELESS);
        m_task = task;
        m_parent = parent;
        m_modal = modal;
        m_displayError = displayError;
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        createPanels();
    }

    private void createPanels() {
        JPanel content = new JPanel(new BorderLayout(10, 10));
        content.setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
        m_statusMessage = m_task.getTaskInitialMessage() != null ? m_task.getTaskInitialMessage() : "";
        m_messageLabel.setText(m_statusMessage.isEmpty() ? " " : m_statusMessage);
        content.add(m_messageLabel, BorderLayout.NORTH);
        m_progressBar.setIndeterminate(m_task.isIndeterminate());
        content.add(m_progressBar, BorderLayout.CENTER);
        m_cancelButton.setActionCommand(ButtonActionCommands.CANCEL);
        m_cancelButton.addActionListener(e -> cancelTask());
        m_cancelButton.setVisible(m_task.canCancelTask());
        JPanel buttons = new JPanel();
        buttons.add(m_cancelButton);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        pack();
        setSize(Math.max(getWidth(), 400), getHeight());
    }

    public LongTask getTask() {
        return m_task;
    }

    public JButton getCancelButton() {
        return m_cancelButton;
    }

    /** With this set a failure of the task is shown to the user in a message box. */
    public void setDisplayError(boolean displayError) {
        m_displayError = displayError;
    }

    /** With this set the dialog never shows; the task still runs the same way. */
    public void setNeverShowProgressBar(boolean never) {
        m_neverShowProgressBar = never;
    }

    /** @return the status of the running task, which the engine updates */
    public TaskStatus getTaskStatus() {
        return CommandsProcessor.getTaskStatus();
    }

    /** @return the latest status message shown by this dialog */
    public String getTaskStatusMessage() {
        return m_statusMessage;
    }

    public boolean isTaskRunning() {
        return m_running;
    }

    public boolean isCancelled() {
        return m_cancelled;
    }

    /**
     * Called on the event thread at each status poll while the task runs; subclasses forward the
     * status elsewhere.
     */
    public void processStatusListener() {
    }

    /** Asks the task to stop: the worker thread is interrupted and the task ends as canceled. */
    public void cancelTask() {
        if (!m_task.canCancelTask() || !m_running)
            return;
        m_cancelled = true;
        m_cancelButton.setEnabled(false);
        m_messageLabel.setText("Cancelling...");
        if (m_worker != null)
            m_worker.interrupt();
    }

    /**
     * Starts the task on a worker thread. A modal progress dialog returns once the task has ended
     * and its endTask has run.
     */
    public void startLongTask() {
        if (m_running)
            return;
        m_running = true;
        m_cancelled = false;
        setLongTaskRunning(+1);
        MsgMgr.sharedInstance().addMsgListener(this);

        final SecondaryLoop loop = m_modal && EventQueue.isDispatchThread() ? Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop() : null;

        m_pollTimer = new Timer(POLL_MS, e -> pollStatus());
        m_pollTimer.start();
        if (!m_neverShowProgressBar) {
            if (m_task.showProgressBarImmediately()) {
                showProgress();
            } else {
                m_showTimer = new Timer(SHOW_DELAY_MS, e -> showProgress());
                m_showTimer.setRepeats(false);
                m_showTimer.start();
            }
        }

        m_worker = new Thread(() -> {
            int status = TaskStatus.DONE;
            Throwable failure = null;
            try {
                m_task.runTask();
            } catch (Throwable t) {
                failure = t;
                status = TaskStatus.FAILED;
            }
            if (m_cancelled)
                status = TaskStatus.CANCELED;
            final int endStatus = status;
            final Throwable endFailure = failure;
            SwingUtilities.invokeLater(() -> {
                finish(endStatus, endFailure);
                if (loop != null)
                    loop.exit();
            });
        }, "LongTask: " + m_task.getTaskTitle());
        m_worker.setDaemon(true);
        m_worker.start();

        if (loop != null)
            loop.enter();
    }

    private static synchronized void setLongTaskRunning(int change) {
        ms_runningTasks += change;
        HSystem.setLongTaskRunning(ms_runningTasks > 0);
        HSystem.setGuiBusy(ms_runningTasks > 0 ? HSystem.ReasonGuiIsBusy.LONG_TASK : HSystem.ReasonGuiIsBusy.NONE);
    }

    private void showProgress() {
        if (m_running && !m_neverShowProgressBar && !isVisible()) {
            setLocationRelativeTo(m_parent);
            setVisible(true);
        }
    }

    private void pollStatus() {
        if (!m_running)
            return;
        TaskStatus status = getTaskStatus();
        if (status != null) {
            String msg = status.getStatusMessage();
            if (msg != null && !msg.trim().isEmpty()) {
                m_statusMessage = msg;
                m_messageLabel.setText(msg);
            }
            if (!m_task.isIndeterminate())
                m_progressBar.setValue(Math.max(0, Math.min(100, (int) status.getPercentComplete())));
        }
        processStatusListener();
    }

    private void finish(int status, Throwable failure) {
        m_running = false;
        if (m_pollTimer != null)
            m_pollTimer.stop();
        if (m_showTimer != null)
            m_showTimer.stop();
        MsgMgr.sharedInstance().removeMsgListener(this);
        setLongTaskRunning(-1);
        setVisible(false);
        dispose();
        try {
            m_task.endTask(status);
        } finally {
            if (failure != null && m_displayError) {
                String msg = failure.getMessage() != null ? failure.getMessage() : failure.toString();
                JOptionPane.showMessageDialog(m_parent, msg, m_task.getTaskTitle(), JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /** The messages of the engine go to the message views; the dialog only keeps the status. */
    @Override
    public void writeMessage(Collection<MsgInstanceVector> instanceVector) {
    }
}

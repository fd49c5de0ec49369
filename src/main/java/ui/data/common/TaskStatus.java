package ui.data.common;

/**
 * Progress and state of an engine task (a long command, a run step): message, percent done,
 * determinate or not, and its state (INIT, RUNNING, DONE, FAILED, CANCELED).
 */
public class TaskStatus
{
    public static final int INIT = 0;
    public static final int RUNNING = 1;
    public static final int DONE = 2;
    public static final int FAILED = 3;
    public static final int CANCELED = 4;

    private final long m_cPtr;

    /** A new status for the named task. */
    public TaskStatus(String name)
    {
        m_cPtr = commoni.new_TaskStatus(name);
    }

    /** Proxy of an engine status. */
    public TaskStatus(long cPtr, boolean cMemOwn)
    {
        m_cPtr = cPtr;
    }

    public long getCPtr() { return m_cPtr; }
    public String getName() { return commoni.TaskStatus_getName(m_cPtr); }
    public int getState() { return commoni.TaskStatus_getState(m_cPtr); }
    public void setState(int state) { commoni.TaskStatus_setState(m_cPtr, state); }
    public double getPercentComplete() { return commoni.TaskStatus_getPercentComplete(m_cPtr); }
    public void setPercentComplete(double percent) { commoni.TaskStatus_setPercentComplete(m_cPtr, percent); }
    public String getStatusMessage() { return commoni.TaskStatus_getStatusMessage(m_cPtr); }
    public void changeStatus(String message) { commoni.TaskStatus_changeStatus(m_cPtr, message); }
    public boolean isDeterminate() { return commoni.TaskStatus_isDeterminate(m_cPtr); }
    public void setDeterminate(boolean determinate) { commoni.TaskStatus_setDeterminate(m_cPtr, determinate); }
    public void cancel() { commoni.TaskStatus_cancel(m_cPtr); }
    public boolean isCancelRequested() { return commoni.TaskStatus_isCancelRequested(m_cPtr); }
    public boolean isDone() { return getState() == DONE; }
    public boolean isFailed() { return getState() == FAILED; }
}

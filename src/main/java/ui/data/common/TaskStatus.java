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

    /** The engine side of a status: what the task reports. */
    private static final class State
    {
        String m_name;
        String m_message = "";
        double m_percent;
        boolean m_determinate = true;
        int m_state = INIT;
        boolean m_cancelRequested;
    }

    private final long m_cPtr;
    private final State m_st;

    /** A new status for the named task. */
    public TaskStatus(String name)
    {
        m_st = new State();
        m_st.m_name = name;
        m_cPtr = HostEngine.put(m_st);
    }

    /** Proxy of an engine status. */
    public TaskStatus(long cPtr, boolean cMemOwn)
    {
        State st = HostEngine.get(cPtr, State.class);
        if (st == null)
        {
            st = new State();
            HostEngine.Obj o = HostEngine.obj(cPtr);
            if (o != null)
            {
                st.m_name = o.name;
                String s = o.str("STATUS");
                st.m_state = s.isEmpty() ? INIT : s.contains("ERROR") || s.contains("fail") ? FAILED : s.contains("Complete") ? DONE : RUNNING;
            }
        }
        m_st = st;
        m_cPtr = cPtr;
    }

    public long getCPtr() { return m_cPtr; }
    public String getName() { return m_st.m_name; }
    public int getState() { return m_st.m_state; }
    public void setState(int state) { m_st.m_state = state; }
    public double getPercentComplete() { return m_st.m_percent; }
    public void setPercentComplete(double percent) { m_st.m_percent = percent; }
    public String getStatusMessage() { return m_st.m_message; }
    public void changeStatus(String message) { m_st.m_message = message == null ? "" : message; if (m_st.m_state == INIT) m_st.m_state = RUNNING; }
    public boolean isDeterminate() { return m_st.m_determinate; }
    public void setDeterminate(boolean determinate) { m_st.m_determinate = determinate; }
    public void cancel() { m_st.m_cancelRequested = true; }
    public boolean isCancelRequested() { return m_st.m_cancelRequested; }
    public boolean isDone() { return m_st.m_state == DONE; }
    public boolean isFailed() { return m_st.m_state == FAILED; }
}

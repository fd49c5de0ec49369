package ui.frmwork.message;

import java.util.HashMap;
import java.util.Map;

/*
 * Stand-in for the engine's message instance proxy (a JNI class of the host program). It keeps
 * the text, id and severity of one message in Java; getCPtr hands out a handle under which the
 * engine stand-in finds the message again.
 */
public class MsgInstance
{
    /** Severities (and the ANY/ALL filters) of messages. */
    public enum MsgType
    {
        ALL(0), ANY(1), TCLCMD(2), TCLCMD_ECHO(3), TCLCMD_OUTPUT(4), TCLCMD_ERROR(5), STATUS(6),
        INFO(7), ADVISORY(8), WARNING(9), CRITICAL_WARNING(10), ERROR(11), REPORT(12);

        private final int m_id;

        MsgType(int id)
        {
            m_id = id;
        }

        public int getID()
        {
            return m_id;
        }

        /** @return the type of that id, or null */
        public static MsgType getType(Integer id)
        {
            for (MsgType t : values())
            {
                if (id != null && t.m_id == id) return t;
            }
            return null;
        }
    }

    private static final Map<Long, MsgInstance> ms_handles = new HashMap<>();
    private static long ms_nextHandle = 1;

    private final long m_cPtr;
    private final MsgType m_type;
    private final String m_id;
    private final String m_message;
    private boolean m_suppressed;

    /**
     * @param type the severity
     * @param id the message id (e.g. "Common 17-55"); the format of the message text
     * @param message the text
     */
    public MsgInstance(MsgType type, String id, String message)
    {
        m_type = type;
        m_id = id;
        m_message = message;
        synchronized (ms_handles)
        {
            m_cPtr = ms_nextHandle++;
            ms_handles.put(m_cPtr, this);
        }
    }

    /** @return the message kept under the handle, or null */
    public static MsgInstance fromCPtr(long cPtr)
    {
        synchronized (ms_handles)
        {
            return ms_handles.get(cPtr);
        }
    }

    public long getCPtr()
    {
        return m_cPtr;
    }

    public MsgType getType()
    {
        return m_type;
    }

    public String getID()
    {
        return m_id;
    }

    public String getMessage()
    {
        return m_message;
    }

    public boolean isSuppressed()
    {
        return m_suppressed;
    }

    /** Set by the engine stand-in when a suppress rule applies. */
    public void setSuppressed(boolean suppressed)
    {
        m_suppressed = suppressed;
    }
}

package ui.frmwork.event;

/**
 * An event raised by the engine around a Tcl command: its type, the object it concerns, whether
 * it comes before or after the change, a key (an engine handle or id) and a data pointer.
 */
public class HTclEvent {

    private final TclEventType m_type;
    private final Object       m_source;
    private final boolean      m_isBefore;
    private final long         m_key;
    private final long         m_dataCPtr;

    public HTclEvent(TclEventType type, Object source, boolean isBefore, long key, long dataCPtr) {
        m_type = type;
        m_source = source;
        m_isBefore = isBefore;
        m_key = key;
        m_dataCPtr = dataCPtr;
    }

    public HTclEvent(TclEventType type, Object source) {
        this(type, source, false, 0, 0);
    }

    public TclEventType getType() {
        return m_type;
    }

    public Object getSource() {
        return m_source;
    }

    public boolean isBefore() {
        return m_isBefore;
    }

    public boolean isAfter() {
        return !m_isBefore;
    }

    public long getKey() {
        return m_key;
    }

    public long getDataCPtr() {
        return m_dataCPtr;
    }

    @Override
    public String toString() {
        return "HTclEvent[" + m_type + (m_isBefore ? ", before" : ", after") + "]";
    }
}

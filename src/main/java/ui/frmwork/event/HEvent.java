package ui.frmwork.event;

/**
 * A GUI event: a numeric type, the object that raised it and an optional payload.
 */
public class HEvent {

    private final int    m_type;
    private final Object m_source;
    private final Object m_object;

    public HEvent(int type, Object source) {
        this(type, source, null);
    }

    public HEvent(int type, Object source, Object object) {
        m_type = type;
        m_source = source;
        m_object = object;
    }

    public int getType() {
        return m_type;
    }

    public Object getSource() {
        return m_source;
    }

    /**
     * @return the payload, or the source when the event has no payload
     */
    public Object getObject() {
        return m_object != null ? m_object : m_source;
    }

    @Override
    public String toString() {
        return "HEvent[" + m_type + "]";
    }
}

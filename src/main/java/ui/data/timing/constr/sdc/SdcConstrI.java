package ui.data.timing.constr.sdc;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One timing constraint: its command type and its options (option -> value, "" for a flag), as
 * the constraints wizard proposes it; enabled when it is to be created.
 */
public class SdcConstrI {
    /** The option that holds the objects the command takes as its last argument (ports of a delay). */
    public static final String OBJECTS = "objects";

    private final XdcType m_type;
    private final Map<String, String> m_options = new LinkedHashMap<>();
    private int m_id;
    private boolean m_enabled;
    private boolean m_existing;
    private boolean m_recommended = true;

    public SdcConstrI(XdcType type) {
        m_type = type;
    }

    public XdcType getXdcType() {
        return m_type;
    }

    public int getId() {
        return m_id;
    }

    public void setId(int id) {
        m_id = id;
    }

    public boolean isEnabled() {
        return m_enabled;
    }

    public void setEnabled(boolean enabled) {
        m_enabled = enabled;
    }

    /** Whether the design has the constraint already (it is shown, not created). */
    public boolean isExisting() {
        return m_existing;
    }

    public void setExisting(boolean existing) {
        m_existing = existing;
    }

    /** Whether the constraint is safe (false where it is created without a synchronizer, say). */
    public boolean isRecommended() {
        return m_recommended;
    }

    public void setRecommended(boolean recommended) {
        m_recommended = recommended;
    }

    public Map<String, String> getOptions() {
        return m_options;
    }

    /** @return the value of the option ("" for a flag), or null where it is not set */
    public String getOption(String option) {
        return m_options.get(option);
    }

    /** Sets an option; a null value drops it. */
    public void setOption(String option, String value) {
        if (value == null) m_options.remove(option);
        else m_options.put(option, value);
    }

    /** The Tcl command of the constraint. */
    public String getCmdStr() {
        StringBuilder sb = new StringBuilder(m_type.getCmdName());
        for (Map.Entry<String, String> e : m_options.entrySet()) {
            if (e.getKey().equals(OBJECTS)) continue;
            sb.append(" -").append(e.getKey());
            if (!e.getValue().isEmpty()) sb.append(' ').append(e.getValue());
        }
        if (m_options.containsKey(OBJECTS)) sb.append(' ').append(m_options.get(OBJECTS));
        return sb.toString();
    }

    @Override
    public String toString() {
        return getCmdStr();
    }
}

package ui.views.message.msg;

/**
 * Severity classes of the messages shown in the message views. Each has a bit in a byte mask so
 * that a set of classes can be passed as one value.
 */
public enum MsgType {
    status, info, advisory, warning, critical_warning, error;

    /** @return the bit of this class in a message type mask */
    public int mask() {
        return 1 << ordinal();
    }

    /** @return true when the mask holds this class */
    public boolean isIn(int mask) {
        return (mask & mask()) != 0;
    }

    /**
     * @return the class of an engine message type, by name ("CRITICAL_WARNING" gives
     *         critical_warning), or null for types that are no severity (Tcl echo, report, ...)
     */
    public static MsgType get(String engineTypeName) {
        if (engineTypeName == null)
            return null;
        for (MsgType t : values()) {
            if (t.name().equalsIgnoreCase(engineTypeName))
                return t;
        }
        return null;
    }

    /** @return a mask holding every class */
    public static int allMask() {
        int mask = 0;
        for (MsgType t : values())
            mask |= t.mask();
        return mask;
    }
}

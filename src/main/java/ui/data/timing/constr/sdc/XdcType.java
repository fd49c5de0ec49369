package ui.data.timing.constr.sdc;

/**
 * The kinds of timing constraints (XDC commands) that the constraints wizard creates.
 */
public enum XdcType {
    CREATE_CLOCK("create_clock"),
    CREATE_GENERATED_CLOCK("create_generated_clock"),
    SET_INPUT_DELAY("set_input_delay"),
    SET_OUTPUT_DELAY("set_output_delay"),
    SET_MAX_DELAY("set_max_delay"),
    SET_FALSE_PATH("set_false_path"),
    SET_BUS_SKEW("set_bus_skew"),
    SET_CLOCK_GROUPS("set_clock_groups");

    private final String m_cmdName;

    XdcType(String cmdName) {
        m_cmdName = cmdName;
    }

    /** The Tcl command of the constraint. */
    public String getCmdName() {
        return m_cmdName;
    }

    /** @return the type of the command, or null */
    public static XdcType fromCmdName(String cmdName) {
        for (XdcType t : values()) {
            if (t.m_cmdName.equals(cmdName)) return t;
        }
        return null;
    }
}

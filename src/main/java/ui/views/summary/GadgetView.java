package ui.views.summary;

/**
 * The gadgets of the project summary dashboard; the name is the gadget's title.
 */
public enum GadgetView {
    PROJECT_SETTINGS("Settings"),
    TIMING("Timing"),
    POWER("Power"),
    UTILIZATION("Utilization"),
    DRC("DRC Violations"),
    SYNTH_RUN("Synthesis"),
    IMPL_RUN("Implementation"),
    REPORTS("Reports"),
    BOARD("Board");

    private final String m_name;

    GadgetView(String name) {
        m_name = name;
    }

    /** @return the title of the gadget */
    public String getName() {
        return m_name;
    }
}

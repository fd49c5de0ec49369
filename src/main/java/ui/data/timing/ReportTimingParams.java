package ui.data.timing;

/** The delay analysis a timing report asks for: "max" (setup), "min" (hold) or "min_max". */
public class ReportTimingParams {
    private final String m_minMaxName;

    public ReportTimingParams(String minMaxName) {
        m_minMaxName = minMaxName;
    }

    /** @return the -delay_type value of report_timing */
    public String getMinMaxName() {
        return m_minMaxName;
    }
}

package ui.views;

import ui.frmwork.resource.HResource;

/**
 * The views that the tabs show in their frames. The enum name is the key of the Vega view types,
 * the caption is the view's name and the frame's title.
 */
public enum PAViews implements View {
    ADDRESS_EDITOR("Address Editor"),
    ADDRESS_MAP("Address Map"),
    ADDRESS_PATH("Address Path"),
    CLOCK_UTILIZATION_RESULTS("Clock Utilization"),
    CORE_VIEW("IP Catalog"),
    DESIGN_RUNS("Design Runs"),
    DEVICE("Device"),
    ECO_NAVIGATOR("ECO Navigator"),
    HARDWARE("Hardware"),
    HARDWARE_DASHBOARD("Dashboard"),
    HARDWARE_SIO_REAL_TIME_SCAN_PLOTS("Real-Time Scan Plots"),
    HARDWARE_SIO_SCANS("Serial I/O Scans"),
    IO_PORTS("I/O Ports"),
    IP_PACKAGER("Package IP"),
    LINTER("Linter"),
    LOG("Log"),
    NETLIST("Netlist"),
    NOC_CONSTRAINTS("NoC Constraints"),
    PACKAGE("Package"),
    PACKAGE_PINS("Package Pins"),
    PARTITION_CONFIGURATIONS("Configurations"),
    POWER_RESULTS("Power"),
    PROJECT_SUMMARY("Project Summary"),
    PROPERTIES("Properties"),
    REPORTS("Reports"),
    SCHEMATIC("Schematic"),
    SELECTION("Selection"),
    SOURCES("Sources"),
    SYSTEM_BUILDER("Diagram"),
    TEXT_EDITOR("Text Editor"),
    UTILIZATION_RESULTS("Utilization");

    private final String m_caption;

    PAViews(String caption) {
        m_caption = caption;
    }

    /** @return the frame title of the view */
    public String getCaption() {
        return m_caption;
    }

    @Override
    public String getName() {
        return m_caption;
    }

    @Override
    public HResource getResource() {
        return null;
    }

    /** @return the view whose enum name begins the given name (e.g. a Vega view type), or null */
    public static View getViewFromEnumName(String enumName) {
        return View.findByEnumName(values(), enumName);
    }
}

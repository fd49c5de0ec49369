/*
 * Lists the Tcl events the engine raises about projects, runs, designs, reports, simulation and
 * hardware, and finds a constant by its name.
 */
package ui.frmwork.event;

/**
 * The Tcl events the engine raises about the project, its runs, designs, reports and hardware.
 */
public enum RDITclEventType implements TclEventType {
    BLOCK_MODEL_STALE,
    BOARD_CATALOG_MODIFIED,
    BOARD_MODIFIED,
    CLOCK_UTILIZATION_RESULT_DELETED,
    CLOCK_UTILIZATION_RESULT_GENERATED,
    CONFIG_MODES_CHANGE,
    DESIGN_CLOSE,
    DESIGN_REFRESH,
    DG_UPDATE_GRAPH,
    ELABORATE_FAIL,
    FILE_SET_CHANGE,
    FILE_SET_DELETE,
    FILE_SET_OPTIONS_CHANGE,
    HW_DEVICE_UPDATE,
    HW_SERVER_CLOSE,
    HW_SERVER_NEEDS_CLOSE,
    HW_SIO_EYE_SLICER,
    HW_TARGET_NEEDS_CLOSE,
    IP_UPGRADE_COMPLETE,
    LAUNCH_SIM,
    LAUNCH_SIM_LOG,
    NETLIST_UPDATE,
    NOC_COMPILE_FINISHED,
    PART_MODIFIED,
    PROJECT_CHANGE,
    PROJECT_CLOSE,
    PROJECT_NEW,
    PROJECT_RENAME,
    PROJ_DESIGN_MODE_SET,
    PROPERTY_SET,
    PR_PARTITION_CONFIG_CHANGE,
    PR_PARTITION_CONFIG_DELETE,
    PR_PARTITION_CONFIG_NEW,
    PSPMC_UPDATE_GUI,
    REPORT_CREATED,
    REPORT_DELETE,
    REPORT_MODIFY,
    RESET_SIM,
    RSB_INSERT_ADDRASSIGN,
    RSB_INSERT_ADDRNETWORK,
    RSB_REMOVE_ADDRASSIGN,
    RSB_REMOVE_ADDRNETWORK,
    RSB_UPDATE_ADDRASSIGN,
    RUN_ADD,
    RUN_ADD_COLLECTION,
    RUN_CURRENT,
    RUN_DELETE,
    RUN_DELETE_COLLECTION,
    RUN_IMPORTED,
    RUN_LAUNCH,
    RUN_MODIFY,
    RUN_RESET,
    RUN_STEP_COMPLETED,
    VALIDATE_DESIGN,
    WAVEFORM_CLOSE_WCFG,
    XHUB_XSTORE_DIR_CHANGE,
    XHUB_XSTORE_REFRESH;

    /**
     * @return the type of the given name, or null if there is none
     */
    public static RDITclEventType findByName(String name) {
        // A linear search compares exact constant names, so the match is case-sensitive: for
        // example "RUN_ADD" finds RUN_ADD, but "run_add" finds nothing.
        for (RDITclEventType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        // Returns null rather than throwing as valueOf would, for both an unknown and a null name,
        // so callers can skip event names this enum doesn't list.
        return null;
    }
}

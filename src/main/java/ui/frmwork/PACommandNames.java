/*
 * Lists the commands behind the project's menus, toolbars and popups as enum constants. Each
 * constant carries a parent menu, a caption, a lower-case key and a resource entry, which the
 * CommandName methods below hand out. getFullName joins the parent's text and the caption for
 * display. Icons sit in one static map shared by all constants: getHIcon fills it through
 * _mapIcons on its first call, and mapIcon can add further entries afterwards. The declaration
 * order is not free: where one key starts another, the longer constant comes first.
 */
package ui.frmwork;

import java.util.HashMap;

import javax.swing.Icon;

import ui.frmwork.cmd.CommandName;
import ui.frmwork.cmd.CommandParent;
import ui.frmwork.resource.HResource;
import ui.icon.HIcon;
import ui.resource.PAResourceCommand;
import ui.utils.Strings;

/**
 * The commands of the project's menus, toolbars and popups.
 * A constant's name is also the prefix of the command type that the editor extension sends for it
 * (HGenericCommandUtils), so longer names stand before the shorter names that prefix them.
 */
public enum PACommandNames implements CommandName {
    /**
     * Each constant passes, in order, its parent menu, the caption shown to the user, its key, and
     * its PAResourceCommand entry, which is named after the constant. In the constants shown, the
     * key is the constant's own name in lower case, as with ADD_CFGMEM_DEVICE and
     * add_cfgmem_device.
     */
    ADD_CFGMEM_DEVICE(CommandParent.FLOW, "Add Configuration Memory Device...", "add_cfgmem_device", PAResourceCommand.PACommandNames_ADD_CFGMEM_DEVICE),
    ADD_PROBES_TO_WAVEFORM(CommandParent.TOOLS, "Add Probes to Waveform", "add_probes_to_waveform", PAResourceCommand.PACommandNames_ADD_PROBES_TO_WAVEFORM),
    ADD_SVF_PROGRAM_DEVICE_STEP(CommandParent.TOOLS, "Add Program Device Operation...", "add_svf_program_device_step", PAResourceCommand.PACommandNames_ADD_SVF_PROGRAM_DEVICE_STEP),
    ADD_XILINX_DEVICE_TO_SVF_TARGET(CommandParent.TOOLS, "Add Xilinx Device to SVF Target", "add_xilinx_device_to_svf_target", PAResourceCommand.PACommandNames_ADD_XILINX_DEVICE_TO_SVF_TARGET),
    ADD_XVC_TARGET(CommandParent.TOOLS, "Add XVC Target", "add_xvc_target", PAResourceCommand.PACommandNames_ADD_XVC_TARGET),
    ASSIGN_DEBUG_NET(CommandParent.TOOLS, "Assign to Debug Port...", "assign_debug_net", PAResourceCommand.PACommandNames_ASSIGN_DEBUG_NET),
    AUTO_ASSIGN_ADDRESS(CommandParent.TOOLS, "Auto Assign Address", "auto_assign_address", PAResourceCommand.PACommandNames_AUTO_ASSIGN_ADDRESS),
    AUTO_INFER_INTERFACE(CommandParent.TOOLS, "Auto Infer Interface", "auto_infer_interface", PAResourceCommand.PACommandNames_AUTO_INFER_INTERFACE),
    BITSTREAM_SETTINGS(CommandParent.FLOW, "Bitstream Settings...", "bitstream_settings", PAResourceCommand.PACommandNames_BITSTREAM_SETTINGS),
    BOOT_DEVICE(CommandParent.FLOW, "Boot from Configuration Memory Device", "boot_device", PAResourceCommand.PACommandNames_BOOT_DEVICE),
    CLEAR_PROHIBIT(CommandParent.TOOLS, "Clear Prohibit", "clear_prohibit", PAResourceCommand.PACommandNames_CLEAR_PROHIBIT),
    CLEAR_USER_USER_PREFERENCES(CommandParent.DEVELOPER_INTERNAL, "Clear User Preferences", "clear_user_user_preferences", PAResourceCommand.PACommandNames_CLEAR_USER_USER_PREFERENCES),
    /**
     * The caption does not have to echo the key: here "IP Catalog" stands for core_gen. A lookup
     * of a command should therefore go by key or constant, not by caption.
     */
    CORE_GEN(CommandParent.TOOLS, "IP Catalog", "core_gen", PAResourceCommand.PACommandNames_CORE_GEN),
    CREATE_SVF_TARGET(CommandParent.TOOLS, "Create SVF Target", "create_svf_target", PAResourceCommand.PACommandNames_CREATE_SVF_TARGET),
    CREATE_TOP_HDL(CommandParent.TOOLS, "Create HDL Wrapper...", "create_top_hdl", PAResourceCommand.PACommandNames_CREATE_TOP_HDL),
    CUSTOMIZE_RSB_BLOCK(CommandParent.TOOLS, "Customize Block...", "customize_rsb_block", PAResourceCommand.PACommandNames_CUSTOMIZE_RSB_BLOC),
    DELETE(CommandParent.EDIT, "Delete", "delete", PAResourceCommand.PACommandNames_DELETE),
    DESIGN_AHEAD(CommandParent.FLOW, "Design Ahead", "design_ahead", PAResourceCommand.PACommandNames_DESIGN_AHEAD),
    DISABLE_AUTO_RETRIGGER(CommandParent.TOOLS, "Disable Auto Retrigger", "disable_auto_retrigger", PAResourceCommand.PACommandNames_DISABLE_AUTO_RETRIGGER),
    DISCONNECT_RSB_PIN(CommandParent.TOOLS, "Disconnect RSB Pin", "disconnect_rsb_pin", PAResourceCommand.PACommandNames_DISCONNECT_RSB_PIN),
    ECO_CONNECT_NETS(CommandParent.FLOW, "Connect Net...", "eco_connect_nets", PAResourceCommand.PACommandNames_ECO_CONNECT_NETS),
    ECO_DISCONNECT_NETS(CommandParent.FLOW, "Disconnect Net", "eco_disconnect_nets", PAResourceCommand.PACommandNames_ECO_DISCONNECT_NETS),
    ECO_FINALIZE(CommandParent.FLOW, "ECO Finalize", "eco_finalize", PAResourceCommand.PACommandNames_ECO_FINALIZE),
    ECO_OPT_DESIGN(CommandParent.FLOW, "ECO Opt Design", "eco_opt_design", PAResourceCommand.PACommandNames_ECO_OPT_DESIGN),
    ECO_PLACE_DESIGN(CommandParent.FLOW, "ECO Place Design", "eco_place_design", PAResourceCommand.PACommandNames_ECO_PLACE_DESIGN),
    ECO_PUNCH_NET_TO_TOP_PORT(CommandParent.FLOW, "ECO Punch Net to Top Port", "eco_punch_net_to_top_port", PAResourceCommand.PACommandNames_ECO_PUNCH_NET_TO_TOP_PORT),
    ECO_ROUTE(CommandParent.FLOW, "ECO Route", "eco_route", PAResourceCommand.PACommandNames_ECO_ROUTE),
    ECO_WRITE_BITSTREAM(CommandParent.FLOW, "ECO Write Bitstream", "eco_write_bitstream", PAResourceCommand.PACommandNames_ECO_WRITE_BITSTREAM),
    ECO_WRITE_DEVICE_IMAGE(CommandParent.FLOW, "ECO Write Device Image", "eco_write_device_image", PAResourceCommand.PACommandNames_ECO_WRITE_DEVICE_IMAGE),
    EDIT_CONSTRAINT_SETS(CommandParent.TOOLS, "Edit Constraint Sets", "edit_constraint_sets", PAResourceCommand.PACommandNames_EDIT_CONSTRAINT_SETS),
    EDIT_IN_IP_PACKAGER(CommandParent.TOOLS, "Edit in IP Packager", "edit_in_ip_packager", PAResourceCommand.PACommandNames_EDIT_IN_IP_PACKAGER),
    EDIT_PROBE_ENUMERATION(CommandParent.TOOLS, "Edit Probe Enumerations...", "edit_probe_enumeration", PAResourceCommand.PACommandNames_EDIT_PROBE_ENUMERATION),
    ENABLE_AUTO_RETRIGGER(CommandParent.TOOLS, "Enable Auto Retrigger", "enable_auto_retrigger", PAResourceCommand.PACommandNames_ENABLE_AUTO_RETRIGGER),
    ENFORCE_LEGAL_IO_PLACEMENT(CommandParent.TOOLS, "Enforce Legal Io Placement", "enforce_legal_io_placement", PAResourceCommand.PACommandNames_ENFORCE_LEGAL_IO_PLACEMENT),
    EVENT_REPORT(CommandParent.DEVELOPER_INTERNAL, "Event Report", "event_report", PAResourceCommand.PACommandNames_EVENT_REPORT),
    EXPORT_CONSTRAINTS(CommandParent.FILE, "Export Constraints...", "export_constraints", PAResourceCommand.PACommandNames_EXPORT_CONSTRAINTS),
    /**
     * FIT_HIGHLIGHT, FIT_MARKERS and FIT_SELECTION share the fit_ start, but none of the three
     * keys is a prefix of another. That leaves their order among themselves free.
     */
    FIT_HIGHLIGHT(CommandParent.VIEW, "Fit Highlight", "fit_highlight", PAResourceCommand.PACommandNames_FIT_HIGHLIGHT),
    FIT_MARKERS(CommandParent.VIEW, "Fit Markers", "fit_markers", PAResourceCommand.PACommandNames_FIT_MARKERS),
    FIT_SELECTION(CommandParent.VIEW, "Fit Selection", "fit_selection", PAResourceCommand.PACommandNames_FIT_SELECTION),
    GOTO_IMPLEMENTED_DESIGN(CommandParent.FLOW, "Goto Implemented Design", "goto_implemented_design", PAResourceCommand.PACommandNames_GOTO_IMPLEMENTED_DESIGN),
    GOTO_INSTANTIATION(CommandParent.FLOW, "Go to Instantiation", "goto_instantiation", PAResourceCommand.PACommandNames_GOTO_INSTANTIATION),
    GOTO_NETLIST_DESIGN(CommandParent.FLOW, "Goto Netlist Design", "goto_netlist_design", PAResourceCommand.PACommandNames_GOTO_NETLIST_DESIGN),
    GOTO_SOURCE(CommandParent.EDIT, "Go to Source", "goto_source", PAResourceCommand.PACommandNames_GOTO_SOURCE),
    HIDE_WORLD_VIEW(CommandParent.VIEW, "Hide World View", "hide_world_view", PAResourceCommand.PACommandNames_HIDE_WORLD_VIEW),
    IMPL_SETTINGS(CommandParent.FLOW, "Implementation Settings...", "impl_settings", PAResourceCommand.PACommandNames_IMPL_SETTINGS),
    LAUNCH_RUN_NEXT_STEP(CommandParent.FLOW, "Launch Run Next Step", "launch_run_next_step", PAResourceCommand.PACommandNames_LAUNCH_RUN_NEXT_STEP),
    MARK_DEBUG(CommandParent.TOOLS, "Mark Debug", "mark_debug", PAResourceCommand.PACommandNames_MARK_DEBUG),
    /**
     * MARK comes after MARK_DEBUG because "mark" begins "mark_debug". Moving MARK above it would
     * break the longer-first order that the class comment sets.
     */
    MARK(CommandParent.EDIT, "Mark", "mark", PAResourceCommand.PACommandNames_MARK),
    MOVE_FILES_TO_RM(CommandParent.TOOLS, "Move Files to RM", "move_files_to_rm", PAResourceCommand.PACommandNames_MOVE_FILES_TO_RM),
    MOVE_TO_SIM_SET(CommandParent.TOOLS, "Move to Sim Set", "move_to_sim_set", PAResourceCommand.PACommandNames_MOVE_TO_SIM_SET),
    NEW_LABTOOLS_PROJECT(CommandParent.FILE, "New Lab Project...", "new_labtools_project", PAResourceCommand.PACommandNames_NEW_LABTOOLS_PROJECT),
    OPEN_ADDRESS_MAP(CommandParent.TOOLS, "Open Address Map", "open_address_map", PAResourceCommand.PACommandNames_OPEN_ADDRESS_MAP),
    /**
     * The dashboard captions drop the "Open" of their keys. For example, open_ddrmc_dashboard is
     * shown as "DDRMC Dashboard".
     */
    OPEN_DDRMC_DASHBOARD(CommandParent.TOOLS, "DDRMC Dashboard", "open_ddrmc_dashboard", PAResourceCommand.PACommandNames_OPEN_DDRMC_DASHBOARD),
    OPEN_HBM_DASHBOARD(CommandParent.TOOLS, "HBM Dashboard", "open_hbm_dashboard", PAResourceCommand.PACommandNames_OPEN_HBM_DASHBOARD),
    OPEN_HARDWARE_MANAGER(CommandParent.FLOW, "Open Hardware Manager", "open_hardware_manager", PAResourceCommand.PACommandNames_OPEN_HARDWARE_MANAGER),
    OPEN_PCIE_DASHBOARD(CommandParent.TOOLS, "PCIe Dashboard", "open_pcie_dashboard", PAResourceCommand.PACommandNames_OPEN_PCIE_DASHBOARD),
    OPEN_REPORT_POWER(CommandParent.REPORTS, "Report Power...", "open_report_power", PAResourceCommand.PACommandNames_OPEN_REPORT_POWER),
    OPEN_RSB_HIERARCHY_BLOCK(CommandParent.TOOLS, "Open RSB Hierarchy Block", "open_rsb_hierarchy_block", PAResourceCommand.PACommandNames_OPEN_RSB_HIERARCHY_BLOCK),
    OPEN_SIO_SCAN_PLOTS(CommandParent.TOOLS, "Open Scan or Sweep Plots...", "open_sio_scan_plots", PAResourceCommand.PACommandNames_OPEN_SIO_SCAN_PLOTS),
    OPEN_SIO_REAL_TIME_PLOTS(CommandParent.TOOLS, "Real-Time Scan Plots...", "open_sio_real_time_plots", PAResourceCommand.PACommandNames_OPEN_SIO_REAL_TIME_PLOTS),
    OPEN_SVF_TARGET(CommandParent.TOOLS, "Open SVF Target", "open_svf_target", PAResourceCommand.PACommandNames_OPEN_SVF_TARGET),
    OPEN_SYSMON_DASHBOARD(CommandParent.TOOLS, "System Monitor Dashboard", "open_sysmon_dashboard", PAResourceCommand.PACommandNames_OPEN_SYSMON_DASHBOARD),
    OPEN_TARGET(CommandParent.TOOLS, "Open Target", "open_target", PAResourceCommand.PACommandNames_OPEN_TARGET),
    PARTIAL_RECONFIGURATION_WIZARD(CommandParent.FLOW, "Partial Reconfiguration Wizard", "partial_reconfiguration_wizard", PAResourceCommand.PACommandNames_PARTIAL_RECONFIGURATION_WIZARD),
    PROFILER_DUMP_LIVE_THREADS(CommandParent.DEVELOPER_INTERNAL, "Profiler Dump Live Threads", "profiler_dump_live_threads", PAResourceCommand.PACommandNames_PROFILER_DUMP_LIVE_THREADS),
    /**
     * "profiler_dump_loaded_classes" begins "profiler_dump_loaded_classes_details", so the
     * _DETAILS constant is declared first and this one second.
     */
    PROFILER_DUMP_LOADED_CLASSES_DETAILS(CommandParent.DEVELOPER_INTERNAL, "Profiler Dump Loaded Classes Details", "profiler_dump_loaded_classes_details", PAResourceCommand.PACommandNames_PROFILER_DUMP_LOADED_CLASSES_DETAILS),
    PROFILER_DUMP_LOADED_CLASSES(CommandParent.DEVELOPER_INTERNAL, "Profiler Dump Loaded Classes", "profiler_dump_loaded_classes", PAResourceCommand.PACommandNames_PROFILER_DUMP_LOADED_CLASSES),
    PROGRAM_CONFIG_MEMORY(CommandParent.FLOW, "Program Configuration Memory Device...", "program_config_memory", PAResourceCommand.PACommandNames_PROGRAM_CONFIG_MEMORY),
    /**
     * PROGRAM_DEVICE and PROGRAM_FPGA have captions that differ only by the trailing ellipsis.
     * Only their keys and constants tell them apart.
     */
    PROGRAM_DEVICE(CommandParent.FLOW, "Program Device", "program_device", PAResourceCommand.PACommandNames_PROGRAM_DEVICE),
    PROGRAM_FPGA(CommandParent.FLOW, "Program Device...", "program_fpga", PAResourceCommand.PACommandNames_PROGRAM_FPGA),
    QUICK_HELP(CommandParent.HELP, "Quick Help", "quick_help", PAResourceCommand.PACommandNames_QUICK_HELP),
    READBACK_CONFIG_MEMORY(CommandParent.FLOW, "Readback Configuration Memory Device...", "readback_config_memory", PAResourceCommand.PACommandNames_READBACK_CONFIG_MEMORY),
    REGRESSION_REPORT(CommandParent.DEVELOPER_INTERNAL, "Regression Report", "regression_report", PAResourceCommand.PACommandNames_REGRESSION_REPORT),
    REIMPORT_SOURCES(CommandParent.TOOLS, "Reimport Sources", "reimport_sources", PAResourceCommand.PACommandNames_REIMPORT_SOURCES),
    REPORT_CLOCK_UTILIZATION(CommandParent.REPORTS, "Report Clock Utilization", "report_clock_utilization", PAResourceCommand.PACommandNames_REPORT_CLOCK_UTILIZATION),
    REPORT_DESIGN_ANALYSIS(CommandParent.REPORTS, "Report Design Analysis", "report_design_analysis", PAResourceCommand.PACommandNames_REPORT_DESIGN_ANALYSIS),
    REPORT_DFX_SUMMARY(CommandParent.REPORTS, "Report DFX Summary", "report_dfx_summary", PAResourceCommand.PACommandNames_REPORT_DFX_SUMMARY),
    REPORT_SSN(CommandParent.REPORTS, "Report SSN", "report_ssn", PAResourceCommand.PACommandNames_REPORT_SSN),
    REPORT_TIMING(CommandParent.REPORTS, "Report Timing...", "report_timing", PAResourceCommand.PACommandNames_REPORT_TIMING),
    RUN_PERSEUS_TESTS(CommandParent.TOOLS, "Run Perseus Tests...", "run_perseus_tests", PAResourceCommand.PACommandNames_RUN_PERSEUS_TESTS),
    RESET_RUN_TO_PREVIOUS_STEP(CommandParent.FLOW, "Reset Run to Previous Step", "reset_run_to_previous_step", PAResourceCommand.PACommandNames_RESET_RUN_TO_PREVIOUS_STEP),
    /**
     * RESET_RUN follows RESET_RUN_TO_PREVIOUS_STEP, whose key starts with "reset_run".
     * RESET_SYNTH_RUN does not start with "reset_run_", so it can sit after both.
     */
    RESET_RUN(CommandParent.FLOW, "Reset Run", "reset_run", PAResourceCommand.PACommandNames_RESET_RUN),
    RESET_SYNTH_RUN(CommandParent.FLOW, "Reset Synthesis Run", "reset_synth_run", PAResourceCommand.PACommandNames_RESET_SYNTH_RUN),
    RESOURCE_UTILIZATION(CommandParent.REPORTS, "Report Utilization...", "resource_utilization", PAResourceCommand.PACommandNames_RESOURCE_UTILIZATION),
    ROBOT_GENERATE_WITHOUT_EXIT(CommandParent.DEVELOPER_INTERNAL, "Robot Generate Without Exit", "robot_generate_without_exit", PAResourceCommand.PACommandNames_ROBOT_GENERATE_WITHOUT_EXIT),
    /**
     * ROBOT_GENERATE_WITHOUT_EXIT is declared ahead of ROBOT_GENERATE because the longer key
     * starts with "robot_generate".
     */
    ROBOT_GENERATE(CommandParent.DEVELOPER_INTERNAL, "Robot Generate", "robot_generate", PAResourceCommand.PACommandNames_ROBOT_GENERATE),
    ROBOT_RUN_ROBOT_JAVA(CommandParent.DEVELOPER_INTERNAL, "Robot Run Robot Java", "robot_run_robot_java", PAResourceCommand.PACommandNames_ROBOT_RUN_ROBOT_JAVA),
    ROBOT_RUN_TEST_DEBUG(CommandParent.DEVELOPER_INTERNAL, "Robot Run Test Debug", "robot_run_test_debug", PAResourceCommand.PACommandNames_ROBOT_RUN_TEST_DEBUG),
    ROTATE_RSB_BLOCK_LEFT(CommandParent.TOOLS, "Rotate RSB Block Left", "rotate_rsb_block_left", PAResourceCommand.PACommandNames_ROTATE_RSB_BLOCK_LEFT),
    /**
     * ROTATE_RSB_BLOCK stands after ROTATE_RSB_BLOCK_LEFT, which holds its key as a prefix.
     */
    ROTATE_RSB_BLOCK(CommandParent.TOOLS, "Rotate RSB Block", "rotate_rsb_block", PAResourceCommand.PACommandNames_ROTATE_RSB_BLOCK),
    ROUTE_NET(CommandParent.TOOLS, "Route", "route_net", PAResourceCommand.PACommandNames_ROUTE_NET),
    RUN_IMPLEMENTATION(CommandParent.FLOW, "Run Implementation", "run_implementation", PAResourceCommand.PACommandNames_RUN_IMPLEMENTATION),
    RUN_LINTER(CommandParent.FLOW, "Run Linter", "run_linter", PAResourceCommand.PACommandNames_RUN_LINTER),
    RUN_NOC_COMPILER(CommandParent.FLOW, "Run NOC Compiler", "run_noc_compiler", PAResourceCommand.PACommandNames_RUN_NOC_COMPILER),
    RUN_SYNTHESIS(CommandParent.FLOW, "Run Synthesis", "run_synthesis", PAResourceCommand.PACommandNames_RUN_SYNTHESIS),
    SAVE_CHECKPOINT_AS(CommandParent.FILE, "Save Checkpoint As...", "save_checkpoint_as", PAResourceCommand.PACommandNames_SAVE_CHECKPOINT_AS),
    SELECT_NET_DRIVER_PIN(CommandParent.EDIT, "Select Driver Pin", "select_net_driver_pin", PAResourceCommand.PACommandNames_SELECT_NET_DRIVER_PIN),
    SET_10M_TRACKER_TIME(CommandParent.TOOLS, "Set 10M Tracker Time", "set_10m_tracker_time", PAResourceCommand.PACommandNames_SET_10M_TRACKER_TIME),
    /**
     * "set_1s_jtag_scan_rate" is not a prefix of "set_10s_jtag_scan_rate", since the next
     * characters differ. The same holds for the tracker-time keys, so these rows need no special
     * order among themselves.
     */
    SET_10S_JTAG_SCAN_RATE(CommandParent.TOOLS, "Set 10S JTAG Scan Rate", "set_10s_jtag_scan_rate", PAResourceCommand.PACommandNames_SET_10S_JTAG_SCAN_RATE),
    SET_1M_JTAG_SCAN_RATE(CommandParent.TOOLS, "Set 1M JTAG Scan Rate", "set_1m_jtag_scan_rate", PAResourceCommand.PACommandNames_SET_1M_JTAG_SCAN_RATE),
    SET_1M_TRACKER_TIME(CommandParent.TOOLS, "Set 1M Tracker Time", "set_1m_tracker_time", PAResourceCommand.PACommandNames_SET_1M_TRACKER_TIME),
    SET_1S_JTAG_SCAN_RATE(CommandParent.TOOLS, "Set 1S JTAG Scan Rate", "set_1s_jtag_scan_rate", PAResourceCommand.PACommandNames_SET_1S_JTAG_SCAN_RATE),
    SET_20M_TRACKER_TIME(CommandParent.TOOLS, "Set 20M Tracker Time", "set_20m_tracker_time", PAResourceCommand.PACommandNames_SET_20M_TRACKER_TIME),
    SET_30S_JTAG_SCAN_RATE(CommandParent.TOOLS, "Set 30S JTAG Scan Rate", "set_30s_jtag_scan_rate", PAResourceCommand.PACommandNames_SET_30S_JTAG_SCAN_RATE),
    SET_5M_TRACKER_TIME(CommandParent.TOOLS, "Set 5M Tracker Time", "set_5m_tracker_time", PAResourceCommand.PACommandNames_SET_5M_TRACKER_TIME),
    SET_5S_JTAG_SCAN_RATE(CommandParent.TOOLS, "Set 5S JTAG Scan Rate", "set_5s_jtag_scan_rate", PAResourceCommand.PACommandNames_SET_5S_JTAG_SCAN_RATE),
    SET_HBM_MAX_COUNT_1000(CommandParent.TOOLS, "Set HBM Max Count 1000", "set_hbm_max_count_1000", PAResourceCommand.PACommandNames_SET_HBM_MAX_COUNT_1000),
    /**
     * The HBM count keys show the prefix rule with numbers. "set_hbm_max_count_100" begins
     * "set_hbm_max_count_1000", so _1000 is declared before _100. Likewise _500 is declared before
     * _50.
     */
    SET_HBM_MAX_COUNT_100(CommandParent.TOOLS, "Set HBM Max Count 100", "set_hbm_max_count_100", PAResourceCommand.PACommandNames_SET_HBM_MAX_COUNT_100),
    SET_HBM_MAX_COUNT_500(CommandParent.TOOLS, "Set HBM Max Count 500", "set_hbm_max_count_500", PAResourceCommand.PACommandNames_SET_HBM_MAX_COUNT_500),
    SET_HBM_MAX_COUNT_50(CommandParent.TOOLS, "Set HBM Max Count 50", "set_hbm_max_count_50", PAResourceCommand.PACommandNames_SET_HBM_MAX_COUNT_50),
    SET_MANUAL_JTAG_SCAN(CommandParent.TOOLS, "Set Manual JTAG Scan", "set_manual_jtag_scan", PAResourceCommand.PACommandNames_SET_MANUAL_JTAG_SCAN),
    SET_PROHIBIT(CommandParent.TOOLS, "Set Prohibit", "set_prohibit", PAResourceCommand.PACommandNames_SET_PROHIBIT),
    SHOW_CONNECTIVITY(CommandParent.EDIT, "Show Connectivity", "show_connectivity", PAResourceCommand.PACommandNames_SHOW_CONNECTIVITY),
    SHOW_DATAFLOW_PATHS(CommandParent.VIEW, "Show Dataflow Paths", "show_dataflow_paths", PAResourceCommand.PACommandNames_SHOW_DATAFLOW_PATHS),
    SHOW_HIERARCHY(CommandParent.TOOLS, "Show Hierarchy", "show_hierarchy", PAResourceCommand.PACommandNames_SHOW_HIERARCHY),
    SHOW_PBLOCK_PLANNER(CommandParent.VIEW, "Show Pblock Planner", "show_pblock_planner", PAResourceCommand.PACommandNames_SHOW_PBLOCK_PLANNER),
    SHOW_VIVADO_VIEWER(CommandParent.VIEW, "Show Viewer", "show_vivado_viewer", PAResourceCommand.PACommandNames_SHOW_VIVADO_VIEWER),
    SHOW_WORLD_VIEW(CommandParent.VIEW, "Show World View", "show_world_view", PAResourceCommand.PACommandNames_SHOW_WORLD_VIEW),
    STOP_SIO_SWEEP_OR_SCAN(CommandParent.TOOLS, "Stop SIO Sweep or Scan", "stop_sio_sweep_or_scan", PAResourceCommand.PACommandNames_STOP_SIO_SWEEP_OR_SCAN),
    STR_CLEAR_HISTORY(CommandParent.DEVELOPER_INTERNAL, "STR Clear History", "str_clear_history", PAResourceCommand.PACommandNames_STR_CLEAR_HISTORY),
    STR_HISTORY_WITHOUT_COMMENTS(CommandParent.DEVELOPER_INTERNAL, "STR History Without Comments", "str_history_without_comments", PAResourceCommand.PACommandNames_STR_HISTORY_WITHOUT_COMMENTS),
    /**
     * STR_HISTORY comes after STR_HISTORY_WITHOUT_COMMENTS because "str_history" starts that
     * longer key. STR_CLEAR_HISTORY and STR_REPLAY do not share that start, so they are free.
     */
    STR_HISTORY(CommandParent.DEVELOPER_INTERNAL, "STR History", "str_history", PAResourceCommand.PACommandNames_STR_HISTORY),
    STR_REPLAY(CommandParent.DEVELOPER_INTERNAL, "STR Replay", "str_replay", PAResourceCommand.PACommandNames_STR_REPLAY),
    SWAP_LOCATIONS(CommandParent.TOOLS, "Swap Locations", "swap_locations", PAResourceCommand.PACommandNames_SWAP_LOCATIONS),
    SYNTH_SETTINGS(CommandParent.FLOW, "Synthesis Settings...", "synth_settings", PAResourceCommand.PACommandNames_SYNTH_SETTINGS),
    SYSTEM_GENERATE_MERGED_YAML(CommandParent.TOOLS, "System Generate Merged YAML", "system_generate_merged_yaml", PAResourceCommand.PACommandNames_SYSTEM_GENERATE_MERGED_YAML),
    TAKE_SCREENCAPTURE_ACTIVE_VIEW(CommandParent.DEVELOPER_INTERNAL, "Take Screencapture Active View", "take_screencapture_active_view", PAResourceCommand.PACommandNames_TAKE_SCREENCAPTURE_ACTIVE_VIEW),
    /**
     * TAKE_SCREENCAPTURE_ACTIVE_VIEW is declared ahead of TAKE_SCREENCAPTURE, whose key is its
     * prefix.
     */
    TAKE_SCREENCAPTURE(CommandParent.DEVELOPER_INTERNAL, "Take Screencapture", "take_screencapture", PAResourceCommand.PACommandNames_TAKE_SCREENCAPTURE),
    TIMING_CONSTRAINTS_WIZARD(CommandParent.TOOLS, "Constraints Wizard...", "timing_constraints_wizard", PAResourceCommand.PACommandNames_TIMING_CONSTRAINTS_WIZARD),
    TRACKER_BRANCH_RESULTS(CommandParent.DEVELOPER_INTERNAL, "Tracker Branch Results", "tracker_branch_results", PAResourceCommand.PACommandNames_TRACKER_BRANCH_RESULTS),
    TRACKER_HEAD_RESULTS(CommandParent.DEVELOPER_INTERNAL, "Tracker Head Results", "tracker_head_results", PAResourceCommand.PACommandNames_TRACKER_HEAD_RESULTS),
    TRACKER_LOCAL_RESULTS(CommandParent.DEVELOPER_INTERNAL, "Tracker Local Results", "tracker_local_results", PAResourceCommand.PACommandNames_TRACKER_LOCAL_RESULTS),
    TRACKER_LOGGED_IES(CommandParent.DEVELOPER_INTERNAL, "Tracker Logged IES", "tracker_logged_ies", PAResourceCommand.PACommandNames_TRACKER_LOGGED_IES),
    UNASSIGN_ADDRESS(CommandParent.TOOLS, "Unassign Address", "unassign_address", PAResourceCommand.PACommandNames_UNASSIGN_ADDRESS),
    /**
     * This is the one constant that _mapIcons gives an icon. getHIcon returns null for the others
     * unless mapIcon has stored one.
     */
    UNHIGHLIGHT_SELECTION(CommandParent.EDIT, "Unhighlight Selection", "unhighlight_selection", PAResourceCommand.PACommandNames_UNHIGHLIGHT_SELECTION),
    /**
     * "unmark_debug" contains "mark_debug" but does not start with it, so the prefix order does
     * not tie UNMARK_DEBUG to MARK_DEBUG.
     */
    UNMARK_DEBUG(CommandParent.TOOLS, "Unmark Debug", "unmark_debug", PAResourceCommand.PACommandNames_UNMARK_DEBUG),
    UNMARK_SELECTION(CommandParent.EDIT, "Unmark Selection", "unmark_selection", PAResourceCommand.PACommandNames_UNMARK_SELECTION),
    UNPLACE(CommandParent.TOOLS, "Unplace", "unplace", PAResourceCommand.PACommandNames_UNPLACE),
    UNROUTE_NET(CommandParent.TOOLS, "Unroute", "unroute_net", PAResourceCommand.PACommandNames_UNROUTE_NET),
    UNSELECT_ALL_EXCEPT(CommandParent.EDIT, "Unselect All Except", "unselect_all_except", PAResourceCommand.PACommandNames_UNSELECT_ALL_EXCEPT),
    UNSELECT_OBJECTS(CommandParent.EDIT, "Unselect", "unselect_objects", PAResourceCommand.PACommandNames_UNSELECT_OBJECTS),
    VALIDATE_NOC(CommandParent.TOOLS, "Validate NOC", "validate_noc", PAResourceCommand.PACommandNames_VALIDATE_NOC),
    VIEW_INST_TEMPL(CommandParent.TOOLS, "View Instantiation Template", "view_inst_templ", PAResourceCommand.PACommandNames_VIEW_INST_TEMPL),
    WINDOW_ADDRESS_EDITOR(CommandParent.WINDOW, "Address Editor", "window_address_editor", PAResourceCommand.PACommandNames_WINDOW_ADDRESS_EDITOR),
    WINDOW_CONFIGURATIONS(CommandParent.WINDOW, "Configurations", "window_configurations", PAResourceCommand.PACommandNames_WINDOW_CONFIGURATIONS),
    WINDOW_DESIGN_RUNS(CommandParent.WINDOW, "Design Runs", "window_design_runs", PAResourceCommand.PACommandNames_WINDOW_DESIGN_RUNS),
    WINDOW_IO_PORTS(CommandParent.WINDOW, "I/O Ports", "window_io_ports", PAResourceCommand.PACommandNames_WINDOW_IO_PORTS),
    WINDOW_LINTER(CommandParent.WINDOW, "Linter", "window_linter", PAResourceCommand.PACommandNames_WINDOW_LINTER),
    WINDOW_LOG(CommandParent.WINDOW, "Log", "window_log", PAResourceCommand.PACommandNames_WINDOW_LOG),
    WINDOW_PACKAGE_PINS(CommandParent.WINDOW, "Package Pins", "window_package_pins", PAResourceCommand.PACommandNames_WINDOW_PACKAGE_PINS),
    WINDOW_REPORTS(CommandParent.WINDOW, "Reports", "window_reports", PAResourceCommand.PACommandNames_WINDOW_REPORTS),
    WINDOW_SELECTION(CommandParent.WINDOW, "Selection", "window_selection", PAResourceCommand.PACommandNames_WINDOW_SELECTION),
    WRITE_CHECKPOINT(CommandParent.FLOW, "Write Checkpoint...", "write_checkpoint", PAResourceCommand.PACommandNames_WRITE_CHECKPOINT),
    WRITE_DEVICE_IMAGE(CommandParent.FLOW, "Write Device Image", "write_device_image", PAResourceCommand.PACommandNames_WRITE_DEVICE_IMAGE),
    WRITE_SIO_SCAN(CommandParent.FLOW, "Write Scan...", "write_sio_scan", PAResourceCommand.PACommandNames_WRITE_SIO_SCAN),
    XHUB_STORE(CommandParent.TOOLS, "Xhub Stores...", "xhub_store", PAResourceCommand.PACommandNames_XHUB_STORE),
    ZOOM_AREA(CommandParent.VIEW, "Zoom Area", "zoom_area", PAResourceCommand.PACommandNames_ZOOM_AREA);

    /**
     * Selects the menu the command belongs to. CommandParent.OTHER makes getFullName show the bare
     * caption; no constant here uses OTHER, so every constant takes the joined form.
     */
    private final CommandParent m_parent;
    /**
     * This is the text as declared, possibly ending in "...". getCaption(true) is the way to get
     * it with the ellipsis removed.
     */
    private final String        m_caption;
    /**
     * This field is returned unchanged by getKey.
     */
    private final String        m_key;
    private final HResource     m_resource;
    /**
     * One map is shared by all constants and keyed by CommandName, so mapIcon can also store icons
     * for commands of other CommandName types. It stays null until the first getHIcon call.
     */
    private static HashMap<CommandName, HIcon> ms_iconMap;

    /**
     * Enum constructors run once per constant as the class initialises. The fields are final, so a
     * constant's parent, caption, key and resource never change afterwards.
     */
    PACommandNames(CommandParent parent, String caption, String key, HResource resource) {
        m_parent = parent;
        m_caption = caption;
        m_key = key;
        m_resource = resource;
    }

    /**
     * When the parent is OTHER, the caption is shown alone. Otherwise the parent's getParent()
     * text and the caption are joined with " | ". For example, if EDIT's getParent() gave "Edit",
     * DELETE would yield "Edit | Delete".
     */
    @Override
    public String getFullName() {
        return (m_parent == CommandParent.OTHER) ? m_caption : m_parent.getParent() + " | " + m_caption;
    }

    /**
     * When Strings.isValid rejects the caption, the result is an empty string, never null.
     * Otherwise the result is either the caption with its ellipses stripped or the caption as
     * declared, depending on replaceEllipses.
     */
    @Override
    public String getCaption(boolean replaceEllipses) {
        if (!Strings.isValid(m_caption)) {
            return "";
        }
        // Passing true suits places that show the bare action name. For "Report Timing..." the
        // caption goes through Strings.stripEllipses instead of being returned as declared.
        return replaceEllipses ? Strings.stripEllipses(m_caption) : m_caption;
    }

    @Override
    public String getKey() {
        return m_key;
    }

    @Override
    public HResource getResource() {
        return m_resource;
    }

    @Override
    public CommandParent getParent() {
        return m_parent;
    }

    /**
     * Builds the icon map lazily, on the first call from any constant. A later call finds the map
     * already there, so it does not rerun _mapIcons and does not discard icons added through
     * mapIcon.
     */
    @Override
    public HIcon getHIcon() {
        // The map is created before _mapIcons runs because mapIcon writes straight into
        // ms_iconMap. In the other order, mapIcon would find no map to write into.
        if (ms_iconMap == null) {
            ms_iconMap = new HashMap<>();
            _mapIcons();
        }
        // The result is null for a command that has no entry in the map.
        return ms_iconMap.get(this);
    }

    /**
     * Writes straight into ms_iconMap, so the map must already exist; the first getHIcon call
     * creates it. A null icon is ignored, which leaves any earlier icon for that command in place.
     * A second call with a non-null icon for the same command replaces the first.
     */
    public static void mapIcon(CommandName cmd, HIcon icon) {
        if (icon != null) {
            ms_iconMap.put(cmd, icon);
        }
    }

    /**
     * This runs only once, from the first getHIcon call, after the map has been created. Icons
     * added here are the defaults that every later lookup sees.
     */
    private static void _mapIcons() {
        mapIcon(UNHIGHLIGHT_SELECTION, HIcon.UNHIGHLIGHT);
    }

    /**
     * Uses the no-argument getCaption from CommandName, so the text that lists and combo boxes
     * show follows whatever that method returns.
     */
    @Override
    public String toString() {
        return getCaption();
    }
}

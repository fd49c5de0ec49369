/*
 * Lists the framework's shared commands as enum constants and implements CommandName over each
 * one's menu, caption, key and description resource. In every constant the key is the constant's
 * name in lower case. The constants run in alphabetical order, except that a name stands below the
 * longer names it prefixes. getFullName joins the menu label and caption, getCaption can strip a
 * trailing ellipsis, and toString shows the caption. Icons live in one static map shared by all
 * constants; it is built lazily on the first getHIcon call from a fixed set of defaults, and
 * mapIcon can add more.
 */
package ui.frmwork.cmd;

import java.util.HashMap;

import javax.swing.Icon;

import ui.frmwork.resource.HResource;
import ui.icon.HIcon;
import ui.resource.PAResourceCommand;
import ui.utils.Strings;

/**
 * The framework's shared commands: layout, find, properties, settings and the view commands.
 * A constant's name is also the prefix of the command type that the editor extension sends for it
 * (HGenericCommandUtils), so longer names stand before the shorter names that prefix them.
 */
public enum RDICommands implements CommandName {
    /**
     * Arguments follow the constructor's order: menu, caption as shown, key, resource; for ABOUT
     * getFullName gives "Help | About".
     */
    ABOUT(CommandParent.HELP, "About", "about", PAResourceCommand.RDICommands_ABOUT),
    ADD_LABTOOLS_WINDOW(CommandParent.OTHER, "Add Labtools Window", "add_labtools_window", PAResourceCommand.RDICommands_ADD_LABTOOLS_WINDOW),
    ADD_NETS_TO_DEBUG(CommandParent.OTHER, "Add Nets to Debug", "add_nets_to_debug", PAResourceCommand.RDICommands_ADD_NETS_TO_DEBUG),
    ADD_TO_SCHEMATIC(CommandParent.OTHER, "Add to Schematic", "add_to_schematic", PAResourceCommand.RDICommands_ADD_TO_SCHEMATIC),
    /**
     * ADD follows the three ADD_ constants whose names it prefixes; a new ADD_ command must also
     * go above it.
     */
    ADD(CommandParent.OTHER, "Add", "add", PAResourceCommand.RDICommands_ADD),
    AUTOHIDE_PINS(CommandParent.OTHER, "Autohide Pins", "autohide_pins", PAResourceCommand.RDICommands_AUTOHIDE_PINS),
    AUTOSCROLL_TO_SELECTION(CommandParent.OTHER, "Autoscroll to Selection", "autoscroll_to_selection", PAResourceCommand.RDICommands_AUTOSCROLL_TO_SELECTION),
    AUTOUPDATE(CommandParent.OTHER, "Autoupdate", "autoupdate", PAResourceCommand.RDICommands_AUTOUPDATE),
    AUTO_REFRESH(CommandParent.OTHER, "Auto Refresh", "auto_refresh", PAResourceCommand.RDICommands_AUTO_REFRESH),
    AUTO_RETRIGGER(CommandParent.OTHER, "Auto Retrigger", "auto_retrigger", PAResourceCommand.RDICommands_AUTO_RETRIGGER),
    BACK(CommandParent.VIEW, "Back", "back", PAResourceCommand.RDICommands_BACK),
    COLLAPSE_ALL_FOLDED_COMMENTS(CommandParent.OTHER, "Collapse All Folded Comments", "collapse_all_folded_comments", PAResourceCommand.RDICommands_COLLAPSE_ALL_FOLDED_COMMENTS),
    COLLAPSE_INSIDE(CommandParent.OTHER, "Collapse Inside", "collapse_inside", PAResourceCommand.RDICommands_COLLAPSE_INSIDE),
    COLLAPSE_NEXT(CommandParent.OTHER, "Collapse Next", "collapse_next", PAResourceCommand.RDICommands_COLLAPSE_NEXT),
    COLLAPSE_OUTSIDE(CommandParent.OTHER, "Collapse Outside", "collapse_outside", PAResourceCommand.RDICommands_COLLAPSE_OUTSIDE),
    COLUMN_SELECT(CommandParent.OTHER, "Column Select", "column_select", PAResourceCommand.RDICommands_COLUMN_SELECT),
    CONNECT_BOARD_INTERFACE(CommandParent.OTHER, "Connect Board Interface", "connect_board_interface", PAResourceCommand.RDICommands_CONNECT_BOARD_INTERFACE),
    /**
     * COPY is one of the seven constants _mapIcons gives an icon; the rest return null from
     * getHIcon unless mapIcon adds one.
     */
    COPY(CommandParent.EDIT, "Copy", "copy", PAResourceCommand.RDICommands_COPY),
    CREATE(CommandParent.OTHER, "Create", "create", PAResourceCommand.RDICommands_CREATE),
    CUT(CommandParent.EDIT, "Cut", "cut", PAResourceCommand.RDICommands_CUT),
    DISCONNECT_BOARD_INTERFACE(CommandParent.OTHER, "Disconnect Board Interface", "disconnect_board_interface", PAResourceCommand.RDICommands_DISCONNECT_BOARD_INTERFACE),
    DIVE_IN(CommandParent.OTHER, "Dive in", "dive_in", PAResourceCommand.RDICommands_DIVE_IN),
    DOCUMENT_END(CommandParent.OTHER, "Document End", "document_end", PAResourceCommand.RDICommands_DOCUMENT_END),
    DOCUMENT_HOME(CommandParent.OTHER, "Document Home", "document_home", PAResourceCommand.RDICommands_DOCUMENT_HOME),
    DOWN(CommandParent.OTHER, "Down", "down", PAResourceCommand.RDICommands_DOWN),
    DRAW_AND_CREATE_PBLOCK_MODE(CommandParent.OTHER, "Draw and Create Pblock Mode", "draw_and_create_pblock_mode", PAResourceCommand.RDICommands_DRAW_AND_CREATE_PBLOCK_MODE),
    EDIT_OPTIONS(CommandParent.OTHER, "Edit Options", "edit_options", PAResourceCommand.RDICommands_EDIT_OPTIONS),
    ERRORS_ONLY(CommandParent.OTHER, "Errors Only", "errors_only", PAResourceCommand.RDICommands_ERRORS_ONLY),
    EXPAND_ALL(CommandParent.OTHER, "Expand All", "expand_all", PAResourceCommand.RDICommands_EXPAND_ALL),
    EXPAND_INSIDE(CommandParent.OTHER, "Expand Inside", "expand_inside", PAResourceCommand.RDICommands_EXPAND_INSIDE),
    EXPAND_NEXT(CommandParent.OTHER, "Expand Next", "expand_next", PAResourceCommand.RDICommands_EXPAND_NEXT),
    EXPAND_OUTSIDE(CommandParent.OTHER, "Expand Outside", "expand_outside", PAResourceCommand.RDICommands_EXPAND_OUTSIDE),
    EXPORT(CommandParent.OTHER, "Export", "export", PAResourceCommand.RDICommands_EXPORT),
    FAILING_PATH(CommandParent.OTHER, "Failing Path", "failing_path", PAResourceCommand.RDICommands_FAILING_PATH),
    FILTER_CDC_REPORT_CLOCK_TO_CLOCK(CommandParent.OTHER, "Filter CDC Report Clock to Clock", "filter_cdc_report_clock_to_clock", PAResourceCommand.RDICommands_FILTER_CDC_REPORT_CLOCK_TO_CLOCK),
    FILTER_CDC_REPORT_SUMMARY_BY_CLOCK_PAIRS(CommandParent.OTHER, "Filter CDC Report Summary by Clock Pairs", "filter_cdc_report_summary_by_clock_pairs", PAResourceCommand.RDICommands_FILTER_CDC_REPORT_SUMMARY_BY_CLOCK_PAIRS),
    FILTER_CONSTRAINTS(CommandParent.OTHER, "Filter Constraints", "filter_constraints", PAResourceCommand.RDICommands_FILTER_CONSTRAINTS),
    FILTER_INPUT_CONSTRAINTS(CommandParent.OTHER, "Filter Input Constraints", "filter_input_constraints", PAResourceCommand.RDICommands_FILTER_INPUT_CONSTRAINTS),
    FILTER_OUTPUT_CONSTRAINTS(CommandParent.OTHER, "Filter Output Constraints", "filter_output_constraints", PAResourceCommand.RDICommands_FILTER_OUTPUT_CONSTRAINTS),
    FILTER_RANGE(CommandParent.OTHER, "Filter Range", "filter_range", PAResourceCommand.RDICommands_FILTER_RANGE),
    /**
     * FILTER sits below all six FILTER_ constants that it prefixes.
     */
    FILTER(CommandParent.OTHER, "Filter", "filter", PAResourceCommand.RDICommands_FILTER),
    FIND_NETS(CommandParent.EDIT, "Find Nets", "find_nets", PAResourceCommand.RDICommands_FIND_NETS),
    /**
     * FIND comes after FIND_NETS by the same rule. Its caption ends in an ellipsis, so getFullName
     * gives "Edit | Find..." and getCaption(true) passes it through Strings.stripEllipses.
     */
    FIND(CommandParent.EDIT, "Find...", "find", PAResourceCommand.RDICommands_FIND),
    FORWARD(CommandParent.VIEW, "Forward", "forward", PAResourceCommand.RDICommands_FORWARD),
    GROUP_BY_TYPE(CommandParent.OTHER, "Group by Type", "group_by_type", PAResourceCommand.RDICommands_GROUP_BY_TYPE),
    /**
     * This HELP constant's menu is OTHER, not CommandParent.HELP, so its full name is just "Help".
     */
    HELP(CommandParent.OTHER, "Help", "help", PAResourceCommand.RDICommands_HELP),
    HIDE_CRITICAL_WARNINGS(CommandParent.OTHER, "Hide Critical Warnings", "hide_critical_warnings", PAResourceCommand.RDICommands_HIDE_CRITICAL_WARNINGS),
    HIDE_WARNINGS(CommandParent.OTHER, "Hide Warnings", "hide_warnings", PAResourceCommand.RDICommands_HIDE_WARNINGS),
    HIGHLIGHT(CommandParent.EDIT, "Highlight", "highlight", PAResourceCommand.RDICommands_HIGHLIGHT),
    IMPORT_RESULTS(CommandParent.OTHER, "Import Results", "import_results", PAResourceCommand.RDICommands_IMPORT_RESULTS),
    /**
     * IMPORT stays below IMPORT_RESULTS, which it prefixes.
     */
    IMPORT(CommandParent.OTHER, "Import", "import", PAResourceCommand.RDICommands_IMPORT),
    INFO(CommandParent.OTHER, "Info", "info", PAResourceCommand.RDICommands_INFO),
    INSTANCE_DRAG_MODE(CommandParent.OTHER, "Instance Drag Mode", "instance_drag_mode", PAResourceCommand.RDICommands_INSTANCE_DRAG_MODE),
    LAUNCH_RUNS_NEXT_STEP(CommandParent.FLOW, "Launch Runs Next Step", "launch_runs_next_step", PAResourceCommand.RDICommands_LAUNCH_RUNS_NEXT_STEP),
    /**
     * LAUNCH_RUNS stays below LAUNCH_RUNS_NEXT_STEP, which it prefixes.
     */
    LAUNCH_RUNS(CommandParent.FLOW, "Launch Runs", "launch_runs", PAResourceCommand.RDICommands_LAUNCH_RUNS),
    LOCK_PBLOCKS_MODE(CommandParent.OTHER, "Lock Pblocks Mode", "lock_pblocks_mode", PAResourceCommand.RDICommands_LOCK_PBLOCKS_MODE),
    LOG_SCALE(CommandParent.OTHER, "Log Scale", "log_scale", PAResourceCommand.RDICommands_LOG_SCALE),
    NEXT_VIEW(CommandParent.VIEW, "Next View", "next_view", PAResourceCommand.RDICommands_NEXT_VIEW),
    OPEN_PROBES(CommandParent.OTHER, "Open Probes", "open_probes", PAResourceCommand.RDICommands_OPEN_PROBES),
    /**
     * OPEN stays below OPEN_PROBES, which it prefixes.
     */
    OPEN(CommandParent.OTHER, "Open", "open", PAResourceCommand.RDICommands_OPEN),
    PAN_LEFT(CommandParent.VIEW, "Pan Left", "pan_left", PAResourceCommand.RDICommands_PAN_LEFT),
    PAN_RIGHT(CommandParent.VIEW, "Pan Right", "pan_right", PAResourceCommand.RDICommands_PAN_RIGHT),
    PATH_REPORT(CommandParent.OTHER, "Path Report", "path_report", PAResourceCommand.RDICommands_PATH_REPORT),
    PAUSE_PLOT(CommandParent.OTHER, "Pause Plot", "pause_plot", PAResourceCommand.RDICommands_PAUSE_PLOT),
    /**
     * PAUSE stays below PAUSE_PLOT, which it prefixes.
     */
    PAUSE(CommandParent.OTHER, "Pause", "pause", PAResourceCommand.RDICommands_PAUSE),
    PREVIOUS_VIEW(CommandParent.VIEW, "Previous View", "previous_view", PAResourceCommand.RDICommands_PREVIOUS_VIEW),
    PROPERTIES(CommandParent.EDIT, "Properties...", "properties", PAResourceCommand.RDICommands_PROPERTIES),
    REDO_LAYOUT(CommandParent.LAYOUT, "Redo Layout", "redo_layout", PAResourceCommand.RDICommands_REDO_LAYOUT),
    REFRESH_RATE(CommandParent.OTHER, "Refresh Rate", "refresh_rate", PAResourceCommand.RDICommands_REFRESH_RATE),
    /**
     * REFRESH stays below REFRESH_RATE, which it prefixes, and gets a built-in icon.
     */
    REFRESH(CommandParent.OTHER, "Refresh", "refresh", PAResourceCommand.RDICommands_REFRESH),
    RELOAD(CommandParent.OTHER, "Reload", "reload", PAResourceCommand.RDICommands_RELOAD),
    REMOVE_NETS(CommandParent.OTHER, "Remove Nets", "remove_nets", PAResourceCommand.RDICommands_REMOVE_NETS),
    /**
     * REMOVE stays below REMOVE_NETS, which it prefixes.
     */
    REMOVE(CommandParent.OTHER, "Remove", "remove", PAResourceCommand.RDICommands_REMOVE),
    RESET_LAYOUT(CommandParent.LAYOUT, "Reset Layout", "reset_layout", PAResourceCommand.RDICommands_RESET_LAYOUT),
    /**
     * RESET stays below RESET_LAYOUT, which it prefixes.
     */
    RESET(CommandParent.OTHER, "Reset", "reset", PAResourceCommand.RDICommands_RESET),
    RUN_TRIGGER(CommandParent.FLOW, "Run Trigger", "run_trigger", PAResourceCommand.RDICommands_RUN_TRIGGER),
    SAVE_LAYOUT_AS(CommandParent.LAYOUT, "Save Layout As...", "save_layout_as", PAResourceCommand.RDICommands_SAVE_LAYOUT_AS),
    /**
     * SAVE stays below SAVE_LAYOUT_AS, which it prefixes.
     */
    SAVE(CommandParent.OTHER, "Save", "save", PAResourceCommand.RDICommands_SAVE),
    SEARCH(CommandParent.EDIT, "Search", "search", PAResourceCommand.RDICommands_SEARCH),
    SELECT_ALL(CommandParent.EDIT, "Select All", "select_all", PAResourceCommand.RDICommands_SELECT_ALL),
    SELECT_CLOCK_DOMAIN(CommandParent.OTHER, "Select Clock Domain", "select_clock_domain", PAResourceCommand.RDICommands_SELECT_CLOCK_DOMAIN),
    /**
     * SELECT stays below SELECT_ALL and SELECT_CLOCK_DOMAIN, which it prefixes.
     */
    SELECT(CommandParent.OTHER, "Select", "select", PAResourceCommand.RDICommands_SELECT),
    SETTINGS(CommandParent.TOOLS, "Settings...", "settings", PAResourceCommand.RDICommands_SETTINGS),
    SHOW_BANKS(CommandParent.VIEW, "Show Banks", "show_banks", PAResourceCommand.RDICommands_SHOW_BANKS),
    SHOW_BOTTOM_GENERIC_REPORT_PANEL(CommandParent.VIEW, "Show Bottom Generic Report Panel", "show_bottom_generic_report_panel", PAResourceCommand.RDICommands_SHOW_BOTTOM_GENERIC_REPORT_PANEL),
    SHOW_BOTTOM_POWER_PANEL(CommandParent.VIEW, "Show Bottom Power Panel", "show_bottom_power_panel", PAResourceCommand.RDICommands_SHOW_BOTTOM_POWER_PANEL),
    SHOW_BOTTOM_UTILIZATION_PANEL(CommandParent.VIEW, "Show Bottom Utilization Panel", "show_bottom_utilization_panel", PAResourceCommand.RDICommands_SHOW_BOTTOM_UTILIZATION_PANEL),
    SHOW_DESCRIPTION_PANEL(CommandParent.VIEW, "Show Description Panel", "show_description_panel", PAResourceCommand.RDICommands_SHOW_DESCRIPTION_PANEL),
    SHOW_INSTANCE_CONNECTIONS(CommandParent.VIEW, "Show Instance Connections", "show_instance_connections", PAResourceCommand.RDICommands_SHOW_INSTANCE_CONNECTIONS),
    SHOW_NETS(CommandParent.VIEW, "Show Nets", "show_nets", PAResourceCommand.RDICommands_SHOW_NETS),
    SHOW_PERCENT(CommandParent.VIEW, "Show Percent", "show_percent", PAResourceCommand.RDICommands_SHOW_PERCENT),
    SHOW_PN_PAIRS(CommandParent.VIEW, "Show PN Pairs", "show_pn_pairs", PAResourceCommand.RDICommands_SHOW_PN_PAIRS),
    SHOW_PROHIBIT(CommandParent.VIEW, "Show Prohibit", "show_prohibit", PAResourceCommand.RDICommands_SHOW_PROHIBIT),
    SHOW_SIGNALS(CommandParent.VIEW, "Show Signals", "show_signals", PAResourceCommand.RDICommands_SHOW_SIGNALS),
    SIO_SCAN_PLOT(CommandParent.OTHER, "SIO Scan Plot", "sio_scan_plot", PAResourceCommand.RDICommands_SIO_SCAN_PLOT),
    SORT_ASCENDING(CommandParent.OTHER, "Sort Ascending", "sort_ascending", PAResourceCommand.RDICommands_SORT_ASCENDING),
    START_PLOT(CommandParent.OTHER, "Start Plot", "start_plot", PAResourceCommand.RDICommands_START_PLOT),
    /**
     * START stays below START_PLOT, which it prefixes.
     */
    START(CommandParent.OTHER, "Start", "start", PAResourceCommand.RDICommands_START),
    STOP_PLOT(CommandParent.OTHER, "Stop Plot", "stop_plot", PAResourceCommand.RDICommands_STOP_PLOT),
    STOP_TRIGGER(CommandParent.OTHER, "Stop Trigger", "stop_trigger", PAResourceCommand.RDICommands_STOP_TRIGGER),
    TOGGLE_DESC(CommandParent.OTHER, "Toggle Desc", "toggle_desc", PAResourceCommand.RDICommands_TOGGLE_DESC),
    TOGGLE_PACKAGE_VIEW(CommandParent.VIEW, "Toggle Package View", "toggle_package_view", PAResourceCommand.RDICommands_TOGGLE_PACKAGE_VIEW),
    TOP_LEVEL(CommandParent.OTHER, "Top Level", "top_level", PAResourceCommand.RDICommands_TOP_LEVEL),
    UNDO_LAYOUT(CommandParent.LAYOUT, "Undo Layout", "undo_layout", PAResourceCommand.RDICommands_UNDO_LAYOUT),
    UNFILTER(CommandParent.OTHER, "Unfilter", "unfilter", PAResourceCommand.RDICommands_UNFILTER),
    UNSELECT_ALL(CommandParent.EDIT, "Unselect All", "unselect_all", PAResourceCommand.RDICommands_UNSELECT_ALL),
    UP_LEVEL(CommandParent.OTHER, "Up Level", "up_level", PAResourceCommand.RDICommands_UP_LEVEL),
    /**
     * UP stays below UP_LEVEL, which it prefixes.
     */
    UP(CommandParent.OTHER, "Up", "up", PAResourceCommand.RDICommands_UP),
    VIEW_REPORTS(CommandParent.OTHER, "View Reports", "view_reports", PAResourceCommand.RDICommands_VIEW_REPORTS),
    ZOOM_FIT(CommandParent.VIEW, "Zoom Fit", "zoom_fit", PAResourceCommand.RDICommands_ZOOM_FIT),
    ZOOM_IN(CommandParent.VIEW, "Zoom in", "zoom_in", PAResourceCommand.RDICommands_ZOOM_IN),
    ZOOM_OUT(CommandParent.VIEW, "Zoom Out", "zoom_out", PAResourceCommand.RDICommands_ZOOM_OUT);

    private final CommandParent m_parent;
    private final String        m_caption;
    private final String        m_key;
    private final HResource     m_resource;
    /**
     * Keyed by CommandName rather than this enum, so mapIcon can register icons for commands of
     * other enums too. An enum constructor may not read a non-constant static field, which is why
     * the map is made on first use in getHIcon rather than while the constants are built.
     */
    private static HashMap<CommandName, HIcon> ms_iconMap;

    RDICommands(CommandParent parent, String caption, String key, HResource resource) {
        m_parent = parent;
        m_caption = caption;
        m_key = key;
        m_resource = resource;
    }

    @Override
    public String getFullName() {
        // OTHER's label is empty, so its commands skip the separator: ADD gives "Add" rather than
        // " | Add", while ZOOM_IN gives "View | Zoom in".
        return (m_parent == CommandParent.OTHER) ? m_caption : m_parent.getParent() + " | " + m_caption;
    }

    @Override
    public String getCaption(boolean replaceEllipses) {
        // A caption that Strings.isValid rejects comes back as "" whatever the flag. With the flag
        // set, a caption such as "Settings..." goes through Strings.stripEllipses, as the detailed
        // tool tip in CommandName asks.
        if (!Strings.isValid(m_caption)) {
            return "";
        }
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

    @Override
    public HIcon getHIcon() {
        // The first call on any constant builds the whole map, so later calls are plain lookups. A
        // constant with no mapped icon gets null, and CommandName's small, large and selected icon
        // defaults then return null too.
        if (ms_iconMap == null) {
            ms_iconMap = new HashMap<>();
            _mapIcons();
        }
        return ms_iconMap.get(this);
    }

    /**
     * Writes into the map getHIcon creates, so it needs one getHIcon call to have run first. A
     * null icon is ignored, and mapping a command twice keeps the last icon.
     */
    public static void mapIcon(CommandName cmd, HIcon icon) {
        if (icon != null) {
            ms_iconMap.put(cmd, icon);
        }
    }

    /**
     * Called once from getHIcon, right after the map is created; these seven are the only built-in
     * icons.
     */
    private static void _mapIcons() {
        mapIcon(UNDO_LAYOUT, HIcon.UNDO);
        mapIcon(REDO_LAYOUT, HIcon.REDO);
        mapIcon(ZOOM_IN, HIcon.ZOOM_IN);
        mapIcon(ZOOM_OUT, HIcon.ZOOM_OUT);
        mapIcon(ZOOM_FIT, HIcon.ZOOM_FIT);
        mapIcon(COPY, HIcon.COPY);
        mapIcon(REFRESH, HIcon.REFRESH);
    }

    @Override
    public String toString() {
        // Gives the caption with any ellipsis, such as "Find..." for FIND, not the constant name,
        // so the result can't be passed back to valueOf.
        return getCaption();
    }
}

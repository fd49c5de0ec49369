/*
 * Binds each constant to one literal key of the form pa.<Class>.<suffix> and routes every text
 * request through HResourceUtils with the constant itself. The constructor stores the key, and
 * getKey is its only reader. getDescription, its flag overload and toString all end in the same
 * HResourceUtils lookup, repeated on each call because no text is kept on the constant.
 * getEnumName qualifies name() with this enum's simple name, and the two static finders hand only
 * this enum's values() to HResourceUtils together with the key or qualified name to match.
 */
package ui.resource;

import ui.frmwork.resource.HResource;
import ui.resource.utils.HResourceUtils;

/**
 * Resource keys of the user-facing texts of classes Q to S. Each constant carries a key of the form
 * "pa.<Class>.<snake_case>", whose text HResourceUtils reads from doc/locale/pa.properties.
 */
public enum PAResourceQtoS implements HResource {
    /**
     * RF_DataConverter has an underscore inside its class part, so splitting a constant name at
     * its first underscore does not give the class: RF_DataConverter_DISABLE maps to
     * pa.RF_DataConverter.disable, and only the dots of the key separate its parts.
     */
    RF_DataConverter_DISABLE("pa.RF_DataConverter.disable"),
    RF_DataConverter_ENABLE("pa.RF_DataConverter.enable"),
    /**
     * Order follows the ASCII codes of the constant names: RF_DataConverter sorts before
     * ReadbackCfgMemDialog because 'F' precedes 'e', and SSNResultContainer sorts before
     * SaveSchematicDialog. values() and ordinal() follow this order.
     */
    ReadbackCfgMemDialog_CHOOSE_ALL_RANGE_OR_SPECIFY_OFFSET("pa.ReadbackCfgMemDialog.choose_all_range_or_specify_offset"),
    ReadbackCfgMemDialog_DATA_COUNT_TF("pa.ReadbackCfgMemDialog.data_count_tf"),
    ReadbackCfgMemDialog_FILE_FORMAT("pa.ReadbackCfgMemDialog.file_format"),
    ReadbackCfgMemDialog_FORCE_OVERWRITE("pa.ReadbackCfgMemDialog.force_overwrite"),
    ReadbackCfgMemDialog_OFFSET("pa.ReadbackCfgMemDialog.offset"),
    ReadbackCfgMemDialog_RS_PINS("pa.ReadbackCfgMemDialog.rs_pins"),
    ReadbackCfgMemDialog_SPECIFY_READBACK_OUTPUT_FILENAME("pa.ReadbackCfgMemDialog.specify_readback_output_filename"),
    ReadbackCfgMemDialog_STATE_OF_NON_CONFIG_MEM_IO_PINS("pa.ReadbackCfgMemDialog.state_of_non_config_mem_io_pins"),
    ReportClockUtilResultTab_DISPLAY_ZERO_VALUED_METRICS("pa.ReportClockUtilResultTab.display_zero_valued_metrics"),
    ReportClockUtilTablePanel_SHOW_ON_DEVICE("pa.ReportClockUtilTablePanel.show_on_device"),
    ReportClockUtilTablePanel_TABLE("pa.ReportClockUtilTablePanel.table"),
    ReportUtilizationDialog_OPEN_IN_NEW_TAB("pa.ReportUtilizationDialog.open_in_new_tab"),
    ReportUtilizationDialog_RESULTS_NAME("pa.ReportUtilizationDialog.results_name"),
    RouteDialog_ROUTE_ENTIRE_DESIGN_INCREMENTALLY_OTHER("pa.RouteDialog.route_entire_design_incrementally_other"),
    RouteDialog_ROUTE_FOLLOWING_NON_POWER_NETS("pa.RouteDialog.route_following_non_power_nets"),
    RouteDialog_ROUTE_FOLLOWING_POWER_NETS_ROUTER("pa.RouteDialog.route_following_power_nets_router"),
    RouteDialog_ROUTE_JUST_THIS_PIN_ROUTER_NOT_ALLOWED("pa.RouteDialog.route_just_this_pin_router_not_allowed"),
    SSNResultContainer_LINKS("pa.SSNResultContainer.links"),
    SSNResultContainer_MESSAGES("pa.SSNResultContainer.messages"),
    SSNResultContainer_RESULT_TITLE_PANEL("pa.SSNResultContainer.result_title_panel"),
    SSNResultContainer_TABLE_OF_CONTENTS("pa.SSNResultContainer.table_of_contents"),
    SaveSchematicDialog_CONTENT("pa.SaveSchematicDialog.content"),
    SaveSchematicDialog_ORIENTATION("pa.SaveSchematicDialog.orientation"),
    SaveSchematicDialog_SPECIFY_OUTPUT_PDF_FILE("pa.SaveSchematicDialog.specify_output_pdf_file"),
    SelectCfgMemPartDialog_DEVICE("pa.SelectCfgMemPartDialog.device"),
    SelectionView_SELECTION_VIEW_TABLE("pa.SelectionView.selection_view_table"),
    SetSensorAliasDialog_ALIAS_NAME("pa.SetSensorAliasDialog.alias_name"),
    SettingsBoardRepoPage_REPO_PATH_EDITOR("pa.SettingsBoardRepoPage.repo_path_editor"),
    SettingsCEDRepoPage_REPO_PATH_EDITOR("pa.SettingsCEDRepoPage.repo_path_editor"),
    SettingsColorsBundleNetsPage_BUNDLE_NET_DISPLAY_TABLE("pa.SettingsColorsBundleNetsPage.bundle_net_display_table"),
    SettingsColorsClockInteractionChartPage_AXIS_COLOR("pa.SettingsColorsClockInteractionChartPage.axis_color"),
    SettingsColorsClockInteractionChartPage_AXIS_TICK_COLOR("pa.SettingsColorsClockInteractionChartPage.axis_tick_color"),
    SettingsColorsClockInteractionChartPage_CLOCK_PAIR_COLORS("pa.SettingsColorsClockInteractionChartPage.clock_pair_colors"),
    /**
     * These four keys share the stem color_when_source_destination_clocks and differ only by
     * trailing words (none, _are, _have, _have_synchronous). Dropping a trailing word from one of
     * them would make it equal to a sibling and give two constants the same key.
     */
    SettingsColorsClockInteractionChartPage_COLOR_WHEN_ALL_PATHS_FROM_SOURCE_CLOCK("pa.SettingsColorsClockInteractionChartPage.color_when_all_paths_from_source_clock"),
    SettingsColorsClockInteractionChartPage_COLOR_WHEN_SOURCE_DESTINATION_CLOCKS("pa.SettingsColorsClockInteractionChartPage.color_when_source_destination_clocks"),
    SettingsColorsClockInteractionChartPage_COLOR_WHEN_SOURCE_DESTINATION_CLOCKS_ARE("pa.SettingsColorsClockInteractionChartPage.color_when_source_destination_clocks_are"),
    SettingsColorsClockInteractionChartPage_COLOR_WHEN_SOURCE_DESTINATION_CLOCKS_HAVE("pa.SettingsColorsClockInteractionChartPage.color_when_source_destination_clocks_have"),
    SettingsColorsClockInteractionChartPage_COLOR_WHEN_SOURCE_DESTINATION_CLOCKS_HAVE_SYNCHRONOUS("pa.SettingsColorsClockInteractionChartPage.color_when_source_destination_clocks_have_synchronous"),
    SettingsColorsClockInteractionChartPage_COLOR_WHEN_THERE_NO_LOGICAL_PATHS("pa.SettingsColorsClockInteractionChartPage.color_when_there_no_logical_paths"),
    SettingsColorsClockInteractionChartPage_GRID_COLOR("pa.SettingsColorsClockInteractionChartPage.grid_color"),
    SettingsColorsClockInteractionChartPage_SELECTION_OVERLAY_COLOR_ON_INTERACTING("pa.SettingsColorsClockInteractionChartPage.selection_overlay_color_on_interacting"),
    SettingsColorsConsolePage_HIGHLIGHT_COLORS_TABLE("pa.SettingsColorsConsolePage.highlight_colors_table"),
    SettingsColorsDevicePage_DEVICE_GENERAL_COLORS_TABLE("pa.SettingsColorsDevicePage.device_general_colors_table"),
    SettingsColorsDevicePage_XGD_FLOORPLAN_TYPE_TABLE("pa.SettingsColorsDevicePage.xgd_floorplan_type_table"),
    /**
     * HIGHLIGHT_COLORS_TABLE recurs for the console, hierarchy and highlight pages, and those keys
     * differ only in their class part.
     */
    SettingsColorsHierarchyPage_HIGHLIGHT_COLORS_TABLE("pa.SettingsColorsHierarchyPage.highlight_colors_table"),
    SettingsColorsHighlightPage_HIGHLIGHT_COLORS_TABLE("pa.SettingsColorsHighlightPage.highlight_colors_table"),
    SettingsColorsHistogramChartPage_ANNOTATION_COLORS("pa.SettingsColorsHistogramChartPage.annotation_colors"),
    /**
     * The annotation and bar colour keys come in negative and non_negative pairs that differ by
     * the word non alone; keeping each pair distinct keeps every key in this enum unique.
     */
    SettingsColorsHistogramChartPage_ANNOTATION_COLOR_FOR_BARS_WITH_NEGATIVE("pa.SettingsColorsHistogramChartPage.annotation_color_for_bars_with_negative"),
    SettingsColorsHistogramChartPage_ANNOTATION_COLOR_FOR_BARS_WITH_NON_NEGATIVE("pa.SettingsColorsHistogramChartPage.annotation_color_for_bars_with_non_negative"),
    SettingsColorsHistogramChartPage_AXIS_COLOR("pa.SettingsColorsHistogramChartPage.axis_color"),
    SettingsColorsHistogramChartPage_AXIS_TICK_COLOR("pa.SettingsColorsHistogramChartPage.axis_tick_color"),
    SettingsColorsHistogramChartPage_BACKGROUND("pa.SettingsColorsHistogramChartPage.background"),
    SettingsColorsHistogramChartPage_BAR_COLORS("pa.SettingsColorsHistogramChartPage.bar_colors"),
    SettingsColorsHistogramChartPage_COLOR_FOR_BARS_WITH_NEGATIVE_SLACKS("pa.SettingsColorsHistogramChartPage.color_for_bars_with_negative_slacks"),
    SettingsColorsHistogramChartPage_COLOR_FOR_BARS_WITH_NON_NEGATIVE_SLACKS("pa.SettingsColorsHistogramChartPage.color_for_bars_with_non_negative_slacks"),
    SettingsColorsHistogramChartPage_GRID_COLOR("pa.SettingsColorsHistogramChartPage.grid_color"),
    SettingsColorsHistogramChartPage_SELECTION_OVERLAY_COLOR_ON_BARS("pa.SettingsColorsHistogramChartPage.selection_overlay_color_on_bars"),
    SettingsColorsLogPage_LOG_VIEW_COLORS_TABLE("pa.SettingsColorsLogPage.log_view_colors_table"),
    SettingsColorsMarkPage_MARK_COLORS_TABLE("pa.SettingsColorsMarkPage.mark_colors_table"),
    SettingsColorsNocPage_NOC_GENERAL_COLORS_TABLE("pa.SettingsColorsNocPage.noc_general_colors_table"),
    SettingsColorsNocPage_NOC_OBJECTS_TABLE("pa.SettingsColorsNocPage.noc_objects_table"),
    /**
     * The same DEVICE_GENERAL_COLORS_TABLE suffix also follows SettingsColorsDevicePage above; the
     * two keys stay distinct only through their class parts, pa.SettingsColorsPackagePage and
     * pa.SettingsColorsDevicePage.
     */
    SettingsColorsPackagePage_DEVICE_GENERAL_COLORS_TABLE("pa.SettingsColorsPackagePage.device_general_colors_table"),
    SettingsColorsPackagePage_IO_TYPES_TABLE("pa.SettingsColorsPackagePage.io_types_table"),
    SettingsDisplayPage_ACTION_WHEN_PATH_DELAY_HYPERLINK("pa.SettingsDisplayPage.action_when_path_delay_hyperlink"),
    SettingsDisplayPage_DISPLAY_DENSITY("pa.SettingsDisplayPage.display_density"),
    SettingsDisplayPage_ENABLE_ANTI_ALIASING("pa.SettingsDisplayPage.enable_anti_aliasing"),
    SettingsDisplayPage_MESSAGE_DISPLAY_LIMIT("pa.SettingsDisplayPage.message_display_limit"),
    SettingsDisplayPage_OVERRIDE_SYSTEM_RENDERING_OPTIONS("pa.SettingsDisplayPage.override_system_rendering_options"),
    /**
     * ASCII order also places USER_DEFINED and USER_DEFINED_SCALE_FACTOR before
     * USE_OS_FONT_SCALING, because 'R' precedes '_'; the shorter of two names that share a prefix
     * sorts first.
     */
    SettingsDisplayPage_USER_DEFINED("pa.SettingsDisplayPage.user_defined"),
    SettingsDisplayPage_USER_DEFINED_SCALE_FACTOR("pa.SettingsDisplayPage.user_defined_scale_factor"),
    SettingsDisplayPage_USE_OS_FONT_SCALING("pa.SettingsDisplayPage.use_os_font_scaling"),
    SettingsEditorSyntaxCheckingPage_CHECK_TO_DISPLAY_NOTES("pa.SettingsEditorSyntaxCheckingPage.check_to_display_notes"),
    SettingsEditorSyntaxCheckingPage_CHECK_TO_DISPLAY_WARNINGS("pa.SettingsEditorSyntaxCheckingPage.check_to_display_warnings"),
    SettingsEditorSyntaxCheckingPage_SYNTAX_CHECKING("pa.SettingsEditorSyntaxCheckingPage.syntax_checking"),
    SettingsThemePanel_DELETE("pa.SettingsThemePanel.delete"),
    SettingsThemePanel_SAVE_AS("pa.SettingsThemePanel.save_as"),
    SettingsThemePanel_SELECT_COLORS_AND_FONT_THAT_HAVE("pa.SettingsThemePanel.select_colors_and_font_that_have"),
    SimulatorSupportTable_DEVICE_SUPPORT_TABLE("pa.SimulatorSupportTable.device_support_table"),
    SioRealTimePlotGadget_HISTOGRAM("pa.SioRealTimePlotGadget.histogram"),
    SioRealTimePlotGadget_SIGNAL_TO_NOISE_RATIO("pa.SioRealTimePlotGadget.signal_to_noise_ratio"),
    SioRealTimePlotGadget_SLICER_EYE("pa.SioRealTimePlotGadget.slicer_eye"),
    SioRealTimePlotsView_CHANNELS("pa.SioRealTimePlotsView.channels"),
    SioRealTimePlotsView_RESET_PLOTS("pa.SioRealTimePlotsView.reset_plots"),
    SioRealTimeSNRChart_REAL_TIME_SIGNAL_TO_NOISE_RATIO_CHART("pa.SioRealTimeSNRChart.real_time_signal_to_noise_ratio_chart"),
    SubcoreBasePage_COLLAPSE_ALL("pa.SubcoreBasePage.collapse_all"),
    SubcoreBasePage_EXPAND_ALL("pa.SubcoreBasePage.expand_all"),
    SubcoreBasePage_TABBED_PANE("pa.SubcoreBasePage.tabbed_pane"),
    SubcoresPage_PS_PMC("pa.SubcoresPage.ps_pmc"),
    /**
     * Suffixes that begin with digits sort by character, not by number: 10M and 10S come before 1M
     * because '0' precedes 'M', and MANUAL comes last because digits precede letters. The key only
     * lower-cases the suffix, e.g. pa.SysMonPlotOptions.10m.
     */
    SysMonPlotOptions_10M("pa.SysMonPlotOptions.10m"),
    SysMonPlotOptions_10S("pa.SysMonPlotOptions.10s"),
    SysMonPlotOptions_1M("pa.SysMonPlotOptions.1m"),
    SysMonPlotOptions_1S("pa.SysMonPlotOptions.1s"),
    SysMonPlotOptions_20M("pa.SysMonPlotOptions.20m"),
    SysMonPlotOptions_30S("pa.SysMonPlotOptions.30s"),
    SysMonPlotOptions_5M("pa.SysMonPlotOptions.5m"),
    SysMonPlotOptions_5S("pa.SysMonPlotOptions.5s"),
    /**
     * Ends the constant list; every key in it is distinct.
     */
    SysMonPlotOptions_MANUAL("pa.SysMonPlotOptions.manual");

    /**
     * Set once per constant by the constructor and never reassigned by the code here.
     */
    private String m_key;

    /**
     * Runs once for each constant while the enum class initialises and stores the literal key
     * exactly as written.
     */
    PAResourceQtoS(String resourceKey) {
        m_key = resourceKey;
    }

    /**
     * Returns the literal key, e.g. pa.ReadbackCfgMemDialog.offset for
     * ReadbackCfgMemDialog_OFFSET, with no lookup.
     */
    @Override
    public String getKey() {
        return m_key;
    }

    /**
     * Delegates to HResourceUtils with the constant itself; the text is not stored here, so every
     * call repeats the lookup.
     */
    @Override
    public String getDescription() {
        return HResourceUtils.getDescription(this);
    }

    /**
     * Forwards the caller's flag unchanged along with the constant; HResourceUtils decides its
     * effect on the text.
     */
    public String getDescription(boolean isInsertNewLines) {
        return HResourceUtils.getDescription(this, isInsertNewLines);
    }

    /**
     * Because toString gives the looked-up text, a constant placed in a string, or shown by a
     * component that renders objects through toString, appears as that text; use name() or
     * getEnumName when an identifier is needed.
     */
    @Override
    public String toString() {
        return getDescription();
    }

    /**
     * Produces e.g. PAResourceQtoS.SysMonPlotOptions_MANUAL: the simple class name, a dot, then
     * name().
     */
    @Override
    public String getEnumName() {
        return PAResourceQtoS.class.getSimpleName() + "." + name();
    }

    /**
     * values() returns a new array on each call, and it goes with the key to HResourceUtils. The
     * HResource result must be cast to reach PAResourceQtoS members such as the boolean
     * getDescription overload.
     */
    public static HResource findByKey(String key) {
        return HResourceUtils.findByKey(PAResourceQtoS.values(), key);
    }

    /**
     * Limits the search to PAResourceQtoS constants, so a name qualified with another enum's
     * simple name is still looked for only among these.
     */
    public static HResource findByEnumName(String enumName) {
        return HResourceUtils.findByEnumName(PAResourceQtoS.values(), enumName);
    }
}

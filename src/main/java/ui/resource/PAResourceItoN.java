/*
 * Maps each constant to one literal resource key and sends every text request to HResourceUtils,
 * passing the constant itself. The only per-constant state is that key, stored once by the
 * constructor. getKey returns the key as given. getDescription, its boolean overload and toString
 * all end in HResourceUtils.getDescription. getEnumName builds a name qualified by this enum's
 * simple name, and the static findByKey and findByEnumName search only this enum's values()
 * through HResourceUtils. Nothing here caches a looked-up text, so each getDescription or toString
 * call asks HResourceUtils again.
 */
package ui.resource;

import ui.frmwork.resource.HResource;
import ui.resource.utils.HResourceUtils;

/**
 * Resource keys of the user-facing texts of classes I to N. Each constant carries a key of the form
 * "pa.<Class>.<snake_case>", whose text HResourceUtils reads from doc/locale/pa.properties.
 */
public enum PAResourceItoN implements HResource {
    /**
     * Constants are declared in ASCII order of their names, so upper-case prefixes come first:
     * MIGIOPlanningBankSelPanel, MMIDpdcPage and MRMACWidget all precede MigIOPlanningDlg.
     * Declaration order sets ordinal() and the order of values(), so inserting a constant shifts
     * the ordinal of every later one.
     */
    ImportSchematicDialog_SPECIFY_FILE("pa.ImportSchematicDialog.specify_file"),
    IncrementalCompilePanel_SELECT_CHECKPOINT_FILE_TO_USE_AS("pa.IncrementalCompilePanel.select_checkpoint_file_to_use_as"),
    IncrementalRunPanel_TEXT_FIELD("pa.IncrementalRunPanel.text_field"),
    IncrementalRunPanel_TURN_INCREMENTAL_IMPLEMENTATION_ON("pa.IncrementalRunPanel.turn_incremental_implementation_on"),
    IncrementalSynthesisPanel_SELECT_CHECKPOINT_FILE_TO_USE_AS("pa.IncrementalSynthesisPanel.select_checkpoint_file_to_use_as"),
    InterfaceDefinitionChooserDialog_INTERFACE_DEFINITION_CHOOSER_LIST("pa.InterfaceDefinitionChooserDialog.interface_definition_chooser_list"),
    LinterTreeTablePanel_CREATE_WAIVER("pa.LinterTreeTablePanel.create_waiver"),
    LinterTreeTablePanel_LINTER_HYPERLINK("pa.LinterTreeTablePanel.linter_hyperlink"),
    LinterTreeTablePanel_TREE_TABLE("pa.LinterTreeTablePanel.tree_table"),
    LinterView_HIERARCHY("pa.LinterView.hierarchy"),
    LinterView_NEXT_PAGE("pa.LinterView.next_page"),
    LinterView_PREVIOUS_PAGE("pa.LinterView.previous_page"),
    LinterView_REFRESH("pa.LinterView.refresh"),
    LinterView_RULE("pa.LinterView.rule"),
    LinterView_SHOW_VIOLATIONS("pa.LinterView.show_violations"),
    LinterView_SHOW_WAIVERS("pa.LinterView.show_waivers"),
    LogView_IMPLEMENTATION("pa.LogView.implementation"),
    LogView_IMPL_TAB("pa.LogView.impl_tab"),
    LogView_LOG_PANEL("pa.LogView.log_panel"),
    LogView_SIMULATION("pa.LogView.simulation"),
    LogView_SYNTHESIS("pa.LogView.synthesis"),
    LogView_SYNTH_PANEL("pa.LogView.synth_panel"),
    LogView_TABBED_PANE("pa.LogView.tabbed_pane"),
    MIGIOPlanningBankSelPanel_SYSTEM_SELECTED("pa.MIGIOPlanningBankSelPanel.system_selected"),
    MIGIOPlanningBankSelPanel_USER_SELECTED("pa.MIGIOPlanningBankSelPanel.user_selected"),
    MIGIOPlanningPinDlg_TREE_PANEL("pa.MIGIOPlanningPinDlg.tree_panel"),
    MMIDpdcPage_DC_FEEDBACK_EN("pa.MMIDpdcPage.dc_feedback_en"),
    MMIDpdcPage_DC_FEEDBACK_PATH("pa.MMIDpdcPage.dc_feedback_path"),
    MMIDpdcPage_DC_FEEDBACK_SDP("pa.MMIDpdcPage.dc_feedback_sdp"),
    MMIDpdcPage_DP_ENABLE("pa.MMIDpdcPage.dp_enable"),
    MMIDpdcPage_DP_HOT_PLUG_DETECT("pa.MMIDpdcPage.dp_hot_plug_detect"),
    MMIDpdcPage_DP_LANES("pa.MMIDpdcPage.dp_lanes"),
    MMIDpdcPage_EDP_ENABLE("pa.MMIDpdcPage.edp_enable"),
    MMIDpdcPage_LIVE_VIDEO_01_ALPHA("pa.MMIDpdcPage.live_video_01_alpha"),
    MMIDpdcPage_LIVE_VIDEO_02("pa.MMIDpdcPage.live_video_02"),
    MMIDpdcPage_LIVE_VIDEO_SDP("pa.MMIDpdcPage.live_video_sdp"),
    MMIDpdcPage_LIVE_VIDEO_SELECT("pa.MMIDpdcPage.live_video_select"),
    MMIDpdcPage_MULTI_STREAM_ENABLE("pa.MMIDpdcPage.multi_stream_enable"),
    MMIDpdcPage_NO_OF_STREAMS("pa.MMIDpdcPage.no_of_streams"),
    MMIDpdcPage_OPERATING_MODE("pa.MMIDpdcPage.operating_mode"),
    MMIDpdcPage_PRESENTATION_MODE("pa.MMIDpdcPage.presentation_mode"),
    MMIDpdcPage_STREAM0_PIXEL_MODE("pa.MMIDpdcPage.stream0_pixel_mode"),
    MMIDpdcPage_STREAM0_SDP("pa.MMIDpdcPage.stream0_sdp"),
    MMIDpdcPage_STREAM1_PIXEL_MODE("pa.MMIDpdcPage.stream1_pixel_mode"),
    MMIDpdcPage_STREAM1_SDP("pa.MMIDpdcPage.stream1_sdp"),
    MMIDpdcPage_STREAM2_PIXEL_MODE("pa.MMIDpdcPage.stream2_pixel_mode"),
    MMIDpdcPage_STREAM2_SDP("pa.MMIDpdcPage.stream2_sdp"),
    MMIDpdcPage_STREAM3_PIXEL_MODE("pa.MMIDpdcPage.stream3_pixel_mode"),
    MMIDpdcPage_STREAM3_SDP("pa.MMIDpdcPage.stream3_sdp"),
    /**
     * A key's last part is the constant's suffix lower-cased with its underscores kept:
     * MMIDpdcPage_STREAM_0 gives pa.MMIDpdcPage.stream_0, which differs from the stream0 that
     * begins pa.MMIDpdcPage.stream0_sdp above.
     */
    MMIDpdcPage_STREAM_0("pa.MMIDpdcPage.stream_0"),
    MMIDpdcPage_STREAM_1("pa.MMIDpdcPage.stream_1"),
    MMIDpdcPage_STREAM_2("pa.MMIDpdcPage.stream_2"),
    MMIDpdcPage_STREAM_3("pa.MMIDpdcPage.stream_3"),
    MMIDpdcPage_STREAM_4("pa.MMIDpdcPage.stream_4"),
    MMIGpuPage_GPU("pa.MMIGpuPage.gpu"),
    MMIGpuPage_GPU_CLOCK("pa.MMIGpuPage.gpu_clock"),
    MMIGpuPage_NUMBER_OF_SLICES("pa.MMIGpuPage.number_of_slices"),
    MMIGpuPage_SLICE0_CORES("pa.MMIGpuPage.slice0_cores"),
    MMIGpuPage_SLICE1_CORES("pa.MMIGpuPage.slice1_cores"),
    MMIPeripheralTable_PERIPHERAL_TABLE("pa.MMIPeripheralTable.peripheral_table"),
    MRMACWidget_SHOW_LEGEND("pa.MRMACWidget.show_legend"),
    MRMACWidget_ZOOM_FIT("pa.MRMACWidget.zoom_fit"),
    MRMACWidget_ZOOM_IN("pa.MRMACWidget.zoom_in"),
    MRMACWidget_ZOOM_OUT("pa.MRMACWidget.zoom_out"),
    MigIOPlanningDlg_RUN_REPORT_DRC_BEFORE_SAVING_ANY_MODIFIED("pa.MigIOPlanningDlg.run_report_drc_before_saving_any_modified"),
    MigIOPlanningDlg_TREE_PANEL("pa.MigIOPlanningDlg.tree_panel"),
    MigWizard_USER_GUIDE("pa.MigWizard.user_guide"),
    MioPinTableGridPanel_TABLE_1("pa.MioPinTableGridPanel.table_1"),
    MioPinTableGridPanel_TABLE_2("pa.MioPinTableGridPanel.table_2"),
    MioPinTableGridPanel_TABLE_3("pa.MioPinTableGridPanel.table_3"),
    MoveFilesToRM_RECONFIGURABLE_MODULE_NAME("pa.MoveFilesToRM.reconfigurable_module_name"),
    MoveToSimSet_SIMULATION_SOURCE_SETS("pa.MoveToSimSet.simulation_source_sets"),
    NetlistHierarchyChooser_SELECT_CELL("pa.NetlistHierarchyChooser.select_cell"),
    NetlistHierarchyChooser_TEXT_FIELD("pa.NetlistHierarchyChooser.text_field"),
    NetlistSchMenuAndMouse_ECO_COMMANDS("pa.NetlistSchMenuAndMouse.eco_commands"),
    NetlistSchMenuAndMouse_EXPAND_COLLAPSE("pa.NetlistSchMenuAndMouse.expand_collapse"),
    NetlistSchMenuAndMouse_REPORT_TIMING("pa.NetlistSchMenuAndMouse.report_timing"),
    NetlistSchMenuAndMouse_VIEW("pa.NetlistSchMenuAndMouse.view"),
    NocComponentChooserDialog_NOC_COMPONENT_CHOOSER_CHECKBOX_LIST("pa.NocComponentChooserDialog.noc_component_chooser_checkbox_list"),
    /**
     * The semicolon closes the constant list, and the members below are shared by every constant;
     * no key string appears twice in the list.
     */
    NocSiteChooserDialog_NOC_SITE_LIST("pa.NocSiteChooserDialog.noc_site_list");

    /**
     * Assigned only in the constructor and read only by getKey, so it stays the same for the life
     * of the constant.
     */
    private String m_key;

    PAResourceItoN(String resourceKey) {
        m_key = resourceKey;
    }

    /**
     * Returns the stored key unchanged, e.g. pa.LogView.log_panel for LogView_LOG_PANEL, without
     * any text lookup.
     */
    @Override
    public String getKey() {
        return m_key;
    }

    /**
     * Passes the constant, not its key string, to HResourceUtils, which can then reach getKey and
     * the other HResource members itself.
     */
    @Override
    public String getDescription() {
        return HResourceUtils.getDescription(this);
    }

    /**
     * Does the same lookup and forwards the flag unchanged; HResourceUtils decides what the flag
     * changes.
     */
    public String getDescription(boolean isInsertNewLines) {
        return HResourceUtils.getDescription(this, isInsertNewLines);
    }

    /**
     * Returns the looked-up text rather than the constant name, so string concatenation, or any
     * component that renders objects through toString, shows the text; name() is final on enums
     * and still gives e.g. LogView_LOG_PANEL.
     */
    @Override
    public String toString() {
        return getDescription();
    }

    /**
     * Prefixes the constant name with this enum's simple name, e.g.
     * PAResourceItoN.LinterView_REFRESH, so the result stays distinct from constants of the other
     * resource enums.
     */
    @Override
    public String getEnumName() {
        return PAResourceItoN.class.getSimpleName() + "." + name();
    }

    /**
     * values() returns a new array on every call, and that array goes to HResourceUtils. The
     * result is typed HResource, so a caller needing the boolean getDescription overload must cast
     * it.
     */
    public static HResource findByKey(String key) {
        return HResourceUtils.findByKey(PAResourceItoN.values(), key);
    }

    public static HResource findByEnumName(String enumName) {
        return HResourceUtils.findByEnumName(PAResourceItoN.values(), enumName);
    }
}

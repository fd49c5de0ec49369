/*
 * Defines one constant per user-facing text, each holding the resource key it was built with. The
 * text itself is never stored here: getDescription and toString ask HResourceUtils for it on each
 * call, while getKey and getEnumName only report identifiers. The static finders hand every
 * constant of the enum to HResourceUtils to look one up by key or by enum name.
 */
package ui.resource;

import ui.frmwork.resource.HResource;
import ui.resource.utils.HResourceUtils;

/**
 * Resource keys of the user-facing texts of classes A to D. Each constant carries a key of the form
 * "pa.<Class>.<snake_case>", whose text HResourceUtils reads from doc/locale/pa.properties.
 */
public enum PAResourceAtoD implements HResource {
    /**
     * Each constant name joins the class name and the upper-cased last key segment with an
     * underscore, so AbstractFileView_CLOSE carries pa.AbstractFileView.close. A new constant must
     * keep its name and key in step by hand, because nothing here derives one from the other.
     */
    AbstractFileView_CLOSE("pa.AbstractFileView.close"),
    AbstractFileView_READ_ONLY("pa.AbstractFileView.read_only"),
    AbstractFileView_RELOAD("pa.AbstractFileView.reload"),
    AbstractFileView_THIS_FILE_HAS_BEEN_CHANGED("pa.AbstractFileView.this_file_has_been_changed"),
    AddDeviceFromServerDialog_SELECTABLE_LIST_PANEL("pa.AddDeviceFromServerDialog.selectable_list_panel"),
    AddHDLWrapperDialog_ADDED_FILE_WOULD_AUTOMATICALLY_BE_UPDATED("pa.AddHDLWrapperDialog.added_file_would_automatically_be_updated"),
    AddHDLWrapperDialog_THIS_OPTION_WILL_MAKE_COPY("pa.AddHDLWrapperDialog.this_option_will_make_copy"),
    AddProgramDeviceStepDialog_DEVICE("pa.AddProgramDeviceStepDialog.device"),
    AddProgramDeviceStepDialog_SPECIFY_BITSTREAM_FILE("pa.AddProgramDeviceStepDialog.specify_bitstream_file"),
    AddProgramDeviceStepDialog_SPECIFY_PROGRAMMING_FILE("pa.AddProgramDeviceStepDialog.specify_programming_file"),
    /**
     * The same key segment may appear under several classes, as collapse_all does for
     * AddressEditor and DdrMcPropertiesPanel; the class part of the key keeps them distinct.
     */
    AddressEditor_ADDRESS_SPACES("pa.AddressEditor.address_spaces"),
    AddressEditor_COLLAPSE_ALL("pa.AddressEditor.collapse_all"),
    AddressEditor_EXCLUDED_GROUPS("pa.AddressEditor.excluded_groups"),
    AddressEditor_EXPAND_ALL("pa.AddressEditor.expand_all"),
    AddressEditor_INCOMPLETE_PATHS("pa.AddressEditor.incomplete_paths"),
    AddressEditor_INTERNAL_GROUPS("pa.AddressEditor.internal_groups"),
    AddressEditor_MASTER_BLOCKS("pa.AddressEditor.master_blocks"),
    AddressEditor_MASTER_INTERFACES("pa.AddressEditor.master_interfaces"),
    AddressEditor_NETWORKS("pa.AddressEditor.networks"),
    AddressEditor_SHOW_ASSIGNED_PATHS("pa.AddressEditor.show_assigned_paths"),
    AddressEditor_SHOW_EXCLUDED_PATHS("pa.AddressEditor.show_excluded_paths"),
    AddressEditor_SHOW_INTERMAL_PATHS("pa.AddressEditor.show_intermal_paths"),
    AddressEditor_SHOW_UNASSIGNED_PATHS("pa.AddressEditor.show_unassigned_paths"),
    AddressEditor_SHOW_UNCONNECTED_PATHS("pa.AddressEditor.show_unconnected_paths"),
    AddressEditor_UNASSIGNED_GROUPS("pa.AddressEditor.unassigned_groups"),
    AddressExportDialog_EXPORT_TO_FILE("pa.AddressExportDialog.export_to_file"),
    AddressImportDialog_IMPORT_FROM_FILE("pa.AddressImportDialog.import_from_file"),
    AddressMapPanel_ADDRESS_INCREASING_DOWNWARDS("pa.AddressMapPanel.address_increasing_downwards"),
    AddressMapPanel_NETWORK_COMBOBOX_PANEL("pa.AddressMapPanel.network_combobox_panel"),
    AddressMapPanel_ZOOM_FIT("pa.AddressMapPanel.zoom_fit"),
    AddressMapPanel_ZOOM_IN("pa.AddressMapPanel.zoom_in"),
    AddressMapPanel_ZOOM_OUT("pa.AddressMapPanel.zoom_out"),
    BaseGadgetPane_EXPAND_OR_COLLAPSE_CONTENT("pa.BaseGadgetPane.expand_or_collapse_content"),
    BootDeviceDialog_CHECK_DEVICE_DONE_STATUS("pa.BootDeviceDialog.check_device_done_status"),
    ButtonWidgetTclProcedure_CUSTOM_WIDGET_NAME("pa.ButtonWidgetTclProcedure.custom_widget_name"),
    ClockDomainCrossingsPanel_PATH_TABLE("pa.ClockDomainCrossingsPanel.path_table"),
    ClusterConfigOptionPanel_JOB_ID_CHOOSER_PANEL("pa.ClusterConfigOptionPanel.job_id_chooser_panel"),
    ClusterConfigOptionPanel_JOB_ID_TEXT_FIELD("pa.ClusterConfigOptionPanel.job_id_text_field"),
    ClusterConfigOptionPanel_KILL_COMMAND("pa.ClusterConfigOptionPanel.kill_command"),
    ClusterConfigOptionPanel_NAME("pa.ClusterConfigOptionPanel.name"),
    ClusterConfigOptionPanel_SUBMIT_COMMAND("pa.ClusterConfigOptionPanel.submit_command"),
    ClusterConfigOptionPanel_TYPE("pa.ClusterConfigOptionPanel.type"),
    CombinationalConstraintsPanel_CONSTRAINT_THAT_WILL_BE_CREATED("pa.CombinationalConstraintsPanel.constraint_that_will_be_created"),
    CombinationalConstraintsPanel_VIRTUAL_CLOCK_PERIOD("pa.CombinationalConstraintsPanel.virtual_clock_period"),
    /**
     * ConfigureBitstreamDialog has the largest group here, eleven constants, all sharing the
     * pa.ConfigureBitstreamDialog prefix.
     */
    ConfigureBitstreamDialog_ATTR_SPEC_DESCRIPTION("pa.ConfigureBitstreamDialog.attr_spec_description"),
    ConfigureBitstreamDialog_DISMISS_DIALOG("pa.ConfigureBitstreamDialog.dismiss_dialog"),
    ConfigureBitstreamDialog_EDIT_DESCRIPTION("pa.ConfigureBitstreamDialog.edit_description"),
    ConfigureBitstreamDialog_FILE_CHOOSER_PANEL("pa.ConfigureBitstreamDialog.file_chooser_panel"),
    ConfigureBitstreamDialog_LAUNCH_HELP_BROWSER("pa.ConfigureBitstreamDialog.launch_help_browser"),
    ConfigureBitstreamDialog_PRINT_CONFIGURATION_DIAGRAM("pa.ConfigureBitstreamDialog.print_configuration_diagram"),
    ConfigureBitstreamDialog_RESET("pa.ConfigureBitstreamDialog.reset"),
    ConfigureBitstreamDialog_RESET_ALL_PROPERTIES("pa.ConfigureBitstreamDialog.reset_all_properties"),
    ConfigureBitstreamDialog_SELECT_DEVICE_CONFIGURATION_MODE("pa.ConfigureBitstreamDialog.select_device_configuration_mode"),
    ConfigureBitstreamDialog_SPINNER("pa.ConfigureBitstreamDialog.spinner"),
    ConfigureBitstreamDialog_TOC_LIST("pa.ConfigureBitstreamDialog.toc_list"),
    CustomizeCips3CoreDialog_BACK("pa.CustomizeCips3CoreDialog.back"),
    CustomizeCips3CoreDialog_COMPONENT_NAME("pa.CustomizeCips3CoreDialog.component_name"),
    CustomizeCips3CoreDialog_FINISH("pa.CustomizeCips3CoreDialog.finish"),
    CustomizeCips3CoreDialog_NEXT("pa.CustomizeCips3CoreDialog.next"),
    CustomizePSHybridPanel_CORE_NAME_TABBED_PANE("pa.CustomizePSHybridPanel.core_name_tabbed_pane"),
    CustomizePSHybridPanel_RESOLVE_BELOW_ERROR("pa.CustomizePSHybridPanel.resolve_below_error"),
    CustomizePSHybridPanel_SUBCORE_BUTTON("pa.CustomizePSHybridPanel.subcore_button"),
    CustomizePSHybridPanel_TABBED_PANE("pa.CustomizePSHybridPanel.tabbed_pane"),
    CustomizePSMultiSlrHybridPanel_PSPMC_TABBED_PANE("pa.CustomizePSMultiSlrHybridPanel.pspmc_tabbed_pane"),
    CustomizePSMultiSlrHybridPanel_SLR("pa.CustomizePSMultiSlrHybridPanel.slr"),
    CustomizePSMultiSlrHybridPanel_SUBCORE_BTN("pa.CustomizePSMultiSlrHybridPanel.subcore_btn"),
    CustomizePsMultiCoreDialog_RESOLVE_BELOW_ERROR("pa.CustomizePsMultiCoreDialog.resolve_below_error"),
    CustomizePsMultiCoreDialog_TABBED_PANE("pa.CustomizePsMultiCoreDialog.tabbed_pane"),
    DdrMcPropertiesPanel_COLLAPSE_ALL("pa.DdrMcPropertiesPanel.collapse_all"),
    DdrMcPropertiesPanel_EXPAND_ALL("pa.DdrMcPropertiesPanel.expand_all"),
    DdrMcPropertiesPanel_STATUS("pa.DdrMcPropertiesPanel.status"),
    DdrMcPropertiesPanel_STATUS_REGISTERS("pa.DdrMcPropertiesPanel.status_registers"),
    DdrMcPropertiesPanel_STATUS_REGISTERS_TREE_PANEL("pa.DdrMcPropertiesPanel.status_registers_tree_panel"),
    DdrMcPropertiesPanel_TABBED_PANE("pa.DdrMcPropertiesPanel.tabbed_pane"),
    DeviceOptionsView_GENERAL("pa.DeviceOptionsView.general"),
    /**
     * The last constant ends the list with a semicolon, so appending a constant after it means
     * changing this to a comma.
     */
    DeviceOptionsView_LAYERS("pa.DeviceOptionsView.layers");

    /**
     * Assigned only in the constructor, from the string written beside each constant.
     */
    private String m_key;

    PAResourceAtoD(String resourceKey) {
        m_key = resourceKey;
    }

    @Override
    public String getKey() {
        return m_key;
    }

    @Override
    public String getDescription() {
        // Looks the text up through HResourceUtils with this constant on each call; the enum
        // caches nothing.
        return HResourceUtils.getDescription(this);
    }

    public String getDescription(boolean isInsertNewLines) {
        // Passes isInsertNewLines through unchanged, whereas the no-argument getDescription passes
        // no flag.
        return HResourceUtils.getDescription(this, isInsertNewLines);
    }

    @Override
    public String toString() {
        // Returns the looked-up text, not the constant name, so string concatenation or a list
        // shows the text. Use name() or getEnumName for the identifier.
        return getDescription();
    }

    @Override
    public String getEnumName() {
        // The name is qualified by the simple class name, e.g.
        // PAResourceAtoD.AbstractFileView_CLOSE; the package is left out.
        return PAResourceAtoD.class.getSimpleName() + "." + name();
    }

    public static HResource findByKey(String key) {
        // values() returns a new array on each call, so every lookup copies the full constant list
        // before HResourceUtils searches it.
        return HResourceUtils.findByKey(PAResourceAtoD.values(), key);
    }

    public static HResource findByEnumName(String enumName) {
        // Searches the same array of constants as findByKey, by enum name instead of key.
        return HResourceUtils.findByEnumName(PAResourceAtoD.values(), enumName);
    }
}

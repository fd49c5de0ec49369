/*
 * Gives each user-facing text of these classes a constant holding its resource key, with the same
 * members as PAResourceAtoD. The text comes from HResourceUtils on every getDescription or
 * toString call, getEnumName prefixes the simple class name, and the static finders search all
 * constants by key or by enum name.
 */
package ui.resource;

import ui.frmwork.resource.HResource;
import ui.resource.utils.HResourceUtils;

/**
 * Resource keys of the user-facing texts of classes E to H. Each constant carries a key of the form
 * "pa.<Class>.<snake_case>", whose text HResourceUtils reads from doc/locale/pa.properties.
 */
public enum PAResourceEtoH implements HResource {
    /**
     * Keys keep the class name's own capitalisation, e.g. pa.EditLUTEquationDialog.lut_equation;
     * only the segment after the class is lower-case.
     */
    EditLUTEquationDialog_LUT_EQUATION("pa.EditLUTEquationDialog.lut_equation"),
    ExpReportsView_ADD_REPORT("pa.ExpReportsView.add_report"),
    ExpReportsView_COLLAPSE_ALL("pa.ExpReportsView.collapse_all"),
    ExpReportsView_EDIT_REPORT_OPTIONS("pa.ExpReportsView.edit_report_options"),
    ExpReportsView_EXPAND_ALL("pa.ExpReportsView.expand_all"),
    ExpReportsView_GENERATE_REPORTS("pa.ExpReportsView.generate_reports"),
    ExpReportsView_REMOVE_REPORT("pa.ExpReportsView.remove_report"),
    ExpReportTreePanel_TREE_TABLE("pa.ExpReportTreePanel.tree_table"),
    ExpRunTreePanel_TREE_TABLE("pa.ExpRunTreePanel.tree_table"),
    ExploreAheadView_COLLAPSE_ALL("pa.ExploreAheadView.collapse_all"),
    ExploreAheadView_EXPAND_ALL("pa.ExploreAheadView.expand_all"),
    ExploreAheadView_LAUNCH_SELECTED_RUNS("pa.ExploreAheadView.launch_selected_runs"),
    ExploreAheadView_RESET_SELECTED_RUNS("pa.ExploreAheadView.reset_selected_runs"),
    ExploreAheadView_SHOW_PERCENTAGE("pa.ExploreAheadView.show_percentage"),
    ExportConstraintsDialog_EXPORT_CONSTRAINTS_IN_XDC_FORMAT("pa.ExportConstraintsDialog.export_constraints_in_xdc_format"),
    ExportConstraintsDialog_INCLUDE_UNCONSTRAINED_PLACEMENT_LOCATIONS("pa.ExportConstraintsDialog.include_unconstrained_placement_locations"),
    ExportSchematicDialog_SPECIFY_FILE("pa.ExportSchematicDialog.specify_file"),
    FileSetChooserDialog_FILE_SETS_LIST("pa.FileSetChooserDialog.file_sets_list"),
    FileTypesToGeneratePanel_CONSTRAINTS("pa.FileTypesToGeneratePanel.constraints"),
    FileTypesToGeneratePanel_EXPORT_ALL_PLACEMENT("pa.FileTypesToGeneratePanel.export_all_placement"),
    FileTypesToGeneratePanel_EXPORT_ONLY_FIXED_PLACEMENT("pa.FileTypesToGeneratePanel.export_only_fixed_placement"),
    FileTypesToGeneratePanel_NETLIST("pa.FileTypesToGeneratePanel.netlist"),
    /**
     * HACGCCheckBoxCellEditor and HACGCCheckBox are separate classes. The underscore in a constant
     * name marks where the class ends, so HACGCCheckBox_CHECKBOX belongs to HACGCCheckBox.
     */
    HACGCCheckBoxCellEditor_CHECKBOX("pa.HACGCCheckBoxCellEditor.checkbox"),
    HACGCCheckBox_AUTO_BUTTON("pa.HACGCCheckBox.auto_button"),
    HACGCCheckBox_CHECKBOX("pa.HACGCCheckBox.checkbox"),
    HACGCCheckBox_VALUE_OF_SPECIFIED_PARAMETER("pa.HACGCCheckBox.value_of_specified_parameter"),
    HACGCCheckBox_VALUE_OF_SPECIFIED_PARAMETER_MANUAL("pa.HACGCCheckBox.value_of_specified_parameter_manual"),
    HACGCCoeDirWidget_BROWSE("pa.HACGCCoeDirWidget.browse"),
    HACGCComboBoxRenderer_COMBOBOX("pa.HACGCComboBoxRenderer.combobox"),
    HACGCDefaultTablePanel_COMPONENT_NAME("pa.HACGCDefaultTablePanel.component_name"),
    HACGCDefaultTablePanel_TABLE("pa.HACGCDefaultTablePanel.table"),
    HACGCDynamicList_ADDS_TO_SELECTED_LIST("pa.HACGCDynamicList.adds_to_selected_list"),
    HACGCDynamicList_CLEARS_SELECTED_LIST("pa.HACGCDynamicList.clears_selected_list"),
    HACGCDynamicList_REMOVES_FROM_SELECTED_LIST("pa.HACGCDynamicList.removes_from_selected_list"),
    HACGCDynamicList_XPG_DYNAMIC_LIST("pa.HACGCDynamicList.xpg_dynamic_list"),
    HACGCDynamicList_XPG_DYNAMIC_SUPER_SET_LIST("pa.HACGCDynamicList.xpg_dynamic_super_set_list"),
    HACGCFileBrowserWidget_BROWSE("pa.HACGCFileBrowserWidget.browse"),
    HACGCIPSymbol_INFORMATION_TOGGLE_BUTTON("pa.HACGCIPSymbol.information_toggle_button"),
    HACGCIPSymbol_SHOW_DISABLED_PORTS("pa.HACGCIPSymbol.show_disabled_ports"),
    HACGCImage_TEXTAREA("pa.HACGCImage.textarea"),
    HACGCListBoxWidget_SHOW_POSSIBLE_OPTIONS("pa.HACGCListBoxWidget.show_possible_options"),
    HACGCNavigatorPanel_NAVIGATOR_TREE("pa.HACGCNavigatorPanel.navigator_tree"),
    HACGCTopPanel_IP_SYMBOL("pa.HACGCTopPanel.ip_symbol"),
    HACGCViewPanel_RESOURCES("pa.HACGCViewPanel.resources"),
    HAboutDialog_ABOUT("pa.HAboutDialog.about"),
    HAboutDialog_FOCUSABLE_LABEL("pa.HAboutDialog.focusable_label"),
    HIPTopPanel_TREE("pa.HIPTopPanel.tree"),
    /**
     * A Java identifier cannot start with a digit, but the class prefix makes
     * HbmOptionsPane_1000_SAMPLES_MAXIMUM legal, while the key segment 1000_samples_maximum can
     * start with digits.
     */
    HbmOptionsPane_1000_SAMPLES_MAXIMUM("pa.HbmOptionsPane.1000_samples_maximum"),
    HbmOptionsPane_100_SAMPLES_MAXIMUM("pa.HbmOptionsPane.100_samples_maximum"),
    HbmOptionsPane_500_SAMPLES_MAXIMUM("pa.HbmOptionsPane.500_samples_maximum"),
    HbmOptionsPane_50_SAMPLES_MAXIMUM("pa.HbmOptionsPane.50_samples_maximum"),
    HbmWidget_AUTO_BUTTON("pa.HbmWidget.auto_button"),
    /**
     * The last constant ends the list with a semicolon, so appending a constant means changing
     * this to a comma.
     */
    HbmWidget_CONFIGURE_CORES("pa.HbmWidget.configure_cores");

    /**
     * Set only by the constructor.
     */
    private String m_key;

    PAResourceEtoH(String resourceKey) {
        m_key = resourceKey;
    }

    @Override
    public String getKey() {
        return m_key;
    }

    @Override
    public String getDescription() {
        // Looks the text up again on every call; the enum holds no text.
        return HResourceUtils.getDescription(this);
    }

    public String getDescription(boolean isInsertNewLines) {
        return HResourceUtils.getDescription(this, isInsertNewLines);
    }

    @Override
    public String toString() {
        // Returns the text, so a constant placed in a string or a list shows the text rather than
        // its name.
        return getDescription();
    }

    @Override
    public String getEnumName() {
        // For example PAResourceEtoH.HbmWidget_AUTO_BUTTON; the package is not included.
        return PAResourceEtoH.class.getSimpleName() + "." + name();
    }

    public static HResource findByKey(String key) {
        // values() copies all constants into a new array for each lookup.
        return HResourceUtils.findByKey(PAResourceEtoH.values(), key);
    }

    public static HResource findByEnumName(String enumName) {
        // Searches the same array by enum name rather than by key.
        return HResourceUtils.findByEnumName(PAResourceEtoH.values(), enumName);
    }
}

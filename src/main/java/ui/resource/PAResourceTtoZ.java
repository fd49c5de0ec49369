/*
 * Binds each constant to one literal key and passes every text request to HResourceUtils with the
 * constant itself. getDescription, its flag overload and toString all lead to that lookup, getKey
 * returns the stored key, and the static finders search only this enum's values().
 */
package ui.resource;

import ui.frmwork.resource.HResource;
import ui.resource.utils.HResourceUtils;

/**
 * Resource keys of the user-facing texts of classes T to Z. Each constant carries a key of the form
 * "pa.<Class>.<snake_case>", whose text HResourceUtils reads from doc/locale/pa.properties.
 */
public enum PAResourceTtoZ implements HResource {
    TargetSpecifierPanel_ADD_NEW_LIST_OF_THROUGH_POINTS("pa.TargetSpecifierPanel.add_new_list_of_through_points"),
    TargetSpecifierPanel_REMOVE_THIS_LIST_OF_THROUGH_POINTS("pa.TargetSpecifierPanel.remove_this_list_of_through_points"),
    TargetSpecifierPanel_TRANSITION("pa.TargetSpecifierPanel.transition"),
    TimingDialogUtils_IGNORE_COMMAND_ERRORS("pa.TimingDialogUtils.ignore_command_errors"),
    TimingDialogUtils_RESULTS_NAME("pa.TimingDialogUtils.results_name"),
    TimingDialogUtils_SIGNIFICANT_DIGITS("pa.TimingDialogUtils.significant_digits"),
    TimingDialogUtils_SUSPEND_MESSAGE_LIMITS_DURING_COMMAND("pa.TimingDialogUtils.suspend_message_limits_during_command"),
    TimingDialogUtils_TIMER_SETTINGS("pa.TimingDialogUtils.timer_settings"),
    VersalRFDataConverter_DISABLE("pa.VersalRFDataConverter.disable"),
    VersalRFDataConverter_ENABLE("pa.VersalRFDataConverter.enable"),
    VsiSystemGenerateMergedYaml_CHOSE_INPUT_CONSTRAINT("pa.VsiSystemGenerateMergedYaml.chose_input_constraint"),
    WriteCheckpoint_CHOOSE_CHECKPOINT_FILE("pa.WriteCheckpoint.choose_checkpoint_file"),
    WriteSioScan_CHOOSE_SCAN_DATA_FILE("pa.WriteSioScan.choose_scan_data_file"),
    WriteSioScan_SCAN("pa.WriteSioScan.scan"),
    /**
     * XPG_CoeFileWidgdet and XPG_TabbedPane keep an underscore inside their class part, so
     * XPG_CoeFileWidgdet_BROWSE maps to pa.XPG_CoeFileWidgdet.browse; the key's dots, not the
     * first underscore of the name, mark where the class part ends.
     */
    XPG_CoeFileWidgdet_BROWSE("pa.XPG_CoeFileWidgdet.browse"),
    XPG_CoeFileWidgdet_EDIT("pa.XPG_CoeFileWidgdet.edit"),
    /**
     * XPG_ sorts before XhubStore because upper-case 'P' precedes lower-case 'h' in ASCII, the
     * order these constants follow.
     */
    XPG_TabbedPane_TABBED_PANE("pa.XPG_TabbedPane.tabbed_pane"),
    XhubStore_YOU_ABOUT_TO_INSTALL_BOARDS_TCL("pa.XhubStore.you_about_to_install_boards_tcl");

    private String m_key;

    PAResourceTtoZ(String resourceKey) {
        m_key = resourceKey;
    }

    @Override
    public String getKey() {
        return m_key;
    }

    @Override
    public String getDescription() {
        return HResourceUtils.getDescription(this);
    }

    public String getDescription(boolean isInsertNewLines) {
        return HResourceUtils.getDescription(this, isInsertNewLines);
    }

    @Override
    public String toString() {
        return getDescription();
    }

    /**
     * Yields e.g. PAResourceTtoZ.WriteSioScan_SCAN.
     */
    @Override
    public String getEnumName() {
        return PAResourceTtoZ.class.getSimpleName() + "." + name();
    }

    /**
     * Passes a newly cloned values() array; the HResource result needs a cast for members specific
     * to this enum.
     */
    public static HResource findByKey(String key) {
        return HResourceUtils.findByKey(PAResourceTtoZ.values(), key);
    }

    public static HResource findByEnumName(String enumName) {
        return HResourceUtils.findByEnumName(PAResourceTtoZ.values(), enumName);
    }
}

/*
 * Enumerates the general text resources of the pdm module, such as menu titles, wizard page
 * labels, settings page options and panel captions. Each constant stores one resource key, and the
 * text is produced by handing the constant to HResourceUtils from getDescription, which toString
 * also uses. findByKey maps a key string back to its constant by giving HResourceUtils every value
 * of this enum. getEnumName builds a qualified name from the class and constant names. The key
 * field can be replaced at run time through setKey, and that change affects every later
 * description and lookup of that constant.
 */
package ui.pdm.frmwork.resource;

import ui.frmwork.resource.HResource;
import ui.resource.utils.HResourceUtils;

public enum PdmResource implements HResource
{
    /**
     * Constant names follow the pattern Owner_SUFFIX, and the key is "pdm.Owner.suffix" with the
     * suffix in lowercase; for example, PdmClearRecentMenuItem_CLEAR_LIST maps to
     * "pdm.PdmClearRecentMenuItem.clear_list".
     */
    PdmClearRecentMenuItem_CLEAR_LIST("pdm.PdmClearRecentMenuItem.clear_list"),
    PdmConstant_SELECTED_K26_PART_K26_AVAILABLE("pdm.PdmConstant.selected_k26_part_k26_available"),
    PdmDashboardGadget_FEATURE_UNAVAILABLE("pdm.PdmDashboardGadget.feature_unavailable"),
    PdmDeviceSelectionPanel_SELECTED_DEVICE_TEXT_FIELD("pdm.PdmDeviceSelectionPanel.selected_device_text_field"),
    PdmGenericTreeTablePanel_EXPORT_TO_SPREADSHEET("pdm.PdmGenericTreeTablePanel.export_to_spreadsheet"),
    /**
     * The getting-started entries below all share the owner segment PdmGettingStartedView and are
     * listed in no enforced order.
     */
    PdmGettingStartedView_SPARTAN_ULTRASCALE("pdm.PdmGettingStartedView.spartan_ultrascale"),
    PdmGettingStartedView_ARTIX_ULTRASCALE("pdm.PdmGettingStartedView.artix_ultrascale"),
    PdmGettingStartedView_KINTEX_ULTRASCALE("pdm.PdmGettingStartedView.kintex_ultrascale"),    
    PdmGettingStartedView_KNOWN_ISSUES_ANSWER_RECORD("pdm.PdmGettingStartedView.known_issues_answer_record"),    
    PdmGettingStartedView_KRIA_SOM("pdm.PdmGettingStartedView.kria_som"),    
    PdmGettingStartedView_LEAVE_FEEDBACK("pdm.PdmGettingStartedView.leave_feedback"),    
    PdmGettingStartedView_DOCUMENTATION("pdm.PdmGettingStartedView.documentation"),    
    PdmGettingStartedView_EA_LOUNGE("pdm.PdmGettingStartedView.ea_lounge"),    
    PdmGettingStartedView_FEEDBACK("pdm.PdmGettingStartedView.feedback"),    
    PdmGettingStartedView_NEW_PROJECT("pdm.PdmGettingStartedView.new_project"),    
    PdmGettingStartedView_OPEN_PROJECT("pdm.PdmGettingStartedView.open_project"),    
    PdmGettingStartedView_OPEN_RECENT("pdm.PdmGettingStartedView.open_recent"),    
    PdmGettingStartedView_PDM_PRODUCT_PAGE("pdm.PdmGettingStartedView.pdm_product_page"),    
    PdmGettingStartedView_PDM_USER_GUIDE("pdm.PdmGettingStartedView.pdm_user_guide"),    
    PdmGettingStartedView_POWER_DELIVERY_SOLUTIONS("pdm.PdmGettingStartedView.power_delivery_solutions"),    
    PdmGettingStartedView_DESIGN_HUB("pdm.PdmGettingStartedView.design_hub"),
    PdmGettingStartedView_RECENT_LIST("pdm.PdmGettingStartedView.recent_list"),    
    PdmGettingStartedView_RESOURCES("pdm.PdmGettingStartedView.resources"),    
    PdmGettingStartedView_REVISION_HISTORY("pdm.PdmGettingStartedView.revision_history"),    
    PdmGettingStartedView_START("pdm.PdmGettingStartedView.start"),    
    PdmGettingStartedView_SUPPORTED_PRODUCTS("pdm.PdmGettingStartedView.supported_products"),    
    PdmGettingStartedView_THERMAL_DESIGN("pdm.PdmGettingStartedView.thermal_design"),    
    PdmGettingStartedView_VERSAL("pdm.PdmGettingStartedView.versal"),    
    PdmGettingStartedView_VIRTEX_ULTRASCALE("pdm.PdmGettingStartedView.virtex_ultrascale"),    
    PdmGettingStartedView_ZYNQ_ULTRASCALE_MPSOC("pdm.PdmGettingStartedView.zynq_ultrascale_mpsoc"),
    PdmGettingStartedView_ZYNQ_ULTRASCALE_RFSOC("pdm.PdmGettingStartedView.zynq_ultrascale_rfsoc"),
    /**
     * Entries with the PdmMainWindowMenuMgr prefix hold one key per top-level menu title, from
     * developer to window.
     */
    PdmMainWindowMenuMgr_DEVELOPER("pdm.PdmMainWindowMenuMgr.developer"),    
    PdmMainWindowMenuMgr_EDIT("pdm.PdmMainWindowMenuMgr.edit"),    
    PdmMainWindowMenuMgr_FILE("pdm.PdmMainWindowMenuMgr.file"),    
    PdmMainWindowMenuMgr_HELP("pdm.PdmMainWindowMenuMgr.help"),    
    PdmMainWindowMenuMgr_IMPORT("pdm.PdmMainWindowMenuMgr.import"),    
    PdmMainWindowMenuMgr_INTERNAL("pdm.PdmMainWindowMenuMgr.internal"),    
    PdmMainWindowMenuMgr_PROJECT("pdm.PdmMainWindowMenuMgr.project"),    
    PdmMainWindowMenuMgr_RUN("pdm.PdmMainWindowMenuMgr.run"),    
    PdmMainWindowMenuMgr_TOOLS("pdm.PdmMainWindowMenuMgr.tools"),    
    PdmMainWindowMenuMgr_VIEW("pdm.PdmMainWindowMenuMgr.view"),    
    PdmMainWindowMenuMgr_WINDOW("pdm.PdmMainWindowMenuMgr.window"),    
    PdmNavigableReportTab_INCREMENTAL_CALCULATE("pdm.PdmNavigableReportTab.incremental_calculate"),
    /**
     * Here the suffix is simply the lowercased constant tail, so PDMNAVIGATABLE becomes
     * pdmnavigatable exactly as spelled.
     */
    PdmNavigableReportTab_PDMNAVIGATABLE_REPORT_TABLE_FOCUS_TIMER("pdm.PdmNavigableReportTab.pdmnavigatable_report_table_focus_timer"),
    PdmNavigableReportTab_POWER_OUT_OF_DATE_PLEASE_RUN("pdm.PdmNavigableReportTab.power_out_of_date_please_run"),
    PdmNavigableReportTab_REPORT_NAVIGATION_TREE("pdm.PdmNavigableReportTab.report_navigation_tree"),
    PdmNavigationReportHolder_SHOW_ERRORS_ONLY("pdm.PdmNavigationReportHolder.show_errors_only"),
    PdmNewProjectCompletionPage_PART("pdm.PdmNewProjectCompletionPage.part"),    
    PdmNewProjectNamePage_CHOOSE_ARCHITECTURE_EVALUATION_FILE("pdm.PdmNewProjectNamePage.choose_architecture_evaluation_file"),
    PdmNewProjectNamePage_CHOOSE_XPE_FILE("pdm.PdmNewProjectNamePage.choose_xpe_file"),
    PdmNewProjectNamePage_ENTER_NAME_FOR_YOUR_PROJECT_AND_SPECIFY("pdm.PdmNewProjectNamePage.enter_name_for_your_project_and_specify"),
    PdmNewProjectNamePage_IMPORT_ARCHITECTURE_EVALUATION_FILE("pdm.PdmNewProjectNamePage.import_architecture_evaluation_file"),
    PdmNewProjectNamePage_IMPORT_XPE_FILE("pdm.PdmNewProjectNamePage.import_xpe_file"),
    PdmNewProjectNamePage_IS_NOT_WRITABLE_PLEASE_CHECK_YOUR("pdm.PdmNewProjectNamePage.is_not_writable_please_check_your"),
    PdmNewProjectNamePage_PATH_TO_ARCHITECTURE_EVALUATION_FILE("pdm.PdmNewProjectNamePage.path_to_architecture_evaluation_file"),
    PdmNewProjectNamePage_PATH_TO_XPE_FILE("pdm.PdmNewProjectNamePage.path_to_xpe_file"),
    PdmNewProjectPartChooserPage_CHOOSE_DEFAULT_AMD_PART_FOR_YOUR_PROJECT("pdm.PdmNewProjectPartChooserPage.choose_default_amd_part_for_your_project"),
    PdmNewProjectPartChooserPage_PDM_NEW_PROJECT_PART_CHOOSER_PAGE_THREAD("pdm.PdmNewProjectPartChooserPage.pdm_new_project_part_chooser_page_thread"),
    PdmNewProjectPartChooserPage_CHOOSE_DEFAULT_XILINX_PART_FOR_YOUR("pdm.PdmNewProjectPartChooserPage.choose_default_xilinx_part_for_your"),
    PdmNewProjectWelcomePage_CREATE_NEW("pdm.PdmNewProjectWelcomePage.create_new"),
    PdmNewProjectWelcomePage_THIS_WIZARD_WILL_GUIDE_YOU_THROUGH("pdm.PdmNewProjectWelcomePage.this_wizard_will_guide_you_through"),
    PdmPartSelectionPanel_APPLY("pdm.PdmPartSelectionPanel.apply"),
    PdmPartSelectionPanel_APPLY_PART_CHANGES_UPDATE_RESULTS("pdm.PdmPartSelectionPanel.apply_part_changes_update_results"),
    PdmPartSelectionPanel_SELECTED_DEVICE("pdm.PdmPartSelectionPanel.selected_device"),
    PdmRecentMenu_OPEN_RECENT("pdm.PdmRecentMenu.open_recent"),
    /**
     * Key lookups for this entry must use the key exactly as written, whose owner segment begins
     * with a lowercase p, unlike the constant name.
     */
    PdmRecentMenu_RECENT_MENU_ITEM("pdm.pdmRecentMenu.recent_menu_item"),
    PdmSaveProjectAsDialog_INCLUDE_USER_GUI_SETTINGS("pdm.PdmSaveProjectAsDialog.include_user_gui_settings"),
    PdmSaveProjectAsDialog_IS_NOT_WRITABLE_PLEASE_CHECK_YOUR("pdm.PdmSaveProjectAsDialog.is_not_writable_please_check_your"),
    PdmSectionContentPanel_TABBED_PANE("pdm.PdmSectionContentPanel.tabbed_pane"),
    PdmSettingsDialog_CLEAR_SEARCH("pdm.PdmSettingsDialog.clear_search"),
    PdmSettingsDialog_OPTIONS_TREE("pdm.PdmSettingsDialog.options_tree"),
    PdmSettingsDialog_RESTORE("pdm.PdmSettingsDialog.restore"),
    PdmSettingsDialog_SETTINGS_PAGE_LIST("pdm.PdmSettingsDialog.settings_page_list"),
    /**
     * The settings dialog and page entries are grouped by page class, with the page class as the
     * owner segment of each key.
     */
    PdmSettingsDisplayPage_DISPLAY_DENSITY("pdm.PdmSettingsDisplayPage.display_density"),
    PdmSettingsDisplayPage_USER_DEFINED("pdm.PdmSettingsDisplayPage.user_defined"),
    PdmSettingsDisplayPage_USER_DEFINED_SCALE_FACTOR("pdm.PdmSettingsDisplayPage.user_defined_scale_factor"),
    PdmSettingsDisplayPage_USE_OS_FONT_SCALING("pdm.PdmSettingsDisplayPage.use_os_font_scaling"),
    PdmSettingsGeneralPage_NUMBER_OF_RECENT_PROJECTS_TO_LIST("pdm.PdmSettingsGeneralPage.number_of_recent_projects_to_list"),
    PdmSettingsGeneralPage_RESTORE_LAST_PROJECT_ON_STARTUP("pdm.PdmSettingsGeneralPage.restore_last_project_on_startup"),
    PdmSettingsGeneralPage_SPECIFY_DIRECTORY_AS_DEFAULT_DIRECTORY("pdm.PdmSettingsGeneralPage.specify_directory_as_default_directory"),
    PdmSettingsGeneralPage_USE_LAST_DIRECTORY_AS_DEFAULT_DIRECTORY("pdm.PdmSettingsGeneralPage.use_last_directory_as_default_directory"),
    PdmSettingsGeneralPage_USE_WORKING_DIRECTORY_AS_DEFAULT("pdm.PdmSettingsGeneralPage.use_working_directory_as_default"),
    PdmSettingsGeneralPage_USE_YOUR_DESKTOP_DIRECTORY_AS_DEFAULT("pdm.PdmSettingsGeneralPage.use_your_desktop_directory_as_default"),
    PdmSettingsGeneralPage_USE_YOUR_HOME_DIRECTORY_AS_DEFAULT_DIRECTORY("pdm.PdmSettingsGeneralPage.use_your_home_directory_as_default_directory"),
    PdmSettingsWindowBehaviorAlertsPage_ALERT_WHEN_RUNNING_ON_UNSUPPORTED("pdm.PdmSettingsWindowBehaviorAlertsPage.alert_when_running_on_unsupported"),
    PdmSettingsWindowBehaviorWarningsPage_SHOW_WARNING_DIALOG_BEFORE_EXITING("pdm.PdmSettingsWindowBehaviorWarningsPage.show_warning_dialog_before_exiting"),
    /**
     * These entries share the owner segment PdmTitledPanel, one for each caption or control label.
     */
    PdmTitledPanel_COLLAPSE_ALL("pdm.PdmTitledPanel.collapse_all"),
    PdmTitledPanel_EXPAND_ALL("pdm.PdmTitledPanel.expand_all"),
    PdmTitledPanel_GRAPH("pdm.PdmTitledPanel.graph"),
    PdmTitledPanel_INFO("pdm.PdmTitledPanel.info"),
    PdmTitledPanel_SHOW_CHART("pdm.PdmTitledPanel.show_chart"),
    PdmTitledPanel_SHOW_SEARCH("pdm.PdmTitledPanel.show_search"),
    PdmTitledPanel_TABLE("pdm.PdmTitledPanel.table"),
    PdmTitledPanel_TABBED_PANE("pdm.PdmTitledPanel.tabbed_pane"),
    PdmUtils_VIEWER("pdm.PdmUtils.viewer"),
    /**
     * The last constant ends with the semicolon, so a new entry added after it must move the
     * semicolon and put a comma on this line.
     */
    PdmViewType_GETTING_STARTED("pdm.PdmViewType.getting_started"),    
    PdmViewType_POWER_DESIGN_MANAGER("pdm.PdmViewType.power_design_manager");

    /**
     * The field holds the current key for its constant; because each enum constant is a single
     * JVM-wide instance, the value is shared by all callers.
     */
    private String m_key;

    /**
     * Enum constructors run once per constant when the class initializes, storing the literal key
     * given in the declarations above.
     */
    PdmResource( String resourceKey )
    {
        m_key = resourceKey;
    }

    @Override
    public String getKey()
    {
        return m_key;
    }

    /**
     * Overwrites the key of this constant for every caller; afterwards getDescription and
     * findByKey work with the new key instead of the declared one.
     */
    public void setKey( String key )
    {
        m_key = key;
    }

    /**
     * Hands this constant to HResourceUtils, which produces the text; the result therefore depends
     * on the current key, including any key set through setKey.
     */
    @Override
    public String getDescription()
    {
        return HResourceUtils.getDescription( this );
    }

    /**
     * Returning the description means string concatenation or display of a constant shows its
     * text, not its Java name; use name() or getEnumName when the identifier is needed.
     */
    @Override
    public String toString()
    {
        return getDescription();
    }

    /**
     * Concatenating the char '.' after a String still produces text, so PdmUtils_VIEWER yields
     * "PdmResource.PdmUtils_VIEWER".
     */
    @Override
    public String getEnumName()
    {
        return PdmResource.class.getSimpleName() + '.' + name();
    }

    /**
     * Passes a fresh copy of all constants from values() to HResourceUtils, so every entry
     * declared above is searched against the given key.
     */
    public static HResource findByKey( String key )
    {
        return HResourceUtils.findByKey( PdmResource.values(), key );
    }
}

/*
 * Follows the same pattern as the pa. resource enums, but every key here starts with rdi. instead.
 * Each constant stores one literal key, and text requests go to HResourceUtils with the constant
 * itself, while the static finders search only RDIResource values(). toString returns the
 * looked-up text, so getEnumName or name() must serve as the identifier.
 */
package ui.resource;

import ui.frmwork.resource.HResource;
import ui.resource.utils.HResourceUtils;

/**
 * Resource keys of the user-facing texts of the shared framework classes. Each constant carries a key of the form
 * "rdi.<Class>.<snake_case>", whose text HResourceUtils reads from doc/locale/pa.properties.
 */
public enum RDIResource implements HResource {
    /**
     * Each key is rdi., then the class part verbatim, a dot and the lower-cased suffix, e.g.
     * BaseDialog_CANCEL gives rdi.BaseDialog.cancel. Constants sort in ASCII order of their names,
     * and declaration order sets ordinal().
     */
    AbstractSearchablePanel_SHOW_SEARCH("rdi.AbstractSearchablePanel.show_search"),
    BaseDialog_CANCEL("rdi.BaseDialog.cancel"),
    BaseReportTab_REPORT_OUT_OF_DATE_BECAUSE_DATA_HAS("rdi.BaseReportTab.report_out_of_date_because_data_has"),
    BaseReportTab_RERUN("rdi.BaseReportTab.rerun"),
    CommandLinePanel_COMMAND("rdi.CommandLinePanel.command"),
    DefineFinderPropDialog_PROPERTY_NAME("rdi.DefineFinderPropDialog.property_name"),
    DefineFinderPropDialog_TYPE("rdi.DefineFinderPropDialog.type"),
    FilterCheckBox_SHOW_ONLY("rdi.FilterCheckBox.show_only"),
    HGenericDialog_TOC_LIST("rdi.HGenericDialog.toc_list"),
    HGenericTreeTablePanel_DECREASE_FONT_SIZE("rdi.HGenericTreeTablePanel.decrease_font_size"),
    HGenericTreeTablePanel_INCREASE_FONT_SIZE("rdi.HGenericTreeTablePanel.increase_font_size"),
    HGenericTreeTableView_TREE_TABLE("rdi.HGenericTreeTableView.tree_table"),
    HPopupTitle_CLOSE("rdi.HPopupTitle.close"),
    HPopupTitle_PIN("rdi.HPopupTitle.pin"),
    HTabbedPane_CLOSE("rdi.HTabbedPane.close"),
    HTabbedPane_CLOSE_ALL("rdi.HTabbedPane.close_all"),
    HTabbedPane_CLOSE_OTHERS("rdi.HTabbedPane.close_others"),
    HWindowPresentation_QUICK_HELP("rdi.HWindowPresentation.quick_help"),
    MainWinMenuMgr_INFO("rdi.MainWinMenuMgr.info"),
    MainWinMenuMgr_LAYOUT("rdi.MainWinMenuMgr.layout"),
    MainWinMenuMgr_LOAD("rdi.MainWinMenuMgr.load"),
    MainWinMenuMgr_LOAD_LAYOUT("rdi.MainWinMenuMgr.load_layout"),
    MainWinMenuMgr_PROFILER("rdi.MainWinMenuMgr.profiler"),
    /**
     * REMOVE_ALL and REMOVE_ALL_SAVED_LAYOUTS share a prefix but have separate keys, so each entry
     * needs its own text in the properties.
     */
    MainWinMenuMgr_REMOVE_ALL("rdi.MainWinMenuMgr.remove_all"),
    MainWinMenuMgr_REMOVE_ALL_SAVED_LAYOUTS("rdi.MainWinMenuMgr.remove_all_saved_layouts"),
    MainWinMenuMgr_REMOVE_LAYOUT("rdi.MainWinMenuMgr.remove_layout"),
    MainWinMenuMgr_REMOVE_PREVIOUSLY_SAVED("rdi.MainWinMenuMgr.remove_previously_saved"),
    MainWinMenuMgr_ROBOT("rdi.MainWinMenuMgr.robot"),
    MainWinMenuMgr_STR("rdi.MainWinMenuMgr.str"),
    MessageWithOptionDialog_DONT_SHOW_THIS_DIALOG_AGAIN("rdi.MessageWithOptionDialog.dont_show_this_dialog_again"),
    NavigableReportTab_REPORT_NAVIGATION_TREE("rdi.NavigableReportTab.report_navigation_tree"),
    QuickHelp_HELP("rdi.QuickHelp.help"),
    StaleBanner_CLOSE("rdi.StaleBanner.close");

    /**
     * Written only by the constructor; getKey is its only reader.
     */
    private String m_key;

    RDIResource(String resourceKey) {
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

    /**
     * String conversion and toString-based rendering show the text, not the constant name.
     */
    @Override
    public String toString() {
        return getDescription();
    }

    /**
     * Gives e.g. RDIResource.StaleBanner_CLOSE, so it differs from the qualified names of the pa.
     * enums.
     */
    @Override
    public String getEnumName() {
        return RDIResource.class.getSimpleName() + "." + name();
    }

    /**
     * values() is cloned on each call; the HResource result needs a cast to RDIResource.
     */
    public static HResource findByKey(String key) {
        return HResourceUtils.findByKey(RDIResource.values(), key);
    }

    public static HResource findByEnumName(String enumName) {
        return HResourceUtils.findByEnumName(RDIResource.values(), enumName);
    }
}

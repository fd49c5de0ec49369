/*
 * Enumerates the command resources of the pdm module, each constant carrying one resource key
 * string. Callers read a constant's text through getDescription or toString, both of which hand
 * the constant to HResourceUtils, and turn a stored key or qualified enum name back into a
 * constant with the two static finders. Each constant's key lives in a mutable field, so a change
 * made through setKey is seen by every later lookup and description.
 */
package ui.pdm.frmwork.resource;

import ui.frmwork.resource.HResource;
import ui.resource.utils.HResourceUtils;

public enum PdmCommandResource implements HResource
{
    /**
     * Every key in this enum begins with "pdm.PdmCommand.", followed by a lowercase snake_case
     * suffix.
     */
    PdmCommand_NEW_PROJECT("pdm.PdmCommand.new_project"),
    PdmCommand_OPEN_PROJECT("pdm.PdmCommand.open_project"),
    PdmCommand_SAVE_PROJECT("pdm.PdmCommand.save_project"),
    PdmCommand_SAVE_AS_PROJECT("pdm.PdmCommand.save_as_project"),
    PdmCommand_CLOSE_PROJECT("pdm.PdmCommand.close_project"),
    PdmCommand_IMPORT_XPE_FILE("pdm.PdmCommand.import_xpe_file"),
    PdmCommand_IMPORT_FILE("pdm.PdmCommand.import_file"),
    PdmCommand_EXPORT_FILE("pdm.PdmCommand.export_file"),
    PdmCommand_SETTINGS("pdm.PdmCommand.settings"),
    PdmCommand_GOTO_SUMMARY("pdm.PdmCommand.goto_summary"),
    PdmCommand_AUTOFIT_COLUMNS("pdm.PdmCommand.autofit_columns"),
    PdmCommand_CLEAR_HIGHLIGHTS("pdm.PdmCommand.clear_highlights"),
    PdmCommand_INCREMENTAL_CALCULATE("pdm.PdmCommand.incremental_calculate"),
    PdmCommand_REFRESH("pdm.PdmCommand.refresh"),
    /**
     * From here to the About entry, keys add a help_ prefix that the constant names leave out; for
     * example, PdmCommand_DOCUMENTATION maps to "pdm.PdmCommand.help_documentation".
     */
    PdmCommand_DOCUMENTATION("pdm.PdmCommand.help_documentation"),
    PdmCommand_PRODUCT_PAGE("pdm.PdmCommand.help_product_page"),
    PdmCommand_RESOURCES("pdm.PdmCommand.help_resources"),
    PdmCommand_KNOWN_ISSUES("pdm.PdmCommand.help_known_issues"),
    PdmCommand_REVISION_HISTORY("pdm.PdmCommand.help_revision_history"),
    PdmCommand_USER_GUIDE("pdm.PdmCommand.help_user_guide"),
    PdmCommand_DESIGN_HUB ("pdm.PdmCommand.help_design_hub"),
    PdmCommand_POWER_DELIVERY_SOLUTIONS("pdm.PdmCommand.help_power_delivery_solutions"),
    PdmCommand_THERMAL_DESIGN("pdm.PdmCommand.help_thermal_design"),
    PdmCommand_SUPPORTED_PRODUCTS("pdm.PdmCommand.help_supported_products"),
    PdmCommand_VERSAL_PRODUCT("pdm.PdmCommand.help_versal_product"),
    PdmCommand_KRIA_SOM_PRODUCT("pdm.PdmCommand.help_kria_som_product"),
    PdmCommand_ZYNQ_ULTRASCALE_MPSOC("pdm.PdmCommand.help_zynq_ultrascale_mpsoc_product"),
    PdmCommand_ZYNQ_ULTRASCALE_RFSOC("pdm.PdmCommand.help_zynq_ultrascale_rfsoc_product"),
    PdmCommand_VIRTEX_ULTRASCALE("pdm.PdmCommand.help_virtex_ultrascale_product"),
    PdmCommand_KINTEX_ULTRASCALE("pdm.PdmCommand.help_kintex_ultrascale_product"),
    PdmCommand_ARTIX_ULTRASCALE("pdm.PdmCommand.help_artix_ultrascale_product"),
    PdmCommand_SPARTAN_ULTRASCALE("pdm.PdmCommand.help_spartan_ultrascale_product"),
    PdmCommand_LEAVE_FEEDBACK("pdm.PdmCommand.help_leave_feedback"),
    PdmCommand_ABOUT("pdm.PdmCommand.help_about"),
    /**
     * The edit entries carry longer keys than their names suggest; for example, PdmCommand_UNDO
     * maps to "pdm.PdmCommand.edit_undo_last_table_edit".
     */
    PdmCommand_UNDO("pdm.PdmCommand.edit_undo_last_table_edit"),
    PdmCommand_REDO("pdm.PdmCommand.edit_redo_last_undo"),
    PdmCommand_COPY("pdm.PdmCommand.edit_copy_table_rows"),
    PdmCommand_PASTE("pdm.PdmCommand.edit_paste_table_rows"),
    PdmCommand_INSERT("pdm.PdmCommand.edit_insert_table_row"),
    PdmCommand_FILL_DOWN("pdm.PdmCommand.edit_fill_down_table_rows"),
    PdmCommand_DUPLICATE("pdm.PdmCommand.edit_duplicate_table_rows"),
    PdmCommand_CLEAR("pdm.PdmCommand.edit_clear_table_rows"),
    PdmCommand_DELETE("pdm.PdmCommand.edit_delete_table_rows"),

    PdmCommand_RELOAD_PDM_VIEW("pdm.PdmCommand.reload_pdm_view"),
    PdmCommand_DUMP_PROTO_JSON("pdm.PdmCommand.dump_proto_json"),
    PdmCommand_SHOW_INTERNAL_CELLS("pdm.PdmCommand.show_internal_cells"),
    PdmCommand_GENERIC("pdm.PdmCommand.generic");

    /**
     * Enum constants are single instances, so this field is shared by every user of a constant for
     * the life of the JVM.
     */
    private String m_key;

    PdmCommandResource( String resourceKey )
    {
        m_key = resourceKey;
    }

    @Override
    public String getKey()
    {
        return m_key;
    }

    /**
     * Replaces the key of this one constant everywhere at once, which also changes what findByKey
     * matches for it afterwards.
     */
    public void setKey( String key )
    {
        m_key = key;
    }

    @Override
    public String getDescription()
    {
        return HResourceUtils.getDescription( this );
    }

    /**
     * Passes the flag through to HResourceUtils, which decides how isInsertNewLines shapes the
     * text.
     */
    public String getDescription( boolean isInsertNewLines )
    {
        return HResourceUtils.getDescription( this, isInsertNewLines );
    }

    /**
     * String concatenation and list rendering of a constant therefore show its description rather
     * than its Java name.
     */
    @Override
    public String toString()
    {
        return getDescription();
    }

    /**
     * Qualifies the constant with the simple class name; for example, PdmCommand_UNDO yields
     * "PdmCommandResource.PdmCommand_UNDO", the form findByEnumName expects.
     */
    @Override
    public String getEnumName()
    {
        return PdmCommandResource.class.getSimpleName() + "." + name();
    }

    /**
     * values() returns a fresh array on each call, so the search runs over every constant declared
     * above.
     */
    public static HResource findByKey( String key )
    {
        return HResourceUtils.findByKey( PdmCommandResource.values(), key );
    }

    public static HResource findByEnumName( String enumName )
    {
        return HResourceUtils.findByEnumName( PdmCommandResource.values(), enumName );
    }
}

/*
 * Defines every PDM user command as an enum constant holding a menu parent, a display caption, a
 * key string and a resource that supplies its description; menus, toolbars and tool tips read
 * these through the CommandName interface. Captions, full names and tool tips are built on demand
 * from those fields. Icons are looked up in one static map shared by all constants, which is
 * created and filled on the first icon lookup; a command with no entry in that map yields null
 * from every icon getter.
 */
package ui.pdm.cmd.helper;

import java.util.HashMap;

import javax.swing.Icon;

import ui.frmwork.cmd.CommandName;
import ui.frmwork.cmd.CommandParent;
import ui.frmwork.resource.HResource;
import ui.icon.HIcon;
import ui.pdm.frmwork.resource.PdmCommandResource;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.utils.swing.HToolTipUtils;

/**
 * All Commands handled in PDM
 */
public enum PdmCommand implements CommandName {

	// PDM File menu
	NEW_PROJECT(CommandParent.FILE, "New...", "pdm_new_project", PdmCommandResource.PdmCommand_NEW_PROJECT),
	OPEN_PROJECT(CommandParent.FILE, "Open...", "pdm_open_project", PdmCommandResource.PdmCommand_OPEN_PROJECT),
	SAVE_PROJECT(CommandParent.FILE, "Save", "pdm_save_project", PdmCommandResource.PdmCommand_SAVE_PROJECT),
	SAVE_AS_PROJECT(CommandParent.FILE, "Save As...", "pdm_save_as_project",
			PdmCommandResource.PdmCommand_SAVE_AS_PROJECT),
	CLOSE_PROJECT(CommandParent.FILE, "Close", "pdm_close_project", PdmCommandResource.PdmCommand_CLOSE_PROJECT),
	SETTINGS(CommandParent.TOOLS, "Settings...", "pdm_settings", PdmCommandResource.PdmCommand_SETTINGS),

	IMPORT_XPE_FILE(CommandParent.FILE, "XPE File...", "pdm_import_xpe_file",
			PdmCommandResource.PdmCommand_IMPORT_XPE_FILE),
	IMPORT_FILE(CommandParent.FILE, "Import...", "pdm_import_file", PdmCommandResource.PdmCommand_IMPORT_FILE),
	EXPORT_FILE(CommandParent.FILE, "Export...", "pdm_export_file", PdmCommandResource.PdmCommand_EXPORT_FILE),

	// Edit menu
	UNDO(CommandParent.EDIT, "Undo", "edit_undo_last_table_edit", PdmCommandResource.PdmCommand_UNDO),
	REDO(CommandParent.EDIT, "Redo", "edit_redo_last_undo", PdmCommandResource.PdmCommand_REDO),
	COPY(CommandParent.EDIT, "Copy", "edit_copy_table_rows", PdmCommandResource.PdmCommand_COPY),
	PASTE(CommandParent.EDIT, "Paste", "edit_paste_table_rows", PdmCommandResource.PdmCommand_PASTE),
	INSERT(CommandParent.EDIT, "Insert", "edit_insert_table_row", PdmCommandResource.PdmCommand_INSERT),
	FILL_DOWN(CommandParent.EDIT, "Fill Down", "edit_fill_down_table_rows",
			PdmCommandResource.PdmCommand_FILL_DOWN),
	DUPLICATE(CommandParent.EDIT, "Duplicate", "edit_duplicate_table_rows",
			PdmCommandResource.PdmCommand_DUPLICATE),
	CLEAR(CommandParent.EDIT, "Clear", "edit_clear_table_rows", PdmCommandResource.PdmCommand_CLEAR),
	DELETE(CommandParent.EDIT, "Delete", "edit_delete_table_rows", PdmCommandResource.PdmCommand_DELETE),

	// View menu
	GOTO_SUMMARY(CommandParent.VIEW, "Summary", "goto_summary", PdmCommandResource.PdmCommand_GOTO_SUMMARY),
	AUTOFIT_TABLE_COLUMNS(CommandParent.VIEW, "Auto-Fit Table Columns", "autofit_table_columns",
			PdmCommandResource.PdmCommand_AUTOFIT_COLUMNS),
	CLEAR_HIGHLIGHTS(CommandParent.VIEW, "Clear Highlights", "clear_highlights",
			PdmCommandResource.PdmCommand_CLEAR_HIGHLIGHTS),

	// RUN
	INCREMENTAL_CALCULATE(CommandParent.RUN, "Incremental-Calculate", "incremental_calculate",
			PdmCommandResource.PdmCommand_INCREMENTAL_CALCULATE),
	REFRESH(CommandParent.RUN, "Refresh", "refresh", PdmCommandResource.PdmCommand_REFRESH),

	// HELP
	DOCUMENTATION(CommandParent.HELP, "Documentation", "help_documentation",
			PdmCommandResource.PdmCommand_DOCUMENTATION),
	PRODUCT_PAGE(CommandParent.HELP, "Product Page", "help_product_page",
			PdmCommandResource.PdmCommand_PRODUCT_PAGE),
	KNOWN_ISSUES(CommandParent.HELP, "Known Issues Answer Record", "help_known_issues",
			PdmCommandResource.PdmCommand_KNOWN_ISSUES),
	REVISION_HISTORY(CommandParent.HELP, "Revision History", "help_revision_history",
			PdmCommandResource.PdmCommand_REVISION_HISTORY),
	USER_GUIDE(CommandParent.HELP, "User Guide", "help_user_guide", PdmCommandResource.PdmCommand_USER_GUIDE),
	DESIGN_HUB(CommandParent.HELP, "Design Hub", "help_design_hub", PdmCommandResource.PdmCommand_DESIGN_HUB),
	SUPPORTED_PRODUCTS(CommandParent.HELP, "Supported Products", "help_supported_products",
			PdmCommandResource.PdmCommand_SUPPORTED_PRODUCTS),
	POWER_DELIVERY_SOLUTIONS(CommandParent.HELP, "Power Delivery Solutions", "help_power_delivery_solutions",
			PdmCommandResource.PdmCommand_POWER_DELIVERY_SOLUTIONS),
	THERMAL_DESIGN(CommandParent.HELP, "Thermal Design", "help_thermal_design",
			PdmCommandResource.PdmCommand_THERMAL_DESIGN),
	VERSAL_PRODUCT(CommandParent.HELP, "Versal", "help_versal", PdmCommandResource.PdmCommand_VERSAL_PRODUCT),
	KRIA_SOM_PRODUCT(CommandParent.HELP, "Kria SOM", "help_kria_som",
			PdmCommandResource.PdmCommand_KRIA_SOM_PRODUCT),
	ZYNQ_ULTRASCALE_MPSOC(CommandParent.HELP, "Zynq UltraScale+ MPSoC", "help_zynq_ultrascale_mpsoc",
			PdmCommandResource.PdmCommand_ZYNQ_ULTRASCALE_MPSOC),
	ZYNQ_ULTRASCALE_RFSOC(CommandParent.HELP, "Zynq UltraScale+ RFSoC", "help_zynq_ultrascale_rfsoc",
			PdmCommandResource.PdmCommand_ZYNQ_ULTRASCALE_RFSOC),
	VIRTEX_ULTRASCALE(CommandParent.HELP, "Virtex UltraScale+", "help_virtex_ultrascale",
			PdmCommandResource.PdmCommand_VIRTEX_ULTRASCALE),
	KINTEX_ULTRASCALE(CommandParent.HELP, "Kintex UltraScale+", "help_kintex_ultrascale",
			PdmCommandResource.PdmCommand_KINTEX_ULTRASCALE),
	ARTIX_ULTRASCALE(CommandParent.HELP, "Artix UltraScale+", "help_artix_ultrascale",
			PdmCommandResource.PdmCommand_ARTIX_ULTRASCALE),
	SPARTAN_ULTRASCALE(CommandParent.HELP, "Spartan UltraScale+", "help_spartan_ultrascale",
			PdmCommandResource.PdmCommand_SPARTAN_ULTRASCALE),
	LEAVE_FEEDBACK(CommandParent.HELP, "Leave Feedback", "help_leave_feedback",
			PdmCommandResource.PdmCommand_LEAVE_FEEDBACK),
	/**
	 * The application name is read once, when the enum class initializes, so this caption keeps
	 * whatever HSystem.getAppName() returned at that moment.
	 */
	ABOUT(CommandParent.HELP, "About " + HSystem.getAppName() + "...", "help_about",
			PdmCommandResource.PdmCommand_ABOUT),

	/**
	 * The three DEVELOPER_INTERNAL commands sit under their own parent; PdmCommandLoader registers
	 * handlers for the first two.
	 */
	DUMP_PROTO_JSON(CommandParent.DEVELOPER_INTERNAL, "Dump Protobuf JSON", "dump_protobuf_json",
			PdmCommandResource.PdmCommand_DUMP_PROTO_JSON),
	SHOW_INTERNAL_CELLS(CommandParent.DEVELOPER_INTERNAL, "Show Internal Cells", "show_internal_cells",
			PdmCommandResource.PdmCommand_SHOW_INTERNAL_CELLS),
	GENERIC(CommandParent.DEVELOPER_INTERNAL, "GUI-Engine handshake", "generic",
			PdmCommandResource.PdmCommand_GENERIC);

	private String m_caption;
	/**
	 * Defaults to OTHER so the two parent-less constructors leave a parent that makes getFullName
	 * return the bare caption.
	 */
	private CommandParent m_parent = CommandParent.OTHER;
	private String m_key;
	private HResource m_resource;
	private HIcon m_icon;
	/**
	 * Shared by all constants and keyed by CommandName, so mapIcon can also store icons for
	 * commands outside this enum; stays null until the first icon lookup.
	 */
	private static HashMap<CommandName, HIcon> ms_iconMap;

    PdmCommand( CommandParent commandParent, String caption, String key, HResource resource, HIcon icon ) {
        m_parent = commandParent;
        m_caption = caption;
        m_key = key;
        m_resource = resource;
        m_icon = icon;
    }

    /**
     * Every listed constant uses this form, so m_icon stays null for them and their icons come
     * only from ms_iconMap.
     */
    PdmCommand( CommandParent commandParent, String caption, String key, HResource resource ) {
        m_parent = commandParent;
        m_caption = caption;
        m_key = key;
        m_resource = resource;
    }

    /**
     * Parent-less forms keep the OTHER default set on the field declaration.
     */
    PdmCommand( String caption, String key, HResource resource, HIcon icon ) {
        m_caption = caption;
        m_key = key;
        m_resource = resource;
        m_icon = icon;
    }

    PdmCommand( String caption, String key, HResource resource ) {
        m_caption = caption;
        m_key = key;
        m_resource = resource;
    }

    @Override
    public String getFullName() {
        // Delegates to the static helper so callers without a constant can build the same format.
        return getFullName( m_parent, m_caption );
	}

    /**
     * This is a convenience helper method
     *
     * @return full name of the command (i.e Edit | Cut)
     */
    public static String getFullName( CommandParent parent, String caption ) {
        // OTHER returns the caption unchanged; otherwise, for COPY with parent EDIT, the result is
        // EDIT's getParent() label followed by " | Copy".
        return ( ( parent == CommandParent.OTHER ) ? caption : parent.getParent() + " | " + caption );
    }

    @Override
    public String getCaption(boolean replaceEllipses) {
        // When Strings.isValid rejects the caption, an empty string is returned instead of the
        // stored value.
        if(!Strings.isValid(m_caption)) {
            return "";
        }
        // Stripping is used by getDetailedToolTip, so a caption like "Open..." is passed through
        // Strings.stripEllipses before it appears as a tool tip title.
        if (replaceEllipses) {
            return Strings.stripEllipses(m_caption);
        } else {
            return m_caption;
        }
	}

	@Override
	public String getKey() {
		return m_key;
	}

	@Override
	public HResource getResource() {
		return m_resource;
	}

	/**
	 * @return CommandName's description
	 */
	@Override
	public String getDescription() {
		// A command without a resource gets an empty description rather than a failure.
		return m_resource == null ? "" : m_resource.getDescription();
	}

	@Override
	public String getCaption() {
		return getCaption(false);
	}

	@Override
	public String getDetailedToolTip() {
		// Combines the ellipsis-stripped caption, the key string and the resource description into
		// one tool tip text.
		return HToolTipUtils.generateDetailedToolTipText(getCaption(true), getKey(), getDescription());
	}

	@Override
	public Icon getSmallIcon() {
		// Looks up the shared icon map rather than m_icon; CLOSE_PROJECT, for example, has no
		// mapping and yields null.
		HIcon hicon = getCommandIcon(this);
		if (null == hicon)
			return null;
		return hicon.getIcon();
	}

    /**
     * @return Underlying icon
     */
    private HIcon getCommandIcon() {
		return m_icon;
	}

	@Override
	public HIcon getHIcon() {
		return getCommandIcon(this);
	}

	@Override
	public Icon getSelectedToolbarIcon() {
		// Same map lookup as getSmallIcon, returning the icon's selected large variant for toolbar
		// buttons.
		HIcon hicon = getCommandIcon(this);
		if (null == hicon)
			return null;
		return hicon.getSelectedLargeIcon();
	}

	@Override
    public Icon getLargeIcon() {
		// Returns the 32-pixel variant from the mapped HIcon, or null for unmapped commands.
		HIcon hicon = getCommandIcon(this);
		if (null == hicon)
			return null;
		return hicon.get32Icon();
	}

	@Override
	public CommandParent getParent() {
		return m_parent;
	}

    private static HIcon getCommandIcon( CommandName cmd ) {
		// The first call creates the map and fills it through _mapIcons; later calls reuse it, so
		// mappings are built once per run.
		if (ms_iconMap == null) {
			ms_iconMap = new HashMap<>();
			_mapIcons();
		}
		return ms_iconMap.get(cmd);
	}

    /**
     * Writes straight into ms_iconMap, so it relies on the map already existing, which
     * getCommandIcon ensures before calling _mapIcons. A null icon is ignored and leaves any
     * earlier mapping; a second call for the same command replaces its icon.
     */
    public static void mapIcon( CommandName cmd, HIcon icon ) {
		if (null == icon) {
			return;
		}
		ms_iconMap.put(cmd, icon);
	}

	/**
	 * Only the commands listed here receive icons; IMPORT_XPE_FILE and IMPORT_FILE share
	 * PDM_IMPORT, while SAVE_AS_PROJECT, CLOSE_PROJECT, the help commands and the developer
	 * commands have none.
	 */
	private static void _mapIcons() {
		mapIcon(REFRESH, HIcon.PDM_REFRESH);
		mapIcon(NEW_PROJECT, HIcon.PDM_NEW_PROJECT);
		mapIcon(OPEN_PROJECT, HIcon.PDM_OPEN_PROJECT);
		mapIcon(SAVE_PROJECT, HIcon.PDM_SAVE_PROJECT);
		mapIcon(SETTINGS, HIcon.PDM_SETTINGS);
		mapIcon(GOTO_SUMMARY, HIcon.PDM_SUMMARY);
		mapIcon(AUTOFIT_TABLE_COLUMNS, HIcon.PDM_AUTOFIT);
		mapIcon(CLEAR_HIGHLIGHTS, HIcon.UNHIGHLIGHT);
		mapIcon(IMPORT_XPE_FILE, HIcon.PDM_IMPORT);
		mapIcon(IMPORT_FILE, HIcon.PDM_IMPORT);
		mapIcon(EXPORT_FILE, HIcon.PDM_EXPORT);
		mapIcon(UNDO, HIcon.UNDO);
		mapIcon(REDO, HIcon.REDO);
		mapIcon(COPY, HIcon.COPY);
		mapIcon(PASTE, HIcon.PASTE);
		mapIcon(INSERT, HIcon.ADD);
		mapIcon(FILL_DOWN, HIcon.MOVE_DOWN);
		mapIcon(DUPLICATE, HIcon.EXPAND);
		mapIcon(CLEAR, HIcon.CLEAR);
		mapIcon(DELETE, HIcon.DELETE);
	}

	@Override
	public String toString() {
		// Returns the unstripped caption, so "Save As..." keeps its dots when a constant is
		// printed or shown in a list.
		return getCaption();
	}
}

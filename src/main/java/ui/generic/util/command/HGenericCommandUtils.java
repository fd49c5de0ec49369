/*
 * Translates between the UI's command names and the protobuf VivadoCommandType enum, and builds
 * protobuf command palettes that report which commands can be shown and run. Names and types are
 * matched by enum-name prefix: a type matches a command name when the type's constant name starts
 * with the command's constant name. To build a palette, generateCommandPaletteForCommandTypes
 * turns types into names. generateCommandPaletteForCommandNames then passes the handler maps of
 * the tab and of its active project tab to addCommands, which filters each entry and calls
 * generateCommand for it. A static lookup table separately maps toolbar command strings to types,
 * and every method is static.
 */
package ui.generic.util.command;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JMenu;

import ui.frmwork.PACommandNames;
import ui.frmwork.cmd.CommandHandler;
import ui.frmwork.cmd.CommandName;
import ui.frmwork.cmd.RDICommands;
import ui.generic.protobuf.icon.HGenericIconProtobuf;
import ui.generic.protobuf.vivado.command.VivadoCommandPaletteProtobuf;
import ui.generic.protobuf.vivado.command.VivadoCommandTypeProtobuf;
import ui.generic.util.HGenericGuiUtils;
import ui.icon.HIcon;
import ui.menu.HMenuItem;
import ui.utils.collection.HCollectionUtils;
import ui.views.ProjectTab;
import ui.views.task.PlanAheadTab;

/**
 * Utilities related to commands. This includes any utility that does something with a command.
 * For example, if the utility is taking in the Command file/Command interface and the VivadoCommandType
 * then it is a Command util(which command are always alone in the parameters) If the utility is taking in,
 * for example, a menu then it would go in another package
 * 
 */
public class HGenericCommandUtils{

  /**
   * Get the Vivado command type for the specified command name
   * 
   * @param commandName The specified command name
   * 
   * @return The Vivado command type for the command name, or UNKNOWN_VIVADO_COMMAND_TYPE if there is none
   */
  public static VivadoCommandTypeProtobuf.VivadoCommandType getVivadoCommandTypeFromCommandName(CommandName commandName){

    // only command names from the PA and RDI enums are mapped to a command type
    if(commandName instanceof PACommandNames){
      // Only PACommandNames and RDICommands constants are mapped; any other CommandName
      // implementation falls through to the UNKNOWN result below.
      PACommandNames paCommandName = (PACommandNames) commandName;

      // match by name prefix
      for(VivadoCommandTypeProtobuf.VivadoCommandType vivadoCommandType : VivadoCommandTypeProtobuf.VivadoCommandType.values()){
        // The first enum constant in declaration order whose name begins with the command's name
        // wins, so declaration order decides the result. For example, a command named SAVE matches
        // SAVE_VIVADO_COMMAND_TYPE, but it would equally match any other type whose name starts
        // with SAVE if that type were declared earlier.
        if(vivadoCommandType.name().startsWith(paCommandName.name())){
          return vivadoCommandType;
        }
      }
    }else if(commandName instanceof RDICommands){
      // Same prefix scan as the PA branch, applied to the RDI command enum.
      RDICommands rdiCommandName = (RDICommands) commandName;

      for(VivadoCommandTypeProtobuf.VivadoCommandType vivadoCommandType : VivadoCommandTypeProtobuf.VivadoCommandType.values()){
        if(vivadoCommandType.name().startsWith(rdiCommandName.name())){
          return vivadoCommandType;
        }
      }
    }

    // Reached for unmatched names and for other CommandName types, so this method never returns
    // null; callers test for UNKNOWN instead.
    return VivadoCommandTypeProtobuf.VivadoCommandType.UNKNOWN_VIVADO_COMMAND_TYPE;
  }

  /**
   * Gets the command name associated with the command type if there is one
   * 
   * @param vivadoCommandType The specified command type
   * 
   * @return A command name that matches the command type, or null if not found
   */
  public static CommandName getCommandNameFromCommandType(VivadoCommandTypeProtobuf.VivadoCommandType vivadoCommandType){
    // Reverse of the lookup above, searched in the same direction: the command name must be a
    // prefix of the type's name. PACommandNames is scanned first, so if constants in both enums
    // prefix the type name, the PA constant is returned.
    for(PACommandNames paCommandName : PACommandNames.values()){
      if(vivadoCommandType.name().startsWith(paCommandName.name())){
        return paCommandName;
      }
    }

    // RDICommands is only consulted when no PA constant matched.
    for(RDICommands rdiCommandName : RDICommands.values()){
      if(vivadoCommandType.name().startsWith(rdiCommandName.name())){
        return rdiCommandName;
      }
    }

    // Unlike the forward lookup, a miss yields null, and callers such as
    // generateCommandPaletteForCommandTypes must drop it.
    return null;
  }

  /**
   * Get the Vivado command type for all items in the specified menu (recursively).  This will iterate over each menu item, and determine the Vivado command
   * type based on the command name associated with the menu item.  Menu items without a command name are skipped.
   * 
   * @param jMenu  The specified menu
   * 
   * @return A list of the Vivado command types corresponding to the commands in the menu, empty if there are none
   */
  public static List<VivadoCommandTypeProtobuf.VivadoCommandType> getVivadoCommandTypesFromMenu(JMenu jMenu){
    // Results are collected depth first, in menu order. Items inside a submenu appear at the
    // position of that submenu.
    List<VivadoCommandTypeProtobuf.VivadoCommandType> menuItemCommandTypes = new ArrayList<VivadoCommandTypeProtobuf.VivadoCommandType>();

    // getMenuComponents returns only the direct children, so nesting is handled by the recursive
    // call below. Components that are neither HMenuItem nor JMenu, such as separators, are
    // ignored.
    for(Component component : jMenu.getMenuComponents()){

      if(component instanceof HMenuItem){
        HMenuItem menuItem = (HMenuItem) component;

        if(menuItem.getCommandName() != null){
          CommandName cmd = menuItem.getCommandName();
          // An item whose name maps to no type still contributes UNKNOWN_VIVADO_COMMAND_TYPE. The
          // list is not de-duplicated, so it can hold repeats and UNKNOWN entries.
          VivadoCommandTypeProtobuf.VivadoCommandType commandType = HGenericCommandUtils.getVivadoCommandTypeFromCommandName(cmd);
          menuItemCommandTypes.add(commandType);
        }
      }else if(component instanceof JMenu){
        JMenu subMenu = (JMenu) component;
        // Recursion ends at menus without JMenu children; each level appends its results to the
        // caller's list.
        menuItemCommandTypes.addAll(getVivadoCommandTypesFromMenu(subMenu));
      }
    }

    return menuItemCommandTypes;
  }

  /**
   * Get the Vivado command type for the specified HToolbar command
   * 
   * @param toolbarCommand The specified HToolbar command
   * 
   * @return The Vivado command type for the HToolbar command, or null if there is none
   */
  public static VivadoCommandTypeProtobuf.VivadoCommandType getVivadoCommandTypeFromHToolBarCommand(String toolbarCommand){
    // The key must match exactly, including case and spaces, because HashMap.get compares with
    // String.equals. Unknown strings give null, not UNKNOWN_VIVADO_COMMAND_TYPE.
    return ms_toolbarToCommandTypeMap.get(toolbarCommand);
  }

  /**
   * Converts each requested type to a command name, then delegates the palette building.
   */
  public static VivadoCommandPaletteProtobuf.GenericCommandPalette.Builder generateCommandPaletteForCommandTypes(PlanAheadTab planAheadTab,
    List<VivadoCommandTypeProtobuf.VivadoCommandType> commandTypeList){

    List<CommandName> requestedCommandNames = new ArrayList<>();

    for(VivadoCommandTypeProtobuf.VivadoCommandType commandType : commandTypeList){
      // Types with no matching command name come back null and are silently left out. If none map,
      // an empty list is passed on, and addCommands decides via HCollectionUtils.isValid whether
      // that means no filter.
      CommandName commandName = HGenericCommandUtils.getCommandNameFromCommandType(commandType);
      if(commandName != null){
        requestedCommandNames.add(commandName);
      }
    }

    return generateCommandPaletteForCommandNames(planAheadTab, requestedCommandNames);
  }

  /**
   * Handlers of the tab are added before those of its active project tab, so tab-level commands
   * come first in the palette. No de-duplication happens, so a name with a handler in both maps
   * yields two palette entries.
   */
  public static VivadoCommandPaletteProtobuf.GenericCommandPalette.Builder generateCommandPaletteForCommandNames(PlanAheadTab planAheadTab,
    List<CommandName> requestedCommandNames){

    VivadoCommandPaletteProtobuf.GenericCommandPalette.Builder builder = VivadoCommandPaletteProtobuf.GenericCommandPalette.newBuilder();

    //no tab, return the empty palette
    if(planAheadTab == null){
      // A null tab still returns a usable empty builder rather than null, so callers can always
      // build the result.
      return builder;
    }

    HashMap<CommandName,CommandHandler> commandHandlerHashMap = null;

    // The variable is reused for both handler maps; the first map is fully consumed by addCommands
    // before being replaced.
    commandHandlerHashMap = planAheadTab.getAllCommandHandlers();
    addCommands(builder, commandHandlerHashMap, requestedCommandNames);

    // With no active project only tab-level commands are reported; the project handlers are
    // skipped.
    ProjectTab projectTab = planAheadTab.getActiveProjectTab();
    if(projectTab == null){
      return builder;
    }

    //get the other command handlers
    commandHandlerHashMap = projectTab.getAllCommandHandlers();
    addCommands(builder, commandHandlerHashMap, requestedCommandNames);

    return builder;
  }

  /**
   * Appends one GenericCommand per handler entry that passes three filters: it is in the requested
   * list (when that list is valid), it maps to a known type, and it has a non-null handler.
   * Entries are visited in HashMap key order, so the palette order follows hashing, not the order
   * of requestedCommandNames.
   */
  public static void addCommands(VivadoCommandPaletteProtobuf.GenericCommandPalette.Builder builder,
    HashMap<CommandName, CommandHandler> commandHandlerHashMap,
    List<CommandName> requestedCommandNames){

    for(CommandName commandName : commandHandlerHashMap.keySet()){

      //only add this to the palette if it was found in the requested commands list.
      //If the user did not request commands, send all of them
      if(HCollectionUtils.isValid(requestedCommandNames)){
        // List.contains compares with equals and scans the whole list once per key. A requested
        // name with no handler in this map is simply never added.
        if(requestedCommandNames.contains(commandName) == false){
          continue;
        }
      }

      // Commands whose name maps to UNKNOWN are left out, since a palette entry needs a concrete
      // type. For example, a CommandName that is neither a PA nor an RDI constant is always
      // skipped here.
      VivadoCommandTypeProtobuf.VivadoCommandType commandType = HGenericCommandUtils.getVivadoCommandTypeFromCommandName(commandName);

      //if there is no type, there's nothing to add
      if(commandType == null || commandType == VivadoCommandTypeProtobuf.VivadoCommandType.UNKNOWN_VIVADO_COMMAND_TYPE){
        continue;
      }

      // A key can still map to null because HashMap permits null values, hence the check below.
      CommandHandler commandHandler = commandHandlerHashMap.get(commandName);

      //No command handler, check next one
      if(commandHandler == null){
        continue;
      }

      // The generated protobuf addCommands overload accepts the nested builder and builds it as it
      // is appended.
      builder.addCommands(generateCommand(commandName, commandHandler));
    }
  }

  /**
   * Fills one palette entry from the command's static metadata and from the handler's current
   * state. The type is looked up again here, so this method can be called directly without
   * addCommands.
   */
  public static VivadoCommandPaletteProtobuf.GenericCommand.Builder generateCommand(CommandName commandName, CommandHandler commandHandler){

    VivadoCommandPaletteProtobuf.GenericCommand.Builder commandBuilder = VivadoCommandPaletteProtobuf.GenericCommand.newBuilder();

    VivadoCommandTypeProtobuf.VivadoCommandType commandType = getVivadoCommandTypeFromCommandName(commandName);

    // The type lookup never returns null, which matters because generated protobuf setters throw
    // NullPointerException on null. For the same reason the caption and description below must be
    // non-null.
    commandBuilder.setCommandType(commandType);

    commandBuilder.setCaption(commandName.getCaption());
    commandBuilder.setDescription(commandName.getDescription());

    HIcon icon = commandName.getHIcon();
    // Without an icon the genericIcon field stays unset, rather than being set to an empty
    // message.
    if(icon != null){
      HGenericIconProtobuf.GenericIcon genericIcon = HGenericGuiUtils.createGenericIcon(icon);
      commandBuilder.setGenericIcon(genericIcon);
    }

    // Both flags capture the handler's state at the moment the palette is built. A later change in
    // enablement needs a newly generated palette.
    commandBuilder.setCanShow(commandHandler.canShowCommand());
    commandBuilder.setCanRun(commandHandler.canRunCommand());

    return commandBuilder;
  }

  /**
   * Maps toolbar command strings to types for getVivadoCommandTypeFromHToolBarCommand. It is
   * filled once in an instance initializer of an anonymous HashMap subclass when the class loads.
   * Entries are plain string keys, unrelated to the prefix matching used for CommandName lookups.
   */
  public static final Map<String, VivadoCommandTypeProtobuf.VivadoCommandType> ms_toolbarToCommandTypeMap = new HashMap<String, VivadoCommandTypeProtobuf.VivadoCommandType>(){

    {
      put("expand_all", VivadoCommandTypeProtobuf.VivadoCommandType.EXPAND_ALL_VIVADO_COMMAND_TYPE);
      put("collapse_all", VivadoCommandTypeProtobuf.VivadoCommandType.COLLAPSE_ALL_FOLDED_COMMENTS_VIVADO_COMMAND_TYPE);
      put("show_percent", VivadoCommandTypeProtobuf.VivadoCommandType.SHOW_PERCENT_VIVADO_COMMAND_TYPE);
      put("expand_next", VivadoCommandTypeProtobuf.VivadoCommandType.EXPAND_NEXT_VIVADO_COMMAND_TYPE);
      put("collapse_next", VivadoCommandTypeProtobuf.VivadoCommandType.COLLAPSE_NEXT_VIVADO_COMMAND_TYPE);
      put("show_desc_panel", VivadoCommandTypeProtobuf.VivadoCommandType.SHOW_DESCRIPTION_PANEL_VIVADO_COMMAND_TYPE);
      // Keys need not resemble the type they select: "new" yields ADD_VIVADO_COMMAND_TYPE, and
      // only this table defines the link.
      put("new", VivadoCommandTypeProtobuf.VivadoCommandType.ADD_VIVADO_COMMAND_TYPE);
      put("backward", VivadoCommandTypeProtobuf.VivadoCommandType.BACK_VIVADO_COMMAND_TYPE);
      put("forward", VivadoCommandTypeProtobuf.VivadoCommandType.FORWARD_VIVADO_COMMAND_TYPE);
      put("previousview", VivadoCommandTypeProtobuf.VivadoCommandType.PREVIOUS_VIEW_VIVADO_COMMAND_TYPE);
      put("nextview", VivadoCommandTypeProtobuf.VivadoCommandType.NEXT_VIEW_VIVADO_COMMAND_TYPE);
      put("zoom_in", VivadoCommandTypeProtobuf.VivadoCommandType.ZOOM_IN_VIVADO_COMMAND_TYPE);
      put("zoom_out", VivadoCommandTypeProtobuf.VivadoCommandType.ZOOM_OUT_VIVADO_COMMAND_TYPE);
      put("zoom_fit", VivadoCommandTypeProtobuf.VivadoCommandType.ZOOM_FIT_VIVADO_COMMAND_TYPE);
      put("pan_left", VivadoCommandTypeProtobuf.VivadoCommandType.PAN_LEFT_VIVADO_COMMAND_TYPE);
      put("pan_right", VivadoCommandTypeProtobuf.VivadoCommandType.PAN_RIGHT_VIVADO_COMMAND_TYPE);
      // "run" selects START_VIVADO_COMMAND_TYPE, so a search by type name would not find this key.
      put("run", VivadoCommandTypeProtobuf.VivadoCommandType.START_VIVADO_COMMAND_TYPE);
      put("autoupdate", VivadoCommandTypeProtobuf.VivadoCommandType.AUTOUPDATE_VIVADO_COMMAND_TYPE);
      put("find", VivadoCommandTypeProtobuf.VivadoCommandType.FIND_VIVADO_COMMAND_TYPE);
      put("open_timing_report", VivadoCommandTypeProtobuf.VivadoCommandType.PATH_REPORT_VIVADO_COMMAND_TYPE);
      put("launch_runs", VivadoCommandTypeProtobuf.VivadoCommandType.LAUNCH_RUNS_VIVADO_COMMAND_TYPE);
      put("launch_runs_next_step", VivadoCommandTypeProtobuf.VivadoCommandType.LAUNCH_RUNS_NEXT_STEP_VIVADO_COMMAND_TYPE);
      put("reset_runs_to_previous_step", VivadoCommandTypeProtobuf.VivadoCommandType.RESET_RUNS_VIVADO_COMMAND_TYPE);
      put("autoscroll_to_selection", VivadoCommandTypeProtobuf.VivadoCommandType.AUTOSCROLL_TO_SELECTION_VIVADO_COMMAND_TYPE);
      put("remove", VivadoCommandTypeProtobuf.VivadoCommandType.REMOVE_VIVADO_COMMAND_TYPE);
      put("select", VivadoCommandTypeProtobuf.VivadoCommandType.SELECT_VIVADO_COMMAND_TYPE);
      put("mark", VivadoCommandTypeProtobuf.VivadoCommandType.MARK_VIVADO_COMMAND_TYPE);
      put("refresh", VivadoCommandTypeProtobuf.VivadoCommandType.REFRESH_VIVADO_COMMAND_TYPE);
      put("reload", VivadoCommandTypeProtobuf.VivadoCommandType.RELOAD_VIVADO_COMMAND_TYPE);
      put("reset", VivadoCommandTypeProtobuf.VivadoCommandType.RESET_VIVADO_COMMAND_TYPE);
      put("pause", VivadoCommandTypeProtobuf.VivadoCommandType.PAUSE_VIVADO_COMMAND_TYPE);
      put("copy", VivadoCommandTypeProtobuf.VivadoCommandType.COPY_VIVADO_COMMAND_TYPE);
      put("cut", VivadoCommandTypeProtobuf.VivadoCommandType.CUT_VIVADO_COMMAND_TYPE);
      put("unselect_all", VivadoCommandTypeProtobuf.VivadoCommandType.UNSELECT_ALL_VIVADO_COMMAND_TYPE);
      put("select_all", VivadoCommandTypeProtobuf.VivadoCommandType.SELECT_ALL_VIVADO_COMMAND_TYPE);
      // The goto_start and goto_end keys map to DOCUMENT_HOME and DOCUMENT_END types.
      put("goto_start", VivadoCommandTypeProtobuf.VivadoCommandType.DOCUMENT_HOME_VIVADO_COMMAND_TYPE);
      put("goto_end", VivadoCommandTypeProtobuf.VivadoCommandType.DOCUMENT_END_VIVADO_COMMAND_TYPE);
      put("export", VivadoCommandTypeProtobuf.VivadoCommandType.EXPORT_VIVADO_COMMAND_TYPE);
      put("import", VivadoCommandTypeProtobuf.VivadoCommandType.IMPORT_VIVADO_COMMAND_TYPE);
      put("import_run", VivadoCommandTypeProtobuf.VivadoCommandType.IMPORT_RESULTS_VIVADO_COMMAND_TYPE);
      put("view_reports", VivadoCommandTypeProtobuf.VivadoCommandType.VIEW_REPORTS_VIVADO_COMMAND_TYPE);
      put("edit_options", VivadoCommandTypeProtobuf.VivadoCommandType.EDIT_OPTIONS_VIVADO_COMMAND_TYPE);
      put("highlight_selection", VivadoCommandTypeProtobuf.VivadoCommandType.HIGHLIGHT_VIVADO_COMMAND_TYPE);
      put("column_select", VivadoCommandTypeProtobuf.VivadoCommandType.COLUMN_SELECT_VIVADO_COMMAND_TYPE);
      put("expandinside", VivadoCommandTypeProtobuf.VivadoCommandType.EXPAND_INSIDE_VIVADO_COMMAND_TYPE);
      put("expandoutside", VivadoCommandTypeProtobuf.VivadoCommandType.EXPAND_OUTSIDE_VIVADO_COMMAND_TYPE);
      put("collapseinside", VivadoCommandTypeProtobuf.VivadoCommandType.COLLAPSE_INSIDE_VIVADO_COMMAND_TYPE);
      put("collapseoutside", VivadoCommandTypeProtobuf.VivadoCommandType.COLLAPSE_OUTSIDE_VIVADO_COMMAND_TYPE);
      put("addToSchematic", VivadoCommandTypeProtobuf.VivadoCommandType.ADD_TO_SCHEMATIC_VIVADO_COMMAND_TYPE);
      put("autohidepins", VivadoCommandTypeProtobuf.VivadoCommandType.AUTOHIDE_PINS_VIVADO_COMMAND_TYPE);
      put("groupbytype", VivadoCommandTypeProtobuf.VivadoCommandType.GROUP_BY_TYPE_VIVADO_COMMAND_TYPE);
      put("showbottompowerpanel", VivadoCommandTypeProtobuf.VivadoCommandType.SHOW_BOTTOM_POWER_PANEL_VIVADO_COMMAND_TYPE);
      put("showbottomgenericreportpanel", VivadoCommandTypeProtobuf.VivadoCommandType.SHOW_BOTTOM_GENERIC_REPORT_PANEL_VIVADO_COMMAND_TYPE);
      put("showbottomutilizationpanel", VivadoCommandTypeProtobuf.VivadoCommandType.SHOW_BOTTOM_UTILIZATION_PANEL_VIVADO_COMMAND_TYPE);
      put("failingonly", VivadoCommandTypeProtobuf.VivadoCommandType.FAILING_PATH_VIVADO_COMMAND_TYPE);
      put("errorsonly", VivadoCommandTypeProtobuf.VivadoCommandType.ERRORS_ONLY_VIVADO_COMMAND_TYPE);
      put("resourceutilizationhideunused", VivadoCommandTypeProtobuf.VivadoCommandType.RESOURCE_UTILIZATION_HIDE_UNUSED_VIVADO_COMMAND_TYPE);
      put("showinstanceconnections", VivadoCommandTypeProtobuf.VivadoCommandType.SHOW_INSTANCE_CONNECTIONS_VIVADO_COMMAND_TYPE);
      put("showpnpairs", VivadoCommandTypeProtobuf.VivadoCommandType.SHOW_PN_PAIRS_VIVADO_COMMAND_TYPE);
      put("showsignals", VivadoCommandTypeProtobuf.VivadoCommandType.SHOW_SIGNALS_VIVADO_COMMAND_TYPE);
      put("showbanks", VivadoCommandTypeProtobuf.VivadoCommandType.SHOW_BANKS_VIVADO_COMMAND_TYPE);
      put("showprohibit", VivadoCommandTypeProtobuf.VivadoCommandType.SHOW_PROHIBIT_VIVADO_COMMAND_TYPE);
      put("togglepackageview", VivadoCommandTypeProtobuf.VivadoCommandType.TOGGLE_PACKAGE_VIEW_VIVADO_COMMAND_TYPE);
      put("shownets", VivadoCommandTypeProtobuf.VivadoCommandType.SHOW_NETS_VIVADO_COMMAND_TYPE);
      put("instancedragmode", VivadoCommandTypeProtobuf.VivadoCommandType.INSTANCE_DRAG_MODE_VIVADO_COMMAND_TYPE);
      put("drawAndCreatePblockMode", VivadoCommandTypeProtobuf.VivadoCommandType.DRAW_AND_CREATE_PBLOCK_MODE_VIVADO_COMMAND_TYPE);
      put("lockplblockmodes", VivadoCommandTypeProtobuf.VivadoCommandType.LOCK_PBLOCKS_MODE_VIVADO_COMMAND_TYPE);
      put("ConnectBoardInterface", VivadoCommandTypeProtobuf.VivadoCommandType.CONNECT_BOARD_INTERFACE_VIVADO_COMMAND_TYPE);
      put("DisconnectBoardInterface", VivadoCommandTypeProtobuf.VivadoCommandType.DISCONNECT_BOARD_INTERFACE_VIVADO_COMMAND_TYPE);
      put("up", VivadoCommandTypeProtobuf.VivadoCommandType.UP_VIVADO_COMMAND_TYPE);
      put("down", VivadoCommandTypeProtobuf.VivadoCommandType.DOWN_VIVADO_COMMAND_TYPE);
      put("open", VivadoCommandTypeProtobuf.VivadoCommandType.OPEN_VIVADO_COMMAND_TYPE);
      put("filter_range", VivadoCommandTypeProtobuf.VivadoCommandType.FILTER_RANGE_VIVADO_COMMAND_TYPE);
      put("unfilter", VivadoCommandTypeProtobuf.VivadoCommandType.UNFILTER_VIVADO_COMMAND_TYPE);
      put("logscale", VivadoCommandTypeProtobuf.VivadoCommandType.LOG_SCALE_VIVADO_COMMAND_TYPE);
      put("save", VivadoCommandTypeProtobuf.VivadoCommandType.SAVE_VIVADO_COMMAND_TYPE);
      put("create", VivadoCommandTypeProtobuf.VivadoCommandType.CREATE_VIVADO_COMMAND_TYPE);
      put("hide_warnings", VivadoCommandTypeProtobuf.VivadoCommandType.HIDE_WARNINGS_VIVADO_COMMAND_TYPE);
      put("hide_critical_warnings", VivadoCommandTypeProtobuf.VivadoCommandType.HIDE_CRITICAL_WARNINGS_VIVADO_COMMAND_TYPE);
      put("search", VivadoCommandTypeProtobuf.VivadoCommandType.SEARCH_VIVADO_COMMAND_TYPE);
      put("help", VivadoCommandTypeProtobuf.VivadoCommandType.HELP_VIVADO_COMMAND_TYPE);
      put("settings", VivadoCommandTypeProtobuf.VivadoCommandType.SETTINGS_VIVADO_COMMAND_TYPE);
      put("filter", VivadoCommandTypeProtobuf.VivadoCommandType.FILTER_VIVADO_COMMAND_TYPE);
      // Keys may contain spaces and capitals, and lookups must reproduce this exact string to get
      // AUTOSCROLL_SELECTION_TEXT.
      put("Scroll to selected objects", VivadoCommandTypeProtobuf.VivadoCommandType.AUTOSCROLL_SELECTION_TEXT);
      put("toggle_description", VivadoCommandTypeProtobuf.VivadoCommandType.TOGGLE_DESC_VIVADO_COMMAND_TYPE);
      put("select_clock_domain", VivadoCommandTypeProtobuf.VivadoCommandType.SELECT_CLOCK_DOMAIN_VIVADO_COMMAND_TYPE);
      put("add_nets_to_debug", VivadoCommandTypeProtobuf.VivadoCommandType.ADD_NETS_TO_DEBUG_VIVADO_COMMAND_TYPE);
      put("remove_nets", VivadoCommandTypeProtobuf.VivadoCommandType.REMOVE_NETS_VIVADO_COMMAND_TYPE);
      put("find_nets", VivadoCommandTypeProtobuf.VivadoCommandType.FIND_NETS_VIVADO_COMMAND_TYPE);
      put("filter_constraints", VivadoCommandTypeProtobuf.VivadoCommandType.FILTER_CONSTRAINTS_VIVADO_COMMAND_TYPE);
      put("input_filter", VivadoCommandTypeProtobuf.VivadoCommandType.FILTER_INPUT_CONSTRAINTS_VIVADO_COMMAND_TYPE);
      put("output_filter", VivadoCommandTypeProtobuf.VivadoCommandType.FILTER_OUTPUT_CONSTRAINTS_VIVADO_COMMAND_TYPE);
      // More than one key can map to the same type, so a type-to-key reverse lookup over this map
      // is not one-to-one.
      put("report_cdc_summary_by_clock_pair_filter", VivadoCommandTypeProtobuf.VivadoCommandType.FILTER_CDC_REPORT_SUMMARY_BY_CLOCK_PAIRS_VIVADO_COMMAND_TYPE);
      put("report_cdc_summary_by_type_filter", VivadoCommandTypeProtobuf.VivadoCommandType.FILTER_CDC_REPORT_SUMMARY_BY_CLOCK_PAIRS_VIVADO_COMMAND_TYPE);
      put("report_cdc_clock_to_clock_filter", VivadoCommandTypeProtobuf.VivadoCommandType.FILTER_CDC_REPORT_CLOCK_TO_CLOCK_VIVADO_COMMAND_TYPE);
      put("auto_retrigger", VivadoCommandTypeProtobuf.VivadoCommandType.AUTO_RETRIGGER_VIVADO_COMMAND_TYPE);
      put("run_trigger", VivadoCommandTypeProtobuf.VivadoCommandType.RUN_TRIGGER_VIVADO_COMMAND_TYPE);
      put("stop_trigger", VivadoCommandTypeProtobuf.VivadoCommandType.STOP_TRIGGER_VIVADO_COMMAND_TYPE);
      put("open_probes", VivadoCommandTypeProtobuf.VivadoCommandType.OPEN_PROBES_VIVADO_COMMAND_TYPE);
      put("sio_scan_plot", VivadoCommandTypeProtobuf.VivadoCommandType.SIO_SCAN_PLOT_VIVADO_COMMAND_TYPE);
      put("add_labtools_window", VivadoCommandTypeProtobuf.VivadoCommandType.ADD_LABTOOLS_WINDOW_VIVADO_COMMAND_TYPE);
      put("refresh_rate", VivadoCommandTypeProtobuf.VivadoCommandType.REFRESH_RATE_VIVADO_COMMAND_TYPE);
      put("auto_refresh", VivadoCommandTypeProtobuf.VivadoCommandType.AUTO_REFRESH_VIVADO_COMMAND_TYPE);
      // These three keys are spelled as spaced, capitalized phrases and must be passed in exactly,
      // like the earlier scroll entry.
      put("Push into block", VivadoCommandTypeProtobuf.VivadoCommandType.DIVE_IN_VIVADO_COMMAND_TYPE);
      put("Pop to parent block", VivadoCommandTypeProtobuf.VivadoCommandType.UP_LEVEL_VIVADO_COMMAND_TYPE);
      put("Pop to top block", VivadoCommandTypeProtobuf.VivadoCommandType.TOP_LEVEL_VIVADO_COMMAND_TYPE);
      // Key case matters: "Info" is capitalized, unlike most keys.
      put("Info", VivadoCommandTypeProtobuf.VivadoCommandType.INFO_VIVADO_COMMAND_TYPE);
      put("sort_ascending", VivadoCommandTypeProtobuf.VivadoCommandType.SORT_ASCENDING_VIVADO_COMMAND_TYPE);
      put("start_plot", VivadoCommandTypeProtobuf.VivadoCommandType.START_PLOT_VIVADO_COMMAND_TYPE);
      put("pause_plot", VivadoCommandTypeProtobuf.VivadoCommandType.PAUSE_PLOT_VIVADO_COMMAND_TYPE);
      // The last entry. A new toolbar command needs its own put here before the toolbar lookup can
      // resolve it.
      put("stop_plot", VivadoCommandTypeProtobuf.VivadoCommandType.STOP_PLOT_VIVADO_COMMAND_TYPE);
    }
  };
}

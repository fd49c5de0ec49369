/*
 * Turns live Swing menu trees into protobuf menu builders. createGenericMenubarFromCommandBar
 * walks a CommandBar's children and hands each JMenu to createMenu. createMenu walks that menu's
 * children, turning each JMenuItem into a createMenuItem result and each JSeparator into a
 * separator, in the same order. createMenuItem calls createMenu again when the item is itself a
 * JMenu, so nested submenus become nested messages. The owner uid, owner hash code and
 * context-menu flag are passed down unchanged through every level. Each builder also stores its
 * source component's hashCode, and the menubar gathers command types from its menus into one
 * command palette.
 */
package ui.generic.util.builder;

import com.jidesoft.action.CommandBar;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import ui.frmwork.cmd.CommandName;
import ui.generic.protobuf.HGenericGui;
import ui.generic.protobuf.icon.HGenericIconProtobuf;
import ui.generic.protobuf.util.HGenericEnums;
import ui.generic.protobuf.vivado.command.VivadoCommandTypeProtobuf;
import ui.generic.util.HGenericGuiUtils;
import ui.generic.util.command.HGenericCommandUtils;
import ui.menu.HCheckBoxMenuItem;
import ui.menu.HMenuItem;
import ui.resource.utils.HResourceUtils;
import ui.utils.Strings;
import ui.utils.lnf.HFontUtils;
import ui.utils.swing.SwingUtils;
import ui.vega.VegaMain;

/**
 * Holds only static methods and no state. Each method returns a new, unbuilt protobuf builder that
 * the caller can still change before building.
 */
public class HGenericMenuBuilderUtils {

  // ==================================================
  // MENUBAR
  // ==================================================
	
  /**
   * Creates a menubar builder from an existing CommandBar.
   * 
   * @param ownerUid The owner's UID
   * @param ownerHashCode The owner's hashcode
   * @param commandBar The command bar
   * @param isPrimary Whether this is the primary menubar
   * @return The GenericMenuBar builder
   */
  public static HGenericGui.GenericMenubar.Builder createGenericMenubarFromCommandBar(String ownerUid, 
                                                                      int ownerHashCode, 
                                                                      CommandBar commandBar,
                                                                      boolean isPrimary) {

    // The builder starts empty. Optional fields are set only when their source value passes a
    // check, so an unset field keeps its protobuf default.
    HGenericGui.GenericMenubar.Builder menubarBuilder = HGenericGui.GenericMenubar.newBuilder();
    
    if (Strings.isValid(ownerUid)) {
      menubarBuilder.setOwnerUid(ownerUid);
    }
    // -1 means there is no owner hash code here, and the field stays unset. createMenu below still
    // gets -1 and writes it without a check, so the child menus would carry -1.
    if (ownerHashCode != -1) {
      menubarBuilder.setOwnerHashCode(ownerHashCode);
    }
    
    // The uid is taken from the builder object, not from the command bar. It is stored only when
    // Strings.isValid accepts it.
    String uid = SwingUtils.getComponentName(menubarBuilder);
    if (Strings.isValid(uid)) {
      menubarBuilder.setUid(uid);
    }
    
    // The CommandBar's own hashCode ties this message to the Swing component it came from.
    menubarBuilder.setHashCode(commandBar.hashCode());
    
    // Only true is written. A non-primary menubar leaves the field at its default.
    if (isPrimary) {
      menubarBuilder.setIsPrimary(true);
    }
    
    // Command types from all top-level menus go into this one list, so a single palette covers the
    // whole menubar.
    List<VivadoCommandTypeProtobuf.VivadoCommandType> menuItemCommandTypes = new ArrayList<VivadoCommandTypeProtobuf.VivadoCommandType>();
    
    // Iterate through the menubar and create all GenericMenus
    for (Component c : commandBar.getComponents()) {
      // Children of the command bar that are not JMenu instances are skipped: they add no menu and
      // no command types.
      if (c instanceof JMenu) {
        
        JMenu jMenu = (JMenu)c;
        
        // Passes false for isContextMenu because menubar menus are JMenu instances, and createMenu
        // sets the flag itself only for a JPopupMenu.
        menubarBuilder.addMenus(HGenericMenuBuilderUtils.createMenu(ownerUid, 
                                                    ownerHashCode, 
                                               (JMenu)c,
                                               false));
      
        menuItemCommandTypes.addAll(HGenericCommandUtils.getVivadoCommandTypesFromMenu(jMenu));
      }
    }
    
    // Create the corresponding command palette for the menubar
    menubarBuilder.setCommandPalette(HGenericCommandUtils.generateCommandPaletteForCommandTypes(VegaMain.sharedInstance().getPlanAheadTab(),
                                                          menuItemCommandTypes));
    
    // The palette is set even when the list is empty, for example when the command bar holds no
    // JMenu.
    return menubarBuilder;
  }
  
  // ==================================================
  // MENU
  // ==================================================
	
  public static HGenericGui.GenericMenu.Builder createMenu(String ownerUid, int ownerHashCode, 
                                             JComponent menu, boolean isContextMenu) {
	    
	  // The builder is created before the type check so that an unsupported component still gets
	  // an empty builder back rather than null.
	  HGenericGui.GenericMenu.Builder menuBuilder = HGenericGui.GenericMenu.newBuilder();
	  
	  // Any JComponent other than a JPopupMenu or JMenu returns a builder with no fields set and
	  // no children.
	  if (!(menu instanceof JPopupMenu) && !(menu instanceof JMenu)) {
	    return menuBuilder;
	  }
	    
	  if (Strings.isValid(ownerUid)) {
	    menuBuilder.setOwnerUid(ownerUid);
	  }
	    
	  // Unlike the menubar, the owner hash code is written here without a check, so a -1 passed
	  // from above is stored as is.
	  menuBuilder.setUid(SwingUtils.getComponentName(menuBuilder));
	  menuBuilder.setOwnerHashCode(ownerHashCode);
	    
	  menuBuilder.setHashCode(menu.hashCode());

	  if (menu instanceof JMenu) {
	    JMenu jMenu = (JMenu) menu;
	    
	    // In Swing, a mnemonic of 0 means none is set, so the field is left out.
	    if (jMenu.getMnemonic() != 0) {
	      menuBuilder.setMnemonic(jMenu.getMnemonic());
            }
        }
	    
	  // fill-in the resource name if it exists
	  String resourceName = HResourceUtils.getResourceEnumNameOrComponentName(menu);
	  if (Strings.isValid(resourceName)) {
	    menuBuilder.setVivadoResourceName(resourceName);
	  }
	    
	  // Starts empty, so the loop below does nothing if neither branch fills it in.
	  Component menuComponents[] = new Component[0];
	    
	  if (menu instanceof JPopupMenu) {

	    // Replaces the caller's argument: a popup is always treated as a context menu. This value
	    // then reaches every child item and nested submenu.
	    isContextMenu = true;
	    
	    JPopupMenu jPopupMenu = (JPopupMenu) menu;
	      
	    // A popup's items are its direct children. A JMenu keeps its items in its popup, so the
	    // other branch uses getMenuComponents instead of getComponents.
	    menuComponents = jPopupMenu.getComponents();
	  }
	  else if (menu instanceof JMenu) {

	    JMenu jMenu = (JMenu) menu;
	      
	    menuComponents = jMenu.getMenuComponents();
	  }
	    
	  // Only true is written, whether it came from the argument or from the popup check above.
	  if (isContextMenu) {
	    menuBuilder.setIsContextMenu(true);
	  }
	    
	    // Iterate through the menu and create its menu items and separators
	  for (Component c : menuComponents) {

	    // Menu Item
	    if (c instanceof JMenuItem) {
	      
	      // Every JMenuItem, including JMenu and JCheckBoxMenuItem subclasses, goes through
	      // createMenuItem, which receives the current context-menu flag.
	      HGenericGui.GenericMenuItem.Builder genericMenuItemBuilder = createMenuItem(ownerUid, ownerHashCode, (JMenuItem) c, isContextMenu);
	      
	      // Items and separators share one ordered components list, so the Swing order is kept.
	      // Children that are neither a menu item nor a separator produce no entry.
	      menuBuilder.addComponents(_createMenuItemComponent(genericMenuItemBuilder));
            }
            // Separator
	    else if (c instanceof JSeparator) {
	      
	      HGenericEnums.OrientationType orientationType;
	      
	      JSeparator jSeparator = (JSeparator)c;
	      
	      // Only SwingConstants.VERTICAL maps to vertical; every other orientation value becomes
	      // horizontal.
	      if (jSeparator.getOrientation() == SwingConstants.VERTICAL) {
	        orientationType = HGenericEnums.OrientationType.VERTICAL_ORIENTATION_TYPE;
	      }
	      else {
	        orientationType = HGenericEnums.OrientationType.HORIZONTAL_ORIENTATION_TYPE;
	      }
	      
	      menuBuilder.addComponents(_createSeparatorComponent(orientationType));
	    }
	  }
	    
	  return menuBuilder;
  }
    
  // ==================================================
  // MENU ITEM
  // ==================================================

  public static HGenericGui.GenericMenuItem.Builder createMenuItem(String ownerUid, int ownerHashCode,
                                                                                            JMenuItem menuItem,
                                                                                            boolean isContextMenuParent) {
	  
	HGenericGui.GenericMenuItem.Builder menuItemBuilder = HGenericGui.GenericMenuItem.newBuilder();
        
        if (Strings.isValid(ownerUid)) {
          menuItemBuilder.setOwnerUid(ownerUid);
        }
        
        menuItemBuilder.setUid(SwingUtils.getComponentName(menuItemBuilder));
        menuItemBuilder.setOwnerHashCode(ownerHashCode);
        
        menuItemBuilder.setHashCode(menuItem.hashCode());
        
        // This value will be overwritten using the CommandName caption
        String cmdCaption = null;
        String cmdDetailedToolTip = null;
        String cmdDescription = null;
        VivadoCommandTypeProtobuf.VivadoCommandType commandType = null;
        
        // The component's own values are read first. Values from a CommandName, gathered above,
        // are applied later and override them, so the order of the setters below matters.
        String text = menuItem.getText();
        Icon icon = menuItem.getIcon();
        String tooltip = menuItem.getToolTipText();
        boolean isBold = HFontUtils.isBoldFont(menuItem);
        boolean isItalicFont = HFontUtils.isItalicFont(menuItem);
        boolean isDisabled = !menuItem.isEnabled();
        boolean isHidden = !menuItem.isVisible();
        Color fg = menuItem.getForeground();

        // The HMenuItem stores the command name - get the caption, tooltip, and description
        if (menuItem instanceof HMenuItem) {
          
          HMenuItem hMenuItem = (HMenuItem) menuItem;

          // Command values are gathered only for an HMenuItem whose command name is not null. For
          // any other item they stay null and the checks below skip them.
          if (hMenuItem.getCommandName() != null) {
          
            CommandName cmd = hMenuItem.getCommandName();
            
            cmdCaption = cmd.getCaption();
            cmdDetailedToolTip = cmd.getDetailedToolTip();
            cmdDescription = cmd.getDescription();
            
            commandType = HGenericCommandUtils.getVivadoCommandTypeFromCommandName(cmd);
          }
        }
        
        // This caption may be replaced later. For example, with text "Open" and a command caption
        // "Open File", the built caption is "Open File".
        if (Strings.isValid(text)) {
          menuItemBuilder.setCaption(text);
        }
        
        // A null result from createGenericIcon leaves the icon field unset.
        HGenericIconProtobuf.GenericIcon genericIcon = HGenericGuiUtils.createGenericIcon(icon);
        if (genericIcon != null) {
          menuItemBuilder.setGenericIcon(genericIcon);
        }
        
        
        if (Strings.isValid(tooltip)) {
          menuItemBuilder.setTooltip(tooltip);
        }

        if (isBold) {
          menuItemBuilder.setIsBold(true);
        }
        if (isDisabled) {
          menuItemBuilder.setIsDisabled(true);
        }
        if (isHidden) {
          menuItemBuilder.setIsHidden(true);
        }
        if (isItalicFont) {
          menuItemBuilder.setIsItalic(true);
        }
        
        // A black foreground is left unset. Any other color is stored as the packed ARGB int
        // returned by getRGB.
        if (!Color.BLACK.equals(fg)) {
          menuItemBuilder.setFg(fg.getRGB());
        }
        
        // Command values win over the component's own text and tooltip because they are set after
        // them.
        if (Strings.isValid(cmdCaption)) {
          menuItemBuilder.setCaption(cmdCaption);
        }
        if (Strings.isValid(cmdDetailedToolTip)) {
          menuItemBuilder.setTooltip(cmdDetailedToolTip);
        }
        if (Strings.isValid(cmdDescription)) {
          menuItemBuilder.setDescription(cmdDescription);
        }
        if (commandType != null) {
          menuItemBuilder.setCommandType(commandType);
        }
        
        if (Strings.isValid(menuItem.getActionCommand())) {
          menuItemBuilder.setActionCommand(menuItem.getActionCommand());
        }
        
        // Get the mnemonic of the MenuItem
        if (menuItem.getMnemonic() != 0) {
          menuItemBuilder.setMnemonic(menuItem.getMnemonic());
        }
        if (menuItem.getAccelerator() != null) {
          // The accelerator is sent as the text of KeyStroke.toString, not as separate key and
          // modifier fields.
          menuItemBuilder.setAccelerator(menuItem.getAccelerator().toString());
        }
        
        // fill-in the resource name if it exists
        String resourceName = HResourceUtils.getResourceEnumNameOrComponentName(menuItem);
        if (Strings.isValid(resourceName)) {
          menuItemBuilder.setVivadoResourceName(resourceName);
        }
        
        // The resource description is only a fallback. It is used when no valid command
        // description has already been set on the builder.
        String resourceDescription = HResourceUtils.getResourceDescription(menuItem);
        
        if (Strings.isValid(resourceDescription)) {
          
          // Override if necessary
          if (!Strings.isValid(menuItemBuilder.getDescription())) {
            menuItemBuilder.setDescription(resourceDescription);
          }
        }
        
        // The flag is inherited from the parent menu and is written only when true.
        if (isContextMenuParent) {
          menuItemBuilder.setIsContextMenuParent(true);
        }
        
        // Now do a recursive call if this JMenuItem is a JMenu
        if (menuItem instanceof JMenu) {
          
          JMenu jMenu = (JMenu) menuItem;
          
          // The recursion ends at items that are not JMenu instances. Because createMenu turns the
          // flag on only for a JPopupMenu, a nested JMenu keeps the flag it inherited.
          menuItemBuilder.setSubMenu(HGenericMenuBuilderUtils.createMenu(ownerUid, 
                                                            ownerHashCode, 
                                                            jMenu,
                                                            isContextMenuParent));
        }
        
	return menuItemBuilder;
  }
  
  // ==================================================
  // CHECK BOX MENU ITEM
  // ==================================================
  
  public static HGenericGui.GenericCheckBoxMenuItem.Builder createCheckBoxMenuItem(String ownerUid, int ownerHashCode,
	                                                                                                          JCheckBoxMenuItem menuItem,
	                                                                                                          boolean isContextMenuParent) {

	// Follows createMenuItem field by field for GenericCheckBoxMenuItem. It adds the selection
	// state and does not recurse into submenus.
	HGenericGui.GenericCheckBoxMenuItem.Builder menuItemBuilder = HGenericGui.GenericCheckBoxMenuItem.newBuilder();
	        
	if (Strings.isValid(ownerUid)) {
	  menuItemBuilder.setOwnerUid(ownerUid);
	}
	        
	menuItemBuilder.setUid(SwingUtils.getComponentName(menuItemBuilder));
	menuItemBuilder.setOwnerHashCode(ownerHashCode);
	        
	menuItemBuilder.setHashCode(menuItem.hashCode());
	        
        // This value will be overwritten using the CommandName caption
        String cmdCaption = null;
        String cmdDetailedToolTip = null;
        String cmdDescription = null;
        VivadoCommandTypeProtobuf.VivadoCommandType commandType = null;
        
        String text = menuItem.getText();
        Icon icon = menuItem.getIcon();
        String tooltip = menuItem.getToolTipText();
        boolean isBold = HFontUtils.isBoldFont(menuItem);
        boolean isItalicFont = HFontUtils.isItalicFont(menuItem);
        boolean isDisabled = !menuItem.isEnabled();
        boolean isHidden = !menuItem.isVisible();
        Color fg = menuItem.getForeground();

        // The HCheckBoxMenuItem stores the command name - get the caption, tooltip, and description
        if (menuItem instanceof HCheckBoxMenuItem) {
          
          // The command name is read from HCheckBoxMenuItem, the check-box counterpart of
          // HMenuItem. Other check boxes keep null command values.
          HCheckBoxMenuItem hMenuItem = (HCheckBoxMenuItem) menuItem;

          if (hMenuItem.getCommandName() != null) {
          
            CommandName cmd = hMenuItem.getCommandName();
            
            cmdCaption = cmd.getCaption();
            cmdDetailedToolTip = cmd.getDetailedToolTip();
            cmdDescription = cmd.getDescription();
            
            commandType = HGenericCommandUtils.getVivadoCommandTypeFromCommandName(cmd);
          }
        }
        
        if (Strings.isValid(text)) {
          menuItemBuilder.setCaption(text);
        }
        
        HGenericIconProtobuf.GenericIcon genericIcon = HGenericGuiUtils.createGenericIcon(icon);
        if (genericIcon != null) {
          menuItemBuilder.setGenericIcon(genericIcon);
        }
        
        if (Strings.isValid(tooltip)) {
          menuItemBuilder.setTooltip(tooltip);
        }

        if (isBold) {
          menuItemBuilder.setIsBold(true);
        }
        if (isDisabled) {
          menuItemBuilder.setIsDisabled(true);
        }
        if (isHidden) {
          menuItemBuilder.setIsHidden(true);
        }
        if (isItalicFont) {
          menuItemBuilder.setIsItalic(true);
        }
        
        if (!Color.BLACK.equals(fg)) {
          menuItemBuilder.setFg(fg.getRGB());
        }
        
        // As in createMenuItem, command caption, tooltip and description override the component's
        // own text and tooltip because they are applied later.
        if (Strings.isValid(cmdCaption)) {
          menuItemBuilder.setCaption(cmdCaption);
        }
        if (Strings.isValid(cmdDetailedToolTip)) {
          menuItemBuilder.setTooltip(cmdDetailedToolTip);
        }
        if (Strings.isValid(cmdDescription)) {
          menuItemBuilder.setDescription(cmdDescription);
        }
        if (commandType != null) {
          menuItemBuilder.setCommandType(commandType);
        }
        
        if (Strings.isValid(menuItem.getActionCommand())) {
          menuItemBuilder.setActionCommand(menuItem.getActionCommand());
        }
        
        // Get the mnemonic of the MenuItem
        if (menuItem.getMnemonic() != 0) {
          menuItemBuilder.setMnemonic(menuItem.getMnemonic());
        }
        
        if (menuItem.getAccelerator() != null) {
          menuItemBuilder.setAccelerator(menuItem.getAccelerator().toString());
        }
        
        // fill-in the resource name if it exists
        String resourceName = HResourceUtils.getResourceEnumNameOrComponentName(menuItem);
        if (Strings.isValid(resourceName)) {
          menuItemBuilder.setVivadoResourceName(resourceName);
        }
        
        // Fills the description only when no valid command description was set above.
        String resourceDescription = HResourceUtils.getResourceDescription(menuItem);
        
        if (Strings.isValid(resourceDescription)) {
          
          // Override if necessary
          if (!Strings.isValid(menuItemBuilder.getDescription())) {
            menuItemBuilder.setDescription(resourceDescription);
          }
        }
        
        if (isContextMenuParent) {
          menuItemBuilder.setIsContextMenuParent(true);
        }
        
        // Written every time, false included, unlike the other boolean flags, which are set only
        // when true.
        menuItemBuilder.setIsSelected(menuItem.isSelected());
        
        return menuItemBuilder;
  }
    
  // ==================================================
  // MENU ITEM SEPARATOR HELPERS
  // ==================================================
  
  private static HGenericGui.GenericMenuItemComponent.Builder _createMenuItemComponent(HGenericGui.GenericMenuItem.Builder genericMenuItem) {
    
    // Wraps one menu item builder so it can sit in a menu's components list next to separators.
    HGenericGui.GenericMenuItemComponent.Builder menuItemComponentBuilder = HGenericGui.GenericMenuItemComponent.newBuilder();
    
    menuItemComponentBuilder.setMenuItem(genericMenuItem);
    
    return menuItemComponentBuilder;
  }
  
  private static HGenericGui.GenericMenuItemComponent.Builder _createSeparatorComponent(HGenericEnums.OrientationType orientationType) {
    
    HGenericGui.GenericMenuItemComponent.Builder menuItemComponentBuilder = HGenericGui.GenericMenuItemComponent.newBuilder();
    
    // A separator carries only its orientation; no owner, uid or hash code is recorded for it.
    HGenericGui.GenericSeparator.Builder separatorBuilder = HGenericGui.GenericSeparator.newBuilder();
    separatorBuilder.setOrientation(orientationType);
    
    menuItemComponentBuilder.setSeparator(separatorBuilder);
    
    return menuItemComponentBuilder;
  }
  
}

/*
 * Turns an incoming generic action message into a user interface operation. Both methods map the
 * message's command type to a command name and, when a mapping exists, run that command on the
 * PlanAhead tab obtained from VegaMain. A menu item action with no mapping falls back to the popup
 * menu last stored in VegaDB, finds an item by its caption and clicks it. Each method returns
 * false when it cannot act.
 */
package ui.vega.action;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import ui.frmwork.cmd.CommandName;
import ui.generic.protobuf.action.HGenericActionProtobuf;
import ui.generic.protobuf.vivado.command.VivadoCommandTypeProtobuf;
import ui.generic.util.command.HGenericCommandUtils;
import ui.utils.Strings;
import ui.utils.swing.SwingUtils;
import ui.vega.VegaMain;
import ui.vega.db.VegaDB;
import ui.views.task.PlanAheadTab;

public class VegaActionApi
	{
	/**
	 * Process a button action
	 * 
	 * @param actionProtobuf
	 * @return boolean true if successful, false otherwise.
	 */
	public static boolean
	processButtonAction(HGenericActionProtobuf.GenericAction actionProtobuf)
		{
		VivadoCommandTypeProtobuf.VivadoCommandType commandType =
			actionProtobuf.getCommandType();
		
		CommandName commandName =
			HGenericCommandUtils.getCommandNameFromCommandType(commandType);
		
		PlanAheadTab planAheadTab =
			VegaMain.sharedInstance().getPlanAheadTab();
		
		// A null name means the command type has no mapping; buttons have no fallback, so this
		// returns false.
		if (commandName != null)
			{
			planAheadTab.runCommand(commandName);
			
			return true;
			}
		
		return false;
		}

	
	
	/**
	 * Process a menu item action
	 * 
	 * @param actionProtobuf
	 * @return boolean true if successful, false otherwise.
	 */
	public static boolean
	processMenuItemAction(
		HGenericActionProtobuf.GenericAction actionProtobuf)
		{
		VivadoCommandTypeProtobuf.VivadoCommandType commandType =
			actionProtobuf.getCommandType();
		CommandName commandName =
			HGenericCommandUtils.getCommandNameFromCommandType(commandType);
		
		PlanAheadTab planAheadTab =
			VegaMain.sharedInstance().getPlanAheadTab();
		
		if (commandName != null)
			{
			// The command's own outcome is not checked; reaching this line is enough for the
			// method to return true.
			planAheadTab.runCommand(commandName);
			}
		else
			{
			// Fallback path: the action is matched by caption against the popup menu currently
			// stored in VegaDB.
			HGenericActionProtobuf.GenericMenuItemSelectionInfo menuItemSelection =
				actionProtobuf.getMenuItemSelection();
			
			String caption =
				menuItemSelection.getCaption();
			
			if (!Strings.isValid(caption))
				return false;
			
			JPopupMenu popupMenu =
				VegaDB.sharedInstance().getCurrentPopupMenu();
			
			// Null when no popup menu has been stored with setCurrentPopupMenu.
			if (popupMenu == null)
				return false;
			
			JMenuItem menuItem =
				SwingUtils.findMenuItemFromCaption(popupMenu, caption);
			
			if (menuItem == null)
				return false;
			
			// doClick fires the item's action listeners as if the user had clicked it.
			menuItem.doClick();
			}
		
		return true;
		}
	}

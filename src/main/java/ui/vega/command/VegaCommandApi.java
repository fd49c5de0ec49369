/*
 * Builds command palette and menubar messages from the live PlanAhead tab and main window held by
 * VegaMain. updateVivadoCommandPalette compares a freshly generated palette with the copy cached
 * in VegaDB, and only when they differ does it store the new one and fire event 1015 through
 * VegaMain. Each method returns early when no main window is registered.
 */
package ui.vega.command;

import java.util.ArrayList;
import java.util.List;

import ui.MainWindow;
import ui.frmwork.event.HEvent;
import ui.generic.protobuf.HGenericGui;
import ui.generic.protobuf.vivado.command.VivadoCommandPaletteProtobuf;
import ui.generic.protobuf.vivado.command.VivadoCommandTypeProtobuf;
import ui.generic.util.command.HGenericCommandUtils;
import ui.utils.swing.SwingUtils;
import ui.vega.VegaMain;
import ui.vega.db.VegaDB;

public class VegaCommandApi
	{
	public static VivadoCommandPaletteProtobuf.GenericCommandPalette.Builder
	generateCommandPaletteForCommandTypes(
		List<VivadoCommandTypeProtobuf.VivadoCommandType> commandTypeList)
		{
		// Delegates to HGenericCommandUtils, supplying the tab currently held by VegaMain.
		return (HGenericCommandUtils.
			generateCommandPaletteForCommandTypes(
				VegaMain.sharedInstance().getPlanAheadTab(), commandTypeList));
		}

	
	
	/**
	 * If the new VivadoCommandPalette is different from the previous one, 
	 * fire an event
	 * 
	 * @return true if we need to update
	 */
	public static boolean
	updateVivadoCommandPalette()
		{
	   VegaMain vega = VegaMain.sharedInstance();
	   
	   // Checking the window first avoids the NullPointerException getPlanAheadTab would throw
	   // without one.
	   if (vega.getVivadoMainWindow() == null || vega.getPlanAheadTab() == null)
	      return false;
	   
		// Generated with an empty command name list.
		VivadoCommandPaletteProtobuf.GenericCommandPalette.Builder commandPaletteBuilder =
			HGenericCommandUtils.
				generateCommandPaletteForCommandNames(
					vega.getPlanAheadTab(), new ArrayList<>());
		
		VivadoCommandPaletteProtobuf.GenericCommandPalette prevCommandPalette =
			VegaDB.sharedInstance().getCurrentCommandPaletteProtobuf();
		
		// On the first call the cached palette is null, equals returns false, and the event fires;
		// after that an event fires only when the generated palette has changed.
		if (commandPaletteBuilder.build().equals(prevCommandPalette))
			{
			return false;
			}
		else
			{
			VivadoCommandPaletteProtobuf.GenericCommandPalette commandPalette =
				commandPaletteBuilder.build();
			
			// Cached before firing so listeners that read VegaDB during the event already see the
			// new palette.
			VegaDB.sharedInstance().setCurrentCommandPaletteProtobuf(commandPalette);
			
			vega.fireEvent(new HEvent(
				1015,
					vega.getPlanAheadTab(),	commandPalette));
			
			return true;
			}
		}
	
	
	public static HGenericGui.GenericMenubar.Builder
	getVivadoMainMenubar()
		{
		HGenericGui.GenericMenubar.Builder menubarBuilder = HGenericGui.GenericMenubar.newBuilder();
		MainWindow mainWindow =
			VegaMain.sharedInstance().getVivadoMainWindow();
		
		if (mainWindow == null)
			{
			// With no window, callers get an empty menubar builder instead of null.
			return menubarBuilder;
			}
		
		String ownerUid = SwingUtils.getComponentName(mainWindow);
		
		// The menubar is identified by the window's component name and its hash code.
		menubarBuilder =
			mainWindow.getMainMenuMgr().toGenericGuiProtobufMessage(ownerUid,
				mainWindow.hashCode());
		
		return menubarBuilder;
		}

	
	}

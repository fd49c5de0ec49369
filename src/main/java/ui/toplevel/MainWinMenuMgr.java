package ui.toplevel;

import com.jidesoft.action.CommandBar;
import com.jidesoft.action.CommandMenuBar;
import com.jidesoft.plaf.UIDefaultsLookup;
import com.jidesoft.shortcut.ShortcutEvent;
import com.jidesoft.swing.JideMenu;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;
import javax.swing.UIManager;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuKeyEvent;
import javax.swing.event.MenuKeyListener;
import javax.swing.event.MenuListener;

import ui.MainWindow;
import ui.cmd.CommandsProcessor;
import ui.cmd.CustomCommandsMgr;
import ui.dlg.common.BaseMsgDialog;
import ui.dlg.common.filechooser.HFileChooser;
import ui.frmwork.PACommandNames;
import ui.frmwork.cmd.CommandHandler;
import ui.frmwork.cmd.CommandName;
import ui.frmwork.cmd.MenuCommand;
import ui.frmwork.cmd.RDICommands;
import ui.frmwork.cmd.custom.CustomCommand;
import ui.frmwork.resource.HResource;
import ui.frmwork.resource.iResourceComponent;
import ui.frmwork.shortcut.DefaultShortcutSchema;
import ui.frmwork.shortcut.HShortcutManager;
import ui.frmwork.shortcut.ShortcutTargetAdapter;
import ui.frmwork.str.HSTRUtils;
import ui.generic.dlg.HGenericDialog;
import ui.generic.panel.HGenericContainerPanel;
import ui.generic.panel.HGenericGridPanel;
import ui.generic.protobuf.HGenericGui;
import ui.icon.HIcon;
import ui.menu.HCheckBoxMenuItem;
import ui.menu.HJideMenu;
import ui.menu.HMenu;
import ui.menu.HMenuItem;
import ui.resource.RDIResource;
import ui.resource.utils.HResourceUtils;
import ui.utils.HSystem;
import ui.utils.HUtils;
import ui.utils.Strings;
import ui.utils.debug.HDebugUtils;
import ui.utils.file.HFileUtils;
import ui.utils.lnf.HSyntheticaTableHeaderPainter;
import ui.utils.swing.SwingUtils;
import ui.vega.util.VegaConstants;
import ui.views.BaseTab;

public abstract class MainWinMenuMgr {
	/**
	 * Commands are stored under both their full name and their short key, so one MenuCommand
	 * usually appears twice.
	 */
	protected HashMap<String, MenuCommand> m_menuCommandsHM = new HashMap<>();
	private   HashMap<CommandName, AbstractButton> m_menuItemsHM = new HashMap<>();
	
	/**
	 * This one listener serves every item built by createMenuCommand. It looks up the event's
	 * action command, either the full name or the key, in m_menuCommandsHM and runs the
	 * MenuCommand it finds. Only strings that createMenuCommand stored will resolve.
	 */
	protected MenuCommandsHandler m_menuCommandsHandler = new MenuCommandsHandler();
	/**
	 * This handler is static and replaced by each new manager. Items created earlier keep the
	 * previous instance.
	 */
	public static MenuMouseHandler ms_menuMouseHandler;
	private MenuMouseHandler m_menuMouseHandler;
	protected static HMenuKeyListener ms_menuKeyListener;

	protected CommandBar m_menuBar;

	// Layout Menu
	protected JideMenu m_layoutMenu;
	protected HMenuItem m_saveAsLayoutMenuItem;
	protected HMenu m_removeLayoutMenu;
	private HMenuItem m_undoLayoutMenuItem;
	private HMenuItem m_redoLayoutMenuItem;
	protected JMenuItem m_resetLayoutMenuItem;

	/** 
	 * MainWinMenuMgr - MainWinMenuMgr constructor
	 */
	public MainWinMenuMgr() {
		// The handler is static and shared by all instances. Each new manager replaces it and
		// registers the new one with the H* menu classes, and cleanup removes it again.
		ms_menuMouseHandler = new MenuMouseHandler();
		m_menuMouseHandler = ms_menuMouseHandler;
		HMenuItem.addMenuMouseListener(ms_menuMouseHandler);
		HCheckBoxMenuItem.addMenuMouseListener(ms_menuMouseHandler);
		HMenu.addMenuMouseListener(ms_menuMouseHandler);
		HJideMenu.addMenuMouseListener(ms_menuMouseHandler);

		// This listener must exist before any menu is created. The static createMenu attaches it,
		// and so do the createJideMenu variants.
		ms_menuKeyListener = new HMenuKeyListener();
		
		// The menu bar is created in the constructor. m_menuBar is therefore set before subclasses
		// build menus into it.
		createMenuBar();
	}

	/** 
	 *  public HashMap<String, MenuCommand> getMenuCommands()
	 */
	public HashMap<String, MenuCommand> getMenuCommands() {
		return m_menuCommandsHM;
	}

	/** 
	 * getMenuMouseHandler
	 */
	public MouseAdapter getMenuMouseHandler() {
		return ms_menuMouseHandler;
	}

	/** 
	 *  public HashMap<CommandName, AbstractButton> getMenuItems()
	 */
	public HashMap<CommandName, AbstractButton> getMenuItems() {
		return m_menuItemsHM;
	}

	/** 
	 *  public AbstractButton getMenuItem(CommandName cmd) 
	 */
	public AbstractButton getMenuItem(CommandName cmd) {
		return m_menuItemsHM.get(cmd);
	}

	/** 
	 *  public AbstractButton getMenuItem(String key) 
	 */
	public AbstractButton getMenuItem(String key) {
		// This is a linear scan over all items. If several commands share a key, which one matches
		// is unspecified.
		for (CommandName cmd : m_menuItemsHM.keySet()) {
			if (cmd.getKey().equals(key)) {
				  return getMenuItem(cmd);
			}
		}

		return null;
	}

	/** 
	 * Get the icon, while handling nulls
	 *
	 * @param HIcon icon - RDI icon
	 *
	 * @return Icon 
	 */
	protected Icon getIcon(HIcon icon) {
		// A null icon gives no icon instead of an exception, so action properties can be filled in
		// unconditionally.
		if (icon == null) return null;

		return icon.getIcon();
	}

	/** 
	 * createMenuBar - create the menubar container for the menus
	 */
	protected void createMenuBar() {
		// menubar
		m_menuBar = new CommandMenuBar("Menu Bar") {

			@Override
			public void updateUI() {
				// The painter is put into the UI defaults after the superclass reinstalls them.
				// Every look-and-feel update therefore applies it again.
				super.updateUI();
				if (HSystem.upgradeLookAndFeel()) {
					UIDefaultsLookup.put(UIManager.getDefaults(), "Theme.painter", HSyntheticaTableHeaderPainter.getInstance());
				}
			}
		};
		m_menuBar.setName("Main Menu");
		m_menuBar.getContext().setInitSide(1);
		m_menuBar.getContext().setInitIndex(0);
		m_menuBar.setOpaque(false);
		m_menuBar.setPaintBackground(false);
		m_menuBar.setStretch(true);
		m_menuBar.setHidable(false);
	}

	/** 
	 * getMenuBar - get the menubar
	 */
	public CommandBar getMenuBar() {
		return m_menuBar;
	}

	/** 
	 * createMenuCommandBar
	 */
	abstract protected void createMenuCommandBar();

	/** 
	 * Update the custom commands menu
	 */
	abstract public void updateCustomCommandsMenu();

	/** 
	 * Create a customized JideMenu
	 *
	 * @param CommandName cmd - command
	 */
	protected HJideMenu createJideMenu(CommandName cmd) {
		HJideMenu menu = new HJideMenu(cmd);
		menu.addMenuKeyListener(ms_menuKeyListener);
		return menu;
	}

	/** 
	 * Create a customized JideMenu
	 *
	 * @param String name - menu name
	 * @param HResource resource  - resource
	 * @return HJideMenu - the menu constructed
	 */
	public HJideMenu createJideMenu(String name, HResource resource) {
		HJideMenu menu = new HJideMenu(name, resource);
		// The component name is set to the menu name so it can be found by name.
		menu.setName(name);
		menu.addMenuKeyListener(ms_menuKeyListener);
		return menu;
	}

	/** 
	 * Create a customized JideMenu
	 * 
	 * @param String name - menu name
	 * @param char mnemonic  - mnemonic
	 * @param HResource resource  - resource
	 * @return HJideMenu - the menu constructed
	 */
	public HJideMenu createJideMenu(String name, char mnemonic, HResource resource) {
		HJideMenu menu = new HJideMenu(name, resource);
		menu.setName(name);
		menu.setMnemonic(mnemonic);
		menu.addMenuKeyListener(ms_menuKeyListener);
		return menu;
	}

	/** 
	 * Create the specified menu item on the specified parent menu. This will
	 * create the Swing menu item, link it to the command, add mnemonic,
	 * add the menu to the parent, and add the menu the menu manager
	 *
	 * @param JMenu parentMenu
	 * @param CommandName cmd - command
	 * @param char mnemonic  - mnemonic
	 * @return HMenuItem - the menuitem constructed
	 */
	protected HMenuItem createMenuItem(JMenu parentMenu, CommandName cmd, char mnemonic) {
		return createMenuItem(parentMenu, cmd.getCaption(), cmd, mnemonic);
	}

	/** 
	 * createMenuItem
	 *
	 * @param JMenu parentMenu
	 * @param CommandName cmd - command
	 * @param char mnemonic  - mnemonic
	 * @param KeyStroke keyStroke - key stroke command 
	 */
	protected HMenuItem createMenuItem(JMenu parentMenu, CommandName cmd, char mnemonic, 
		   KeyStroke keyStroke) {
		HMenuItem mi = createMenuItem(parentMenu, cmd.getCaption(), cmd, mnemonic);
		// A null keystroke leaves the accelerator unchanged.
		if (keyStroke == null) return mi;
		mi.setAccelerator(keyStroke);
		return mi;
	}

	/** 
	 * Create the specified menu item on the specified parent menu. This will
	 * create the Swing menu item, link it to the command, add mnemonic,
	 * add the menu to the parent, and add the menu the menu manager
	 *
	 * @param JMenu parentMenu
	 * @param String caption - caption for menu
	 * @param CommandName cmd - command
	 * @param char mnemonic  - mnemonic
	 */
	protected HMenuItem createMenuItem(JMenu parentMenu, String caption, CommandName cmd, char mnemonic) {
		return createMenuItem(parentMenu, caption, cmd, mnemonic, true);
	}

	/** 
	 * Create the specified menu item on the specified parent menu. This will
	 * create the Swing menu item, link it to the command, add mnemonic,
	 * add the menu to the parent, and add the menu the menu manager
	 *
	 * @param JMenu parentMenu
	 * @param CommandName cmd - command
	 * @param char mnemonic  - mnemonic
	 * @param boolean showIcon  - show icon in the menu
	 * @return HMenuItem - the menu item constructed
	 */
	protected HMenuItem createMenuItem(JMenu parentMenu, CommandName cmd, char mnemonic, 
		   boolean showIcon) {
		HMenuItem menuItem = _createMenuItem(parentMenu, cmd.getCaption(), cmd, mnemonic, showIcon);
		HShortcutManager scmgr = HShortcutManager.sharedInstance();
		// The item is registered under the command key so the shortcut manager can assign and
		// update its accelerator.
		scmgr.registerShortcutTarget(new ShortcutTargetAdapter(menuItem.getName(), cmd.getKey(), menuItem));
		return menuItem;
	}

	/** 
	 * Create the specified menu item on the specified parent menu. This will
	 * create the Swing menu item, link it to the command, add mnemonic,
	 * add the menu to the parent, and add the menu the menu manager
	 *
	 * @param JMenu parentMenu
	 * @param String caption - caption for menu
	 * @param CommandName cmd - command
	 * @param char mnemonic  - mnemonic
	 * @param boolean showIcon  - show icon in the menu
	 * @return HMenuItem - the menu item constructed
	 */
	protected HMenuItem createMenuItem(JMenu parentMenu, String caption, CommandName cmd, char mnemonic, 
		   boolean showIcon) {
		HMenuItem menuItem = _createMenuItem(parentMenu, caption, cmd, mnemonic, showIcon);
		HShortcutManager scmgr = HShortcutManager.sharedInstance();
		scmgr.registerShortcutTarget(new ShortcutTargetAdapter(menuItem.getName(), cmd.getKey(), menuItem));
		return menuItem;
	}

	/** 
	 * Create the specified menu item on the specified parent menu. This will
	 * create the Swing menu item, link it to the command, add mnemonic,
	 * add the menu to the parent, and add the menu the menu manager
	 *
	 * @param JMenu parentMenu
	 * @param CustomCommand cmd - command
	 * @return HMenuItem - the menu item constructed
	 */
	protected HMenuItem createMenuItem(JMenu parentMenu, CustomCommand cmd) {
		HMenuItem menuItem = _createMenuItem(parentMenu, cmd, cmd.getMnemonic());
		menuItem.setDescriptionOverride(cmd.getTooltip());
		HShortcutManager scmgr = HShortcutManager.sharedInstance();
		// For custom commands, the display name is the shortcut key instead of a CommandName key.
		scmgr.registerShortcutTarget(new ShortcutTargetAdapter(menuItem.getName(), cmd.getDisplayName(), menuItem) {
				@Override
				public void shortcutChanged(ShortcutEvent e) {
					// The base class handles the change first, then delegate shortcuts of the
					// custom command are updated to match.
					super.shortcutChanged(e);
					CustomCommandsMgr.updateDelegateShortcuts(e.getCommand());
				}
		});
		return menuItem;
	}

	/** 
	 * Create the specified menu item on the specified parent menu. This will
	 * create the Swing menu item, link it to the command, add mnemonic,
	 * add the menu to the parent, and add the menu the menu manager
	 *
	 * @param JMenu parentMenu
	 * @param CommandName cmd - command
	 * @param char mnemonic  - mnemonic
	 * @return HMenuItem - the menu item constructed
	 */
	private HMenuItem _createMenuItem(JMenu parentMenu, CommandName cmd, char mnemonic) {
		return _createMenuItem(parentMenu, cmd, mnemonic, true);
	}

	/** 
	 * Create the specified menu item on the specified parent menu. This will
	 * create the Swing menu item, link it to the command, add mnemonic,
	 * add the menu to the parent, and add the menu the menu manager
	 *
	 * @param JMenu parentMenu
	 * @param CommandName cmd - command
	 * @param char mnemonic  - mnemonic
	 * @param boolean showIcon  - show icon in the menu
	 * @return HMenuItem - the menu item constructed
	 */
	private HMenuItem _createMenuItem(JMenu parentMenu, CommandName cmd, char mnemonic, 
		   boolean showIcon) {
		return _createMenuItem(parentMenu, cmd.getCaption(), cmd, mnemonic, showIcon);
	}

	/** 
	 * Create the specified menu item on the specified parent menu. This will
	 * create the Swing menu item, link it to the command, add mnemonic,
	 * add the menu to the parent, and add the menu the menu manager
	 *
	 * @param JMenu parentMenu
	 * @param String caption - caption for menu
	 * @param CommandName cmd - command
	 * @param char mnemonic  - mnemonic
	 * @param boolean showIcon  - show icon in the menu
	 * @return HMenuItem - the menu item constructed
	 */
	private HMenuItem _createMenuItem(JMenu parentMenu, String caption, CommandName cmd, char mnemonic, 
		   boolean showIcon) {
		// create our own version of swing menuitem that handles more drawing modes
		HMenuItem menuItem = new HMenuItem(caption, cmd, null);
		menuItem.setMnemonic(mnemonic);
		// Every item created here starts disabled. Command handlers or callers must enable it, as
		// createDeveloperMenuItems does explicitly.
		menuItem.setEnabled(false);
		if (!showIcon) {
			menuItem.setIcon(null);
		}

		// add to the parent and to the menu manager
		parentMenu.add(menuItem);
		menuItem.addMouseListener(ms_menuMouseHandler);

		// Items are indexed by CommandName. Creating a second item for the same command replaces
		// the first in the lookup, although both stay in their menus.
		m_menuItemsHM.put(cmd, menuItem);
		return menuItem;
	}

	/** 
	 * Create the specified menu item on the specified parent menu. This will
	 * create the Swing menu item, link it to the command, add mnemonic,
	 * add the menu to the parent, and add the menu the menu manager
	 *
	 * @param JMenu parentMenu
	 * @param CommandName cmd - command
	 * @param char mnemonic  - mnemonic
	 * @return HCheckBoxMenuItem - the check box menu item constructed
	 */
	protected HCheckBoxMenuItem createCheckBoxMenuItem(JMenu parentMenu, CommandName cmd, char mnemonic) {
		// create our own version of swing menuitem that handles more drawing modes
		HCheckBoxMenuItem menuItem = new HCheckBoxMenuItem(cmd, false);
		menuItem.setMnemonic(mnemonic);
		menuItem.setEnabled(false);

		// add to the parent and to the menu manager
		parentMenu.add(menuItem);
		menuItem.addMouseListener(ms_menuMouseHandler);

		// Unlike plain items, check-box items are always registered for shortcuts here.
		m_menuItemsHM.put(cmd, menuItem);
		HShortcutManager scmgr = HShortcutManager.sharedInstance();
		scmgr.registerShortcutTarget(new ShortcutTargetAdapter(menuItem.getName(), cmd.getKey(), menuItem));
		return menuItem;
	}

	/** 
	 * Create the specified menu on the specified parent menu. This will
	 * create the Swing menu, add mnemonic and add the menu to the parent
	 *
	 * @param JMenu parentMenu - parent menu, may be null
	 * @param String name - name of menu
	 * @param char mnemonic  - mnemonic
	 * @param HResource resource - resource
	 *
	 * @return HMenu - the menu constructed
	 */
	public static HMenu createMenu(JMenu parentMenu, String name, char mnemonic, HResource resource) {
		// create our own version of swing menu that handles more drawing modes
		HMenu menu = new HMenu(name, resource);
		// The menu starts disabled until something enables it. When the parent is null, the caller
		// must add the menu itself.
		menu.addMenuKeyListener(ms_menuKeyListener);
		menu.setEnabled(false);

		// add to the parent
		if (parentMenu != null) {
			parentMenu.add(menu);
		}
		menu.setMnemonic(mnemonic);

		return menu;
	}

	/** 
	 * createMenuCommand
	 *
	 * @param CommandName cmd - command
	 * @param JMenuItem menuItem - menu item
	 *
	 * @return MenuCommand
	 */
	protected MenuCommand createMenuCommand(CommandName cmd, JMenuItem menuItem) {
		MenuCommand menuCommand = new MenuCommand(menuItem, null);
		m_menuCommandsHM.put(cmd.getFullName(), menuCommand);

		// add this command to the action listener to bridge JAVA to our command framework
		menuItem.setActionCommand(cmd.getFullName());
		// The action command is the full name, so a click reaches MenuCommandsHandler, which finds
		// this MenuCommand under that name in m_menuCommandsHM.
		menuItem.addActionListener(m_menuCommandsHandler);

		// register the command under its key as well, so it can be found
		// when the command is used from a key shortcut mapping
		final String keyword = cmd.getKey();
		// The same MenuCommand is stored a second time under the short key. Events raised through
		// the ActionMap entry below carry the key, not the full name, as their action command, so
		// the handler needs both entries. If two commands share a key or full name, the later put
		// replaces the earlier one.
		m_menuCommandsHM.put(keyword, menuCommand);

		ActionMap am = menuItem.getActionMap();
		// This entry is bound under the key so shortcut mappings can trigger the item.
		// ACTION_COMMAND_KEY makes Swing use the key as the event's action command, and the event
		// is then sent to the shared handler.
		am.put(keyword, new AbstractAction(){{
			putValue(ACTION_COMMAND_KEY, keyword);
		}

			@Override
			public void actionPerformed(ActionEvent event) {
				m_menuCommandsHandler.actionPerformed(event);
			}
		});

		return menuCommand;
	}

	/** 
	 * createCommandHandler
	 * 
	 * Create a virtualized command handler, so we can delegate the subclass run code
	 *
	 * @return CommandHandler
	 */
	protected CommandHandler createCommandHandler(final CustomCommand cmd) {
		// Each handler is bound to the base tab current when it is created.
		return new CommandHandler(getBaseTab()) {

			@Override
			protected boolean canRun() {
				// A custom command can run only when its enable/disable text is null or empty.
				// With no command, the handler always allows running.
				if (cmd != null) {
					String text = cmd.getEnableDisable();
					if (text != null && !text.isEmpty()) {
						return false;
					} else {
						return true;
					}
				}
				return true;
			}

			@Override
			protected void run() {
				CustomCommandsMgr.sharedInstance().runCustomButton(cmd, super.getBaseTab());
			}

			@Override
			public String getHandlerName() {
				return cmd.getDisplayName();
			}
		};
	}

	/** 
	 * enableMenu
	 *
	 * @param JMenu parentMenu - parent menu
	 * @param JMenu[] menuList - menu list
	 */
	public void enableMenu(JMenu parentMenu, JMenu[] menuList) {
		// The child menus are re-evaluated each time the parent opens. Only HMenuItem children
		// whose full name is in m_menuCommandsHM and which have a handler affect the result.
		parentMenu.addMenuListener(new MenuListener() {
			public void menuSelected(MenuEvent e) {
					boolean visible = false;
					boolean enabled = false;
					for (JMenu menu : menuList) {
						visible = false;
						enabled = false;
						for (Component comp : menu.getMenuComponents()) {
							if (comp instanceof HMenuItem) {
								HMenuItem item = (HMenuItem) comp;
								MenuCommand menuCommand = m_menuCommandsHM.get(item.getCommandName().getFullName());
								if (menuCommand != null) {
									CommandHandler ch = menuCommand.getCommandHandler();
									if (ch != null) {
										if (ch.canShowCommand()) {
											visible = true;
										}
										if (ch.canRunCommand()) {
											enabled = true;
										}
									}
								}
							}
						}
						menu.setEnabled(enabled);
						menu.setVisible(visible);
						// Separators left next to each other by hidden menus are collapsed.
						SwingUtils.hideDuplicateSeparators(parentMenu);
					}
			}

			public void menuDeselected(MenuEvent e) {
			}

			public void menuCanceled(MenuEvent e) {
			}
		});
	}

	/** 
	 *
	 *  enableMenu
	 *
	 * @param JMenu parentMenu - parent menu
	 * @param JMenu menu - menu
	 */
	protected void enableMenu(JMenu parentMenu, JMenu menu) {
		parentMenu.addMenuListener(new MenuListener() {
			public void menuSelected(MenuEvent e) {
					boolean visible = false;
					boolean enabled = false;
					for (Component comp : menu.getMenuComponents()) {
						if (comp instanceof HMenuItem) {
							HMenuItem item = (HMenuItem) comp;
							MenuCommand menuCommand = m_menuCommandsHM.get(item.getCommandName().getFullName());
							if (menuCommand != null) {
								CommandHandler ch = menuCommand.getCommandHandler();
								// A single item that can both run and show is enough to enable and
								// show the whole menu.
								if (ch != null && ch.canRunCommand() && ch.canShowCommand()) {
									enabled = true;
									visible = true;

								}
							}
						}
					}
					menu.setEnabled(enabled);
					menu.setVisible(visible);
					SwingUtils.hideDuplicateSeparators(parentMenu);
			}

			public void menuDeselected(MenuEvent e) {
			}

			public void menuCanceled(MenuEvent e) {
			}
		});
	}

	/** 
	 * createLayoutMenu - layout menu
	 */
	protected JideMenu createLayoutMenu() {
		m_layoutMenu = createJideMenu("Layout", RDIResource.MainWinMenuMgr_LAYOUT);
		m_layoutMenu.setMnemonic('y');
		// Opening the menu triggers generateLayoutMenu, which rebuilds the undo captions and
		// layout list.
		m_layoutMenu.addMenuListener(new MenuListener() {
			public void menuSelected(MenuEvent e) {
					generateLayoutMenu();
			}
			public void menuDeselected(MenuEvent e) {
			}
			public void menuCanceled(MenuEvent e) {
			}
		});
		CommandName cmd = RDICommands.SAVE_LAYOUT_AS;
		m_saveAsLayoutMenuItem = createMenuItem(m_layoutMenu, cmd, 'a');
		createMenuCommand(cmd, m_saveAsLayoutMenuItem);

		// The submenu is empty here. createRemoveLayoutMenu fills it each time the layout menu
		// opens.
		m_removeLayoutMenu = createMenu(m_layoutMenu, "Remove Layout", 'm', RDIResource.MainWinMenuMgr_REMOVE_LAYOUT);

		m_layoutMenu.addSeparator();
		cmd = RDICommands.UNDO_LAYOUT; 
		m_undoLayoutMenuItem = createMenuItem(m_layoutMenu, cmd, 'u');
		createMenuCommand(cmd, m_undoLayoutMenuItem);

		cmd = RDICommands.REDO_LAYOUT; 
		m_redoLayoutMenuItem = createMenuItem(m_layoutMenu, cmd, 'r');
		createMenuCommand(cmd, m_redoLayoutMenuItem);

		cmd = RDICommands.RESET_LAYOUT; 
		m_resetLayoutMenuItem = createMenuItem(m_layoutMenu, cmd, 'a');
		createMenuCommand(cmd, m_resetLayoutMenuItem);

		return m_layoutMenu;
	}

	/** 
	 * generateLayoutMenu() - layout menu
	 */
	protected void generateLayoutMenu() {
		// The whole menu is rebuilt each time it opens. Items that must survive the rebuild are
		// kept in fields, because removeAll detaches them: save-as, remove, undo, redo and reset.
		// They are added back at the end.
		m_layoutMenu.removeAll();

		updateUndoLayoutMenus();
		m_layoutMenu.setEnabled(true);

		MainWindowUtils.getWindowLayoutsMgr();

		BaseTab projTab = getBaseTab();
		Collection<String> names = projTab.getLayoutNames();
		for (String layout : names) {
			String name = layout;
			HMenuItem item = new HMenuItem(name, HIcon.LAYOUT, RDIResource.MainWinMenuMgr_LOAD);
			item.setRequiresTcl(false);
			item.addMouseListener(ms_menuMouseHandler);
			String msg      = "Load '" + name + "' layout";
			String description = HResourceUtils.getDescription(RDIResource.MainWinMenuMgr_LOAD_LAYOUT) + ": '" + name + "'";
			// setAction copies the text, icon and tooltip from the action's properties and resets
			// the accelerator. The current accelerator is read first and stored in the action so
			// it is kept. The action itself does nothing. For a layout named "Debug", the tooltip
			// becomes "Load 'Debug' layout".
			item.setAction(new AbstractAction()  {{
				putValue(ACCELERATOR_KEY, item.getAccelerator());
				putValue(SMALL_ICON, getIcon(HIcon.LAYOUT));
				putValue(NAME, name);
				// MenuMouseHandler reads "HMenuItem.descriptionKey" only as a fallback.
				// LONG_DESCRIPTION holds the same text and is checked before it.
				putValue("HMenuItem.descriptionKey", description);
				putValue(SHORT_DESCRIPTION, msg);
				putValue(LONG_DESCRIPTION, description);
			}

			@Override
			public void actionPerformed(ActionEvent e) {
			}
			});

			// Loading the layout happens in this separate listener, not in the action set above.
			item.addActionListener(new AbstractAction() {
				public void actionPerformed(ActionEvent e) {
					selectLayoutMenu(name);
				}
			});
			m_layoutMenu.add(item);
		}

		// The separator appears only when at least one custom layout exists, so an empty custom
		// section adds no divider.
		names = getCustomLayoutNames();
		if (names.size() > 0) {
			m_layoutMenu.addSeparator();
		}

		for (String layout : names) {
			final String name = layout;
			HMenuItem item = new HMenuItem(name, HIcon.USER_DEFINED_LAYOUT, RDIResource.MainWinMenuMgr_LOAD);
			item.setRequiresTcl(false);
			item.setAction(new AbstractAction()  {{

				putValue(ACCELERATOR_KEY, item.getAccelerator());
				putValue(SMALL_ICON, getIcon(HIcon.USER_DEFINED_LAYOUT));
				putValue(NAME, name);

				String msg = "Load '" + name + "' layout";
				String description = HResourceUtils.getDescription(RDIResource.MainWinMenuMgr_LOAD_LAYOUT) + ": '" + name + "'";
				putValue("HMenuItem.descriptionKey", description);
				putValue(SHORT_DESCRIPTION, msg);
				putValue(LONG_DESCRIPTION, description);
			}

			@Override
			public void actionPerformed(ActionEvent e) {
			}
			});

			item.addMouseListener(ms_menuMouseHandler);
			item.addActionListener(new AbstractAction() {
				public void actionPerformed(ActionEvent e) {
					selectLayoutMenu(name);
				}
			});
			m_layoutMenu.add(item);
		}

		m_layoutMenu.addSeparator();
		m_layoutMenu.add(m_saveAsLayoutMenuItem);
		m_layoutMenu.add(m_removeLayoutMenu);
		createRemoveLayoutMenu(m_removeLayoutMenu, ms_menuMouseHandler);

		m_layoutMenu.addSeparator();
		// A non-null undo item shows that createLayoutMenu has run. The redo item is created in
		// the same place, so it is added without its own check.
		if (m_undoLayoutMenuItem != null) {
			m_layoutMenu.add(m_undoLayoutMenuItem);
			m_layoutMenu.add(m_redoLayoutMenuItem);
		}
		m_layoutMenu.add(m_resetLayoutMenuItem);
	}

	/** 
	 * selectLayoutMenu - select the layout menu
	 */
	protected void selectLayoutMenu(String name) {
		getBaseTab().getToolbarMgr().selectLayout(name);
	}

	/** 
	 * removeLayoutMenu - remove layout menu
	 */
	protected void removeLayoutMenu(String name) {
		getBaseTab().getToolbarMgr().removeLayout(name);
		MainWindowUtils.getWindowLayoutsMgr().removeLayout(name);
	}

	/** 
	 * removeAllLayoutsMenu - get rid of all layouts menu
	 */
	protected void removeAllLayoutsMenu() {
		MainWindowUtils.getWindowLayoutsMgr().removeAllCustomLayouts();
		getBaseTab().getToolbarMgr().updateLayoutComboBox();
	}

	/** 
	 * getCustomLayoutNames - get custom layout names
	 */
	protected ArrayList<String> getCustomLayoutNames() {
		return getBaseTab().getCustomLayoutNames();
	}

	/** 
	 * Create remove layout menu
	 *
	 * @param JMenu removeLayoutMenu  - menu with specific layout to remove
	 * @param MouseListener ml - mouse listener
	 */
	public void createRemoveLayoutMenu(JMenu removeLayoutMenu, MouseListener ml) {
		MainWindowUtils.getWindowLayoutsMgr();
		removeLayoutMenu.removeAll();

		ArrayList<String> names = getCustomLayoutNames();
		for (String layout : names) {
			final String name = layout;
			HMenuItem item = new HMenuItem(name, RDIResource.MainWinMenuMgr_REMOVE_PREVIOUSLY_SAVED);
			item.setRequiresTcl(false);
			item.setAction(new AbstractAction()  {{

				putValue(ACCELERATOR_KEY, item.getAccelerator());
				putValue(SMALL_ICON, getIcon(HIcon.USER_DEFINED_LAYOUT));
				putValue(NAME, name);

				String msg = "Remove previously saved '" + name + "' layout";
				String description = RDIResource.MainWinMenuMgr_REMOVE_PREVIOUSLY_SAVED + " '" + name + "' " + RDIResource.MainWinMenuMgr_LAYOUT;
				putValue("HMenuItem.descriptionKey", description);
				putValue(SHORT_DESCRIPTION, msg);
				putValue(LONG_DESCRIPTION, description);
			}

			@Override
			public void actionPerformed(ActionEvent e) {
			}
			});

			item.addMouseListener(ml);
			item.addActionListener(new AbstractAction() {
				public void actionPerformed(ActionEvent e) {
					removeLayoutMenu(name);
				}
			});

			removeLayoutMenu.add(item);
		}

		// if we have more than one
		if (names.size() > 1) {
			// This section is reached only with two or more saved layouts. With one layout, its
			// own remove entry is enough.
			removeLayoutMenu.addSeparator();

			JMenuItem item = new HMenuItem("Remove all", RDIResource.MainWinMenuMgr_REMOVE_ALL);
			// Here the work is done by the action's actionPerformed, which setAction wires in. The
			// listener added below is empty.
			item.setAction(new AbstractAction()  {{

				putValue(ACCELERATOR_KEY, item.getAccelerator());
				putValue(NAME, "Remove all");

				String description = HResourceUtils.getDescription(RDIResource.MainWinMenuMgr_REMOVE_ALL_SAVED_LAYOUTS);
				putValue("HMenuItem.descriptionKey", description);
				putValue(SHORT_DESCRIPTION, "Remove all");
				putValue(LONG_DESCRIPTION, description);
			}

			@Override
			public void actionPerformed(ActionEvent e) {
				removeAllLayoutsMenu();
			}
			});

			item.addMouseListener(ml);
			item.addActionListener(new AbstractAction() {
				public void actionPerformed(ActionEvent e) {
				}
			});	

			removeLayoutMenu.add(item);
		}

		// With no saved layouts, the submenu is disabled rather than hidden.
		removeLayoutMenu.setEnabled(names.size() > 0);
	}

	/** 
	 * syncShortcutSchema
	 *
	 * Call this to synchronize to make sure the shortcut schema is updated with management
	 *
	 */
	protected void syncShortcutSchema() {
		DefaultShortcutSchema dscs = HShortcutManager.sharedInstance().getDefaultShortcutSchema();
		// If no default schema exists, this does nothing.
		if (dscs != null) {
			dscs.updateCustomCommandDefaults();
		}
	}

	/** 
	 * getBaseTab
	 *
	 * get the current base tab, that runs the commands in the menu
	 */
	public BaseTab getBaseTab() {
		// The first command handler that has a base tab decides the result. HashMap iteration
		// order is unspecified, so all handlers are expected to share one tab. The method returns
		// null when none has a tab.
		for (MenuCommand menuCommand : m_menuCommandsHM.values()) {
			CommandHandler handler = menuCommand.getCommandHandler();
			if (handler != null && handler.getBaseTab() != null) {
				return handler.getBaseTab();
			}
		}
		return null;
	}

	/** 
	 * setUndoLayoutCaption - set the caption of the undo layout menu item
	 */
	public void setUndoLayoutCaption(final String s) {
		// This does nothing until the layout menu has been built.
		if (m_undoLayoutMenuItem == null) return;
		m_undoLayoutMenuItem.setText(s); 
	}

	/** 
	 * setRedoLayoutCaption - set the caption of the redo layout menu item
	 */
	public void setRedoLayoutCaption(final String s) {
		if (m_redoLayoutMenuItem == null) return;
		m_redoLayoutMenuItem.setText(s); 
	}

	/** 
	 * updateUndoLayoutMenus - set the undo/redo captions and enable the menu commands
	 */
	private void updateUndoLayoutMenus() {
		// This returns early when no command has a base tab yet, or when the layout menu has not
		// been built.
		BaseTab tab = getBaseTab();
		if (tab != null && m_undoLayoutMenuItem != null) {
			setUndoLayoutCaption(tab.getDockingManager().getUndoManager().getUndoPresentationName());
			setRedoLayoutCaption(tab.getDockingManager().getUndoManager().getRedoPresentationName());

			// UNDO_LAYOUT and REDO_LAYOUT are registered by createLayoutMenu. The undo-item check
			// above ensures that has happened before these lookups.
			m_menuCommandsHM.get(RDICommands.UNDO_LAYOUT.getFullName()).setEnabled(true);
			m_menuCommandsHM.get(RDICommands.REDO_LAYOUT.getFullName()).setEnabled(true);
		}
	}

	/** 
	 * cleanup - free up any resources owned by menu mgr
	 */
	public void cleanup() {
		// remove the listeners from the new resource framework
		HMenuItem.removeMenuMouseListener(m_menuMouseHandler);
		HCheckBoxMenuItem.removeMenuMouseListener(m_menuMouseHandler);
		HMenu.removeMenuMouseListener(m_menuMouseHandler);
		HJideMenu.removeMenuMouseListener(m_menuMouseHandler);

		// After cleanup the maps are null, so the manager must not be used again. Any lookup or
		// creation call would fail.
		m_menuCommandsHM.clear();
		m_menuCommandsHM = null;
		m_menuItemsHM.clear();
		m_menuItemsHM = null;
	}

	/** 
	 * MenuCommandsHandler class
	 */
	private class MenuCommandsHandler implements ActionListener {

        /**
         * Dispatch the menu command registered for the event's action command
         *
         * @param event  the event object describing what happened
         */
		public void actionPerformed(ActionEvent event) {
			// get the menu item command name
			String key = event.getActionCommand();
			// get the menu command handler
			MenuCommand menuCommand = m_menuCommandsHM.get(key);
			// dispatch the command
			menuCommand.runCommand();
		}
	}

	/** 
	 * Abstract Menu creation/teardown interface
	 */
	abstract public void updateMenus();

	/** 
	 * Create the developer menu items of the debug menu
	 *
	 * @param MainWindow mainWindow - window where the debug menu will be added
	 * @param HJideMenu debugMenu - menu to be populated
	 */
	protected void createDeveloperMenuItems(final MainWindow mainWindow, HJideMenu debugMenu) {

		HMenuItem menuItem;
		menuItem = createMenuItem(debugMenu, PACommandNames.REGRESSION_REPORT, 'r');
		// Developer items are enabled here because _createMenuItem creates them disabled.
		menuItem.setEnabled(true);
		menuItem.addActionListener(mainWindow.getRegressionReportAction());

		menuItem = createMenuItem(debugMenu, PACommandNames.EVENT_REPORT, 'e');
		menuItem.setEnabled(true);
		menuItem.addActionListener(mainWindow.getEventReportAction());

		debugMenu.addSeparator();

		menuItem = createMenuItem(debugMenu, PACommandNames.CLEAR_USER_USER_PREFERENCES, 'u');
		menuItem.setEnabled(true);
		menuItem.setRecordable(false);
		menuItem.addActionListener(mainWindow.getUserPreferencesResetAction());

		// Screen Capture
		// ------------------------------------------
		menuItem = createMenuItem(debugMenu, PACommandNames.TAKE_SCREENCAPTURE, 'k');
		menuItem.setEnabled(true);
		menuItem.setRecordable(false);
		menuItem.addActionListener(mainWindow.getTakeScreenCaptureAction(false));

		menuItem = createMenuItem(debugMenu, PACommandNames.TAKE_SCREENCAPTURE_ACTIVE_VIEW, 'a');
		menuItem.setEnabled(true);
		menuItem.setRecordable(false);
		menuItem.addActionListener(mainWindow.getTakeScreenCaptureAction(true));

		debugMenu.addSeparator();

		// STR Management Menu
		// -------------------------------
		HMenu strMenu = new HMenu("STR", RDIResource.MainWinMenuMgr_STR);
		strMenu.setRecordable(false);
		debugMenu.add(strMenu);

		menuItem = createMenuItem(strMenu, PACommandNames.STR_HISTORY, 'h');
		menuItem.setEnabled(true);
		menuItem.setRecordable(false);
		menuItem.addActionListener(mainWindow.getSTRShowHistoryAction(false));

		menuItem = createMenuItem(strMenu, PACommandNames.STR_HISTORY_WITHOUT_COMMENTS, 'c');
		menuItem.setEnabled(true);
		menuItem.setRecordable(false);
		menuItem.addActionListener(mainWindow.getSTRShowHistoryAction(true));

		strMenu.addSeparator();

		menuItem = createMenuItem(strMenu, PACommandNames.STR_CLEAR_HISTORY, 'r');
		menuItem.setEnabled(true);
		menuItem.setRecordable(false);
		menuItem.addActionListener(mainWindow.getSTRClearHistoryAction());

		strMenu.addSeparator();

		menuItem = createMenuItem(strMenu, PACommandNames.STR_REPLAY, 's');
		menuItem.setEnabled(true);
		menuItem.setRecordable(false);
		menuItem.addActionListener(mainWindow.getSTRReplayAction());

		strMenu.addSeparator();

		// This item is not registered as a command. Clicking it shows the history in the same way
		// as the history item above.
		menuItem = new HMenuItem("Location: " + HSTRUtils.getSTRLocation(), (HResource) null);
		menuItem.setRecordable(false);
		menuItem.addActionListener(mainWindow.getSTRShowHistoryAction(false));
		strMenu.add(menuItem);

		// Robot Management Menu
		// -----------------------------------------------------
		HMenu robotMenu = new HMenu("Robot", RDIResource.MainWinMenuMgr_ROBOT);
		robotMenu.setRecordable(false);
		debugMenu.add(robotMenu);

		menuItem = createMenuItem(robotMenu, PACommandNames.ROBOT_GENERATE, 'b');
		menuItem.setEnabled(true);
		menuItem.setRecordable(false);
		menuItem.addActionListener(mainWindow.getRobotGenerateAction(true));

		menuItem = createMenuItem(robotMenu, PACommandNames.ROBOT_GENERATE_WITHOUT_EXIT, 'w');
		menuItem.setEnabled(true);
		menuItem.setRecordable(false);
		menuItem.addActionListener(mainWindow.getRobotGenerateAction(false));

		robotMenu.addSeparator();

		robotMenu.addSeparator();

		menuItem = createMenuItem(robotMenu, PACommandNames.ROBOT_RUN_TEST_DEBUG, 't');
		menuItem.setEnabled(true);
		menuItem.setRecordable(false);
		menuItem.addActionListener(mainWindow.getRobotRunTestDebugAction());

		menuItem = createMenuItem(robotMenu, PACommandNames.ROBOT_RUN_ROBOT_JAVA, 'n');
		menuItem.setEnabled(true);
		menuItem.setRecordable(false);
		menuItem.addActionListener(mainWindow.getRobotRunSnippetAction());

		HMenu infoMenu = new HMenu("Info", RDIResource.MainWinMenuMgr_INFO);
		infoMenu.setRecordable(false);
		debugMenu.add(infoMenu);

		menuItem = new HMenuItem("PID: " + HSystem.getPid(), (HResource) null);
		menuItem.setRecordable(false);
		infoMenu.add(menuItem);

		infoMenu.addSeparator();

		menuItem = new HMenuItem("jstack -l " + HSystem.getPid() + " " + HFileUtils.getCanonicalPath(HDebugUtils.getJstackFileName()), (HResource) null);
		menuItem.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				HDebugUtils.execJstackAndPstack(HDebugUtils.getJstackFileName(), null, true);
			}

		});
		menuItem.setRecordable(false);
		infoMenu.add(menuItem);

		// pstack items are offered only outside Windows.
		if (!HSystem.isWindows()) {
			menuItem = new HMenuItem("pstack " + HSystem.getPid() + " " + HFileUtils.getCanonicalPath(HDebugUtils.getPstackFileName()), (HResource) null);
			menuItem.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					HDebugUtils.execJstackAndPstack(null, HDebugUtils.getPstackFileName(), true);
				}

			});
			menuItem.setRecordable(false);
			infoMenu.add(menuItem);
		}

		infoMenu.addSeparator();

		menuItem = new HMenuItem("STR Location: " + HSTRUtils.getSTRLocation(), (HResource) null);
		menuItem.setRecordable(false);
		menuItem.addActionListener(mainWindow.getSTRShowHistoryAction(false));
		infoMenu.add(menuItem);

		debugMenu.addSeparator();

		// The tracker submenu exists only on Linux.
		if (HSystem.isLinux()) {
			HMenu trackerMenu = new HMenu("Tracker", (HResource) null);
			trackerMenu.setRecordable(false);
			debugMenu.add(trackerMenu);

			menuItem = createMenuItem(trackerMenu, PACommandNames.TRACKER_HEAD_RESULTS, 'e');
			menuItem.setEnabled(true);
			menuItem.setRecordable(false);
			menuItem.addActionListener(mainWindow.getTrackerHeadResultsAction());

			menuItem = createMenuItem(trackerMenu, PACommandNames.TRACKER_BRANCH_RESULTS, 'e');
			menuItem.setEnabled(true);
			menuItem.setRecordable(false);
			menuItem.addActionListener(mainWindow.getTrackerBranchResultsAction());

			menuItem = createMenuItem(trackerMenu, PACommandNames.TRACKER_LOCAL_RESULTS, 'e');
			menuItem.setEnabled(true);
			menuItem.setRecordable(false);
			menuItem.addActionListener(mainWindow.getTrackerLocalResultsAction());

			trackerMenu.addSeparator();

			menuItem = createMenuItem(trackerMenu, PACommandNames.TRACKER_LOGGED_IES, 'e');
			menuItem.setEnabled(true);
			menuItem.setRecordable(false);
			menuItem.addActionListener(mainWindow.getTrackerLoggedIEsAction());
		}

		// The profiler submenu appears only in developer mode. Class dumps also require architect
		// mode or profiling to be enabled.
		if (HSystem.isGuiDeveloperMode()) {
			HMenu profilerMenu = new HMenu("Profiler", RDIResource.MainWinMenuMgr_PROFILER);
			profilerMenu.setRecordable(false);
			debugMenu.add(profilerMenu);

			if (HSystem.isGuiArchitectMode() || HSystem.isEnableProfiling()) {
				menuItem = createMenuItem(profilerMenu, PACommandNames.PROFILER_DUMP_LOADED_CLASSES, 'p');
				menuItem.setEnabled(true);
				menuItem.setRecordable(false);
				menuItem.addActionListener(mainWindow.getProfilerDumpLoadedClassesAction());

				menuItem = createMenuItem(profilerMenu, PACommandNames.PROFILER_DUMP_LOADED_CLASSES_DETAILS, 'u');
				menuItem.setEnabled(true);
				menuItem.setRecordable(false);
				menuItem.addActionListener(mainWindow.getProfilerDumpLoadedClassesAction());
				profilerMenu.addSeparator();
			}

			menuItem = createMenuItem(profilerMenu, PACommandNames.PROFILER_DUMP_LIVE_THREADS, 'l');
			menuItem.setEnabled(true);
			menuItem.setRecordable(false);
			menuItem.addActionListener(mainWindow.getProfilerDumpLiveThreadsAction());
		}

		debugMenu.addSeparator();

		menuItem = createMenuItem(debugMenu, PACommandNames.SHOW_VIVADO_VIEWER, 'd');

		menuItem.setRecordable(false);
		menuItem.setEnabled(true);
		menuItem.addActionListener(mainWindow.getShowViviadoViewerAction());


		// Vega Management Menu
		// -------------------------------
		HMenu vegaMenu = new HMenu("Vega", RDIResource.MainWinMenuMgr_STR);
		vegaMenu.setRecordable(false);
		debugMenu.add(vegaMenu);

		menuItem = new HMenuItem("Open 'Generic Grid Panel' Protobuf...", (HResource) null);
		menuItem.setEnabled(true);
		menuItem.setRecordable(false);
		vegaMenu.add(menuItem);
		menuItem.addActionListener(new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				HFileChooser.getFileChooser();
				HFileChooser.setCurrentDirectory(VegaConstants.VEGA_DUMP_DIR_FILE, true);
				String[] ext = { "bin" };
				String fileName = HFileChooser.selectFile(null, "Open GenericGridPanel Protobuf", ext, "Protobuf files", false);
				FileInputStream is = null;

				HGenericGui.GenericGridPanel genericGridPanel = null;
				if (Strings.isValid(fileName)) {
					// The stream is closed in finally. Any failure to open, parse or show is only
					// passed to HDebugUtils.debug, and nothing else is reported.
					try {
						is = new FileInputStream(fileName);
						genericGridPanel = HGenericGui.GenericGridPanel.parseFrom(is);

						final HGenericGui.GenericGridPanel _genericGridPanel = genericGridPanel;
						// The instance initializer calls init, so the dialog is built before
						// showDialog.
						BaseMsgDialog dlg = new BaseMsgDialog(null, "Generic Grid Panel: " + HFileUtils.getName(fileName)) {{
									init();
								}

								@Override
								protected String getInfoText() {
									return HFileUtils.getName(fileName);
								}

								@Override
								protected Component createNavigationContent() {
									return null;
								}

								@Override
								protected Component createActionContent() {
									return new HGenericGridPanel(_genericGridPanel);
								}

							};
							dlg.showDialog();
					} catch (Exception ex) {
						HDebugUtils.debug(ex);
					} finally {
						if (is != null) {
							HFileUtils.closeQuietly(is);
						}
					}


				}

			}

		});


		menuItem = new HMenuItem("Open 'Generic Content Panel' Protobuf...", (HResource) null);
		menuItem.setEnabled(true);
		menuItem.setRecordable(false);
		vegaMenu.add(menuItem);
		menuItem.addActionListener(new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				HFileChooser.getFileChooser();
				HFileChooser.setCurrentDirectory(VegaConstants.VEGA_DUMP_DIR_FILE, true);
				String[] ext = { "bin" };
				String fileName = HFileChooser.selectFile(null, "Open GenericContentPanel Protobuf", ext, "Protobuf files", false);
				FileInputStream is = null;

				HGenericGui.GenericContainer genericContentPanel = null;
				if (Strings.isValid(fileName)) {
					try {
						is = new FileInputStream(fileName);
						genericContentPanel = HGenericGui.GenericContainer.parseFrom(is);

						final HGenericGui.GenericContainer _genericContentPanel = genericContentPanel;
						BaseMsgDialog dlg = new BaseMsgDialog(null, "Generic Content Panel: " + HFileUtils.getName(fileName)) {{
								init();
							}

							@Override
							protected String getInfoText() {
								return HFileUtils.getName(fileName);
							}

							@Override
							protected Component createNavigationContent() {
								return null;
							}

							@Override
							protected Component createActionContent() {
								return new HGenericContainerPanel(_genericContentPanel);
							}

						};
						dlg.showDialog();
					} catch (Exception ex) {
						HDebugUtils.debug(ex);
					} finally {
						if (is != null) {
							HFileUtils.closeQuietly(is);
						}
					}


				}

			}

		});


		menuItem = new HMenuItem("Open 'Generic Dialog' Protobuf...", (HResource) null);
		menuItem.setEnabled(true);
		menuItem.setRecordable(false);
		vegaMenu.add(menuItem);
		menuItem.addActionListener(new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				String[] ext = { "bin" };
				HFileChooser.getFileChooser();
				HFileChooser.setCurrentDirectory(VegaConstants.VEGA_DUMP_DIR_FILE, true);
				String fileName = HFileChooser.selectFile(null, "Open Vega Protobuf", ext, "Protobuf files", false);
				FileInputStream is = null;

				HGenericGui.GenericDialog genericDialog = null;
				if (!Strings.isValid(fileName)) {
					return;
				}
				try {
					is = new FileInputStream(fileName);
					genericDialog = HGenericGui.GenericDialog.parseFrom(is);

					// The dialog is built during construction through the initializer and fixed at
					// 800 by 1200. It is non-modal so the rest of the UI stays usable.
					HGenericDialog dlg = new HGenericDialog(null, genericDialog) {{
							init();
						}

						@Override
						public Dimension getPreferredSize() {
							return new Dimension(800, 1200);
						}

					};
					dlg.setModal(false);
					dlg.showDialog();
				} catch (Exception ex) {
					HDebugUtils.debug(ex);
					return;
				} finally {
					if (is != null) {
						HFileUtils.closeQuietly(is);
					}
				}


			}

		});

		vegaMenu.addSeparator();

		menuItem = new HMenuItem("Open Protobuf Text File...", (HResource) null);
		menuItem.setEnabled(true);
		menuItem.setRecordable(false);
		vegaMenu.add(menuItem);
		menuItem.addActionListener(new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				String[] ext = { "txt" };
				HFileChooser.getFileChooser();
				HFileChooser.setCurrentDirectory(VegaConstants.VEGA_DUMP_DIR_FILE, true);
				String fileName = HFileChooser.selectFile(null, "Open Vega Protobuf", ext, "Protobuf Text files", false);

				if (!Strings.isValid(fileName)) {
					return;
				}
				// The extension check uses equals, so it is case-sensitive. A name ending in
				// ".TXT" is not opened.
				if (HFileUtils.getExtension(fileName).equals("txt")) {
					HUtils.openSimpleTextEditor(fileName);
				}
			}

		});


	}

	/** 
	 * HMenuKeyListener - used to get the menu descriptions in the status bar
	 */
	private static class HMenuKeyListener implements MenuKeyListener {

		@Override
		public void menuKeyTyped(MenuKeyEvent e) {
		}

		@Override
		public void menuKeyPressed(MenuKeyEvent e) {
		}

		@Override
		public void menuKeyReleased(MenuKeyEvent e) {
			// On key release, the last element of the selection path is the item currently
			// highlighted. Its description is shown in the status bar.
			MenuElement[] path = e.getMenuSelectionManager().getSelectedPath();
			String description = "";
			if (path != null && path.length > 0) {
				MenuElement last = path[path.length - 1];
				if (last instanceof JMenuItem) {
					description = Strings.stripEllipses(((JMenuItem) last).getText());
				}
				// For an HMenuItem, the command description takes priority over the plain text
				// picked above, and the resource description is the second choice. If the result
				// is an empty description, the status bar is left unchanged.
				if (last instanceof HMenuItem) {
					HMenuItem hmi = (HMenuItem) last;
					CommandName cmd = hmi.getCommandName();

					if (cmd != null) {
						description = cmd.getDescription();
					} else if (hmi.getResource() != null) {
						description = HResourceUtils.getDescription(hmi.getResource());
					}
				}
			}
			if (Strings.isValid(description)) {
				HSystem.displayStatus(description);
			}
		}

	}

	/** 
	 * SystemViewMenuAction - action for a system view menu item, described
	 * by a map of menu item attributes
	 */
	protected class SystemViewMenuAction extends AbstractAction {
		/**
		 * The attribute map is read on every call, not copied. Changes to the map show up in the
		 * name check, the execution and the enabled state.
		 */
		private Map m_menuItemAttrs;

        /**
         * SystemViewMenuAction - default constructor
         */
		public SystemViewMenuAction(Map menuItem) {
			m_menuItemAttrs = menuItem;
			setName();
		}

        /**
         * setName - set the name of the action
         */
		private void setName() {
			// The "action" attribute is both the label and the Tcl command run on selection.
			if (m_menuItemAttrs.get("action") != null) {
				putValue(Action.NAME, (String) m_menuItemAttrs.get("action"));
			}
		}

        /**
         * Run the menu item's action as a Tcl command
         *
         * @param e  the ActionEvent object
         */
		public void actionPerformed(ActionEvent e) {
			if (m_menuItemAttrs.get("action") != null) {
				CommandsProcessor.sharedInstance().execTclCommand((String) m_menuItemAttrs.get("action"));
			}
		}

		/**
		 * Enabled state is computed on each query. The item counts as enabled only when "enabled"
		 * equals "1" and no command is running, and a missing attribute disables it.
		 */
		public boolean isEnabled() {
			String enabled = (String) m_menuItemAttrs.get("enabled");
			return (!HSystem.isCommandRunning() && enabled != null && enabled.equalsIgnoreCase("1"));
		}
	}

	/** 
	 * MenuMouseHandler adapter class
	 */
	private static class MenuMouseHandler extends MouseAdapter {

        /**
         * Mouse entered a component
		 */
		public void mouseEntered(MouseEvent event) {

			// Only the H* menu classes get a description beyond their text.
			Component component = event.getComponent();
			String description = null;
			if (component instanceof HMenuItem || component instanceof HCheckBoxMenuItem) {

				JMenuItem menuItem = (JMenuItem) component;

				// The status text is chosen in this order: the per-item override, then the
				// action's LONG_DESCRIPTION, then the resource description, then the
				// "HMenuItem.descriptionKey" action value, then the command's description. If all
				// of these are empty, the item text without trailing ellipses is used.
				description = (menuItem instanceof HMenuItem) ? ((HMenuItem) component).getDescriptionOverride() : ((HCheckBoxMenuItem) component).getM_descriptionOverride();
				Object defaultValue = (menuItem.getAction() != null) ? menuItem.getAction().getValue("HMenuItem.descriptionKey") : null;

				HResource resource = (menuItem instanceof HMenuItem) ? ((HMenuItem) component).getResource() : ((HCheckBoxMenuItem) component).getResource();
				Action action = (menuItem instanceof HMenuItem) ? ((HMenuItem) component).getAction() : ((HCheckBoxMenuItem) component).getAction();
				if (!Strings.isValid(description)) {
					if (action != null && action.getValue(Action.LONG_DESCRIPTION) != null) {
						description = (String) action.getValue(Action.LONG_DESCRIPTION);
					} else if (Strings.isValid(resource)) {
						description = HResourceUtils.getDescription(resource);
					} else if (defaultValue instanceof String) {
						description = defaultValue.toString();
					} else {
						CommandName cmd = (component instanceof HMenuItem) ? ((HMenuItem) component).getCommandName() : ((HCheckBoxMenuItem) component).getCommandName();
						if (cmd != null) {
							description = cmd.getDescription();
						}
					}
				}
			} else if (component instanceof HMenu || component instanceof HJideMenu) {
				iResourceComponent resourceComponent = (iResourceComponent) component;

				// this exists for both HMenus and HJideMenus
				HResource resource = resourceComponent.getResource();
				if (Strings.isValid(resource)) {
					description = HResourceUtils.getDescription(resource);
				}

			}
			if (!Strings.isValid(description) && component instanceof JMenuItem) {
				description = Strings.stripEllipses(((JMenuItem) component).getText());
			}
			if (Strings.isValid(description)) {
				HSystem.displayStatus(description);
			}
		}

        /**
		 * Mouse exited a component
         */
		public void mouseExited(MouseEvent e) {
			// Leaving any component clears the status line, which undoes what mouseEntered
			// displayed.
			HSystem.clearStatus();
		}

	}
}

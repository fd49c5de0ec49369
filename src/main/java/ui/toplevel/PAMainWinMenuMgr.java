package ui.toplevel;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import ui.MainWindow;
import ui.cmd.CustomCommandsMgr;
import ui.frmwork.cmd.CommandHandler;
import ui.frmwork.cmd.CommandName;
import ui.frmwork.cmd.CommandParent;
import ui.frmwork.cmd.MenuCommand;
import ui.frmwork.cmd.custom.CustomCommand;
import ui.frmwork.resource.HResource;
import ui.generic.protobuf.HGenericGui;
import ui.generic.util.builder.HGenericMenuBuilderUtils;
import ui.menu.HJideMenu;
import ui.menu.HMenu;
import ui.menu.HMenuItem;
import ui.utils.HSystem;
import ui.views.BaseTab;
import ui.views.ProjectTab;
import ui.views.task.PlanAheadTab;

/**
 * The menu bar of a main window: one menu per command parent (File, Edit, ...) holding every
 * command that has a handler in the window's PlanAheadTab or its active project tab, the layout
 * menu, the user's custom commands (Tools menu) and, for a licensed developer, the debug menu.
 */
public class PAMainWinMenuMgr extends MainWinMenuMgr {
    private final MainWindow m_mainWindow;
    private final LinkedHashMap<CommandParent, HJideMenu> m_menus = new LinkedHashMap<>();
    private HMenu m_customCommandsMenu;

    public PAMainWinMenuMgr(MainWindow mainWindow) {
        m_mainWindow = mainWindow;
        createMenuCommandBar();
    }

    @Override
    protected void createMenuCommandBar() {
        for (CommandParent parent : CommandParent.values()) {
            if (parent == CommandParent.OTHER || parent == CommandParent.DEVELOPER_INTERNAL) {
                continue;
            }
            if (parent == CommandParent.HELP) {
                m_menuBar.add(createLayoutMenu());
            }
            final HJideMenu menu = createJideMenu(parent.getParent(), (HResource) null);
            menu.addMenuListener(new MenuListener() {
                public void menuSelected(MenuEvent e) {
                    if (menu == m_menus.get(CommandParent.TOOLS)) {
                        updateCustomCommandsMenu();
                    }
                    syncItems(menu);
                }

                public void menuDeselected(MenuEvent e) {
                }

                public void menuCanceled(MenuEvent e) {
                }
            });
            m_menus.put(parent, menu);
            m_menuBar.add(menu);
        }
        if (m_layoutMenu == null) {
            m_menuBar.add(createLayoutMenu());
        }
        m_customCommandsMenu = createMenu(m_menus.get(CommandParent.TOOLS), "Custom Commands", 'u', null);

        // the developer items are shown only to a licensed developer
        if (HSystem.isDebugLicensed()) {
            HJideMenu debugMenu = createJideMenu("Debug", (HResource) null);
            createDeveloperMenuItems(m_mainWindow, debugMenu);
            m_menuBar.add(debugMenu);
        }
        updateMenus();
    }

    /** @return the window's main tab: the layout commands work on its views */
    @Override
    public BaseTab getBaseTab() {
        return (m_mainWindow == null) ? null : m_mainWindow.getPlanAheadTab();
    }

    /**
     * Add an item for each newly handled command and point every item at its current handler; a menu shows while one
     * of its items shows (the commands of a closed project leave with it, those of another mode never show).
     */
    @Override
    public void updateMenus() {
        if (getMenuItems() == null) {
            return;
        }
        Map<CommandName, CommandHandler> handlers = getHandlers();
        List<CommandName> cmds = new ArrayList<>(handlers.keySet());
        cmds.sort(Comparator.comparing((CommandName c) -> c.getClass().getName())
            .thenComparingInt(c -> (c instanceof Enum) ? ((Enum<?>) c).ordinal() : 0)
            .thenComparing(CommandName::getFullName));
        for (CommandName cmd : cmds) {
            HJideMenu menu = m_menus.get(cmd.getParent());
            if (menu != null && !getMenuItems().containsKey(cmd)) {
                HMenuItem item = createMenuItem(menu, cmd, '\0');
                createMenuCommand(cmd, item);
            }
        }
        for (Map.Entry<CommandName, AbstractButton> entry : getMenuItems().entrySet()) {
            MenuCommand menuCommand = m_menuCommandsHM.get(entry.getKey().getFullName());
            if (menuCommand != null) {
                menuCommand.setCommandHandler(handlers.get(entry.getKey()));
            }
        }
        for (HJideMenu menu : m_menus.values()) {
            syncItems(menu);
            menu.setEnabled(true);
            menu.setVisible(Arrays.stream(menu.getMenuComponents()).anyMatch(c -> c instanceof JMenuItem && c.isVisible()));
        }
        m_layoutMenu.setEnabled(true);
    }

    /** Rebuild the Custom Commands menu from the user's custom commands. */
    @Override
    public void updateCustomCommandsMenu() {
        getMenuItems().keySet().removeIf(cmd -> cmd instanceof CustomCommand);
        m_customCommandsMenu.removeAll();
        for (CustomCommand cmd : CustomCommandsMgr.sharedInstance().getCustomCommands()) {
            HMenuItem item = createMenuItem(m_customCommandsMenu, cmd);
            final CommandHandler handler = createCommandHandler(cmd);
            item.setEnabled(handler.canRunCommand());
            item.addActionListener(e -> {
                if (handler.canRunCommand()) {
                    handler.runCommand();
                }
            });
        }
        m_customCommandsMenu.setEnabled(m_customCommandsMenu.getItemCount() > 0);
        syncShortcutSchema();
    }

    @Override
    protected void generateLayoutMenu() {
        super.generateLayoutMenu();
        syncItems(m_layoutMenu);
    }

    /** @return the menu bar as the generic GUI message that the editor extension shows */
    public HGenericGui.GenericMenubar.Builder toGenericGuiProtobufMessage(String ownerUid, int ownerHashCode) {
        updateMenus();
        return HGenericMenuBuilderUtils.createGenericMenubarFromCommandBar(ownerUid, ownerHashCode, m_menuBar, true);
    }

    /** The handlers of the main tab, overridden by those of the active project tab. */
    private Map<CommandName, CommandHandler> getHandlers() {
        Map<CommandName, CommandHandler> handlers = new HashMap<>();
        PlanAheadTab planAheadTab = m_mainWindow.getPlanAheadTab();
        if (planAheadTab != null) {
            handlers.putAll(planAheadTab.getAllCommandHandlers());
            ProjectTab projectTab = planAheadTab.getActiveProjectTab();
            if (projectTab != null) {
                handlers.putAll(projectTab.getAllCommandHandlers());
            }
        }
        return handlers;
    }

    /** Show and enable each command item of the menu as its handler allows. */
    private void syncItems(JMenu menu) {
        for (Component comp : menu.getMenuComponents()) {
            if (!(comp instanceof HMenuItem) || ((HMenuItem) comp).getCommandName() == null) {
                continue;
            }
            HMenuItem item = (HMenuItem) comp;
            MenuCommand menuCommand = m_menuCommandsHM.get(item.getCommandName().getFullName());
            if (menuCommand == null) {
                continue;
            }
            CommandHandler handler = menuCommand.getCommandHandler();
            item.setVisible(handler != null && handler.canShowCommand());
            item.setEnabled(handler != null && handler.canRunCommand());
        }
    }
}

package ui.menu;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JPopupMenu;

import ui.frmwork.PACommandNames;
import ui.frmwork.cmd.CommandHandler;
import ui.frmwork.cmd.CommandName;
import ui.views.BaseTab;

/**
 * Base of the popup menus of the views: it makes the menu items of commands that the tab's
 * handlers run on the current selection. An item whose command has no handler in the tab is
 * shown disabled.
 */
public class PABaseMenu
{
    protected final BaseTab m_tab;
    /** The objects the menu was opened on (the selection). */
    protected final Collection<?> m_objects;

    public PABaseMenu(BaseTab tab)
    {
        this(tab, new ArrayList<>());
    }

    protected PABaseMenu(BaseTab tab, Collection<?> objects)
    {
        m_tab = tab;
        m_objects = objects == null ? new ArrayList<>() : objects;
    }

    /** @return an item that runs the tab's handler of the command (disabled when there is none) */
    public static HMenuItem createCommandMenuItem(BaseTab tab, CommandName cmd)
    {
        CommandHandler handler = tab == null ? null : tab.findCommand(cmd);
        if (handler != null) return new HMenuItem(cmd, tab);
        HMenuItem item = new HMenuItem(cmd);
        item.setEnabled(false);
        return item;
    }

    protected HMenuItem createMenuItem(CommandName cmd)
    {
        return createCommandMenuItem(m_tab, cmd);
    }

    /** Adds the items of the commands to the popup, leaving out those no handler would show. */
    protected void addCommands(JPopupMenu p, CommandName... cmds)
    {
        for (CommandName cmd : cmds)
        {
            CommandHandler handler = m_tab == null ? null : m_tab.findCommand(cmd);
            if (handler == null || handler.canShowCommand()) p.add(createMenuItem(cmd));
        }
    }

    public HMenuItem getShowWorldViewMenuItem()
    {
        return createMenuItem(PACommandNames.SHOW_WORLD_VIEW);
    }

    public HMenuItem getHideWorldViewMenuItem()
    {
        return createMenuItem(PACommandNames.HIDE_WORLD_VIEW);
    }
}

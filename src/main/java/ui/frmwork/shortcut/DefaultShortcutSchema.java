package ui.frmwork.shortcut;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import ui.frmwork.cmd.custom.CustomCommand;
import ui.menu.HMenuItem;

/**
 * The shortcuts commands have before the user changes them. Custom commands bring their own
 * shortcut, taken over by updateCustomCommandDefaults.
 */
public class DefaultShortcutSchema
{
    private final Map<String, KeyStroke> m_defaults = new HashMap<>();
    private final HShortcutManager m_mgr;

    DefaultShortcutSchema(HShortcutManager mgr)
    {
        m_mgr = mgr;
    }

    /** @return the default shortcut of the command, or null */
    public KeyStroke getDefaultShortcut(String commandKey)
    {
        return m_defaults.get(commandKey);
    }

    /**
     * Takes the shortcuts of the custom commands now in the menus as their defaults (dropping
     * those of custom commands that are gone) and updates their menu items.
     */
    public void updateCustomCommandDefaults()
    {
        Map<String, KeyStroke> custom = new HashMap<>();
        for (ShortcutTargetAdapter t : m_mgr.getShortcutTargets())
        {
            if (t.getTarget() instanceof HMenuItem item && item.getCommandName() instanceof CustomCommand cmd)
            {
                custom.put(t.getCommandKey(), KeyStroke.getKeyStroke(cmd.getShortcut() == null ? "" : cmd.getShortcut()));
            }
        }
        m_defaults.keySet().removeIf(k -> m_mgr.isCustomCommandKey(k) && !custom.containsKey(k));
        for (Map.Entry<String, KeyStroke> e : custom.entrySet())
        {
            m_mgr.markCustomCommandKey(e.getKey());
            if (e.getValue() == null) m_defaults.remove(e.getKey());
            else m_defaults.put(e.getKey(), e.getValue());
        }
        for (ShortcutTargetAdapter t : m_mgr.getShortcutTargets())
        {
            if (t.getTarget() instanceof JMenuItem && custom.containsKey(t.getCommandKey())) t.updateAccelerator();
        }
    }
}

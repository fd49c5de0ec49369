package ui.frmwork.shortcut;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

import com.jidesoft.shortcut.ShortcutEvent;

/**
 * Links a command key to the component that runs it (a menu item): the shortcut manager sets the
 * component's accelerator from the key's shortcut, now and whenever the shortcut changes.
 */
public class ShortcutTargetAdapter
{
    private final String m_name;
    private final String m_commandKey;
    private final JComponent m_target;

    public ShortcutTargetAdapter(String name, String commandKey, JComponent target)
    {
        m_name = name;
        m_commandKey = commandKey;
        m_target = target;
    }

    public String getName()
    {
        return m_name;
    }

    public String getCommandKey()
    {
        return m_commandKey;
    }

    public JComponent getTarget()
    {
        return m_target;
    }

    /** Puts the command's current shortcut on the target. */
    public void shortcutChanged(ShortcutEvent e)
    {
        updateAccelerator();
    }

    void updateAccelerator()
    {
        if (m_target instanceof JMenuItem item)
        {
            item.setAccelerator(HShortcutManager.sharedInstance().getAccelerator(m_commandKey));
        }
    }
}

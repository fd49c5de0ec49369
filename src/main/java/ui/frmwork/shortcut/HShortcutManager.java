package ui.frmwork.shortcut;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import ui.frmwork.UserPreferences;

/**
 * Keeps the keyboard shortcuts of the commands: the default schema's, overridden by those the
 * user set (kept in the user preferences as SHORTCUT.&lt;command key&gt;), and the components that
 * show them.
 */
public final class HShortcutManager
{
    private static final String PREF_PREFIX = "SHORTCUT.";
    private static HShortcutManager ms_instance;

    private final List<ShortcutTargetAdapter> m_targets = new CopyOnWriteArrayList<>();
    private final Set<String> m_customCommandKeys = new HashSet<>();
    private final DefaultShortcutSchema m_defaultSchema = new DefaultShortcutSchema(this);

    private HShortcutManager()
    {
    }

    public static synchronized HShortcutManager sharedInstance()
    {
        if (ms_instance == null) ms_instance = new HShortcutManager();
        return ms_instance;
    }

    /** @return true once the manager has been made (so cleanup needn't make one) */
    public static synchronized boolean hasShortcutManager()
    {
        return ms_instance != null;
    }

    public DefaultShortcutSchema getDefaultShortcutSchema()
    {
        return m_defaultSchema;
    }

    /** @return the command's shortcut: the user's if set (an empty one removes it), else the default */
    public KeyStroke getAccelerator(String commandKey)
    {
        String user = UserPreferences.sharedInstance().getPreference(PREF_PREFIX + commandKey, (String) null);
        if (user != null) return user.isEmpty() ? null : KeyStroke.getKeyStroke(user);
        return m_defaultSchema.getDefaultShortcut(commandKey);
    }

    /** Adds a target and gives it the command's shortcut. */
    public void registerShortcutTarget(ShortcutTargetAdapter target)
    {
        m_targets.add(target);
        target.updateAccelerator();
    }

    /** Drops the targets that are the component or lie inside it. */
    public void unregisterShortcutTargets(Component owner)
    {
        m_targets.removeIf(t -> t.getTarget() == owner || SwingUtilities.isDescendingFrom(t.getTarget(), owner));
    }

    List<ShortcutTargetAdapter> getShortcutTargets()
    {
        return new ArrayList<>(m_targets);
    }

    void markCustomCommandKey(String key)
    {
        m_customCommandKeys.add(key);
    }

    boolean isCustomCommandKey(String key)
    {
        return m_customCommandKeys.contains(key);
    }
}

package ui.views;

import java.awt.Component;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.SwingUtilities;

import ui.cmd.CommandsProcessor;

/**
 * Brings a view's component up to date with the engine: while the component is displayed, its update runs on the
 * event thread after each command whose name matches a pattern (queries, get_*, aside), and once each time the
 * component is displayed again.
 */
public final class AfterCommands implements CommandsProcessor.CommandListener, HierarchyListener {
    private final Component m_component;
    private final String m_commands;
    private final Runnable m_update;

    private AfterCommands(Component component, String commands, Runnable update) {
        m_component = component;
        m_commands = commands;
        m_update = update;
    }

    /** Has the update run after the commands whose names match the pattern, while the component is displayed. */
    public static void watch(Component component, String commands, Runnable update) {
        AfterCommands watcher = new AfterCommands(component, commands, update);
        component.addHierarchyListener(watcher);
        if (component.isDisplayable()) {
            CommandsProcessor.sharedInstance().registerCommandListener(watcher);
        }
    }

    @Override
    public void hierarchyChanged(HierarchyEvent e) {
        if ((e.getChangeFlags() & HierarchyEvent.DISPLAYABILITY_CHANGED) == 0) {
            return;
        }
        if (m_component.isDisplayable()) {
            CommandsProcessor.sharedInstance().registerCommandListener(this);
            m_update.run();
        } else {
            CommandsProcessor.sharedInstance().unregisterCommandListener(this);
        }
    }

    @Override
    public void commandStarted(String commandName) {
    }

    @Override
    public void commandFinished(String commandName) {
        if (!commandName.startsWith("get_") && commandName.matches(m_commands)) {
            SwingUtilities.invokeLater(m_update);
        }
    }

    @Override
    public void sourcingTclFinished() {
    }
}

// Stand-in for JIDE's commercial shortcut module: tells that the shortcuts of a command changed.
package com.jidesoft.shortcut;

import java.util.EventObject;

public class ShortcutEvent extends EventObject {
    private final String m_command;

    public ShortcutEvent(Object source, String command) {
        super(source);
        m_command = command;
    }

    /** @return the name of the command whose shortcuts changed */
    public String getCommand() {
        return m_command;
    }
}

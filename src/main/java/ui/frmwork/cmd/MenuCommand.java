package ui.frmwork.cmd;

import javax.swing.AbstractButton;

/**
 * Ties a menu item (or button) to the handler that runs its command.
 */
public class MenuCommand {

    private final AbstractButton m_button;
    private CommandHandler       m_handler;

    public MenuCommand(AbstractButton button, CommandHandler handler) {
        m_button = button;
        m_handler = handler;
    }

    public AbstractButton getButton() {
        return m_button;
    }

    public CommandHandler getCommandHandler() {
        return m_handler;
    }

    public void setCommandHandler(CommandHandler handler) {
        m_handler = handler;
        if (m_button != null && handler != null) {
            m_button.setEnabled(handler.canRunCommand());
        }
    }

    public void setEnabled(boolean enabled) {
        if (m_button != null) {
            m_button.setEnabled(enabled);
        }
    }

    /**
     * Run the handler's command; a command without a handler does nothing.
     */
    public void runCommand() {
        if (m_handler != null) {
            m_handler.runCommand();
        }
    }
}

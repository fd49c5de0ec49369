package ui.frmwork.cmd;

import ui.menu.iRequiresTcl;
import ui.utils.debug.HDebugUtils;
import ui.views.BaseTab;

/**
 * Runs one command of a tab. Subclasses say whether it can run (canRun), whether it is shown
 * (canShow) and what it does (run); runCommand runs it only when it can.
 */
public abstract class CommandHandler implements iRequiresTcl {

    protected BaseTab m_baseTab;
    private boolean   m_requiresTcl = true;

    public CommandHandler(BaseTab baseTab) {
        m_baseTab = baseTab;
    }

    public BaseTab getBaseTab() {
        return m_baseTab;
    }

    public void setBaseTab(BaseTab baseTab) {
        m_baseTab = baseTab;
    }

    /** @return a name for messages and logs */
    public abstract String getHandlerName();

    /** @return true if the command can run now */
    protected abstract boolean canRun();

    /** Do the command's work. */
    protected abstract void run();

    /** @return true if the command is shown (visible) now */
    public boolean canShow() {
        return true;
    }

    public boolean canRunCommand() {
        try {
            return canRun();
        } catch (RuntimeException e) {
            HDebugUtils.printStackTrace(e);
            return false;
        }
    }

    public boolean canShowCommand() {
        try {
            return canShow();
        } catch (RuntimeException e) {
            HDebugUtils.printStackTrace(e);
            return false;
        }
    }

    /**
     * Run the command if it can run now.
     *
     * @return true if it ran
     */
    public boolean runCommand() {
        if (!canRunCommand()) {
            return false;
        }
        run();
        return true;
    }

    @Override
    public boolean requiresTcl() {
        return m_requiresTcl;
    }

    @Override
    public void setRequiresTcl(boolean requiresTcl) {
        m_requiresTcl = requiresTcl;
    }

    @Override
    public String toString() {
        return getHandlerName();
    }
}

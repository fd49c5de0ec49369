package ui.views.cmdhandler;

import ui.frmwork.cmd.CommandHandler;
import ui.views.BaseTab;

/**
 * Switches a tab to one of its window layouts (built-in or saved) by name.
 */
public class ViewLayoutCmd extends CommandHandler {
    private final String m_layoutName;

    public ViewLayoutCmd(BaseTab tab, String layoutName) {
        super(tab);
        m_layoutName = layoutName;
        setRequiresTcl(false);
    }

    @Override
    public String getHandlerName() {
        return "View Layout " + m_layoutName;
    }

    @Override
    protected boolean canRun() {
        return m_baseTab != null && m_layoutName != null;
    }

    @Override
    protected void run() {
        m_baseTab.getToolbarMgr().selectLayout(m_layoutName);
    }
}

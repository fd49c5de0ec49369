package ui.views.cmdhandler;

import java.util.List;

import ui.data.Selectable;
import ui.data.SelectionMgr;
import ui.frmwork.PACommandNames;
import ui.frmwork.cmd.CommandName;
import ui.frmwork.cmd.RDICommands;
import ui.views.BaseTab;

/**
 * Takes objects out of the tab's selection: the active one (Unselect, the row the Selection view's menu was opened
 * on), all of them (Unselect All) or all but the active one (Unselect All Except).
 */
public class UnselectObjects extends BaseCommandHandler {

    private final CommandName m_cmd;

    public UnselectObjects(BaseTab tab, CommandName cmd) {
        super(tab);
        m_cmd = cmd;
    }

    @Override
    protected boolean canRun() {
        return m_baseTab.getSelectionMgr().getNumOfObjects() > 0;
    }

    @Override
    protected void run() {
        SelectionMgr selection = m_baseTab.getSelectionMgr();
        Selectable active = selection.getActiveSelectedObject();
        if (m_cmd == RDICommands.UNSELECT_ALL) {
            selection.removeAll(this);
        } else if (m_cmd == PACommandNames.UNSELECT_ALL_EXCEPT) {
            selection.replace(active, this);
        } else {
            List<Selectable> kept = selection.getSelectionList();
            kept.remove(active);
            selection.replace(kept.iterator(), this);
        }
    }

    @Override
    public boolean requiresTcl() {
        return false;
    }

    @Override
    public String getHandlerName() {
        return "UnselectObjects";
    }
}

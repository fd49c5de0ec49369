/*
 * Saves the open project under another name by showing the save-as dialog over the tab's frame;
 * the command is enabled only while the engine reports a project path.
 */
package ui.pdm.cmd.handler.project;

import ui.pdm.cmd.handler.base.PdmBaseCommandHandler;
import ui.pdm.view.dlg.PdmSaveProjectAsDialog;
import ui.views.BaseTab;

/**
 * Saves the open project under a new name and location.
 */
public class PdmSaveAsProjectHandler extends PdmBaseCommandHandler {
    public PdmSaveAsProjectHandler(BaseTab tab) {
        super(tab);
    }

    @Override
    protected boolean canRun() {
        return isProjectOpen();
    }

    @Override
    protected void run() {
        new PdmSaveProjectAsDialog(m_baseTab.getTopLevelFrame(), m_baseTab).showDialog();
    }
}

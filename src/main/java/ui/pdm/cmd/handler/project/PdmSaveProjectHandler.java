/*
 * Saves the open project to the path the engine reports, in a save task under a progress dialog
 * rather than a generic operation; it runs only while that path is valid.
 */
package ui.pdm.cmd.handler.project;

import ui.pdm.cmd.handler.base.PdmBaseCommandHandler;
import ui.pdm.executive.PdmExecutive;
import ui.pdm.task.project.PdmSaveProjectTask;
import ui.views.BaseTab;

/**
 * Saves the open project to its file.
 */
public class PdmSaveProjectHandler extends PdmBaseCommandHandler {
    public PdmSaveProjectHandler(BaseTab tab) {
        super(tab);
    }

    @Override
    protected boolean canRun() {
        return isProjectOpen();
    }

    @Override
    protected void run() {
        runTask(new PdmSaveProjectTask(m_baseTab, PdmExecutive.sharedInstance().getEngineProjectPath()));
    }
}

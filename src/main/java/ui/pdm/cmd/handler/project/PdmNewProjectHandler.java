package ui.pdm.cmd.handler.project;

import ui.pdm.cmd.handler.base.PdmBaseCommandHandler;
import ui.pdm.protobuf.PDM;
import ui.views.BaseTab;

/**
 * Asks for the file of a new project and has the engine create it.
 */
public class PdmNewProjectHandler extends PdmBaseCommandHandler {
    public PdmNewProjectHandler(BaseTab tab) {
        super(tab);
    }

    @Override
    protected void run() {
        String path = selectFile("New Project", "pdm", "Power Design Manager project", true);
        if (path == null)
            return;
        runOperation(PDM.PdmOperationData.newBuilder()
                .setOperationType(PDM.PdmOperationData.OperationType.NEW_PROJECT_OPERATION).setFilePath(path).build());
    }
}

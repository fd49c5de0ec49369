/*
 * Opens a project: selectFile asks for a pdm file in open mode and stores its directory as the
 * last one, and the path goes to the engine in an open-project operation.
 */
package ui.pdm.cmd.handler.project;

import ui.pdm.cmd.handler.base.PdmBaseCommandHandler;
import ui.pdm.protobuf.PDM;
import ui.views.BaseTab;

/**
 * Asks for a project file and has the engine open it.
 */
public class PdmOpenProjectHandler extends PdmBaseCommandHandler {
    public PdmOpenProjectHandler(BaseTab tab) {
        super(tab);
    }

    @Override
    protected void run() {
        String path = selectFile("Open Project", "pdm", "Power Design Manager project", false);
        if (path == null)
            return;
        runOperation(PDM.PdmOperationData.newBuilder()
                .setOperationType(PDM.PdmOperationData.OperationType.OPEN_PROJECT_OPERATION).setFilePath(path).build());
    }
}

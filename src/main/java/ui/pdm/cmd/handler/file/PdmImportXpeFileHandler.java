package ui.pdm.cmd.handler.file;

import ui.pdm.cmd.handler.base.PdmBaseCommandHandler;
import ui.pdm.protobuf.PDM;
import ui.views.BaseTab;

/**
 * Asks for an XPE file and has the engine import it into the open project.
 */
public class PdmImportXpeFileHandler extends PdmBaseCommandHandler {
    public PdmImportXpeFileHandler(BaseTab tab) {
        super(tab);
    }

    @Override
    protected boolean canRun() {
        return isProjectOpen();
    }

    @Override
    protected void run() {
        String path = selectFile("Import XPE File", "xpe", "XPE file", false);
        if (path == null)
            return;
        runOperation(PDM.PdmOperationData.newBuilder()
                .setOperationType(PDM.PdmOperationData.OperationType.IMPORT_XPE_FILE_OPERATION).setFilePath(path).build());
    }
}

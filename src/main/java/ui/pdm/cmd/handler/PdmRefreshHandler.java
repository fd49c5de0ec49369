package ui.pdm.cmd.handler;

import ui.pdm.cmd.handler.base.PdmBaseCommandHandler;
import ui.pdm.protobuf.PDM;
import ui.views.BaseTab;

/**
 * Has the engine compute the open project again and shows the updated tables.
 */
public class PdmRefreshHandler extends PdmBaseCommandHandler {
    public PdmRefreshHandler(BaseTab tab) {
        super(tab);
    }

    @Override
    protected boolean canRun() {
        return isProjectOpen();
    }

    @Override
    protected void run() {
        runOperation(PDM.PdmOperationData.newBuilder()
                .setOperationType(PDM.PdmOperationData.OperationType.REFRESH_OPERATION).build());
    }
}

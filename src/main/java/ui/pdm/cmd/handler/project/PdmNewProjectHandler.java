/*
 * Creates a project by asking first for a save path with the pdm extension, then for a device, and
 * finally sending a new-project operation with that path to the engine.
 */
package ui.pdm.cmd.handler.project;

import javax.swing.JOptionPane;

import ui.pdm.cmd.handler.base.PdmBaseCommandHandler;
import ui.pdm.protobuf.PDM;
import ui.pdm.ui.PdmDeviceSelectionPanel;
import ui.utils.swing.HOptionPane;
import ui.views.BaseTab;

/**
 * Asks for the file and the device of a new project and has the engine create it.
 */
public class PdmNewProjectHandler extends PdmBaseCommandHandler {
    public PdmNewProjectHandler(BaseTab tab) {
        super(tab);
    }

    @Override
    protected void run() {
        String path = selectFile("New Project", "pdm", "Power Design Manager project", true);
        // Cancelling either dialog ends the command; the device panel is shown only once a path
        // was chosen, because the or short-circuits on a null path.
        if (path == null || HOptionPane.showConfirmDialog(m_baseTab.getTopLevelFrame(), new PdmDeviceSelectionPanel(),
                "New Project: Device", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION)
            return;
        runOperation(PDM.PdmOperationData.newBuilder()
                .setOperationType(PDM.PdmOperationData.OperationType.NEW_PROJECT_OPERATION).setFilePath(path).build());
    }
}

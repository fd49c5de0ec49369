/*
 * Builds a save-project operation that carries the target file path, and hands it to the base
 * operation task under the title "Save Project".
 */
package ui.pdm.task.project;

import ui.pdm.protobuf.PDM;
import ui.pdm.task.base.PdmOperationTask;
import ui.views.BaseTab;

/**
 * Saves the open project to the file.
 */
public class PdmSaveProjectTask extends PdmOperationTask {
    public PdmSaveProjectTask(BaseTab parent, String path) {
        super(parent, "Save Project", PDM.PdmOperationData.newBuilder()
                .setOperationType(PDM.PdmOperationData.OperationType.SAVE_PROJECT_OPERATION).setFilePath(path).build());
    }
}

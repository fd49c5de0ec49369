/*
 * Closes the open project by sending a close operation to the engine, and can run only while the
 * engine reports a project path.
 */
package ui.pdm.cmd.handler.project;

import javax.swing.JOptionPane;

import ui.pdm.cmd.handler.base.PdmBaseCommandHandler;
import ui.pdm.frmwork.PdmUserPreference;
import ui.pdm.protobuf.PDM;
import ui.pdm.util.PdmUserPreferenceUtils;
import ui.utils.swing.HOptionPane;
import ui.views.BaseTab;

/**
 * Closes the open project, after asking when the preferences say so.
 */
public class PdmCloseProjectHandler extends PdmBaseCommandHandler {
    public PdmCloseProjectHandler(BaseTab tab) {
        super(tab);
    }

    @Override
    protected boolean canRun() {
        return isProjectOpen();
    }

    @Override
    protected void run() {
        // When the confirm-close preference is on, which it is by default when unset, any answer
        // but Yes, including closing the dialog, stops here and nothing is sent.
        if (PdmUserPreferenceUtils.getUserPreferences().getPreference(PdmUserPreference.CONFIRM_CLOSE_PREFERENCE_PROPERTY, true)
                && HOptionPane.showConfirmDialog(m_baseTab.getTopLevelFrame(), "Close the project?", "Close Project",
                        JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
            return;
        runOperation(PDM.PdmOperationData.newBuilder()
                .setOperationType(PDM.PdmOperationData.OperationType.CLOSE_PROJECT_OPERATION).build());
    }
}

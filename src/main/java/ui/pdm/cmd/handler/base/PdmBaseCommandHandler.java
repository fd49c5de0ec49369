package ui.pdm.cmd.handler.base;

import java.io.File;
import java.util.Collections;

import javax.swing.filechooser.FileNameExtensionFilter;

import ui.dlg.common.ProgressDialog;
import ui.dlg.common.filechooser.HFileChooser;
import ui.frmwork.LongTask;
import ui.frmwork.UserPreferences;
import ui.pdm.executive.PdmExecutive;
import ui.pdm.frmwork.PdmUserPreference;
import ui.pdm.protobuf.PDM;
import ui.pdm.setting.page.PdmSettingsGeneralPage;
import ui.pdm.task.base.PdmOperationTask;
import ui.utils.HSystem;
import ui.utils.Strings;
import ui.views.BaseTab;
import ui.views.cmdhandler.BaseCommandHandler;

/**
 * Base of the power design manager's command handlers. By default a command hands an operation
 * named after the handler to the engine.
 */
public class PdmBaseCommandHandler extends BaseCommandHandler {

    public PdmBaseCommandHandler(BaseTab tab) {
        super(tab);
    }

    @Override
    public String getHandlerName() {
        return getClass().getSimpleName();
    }

    @Override
    protected boolean canRun() {
        return true;
    }

    @Override
    protected void run() {
        runOperation(PDM.PdmOperationData.newBuilder()
                .setOperationType(PDM.PdmOperationData.OperationType.GENERIC_OPERATION).setName(getHandlerName()).build());
    }

    /** @return true when the engine has a project open */
    protected boolean isProjectOpen() {
        return Strings.isValid(PdmExecutive.sharedInstance().getEngineProjectPath());
    }

    /**
     * Asks for a file with the extension, starting in the default directory of the settings; the
     * directory of the file chosen becomes the last directory.
     *
     * @return the file's path, or null when cancelled
     */
    protected String selectFile(String title, String extension, String description, boolean saveMode) {
        UserPreferences prefs = UserPreferences.sharedInstance();
        String dir = PdmSettingsGeneralPage.getUserPreferencesDefaultLocatationDirectory(
                prefs.getPreference(PdmUserPreference.LAST_DIRECTORY_OPEN_PROPERTY, HSystem.getWorkingDir()));
        String path = HFileChooser.selectFile(m_baseTab.getTopLevelFrame(), title,
                Collections.singletonList(new FileNameExtensionFilter(description, extension)), false, dir, saveMode);
        if (path != null && new File(path).getAbsoluteFile().getParent() != null)
            prefs.setPreference(PdmUserPreference.LAST_DIRECTORY_OPEN_PROPERTY, new File(path).getAbsoluteFile().getParent());
        return path;
    }

    /** Runs the operation with the engine in a task, under a progress dialog. */
    protected void runOperation(PDM.PdmOperationData operation) {
        runTask(new PdmOperationTask(m_baseTab, getHandlerName(), operation));
    }

    protected void runTask(LongTask task) {
        new ProgressDialog(m_baseTab != null ? m_baseTab.getTopLevelFrame() : null, task, false, false).startLongTask();
    }
}

/*
 * Creates a project in a workspace as a long task with status messages. runTask creates the
 * project and snapshots its protobuf with the elapsed time so far. It then adds the workspace
 * directory as design sources, sends DONE, ends the task and replies with the snapshot. The fields
 * holding the project and its protobuf are set by runTask and read later by
 * getLongTaskFinalMessage.
 */
package ui.vega.task.project;

import java.io.File;
import java.util.Collections;
import java.util.List;

import ui.cmd.DesignCommands;
import ui.project.Project;
import ui.utils.collection.HCollectionUtils;
import ui.utils.file.HFileUtils;
import ui.vega.grpc.task.VegaTaskGrpcServices;
import ui.vega.project.VegaProjectApi;
import ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf;
import ui.vega.protobuf.task.VegaVivadoLongTaskProtobuf;
import ui.vega.task.VegaBaseTask;
import ui.vega.workspace.VegaWorkspaceApi;

/*
 *
 * A Project Create Task
 *
 * A new project is created and the workspace directory is added as design sources.
 *
 */
public class VegaProjectCreateTask extends VegaBaseTask {
    private String m_workspaceUid;
    private String m_projectName;
    private String LONG_TASK_TITLE = "Create Project";
    private String LONG_TASK_INITIAL_MESSAGE =  "Creating Project";

    private VegaVivadoProjectMgrProtobuf.VivadoProject m_vegaProjectProtobuf;
    private Project m_vivadoProject;
    
    /**
     * Constructor for project create task
     */
    public VegaProjectCreateTask(final String workspaceUid, final String projectName) {
        super(VegaTaskGrpcServices.VegaServicesType.PROJECT_SERVICES_TYPE, VegaTaskGrpcServices.VegaRpcServiceType.CREATE_VIVADO_PROJECT_RPC_SERVICE_TYPE, true, true);
        m_workspaceUid = workspaceUid;
        m_projectName = projectName;
    }
    
    @Override
    public void registerForTclEvents() {
        //NOP
    }
    
    @Override
    protected void runTask() {
        // On failure only the FAILED status is sent, which ends the task; no payload follows, so
        // the caller gets no project.
        m_vivadoProject = VegaProjectApi.createVivadoProject(m_workspaceUid, m_projectName);
        if (m_vivadoProject == null) {
            updateAndSendVegaLongTaskStatusType(VegaVivadoLongTaskProtobuf.VivadoLongTaskStatusStateType.FAILED_VIVADO_LONG_TASK_STATUS_STATE_TYPE);
            return;
        }
        // The protobuf is built before the sources are added, so its elapsed time leaves out the
        // time spent adding sources.
        m_vegaProjectProtobuf = VegaProjectApi.getVegaProjectProtobuf(m_workspaceUid, m_vivadoProject, getTaskElapsedTime(), true);
                
        String workspaceDir = VegaWorkspaceApi.getVegaWorkspaceDirFromUid(m_workspaceUid);
        // The single workspace path becomes a file list; if the check below finds it unusable, no
        // sources are added but the project is still reported as created.
        List<File> sourceFiles = HFileUtils.convertPathListToFileList(Collections.singletonList(workspaceDir));
        if (HCollectionUtils.isValid(sourceFiles)) {
            DesignCommands.addDesignSources(m_vivadoProject, sourceFiles);
        }
        updateAndSendVegaLongTaskStatusType(VegaVivadoLongTaskProtobuf.VivadoLongTaskStatusStateType.DONE_VIVADO_LONG_TASK_STATUS_STATE_TYPE);
        updateTaskEndStatus();
        getGrpcResponse().setPayloadProtobuf(m_vegaProjectProtobuf, true, true);
    }
    
    @Override
    protected String getLongTaskTitle() {
        return LONG_TASK_TITLE;
    }
    
    @Override
    protected String getLongTaskInitalMessage() {
        return LONG_TASK_INITIAL_MESSAGE;
    }
    
    @Override
    protected String getLongTaskFinalMessage(final VegaVivadoLongTaskProtobuf.VivadoLongTaskStatusStateType stateType) {
        if (stateType == VegaVivadoLongTaskProtobuf.VivadoLongTaskStatusStateType.DONE_VIVADO_LONG_TASK_STATUS_STATE_TYPE) {
            // m_vivadoProject is non-null here, since DONE is only sent after creation succeeded.
            return  "Successfully created project '" + m_vivadoProject.getName() + "'";
        } else if (stateType == VegaVivadoLongTaskProtobuf.VivadoLongTaskStatusStateType.FAILED_VIVADO_LONG_TASK_STATUS_STATE_TYPE) {
            // On failure no project exists, so the message uses the requested name instead.
            return "Failed creating project '" + m_projectName + "'";
        }
        // Any other state falls back to the base class's message.
        return super.getLongTaskFinalMessage(stateType);
    }
}

/*
 * Opens a project from a file path for a workspace as a long task, reusing a project that is
 * already open at that path. runTask resolves the project and sends DONE or FAILED. On success it
 * ends the task and replies with the project's protobuf. The long-task hooks supply the title and
 * messages, and the final message reads the project or path that runTask left behind.
 * handleTclEvent reacts to PROJECT_NEW events by setting the ngc flag from the new project's
 * architecture.
 */
package ui.vega.task.project;

import ui.PlanAhead;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.HTclEventListener;
import ui.frmwork.event.RDITclEventType;
import ui.project.Project;
import ui.utils.HSystem;
import ui.utils.file.HFileUtils;
import ui.vega.grpc.task.VegaTaskGrpcServices;
import ui.vega.project.VegaProjectApi;
import ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf;
import ui.vega.protobuf.task.VegaVivadoLongTaskProtobuf;
import ui.vega.task.VegaBaseTask;

/*
 *
 * A Project Open Task
 *
 * A project is opened, or the already opened one at the given path is reused.
 *
 */
public class VegaProjectOpenTask extends VegaBaseTask implements HTclEventListener {
    private String m_workspaceUid;
    private String m_path;
    private String LONG_TASK_TITLE = "Open Project";
    private String LONG_TASK_INITIAL_MESSAGE =  "Opening Project";
    
    private VegaVivadoProjectMgrProtobuf.VivadoProject m_projectProtobuf;
    private Project m_vivadoProject;
    
    /**
     * Constructor for project open task
     */
    public VegaProjectOpenTask(final String workspaceUid, final String path) {
        super(VegaTaskGrpcServices.VegaServicesType.PROJECT_SERVICES_TYPE, VegaTaskGrpcServices.VegaRpcServiceType.OPEN_VIVADO_PROJECT_RPC_SERVICE_TYPE, true, true);
        m_workspaceUid = workspaceUid;
        m_path = path;
    }
    
    @Override
    public void registerForTclEvents() {
        //NOP
    }
    
    @Override
    protected void runTask() {
        // An open project at the same path is taken as is, so a repeated open request does not
        // open it a second time.
        m_vivadoProject = VegaProjectApi.getVivadoProjectFromPath(m_path);
        if (m_vivadoProject == null) {
            m_vivadoProject = VegaProjectApi.openVivadoProject(m_path);
        }
        if (m_vivadoProject == null) {
            // Failure ends the task with the FAILED status and no payload, so the caller gets no
            // project.
            updateAndSendVegaLongTaskStatusType(VegaVivadoLongTaskProtobuf.VivadoLongTaskStatusStateType.FAILED_VIVADO_LONG_TASK_STATUS_STATE_TYPE);
            return;
        }
        updateAndSendVegaLongTaskStatusType(VegaVivadoLongTaskProtobuf.VivadoLongTaskStatusStateType.DONE_VIVADO_LONG_TASK_STATUS_STATE_TYPE);
        updateTaskEndStatus();
        // The protobuf is built only after DONE is sent and the end status set, so its elapsed
        // time covers the lookup and the open.
        m_projectProtobuf = VegaProjectApi.getVegaProjectProtobuf(m_workspaceUid, m_vivadoProject, getTaskElapsedTime(), true);
        getGrpcResponse().setPayloadProtobuf(m_projectProtobuf, true, true);
    }
    
    @Override
    public void handleTclEvent(final HTclEvent event) {
        switch ((RDITclEventType)event.getType()) {
            case PROJECT_NEW: {
                // Events come in before and after phases; only the after phase is acted on,
                // looking the new project up from the native pointer the event carries.
                if (!event.isAfter()) break;
                long projCPtr = event.getDataCPtr();
                Project project = PlanAhead.sharedInstance().findProject(projCPtr);
                // A missing project or one with no architecture turns ngc off, the same as an
                // architecture of 8 series or newer.
                HSystem.setNgcEnabled(project != null && project.getArch() != null && !project.getArch().is8orNewer()); // ngc is enabled only for architectures before 8 series
                break;
            }
            
            default:
            break;
        }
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
    protected String getLongTaskSecondaryMessage() {
        // The secondary message shows the project file's name from m_path with its extension
        // dropped.
        return HFileUtils.getNameWithoutExtension(m_path);
    }
    
    @Override
    protected String getLongTaskFinalMessage(final VegaVivadoLongTaskProtobuf.VivadoLongTaskStatusStateType stateType) {
        if (stateType == VegaVivadoLongTaskProtobuf.VivadoLongTaskStatusStateType.DONE_VIVADO_LONG_TASK_STATUS_STATE_TYPE) {
            return "Successfully opened project '" + m_vivadoProject.getName() + "'";
        } else if (stateType == VegaVivadoLongTaskProtobuf.VivadoLongTaskStatusStateType.FAILED_VIVADO_LONG_TASK_STATUS_STATE_TYPE) {
            // On failure no project exists, so the message names the requested path.
            return "Failed opening project at '" + m_path + "'";
        }
        return super.getLongTaskFinalMessage(stateType);
    }
}

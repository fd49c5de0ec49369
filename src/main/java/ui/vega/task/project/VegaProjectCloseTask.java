/*
 * Closes the project named by a uid and drops it from the server's database as one long task.
 * runTask looks the project up, closes it when found, ends the task, unregisters the uid, and
 * replies with the uid itself. The task also listens for PROJECT_CLOSE Tcl events through the
 * shared broker.
 */
package ui.vega.task.project;

import ui.PlanAhead;
import ui.frmwork.HTclEventBroker;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.HTclEventListener;
import ui.frmwork.event.RDITclEventType;
import ui.project.Project;
import ui.vega.db.VegaDB;
import ui.vega.grpc.task.VegaTaskGrpcServices;
import ui.vega.project.VegaProjectApi;
import ui.vega.task.VegaBaseTask;

/*
 *
 * A Project Close Task
 *
 * The project is closed and unregistered from the VEGA environment.
 *
 */
public class VegaProjectCloseTask extends VegaBaseTask implements HTclEventListener {
    private String m_projectUid;
    
    /**
     * Constructor for project close task
     */
    public VegaProjectCloseTask(final String projectUid) {
        super(VegaTaskGrpcServices.VegaServicesType.PROJECT_SERVICES_TYPE, VegaTaskGrpcServices.VegaRpcServiceType.CLOSE_VIVADO_PROJECT_RPC_SERVICE_TYPE, true, true);
        m_projectUid = projectUid;
    }
    
    @Override
    public void registerForTclEvents() {
        HTclEventBroker broker = HTclEventBroker.sharedInstance();
        broker.addListener(RDITclEventType.PROJECT_CLOSE, this);
    }
    
    @Override
    protected void runTask() {
        Project project = VegaProjectApi.getVivadoProjectFromUid(m_projectUid);
        // An unknown uid is not an error: the task still ends, the uid is still unregistered, and
        // the client still gets the uid back.
        if (project != null) {
            VegaProjectApi.closeVivadoProject(project);
        }
        updateTaskEndStatus();
        VegaDB.sharedInstance().unregisterVegaProject(m_projectUid);
        getGrpcResponse().setPayloadProtobuf(m_projectUid, true, true);
    }
    
    @Override
    public void handleTclEvent(final HTclEvent event) {
        switch ((RDITclEventType)event.getType()) {
            case PROJECT_CLOSE: {
                // The event carries a native pointer to the project, which is mapped back to a
                // Project; an unknown pointer makes the handler return early.
                Project closedProj = PlanAhead.sharedInstance().findProject(event.getDataCPtr());
                if (closedProj == null) return;
                break;
            }
            
            default:
            break;
        }
    }
    
    @Override
    protected String getLongTaskTitle() {
        return "Close Project";
    }
    
    @Override
    protected String getLongTaskInitalMessage() {
        return "Closing project ...";
    }
}

/*
 * Fetches one Vivado view of a given project and returns it as a protobuf description. runTask
 * requires the project uid to resolve both to a Project and to a VegaVivadoProjectTab, maps the
 * view type's enum name to a View, and looks for its internal frame first in the PlanAhead tab,
 * then in the project's workspace. A frame that is found and not dead is serialised with an owner
 * uid and hash code and wrapped with the project uid, view type, title and resource name as the
 * gRPC payload. In any other case no payload is set.
 */
package ui.vega.task.view;

import ui.generic.protobuf.HGenericGui;
import ui.generic.protobuf.vivado.view.VivadoViewTypeProtobuf;
import ui.generic.util.HGenericGuiUtils;
import ui.project.Project;
import ui.resource.utils.HResourceUtils;
import ui.vega.VegaMain;
import ui.vega.db.VegaDB;
import ui.vega.grpc.task.VegaTaskGrpcServices;
import ui.vega.project.VegaProjectApi;
import ui.vega.project.VegaVivadoProjectTab;
import ui.vega.protobuf.view.VegaVivadoViewProtobuf;
import ui.vega.task.VegaBaseTask;
import ui.vega.view.VegaVivadoViewApi;
import ui.views.HInternalFrame;
import ui.views.PAViews;
import ui.views.View;
import ui.views.workspace.ProjectWorkspace;

/**
 * Description: Class which implements the task for getting Vivado View
 * 
 *
 */
public class VegaVivadoGetViewTask extends VegaBaseTask {

    // Vars -------------------------------------------------------------------
    
    private String m_projectUid;
    /**
     * Its name() is used as the lookup key for PAViews.getViewFromEnumName, so the two enums must
     * share constant names.
     */
    private VivadoViewTypeProtobuf.VivadoViewType m_vivadoViewType;
    
    /**
     * Holds the frame found by the latest run, and stays null when neither search finds one.
     */
    private HInternalFrame m_vivadoInternalFrame;
    
    // Constructor ------------------------------------------------------------
    
    public VegaVivadoGetViewTask(VivadoViewTypeProtobuf.VivadoViewType vivadoViewType, String projectUid) {
        super(VegaTaskGrpcServices.VegaServicesType.VIVADO_VIEW_SERVICES_TYPE, VegaTaskGrpcServices.VegaRpcServiceType.GET_VIVADO_VIEW_RPC_SERVICE_TYPE, false);
        m_projectUid = projectUid;
        m_vivadoViewType = vivadoViewType;
    }

    // Protected Methods ------------------------------------------------------
    
    @Override
    public void registerForTclEvents() {
        // Do nothing
    }

    @Override
    protected void runTask() {        
        Project vivadoProject = VegaProjectApi.getVivadoProjectFromUid(m_projectUid);
        VegaVivadoProjectTab vivadoProjectTab = VegaDB.sharedInstance().getVegaVivadoProjectTab(m_projectUid);
        
        if (vivadoProject != null && vivadoProjectTab != null) {
            View view = PAViews.getViewFromEnumName(m_vivadoViewType.name());
            // The main PlanAhead tab is searched first.
            m_vivadoInternalFrame = VegaMain.sharedInstance().getPlanAheadTab().getInternalFrame(view);
            if (m_vivadoInternalFrame == null) {
                // Fallback: if the view is not open in the main tab, it is looked up in the
                // project tab's own workspace, when that tab has one.
                ProjectWorkspace projectWorkspace = vivadoProjectTab.getVivadoProjectTab().getWorkspace();
                if (projectWorkspace != null) {
                    m_vivadoInternalFrame = projectWorkspace.findView(view);
                }
            }
            
            // A dead frame is treated like a missing one, and no payload is produced.
            if (m_vivadoInternalFrame != null && !m_vivadoInternalFrame.isDead()) {
                // The same ownerUid and ownerHashCode feed both the content panel and the view
                // wrapper, so both messages identify the same owner.
                String ownerUid = HGenericGuiUtils.getUid(m_vivadoInternalFrame, m_vivadoInternalFrame.getClass().getSimpleName());
                int ownerHashCode = m_vivadoInternalFrame.hashCode();
                String vivadoResourceName = HResourceUtils.getResourceEnumNameOrComponentName(view);
                HGenericGui.GenericContainer.Builder contentPanel = m_vivadoInternalFrame.toGenericGuiProtobufMessage(ownerUid, ownerHashCode);
                VegaVivadoViewProtobuf.VivadoView.Builder vivadoView = VegaVivadoViewApi.generateVivadoViewProtobuf(m_projectUid, ownerUid, ownerHashCode, m_vivadoViewType, m_vivadoInternalFrame.getTitle(), vivadoResourceName, contentPanel);
                getGrpcResponse().setPayloadProtobuf(vivadoView.build(), true, true);
            }
        }
    }
}

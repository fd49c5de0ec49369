/*
 * Applies a selection made on the client to the matching Vivado view. When a selection message is
 * present, runTask finds the view's internal frame in the current project tab and passes the
 * selection to HGenericSelectionUtils, either as a tree selection or as a tree-table selection. In
 * every case, including a null selection, a missing frame or an unhandled component type, the
 * response payload is an empty message, so the client only learns that the request was handled.
 */
package ui.vega.task.selection;

import ui.generic.protobuf.selection.HGenericSelectionProtobuf;
import ui.generic.protobuf.util.HGenericEnums;
import ui.generic.protobuf.vivado.view.VivadoViewTypeProtobuf;
import ui.generic.util.selection.HGenericSelectionUtils;
import ui.vega.db.VegaDB;
import ui.vega.grpc.task.VegaTaskGrpcServices;
import ui.vega.project.VegaVivadoProjectTab;
import ui.vega.protobuf.VegaEmptyProtobuf;
import ui.vega.task.VegaBaseTask;
import ui.vega.view.VegaVivadoViewApi;
import ui.views.HInternalFrame;

/**
 * Description: Class which implements the task for processing the selection
 * 
 *
 */
public class VegaSelectionServiceTask extends VegaBaseTask {

    // Vars -------------------------------------------------------------------
    
    private final HGenericSelectionProtobuf.GenericSelection m_selectionProtobuf;
    
    // Constructor ------------------------------------------------------------

    public VegaSelectionServiceTask(HGenericSelectionProtobuf.GenericSelection selectionProtobuf) {
        super(VegaTaskGrpcServices.VegaServicesType.SELECTION_SERVICES_TYPE, VegaTaskGrpcServices.VegaRpcServiceType.PROCESS_SELECTION_RPC_SERVICE_TYPE, false, false);
        m_selectionProtobuf = selectionProtobuf;
    }

    // Protected Methods ------------------------------------------------------
    
    @Override
    public void registerForTclEvents() {
        // Do nothing
    }

    @Override
    protected void runTask() {
        // A null selection skips all processing but still falls through to the empty reply below.
        if (m_selectionProtobuf != null) {
            m_selectionProtobuf.getSelectionType();
            _processSelection();
        }
        
        // Built and sent unconditionally, so the reply carries no result of the selection
        // processing.
        VegaEmptyProtobuf.Empty vegaEmptyProtobuf = VegaEmptyProtobuf.Empty.newBuilder().build();
        getGrpcResponse().setPayloadProtobuf(vegaEmptyProtobuf, true, true);
    }

    // Private methods --------------------------------------------------------
    
    private boolean _processSelection() {
        VivadoViewTypeProtobuf.VivadoViewType viewType = m_selectionProtobuf.getViewType();
        // Like the context-menu task, the frame lookup uses the current project tab.
        VegaVivadoProjectTab vegaVivadoProjectTab = VegaDB.sharedInstance().getCurrentVegaVivadoProjectTab();
        HInternalFrame internalFrame = VegaVivadoViewApi.getInternalFrame(vegaVivadoProjectTab, viewType);
        // False means nothing was applied; the same value is returned for component types the
        // switch does not handle.
        if (internalFrame == null) {
            return false;
        }
        
        HGenericEnums.GenericComponentType componentType = m_selectionProtobuf.getComponentType();
        switch (componentType) {
            case TREE_COMPONENT_TYPE -> {
                return HGenericSelectionUtils.processTreeSelection(internalFrame, m_selectionProtobuf);
            }
            // Tree-table components go to the table handler, not the tree handler used just above.
            case TREETABLE_COMPONENT_TYPE -> {
                return HGenericSelectionUtils.processTableSelection(internalFrame, m_selectionProtobuf);
            }
        }

        return false;
    }
}

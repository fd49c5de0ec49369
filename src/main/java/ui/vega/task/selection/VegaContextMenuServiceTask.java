/*
 * Answers a request for the context menu of a selection in a Vivado view. runTask reads the
 * selection message stored at construction and finds the matching internal frame in the current
 * project tab from the shared VegaDB. For tree-table components it asks HGenericSelectionUtils to
 * build the menu, which then becomes the gRPC response payload. A missing frame or any other
 * component type yields an empty GenericMenu, while a null selection leaves the response without a
 * payload.
 */
package ui.vega.task.selection;

import ui.generic.protobuf.HGenericGui;
import ui.generic.protobuf.selection.HGenericSelectionProtobuf;
import ui.generic.protobuf.util.HGenericEnums;
import ui.generic.protobuf.vivado.view.VivadoViewTypeProtobuf;
import ui.generic.util.selection.HGenericSelectionUtils;
import ui.vega.db.VegaDB;
import ui.vega.grpc.task.VegaTaskGrpcServices;
import ui.vega.project.VegaVivadoProjectTab;
import ui.vega.task.VegaBaseTask;
import ui.vega.view.VegaVivadoViewApi;
import ui.views.HInternalFrame;

/**
 * Description: Class which implements the task for getting the context menu of a selection
 * 
 *
 */
public class VegaContextMenuServiceTask extends VegaBaseTask {

    // Vars -------------------------------------------------------------------
    
    private final HGenericSelectionProtobuf.GenericSelection m_selectionProtobuf;
    
    // Constructor ------------------------------------------------------------

    public VegaContextMenuServiceTask(HGenericSelectionProtobuf.GenericSelection selectionProtobuf) {
        super(VegaTaskGrpcServices.VegaServicesType.SELECTION_SERVICES_TYPE,
                VegaTaskGrpcServices.VegaRpcServiceType.GET_VIVADO_CONTEXT_MENU_RPC_SERVICE_TYPE, false, false);
        // Set once and may be null; runTask checks for null before any lookup uses it.
        m_selectionProtobuf = selectionProtobuf;
    }

    // Protected Methods ------------------------------------------------------
    
    @Override
    public void registerForTclEvents() {
        // Do nothing
    }

    @Override
    protected void runTask() {
        // Returning here skips setPayloadProtobuf entirely, so a null selection produces no menu
        // at all, not even an empty one.
        if (m_selectionProtobuf == null) {
            return;
        }
        
        HGenericGui.GenericMenu.Builder contextMenu = _getContextMenu();
        getGrpcResponse().setPayloadProtobuf(contextMenu.build(), true, true);
    }

    // Private methods --------------------------------------------------------
    
    private HGenericGui.GenericMenu.Builder _getContextMenu() {
        HGenericGui.GenericMenu.Builder menuBuilder = HGenericGui.GenericMenu.newBuilder();

        VivadoViewTypeProtobuf.VivadoViewType viewType = m_selectionProtobuf.getViewType();
        // The frame is resolved against whichever project tab is current, not a tab carried by the
        // selection message.
        VegaVivadoProjectTab vegaVivadoProjectTab = VegaDB.sharedInstance().getCurrentVegaVivadoProjectTab();
        HInternalFrame internalFrame = VegaVivadoViewApi.getInternalFrame(vegaVivadoProjectTab, viewType);
        // Returning the untouched builder still gives the caller a valid, empty menu to send.
        if (internalFrame == null) {
            return menuBuilder;
        }
        
        HGenericEnums.GenericComponentType componentType = m_selectionProtobuf.getComponentType();
        // Only tree-table selections get a menu; for example a TREE_COMPONENT_TYPE selection falls
        // through to the empty builder below.
        switch (componentType) {
            case TREETABLE_COMPONENT_TYPE -> {
                return HGenericSelectionUtils.getContextMenu(internalFrame, m_selectionProtobuf);
            }
        }      

        return menuBuilder;
    }
}

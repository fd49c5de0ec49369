/*
 * Keeps a gRPC response open for Vivado view changes. runTask only registers the task as an event
 * listener on VegaMain, and handleEvent later forwards each matching event's VivadoView as a
 * payload. One class serves both the add and the update RPC, selected by the constructor argument.
 */
package ui.vega.task.view;

import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.vega.VegaMain;
import ui.vega.grpc.task.VegaTaskGrpcServices;
import ui.vega.protobuf.view.VegaVivadoViewProtobuf;
import ui.vega.task.VegaBaseTask;

/**
 * Description: Class which implements the task for managing the view related to the Vivado project
 * 
 *
 */
public class VegaVivadoViewTask extends VegaBaseTask implements HEventListener {

    // Constructor ------------------------------------------------------------
    
    public VegaVivadoViewTask(VegaTaskGrpcServices.VegaRpcServiceType rpcServiceType) {
        super(VegaTaskGrpcServices.VegaServicesType.VIVADO_VIEW_SERVICES_TYPE, rpcServiceType, false);
    }

    // Protected Methods ------------------------------------------------------
    
    @Override
    public void registerForTclEvents() {
        // Do nothing
    }

    @Override
    protected void runTask() {
        // Returns right away; every payload for this task is sent later from handleEvent.
        VegaMain.sharedInstance().addEventListener(this);
    }
    
    // Events -----------------------------------------------------------------
    
    @Override
    public void handleEvent(HEvent event) {
        int eventType = event.getType();
        
        // 1012: Vivado view added, 1013: Vivado view updated
        if ((eventType == 1012 && getGrpcResponse().getRpcService().equals(VegaTaskGrpcServices.VegaRpcServiceType.ADD_VIVADO_VIEW_RPC_SERVICE_TYPE)) || 
                (eventType == 1013 && getGrpcResponse().getRpcService().equals(VegaTaskGrpcServices.VegaRpcServiceType.UPDATE_VIVADO_VIEW_RPC_SERVICE_TYPE))) {
            
            Object object = event.getObject();
            // Events whose object is not a VivadoView are dropped without a reply.
            if (object instanceof VegaVivadoViewProtobuf.VivadoView vivadoView) {
                getGrpcResponse().setPayloadProtobuf(vivadoView, false, true);
            }
        }
    }
}

/*
 * Runs one generic action request from a gRPC client against the program's views. runTask hands
 * the action to the event thread, where _processAction picks a handler by which component the
 * action names. It then replies at once with an empty message. No Tcl events are needed.
 */
package ui.vega.task.action;

import ui.generic.protobuf.action.HGenericActionProtobuf;
import ui.utils.HUtils;
import ui.vega.action.VegaActionApi;
import ui.vega.grpc.task.VegaTaskGrpcServices;
import ui.vega.protobuf.VegaEmptyProtobuf;
import ui.vega.task.VegaBaseTask;

/**
 * 
 * This class is responsible for Generic action processing.
 *
 */
public class VegaActionServiceTask extends VegaBaseTask {
    private final HGenericActionProtobuf.GenericAction m_actionProtobuf;
    
    /**
     * Constructor
     */
    public VegaActionServiceTask(final HGenericActionProtobuf.GenericAction actionProtobuf) {
        super(VegaTaskGrpcServices.VegaServicesType.ACTION_SERVICES_TYPE, VegaTaskGrpcServices.VegaRpcServiceType.PROCESS_ACTION_RPC_SERVICE_TYPE, false, false);
        m_actionProtobuf = actionProtobuf;
    }
    
    @Override
    public void registerForTclEvents() {
        // NOP
    }
    
    @Override
    protected void runTask() {
        if (m_actionProtobuf != null) {
            // The action clicks in the program's views: on the event thread, as the user's click.
            HUtils.runOnEDT(this::_processAction);
        }
        // The empty reply is set whether or not an action was given, so the caller gets an
        // acknowledgement, never a result of the action.
        getGrpcResponse().setPayloadProtobuf(VegaEmptyProtobuf.Empty.newBuilder().build(), true, true);
    }
    
    private void _processAction() {
        HGenericActionProtobuf.GenericAction.ComponentInfoCase componentInfoCase = m_actionProtobuf.getComponentInfoCase();
        // Only the button and menu item cases of the component oneof have handlers; any other
        // case, including one with no component set, does nothing.
        switch (componentInfoCase) {
            case BUTTONSELECTION:
                VegaActionApi.processButtonAction(m_actionProtobuf);
            break;
            
            case MENUITEMSELECTION:
                VegaActionApi.processMenuItemAction(m_actionProtobuf);
            break;
            
            // Other components are ignored
            default:
            break;
        } 
    }
}

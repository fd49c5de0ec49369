/*
 * Serves command palette requests for one RPC type fixed at construction. runTask branches on that
 * type. The two GET types build a palette and reply once. The UPDATE type replies nothing at first
 * and registers the task as an event listener on the main instance, so each later palette update
 * event is pushed to the client through handleEvent. Any other RPC type makes runTask do nothing.
 */
package ui.vega.task.command;

import java.util.List;

import ui.frmwork.event.HEvent;
import ui.frmwork.event.HEventListener;
import ui.generic.protobuf.vivado.command.VivadoCommandPaletteProtobuf;
import ui.generic.protobuf.vivado.command.VivadoCommandTypeProtobuf;
import ui.vega.VegaMain;
import ui.vega.command.VegaCommandApi;
import ui.vega.grpc.task.VegaTaskGrpcServices;
import ui.vega.protobuf.command.VegaVivadoCommandPaletteMgrProtobuf;
import ui.vega.task.VegaBaseTask;

/*
 *
 * A Command Palette Task
 *
 */
public class VegaVivadoCommandPaletteTask extends VegaBaseTask implements HEventListener {
    /**
     * Set only by the request-taking constructor; the GET palette branch reads its command types,
     * so that branch needs this constructor.
     */
    private VegaVivadoCommandPaletteMgrProtobuf.VegaCommandPaletteRequest m_commandRequest;

    public VegaVivadoCommandPaletteTask(VegaVivadoCommandPaletteMgrProtobuf.VegaCommandPaletteRequest request,
                                        VegaTaskGrpcServices.VegaRpcServiceType rpcServiceType) {
        super(VegaTaskGrpcServices.VegaServicesType.VIVADO_COMMANDPALETTE_SERVICES_TYPE, rpcServiceType, false);
        m_commandRequest = request;
    }
    public VegaVivadoCommandPaletteTask(VegaTaskGrpcServices.VegaRpcServiceType rpcServiceType) {
        super(VegaTaskGrpcServices.VegaServicesType.VIVADO_COMMANDPALETTE_SERVICES_TYPE, rpcServiceType, false);
    }
    @Override
    public void registerForTclEvents() {
        // No Tcl events registered at this time
    }
    @Override
    protected void runTask() {
        VegaTaskGrpcServices.VegaRpcServiceType rpcService = getGrpcResponse().getRpcService();
        if (rpcService.equals(VegaTaskGrpcServices.VegaRpcServiceType.GET_VIVADO_COMMANDPALETTE_RPC_SERVICE_TYPE)) {
            List<VivadoCommandTypeProtobuf.VivadoCommandType> commandTypesList = m_commandRequest.getCommandTypesList();
            VivadoCommandPaletteProtobuf.GenericCommandPalette.Builder builder = VegaCommandApi.generateCommandPaletteForCommandTypes(commandTypesList);
            getGrpcResponse().setPayloadProtobuf(builder.build(), true, true);
        }
        else if (rpcService.equals(VegaTaskGrpcServices.VegaRpcServiceType.GET_VIVADO_MAIN_MENUBAR_COMMANDPALETTE_RPC_SERVICE_TYPE)) {
            getGrpcResponse().setPayloadProtobuf(VegaCommandApi.getVivadoMainMenubar().build(), 
                                                 true, true);
        }
        else if (rpcService.equals(VegaTaskGrpcServices.VegaRpcServiceType.UPDATE_VIVADO_COMMANDPALETTE_RPC_SERVICE_TYPE)) {
            // Listen for command palette updates
            VegaMain.sharedInstance().addEventListener(this);
        }
    }
    @Override
    public void handleEvent(final HEvent event) {
        // Events of other types may reach this listener too, so both the event type and this
        // task's RPC type are checked before anything is sent.
        int eventType = event.getType();
        
        // 1015: command palette update event
        if (eventType == 1015 &&
            getGrpcResponse().getRpcService().equals(VegaTaskGrpcServices.VegaRpcServiceType.UPDATE_VIVADO_COMMANDPALETTE_RPC_SERVICE_TYPE)) {
            Object object = event.getObject();
            // Objects that are not a palette are ignored. A matching palette is pushed with the
            // first flag false, as the other pushes made from events in this code are, while the
            // one-shot GET replies pass true.
            if (object instanceof VivadoCommandPaletteProtobuf.GenericCommandPalette) {
                VivadoCommandPaletteProtobuf.GenericCommandPalette commandPalette = (VivadoCommandPaletteProtobuf.GenericCommandPalette) object;
                getGrpcResponse().setPayloadProtobuf(commandPalette, false, true);
            }            
        }
    }
}

package ui.vega.task.message;

import ui.frmwork.message.MsgInstance;
import ui.vega.grpc.task.VegaTaskGrpcServices;
import ui.vega.message.VegaMessageApi;
import ui.vega.protobuf.message.VegaMessageProtobuf;
import ui.vega.server.VegaServer;
import ui.vega.task.VegaBaseTask;

/**
 *
 * A Message Watch Task
 *
 */
public class VegaMessageServiceTask extends VegaBaseTask {
    /**
     * Constructor for message client watch task
     */
    public VegaMessageServiceTask() {
        super(VegaTaskGrpcServices.VegaServicesType.VIVADO_MESSAGE_SERVICES_TYPE, VegaTaskGrpcServices.VegaRpcServiceType.GET_VIVADO_MESSAGES_RPC_SERVICE_TYPE, false);
    }
    
    @Override
    public void init() {
        // runTask sends nothing, so this registration with the server's message manager is the
        // only way this task gets messages.
        VegaServer.sharedInstance().getVegaMessageMgr().registerGrpcTask(this);
    }
    
    @Override
    public void registerForTclEvents() {
        //NOP
    }
    
    @Override
    protected void runTask() {
        // NOP: this task is invoked by VEGA server when a new message is available
    }
    
    /**
     * Each call converts one message of the given type and sends it as a payload on this task's
     * response.
     */
    public void processMessage(final String messageText, final MsgInstance.MsgType messageType) {
        VegaMessageProtobuf.Message messageProtobuf = VegaMessageApi.generateVegaVivadoMessageProtobuf(messageText, messageType);
        getGrpcResponse().setPayloadProtobuf(messageProtobuf, false, true);
    }
}

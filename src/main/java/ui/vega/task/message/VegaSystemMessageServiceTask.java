/*
 * Streams system output to a gRPC client. init registers the task with the server's system output
 * manager, which calls processSystemOutputMessages with new output and error lines. runTask does
 * nothing, so replies come only from those calls.
 */
package ui.vega.task.message;

import java.util.List;

import ui.vega.grpc.task.VegaTaskGrpcServices;
import ui.vega.message.VegaMessageApi;
import ui.vega.protobuf.message.VegaSystemOutputMessageProtobuf;
import ui.vega.server.VegaServer;
import ui.vega.task.VegaBaseTask;

/**
 *
 * A System Message Watch Task
 *
 */
public class VegaSystemMessageServiceTask extends VegaBaseTask {
    /**
     * Constructor for message client watch task
     */
    public VegaSystemMessageServiceTask() {
        super(VegaTaskGrpcServices.VegaServicesType.VIVADO_SYSTEM_MESSAGE_SERVICES_TYPE, VegaTaskGrpcServices.VegaRpcServiceType.GET_VIVADO_SYSTEM_MESSAGES_RPC_SERVICE_TYPE, false);
    }
    
    @Override
    public void init() {
        // runTask sends nothing, so output reaches this client only through the manager's calls
        // that this registration sets up.
        VegaServer.sharedInstance().getVegaSystemOutputMgr().registerGrpcTask(this);
    }
    
    @Override
    public void registerForTclEvents() {
        //NOP
    }
    
    @Override
    protected void runTask() {
        // NOP: this task is invoked by VEGA server when a new message is available
    }
    
    public void processSystemOutputMessages(final List<String> systemOutputMessagesLines, final List<String> systemErrorMessagesLines) {
        // Both line lists go into a single message; when the builder returns null, nothing is
        // pushed for this batch.
        VegaSystemOutputMessageProtobuf.SystemMessage systemMessageProtobuf = VegaMessageApi.generateVegaVivadoSystemOutputMessageProtobuf(systemOutputMessagesLines,
                                                                                                                                           systemErrorMessagesLines);
        if (systemMessageProtobuf != null) {
            getGrpcResponse().setPayloadProtobuf(systemMessageProtobuf, false, true);
        }
    }
}

package ui.vega.grpc.message;

import io.grpc.stub.StreamObserver;

import org.slf4j.event.Level;

import ui.vega.grpc.task.VegaTaskGrpcResponse;
import ui.vega.grpc.task.VegaTaskGrpcServices;
import ui.vega.grpc.util.VegaGrpcUtils;
import ui.vega.protobuf.VegaEmptyProtobuf;
import ui.vega.protobuf.message.VegaSystemMessageServiceProtobufGrpc;
import ui.vega.protobuf.message.VegaSystemOutputMessageProtobuf;
import ui.vega.task.message.VegaSystemMessageServiceTask;
import ui.vega.util.VegaLogger;

/**
 * The GRPC process system output message service, part of the Vivado message services
 */
public class VegaSystemMessageGrpcServices extends VegaSystemMessageServiceProtobufGrpc.VegaSystemMessageServiceProtobufImplBase implements VegaTaskGrpcServices.GrpcResponseListener
{
    /**
     * Observer of the latest getSystemMessages call. A new call replaces it, and all system output
     * responses go to it.
     */
    private StreamObserver<VegaSystemOutputMessageProtobuf.SystemMessage> m_responseObserver;

    /**
     * The default signal-less constructor
     */
    public VegaSystemMessageGrpcServices()
    {
        // Registering under the system message type routes task responses for that type to
        // handleResponse.
        VegaTaskGrpcServices.sharedInstance().registerServices( VegaTaskGrpcServices.VegaServicesType.VIVADO_SYSTEM_MESSAGE_SERVICES_TYPE, this );
    }

    /**
     * Leveraged for monitoring Vivado's system messages.
     *
     * @param request The empty request
     * @param responseObserver The response to Vivado
     */
    @Override
    public void getSystemMessages( VegaEmptyProtobuf.Empty request, StreamObserver<VegaSystemOutputMessageProtobuf.SystemMessage> responseObserver )
    {
        VegaLogger.logMessage( Level.INFO, "Received getSystemMessages request" );
        // Must be set before the task is invoked, because the task's responses are delivered
        // through handleResponse using this field.
        m_responseObserver = responseObserver;

        // Invoke the system message service task
        VegaSystemMessageServiceTask vegaProcessSystemOutputTask = new VegaSystemMessageServiceTask();
        vegaProcessSystemOutputTask.invokeServiceRequest();
    }

    /**
     * Leveraged for monitoring Vivado's system messages.
     *
     * @param grpcResponse GRPC response.
     */
    @Override
    public void handleResponse( VegaTaskGrpcResponse grpcResponse )
    {
        // Until the first getSystemMessages call arrives, this field is null, and that null is
        // passed on unchanged.
        VegaGrpcUtils.sendGrpcServiceResponse( m_responseObserver, grpcResponse );
    }
}

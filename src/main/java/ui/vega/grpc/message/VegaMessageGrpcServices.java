package ui.vega.grpc.message;

import io.grpc.stub.StreamObserver;

import org.slf4j.event.Level;

import ui.vega.grpc.task.VegaTaskGrpcResponse;
import ui.vega.grpc.task.VegaTaskGrpcServices;
import ui.vega.grpc.util.VegaGrpcUtils;
import ui.vega.protobuf.VegaEmptyProtobuf;
import ui.vega.protobuf.message.VegaMessageProtobuf;
import ui.vega.protobuf.message.VegaMessageServiceProtobufGrpc;
import ui.vega.task.message.VegaMessageServiceTask;
import ui.vega.util.VegaLogger;

/**
 * The GRPC Vivado message service, part of the Vivado messaging services
 */
public class VegaMessageGrpcServices extends VegaMessageServiceProtobufGrpc.VegaMessageServiceProtobufImplBase implements VegaTaskGrpcServices.GrpcResponseListener
{
    /**
     * Holds the observer of the latest getMessages call. Each call replaces it, and every response
     * from the message task is sent to whichever observer was stored last.
     */
    private StreamObserver<VegaMessageProtobuf.Message> m_responseObserver;


    /**
     * The default signal-less constructor
     */
    public VegaMessageGrpcServices()
    {
        // Registering under the message services type lets task responses for that type reach
        // handleResponse.
        VegaTaskGrpcServices.sharedInstance().registerServices( VegaTaskGrpcServices.VegaServicesType.VIVADO_MESSAGE_SERVICES_TYPE, this );
    }


    /**
     * Leveraged for handling Vivado messages.
     *
     * @param request          The empty request
     * @param responseObserver The response to Vivado
     */
    @Override
    public void getMessages( VegaEmptyProtobuf.Empty request, StreamObserver<VegaMessageProtobuf.Message> responseObserver )
    {
        VegaLogger.logMessage( Level.INFO, "Received getMessages request" );
        // Set before the task is invoked, so a response arriving through handleResponse finds this
        // observer and not an older one or null.
        m_responseObserver = responseObserver;

        // Invoke the message service task
        VegaMessageServiceTask messagesTask = new VegaMessageServiceTask();
        messagesTask.invokeServiceRequest();
    }

    /**
     * Leveraged to handle monitoring Vivado's messages.
     *
     * @param grpcResponse GRPC response.
     */
    @Override
    public void handleResponse( VegaTaskGrpcResponse grpcResponse )
    {
        VegaGrpcUtils.sendGrpcServiceResponse( m_responseObserver, grpcResponse );
    }
}

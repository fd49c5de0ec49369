package ui.vega.grpc.service;

import io.grpc.stub.StreamObserver;

import java.util.HashMap;

import org.slf4j.event.Level;

import ui.generic.protobuf.action.HGenericActionProtobuf;
import ui.vega.grpc.task.VegaTaskGrpcResponse;
import ui.vega.grpc.task.VegaTaskGrpcServices;
import ui.vega.grpc.util.VegaGrpcUtils;
import ui.vega.protobuf.VegaEmptyProtobuf;
import ui.vega.protobuf.action.VegaActionMgrServicesGrpc;
import ui.vega.task.action.VegaActionServiceTask;
import ui.vega.util.VegaLogger;

/**
 * The GRPC Vivado action service, part of the Vega session services. Used to send actions to HAPI/Vivado.
 */
public class VegaActionGrpcServices extends VegaActionMgrServicesGrpc.VegaActionMgrServicesImplBase implements VegaTaskGrpcServices.GrpcResponseListener
{
    /**
     * Holds one observer per RPC type. A later processAction replaces the earlier entry, so a
     * response sent from another thread reaches the observer stored last for its type.
     */
    private HashMap<VegaTaskGrpcServices.VegaRpcServiceType, StreamObserver> m_responseObserverMap;

    /**
     * The observer of the processAction call on this thread: its task answers on the same thread,
     * before the call returns, so each call gets its own answer.
     */
    private final ThreadLocal<StreamObserver> m_actionObserver = new ThreadLocal<>();


    /**
     * The default signal-less constructor
     */
    public VegaActionGrpcServices()
    {
        // The map is created before registration, so it exists by the time this instance can be
        // reached as a listener.
        m_responseObserverMap = new HashMap<>();
        VegaTaskGrpcServices.sharedInstance().registerServices( VegaTaskGrpcServices.VegaServicesType.ACTION_SERVICES_TYPE, this );
    }


    /**
     * Processes the action sent from Vivado. This is an empty ack.
     *
     * @param request          The action to be performed
     * @param responseObserver The empty response
     */
    @Override
    public void processAction( HGenericActionProtobuf.GenericAction request, StreamObserver<VegaEmptyProtobuf.Empty> responseObserver )
    {
        VegaLogger.logMessage( Level.INFO, "Received processAction request for request : " + request.toString() );
        // Stored before the task starts, because handleResponse looks up the task's reply under
        // this key.
        m_responseObserverMap.put( VegaTaskGrpcServices.VegaRpcServiceType.PROCESS_ACTION_RPC_SERVICE_TYPE, responseObserver );
        m_actionObserver.set( responseObserver );

        // Process the HAPI generic action through the vega service action task
        VegaActionServiceTask actionServiceTask = new VegaActionServiceTask( request );
        actionServiceTask.invokeServiceRequest();
        m_actionObserver.remove();
    }

    /**
     * Leveraged to handle the response to the action requests.
     *
     * @param grpcResponse GRPC response.
     */
    @Override
    public void handleResponse( VegaTaskGrpcResponse grpcResponse )
    {
        // The response's RPC type selects the observer. If no request of that type has been
        // received, get returns null and that null is forwarded.
        StreamObserver responseObserver = m_responseObserverMap.get( grpcResponse.getRpcService() );
        if ( m_actionObserver.get() != null )
        {
            responseObserver = m_actionObserver.get();
        }
        VegaGrpcUtils.sendGrpcServiceResponse( responseObserver, grpcResponse );
    }
}

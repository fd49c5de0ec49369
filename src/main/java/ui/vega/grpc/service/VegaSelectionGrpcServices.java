package ui.vega.grpc.service;

import io.grpc.stub.StreamObserver;

import java.util.HashMap;

import org.slf4j.event.Level;

import ui.generic.protobuf.HGenericGui;
import ui.generic.protobuf.selection.HGenericSelectionProtobuf;
import ui.vega.grpc.task.VegaTaskGrpcResponse;
import ui.vega.grpc.task.VegaTaskGrpcServices;
import ui.vega.grpc.util.VegaGrpcUtils;
import ui.vega.protobuf.VegaEmptyProtobuf;
import ui.vega.protobuf.selection.VegaSelectionServicesGrpc;
import ui.vega.task.selection.VegaContextMenuServiceTask;
import ui.vega.task.selection.VegaSelectionServiceTask;
import ui.vega.util.VegaLogger;

/**
 * The GRPC Vivado selection service, part of the Vega session services, used to allow for Vega to handle selection events and requests by HAPI/Vivado.
 */
public class VegaSelectionGrpcServices extends VegaSelectionServicesGrpc.VegaSelectionServicesImplBase implements VegaTaskGrpcServices.GrpcResponseListener
{
    /**
     * One observer per RPC type. A repeated selection or context menu request replaces the earlier
     * entry of that type.
     */
    private HashMap<VegaTaskGrpcServices.VegaRpcServiceType, StreamObserver> m_responseObserverMap;

    /**
     * The observer of the call on this thread: its task answers on the same thread, before the
     * call returns, so each call gets its own answer.
     */
    private final ThreadLocal<StreamObserver> m_callObserver = new ThreadLocal<>();


    /**
     * The default signal-less constructor
     */
    public VegaSelectionGrpcServices()
    {
        // The map is created before registration, so it exists by the time this instance can be
        // reached as a listener.
        m_responseObserverMap = new HashMap<>();
        VegaTaskGrpcServices.sharedInstance().registerServices( VegaTaskGrpcServices.VegaServicesType.SELECTION_SERVICES_TYPE, this );
    }


    /**
     * Processes a selection through the selection service task.
     *
     * @param request          The Vivado selection request.
     * @param responseObserver The response to selections made within Vivado
     */
    @Override
    public void processSelection( HGenericSelectionProtobuf.GenericSelection request, StreamObserver<VegaEmptyProtobuf.Empty> responseObserver )
    {
        VegaLogger.logMessage( Level.INFO, "Received processSelection request for request : " + request.toString() );
        // Selection and context menu requests use separate keys, so a context menu reply is never
        // sent to a processSelection observer.
        synchronized ( m_responseObserverMap )
        {
            m_responseObserverMap.put( VegaTaskGrpcServices.VegaRpcServiceType.PROCESS_SELECTION_RPC_SERVICE_TYPE, responseObserver );
        }
        m_callObserver.set( responseObserver );
        VegaSelectionServiceTask selectionHandlerTask = new VegaSelectionServiceTask( request );
        selectionHandlerTask.invokeServiceRequest();
        m_callObserver.remove();
    }

    /**
     * Handles context menu requests for a selection.
     *
     * @param request          The context menu request.
     * @param responseObserver The Vivado response
     */
    @Override
    public void getContextMenu( HGenericSelectionProtobuf.GenericSelection request, StreamObserver<HGenericGui.GenericMenu> responseObserver )
    {
        VegaLogger.logMessage( Level.INFO, "Received getContextMenu request for request : " + request.toString() );
        // Stored before the task starts, because handleResponse finds this observer only through
        // the context menu RPC type.
        synchronized ( m_responseObserverMap )
        {
            m_responseObserverMap.put( VegaTaskGrpcServices.VegaRpcServiceType.GET_VIVADO_CONTEXT_MENU_RPC_SERVICE_TYPE, responseObserver );
        }
        m_callObserver.set( responseObserver );
        VegaContextMenuServiceTask contextMenuTask = new VegaContextMenuServiceTask( request );
        contextMenuTask.invokeServiceRequest();
        m_callObserver.remove();
    }

    /**
     * Leveraged to handle the responses that pertain to selection events between Vivado and Vega.
     *
     * @param grpcResponse GRPC response.
     */
    @Override
    public void handleResponse( VegaTaskGrpcResponse grpcResponse )
    {
        // The response's RPC type selects the observer. Without a matching earlier request, get
        // returns null and that null is forwarded.
        StreamObserver responseObserver;
        synchronized ( m_responseObserverMap )
        {
            responseObserver = m_responseObserverMap.get( grpcResponse.getRpcService() );
        }
        if ( m_callObserver.get() != null )
        {
            responseObserver = m_callObserver.get();
        }
        VegaGrpcUtils.sendGrpcServiceResponse( responseObserver, grpcResponse );
    }
}

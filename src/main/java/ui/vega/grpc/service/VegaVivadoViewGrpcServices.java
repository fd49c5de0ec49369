package ui.vega.grpc.service;

import io.grpc.stub.StreamObserver;

import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.event.Level;

import ui.generic.protobuf.vivado.view.VivadoViewTypeProtobuf;
import ui.vega.grpc.task.VegaTaskGrpcResponse;
import ui.vega.grpc.task.VegaTaskGrpcServices;
import ui.vega.grpc.util.VegaGrpcUtils;
import ui.vega.protobuf.VegaEmptyProtobuf;
import ui.vega.protobuf.view.VegaVivadoViewProtobuf;
import ui.vega.protobuf.view.VegaVivadoViewServicesGrpc;
import ui.vega.task.view.VegaVivadoGetViewTask;
import ui.vega.task.view.VegaVivadoViewTask;
import ui.vega.util.VegaLogger;

/**
 * The GRPC Vivado view service, part of the Vega session services.
 */
public class VegaVivadoViewGrpcServices extends VegaVivadoViewServicesGrpc.VegaVivadoViewServicesImplBase implements VegaTaskGrpcServices.GrpcResponseListener
{
    /**
     * Keyed by the get, add, update and remove view RPC types. A repeated call of the same type
     * replaces its entry.
     */
    private ConcurrentHashMap<VegaTaskGrpcServices.VegaRpcServiceType, StreamObserver> m_responseObserverMap;

    /**
     * The observer of the get call on this thread: its task answers on the same thread, before the
     * call returns, so each call gets its own answer.
     */
    private final ThreadLocal<StreamObserver> m_callObserver = new ThreadLocal<>();


    /**
     * The default signal-less constructor
     */
    public VegaVivadoViewGrpcServices()
    {
        // The map is created before registration, so it exists by the time this instance can be
        // reached as a listener.
        m_responseObserverMap = new ConcurrentHashMap<>();
        VegaTaskGrpcServices.sharedInstance().registerServices( VegaTaskGrpcServices.VegaServicesType.VIVADO_VIEW_SERVICES_TYPE, this );
    }

    /**
     * Retrieves the view of the requested type for a project.
     *
     * @param vivadoViewRequest The view request
     * @param responseObserver  The Vivado view response
     */
    @Override
    public void getVivadoView( VegaVivadoViewProtobuf.VivadoViewRequest vivadoViewRequest, StreamObserver<VegaVivadoViewProtobuf.VivadoView> responseObserver )
    {
        // Determine project uid
        String projectUid = vivadoViewRequest.getProjectUid();

        // Determine view type
        VivadoViewTypeProtobuf.VivadoViewType viewType = vivadoViewRequest.getVivadoViewType();
        // The view type and project uid are logged before the task runs, so the request is
        // recorded even if the task fails.
        VegaLogger.logMessage( Level.INFO, "Received getView request for projectUid : " + projectUid + " -- view type : " + viewType );

        // Invoke Vivado get view task
        m_responseObserverMap.put( VegaTaskGrpcServices.VegaRpcServiceType.GET_VIVADO_VIEW_RPC_SERVICE_TYPE, responseObserver );
        m_callObserver.set( responseObserver );
        // Only the get call carries data. It uses its own task class built from the view type and
        // project uid, while add, update and remove share VegaVivadoViewTask.
        VegaVivadoGetViewTask viewTask = new VegaVivadoGetViewTask( viewType, projectUid );
        viewTask.invokeServiceRequest();
        m_callObserver.remove();
    }

    /**
     * Handles the add view request.
     *
     * @param request          The add view request
     * @param responseObserver The Vivado view response
     */
    @Override
    public void addVivadoView( VegaEmptyProtobuf.Empty request, StreamObserver<VegaVivadoViewProtobuf.VivadoView> responseObserver )
    {
        VegaLogger.logMessage( Level.INFO, "Received addVivadoView request" );
        m_responseObserverMap.put( VegaTaskGrpcServices.VegaRpcServiceType.ADD_VIVADO_VIEW_RPC_SERVICE_TYPE, responseObserver );
        // The RPC type given to the task is the same one used as the map key, because
        // handleResponse finds the observer through that type.
        VegaVivadoViewTask viewTask = new VegaVivadoViewTask( VegaTaskGrpcServices.VegaRpcServiceType.ADD_VIVADO_VIEW_RPC_SERVICE_TYPE );
        viewTask.invokeServiceRequest();
    }

    /**
     * Handles the update view request.
     *
     * @param request          The update view request
     * @param responseObserver The Vivado view response
     */
    @Override
    public void updateVivadoView( VegaEmptyProtobuf.Empty request, StreamObserver<VegaVivadoViewProtobuf.VivadoView> responseObserver )
    {
        VegaLogger.logMessage( Level.INFO, "Received updateVivadoView request" );
        m_responseObserverMap.put( VegaTaskGrpcServices.VegaRpcServiceType.UPDATE_VIVADO_VIEW_RPC_SERVICE_TYPE, responseObserver );
        // Update shares VegaVivadoViewTask with add and remove, and only this RPC type tells the
        // calls apart.
        VegaVivadoViewTask viewTask = new VegaVivadoViewTask( VegaTaskGrpcServices.VegaRpcServiceType.UPDATE_VIVADO_VIEW_RPC_SERVICE_TYPE );
        viewTask.invokeServiceRequest();
    }

    /**
     * Handles the remove view request.
     *
     * @param request          The remove view request
     * @param responseObserver The Vivado view response
     */
    @Override
    public void removeVivadoView( VegaEmptyProtobuf.Empty request, StreamObserver<VegaVivadoViewProtobuf.VivadoView> responseObserver )
    {
        VegaLogger.logMessage( Level.INFO, "Received removeVivadoView request" );
        m_responseObserverMap.put( VegaTaskGrpcServices.VegaRpcServiceType.REMOVE_VIVADO_VIEW_RPC_SERVICE_TYPE, responseObserver );
        // Remove likewise relies on its RPC type matching the stored key, so its reply does not
        // reach an add or update observer.
        VegaVivadoViewTask viewTask = new VegaVivadoViewTask( VegaTaskGrpcServices.VegaRpcServiceType.REMOVE_VIVADO_VIEW_RPC_SERVICE_TYPE );
        viewTask.invokeServiceRequest();
    }

    /**
     * Handles the messages pertaining to the handling of Vivado views.
     *
     * @param grpcResponse GRPC response.
     */
    @Override
    public void handleResponse( VegaTaskGrpcResponse grpcResponse )
    {
        // The response's RPC type selects the view observer. A type with no stored entry gives
        // null, which is passed on as is.
        StreamObserver responseObserver = m_responseObserverMap.get( grpcResponse.getRpcService() );
        if ( m_callObserver.get() != null && grpcResponse.getRpcService() == VegaTaskGrpcServices.VegaRpcServiceType.GET_VIVADO_VIEW_RPC_SERVICE_TYPE )
        {
            responseObserver = m_callObserver.get();
        }
        VegaGrpcUtils.sendGrpcServiceResponse( responseObserver, grpcResponse );
    }
}

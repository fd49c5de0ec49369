package ui.vega.grpc.service;

import io.grpc.stub.StreamObserver;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Queue;

import org.slf4j.event.Level;

import ui.vega.grpc.task.VegaTaskGrpcResponse;
import ui.vega.grpc.task.VegaTaskGrpcServices;
import ui.vega.grpc.util.VegaGrpcUtils;
import ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf;
import ui.vega.protobuf.project.VegaVivadoProjectServicesProtobufGrpc;
import ui.vega.task.project.VegaProjectCloseTask;
import ui.vega.task.project.VegaProjectCreateTask;
import ui.vega.task.project.VegaProjectOpenTask;
import ui.vega.util.VegaLogger;

/**
 * The GRPC Vivado project service, part of the Vega session services. Used to allow the session to encapsulate project services
 * using the GRPC paradigm.
 */
public class VegaProjectGrpcServices extends VegaVivadoProjectServicesProtobufGrpc.VegaVivadoProjectServicesProtobufImplBase implements VegaTaskGrpcServices.GrpcResponseListener
{
    /**
     * Keyed by the create, open and close RPC types, so replies to different project calls go to
     * their own observers. The tasks run one at a time in the order of the calls, so the observers
     * of a type wait in that order: a reply goes to the first, and the task's last reply takes it away.
     */
    private HashMap<VegaTaskGrpcServices.VegaRpcServiceType, Queue<StreamObserver>> m_responseObserverMap;


    /**
     * The default signal-less constructor
     */
    public VegaProjectGrpcServices()
    {
        // The map is created before registration, so it exists by the time this instance can be
        // reached as a listener.
        m_responseObserverMap = new HashMap<>();
        VegaTaskGrpcServices.sharedInstance().registerServices( VegaTaskGrpcServices.VegaServicesType.PROJECT_SERVICES_TYPE, this );
    }

    /**
     * Create an instance of Vivado project from within a Vega session.
     *
     * @param request          The create project request to HAPI/Vivado
     * @param responseObserver The response to the create Vivado project request
     */
    @Override
    public void createVivadoProject( VegaVivadoProjectMgrProtobuf.VivadoProjectCreateRequest request, StreamObserver<VegaVivadoProjectMgrProtobuf.VivadoProjectCreateResponse> responseObserver )
    {
        // Invoke Vivado project create task
        String workspaceUid = request.getWorkspaceUid();
        // An unset optional project name reaches the task as null rather than as the protobuf
        // default empty string, so "not given" and "empty" stay distinct.
        String projectName = request.hasProjectName() ? request.getProjectName() : null;
        VegaLogger.logMessage( Level.INFO, "Received createProject request" + " for workspaceUid : " + workspaceUid + ", projectName : " + projectName );
        // Stored before the create task runs, so its reply, keyed by the create RPC type, finds
        // this observer.
        VegaProjectCreateTask projectCreateTask = new VegaProjectCreateTask( workspaceUid, projectName );
        synchronized ( m_responseObserverMap )
        {
            m_responseObserverMap.computeIfAbsent( VegaTaskGrpcServices.VegaRpcServiceType.CREATE_VIVADO_PROJECT_RPC_SERVICE_TYPE, type -> new ArrayDeque<>() ).add( responseObserver );
            projectCreateTask.invokeServiceRequest();
        }
    }

    /**
     * Opens a Vivado project from within a Vega session -- Project File
     *
     * @param request          The open project request to HAPI/Vivado.
     * @param responseObserver The response to the open Vivado project
     */
    @Override
    public void openVivadoProject( VegaVivadoProjectMgrProtobuf.VivadoProjectOpenRequest request, StreamObserver<VegaVivadoProjectMgrProtobuf.VivadoProjectOpenResponse> responseObserver )
    {
        // Invoke Vivado project open task
        String workspaceUid = request.getWorkspaceUid();
        String path = request.getProjectFile();
        VegaLogger.logMessage( Level.INFO, "Received openProject request" + " for workspaceUid : " + workspaceUid + ", projectFile : " + path );
        // Keyed by the open RPC type before the open task starts, so it cannot collide with a
        // pending create or close reply.
        VegaProjectOpenTask projectOpenTask = new VegaProjectOpenTask( workspaceUid, path );
        synchronized ( m_responseObserverMap )
        {
            m_responseObserverMap.computeIfAbsent( VegaTaskGrpcServices.VegaRpcServiceType.OPEN_VIVADO_PROJECT_RPC_SERVICE_TYPE, type -> new ArrayDeque<>() ).add( responseObserver );
            projectOpenTask.invokeServiceRequest();
        }
    }

    /**
     * Close an instance of Vivado project from within a Vega session.
     *
     * @param request          The close request to HAPI/Vivado
     * @param responseObserver The response to the close Vivado project request
     */
    @Override
    public void closeVivadoProject( VegaVivadoProjectMgrProtobuf.VivadoProjectCloseRequest request, StreamObserver<VegaVivadoProjectMgrProtobuf.VivadoProjectCloseResponse> responseObserver )
    {
        // Invoke Vivado project close task
        String projectUid = request.getProjectUid();
        VegaLogger.logMessage( Level.INFO, "Received closeProject request" + " for projectUid : " + projectUid );
        // Close needs only the project uid. The observer is keyed by the close RPC type before the
        // task starts.
        VegaProjectCloseTask projectCloseTask = new VegaProjectCloseTask( projectUid );
        synchronized ( m_responseObserverMap )
        {
            m_responseObserverMap.computeIfAbsent( VegaTaskGrpcServices.VegaRpcServiceType.CLOSE_VIVADO_PROJECT_RPC_SERVICE_TYPE, type -> new ArrayDeque<>() ).add( responseObserver );
            projectCloseTask.invokeServiceRequest();
        }
    }

    /**
     * Leveraged to handle various Vivado project request messages.
     *
     * @param grpcResponse GRPC response.
     */
    @Override
    public void handleResponse( VegaTaskGrpcResponse grpcResponse )
    {
        // The response's RPC type picks among the create, open and close observers. A type with no
        // stored entry yields null, which is passed on as is.
        StreamObserver responseObserver;
        synchronized ( m_responseObserverMap )
        {
            Queue<StreamObserver> observers = m_responseObserverMap.computeIfAbsent( grpcResponse.getRpcService(), type -> new ArrayDeque<>() );
            responseObserver = grpcResponse.isTaskCompleted() ? observers.poll() : observers.peek();
        }
        VegaGrpcUtils.sendGrpcServiceResponse( responseObserver, grpcResponse );
    }
}

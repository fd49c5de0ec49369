package ui.vega.grpc.service;

import io.grpc.stub.StreamObserver;

import org.slf4j.event.Level;

import ui.vega.grpc.task.VegaTaskGrpcResponse;
import ui.vega.grpc.task.VegaTaskGrpcServices;
import ui.vega.grpc.util.VegaGrpcUtils;
import ui.vega.protobuf.workspace.VegaWorkspaceProtobuf;
import ui.vega.protobuf.workspace.VegaWorkspaceServicesProtobufGrpc;
import ui.vega.task.workspace.VegaWorkspaceOpenTask;
import ui.vega.util.VegaLogger;

/**
 * The GRPC workspace service.
 */
public class VegaWorkspaceGrpcServices extends VegaWorkspaceServicesProtobufGrpc.VegaWorkspaceServicesProtobufImplBase implements VegaTaskGrpcServices.GrpcResponseListener
{
    /**
     * Observer of the latest getWorkspace call. Each call replaces it, and every workspace
     * response goes to it.
     */
    private StreamObserver<VegaWorkspaceProtobuf.Workspace> m_responseObserver;


    /**
     * The default signal-less constructor
     */
    public VegaWorkspaceGrpcServices()
    {
        // Registering under the workspace type routes workspace task responses to handleResponse.
        VegaTaskGrpcServices.sharedInstance().registerServices( VegaTaskGrpcServices.VegaServicesType.WORKSPACE_SERVICES_TYPE, this );
    }


    /**
     * Retrieves information regarding the workspace with the given name and location.
     *
     * @param request          The workspace request
     * @param responseObserver The response to the workspace request
     */
    @Override
    public void getWorkspace( VegaWorkspaceProtobuf.WorkspaceRequest request, StreamObserver<VegaWorkspaceProtobuf.Workspace> responseObserver )
    {
        String name = request.getName();
        String dir = request.getLocation();
        VegaLogger.logMessage( Level.INFO, "Received getWorkspace request for name : " + name + ", location : " + dir );
        // Set before the open task is invoked, because the task's reply is delivered through
        // handleResponse using this field.
        m_responseObserver = responseObserver;

        VegaWorkspaceOpenTask workspaceOpenTask = new VegaWorkspaceOpenTask( name, dir );
        workspaceOpenTask.invokeServiceRequest();
    }

    /**
     * Leveraged to handle opening the workspace.
     *
     * @param grpcResponse GRPC response.
     */
    @Override
    public void handleResponse( VegaTaskGrpcResponse grpcResponse )
    {
        // Before any getWorkspace call, this field is null, and that null is passed on unchanged.
        VegaGrpcUtils.sendGrpcServiceResponse( m_responseObserver, grpcResponse );
    }
}

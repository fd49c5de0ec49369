package ui.vega.grpc.service;

import io.grpc.stub.StreamObserver;

import java.util.HashMap;

import org.slf4j.event.Level;

import ui.generic.protobuf.HGenericGui;
import ui.generic.protobuf.vivado.command.VivadoCommandPaletteProtobuf;
import ui.vega.grpc.task.VegaTaskGrpcResponse;
import ui.vega.grpc.task.VegaTaskGrpcServices;
import ui.vega.grpc.util.VegaGrpcUtils;
import ui.vega.protobuf.VegaEmptyProtobuf;
import ui.vega.protobuf.command.VegaVivadoCommandPaletteMgrProtobuf;
import ui.vega.protobuf.command.VegaVivadoCommandPaletteServicesGrpc;
import ui.vega.task.command.VegaVivadoCommandPaletteTask;
import ui.vega.util.VegaLogger;

/**
 * The GRPC Vivado command palette service, part of the Vega session services.
 */
public class VegaVivadoCommandPaletteGrpcServices extends VegaVivadoCommandPaletteServicesGrpc.VegaVivadoCommandPaletteServicesImplBase implements VegaTaskGrpcServices.GrpcResponseListener
{
    /**
     * Keyed by the get, update and main menubar palette RPC types. A repeated call of the same
     * type replaces its entry.
     */
    private HashMap<VegaTaskGrpcServices.VegaRpcServiceType, StreamObserver> m_responseObserverMap;

    /**
     * The observer of the get or main menubar call on this thread: its task answers on the same
     * thread, before the call returns, so each call gets its own answer.
     */
    private final ThreadLocal<StreamObserver> m_callObserver = new ThreadLocal<>();


    /**
     * The default signal-less constructor
     */
    public VegaVivadoCommandPaletteGrpcServices()
    {
        // The map is created before registration, so it exists by the time this instance can be
        // reached as a listener.
        m_responseObserverMap = new HashMap<>();
        VegaTaskGrpcServices.sharedInstance().registerServices( VegaTaskGrpcServices.VegaServicesType.VIVADO_COMMANDPALETTE_SERVICES_TYPE, this );
    }

    /**
     * For this request we obtain a command palette for the given request.
     *
     * @param request          The command palette request
     * @param responseObserver The Vivado command palette response
     */
    @Override
    public void getVivadoCommandPalette( VegaVivadoCommandPaletteMgrProtobuf.VegaCommandPaletteRequest request, StreamObserver<VivadoCommandPaletteProtobuf.GenericCommandPalette> responseObserver )
    {
        VegaLogger.logMessage( Level.INFO, "Received getCommandPalette request : " + request );
        synchronized ( m_responseObserverMap )
        {
            m_responseObserverMap.put( VegaTaskGrpcServices.VegaRpcServiceType.GET_VIVADO_COMMANDPALETTE_RPC_SERVICE_TYPE, responseObserver );
        }
        m_callObserver.set( responseObserver );
        // handleResponse looks up the observer by the RPC type on the response. The type handed to
        // the task here must therefore match the key stored above.
        VegaVivadoCommandPaletteTask commandPaletteTask = new VegaVivadoCommandPaletteTask( request, VegaTaskGrpcServices.VegaRpcServiceType.GET_VIVADO_COMMANDPALETTE_RPC_SERVICE_TYPE );
        commandPaletteTask.invokeServiceRequest();
        m_callObserver.remove();
    }

    /**
     * For this request we obtain an updated command palette.
     *
     * @param request          The general command palette request
     * @param responseObserver The Vivado command palette response
     */
    @Override
    public void updateVivadoCommandPalette( VegaEmptyProtobuf.Empty request, StreamObserver<VivadoCommandPaletteProtobuf.GenericCommandPalette> responseObserver )
    {
        VegaLogger.logMessage( Level.INFO, "Received updateCommandPalette request" );
        synchronized ( m_responseObserverMap )
        {
            m_responseObserverMap.put( VegaTaskGrpcServices.VegaRpcServiceType.UPDATE_VIVADO_COMMANDPALETTE_RPC_SERVICE_TYPE, responseObserver );
        }
        // The update call carries no request data, so the RPC type alone distinguishes it when
        // handed to the shared palette task class.
        VegaVivadoCommandPaletteTask commandPaletteTask = new VegaVivadoCommandPaletteTask( VegaTaskGrpcServices.VegaRpcServiceType.UPDATE_VIVADO_COMMANDPALETTE_RPC_SERVICE_TYPE );
        commandPaletteTask.invokeServiceRequest();
    }

    /**
     * For this request we obtain the main menubar command palette.
     *
     * @param request          The general command palette request
     * @param responseObserver The Vivado menubar response
     */
    @Override
    public void getVivadoMainMenubarCommandPalette( VegaEmptyProtobuf.Empty request, StreamObserver<HGenericGui.GenericMenubar> responseObserver )
    {
        VegaLogger.logMessage( Level.INFO, "Received getMainMenubarCommandPalette request" );
        synchronized ( m_responseObserverMap )
        {
            m_responseObserverMap.put( VegaTaskGrpcServices.VegaRpcServiceType.GET_VIVADO_MAIN_MENUBAR_COMMANDPALETTE_RPC_SERVICE_TYPE, responseObserver );
        }
        m_callObserver.set( responseObserver );
        // The main menubar call also reuses the palette task class. Its RPC type must equal the
        // key above, or the menubar reply reaches a different observer or none.
        VegaVivadoCommandPaletteTask commandPaletteTask = new VegaVivadoCommandPaletteTask( VegaTaskGrpcServices.VegaRpcServiceType.GET_VIVADO_MAIN_MENUBAR_COMMANDPALETTE_RPC_SERVICE_TYPE );
        commandPaletteTask.invokeServiceRequest();
        m_callObserver.remove();
    }

    /**
     * Leveraged to handle the various command palette responses.
     *
     * @param grpcResponse GRPC response.
     */
    @Override
    public void handleResponse( VegaTaskGrpcResponse grpcResponse )
    {
        // The response's RPC type selects among the three palette observers. A type never stored
        // yields null, which is forwarded unchanged.
        StreamObserver responseObserver;
        synchronized ( m_responseObserverMap )
        {
            responseObserver = m_responseObserverMap.get( grpcResponse.getRpcService() );
        }
        if ( m_callObserver.get() != null && grpcResponse.getRpcService() != VegaTaskGrpcServices.VegaRpcServiceType.UPDATE_VIVADO_COMMANDPALETTE_RPC_SERVICE_TYPE )
        {
            responseObserver = m_callObserver.get();
        }
        VegaGrpcUtils.sendGrpcServiceResponse( responseObserver, grpcResponse );
    }
}

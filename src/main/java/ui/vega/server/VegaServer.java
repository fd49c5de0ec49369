/*
 * Runs a local gRPC server inside the desktop application on its own thread. launchServer starts a
 * low-priority thread whose only work is constructing VegaServer. The constructor publishes the
 * instance through sharedInstance and builds and registers the main window on the Swing event
 * thread. It then creates the two message managers, starts the server and blocks until the server
 * terminates. Because construction never returns while the server runs, that thread stays busy for
 * the server's whole life.
 */
package ui.vega.server;

import io.grpc.Server;
import io.grpc.ServerBuilder;

import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import javax.swing.SwingUtilities;

import ui.MainWindow;
import ui.frmwork.event.HTclEvent;
import ui.frmwork.event.HTclEventListener;
import ui.frmwork.event.RDITclEventType;
import ui.utils.HSystem;
import ui.vega.VegaMain;
import ui.vega.grpc.message.VegaMessageGrpcServices;
import ui.vega.grpc.message.VegaSystemMessageGrpcServices;
import ui.vega.grpc.service.VegaActionGrpcServices;
import ui.vega.grpc.service.VegaProjectGrpcServices;
import ui.vega.grpc.service.VegaSelectionGrpcServices;
import ui.vega.grpc.service.VegaVivadoCommandPaletteGrpcServices;
import ui.vega.grpc.service.VegaVivadoViewGrpcServices;
import ui.vega.grpc.service.VegaWorkspaceGrpcServices;
import ui.vega.message.VegaMessageMgr;
import ui.vega.message.VegaSystemMessageMgr;
import ui.vega.util.VegaLogger;

public class VegaServer implements HTclEventListener {
	public VegaMessageMgr m_messageMgr;
	public VegaSystemMessageMgr m_systemMessageMgr;

	/**
	 * Set at the start of the constructor, before _init, so other code can reach the instance
	 * while the window and server are still being set up; the message managers are null until
	 * partway through _init.
	 */
	public static VegaServer ms_vegaServer;

	/** The setting (system property) that gives the server's port on this machine. */
	public static final String PORT_PROPERTY = "vega.server.port";

	public static Thread ms_vegaServerThread;

	public VegaServer() {
		super();

		ms_vegaServer = this;

		_init();
	}

	public static VegaServer sharedInstance() {
		return ms_vegaServer;
	}

	public VegaMessageMgr getVegaMessageMgr() {
		return m_messageMgr;
	}
	
	public VegaSystemMessageMgr getVegaSystemOutputMgr() {
		return m_systemMessageMgr;
	}
	
	@Override
	public void handleTclEvent(final HTclEvent e) {
        // The cast assumes every event delivered here carries an RDITclEventType; no type has a
        // case, so each event reaches default and is ignored.
        final RDITclEventType t = (RDITclEventType) e.getType();

        switch (t) {
            default:
                break;
        }
	}

	private void _init() {
	    try {
	        // invokeAndWait makes the server thread wait until the window exists and is
	        // registered, so later steps can rely on it; any failure, including interruption, is
	        // rethrown as a RuntimeException that ends the server thread.
	        SwingUtilities.invokeAndWait(new Runnable() {
	          @Override
              public void run() {
	        		MainWindow mainWindow = new MainWindow(false);
	        		VegaMain.sharedInstance().registerVivadoMainWindow(mainWindow);
	         }
	       });
	    }
	    catch (Exception e) {
	      throw new RuntimeException(e);
	    }
	    
	    VegaLogger vegaLogger = new VegaLogger();

		_registerForTclEvents();

        // initialize message mgr
		m_messageMgr = new VegaMessageMgr();
		m_systemMessageMgr = new VegaSystemMessageMgr();
        
		// Start Grpc gateway.
        try {
            _startGrpc();        
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
    private void _startGrpc() throws IOException, InterruptedException {
        
        // create gRPC server on this machine, at the port of the setting vega.server.port
        int port = Integer.getInteger(PORT_PROPERTY, 50051);
        ServerBuilder serverBuilder = NettyServerBuilder.forAddress(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));

        // add all grpc services to server
        _addAllGrpcServices(serverBuilder);

        // add interceptor for server
        _addInterceptor(serverBuilder);

        Server server = serverBuilder.build();
        server.start();
        HSystem.out("Server started on port " + port);
        server.awaitTermination();
    }

    private void _addAllGrpcServices(ServerBuilder serverBuilder) {
        serverBuilder.addService(new VegaWorkspaceGrpcServices());
        serverBuilder.addService(new VegaMessageGrpcServices());
        serverBuilder.addService(new VegaSystemMessageGrpcServices());
        serverBuilder.addService(new VegaProjectGrpcServices());
        serverBuilder.addService(new VegaVivadoViewGrpcServices());
        serverBuilder.addService(new VegaVivadoCommandPaletteGrpcServices());
        serverBuilder.addService(new VegaSelectionGrpcServices());
        serverBuilder.addService(new VegaActionGrpcServices());
    }
    
    private void _addInterceptor(ServerBuilder serverBuilder) {
        serverBuilder.intercept(new VegaServerInterceptor());
    }

	private void _registerForTclEvents() {
	}

	public static Thread launchServer() {
		ms_vegaServerThread = new Thread("Vega Server Thread") {
			@Override
			public void run() {
				new VegaServer();
			}
		};
		
		ms_vegaServerThread.setPriority(Thread.MIN_PRIORITY); 

		// Start the server thread.
		ms_vegaServerThread.start();
		
		return ms_vegaServerThread;
	}
}

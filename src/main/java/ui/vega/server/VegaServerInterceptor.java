/*
 * Logs each incoming gRPC call and tracks whether its method is in use. interceptCall marks the
 * method active through VegaGrpcUtils and wraps the outgoing call to log how it closes. It also
 * wraps the listener returned by the next handler, so a client cancellation is logged and clears
 * the active mark.
 */
package ui.vega.server;

import io.grpc.ForwardingServerCall;
import io.grpc.ForwardingServerCallListener;
import io.grpc.Metadata;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.Status;

import org.slf4j.event.Level;

import ui.vega.grpc.util.VegaGrpcUtils;
import ui.vega.util.VegaLogger;

public class VegaServerInterceptor implements ServerInterceptor {

    @Override
    public <ReqT, RespT> ServerCall.Listener<ReqT> interceptCall(ServerCall<ReqT, RespT> call, Metadata headers, ServerCallHandler<ReqT, RespT> next) {
        // Intercept and log the incoming call
        VegaLogger.logMessage(Level.INFO, "Received call to method: " + call.getMethodDescriptor().getFullMethodName());

        // mark the rpc service as being visited by a client
        VegaGrpcUtils.setRpcServiceActiveStatus(call.getMethodDescriptor().getFullMethodName(), true);

        // Wrap the ServerCall to log the outcome
        ServerCall<ReqT, RespT> wrappedCall = new ForwardingServerCall.SimpleForwardingServerCall<ReqT, RespT>(call) {
            @Override
            public void close(Status status, Metadata trailers) {
                // OK and CANCELLED closes log at DEBUG; any other status logs at ERROR with the
                // full status.
                if (status.isOk()) {
                    VegaLogger.logMessage(Level.DEBUG, "Call to method " + getMethodDescriptor().getFullMethodName() + " completed successfully.");
                } else if (status.getCode() == Status.Code.CANCELLED) {
                    VegaLogger.logMessage(Level.DEBUG, "Call to method " + getMethodDescriptor().getFullMethodName() + " was cancelled by the client.");
                } else {
                    VegaLogger.logMessage(Level.ERROR, "Call to method " + getMethodDescriptor().getFullMethodName() + " closed with error: " + status);
                }
                // Forwarding is required: without it the call would never be closed toward the
                // client.
                super.close(status, trailers);
            }
        };

        // Proceed with the call
        ServerCall.Listener<ReqT> originalListener = next.startCall(wrappedCall, headers);
        
        // Wrap the original listener to intercept and respond to onCancel and onComplete
        return new ForwardingServerCallListener.SimpleForwardingServerCallListener<ReqT>(originalListener) {
        	@Override
        	public void onCancel() {
        		VegaLogger.logMessage(Level.INFO, "Call to method " + call.getMethodDescriptor().getFullMethodName() + " was cancelled by client.");

        		// Cancellation is the only path in this class that marks the method inactive;
        		// onComplete logs but leaves the mark set.
        		VegaGrpcUtils.setRpcServiceActiveStatus(call.getMethodDescriptor().getFullMethodName(), false);

        		// Passing the cancel on lets the service's own listener react to it.
        		super.onCancel();
        	}

        	@Override
        	public void onComplete() {
        		VegaLogger.logMessage(Level.INFO, "Call to method " + call.getMethodDescriptor().getFullMethodName() + " listener completed.");

        		super.onComplete();
        	}
        };
    }
}

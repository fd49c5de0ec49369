/*
 * Defines gRPC client and server bindings for a service with two unary calls, both taking a
 * GenericSelection: processSelection answers with Empty and getContextMenu answers with a
 * GenericMenu. Each call's MethodDescriptor is built on first use and cached in a volatile static
 * field. The cached descriptors are shared by the three client stub flavours and by bindService,
 * which routes incoming calls through MethodHandlers by integer id to an AsyncService
 * implementation. Schema descriptors are resolved on demand from VegaSelectionProtobuf's file
 * descriptor by service and method name, so the names used here must match those in that
 * descriptor.
 */
package ui.vega.protobuf.selection;

import ui.generic.protobuf.HGenericGui.GenericMenu;
import ui.generic.protobuf.selection.HGenericSelectionProtobuf.GenericSelection;
import ui.vega.protobuf.VegaEmptyProtobuf.Empty;

@io.grpc.stub.annotations.GrpcGenerated
public final class VegaSelectionServicesGrpc {

  private VegaSelectionServicesGrpc() {}

  /**
   * The method builders below repeat this name as a literal rather than using the constant, so a
   * rename must change every copy; full names come out as "VegaSelectionServices/processSelection"
   * and "VegaSelectionServices/getContextMenu".
   */
  public static final String SERVICE_NAME = "VegaSelectionServices";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<GenericSelection,
      Empty> getProcessSelectionMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "processSelection",
      requestType = GenericSelection.class,
      responseType = Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<GenericSelection,
      Empty> getProcessSelectionMethod() {
    // Double-checked locking: the volatile field is read once into a local, so once the descriptor
    // exists the fast path costs one volatile read and takes no lock.
    io.grpc.MethodDescriptor<GenericSelection, Empty> getProcessSelectionMethod;
    if ((getProcessSelectionMethod = VegaSelectionServicesGrpc.getProcessSelectionMethod) == null) {
      // The second check under the class lock makes racing first callers agree on one instance, so
      // every stub and the server binding use the same descriptor object.
      synchronized (VegaSelectionServicesGrpc.class) {
        if ((getProcessSelectionMethod = VegaSelectionServicesGrpc.getProcessSelectionMethod) == null) {
          // Marshallers are derived from the messages' default instances; the schema supplier
          // looks up the protobuf method descriptor by name only when asked, not here.
          VegaSelectionServicesGrpc.getProcessSelectionMethod = getProcessSelectionMethod = 
              io.grpc.MethodDescriptor.<GenericSelection, Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "VegaSelectionServices", "processSelection"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  GenericSelection.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Empty.getDefaultInstance()))
              .setSchemaDescriptor(new VegaSelectionServicesMethodDescriptorSupplier("processSelection"))
              .build();
        }
      }
    }
    // Returns the local rather than re-reading the field, avoiding a second volatile read.
    return getProcessSelectionMethod;
  }

  private static volatile io.grpc.MethodDescriptor<GenericSelection,
      GenericMenu> getGetContextMenuMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getContextMenu",
      requestType = GenericSelection.class,
      responseType = GenericMenu.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<GenericSelection,
      GenericMenu> getGetContextMenuMethod() {
    // Same lazy, locked initialisation as getProcessSelectionMethod, but for the call that returns
    // a GenericMenu.
    io.grpc.MethodDescriptor<GenericSelection, GenericMenu> getGetContextMenuMethod;
    if ((getGetContextMenuMethod = VegaSelectionServicesGrpc.getGetContextMenuMethod) == null) {
      synchronized (VegaSelectionServicesGrpc.class) {
        if ((getGetContextMenuMethod = VegaSelectionServicesGrpc.getGetContextMenuMethod) == null) {
          VegaSelectionServicesGrpc.getGetContextMenuMethod = getGetContextMenuMethod = 
              io.grpc.MethodDescriptor.<GenericSelection, GenericMenu>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "VegaSelectionServices", "getContextMenu"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  GenericSelection.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  GenericMenu.getDefaultInstance()))
              .setSchemaDescriptor(new VegaSelectionServicesMethodDescriptorSupplier("getContextMenu"))
              .build();
        }
      }
    }
    return getGetContextMenuMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static VegaSelectionServicesStub newStub(io.grpc.Channel channel) {
    // The factory lets AbstractStub construct the concrete stub type; the returned stub is bound
    // to the channel with default CallOptions.
    io.grpc.stub.AbstractStub.StubFactory<VegaSelectionServicesStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<VegaSelectionServicesStub>() {
        @Override
        public VegaSelectionServicesStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new VegaSelectionServicesStub(channel, callOptions);
        }
      };
    return VegaSelectionServicesStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static VegaSelectionServicesBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory pattern as newStub, yielding a stub whose calls block the calling thread until
    // the response or an error arrives.
    io.grpc.stub.AbstractStub.StubFactory<VegaSelectionServicesBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<VegaSelectionServicesBlockingStub>() {
        @Override
        public VegaSelectionServicesBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new VegaSelectionServicesBlockingStub(channel, callOptions);
        }
      };
    return VegaSelectionServicesBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static VegaSelectionServicesFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory pattern, yielding a stub whose calls return a ListenableFuture instead of
    // blocking.
    io.grpc.stub.AbstractStub.StubFactory<VegaSelectionServicesFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<VegaSelectionServicesFutureStub>() {
        @Override
        public VegaSelectionServicesFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new VegaSelectionServicesFutureStub(channel, callOptions);
        }
      };
    return VegaSelectionServicesFutureStub.newStub(factory, channel);
  }

  /**
   * Each default method answers with an UNIMPLEMENTED status, so an implementation only overrides
   * the calls it actually serves and the rest still fail cleanly.
   */
  public interface AsyncService {

    default void processSelection(GenericSelection request,
        io.grpc.stub.StreamObserver<Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getProcessSelectionMethod(), responseObserver);
    }

    default void getContextMenu(GenericSelection request,
        io.grpc.stub.StreamObserver<GenericMenu> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetContextMenuMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service VegaSelectionServices.
   */
  public static abstract class VegaSelectionServicesImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Final so subclasses cannot bypass the static bindService, which pairs each method descriptor
     * with its handler id.
     */
    @Override public final io.grpc.ServerServiceDefinition bindService() {
      return VegaSelectionServicesGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service VegaSelectionServices.
   */
  public static final class VegaSelectionServicesStub
      extends io.grpc.stub.AbstractAsyncStub<VegaSelectionServicesStub> {
    private VegaSelectionServicesStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this whenever options such as a deadline are changed, producing a new
     * stub rather than mutating this one.
     */
    @Override
    protected VegaSelectionServicesStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new VegaSelectionServicesStub(channel, callOptions);
    }

    public void processSelection(GenericSelection request,
        io.grpc.stub.StreamObserver<Empty> responseObserver) {
      // The result or failure is delivered to responseObserver through onNext and onCompleted, or
      // through onError; this method returns immediately.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getProcessSelectionMethod(), getCallOptions()), request, responseObserver);
    }

    public void getContextMenu(GenericSelection request,
        io.grpc.stub.StreamObserver<GenericMenu> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetContextMenuMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service VegaSelectionServices.
   */
  public static final class VegaSelectionServicesBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<VegaSelectionServicesBlockingStub> {
    private VegaSelectionServicesBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected VegaSelectionServicesBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new VegaSelectionServicesBlockingStub(channel, callOptions);
    }

    /**
     * Blocks until the server replies; a failed call surfaces as a StatusRuntimeException rather
     * than a return value.
     */
    public Empty processSelection(GenericSelection request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getProcessSelectionMethod(), getCallOptions(), request);
    }

    public GenericMenu getContextMenu(GenericSelection request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetContextMenuMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service VegaSelectionServices.
   */
  public static final class VegaSelectionServicesFutureStub
      extends io.grpc.stub.AbstractFutureStub<VegaSelectionServicesFutureStub> {
    private VegaSelectionServicesFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected VegaSelectionServicesFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new VegaSelectionServicesFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<Empty> processSelection(
        GenericSelection request) {
      // The returned future completes with the response or fails with the call's status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getProcessSelectionMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<GenericMenu> getContextMenu(
        GenericSelection request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetContextMenuMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids are the switch keys in MethodHandlers.invoke; bindService pairs each id with the
   * descriptor of the same call, so the two must stay in step and stay distinct.
   */
  private static final int METHODID_PROCESS_SELECTION = 0;
  private static final int METHODID_GET_CONTEXT_MENU = 1;

  /**
   * Implements all four ServerCalls handler shapes, but bindService wraps it only as a unary
   * handler; the unary invoke dispatches on methodId to the matching AsyncService method.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final AsyncService serviceImpl;
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The unchecked casts hold because bindService creates each handler with the request and
      // response types that belong to its id.
      switch (methodId) {
        case METHODID_PROCESS_SELECTION:
          serviceImpl.processSelection((GenericSelection) request,
              (io.grpc.stub.StreamObserver<Empty>) responseObserver);
          break;
        case METHODID_GET_CONTEXT_MENU:
          serviceImpl.getContextMenu((GenericSelection) request,
              (io.grpc.stub.StreamObserver<GenericMenu>) responseObserver);
          break;
        // Only reached if a handler is built with an id not listed above.
        default:
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // No streaming method exists in this service, so the switch has only a default branch and
      // every call throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the server definition against the shared service descriptor, registering each cached
   * method descriptor with a unary handler carrying its id; both calls must be added or the
   * definition will not match its descriptor.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getProcessSelectionMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              GenericSelection,
              Empty>(
                service, METHODID_PROCESS_SELECTION)))
        .addMethod(
          getGetContextMenuMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              GenericSelection,
              GenericMenu>(
                service, METHODID_GET_CONTEXT_MENU)))
        .build();
  }

  /**
   * Supplies protobuf reflection data: the file descriptor comes from VegaSelectionProtobuf and
   * the service is found by its name within it.
   */
  private static abstract class VegaSelectionServicesBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    VegaSelectionServicesBaseDescriptorSupplier() {}

    @Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return VegaSelectionProtobuf.getDescriptor();
    }

    @Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // findServiceByName returns null if the file descriptor holds no service of this name.
      return getFileDescriptor().findServiceByName("VegaSelectionServices");
    }
  }

  /**
   * Carries no extra state; it marks the service-level schema attached in getServiceDescriptor.
   */
  private static final class VegaSelectionServicesFileDescriptorSupplier
      extends VegaSelectionServicesBaseDescriptorSupplier {
    VegaSelectionServicesFileDescriptorSupplier() {}
  }

  /**
   * Attached to each MethodDescriptor so reflection can reach the protobuf method definition;
   * methodName must equal the name passed to generateFullMethodName for the same call.
   */
  private static final class VegaSelectionServicesMethodDescriptorSupplier
      extends VegaSelectionServicesBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    VegaSelectionServicesMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Looked up on every call with no caching; the result is null if the service or method name
      // is absent from the file descriptor.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Built once from the two method descriptors and shared by bindService and by callers that ask
   * for the service's schema.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // The method getters called inside take the same class monitor; Java monitors are reentrant,
      // so this nesting does not deadlock.
      synchronized (VegaSelectionServicesGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new VegaSelectionServicesFileDescriptorSupplier())
              .addMethod(getProcessSelectionMethod())
              .addMethod(getGetContextMenuMethod())
              .build();
        }
      }
    }
    return result;
  }
}

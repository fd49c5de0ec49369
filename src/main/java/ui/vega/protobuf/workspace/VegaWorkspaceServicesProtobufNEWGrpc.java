/*
 * Defines the client and server plumbing for a gRPC service with one unary call that takes a
 * VegaWorkspaceRequest and returns a VegaWorkspace. A cached method descriptor ties everything
 * together: the three client stubs open calls with it, bindService uses it to route incoming calls
 * through MethodHandlers to an AsyncService, and the service descriptor lists it alongside a
 * schema supplier. Both cached descriptors are built on first use under a lock on the outer class,
 * so any entry point may be called first, from any thread. Clients get a stub from newStub,
 * newBlockingStub or newFutureStub; servers extend the base class or pass an AsyncService to
 * bindService.
 */
package ui.vega.protobuf.workspace;

@io.grpc.stub.annotations.GrpcGenerated
public final class VegaWorkspaceServicesProtobufNEWGrpc {

  /**
   * Private constructor, since only the static members and nested types are meant to be used.
   */
  private VegaWorkspaceServicesProtobufNEWGrpc() {}

  /**
   * Forms the prefix of the full method name, giving
   * "VegaWorkspaceServicesProtobufNEW/getVegaWorkspace", so clients and servers must agree on it
   * for calls to be routed.
   */
  public static final String SERVICE_NAME = "VegaWorkspaceServicesProtobufNEW";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<VegaWorkspaceMgrProtobuf.VegaWorkspaceRequest,
      VegaWorkspaceMgrProtobuf.VegaWorkspace> getGetVegaWorkspaceMethod;

  /**
   * Builds the descriptor on first call with double-checked locking: the volatile field is read
   * into a local, read again under the class lock, and assigned only if still null, so concurrent
   * first callers all get one shared instance. The marshallers take the messages' default
   * instances to know how to parse and serialize each side.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getVegaWorkspace",
      requestType = VegaWorkspaceMgrProtobuf.VegaWorkspaceRequest.class,
      responseType = VegaWorkspaceMgrProtobuf.VegaWorkspace.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<VegaWorkspaceMgrProtobuf.VegaWorkspaceRequest,
      VegaWorkspaceMgrProtobuf.VegaWorkspace> getGetVegaWorkspaceMethod() {
    io.grpc.MethodDescriptor<VegaWorkspaceMgrProtobuf.VegaWorkspaceRequest, VegaWorkspaceMgrProtobuf.VegaWorkspace> getGetVegaWorkspaceMethod;
    if ((getGetVegaWorkspaceMethod = VegaWorkspaceServicesProtobufNEWGrpc.getGetVegaWorkspaceMethod) == null) {
      synchronized (VegaWorkspaceServicesProtobufNEWGrpc.class) {
        if ((getGetVegaWorkspaceMethod = VegaWorkspaceServicesProtobufNEWGrpc.getGetVegaWorkspaceMethod) == null) {
          // Sets the field and the local together, so the return below uses the new value without
          // a second volatile read.
          VegaWorkspaceServicesProtobufNEWGrpc.getGetVegaWorkspaceMethod = getGetVegaWorkspaceMethod =
              io.grpc.MethodDescriptor.<VegaWorkspaceMgrProtobuf.VegaWorkspaceRequest, VegaWorkspaceMgrProtobuf.VegaWorkspace>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getVegaWorkspace"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  VegaWorkspaceMgrProtobuf.VegaWorkspaceRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  VegaWorkspaceMgrProtobuf.VegaWorkspace.getDefaultInstance()))
              .setSchemaDescriptor(new VegaWorkspaceServicesProtobufNEWMethodDescriptorSupplier("getVegaWorkspace"))
              .build();
        }
      }
    }
    return getGetVegaWorkspaceMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static VegaWorkspaceServicesProtobufNEWStub newStub(io.grpc.Channel channel) {
    // The factory lets AbstractStub build the stub with default call options; copies made later
    // with new options go through the stub's own build method instead.
    io.grpc.stub.AbstractStub.StubFactory<VegaWorkspaceServicesProtobufNEWStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<VegaWorkspaceServicesProtobufNEWStub>() {
        @Override
        public VegaWorkspaceServicesProtobufNEWStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new VegaWorkspaceServicesProtobufNEWStub(channel, callOptions);
        }
      };
    return VegaWorkspaceServicesProtobufNEWStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static VegaWorkspaceServicesProtobufNEWBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same pattern as newStub, but for the blocking stub type.
    io.grpc.stub.AbstractStub.StubFactory<VegaWorkspaceServicesProtobufNEWBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<VegaWorkspaceServicesProtobufNEWBlockingStub>() {
        @Override
        public VegaWorkspaceServicesProtobufNEWBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new VegaWorkspaceServicesProtobufNEWBlockingStub(channel, callOptions);
        }
      };
    return VegaWorkspaceServicesProtobufNEWBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static VegaWorkspaceServicesProtobufNEWFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same pattern again, for the future stub type.
    io.grpc.stub.AbstractStub.StubFactory<VegaWorkspaceServicesProtobufNEWFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<VegaWorkspaceServicesProtobufNEWFutureStub>() {
        @Override
        public VegaWorkspaceServicesProtobufNEWFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new VegaWorkspaceServicesProtobufNEWFutureStub(channel, callOptions);
        }
      };
    return VegaWorkspaceServicesProtobufNEWFutureStub.newStub(factory, channel);
  }

  /**
   * The default implementation answers each call with UNIMPLEMENTED through the observer, so a
   * service that does not override getVegaWorkspace still binds, but every call to it fails.
   */
  public interface AsyncService {

    default void getVegaWorkspace(VegaWorkspaceMgrProtobuf.VegaWorkspaceRequest request,
        io.grpc.stub.StreamObserver<VegaWorkspaceMgrProtobuf.VegaWorkspace> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetVegaWorkspaceMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service VegaWorkspaceServicesProtobufNEW.
   */
  public static abstract class VegaWorkspaceServicesProtobufNEWImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Final, so subclasses supply only the handler; binding is delegated to the static bindService
     * with this object as the AsyncService.
     */
    @Override public final io.grpc.ServerServiceDefinition bindService() {
      return VegaWorkspaceServicesProtobufNEWGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service VegaWorkspaceServicesProtobufNEW.
   */
  public static final class VegaWorkspaceServicesProtobufNEWStub
      extends io.grpc.stub.AbstractAsyncStub<VegaWorkspaceServicesProtobufNEWStub> {
    private VegaWorkspaceServicesProtobufNEWStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build whenever options change, for example through withDeadline, and gets
     * back a new stub that shares the channel.
     */
    @Override
    protected VegaWorkspaceServicesProtobufNEWStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new VegaWorkspaceServicesProtobufNEWStub(channel, callOptions);
    }

    public void getVegaWorkspace(VegaWorkspaceMgrProtobuf.VegaWorkspaceRequest request,
        io.grpc.stub.StreamObserver<VegaWorkspaceMgrProtobuf.VegaWorkspace> responseObserver) {
      // Opens a fresh ClientCall on each invocation with the stub's current options; the response
      // or error goes to responseObserver and nothing is returned here.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetVegaWorkspaceMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service VegaWorkspaceServicesProtobufNEW.
   */
  public static final class VegaWorkspaceServicesProtobufNEWBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<VegaWorkspaceServicesProtobufNEWBlockingStub> {
    private VegaWorkspaceServicesProtobufNEWBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Serves the same purpose as the async stub's build, so option changes keep the blocking type.
     */
    @Override
    protected VegaWorkspaceServicesProtobufNEWBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new VegaWorkspaceServicesProtobufNEWBlockingStub(channel, callOptions);
    }

    public VegaWorkspaceMgrProtobuf.VegaWorkspace getVegaWorkspace(VegaWorkspaceMgrProtobuf.VegaWorkspaceRequest request) {
      // Blocks the calling thread until the single response arrives; a failed call surfaces as a
      // StatusRuntimeException instead of a return value.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetVegaWorkspaceMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service VegaWorkspaceServicesProtobufNEW.
   */
  public static final class VegaWorkspaceServicesProtobufNEWFutureStub
      extends io.grpc.stub.AbstractFutureStub<VegaWorkspaceServicesProtobufNEWFutureStub> {
    private VegaWorkspaceServicesProtobufNEWFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Serves the same purpose as the other stubs' build, for the future type.
     */
    @Override
    protected VegaWorkspaceServicesProtobufNEWFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new VegaWorkspaceServicesProtobufNEWFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<VegaWorkspaceMgrProtobuf.VegaWorkspace> getVegaWorkspace(
        VegaWorkspaceMgrProtobuf.VegaWorkspaceRequest request) {
      // Returns at once; the future completes with the response or fails with the call's status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetVegaWorkspaceMethod(), getCallOptions()), request);
    }
  }

  /**
   * Selects the switch branch in MethodHandlers.invoke; with a single method, 0 is the only id in
   * use.
   */
  private static final int METHODID_GET_VEGA_WORKSPACE = 0;

  /**
   * Adapts an AsyncService to each ServerCalls handler interface by switching on methodId,
   * although bindService registers it only as a unary handler.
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
      // The casts hold because bindService pairs this id only with the getVegaWorkspace
      // descriptor, whose marshallers produce exactly these message types; any id without a case
      // throws AssertionError.
      switch (methodId) {
        case METHODID_GET_VEGA_WORKSPACE:
          serviceImpl.getVegaWorkspace((VegaWorkspaceMgrProtobuf.VegaWorkspaceRequest) request,
              (io.grpc.stub.StreamObserver<VegaWorkspaceMgrProtobuf.VegaWorkspace>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The streaming form of invoke has no cases, because the service has no streaming methods,
      // so every id ends in AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Pairs the single method descriptor with a MethodHandlers instance carrying
   * METHODID_GET_VEGA_WORKSPACE; once a server registers the result, calls to the full method name
   * reach service.getVegaWorkspace.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getGetVegaWorkspaceMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              VegaWorkspaceMgrProtobuf.VegaWorkspaceRequest,
              VegaWorkspaceMgrProtobuf.VegaWorkspace>(
                service, METHODID_GET_VEGA_WORKSPACE)))
        .build();
  }

  /**
   * Resolves the protobuf schema from the file descriptor in VegaWorkspaceMgrProtobuf, which makes
   * the service's proto definitions available to tools that read schema descriptors.
   */
  private static abstract class VegaWorkspaceServicesProtobufNEWBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    VegaWorkspaceServicesProtobufNEWBaseDescriptorSupplier() {}

    @Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return VegaWorkspaceMgrProtobuf.getDescriptor();
    }

    @Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks up the service by this literal name; the lookup returns null if the proto file
      // declares no such service.
      return getFileDescriptor().findServiceByName("VegaWorkspaceServicesProtobufNEW");
    }
  }

  /**
   * Attached to the service descriptor, it adds nothing to the base lookups.
   */
  private static final class VegaWorkspaceServicesProtobufNEWFileDescriptorSupplier
      extends VegaWorkspaceServicesProtobufNEWBaseDescriptorSupplier {
    VegaWorkspaceServicesProtobufNEWFileDescriptorSupplier() {}
  }

  /**
   * Attached to each method descriptor, it also resolves that method's proto definition by name.
   */
  private static final class VegaWorkspaceServicesProtobufNEWMethodDescriptorSupplier
      extends VegaWorkspaceServicesProtobufNEWBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    VegaWorkspaceServicesProtobufNEWMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolves the name on each call, for example "getVegaWorkspace", through the service lookup
      // above, so it depends on that lookup succeeding.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached once built; the volatile modifier makes the double-checked read in getServiceDescriptor
   * see a fully built object.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Uses the same lazy locking on the class monitor as the method descriptor; calling
   * getGetVegaWorkspaceMethod while holding that lock works because Java monitors are reentrant
   * for the same thread.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (VegaWorkspaceServicesProtobufNEWGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new VegaWorkspaceServicesProtobufNEWFileDescriptorSupplier())
              .addMethod(getGetVegaWorkspaceMethod())
              .build();
        }
      }
    }
    return result;
  }
}

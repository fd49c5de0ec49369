/*
 * Provides the gRPC client and server wiring for a service with three server-streaming calls
 * (create, open and close), each taking one request and returning a stream of responses. Each
 * call's MethodDescriptor is built lazily under a class-wide lock and cached in a volatile field.
 * The stubs, bindService and getServiceDescriptor all share these cached descriptors. Clients get
 * an async, blocking or future stub from a Channel. On the server, an AsyncService implementation
 * is bound through bindService, which routes each incoming call to MethodHandlers by a numeric
 * method id.
 */
package ui.vega.protobuf.project;

@io.grpc.stub.annotations.GrpcGenerated
public final class VegaVivadoProjectServicesProtobufGrpc {

  /**
   * The private constructor blocks instantiation, since every member is static or a nested type.
   */
  private VegaVivadoProjectServicesProtobufGrpc() {}

  /**
   * Serves as the prefix of every full method name, for example
   * "VegaVivadoProjectServicesProtobuf/createVivadoProject", and as the name of the
   * ServiceDescriptor. It must equal the literal the schema supplier looks up, or reflection
   * lookups will not find the service.
   */
  public static final java.lang.String SERVICE_NAME = "VegaVivadoProjectServicesProtobuf";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCreateRequest,
      ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCreateResponse> getCreateVivadoProjectMethod;

  /**
   * The annotation records the same full name, message types and streaming kind that the builder
   * below produces, so tools reading the annotation agree with the runtime descriptor.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "createVivadoProject",
      requestType = ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCreateRequest.class,
      responseType = ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCreateResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCreateRequest,
      ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCreateResponse> getCreateVivadoProjectMethod() {
    // Reading the volatile field once into a local keeps the fast path to a single volatile read
    // and returns a consistent value.
    io.grpc.MethodDescriptor<ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCreateRequest, ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCreateResponse> getCreateVivadoProjectMethod;
    // The first check runs without a lock, so once the descriptor exists, later callers return the
    // cached instance with no synchronization.
    if ((getCreateVivadoProjectMethod = VegaVivadoProjectServicesProtobufGrpc.getCreateVivadoProjectMethod) == null) {
      // This locks the class object, which is the same monitor the other descriptor getters and
      // getServiceDescriptor use, so only one thread builds at a time.
      synchronized (VegaVivadoProjectServicesProtobufGrpc.class) {
        // The second check inside the lock catches a descriptor built by another thread between
        // the unlocked check and taking the lock; without it, two distinct descriptors could be
        // published.
        if ((getCreateVivadoProjectMethod = VegaVivadoProjectServicesProtobufGrpc.getCreateVivadoProjectMethod) == null) {
          // Writing the volatile field publishes the fully built descriptor. The marshallers use
          // the default instances to parse incoming bytes into the right message type, and
          // SERVER_STREAMING allows zero or more responses for the single request.
          VegaVivadoProjectServicesProtobufGrpc.getCreateVivadoProjectMethod = getCreateVivadoProjectMethod =
              io.grpc.MethodDescriptor.<ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCreateRequest, ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCreateResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "createVivadoProject"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCreateRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCreateResponse.getDefaultInstance()))
              .setSchemaDescriptor(new VegaVivadoProjectServicesProtobufMethodDescriptorSupplier("createVivadoProject"))
              .build();
        }
      }
    }
    // After the first build, every call returns the same instance, so identity comparisons against
    // it stay stable.
    return getCreateVivadoProjectMethod;
  }

  /**
   * This caches the open call's descriptor and follows the same lazy, double-checked pattern as
   * the create descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectOpenRequest,
      ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectOpenResponse> getOpenVivadoProjectMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "openVivadoProject",
      requestType = ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectOpenRequest.class,
      responseType = ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectOpenResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectOpenRequest,
      ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectOpenResponse> getOpenVivadoProjectMethod() {
    io.grpc.MethodDescriptor<ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectOpenRequest, ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectOpenResponse> getOpenVivadoProjectMethod;
    // Like the create getter, this checks once without the lock and again with it, so only one
    // descriptor is ever published.
    if ((getOpenVivadoProjectMethod = VegaVivadoProjectServicesProtobufGrpc.getOpenVivadoProjectMethod) == null) {
      synchronized (VegaVivadoProjectServicesProtobufGrpc.class) {
        if ((getOpenVivadoProjectMethod = VegaVivadoProjectServicesProtobufGrpc.getOpenVivadoProjectMethod) == null) {
          // The name "openVivadoProject" here must match the RpcMethod annotation and the name
          // passed to the method descriptor supplier.
          VegaVivadoProjectServicesProtobufGrpc.getOpenVivadoProjectMethod = getOpenVivadoProjectMethod =
              io.grpc.MethodDescriptor.<ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectOpenRequest, ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectOpenResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "openVivadoProject"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectOpenRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectOpenResponse.getDefaultInstance()))
              .setSchemaDescriptor(new VegaVivadoProjectServicesProtobufMethodDescriptorSupplier("openVivadoProject"))
              .build();
        }
      }
    }
    return getOpenVivadoProjectMethod;
  }

  /**
   * This caches the close call's descriptor, built with the same lazy double-checked locking as
   * the other two.
   */
  private static volatile io.grpc.MethodDescriptor<ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCloseRequest,
      ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCloseResponse> getCloseVivadoProjectMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "closeVivadoProject",
      requestType = ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCloseRequest.class,
      responseType = ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCloseResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCloseRequest,
      ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCloseResponse> getCloseVivadoProjectMethod() {
    io.grpc.MethodDescriptor<ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCloseRequest, ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCloseResponse> getCloseVivadoProjectMethod;
    if ((getCloseVivadoProjectMethod = VegaVivadoProjectServicesProtobufGrpc.getCloseVivadoProjectMethod) == null) {
      synchronized (VegaVivadoProjectServicesProtobufGrpc.class) {
        if ((getCloseVivadoProjectMethod = VegaVivadoProjectServicesProtobufGrpc.getCloseVivadoProjectMethod) == null) {
          // The close descriptor is server-streaming too, so even the close call yields a response
          // stream rather than a single reply.
          VegaVivadoProjectServicesProtobufGrpc.getCloseVivadoProjectMethod = getCloseVivadoProjectMethod =
              io.grpc.MethodDescriptor.<ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCloseRequest, ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCloseResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "closeVivadoProject"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCloseRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCloseResponse.getDefaultInstance()))
              .setSchemaDescriptor(new VegaVivadoProjectServicesProtobufMethodDescriptorSupplier("closeVivadoProject"))
              .build();
        }
      }
    }
    return getCloseVivadoProjectMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static VegaVivadoProjectServicesProtobufStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets AbstractStub.newStub construct this concrete stub type with
    // default CallOptions, without exposing the private constructor.
    io.grpc.stub.AbstractStub.StubFactory<VegaVivadoProjectServicesProtobufStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<VegaVivadoProjectServicesProtobufStub>() {
        @java.lang.Override
        public VegaVivadoProjectServicesProtobufStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new VegaVivadoProjectServicesProtobufStub(channel, callOptions);
        }
      };
    // The returned stub is tied to the given channel. Options such as deadlines are applied later
    // through AbstractStub's with-methods, which call build to make copies.
    return VegaVivadoProjectServicesProtobufStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static VegaVivadoProjectServicesProtobufBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // This is the same factory pattern, producing a blocking stub whose calls return an iterator
    // over the response stream.
    io.grpc.stub.AbstractStub.StubFactory<VegaVivadoProjectServicesProtobufBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<VegaVivadoProjectServicesProtobufBlockingStub>() {
        @java.lang.Override
        public VegaVivadoProjectServicesProtobufBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new VegaVivadoProjectServicesProtobufBlockingStub(channel, callOptions);
        }
      };
    return VegaVivadoProjectServicesProtobufBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static VegaVivadoProjectServicesProtobufFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // This is the same factory pattern for the future stub, which has no call methods because all
    // three calls stream their responses.
    io.grpc.stub.AbstractStub.StubFactory<VegaVivadoProjectServicesProtobufFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<VegaVivadoProjectServicesProtobufFutureStub>() {
        @java.lang.Override
        public VegaVivadoProjectServicesProtobufFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new VegaVivadoProjectServicesProtobufFutureStub(channel, callOptions);
        }
      };
    return VegaVivadoProjectServicesProtobufFutureStub.newStub(factory, channel);
  }

  /**
   * This is the server-side contract. Each default method answers with an UNIMPLEMENTED status, so
   * an implementation only needs to override the calls it supports.
   */
  public interface AsyncService {

    default void createVivadoProject(ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCreateRequest request,
                                                      io.grpc.stub.StreamObserver<ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCreateResponse> responseObserver) {
      // Although the helper's name says unary, it only ends the response observer with an
      // UNIMPLEMENTED error naming the full method, so it fits a server-streaming call as well.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCreateVivadoProjectMethod(), responseObserver);
    }

    default void openVivadoProject(ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectOpenRequest request,
                                                      io.grpc.stub.StreamObserver<ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectOpenResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getOpenVivadoProjectMethod(), responseObserver);
    }

    default void closeVivadoProject(ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCloseRequest request,
                                                      io.grpc.stub.StreamObserver<ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCloseResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCloseVivadoProjectMethod(), responseObserver);
    }
  }

  /**
   * Extending this class gives an AsyncService that is also a BindableService, so an instance can
   * be handed to a server builder directly.
   */
  public static abstract class VegaVivadoProjectServicesProtobufImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * The method is final, so binding always goes through the static bindService and uses the
     * shared descriptors and method ids.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return VegaVivadoProjectServicesProtobufGrpc.bindService(this);
    }
  }

  /**
   * Calls on this stub return at once and deliver each response to the observer, ending with
   * either onCompleted or onError.
   */
  public static final class VegaVivadoProjectServicesProtobufStub extends io.grpc.stub.AbstractAsyncStub<VegaVivadoProjectServicesProtobufStub> {
    private VegaVivadoProjectServicesProtobufStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build when deriving a copy with changed options, for example after
     * withDeadline, so the copy keeps this concrete type.
     */
    @java.lang.Override
    protected VegaVivadoProjectServicesProtobufStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new VegaVivadoProjectServicesProtobufStub(channel, callOptions);
    }

    public void createVivadoProject(ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCreateRequest request,
                                                      io.grpc.stub.StreamObserver<ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCreateResponse> responseObserver) {
      // newCall creates a ClientCall with the stub's current options. The helper then sends the
      // single request, half-closes the call, and streams the responses to the observer.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getCreateVivadoProjectMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * This works the same as the create call, using the open descriptor and its message types.
     */
    public void openVivadoProject(ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectOpenRequest request,
                                                      io.grpc.stub.StreamObserver<ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectOpenResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getOpenVivadoProjectMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * This works the same as the create call, using the close descriptor and its message types.
     */
    public void closeVivadoProject(ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCloseRequest request,
                                                      io.grpc.stub.StreamObserver<ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCloseResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getCloseVivadoProjectMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Each call on this stub returns a java.util.Iterator that blocks the calling thread while it
   * waits for the next response.
   */
  public static final class VegaVivadoProjectServicesProtobufBlockingStub extends io.grpc.stub.AbstractBlockingStub<VegaVivadoProjectServicesProtobufBlockingStub> {
    private VegaVivadoProjectServicesProtobufBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected VegaVivadoProjectServicesProtobufBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new VegaVivadoProjectServicesProtobufBlockingStub(channel, callOptions);
    }

    public java.util.Iterator<ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCreateResponse> createVivadoProject(
        ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCreateRequest request) {
      // hasNext and next block until the next message or the end of the stream arrives. A failed
      // call surfaces as a StatusRuntimeException thrown while iterating, not from this method.
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getCreateVivadoProjectMethod(), getCallOptions(), request);
    }

    public java.util.Iterator<ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectOpenResponse> openVivadoProject(
        ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectOpenRequest request) {
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getOpenVivadoProjectMethod(), getCallOptions(), request);
    }

    public java.util.Iterator<ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCloseResponse> closeVivadoProject(
        ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCloseRequest request) {
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getCloseVivadoProjectMethod(), getCallOptions(), request);
    }
  }

  /**
   * The stub only supports copying itself with new options. Future-style calls are unary, and none
   * of this service's calls are unary.
   */
  public static final class VegaVivadoProjectServicesProtobufFutureStub extends io.grpc.stub.AbstractFutureStub<VegaVivadoProjectServicesProtobufFutureStub> {
    private VegaVivadoProjectServicesProtobufFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected VegaVivadoProjectServicesProtobufFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new VegaVivadoProjectServicesProtobufFutureStub(channel, callOptions);
    }
  }

  /**
   * These ids are the switch keys in MethodHandlers.invoke. Each must be unique and must match the
   * id that bindService pairs with the same descriptor.
   */
  private static final int METHODID_CREATE_VIVADO_PROJECT = 0;
  private static final int METHODID_OPEN_VIVADO_PROJECT = 1;
  private static final int METHODID_CLOSE_VIVADO_PROJECT = 2;

  /**
   * The class implements all four ServerCalls handler interfaces so one type can be passed to any
   * of the ServerCalls factories. Here only the request-and-observer form is used, because every
   * call is server-streaming.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * This is the user's service implementation, and every dispatched call is forwarded to it.
     */
    private final AsyncService serviceImpl;
    /**
     * The method id selects which service method invoke forwards to. It is fixed when bindService
     * creates the handler.
     */
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The unchecked casts line up because bindService builds each handler with the id that
      // matches its descriptor. For example, id 0 is paired only with the create descriptor, whose
      // request type is VivadoProjectCreateRequest.
      switch (methodId) {
        case METHODID_CREATE_VIVADO_PROJECT:
          serviceImpl.createVivadoProject((ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCreateRequest) request,
              (io.grpc.stub.StreamObserver<ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCreateResponse>) responseObserver);
          break;
        case METHODID_OPEN_VIVADO_PROJECT:
          serviceImpl.openVivadoProject((ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectOpenRequest) request,
              (io.grpc.stub.StreamObserver<ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectOpenResponse>) responseObserver);
          break;
        case METHODID_CLOSE_VIVADO_PROJECT:
          serviceImpl.closeVivadoProject((ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCloseRequest) request,
              (io.grpc.stub.StreamObserver<ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCloseResponse>) responseObserver);
          break;
        default:
          // An id with no case reaches this line. That only happens if an id constant is added
          // without a matching case here.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // This form receives a stream of requests. No call here takes a client stream, so there are
      // no cases, and any invocation ends in AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * The definition pairs each cached descriptor with a server-streaming handler that wraps
   * MethodHandlers and the matching method id. It starts from getServiceDescriptor, so the methods
   * added must be exactly those listed in the service descriptor, or the build fails.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getCreateVivadoProjectMethod(),
          io.grpc.stub.ServerCalls.asyncServerStreamingCall(
            new MethodHandlers<
              ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCreateRequest,
              ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCreateResponse>(
                service, METHODID_CREATE_VIVADO_PROJECT)))
        .addMethod(
          getOpenVivadoProjectMethod(),
          io.grpc.stub.ServerCalls.asyncServerStreamingCall(
            new MethodHandlers<
              ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectOpenRequest,
              ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectOpenResponse>(
                service, METHODID_OPEN_VIVADO_PROJECT)))
        .addMethod(
          getCloseVivadoProjectMethod(),
          io.grpc.stub.ServerCalls.asyncServerStreamingCall(
            new MethodHandlers<
              ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCloseRequest,
              ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.VivadoProjectCloseResponse>(
                service, METHODID_CLOSE_VIVADO_PROJECT)))
        .build();
  }

  /**
   * The base supplier gives protobuf reflection the file descriptor and this service's descriptor.
   * The subclasses add a per-method lookup or nothing at all.
   */
  private static abstract class VegaVivadoProjectServicesProtobufBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    VegaVivadoProjectServicesProtobufBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // The service is looked up by a literal that must equal SERVICE_NAME; if the names drift
      // apart, reflection will not find this service.
      return getFileDescriptor().findServiceByName("VegaVivadoProjectServicesProtobuf");
    }
  }

  /**
   * This supplier adds nothing to the base. It is attached to the service descriptor to link the
   * whole service back to its proto file.
   */
  private static final class VegaVivadoProjectServicesProtobufFileDescriptorSupplier
      extends VegaVivadoProjectServicesProtobufBaseDescriptorSupplier {
    VegaVivadoProjectServicesProtobufFileDescriptorSupplier() {}
  }

  /**
   * Each method descriptor gets its own instance holding the method's simple name, for example
   * "createVivadoProject", which is later used to look up its protobuf method descriptor.
   */
  private static final class VegaVivadoProjectServicesProtobufMethodDescriptorSupplier
      extends VegaVivadoProjectServicesProtobufBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    VegaVivadoProjectServicesProtobufMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // The lookup happens on demand each time, going through the service descriptor found by
      // name.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * This caches the service descriptor. It is written once under the class lock and read without
   * locking afterwards.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * The built descriptor lists all three calls. bindService also uses it, so the server's methods
   * and the advertised schema come from the same source.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // The volatile field is read once into a local, which is then returned, so the fast path does
    // not read the field twice.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (VegaVivadoProjectServicesProtobufGrpc.class) {
        // This re-read under the lock catches a descriptor built by another thread between the
        // first check and taking the lock.
        result = serviceDescriptor;
        if (result == null) {
          // The method getters called here synchronize on the same class monitor. Java monitors
          // are reentrant, so calling them while holding the lock cannot deadlock.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new VegaVivadoProjectServicesProtobufFileDescriptorSupplier())
              .addMethod(getCreateVivadoProjectMethod())
              .addMethod(getOpenVivadoProjectMethod())
              .addMethod(getCloseVivadoProjectMethod())
              .build();
        }
      }
    }
    // After the first build, every call returns the same descriptor instance.
    return result;
  }
}

/*
 * Defines the gRPC client and server bindings for a service with four calls: getVivadoView takes a
 * VivadoViewRequest and returns one VivadoView, while addVivadoView, updateVivadoView and
 * removeVivadoView each take an Empty request and stream VivadoView messages back. Each call's
 * MethodDescriptor is built lazily under a class-wide lock and cached in a volatile static field,
 * and the same cached descriptors are used by the client stubs, the server binding and the service
 * descriptor. Clients get an async, blocking or future stub from a Channel. Servers implement
 * AsyncService, usually through VegaVivadoViewServicesImplBase, and bindService routes each
 * incoming call through MethodHandlers by an integer method id.
 */
package ui.vega.protobuf.view;

/**
 * 提供Vivado View相关服务
 * </pre>
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class VegaVivadoViewServicesGrpc {

  /**
   * Every member is static, so the private constructor keeps the class from being instantiated.
   */
  private VegaVivadoViewServicesGrpc() {}

  /**
   * Each full method name is built from this prefix, giving for example
   * "VegaVivadoViewServices/getVivadoView", and it also names the ServiceDescriptor; it has to
   * stay equal to the literal passed to findServiceByName further down, or the schema lookups will
   * not find the service.
   */
  public static final String SERVICE_NAME = "VegaVivadoViewServices";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<VegaVivadoViewProtobuf.VivadoViewRequest,
      VegaVivadoViewProtobuf.VivadoView> getGetVivadoViewMethod;

  /**
   * Builds the unary descriptor on first use with double-checked locking: a fast unlocked read of
   * the volatile field, then a second read under the class lock, so the builder runs at most once
   * even when several threads race on the first call.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getVivadoView",
      requestType = VegaVivadoViewProtobuf.VivadoViewRequest.class,
      responseType = VegaVivadoViewProtobuf.VivadoView.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<VegaVivadoViewProtobuf.VivadoViewRequest,
      VegaVivadoViewProtobuf.VivadoView> getGetVivadoViewMethod() {
    // The local variable lets the common path read the volatile field only once and return that
    // value, without a second volatile read.
    io.grpc.MethodDescriptor<VegaVivadoViewProtobuf.VivadoViewRequest, VegaVivadoViewProtobuf.VivadoView> getGetVivadoViewMethod;
    if ((getGetVivadoViewMethod = VegaVivadoViewServicesGrpc.getGetVivadoViewMethod) == null) {
      synchronized (VegaVivadoViewServicesGrpc.class) {
        // Checked again inside the lock because another thread may have finished building between
        // the first read and acquiring the lock.
        if ((getGetVivadoViewMethod = VegaVivadoViewServicesGrpc.getGetVivadoViewMethod) == null) {
          // The chained assignment stores the built descriptor in both the field and the local; it
          // is published only after build() completes. The marshallers come from each message
          // type's default instance, so the request and response types here must match the generic
          // parameters and the RpcMethod annotation above.
          VegaVivadoViewServicesGrpc.getGetVivadoViewMethod = getGetVivadoViewMethod =
              io.grpc.MethodDescriptor.<VegaVivadoViewProtobuf.VivadoViewRequest, VegaVivadoViewProtobuf.VivadoView>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getVivadoView"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  VegaVivadoViewProtobuf.VivadoViewRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  VegaVivadoViewProtobuf.VivadoView.getDefaultInstance()))
              .setSchemaDescriptor(new VegaVivadoViewServicesMethodDescriptorSupplier("getVivadoView"))
              .build();
        }
      }
    }
    return getGetVivadoViewMethod;
  }

  /**
   * Volatile so a thread that sees a non-null value also sees the fully built descriptor behind
   * it.
   */
  private static volatile io.grpc.MethodDescriptor<ui.vega.protobuf.VegaEmptyProtobuf.Empty,
      VegaVivadoViewProtobuf.VivadoView> getAddVivadoViewMethod;

  /**
   * Same lazy pattern as getGetVivadoViewMethod, but the type is SERVER_STREAMING with an Empty
   * request: the client sends nothing beyond the call itself and the server may answer with any
   * number of VivadoView messages.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "addVivadoView",
      requestType = ui.vega.protobuf.VegaEmptyProtobuf.Empty.class,
      responseType = VegaVivadoViewProtobuf.VivadoView.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<ui.vega.protobuf.VegaEmptyProtobuf.Empty,
      VegaVivadoViewProtobuf.VivadoView> getAddVivadoViewMethod() {
    io.grpc.MethodDescriptor<ui.vega.protobuf.VegaEmptyProtobuf.Empty, VegaVivadoViewProtobuf.VivadoView> getAddVivadoViewMethod;
    if ((getAddVivadoViewMethod = VegaVivadoViewServicesGrpc.getAddVivadoViewMethod) == null) {
      synchronized (VegaVivadoViewServicesGrpc.class) {
        if ((getAddVivadoViewMethod = VegaVivadoViewServicesGrpc.getAddVivadoViewMethod) == null) {
          VegaVivadoViewServicesGrpc.getAddVivadoViewMethod = getAddVivadoViewMethod =
              io.grpc.MethodDescriptor.<ui.vega.protobuf.VegaEmptyProtobuf.Empty, VegaVivadoViewProtobuf.VivadoView>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "addVivadoView"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ui.vega.protobuf.VegaEmptyProtobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  VegaVivadoViewProtobuf.VivadoView.getDefaultInstance()))
              .setSchemaDescriptor(new VegaVivadoViewServicesMethodDescriptorSupplier("addVivadoView"))
              .build();
        }
      }
    }
    return getAddVivadoViewMethod;
  }

  /**
   * Cache for the updateVivadoView descriptor, filled once by the accessor below.
   */
  private static volatile io.grpc.MethodDescriptor<ui.vega.protobuf.VegaEmptyProtobuf.Empty,
      VegaVivadoViewProtobuf.VivadoView> getUpdateVivadoViewMethod;

  /**
   * Built the same way as the addVivadoView descriptor; only the method name differs, and that
   * name must match the proto method for getMethodDescriptor to find it.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "updateVivadoView",
      requestType = ui.vega.protobuf.VegaEmptyProtobuf.Empty.class,
      responseType = VegaVivadoViewProtobuf.VivadoView.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<ui.vega.protobuf.VegaEmptyProtobuf.Empty,
      VegaVivadoViewProtobuf.VivadoView> getUpdateVivadoViewMethod() {
    io.grpc.MethodDescriptor<ui.vega.protobuf.VegaEmptyProtobuf.Empty, VegaVivadoViewProtobuf.VivadoView> getUpdateVivadoViewMethod;
    if ((getUpdateVivadoViewMethod = VegaVivadoViewServicesGrpc.getUpdateVivadoViewMethod) == null) {
      synchronized (VegaVivadoViewServicesGrpc.class) {
        if ((getUpdateVivadoViewMethod = VegaVivadoViewServicesGrpc.getUpdateVivadoViewMethod) == null) {
          VegaVivadoViewServicesGrpc.getUpdateVivadoViewMethod = getUpdateVivadoViewMethod =
              io.grpc.MethodDescriptor.<ui.vega.protobuf.VegaEmptyProtobuf.Empty, VegaVivadoViewProtobuf.VivadoView>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "updateVivadoView"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ui.vega.protobuf.VegaEmptyProtobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  VegaVivadoViewProtobuf.VivadoView.getDefaultInstance()))
              .setSchemaDescriptor(new VegaVivadoViewServicesMethodDescriptorSupplier("updateVivadoView"))
              .build();
        }
      }
    }
    return getUpdateVivadoViewMethod;
  }

  /**
   * Cache for the removeVivadoView descriptor, filled once by the accessor below.
   */
  private static volatile io.grpc.MethodDescriptor<ui.vega.protobuf.VegaEmptyProtobuf.Empty,
      VegaVivadoViewProtobuf.VivadoView> getRemoveVivadoViewMethod;

  /**
   * A third streaming descriptor with the same Empty request and VivadoView response as add and
   * update.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "removeVivadoView",
      requestType = ui.vega.protobuf.VegaEmptyProtobuf.Empty.class,
      responseType = VegaVivadoViewProtobuf.VivadoView.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<ui.vega.protobuf.VegaEmptyProtobuf.Empty,
      VegaVivadoViewProtobuf.VivadoView> getRemoveVivadoViewMethod() {
    io.grpc.MethodDescriptor<ui.vega.protobuf.VegaEmptyProtobuf.Empty, VegaVivadoViewProtobuf.VivadoView> getRemoveVivadoViewMethod;
    if ((getRemoveVivadoViewMethod = VegaVivadoViewServicesGrpc.getRemoveVivadoViewMethod) == null) {
      synchronized (VegaVivadoViewServicesGrpc.class) {
        if ((getRemoveVivadoViewMethod = VegaVivadoViewServicesGrpc.getRemoveVivadoViewMethod) == null) {
          VegaVivadoViewServicesGrpc.getRemoveVivadoViewMethod = getRemoveVivadoViewMethod =
              io.grpc.MethodDescriptor.<ui.vega.protobuf.VegaEmptyProtobuf.Empty, VegaVivadoViewProtobuf.VivadoView>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "removeVivadoView"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ui.vega.protobuf.VegaEmptyProtobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  VegaVivadoViewProtobuf.VivadoView.getDefaultInstance()))
              .setSchemaDescriptor(new VegaVivadoViewServicesMethodDescriptorSupplier("removeVivadoView"))
              .build();
        }
      }
    }
    return getRemoveVivadoViewMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static VegaVivadoViewServicesStub newStub(io.grpc.Channel channel) {
    // The factory is what AbstractStub.newStub uses to create the first stub on the channel with
    // default CallOptions.
    io.grpc.stub.AbstractStub.StubFactory<VegaVivadoViewServicesStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<VegaVivadoViewServicesStub>() {
        @java.lang.Override
        public VegaVivadoViewServicesStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new VegaVivadoViewServicesStub(channel, callOptions);
        }
      };
    // Later copies made through calls such as withDeadline come from build() in the stub class,
    // not from this factory.
    return VegaVivadoViewServicesStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static VegaVivadoViewServicesBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same construction as newStub; the blocking stub waits on the calling thread for each result.
    io.grpc.stub.AbstractStub.StubFactory<VegaVivadoViewServicesBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<VegaVivadoViewServicesBlockingStub>() {
        @java.lang.Override
        public VegaVivadoViewServicesBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new VegaVivadoViewServicesBlockingStub(channel, callOptions);
        }
      };
    return VegaVivadoViewServicesBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static VegaVivadoViewServicesFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // The future stub made here exposes only the unary call; the streaming calls are reached
    // through the async or blocking stubs.
    io.grpc.stub.AbstractStub.StubFactory<VegaVivadoViewServicesFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<VegaVivadoViewServicesFutureStub>() {
        @java.lang.Override
        public VegaVivadoViewServicesFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new VegaVivadoViewServicesFutureStub(channel, callOptions);
        }
      };
    return VegaVivadoViewServicesFutureStub.newStub(factory, channel);
  }

  /**
   * <pre>
   * 提供Vivado View相关服务
   * </pre>
   */
  public interface AsyncService {

    /**
     * Server implementations override these defaults. A method left unoverridden answers the
     * caller with an UNIMPLEMENTED status instead of failing at bind time. For this unary call the
     * override should call onNext once and then onCompleted.
     */
    default void getVivadoView(VegaVivadoViewProtobuf.VivadoViewRequest request,
        io.grpc.stub.StreamObserver<VegaVivadoViewProtobuf.VivadoView> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetVivadoViewMethod(), responseObserver);
    }

    /**
     * For this streaming call an override may call onNext any number of times, zero included,
     * before onCompleted or onError ends the stream.
     */
    default void addVivadoView(ui.vega.protobuf.VegaEmptyProtobuf.Empty request,
        io.grpc.stub.StreamObserver<VegaVivadoViewProtobuf.VivadoView> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getAddVivadoViewMethod(), responseObserver);
    }

    default void updateVivadoView(ui.vega.protobuf.VegaEmptyProtobuf.Empty request,
        io.grpc.stub.StreamObserver<VegaVivadoViewProtobuf.VivadoView> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateVivadoViewMethod(), responseObserver);
    }

    default void removeVivadoView(ui.vega.protobuf.VegaEmptyProtobuf.Empty request,
        io.grpc.stub.StreamObserver<VegaVivadoViewProtobuf.VivadoView> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRemoveVivadoViewMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service VegaVivadoViewServices.
   * <pre>
   * 提供Vivado View相关服务
   * </pre>
   */
  public static abstract class VegaVivadoViewServicesImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Final so that every subclass binds through the shared static bindService and the same method
     * table.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return VegaVivadoViewServicesGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service VegaVivadoViewServices.
   * <pre>
   * 提供Vivado View相关服务
   * </pre>
   */
  public static final class VegaVivadoViewServicesStub
      extends io.grpc.stub.AbstractAsyncStub<VegaVivadoViewServicesStub> {
    /**
     * Private, so stubs come only from newStub or from build().
     */
    private VegaVivadoViewServicesStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * gRPC calls build() whenever a with* option method needs a copy of the stub carrying new
     * CallOptions on the same channel.
     */
    @java.lang.Override
    protected VegaVivadoViewServicesStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new VegaVivadoViewServicesStub(channel, callOptions);
    }

    /**
     * Returns at once; the single response or the error arrives later on responseObserver.
     */
    public void getVivadoView(VegaVivadoViewProtobuf.VivadoViewRequest request,
        io.grpc.stub.StreamObserver<VegaVivadoViewProtobuf.VivadoView> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetVivadoViewMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Each streamed VivadoView is delivered to responseObserver through onNext, and the stream
     * ends with onCompleted or onError.
     */
    public void addVivadoView(ui.vega.protobuf.VegaEmptyProtobuf.Empty request,
        io.grpc.stub.StreamObserver<VegaVivadoViewProtobuf.VivadoView> responseObserver) {
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getAddVivadoViewMethod(), getCallOptions()), request, responseObserver);
    }

    public void updateVivadoView(ui.vega.protobuf.VegaEmptyProtobuf.Empty request,
        io.grpc.stub.StreamObserver<VegaVivadoViewProtobuf.VivadoView> responseObserver) {
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getUpdateVivadoViewMethod(), getCallOptions()), request, responseObserver);
    }

    public void removeVivadoView(ui.vega.protobuf.VegaEmptyProtobuf.Empty request,
        io.grpc.stub.StreamObserver<VegaVivadoViewProtobuf.VivadoView> responseObserver) {
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getRemoveVivadoViewMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service VegaVivadoViewServices.
   * <pre>
   * 提供Vivado View相关服务
   * </pre>
   */
  public static final class VegaVivadoViewServicesBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<VegaVivadoViewServicesBlockingStub> {
    private VegaVivadoViewServicesBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected VegaVivadoViewServicesBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new VegaVivadoViewServicesBlockingStub(channel, callOptions);
    }

    /**
     * Blocks until the server replies; a failed call surfaces as a StatusRuntimeException rather
     * than a return value.
     */
    public VegaVivadoViewProtobuf.VivadoView getVivadoView(VegaVivadoViewProtobuf.VivadoViewRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetVivadoViewMethod(), getCallOptions(), request);
    }

    /**
     * The returned Iterator blocks in hasNext or next until the next message arrives, and stream
     * errors are thrown while iterating.
     */
    public java.util.Iterator<VegaVivadoViewProtobuf.VivadoView> addVivadoView(
        ui.vega.protobuf.VegaEmptyProtobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getAddVivadoViewMethod(), getCallOptions(), request);
    }

    public java.util.Iterator<VegaVivadoViewProtobuf.VivadoView> updateVivadoView(
        ui.vega.protobuf.VegaEmptyProtobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getUpdateVivadoViewMethod(), getCallOptions(), request);
    }

    public java.util.Iterator<VegaVivadoViewProtobuf.VivadoView> removeVivadoView(
        ui.vega.protobuf.VegaEmptyProtobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getRemoveVivadoViewMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service VegaVivadoViewServices.
   * <pre>
   * 提供Vivado View相关服务
   * </pre>
   */
  public static final class VegaVivadoViewServicesFutureStub
      extends io.grpc.stub.AbstractFutureStub<VegaVivadoViewServicesFutureStub> {
    /**
     * Private, reached only through newFutureStub or build().
     */
    private VegaVivadoViewServicesFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected VegaVivadoViewServicesFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new VegaVivadoViewServicesFutureStub(channel, callOptions);
    }

    /**
     * The future completes with the single response or fails with the call's error status.
     */
    public com.google.common.util.concurrent.ListenableFuture<VegaVivadoViewProtobuf.VivadoView> getVivadoView(
        VegaVivadoViewProtobuf.VivadoViewRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetVivadoViewMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids link bindService to the switch in MethodHandlers.invoke; each handler must be
   * created with the id whose case calls the matching service method, otherwise calls go to the
   * wrong method or hit the AssertionError.
   */
  private static final int METHODID_GET_VIVADO_VIEW = 0;
  private static final int METHODID_ADD_VIVADO_VIEW = 1;
  private static final int METHODID_UPDATE_VIVADO_VIEW = 2;
  private static final int METHODID_REMOVE_VIVADO_VIEW = 3;

  /**
   * One handler class implements all four ServerCalls method shapes, so the same type can be
   * passed to whichever ServerCalls adapter a method's type needs; the methodId picks the service
   * method.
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

    /**
     * Used for both unary and server-streaming calls. The unchecked casts hold because bindService
     * pairs each id with a descriptor whose request and response types match that case.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_GET_VIVADO_VIEW:
          serviceImpl.getVivadoView((VegaVivadoViewProtobuf.VivadoViewRequest) request,
              (io.grpc.stub.StreamObserver<VegaVivadoViewProtobuf.VivadoView>) responseObserver);
          break;
        case METHODID_ADD_VIVADO_VIEW:
          serviceImpl.addVivadoView((ui.vega.protobuf.VegaEmptyProtobuf.Empty) request,
              (io.grpc.stub.StreamObserver<VegaVivadoViewProtobuf.VivadoView>) responseObserver);
          break;
        case METHODID_UPDATE_VIVADO_VIEW:
          serviceImpl.updateVivadoView((ui.vega.protobuf.VegaEmptyProtobuf.Empty) request,
              (io.grpc.stub.StreamObserver<VegaVivadoViewProtobuf.VivadoView>) responseObserver);
          break;
        case METHODID_REMOVE_VIVADO_VIEW:
          serviceImpl.removeVivadoView((ui.vega.protobuf.VegaEmptyProtobuf.Empty) request,
              (io.grpc.stub.StreamObserver<VegaVivadoViewProtobuf.VivadoView>) responseObserver);
          break;
        // Reached only when a handler has an id outside 0 to 3, which bindService never creates.
        default:
          throw new AssertionError();
      }
    }

    /**
     * The stream-request form of invoke is required by the client-streaming and bidirectional
     * interfaces, but this service binds no such method, so its only path is the default
     * AssertionError.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Takes AsyncService rather than the base class, so a service that implements the interface
   * directly can also be registered on a server.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    // Each method's adapter must match its descriptor type: asyncUnaryCall for getVivadoView and
    // asyncServerStreamingCall for the three streaming methods. The set of methods added here also
    // has to match the methods listed in getServiceDescriptor, which the definition builder checks
    // when it builds.
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getGetVivadoViewMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              VegaVivadoViewProtobuf.VivadoViewRequest,
              VegaVivadoViewProtobuf.VivadoView>(
                service, METHODID_GET_VIVADO_VIEW)))
        .addMethod(
          getAddVivadoViewMethod(),
          io.grpc.stub.ServerCalls.asyncServerStreamingCall(
            new MethodHandlers<
              ui.vega.protobuf.VegaEmptyProtobuf.Empty,
              VegaVivadoViewProtobuf.VivadoView>(
                service, METHODID_ADD_VIVADO_VIEW)))
        .addMethod(
          getUpdateVivadoViewMethod(),
          io.grpc.stub.ServerCalls.asyncServerStreamingCall(
            new MethodHandlers<
              ui.vega.protobuf.VegaEmptyProtobuf.Empty,
              VegaVivadoViewProtobuf.VivadoView>(
                service, METHODID_UPDATE_VIVADO_VIEW)))
        .addMethod(
          getRemoveVivadoViewMethod(),
          io.grpc.stub.ServerCalls.asyncServerStreamingCall(
            new MethodHandlers<
              ui.vega.protobuf.VegaEmptyProtobuf.Empty,
              VegaVivadoViewProtobuf.VivadoView>(
                service, METHODID_REMOVE_VIVADO_VIEW)))
        .build();
  }

  /**
   * Provides protobuf schema descriptors on demand, for tools such as server reflection; the file
   * descriptor comes from the generated VegaVivadoViewProtobuf class.
   */
  private static abstract class VegaVivadoViewServicesBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    VegaVivadoViewServicesBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return VegaVivadoViewProtobuf.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Protobuf's findServiceByName returns null when no service of that name exists in the file,
      // so this literal has to track the proto service name.
      return getFileDescriptor().findServiceByName("VegaVivadoViewServices");
    }
  }

  /**
   * Supplier for the whole service, attached to the ServiceDescriptor; it adds nothing to the base
   * lookups.
   */
  private static final class VegaVivadoViewServicesFileDescriptorSupplier
      extends VegaVivadoViewServicesBaseDescriptorSupplier {
    VegaVivadoViewServicesFileDescriptorSupplier() {}
  }

  /**
   * One instance per method, created inside each descriptor builder with that method's name, which
   * narrows the lookup down to a single method.
   */
  private static final class VegaVivadoViewServicesMethodDescriptorSupplier
      extends VegaVivadoViewServicesBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    VegaVivadoViewServicesMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolves through the service descriptor each time; it returns null if methodName is not
      // declared in that service.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Built lazily like the method descriptors and shared by bindService and any other callers.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Same double-checked locking as the method accessors. The nested getXMethod calls may take the
   * same class lock again inside this block; Java monitors are reentrant, so this cannot deadlock.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (VegaVivadoViewServicesGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // The four methods added here and the four bound in bindService must stay the same set,
          // since the server definition is validated against this descriptor.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new VegaVivadoViewServicesFileDescriptorSupplier())
              .addMethod(getGetVivadoViewMethod())
              .addMethod(getAddVivadoViewMethod())
              .addMethod(getUpdateVivadoViewMethod())
              .addMethod(getRemoveVivadoViewMethod())
              .build();
        }
      }
    }
    return result;
  }
}

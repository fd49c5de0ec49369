/*
 * Defines the remote call getMessages, which takes an Empty request and answers with a stream of
 * Message values, together with the client stubs and the server binding for it. The method
 * descriptor and the service descriptor are each built once, on demand, and cached in volatile
 * fields under the class lock. The service descriptor pulls in the method descriptor, and
 * bindService needs both. Clients get a stub from newStub, newBlockingStub or newFutureStub, and
 * every call goes through the cached method descriptor. Servers subclass
 * VegaMessageServiceProtobufImplBase and override getMessages, and incoming calls reach that
 * override through MethodHandlers.
 */
package ui.vega.protobuf.message;

/**
 * <pre>
 **
 * The Message service definition.
 * </pre>
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class VegaMessageServiceProtobufGrpc {

  /**
   * Private, because the class holds only static members and nested types and is never
   * instantiated.
   */
  private VegaMessageServiceProtobufGrpc() {}

  /**
   * Prefix of every full method name. It must equal the service part passed to
   * generateFullMethodName below, because the ServiceDescriptor builder rejects methods whose
   * service part differs.
   */
  public static final java.lang.String SERVICE_NAME = "VegaMessageServiceProtobuf";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<ui.vega.protobuf.VegaEmptyProtobuf.Empty,
      ui.vega.protobuf.message.VegaMessageProtobuf.Message> getGetMessagesMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getMessages",
      requestType = ui.vega.protobuf.VegaEmptyProtobuf.Empty.class,
      responseType = ui.vega.protobuf.message.VegaMessageProtobuf.Message.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<ui.vega.protobuf.VegaEmptyProtobuf.Empty,
      ui.vega.protobuf.message.VegaMessageProtobuf.Message> getGetMessagesMethod() {
    io.grpc.MethodDescriptor<ui.vega.protobuf.VegaEmptyProtobuf.Empty, ui.vega.protobuf.message.VegaMessageProtobuf.Message> getGetMessagesMethod;
    if ((getGetMessagesMethod = VegaMessageServiceProtobufGrpc.getGetMessagesMethod) == null) {
      // Locks the class object, the same monitor that getServiceDescriptor holds when it calls
      // this method. That is fine because Java monitors are reentrant.
      synchronized (VegaMessageServiceProtobufGrpc.class) {
        // Checked again under the lock, so two threads that both passed the first check still
        // build only one descriptor.
        if ((getGetMessagesMethod = VegaMessageServiceProtobufGrpc.getGetMessagesMethod) == null) {
          // The descriptor is complete before it is stored in the volatile field, so other threads
          // never see a partly built one. generateFullMethodName joins the two names with a slash,
          // giving "VegaMessageServiceProtobuf/getMessages", which matches fullMethodName in the
          // annotation. The marshallers built from the default instances parse Empty requests and
          // Message responses. The schema supplier resolves the proto method by name only when
          // asked.
          VegaMessageServiceProtobufGrpc.getGetMessagesMethod = getGetMessagesMethod = 
              io.grpc.MethodDescriptor.<ui.vega.protobuf.VegaEmptyProtobuf.Empty, ui.vega.protobuf.message.VegaMessageProtobuf.Message>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "VegaMessageServiceProtobuf", "getMessages"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ui.vega.protobuf.VegaEmptyProtobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ui.vega.protobuf.message.VegaMessageProtobuf.Message.getDefaultInstance()))
              .setSchemaDescriptor(new VegaMessageServiceProtobufMethodDescriptorSupplier("getMessages"))
              .build();
        }
      }
    }
    return getGetMessagesMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static VegaMessageServiceProtobufStub newStub(io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<VegaMessageServiceProtobufStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<VegaMessageServiceProtobufStub>() {
        @java.lang.Override
        public VegaMessageServiceProtobufStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new VegaMessageServiceProtobufStub(channel, callOptions);
        }
      };
    // Starts the stub with default call options. Deadlines and similar settings come later from
    // the stub's with methods, which go through build.
    return VegaMessageServiceProtobufStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static VegaMessageServiceProtobufBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<VegaMessageServiceProtobufBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<VegaMessageServiceProtobufBlockingStub>() {
        @java.lang.Override
        public VegaMessageServiceProtobufBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new VegaMessageServiceProtobufBlockingStub(channel, callOptions);
        }
      };
    return VegaMessageServiceProtobufBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static VegaMessageServiceProtobufFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<VegaMessageServiceProtobufFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<VegaMessageServiceProtobufFutureStub>() {
        @java.lang.Override
        public VegaMessageServiceProtobufFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new VegaMessageServiceProtobufFutureStub(channel, callOptions);
        }
      };
    return VegaMessageServiceProtobufFutureStub.newStub(factory, channel);
  }

  /**
   * <pre>
   **
   * The Message service definition.
   * </pre>
   */
  public interface AsyncService {

    /**
     * Server hook for getMessages. An override sends any number of Message values through
     * responseObserver and then ends with onCompleted or onError. If it is not overridden, the
     * client receives an UNIMPLEMENTED status.
     */
    default void getMessages(ui.vega.protobuf.VegaEmptyProtobuf.Empty request,
        io.grpc.stub.StreamObserver<ui.vega.protobuf.message.VegaMessageProtobuf.Message> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetMessagesMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service VegaMessageServiceProtobuf.
   * <pre>
   **
   * The Message service definition.
   * </pre>
   */
  public static abstract class VegaMessageServiceProtobufImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Final, so every subclass registers through the static bindService, which routes calls to
     * this instance's getMessages.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return VegaMessageServiceProtobufGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service VegaMessageServiceProtobuf.
   * <pre>
   **
   * The Message service definition.
   * </pre>
   */
  public static final class VegaMessageServiceProtobufStub
      extends io.grpc.stub.AbstractAsyncStub<VegaMessageServiceProtobufStub> {
    private VegaMessageServiceProtobufStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when a with method, such as one setting a deadline or an
     * interceptor, needs a copy with new call options. Returning this type keeps getMessages
     * available on the copy.
     */
    @java.lang.Override
    protected VegaMessageServiceProtobufStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new VegaMessageServiceProtobufStub(channel, callOptions);
    }

    /**
     * Returns at once. It sends the one request, closes the sending side, then delivers each
     * Message to responseObserver.onNext, ending with onCompleted or onError.
     */
    public void getMessages(ui.vega.protobuf.VegaEmptyProtobuf.Empty request,
        io.grpc.stub.StreamObserver<ui.vega.protobuf.message.VegaMessageProtobuf.Message> responseObserver) {
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getGetMessagesMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service VegaMessageServiceProtobuf.
   * <pre>
   **
   * The Message service definition.
   * </pre>
   */
  public static final class VegaMessageServiceProtobufBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<VegaMessageServiceProtobufBlockingStub> {
    private VegaMessageServiceProtobufBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected VegaMessageServiceProtobufBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new VegaMessageServiceProtobufBlockingStub(channel, callOptions);
    }

    /**
     * Returns an iterator over the streamed Message values. hasNext and next block until the next
     * value or the end of the stream arrives, and a failed call is thrown from the iterator as a
     * StatusRuntimeException.
     */
    public java.util.Iterator<ui.vega.protobuf.message.VegaMessageProtobuf.Message> getMessages(
        ui.vega.protobuf.VegaEmptyProtobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getGetMessagesMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service VegaMessageServiceProtobuf.
   * <pre>
   **
   * The Message service definition.
   * </pre>
   */
  public static final class VegaMessageServiceProtobufFutureStub
      extends io.grpc.stub.AbstractFutureStub<VegaMessageServiceProtobufFutureStub> {
    private VegaMessageServiceProtobufFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected VegaMessageServiceProtobufFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new VegaMessageServiceProtobufFutureStub(channel, callOptions);
    }
  }

  /**
   * Ties the handler that bindService creates to the matching case in MethodHandlers.invoke. Both
   * must use this constant, or calls end in AssertionError.
   */
  private static final int METHODID_GET_MESSAGES = 0;

  /**
   * One handler type covers every call shape, and methodId chooses which service method runs.
   * Because bindService wraps it as a server-streaming handler, gRPC calls only the
   * invoke(request, observer) form.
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

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // For id 0 the casts below hold because bindService creates this handler with Empty and
      // Message as its type arguments.
      switch (methodId) {
        case METHODID_GET_MESSAGES:
          serviceImpl.getMessages((ui.vega.protobuf.VegaEmptyProtobuf.Empty) request,
              (io.grpc.stub.StreamObserver<ui.vega.protobuf.message.VegaMessageProtobuf.Message>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    /**
     * Entry point for client-streaming and bidirectional calls. No method of this service has that
     * shape, so every id reaches the AssertionError.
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
   * Registers getMessages as a server-streaming method against the cached service descriptor. Each
   * call then reads one Empty request and hands the implementation an observer for the reply
   * stream.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getGetMessagesMethod(),
          io.grpc.stub.ServerCalls.asyncServerStreamingCall(
            new MethodHandlers<
              ui.vega.protobuf.VegaEmptyProtobuf.Empty,
              ui.vega.protobuf.message.VegaMessageProtobuf.Message>(
                service, METHODID_GET_MESSAGES)))
        .build();
  }

  private static abstract class VegaMessageServiceProtobufBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    VegaMessageServiceProtobufBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return ui.vega.protobuf.message.VegaMessageProtobuf.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("VegaMessageServiceProtobuf");
    }
  }

  private static final class VegaMessageServiceProtobufFileDescriptorSupplier
      extends VegaMessageServiceProtobufBaseDescriptorSupplier {
    VegaMessageServiceProtobufFileDescriptorSupplier() {}
  }

  private static final class VegaMessageServiceProtobufMethodDescriptorSupplier
      extends VegaMessageServiceProtobufBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    VegaMessageServiceProtobufMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Looked up again on every call through the service descriptor. Protobuf returns null if the
      // service has no method of that name.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Double-checked locking, as in getGetMessagesMethod. The local result means the volatile field
   * is read once on the fast path.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (VegaMessageServiceProtobufGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // The builder checks that the added method's full name begins with SERVICE_NAME.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new VegaMessageServiceProtobufFileDescriptorSupplier())
              .addMethod(getGetMessagesMethod())
              .build();
        }
      }
    }
    return result;
  }
}

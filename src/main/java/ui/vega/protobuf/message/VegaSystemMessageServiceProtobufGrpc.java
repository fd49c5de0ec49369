/*
 * Defines the server-streaming call getSystemMessages, which takes an Empty request and answers
 * with a stream of SystemMessage values, together with the client stubs and the server binding for
 * it. Its proto schema comes from the file descriptor of VegaSystemOutputMessageProtobuf. The
 * method descriptor and the service descriptor are built once, on demand, and cached in volatile
 * fields under the class lock, and bindService needs both. Clients choose an async, blocking or
 * future stub. Servers extend VegaSystemMessageServiceProtobufImplBase and override
 * getSystemMessages, and incoming calls reach that override through MethodHandlers.
 */
package ui.vega.protobuf.message;

@io.grpc.stub.annotations.GrpcGenerated
public final class VegaSystemMessageServiceProtobufGrpc {

  private VegaSystemMessageServiceProtobufGrpc() {}

  /**
   * Prefix of the full method name "VegaSystemMessageServiceProtobuf/getSystemMessages". The
   * literal passed to generateFullMethodName below must stay equal to it, since the
   * ServiceDescriptor builder rejects a method from another service.
   */
  public static final String SERVICE_NAME = "VegaSystemMessageServiceProtobuf";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<ui.vega.protobuf.VegaEmptyProtobuf.Empty,
      VegaSystemOutputMessageProtobuf.SystemMessage> getGetSystemMessagesMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getSystemMessages",
      requestType = ui.vega.protobuf.VegaEmptyProtobuf.Empty.class,
      responseType = VegaSystemOutputMessageProtobuf.SystemMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<ui.vega.protobuf.VegaEmptyProtobuf.Empty,
      VegaSystemOutputMessageProtobuf.SystemMessage> getGetSystemMessagesMethod() {
    io.grpc.MethodDescriptor<ui.vega.protobuf.VegaEmptyProtobuf.Empty, VegaSystemOutputMessageProtobuf.SystemMessage> getGetSystemMessagesMethod;
    // Double-checked locking. After the first call this unlocked read returns the cached
    // descriptor, and the local variable avoids a second volatile read.
    if ((getGetSystemMessagesMethod = VegaSystemMessageServiceProtobufGrpc.getGetSystemMessagesMethod) == null) {
      synchronized (VegaSystemMessageServiceProtobufGrpc.class) {
        // Checked again under the lock, because another thread may have stored the descriptor
        // while this one waited.
        if ((getGetSystemMessagesMethod = VegaSystemMessageServiceProtobufGrpc.getGetSystemMessagesMethod) == null) {
          // The descriptor is complete before it is published through the volatile field. The
          // marshallers built from the default instances decode the Empty request and encode each
          // SystemMessage, and the schema supplier finds the proto method by name only when asked.
          VegaSystemMessageServiceProtobufGrpc.getGetSystemMessagesMethod = getGetSystemMessagesMethod =
              io.grpc.MethodDescriptor.<ui.vega.protobuf.VegaEmptyProtobuf.Empty, VegaSystemOutputMessageProtobuf.SystemMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "VegaSystemMessageServiceProtobuf", "getSystemMessages"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ui.vega.protobuf.VegaEmptyProtobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  VegaSystemOutputMessageProtobuf.SystemMessage.getDefaultInstance()))
              .setSchemaDescriptor(new VegaSystemMessageServiceProtobufMethodDescriptorSupplier("getSystemMessages"))
              .build();
        }
      }
    }
    return getGetSystemMessagesMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static VegaSystemMessageServiceProtobufStub newStub(io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<VegaSystemMessageServiceProtobufStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<VegaSystemMessageServiceProtobufStub>() {
        @Override
        public VegaSystemMessageServiceProtobufStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new VegaSystemMessageServiceProtobufStub(channel, callOptions);
        }
      };
    // The shared AbstractStub.newStub uses the factory to reach this stub's private constructor
    // and gives the stub default call options.
    return VegaSystemMessageServiceProtobufStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static VegaSystemMessageServiceProtobufBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<VegaSystemMessageServiceProtobufBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<VegaSystemMessageServiceProtobufBlockingStub>() {
        @Override
        public VegaSystemMessageServiceProtobufBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new VegaSystemMessageServiceProtobufBlockingStub(channel, callOptions);
        }
      };
    return VegaSystemMessageServiceProtobufBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static VegaSystemMessageServiceProtobufFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<VegaSystemMessageServiceProtobufFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<VegaSystemMessageServiceProtobufFutureStub>() {
        @Override
        public VegaSystemMessageServiceProtobufFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new VegaSystemMessageServiceProtobufFutureStub(channel, callOptions);
        }
      };
    return VegaSystemMessageServiceProtobufFutureStub.newStub(factory, channel);
  }

  public interface AsyncService {

    /**
     * Server hook. An override streams SystemMessage values through responseObserver and finishes
     * with onCompleted or onError. Without an override, the client receives an UNIMPLEMENTED
     * status.
     */
    default void getSystemMessages(ui.vega.protobuf.VegaEmptyProtobuf.Empty request,
        io.grpc.stub.StreamObserver<VegaSystemOutputMessageProtobuf.SystemMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetSystemMessagesMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service VegaSystemMessageServiceProtobuf.
   */
  public static abstract class VegaSystemMessageServiceProtobufImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Final, so registration always goes through the static bindService with this instance as the
     * target.
     */
    @Override public final io.grpc.ServerServiceDefinition bindService() {
      return VegaSystemMessageServiceProtobufGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service VegaSystemMessageServiceProtobuf.
   */
  public static final class VegaSystemMessageServiceProtobufStub
      extends io.grpc.stub.AbstractAsyncStub<VegaSystemMessageServiceProtobufStub> {
    private VegaSystemMessageServiceProtobufStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub's with methods, for example for a deadline or extra interceptors, use this to
     * copy the stub with new call options while keeping its type.
     */
    @Override
    protected VegaSystemMessageServiceProtobufStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new VegaSystemMessageServiceProtobufStub(channel, callOptions);
    }

    /**
     * Does not wait. It sends the single request, closes the sending side, and later delivers each
     * SystemMessage to onNext, ending with onCompleted or onError.
     */
    public void getSystemMessages(ui.vega.protobuf.VegaEmptyProtobuf.Empty request,
        io.grpc.stub.StreamObserver<VegaSystemOutputMessageProtobuf.SystemMessage> responseObserver) {
      // Each invocation creates a new ClientCall from the channel with this stub's current call
      // options.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getGetSystemMessagesMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service VegaSystemMessageServiceProtobuf.
   */
  public static final class VegaSystemMessageServiceProtobufBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<VegaSystemMessageServiceProtobufBlockingStub> {
    private VegaSystemMessageServiceProtobufBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected VegaSystemMessageServiceProtobufBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new VegaSystemMessageServiceProtobufBlockingStub(channel, callOptions);
    }

    /**
     * Each hasNext or next blocks until the server sends the next SystemMessage or ends the
     * stream. A failed call is thrown from the iterator as a StatusRuntimeException.
     */
    public java.util.Iterator<VegaSystemOutputMessageProtobuf.SystemMessage> getSystemMessages(
        ui.vega.protobuf.VegaEmptyProtobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getGetSystemMessagesMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service VegaSystemMessageServiceProtobuf.
   */
  public static final class VegaSystemMessageServiceProtobufFutureStub
      extends io.grpc.stub.AbstractFutureStub<VegaSystemMessageServiceProtobufFutureStub> {
    private VegaSystemMessageServiceProtobufFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected VegaSystemMessageServiceProtobufFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new VegaSystemMessageServiceProtobufFutureStub(channel, callOptions);
    }
  }

  /**
   * Shared by bindService and the switch in MethodHandlers.invoke. Changing one without the other
   * makes calls end in AssertionError.
   */
  private static final int METHODID_GET_SYSTEM_MESSAGES = 0;

  /**
   * Adapts gRPC's handler interfaces to AsyncService. bindService registers it as
   * server-streaming, so only the two-argument invoke is called.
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
      // Case 0 casts to Empty and SystemMessage, which match the type arguments bindService gives
      // this handler.
      switch (methodId) {
        case METHODID_GET_SYSTEM_MESSAGES:
          serviceImpl.getSystemMessages((ui.vega.protobuf.VegaEmptyProtobuf.Empty) request,
              (io.grpc.stub.StreamObserver<VegaSystemOutputMessageProtobuf.SystemMessage>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    /**
     * Used only by client-streaming or bidirectional methods. This service has none, so every id
     * reaches the AssertionError.
     */
    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Registers getSystemMessages against the cached service descriptor. Each call then reads one
   * Empty request and gets an observer for the stream of SystemMessage replies.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getGetSystemMessagesMethod(),
          io.grpc.stub.ServerCalls.asyncServerStreamingCall(
            new MethodHandlers<
              ui.vega.protobuf.VegaEmptyProtobuf.Empty,
              VegaSystemOutputMessageProtobuf.SystemMessage>(
                service, METHODID_GET_SYSTEM_MESSAGES)))
        .build();
  }

  /**
   * Links the service and its method to their protobuf descriptors, found by name in the proto
   * file descriptor, for reflection and tooling.
   */
  private static abstract class VegaSystemMessageServiceProtobufBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    VegaSystemMessageServiceProtobufBaseDescriptorSupplier() {}

    @Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return VegaSystemOutputMessageProtobuf.getDescriptor();
    }

    @Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Protobuf returns null here if the file declares no service of this name.
      return getFileDescriptor().findServiceByName("VegaSystemMessageServiceProtobuf");
    }
  }

  private static final class VegaSystemMessageServiceProtobufFileDescriptorSupplier
      extends VegaSystemMessageServiceProtobufBaseDescriptorSupplier {
    VegaSystemMessageServiceProtobufFileDescriptorSupplier() {}
  }

  /**
   * Per-method supplier. Each MethodDescriptor keeps one that names its proto method.
   */
  private static final class VegaSystemMessageServiceProtobufMethodDescriptorSupplier
      extends VegaSystemMessageServiceProtobufBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    VegaSystemMessageServiceProtobufMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Looked up again on every call. It is null if the service has no method of that name.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cache for the service descriptor, written only inside the locked block of
   * getServiceDescriptor.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // The same class monitor guards getGetSystemMessagesMethod, which is called below while the
      // lock is held. Java monitors are reentrant, so the thread does not block on itself.
      synchronized (VegaSystemMessageServiceProtobufGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Lists the single method. The builder checks that the method's full name begins with
          // SERVICE_NAME.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new VegaSystemMessageServiceProtobufFileDescriptorSupplier())
              .addMethod(getGetSystemMessagesMethod())
              .build();
        }
      }
    }
    return result;
  }
}

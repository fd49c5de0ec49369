/*
 * Defines the gRPC client and server bindings for a service with three calls: two unary calls that
 * return a command palette or a main menubar, and one server-streaming call that sends a sequence
 * of command palettes in reply to an empty request. Each call has a method descriptor that is
 * built lazily, once, under the class lock. The client stubs use these descriptors to start calls
 * over a Channel. bindService maps the same descriptors to handlers that dispatch by integer id
 * into an AsyncService implementation. The service descriptor gathers all three method descriptors
 * and links them, through descriptor suppliers, to the protobuf file descriptor.
 */
package ui.vega.protobuf.command;

@io.grpc.stub.annotations.GrpcGenerated
public final class VegaVivadoCommandPaletteServicesGrpc {

  /**
   * The class holds only static members and nested types, so the private constructor keeps it from
   * being instantiated.
   */
  private VegaVivadoCommandPaletteServicesGrpc() {}

  /**
   * Each full method name is this name, a '/', and the method name, for example
   * "VegaVivadoCommandPaletteServices/getVivadoCommandPalette". Client and server must agree on
   * it, so changing it breaks calls between peers built from different copies.
   */
  public static final java.lang.String SERVICE_NAME = "VegaVivadoCommandPaletteServices";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<ui.vega.protobuf.command.VegaVivadoCommandPaletteMgrProtobuf.VegaCommandPaletteRequest,
      ui.generic.protobuf.vivado.command.VivadoCommandPaletteProtobuf.GenericCommandPalette> getGetVivadoCommandPaletteMethod;

  /**
   * This annotation records the same name, message types and call type that the builder below
   * sets, so the two must be kept in step when either changes.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getVivadoCommandPalette",
      requestType = ui.vega.protobuf.command.VegaVivadoCommandPaletteMgrProtobuf.VegaCommandPaletteRequest.class,
      responseType = ui.generic.protobuf.vivado.command.VivadoCommandPaletteProtobuf.GenericCommandPalette.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ui.vega.protobuf.command.VegaVivadoCommandPaletteMgrProtobuf.VegaCommandPaletteRequest,
      ui.generic.protobuf.vivado.command.VivadoCommandPaletteProtobuf.GenericCommandPalette> getGetVivadoCommandPaletteMethod() {
    // The volatile field is read into a local exactly once per check. After the first build,
    // callers return without taking the lock.
    io.grpc.MethodDescriptor<ui.vega.protobuf.command.VegaVivadoCommandPaletteMgrProtobuf.VegaCommandPaletteRequest, ui.generic.protobuf.vivado.command.VivadoCommandPaletteProtobuf.GenericCommandPalette> getGetVivadoCommandPaletteMethod;
    // Fast path: a non-null value means another thread has already published a fully built
    // descriptor through the volatile write.
    if ((getGetVivadoCommandPaletteMethod = VegaVivadoCommandPaletteServicesGrpc.getGetVivadoCommandPaletteMethod) == null) {
      // Locking on the class object serialises construction with the other descriptor getters and
      // getServiceDescriptor, which use the same lock.
      synchronized (VegaVivadoCommandPaletteServicesGrpc.class) {
        // The value is checked again under the lock because two threads can both see null on the
        // fast path; without this check each would build its own descriptor.
        if ((getGetVivadoCommandPaletteMethod = VegaVivadoCommandPaletteServicesGrpc.getGetVivadoCommandPaletteMethod) == null) {
          // Assigning both the field and the local means the return statement never needs a second
          // volatile read. The marshallers use the default instances only as parsers for the
          // message types.
          VegaVivadoCommandPaletteServicesGrpc.getGetVivadoCommandPaletteMethod = getGetVivadoCommandPaletteMethod =
              io.grpc.MethodDescriptor.<ui.vega.protobuf.command.VegaVivadoCommandPaletteMgrProtobuf.VegaCommandPaletteRequest, ui.generic.protobuf.vivado.command.VivadoCommandPaletteProtobuf.GenericCommandPalette>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getVivadoCommandPalette"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ui.vega.protobuf.command.VegaVivadoCommandPaletteMgrProtobuf.VegaCommandPaletteRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ui.generic.protobuf.vivado.command.VivadoCommandPaletteProtobuf.GenericCommandPalette.getDefaultInstance()))
              .setSchemaDescriptor(new VegaVivadoCommandPaletteServicesMethodDescriptorSupplier("getVivadoCommandPalette"))
              .build();
        }
      }
    }
    // The value is non-null on every path, because either the fast path saw it set or this thread
    // or an earlier one built it under the lock.
    return getGetVivadoCommandPaletteMethod;
  }

  /**
   * The cached descriptor for the server-streaming call; it stays null until its getter first
   * runs.
   */
  private static volatile io.grpc.MethodDescriptor<ui.vega.protobuf.VegaEmptyProtobuf.Empty,
      ui.generic.protobuf.vivado.command.VivadoCommandPaletteProtobuf.GenericCommandPalette> getUpdateVivadoCommandPaletteMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "updateVivadoCommandPalette",
      requestType = ui.vega.protobuf.VegaEmptyProtobuf.Empty.class,
      responseType = ui.generic.protobuf.vivado.command.VivadoCommandPaletteProtobuf.GenericCommandPalette.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<ui.vega.protobuf.VegaEmptyProtobuf.Empty,
      ui.generic.protobuf.vivado.command.VivadoCommandPaletteProtobuf.GenericCommandPalette> getUpdateVivadoCommandPaletteMethod() {
    io.grpc.MethodDescriptor<ui.vega.protobuf.VegaEmptyProtobuf.Empty, ui.generic.protobuf.vivado.command.VivadoCommandPaletteProtobuf.GenericCommandPalette> getUpdateVivadoCommandPaletteMethod;
    // This uses the same double-checked pattern as the unary getter above, with its own field.
    if ((getUpdateVivadoCommandPaletteMethod = VegaVivadoCommandPaletteServicesGrpc.getUpdateVivadoCommandPaletteMethod) == null) {
      synchronized (VegaVivadoCommandPaletteServicesGrpc.class) {
        if ((getUpdateVivadoCommandPaletteMethod = VegaVivadoCommandPaletteServicesGrpc.getUpdateVivadoCommandPaletteMethod) == null) {
          // The SERVER_STREAMING type set here has to agree with asyncServerStreamingCall in
          // bindService and with the streaming client calls; a mismatch would make the call fail
          // at run time.
          VegaVivadoCommandPaletteServicesGrpc.getUpdateVivadoCommandPaletteMethod = getUpdateVivadoCommandPaletteMethod =
              io.grpc.MethodDescriptor.<ui.vega.protobuf.VegaEmptyProtobuf.Empty, ui.generic.protobuf.vivado.command.VivadoCommandPaletteProtobuf.GenericCommandPalette>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "updateVivadoCommandPalette"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ui.vega.protobuf.VegaEmptyProtobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ui.generic.protobuf.vivado.command.VivadoCommandPaletteProtobuf.GenericCommandPalette.getDefaultInstance()))
              .setSchemaDescriptor(new VegaVivadoCommandPaletteServicesMethodDescriptorSupplier("updateVivadoCommandPalette"))
              .build();
        }
      }
    }
    return getUpdateVivadoCommandPaletteMethod;
  }

  /**
   * The cached descriptor for the unary menubar call. Its request is the same empty message as the
   * streaming call's, but its reply is a GenericMenubar.
   */
  private static volatile io.grpc.MethodDescriptor<ui.vega.protobuf.VegaEmptyProtobuf.Empty,
      ui.generic.protobuf.HGenericGui.GenericMenubar> getGetVivadoMainMenubarCommandPaletteMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getVivadoMainMenubarCommandPalette",
      requestType = ui.vega.protobuf.VegaEmptyProtobuf.Empty.class,
      responseType = ui.generic.protobuf.HGenericGui.GenericMenubar.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ui.vega.protobuf.VegaEmptyProtobuf.Empty,
      ui.generic.protobuf.HGenericGui.GenericMenubar> getGetVivadoMainMenubarCommandPaletteMethod() {
    io.grpc.MethodDescriptor<ui.vega.protobuf.VegaEmptyProtobuf.Empty, ui.generic.protobuf.HGenericGui.GenericMenubar> getGetVivadoMainMenubarCommandPaletteMethod;
    if ((getGetVivadoMainMenubarCommandPaletteMethod = VegaVivadoCommandPaletteServicesGrpc.getGetVivadoMainMenubarCommandPaletteMethod) == null) {
      synchronized (VegaVivadoCommandPaletteServicesGrpc.class) {
        if ((getGetVivadoMainMenubarCommandPaletteMethod = VegaVivadoCommandPaletteServicesGrpc.getGetVivadoMainMenubarCommandPaletteMethod) == null) {
          // Publishes the built descriptor while the class lock is held, so every caller sees one
          // shared instance.
          VegaVivadoCommandPaletteServicesGrpc.getGetVivadoMainMenubarCommandPaletteMethod = getGetVivadoMainMenubarCommandPaletteMethod =
              io.grpc.MethodDescriptor.<ui.vega.protobuf.VegaEmptyProtobuf.Empty, ui.generic.protobuf.HGenericGui.GenericMenubar>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getVivadoMainMenubarCommandPalette"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ui.vega.protobuf.VegaEmptyProtobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ui.generic.protobuf.HGenericGui.GenericMenubar.getDefaultInstance()))
              .setSchemaDescriptor(new VegaVivadoCommandPaletteServicesMethodDescriptorSupplier("getVivadoMainMenubarCommandPalette"))
              .build();
        }
      }
    }
    // The returned descriptor is the same object each time, which lets stubs and the server
    // definition refer to one shared instance.
    return getGetVivadoMainMenubarCommandPaletteMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static VegaVivadoCommandPaletteServicesStub newStub(io.grpc.Channel channel) {
    // The factory lets the library's AbstractStub.newStub create this stub type with default call
    // options. Later with* calls on the stub go through build instead.
    io.grpc.stub.AbstractStub.StubFactory<VegaVivadoCommandPaletteServicesStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<VegaVivadoCommandPaletteServicesStub>() {
        @java.lang.Override
        public VegaVivadoCommandPaletteServicesStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new VegaVivadoCommandPaletteServicesStub(channel, callOptions);
        }
      };
    // The channel is only held by the stub; no call starts until a stub method runs.
    return VegaVivadoCommandPaletteServicesStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static VegaVivadoCommandPaletteServicesBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // The blocking stub offers the two unary calls and the streaming call, which comes back as an
    // iterator.
    io.grpc.stub.AbstractStub.StubFactory<VegaVivadoCommandPaletteServicesBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<VegaVivadoCommandPaletteServicesBlockingStub>() {
        @java.lang.Override
        public VegaVivadoCommandPaletteServicesBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new VegaVivadoCommandPaletteServicesBlockingStub(channel, callOptions);
        }
      };
    // The stub returned here uses the default CallOptions until it is copied with new ones.
    return VegaVivadoCommandPaletteServicesBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static VegaVivadoCommandPaletteServicesFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // The future stub offers only the two unary calls; the server-streaming call has no future
    // form in it.
    io.grpc.stub.AbstractStub.StubFactory<VegaVivadoCommandPaletteServicesFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<VegaVivadoCommandPaletteServicesFutureStub>() {
        @java.lang.Override
        public VegaVivadoCommandPaletteServicesFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new VegaVivadoCommandPaletteServicesFutureStub(channel, callOptions);
        }
      };
    // The stub is created the same way as the async and blocking stubs, differing only in the stub
    // class the factory builds.
    return VegaVivadoCommandPaletteServicesFutureStub.newStub(factory, channel);
  }

  /**
   * A server implements this interface, overriding whichever calls it serves; each call it leaves
   * out falls back to a default that replies with an UNIMPLEMENTED status.
   */
  public interface AsyncService {

    default void getVivadoCommandPalette(ui.vega.protobuf.command.VegaVivadoCommandPaletteMgrProtobuf.VegaCommandPaletteRequest request,
        io.grpc.stub.StreamObserver<ui.generic.protobuf.vivado.command.VivadoCommandPaletteProtobuf.GenericCommandPalette> responseObserver) {
      // Finishes the call through responseObserver with an UNIMPLEMENTED status for this method's
      // descriptor; nothing from the request is read.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetVivadoCommandPaletteMethod(), responseObserver);
    }

    default void updateVivadoCommandPalette(ui.vega.protobuf.VegaEmptyProtobuf.Empty request,
        io.grpc.stub.StreamObserver<ui.generic.protobuf.vivado.command.VivadoCommandPaletteProtobuf.GenericCommandPalette> responseObserver) {
      // The streaming call also falls back to this library helper, which closes the observer with
      // an UNIMPLEMENTED status and sends no messages.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUpdateVivadoCommandPaletteMethod(), responseObserver);
    }

    default void getVivadoMainMenubarCommandPalette(ui.vega.protobuf.VegaEmptyProtobuf.Empty request,
        io.grpc.stub.StreamObserver<ui.generic.protobuf.HGenericGui.GenericMenubar> responseObserver) {
      // Until it is overridden, a client asking for the menubar gets an UNIMPLEMENTED error rather
      // than an empty GenericMenubar.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetVivadoMainMenubarCommandPaletteMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service VegaVivadoCommandPaletteServices.
   */
  public static abstract class VegaVivadoCommandPaletteServicesImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Marked final so subclasses cannot change how methods are bound; registration always goes
     * through the static bindService, which covers all three calls.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return VegaVivadoCommandPaletteServicesGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service VegaVivadoCommandPaletteServices.
   */
  public static final class VegaVivadoCommandPaletteServicesStub
      extends io.grpc.stub.AbstractAsyncStub<VegaVivadoCommandPaletteServicesStub> {
    /**
     * The constructor is private, so instances come only from newStub or from build when call
     * options change.
     */
    private VegaVivadoCommandPaletteServicesStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * The library calls this to make a copy carrying new call options or a new channel; the
     * original stub is not changed.
     */
    @java.lang.Override
    protected VegaVivadoCommandPaletteServicesStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new VegaVivadoCommandPaletteServicesStub(channel, callOptions);
    }

    public void getVivadoCommandPalette(ui.vega.protobuf.command.VegaVivadoCommandPaletteMgrProtobuf.VegaCommandPaletteRequest request,
        io.grpc.stub.StreamObserver<ui.generic.protobuf.vivado.command.VivadoCommandPaletteProtobuf.GenericCommandPalette> responseObserver) {
      // Each invocation opens a new ClientCall with the stub's current options, so a deadline set
      // through withDeadline applies per call. The reply or error arrives on responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetVivadoCommandPaletteMethod(), getCallOptions()), request, responseObserver);
    }

    public void updateVivadoCommandPalette(ui.vega.protobuf.VegaEmptyProtobuf.Empty request,
        io.grpc.stub.StreamObserver<ui.generic.protobuf.vivado.command.VivadoCommandPaletteProtobuf.GenericCommandPalette> responseObserver) {
      // responseObserver may receive any number of palettes, zero included, before onCompleted or
      // onError ends the stream.
      io.grpc.stub.ClientCalls.asyncServerStreamingCall(
          getChannel().newCall(getUpdateVivadoCommandPaletteMethod(), getCallOptions()), request, responseObserver);
    }

    public void getVivadoMainMenubarCommandPalette(ui.vega.protobuf.VegaEmptyProtobuf.Empty request,
        io.grpc.stub.StreamObserver<ui.generic.protobuf.HGenericGui.GenericMenubar> responseObserver) {
      // A single GenericMenubar or an error is delivered to the observer. The empty request still
      // has to be passed, non-null.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetVivadoMainMenubarCommandPaletteMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service VegaVivadoCommandPaletteServices.
   */
  public static final class VegaVivadoCommandPaletteServicesBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<VegaVivadoCommandPaletteServicesBlockingStub> {
    private VegaVivadoCommandPaletteServicesBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // The blocking stub keeps the channel and options in its base class; it has no state of its
      // own.
      super(channel, callOptions);
    }

    @java.lang.Override
    protected VegaVivadoCommandPaletteServicesBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new VegaVivadoCommandPaletteServicesBlockingStub(channel, callOptions);
    }

    public ui.generic.protobuf.vivado.command.VivadoCommandPaletteProtobuf.GenericCommandPalette getVivadoCommandPalette(ui.vega.protobuf.command.VegaVivadoCommandPaletteMgrProtobuf.VegaCommandPaletteRequest request) {
      // The calling thread waits until the reply arrives. A failed call surfaces as a runtime
      // exception from the library, not as a return value.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetVivadoCommandPaletteMethod(), getCallOptions(), request);
    }

    public java.util.Iterator<ui.generic.protobuf.vivado.command.VivadoCommandPaletteProtobuf.GenericCommandPalette> updateVivadoCommandPalette(
        ui.vega.protobuf.VegaEmptyProtobuf.Empty request) {
      // The call starts at once, and each hasNext or next call on the returned iterator may block
      // until the server sends the next palette or ends the stream.
      return io.grpc.stub.ClientCalls.blockingServerStreamingCall(
          getChannel(), getUpdateVivadoCommandPaletteMethod(), getCallOptions(), request);
    }

    public ui.generic.protobuf.HGenericGui.GenericMenubar getVivadoMainMenubarCommandPalette(ui.vega.protobuf.VegaEmptyProtobuf.Empty request) {
      // Blocks for the menubar reply, applying any deadline in the stub's call options.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetVivadoMainMenubarCommandPaletteMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service VegaVivadoCommandPaletteServices.
   */
  public static final class VegaVivadoCommandPaletteServicesFutureStub
      extends io.grpc.stub.AbstractFutureStub<VegaVivadoCommandPaletteServicesFutureStub> {
    private VegaVivadoCommandPaletteServicesFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected VegaVivadoCommandPaletteServicesFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new VegaVivadoCommandPaletteServicesFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<ui.generic.protobuf.vivado.command.VivadoCommandPaletteProtobuf.GenericCommandPalette> getVivadoCommandPalette(
        ui.vega.protobuf.command.VegaVivadoCommandPaletteMgrProtobuf.VegaCommandPaletteRequest request) {
      // The returned future completes with the palette or fails with the call's error; cancelling
      // it cancels the underlying call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetVivadoCommandPaletteMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ui.generic.protobuf.HGenericGui.GenericMenubar> getVivadoMainMenubarCommandPalette(
        ui.vega.protobuf.VegaEmptyProtobuf.Empty request) {
      // The call starts immediately, and the result comes through the returned future rather than
      // an observer.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetVivadoMainMenubarCommandPaletteMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids join bindService to the switch in MethodHandlers.invoke. Each must be unique and
   * must match its case there, or a request would go to the wrong service method.
   */
  private static final int METHODID_GET_VIVADO_COMMAND_PALETTE = 0;
  private static final int METHODID_UPDATE_VIVADO_COMMAND_PALETTE = 1;
  private static final int METHODID_GET_VIVADO_MAIN_MENUBAR_COMMAND_PALETTE = 2;

  /**
   * One handler class serves every call kind. Which interface method the library calls depends on
   * whether bindService wrapped it with asyncUnaryCall or asyncServerStreamingCall.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The implementation that all three handlers forward to; bindService passes it in and each
     * handler keeps it for its lifetime.
     */
    private final AsyncService serviceImpl;
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The casts are unchecked, but each id is created in bindService only alongside the matching
      // descriptor, so the request and observer have the types cast to here.
      switch (methodId) {
        case METHODID_GET_VIVADO_COMMAND_PALETTE:
          serviceImpl.getVivadoCommandPalette((ui.vega.protobuf.command.VegaVivadoCommandPaletteMgrProtobuf.VegaCommandPaletteRequest) request,
              (io.grpc.stub.StreamObserver<ui.generic.protobuf.vivado.command.VivadoCommandPaletteProtobuf.GenericCommandPalette>) responseObserver);
          break;
        case METHODID_UPDATE_VIVADO_COMMAND_PALETTE:
          serviceImpl.updateVivadoCommandPalette((ui.vega.protobuf.VegaEmptyProtobuf.Empty) request,
              (io.grpc.stub.StreamObserver<ui.generic.protobuf.vivado.command.VivadoCommandPaletteProtobuf.GenericCommandPalette>) responseObserver);
          break;
        case METHODID_GET_VIVADO_MAIN_MENUBAR_COMMAND_PALETTE:
          serviceImpl.getVivadoMainMenubarCommandPalette((ui.vega.protobuf.VegaEmptyProtobuf.Empty) request,
              (io.grpc.stub.StreamObserver<ui.generic.protobuf.HGenericGui.GenericMenubar>) responseObserver);
          break;
        default:
          // No id other than the three above is created in this class, so reaching this branch
          // means an id and its case have drifted apart.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // This overload serves client- and bidi-streaming calls. No method in this service is of
      // those kinds, so every id lands in the default and throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the server definition for any AsyncService. Each added method pairs a descriptor with a
   * library call handler of the matching kind and a MethodHandlers object holding that method's
   * id.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    // Building on getServiceDescriptor means the library can check that the added methods match
    // the declared ones.
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getGetVivadoCommandPaletteMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ui.vega.protobuf.command.VegaVivadoCommandPaletteMgrProtobuf.VegaCommandPaletteRequest,
              ui.generic.protobuf.vivado.command.VivadoCommandPaletteProtobuf.GenericCommandPalette>(
                service, METHODID_GET_VIVADO_COMMAND_PALETTE)))
        .addMethod(
          getUpdateVivadoCommandPaletteMethod(),
          io.grpc.stub.ServerCalls.asyncServerStreamingCall(
            new MethodHandlers<
              ui.vega.protobuf.VegaEmptyProtobuf.Empty,
              ui.generic.protobuf.vivado.command.VivadoCommandPaletteProtobuf.GenericCommandPalette>(
                service, METHODID_UPDATE_VIVADO_COMMAND_PALETTE)))
        .addMethod(
          getGetVivadoMainMenubarCommandPaletteMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ui.vega.protobuf.VegaEmptyProtobuf.Empty,
              ui.generic.protobuf.HGenericGui.GenericMenubar>(
                service, METHODID_GET_VIVADO_MAIN_MENUBAR_COMMAND_PALETTE)))
        .build();
  }

  /**
   * Supplies the protobuf file and service descriptors for the service and method descriptors, so
   * tools that read schema information can find this service's definition.
   */
  private static abstract class VegaVivadoCommandPaletteServicesBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    VegaVivadoCommandPaletteServicesBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      // The descriptor comes from the generated protobuf class for the request messages, which
      // must contain this service's definition.
      return ui.vega.protobuf.command.VegaVivadoCommandPaletteMgrProtobuf.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // The service is looked up by this literal name; if the proto file had no service with it,
      // the lookup would return null.
      return getFileDescriptor().findServiceByName("VegaVivadoCommandPaletteServices");
    }
  }

  private static final class VegaVivadoCommandPaletteServicesFileDescriptorSupplier
      extends VegaVivadoCommandPaletteServicesBaseDescriptorSupplier {
    /**
     * Adds nothing to the base class; getServiceDescriptor uses it as the schema for the whole
     * service.
     */
    VegaVivadoCommandPaletteServicesFileDescriptorSupplier() {}
  }

  private static final class VegaVivadoCommandPaletteServicesMethodDescriptorSupplier
      extends VegaVivadoCommandPaletteServicesBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * Holds the short method name used for lookup inside the service, not the full
     * "service/method" name.
     */
    private final java.lang.String methodName;

    VegaVivadoCommandPaletteServicesMethodDescriptorSupplier(java.lang.String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Looks the method up each time it is asked for, going from the file descriptor to the
      // service and then to the named method.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached service descriptor, published through this volatile field in the same way as the method
   * descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // The volatile field is read into a local, so the fast path does one volatile read and takes
    // no lock once the descriptor is built.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (VegaVivadoCommandPaletteServicesGrpc.class) {
        // Another thread may have built the descriptor while this one waited for the lock, so the
        // field is read again before building.
        result = serviceDescriptor;
        if (result == null) {
          // Adding the three method descriptors here may build them while the class lock is held.
          // This is allowed because Java monitors are reentrant and those getters take the same
          // lock.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new VegaVivadoCommandPaletteServicesFileDescriptorSupplier())
              .addMethod(getGetVivadoCommandPaletteMethod())
              .addMethod(getUpdateVivadoCommandPaletteMethod())
              .addMethod(getGetVivadoMainMenubarCommandPaletteMethod())
              .build();
        }
      }
    }
    // The same instance is returned on every later call, so bindService and tools reading the
    // schema share one descriptor.
    return result;
  }
}

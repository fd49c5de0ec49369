/*
 * Describes the single unary gRPC call processAction, which takes a GenericAction and answers with
 * Empty, and binds a server object to it. getProcessActionMethod and getServiceDescriptor each
 * build their descriptor once, on first use, and cache it in a volatile field guarded by the class
 * monitor. The service descriptor embeds the method descriptor, and bindService puts both into a
 * ServerServiceDefinition that routes each call to AsyncService.processAction. A server subclasses
 * VegaActionMgrServicesImplBase and overrides processAction.
 */
package ui.vega.protobuf.action;

/**
 * gRPC bindings of the service VegaActionMgrServices of VegaActionMgrProtobuf.proto: the method descriptor and the base
 * class that the server implements.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class VegaActionMgrServicesGrpc {

  private VegaActionMgrServicesGrpc() {}

  /**
   * Used unqualified, so the full method name is VegaActionMgrServices/processAction and clients
   * must call that exact path.
   */
  public static final String SERVICE_NAME = "VegaActionMgrServices";

  /**
   * Null until the first getProcessActionMethod call; volatile so a thread that reads it non-null
   * also sees the finished descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<ui.generic.protobuf.action.HGenericActionProtobuf.GenericAction, ui.vega.protobuf.VegaEmptyProtobuf.Empty> ms_processActionMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "processAction",
      requestType = ui.generic.protobuf.action.HGenericActionProtobuf.GenericAction.class,
      responseType = ui.vega.protobuf.VegaEmptyProtobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ui.generic.protobuf.action.HGenericActionProtobuf.GenericAction, ui.vega.protobuf.VegaEmptyProtobuf.Empty> getProcessActionMethod() {
    io.grpc.MethodDescriptor<ui.generic.protobuf.action.HGenericActionProtobuf.GenericAction, ui.vega.protobuf.VegaEmptyProtobuf.Empty> method;
    // The unlocked read serves the common case, and the second read under the lock keeps two
    // threads from both building, so every caller gets the same instance.
    if ((method = ms_processActionMethod) == null) {
      synchronized (VegaActionMgrServicesGrpc.class) {
        if ((method = ms_processActionMethod) == null) {
          // The marshallers read and write protobuf bytes through the messages' default instances;
          // the schema supplier looks the method up by name only when asked.
          ms_processActionMethod = method = io.grpc.MethodDescriptor.<ui.generic.protobuf.action.HGenericActionProtobuf.GenericAction, ui.vega.protobuf.VegaEmptyProtobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "processAction"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(ui.generic.protobuf.action.HGenericActionProtobuf.GenericAction.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(ui.vega.protobuf.VegaEmptyProtobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new MethodDescriptorSupplier("processAction"))
              .build();
        }
      }
    }
    return method;
  }

  public interface AsyncService {

    default void processAction(ui.generic.protobuf.action.HGenericActionProtobuf.GenericAction request, io.grpc.stub.StreamObserver<ui.vega.protobuf.VegaEmptyProtobuf.Empty> responseObserver) {
      // Without an override, the call is answered with the UNIMPLEMENTED status.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getProcessActionMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service VegaActionMgrServices.
   */
  public static abstract class VegaActionMgrServicesImplBase implements io.grpc.BindableService, AsyncService {

    @Override
    public final io.grpc.ServerServiceDefinition bindService() {
      // Final, so every subclass binds through the static bindService below.
      return VegaActionMgrServicesGrpc.bindService(this);
    }
  }

  public static io.grpc.ServerServiceDefinition bindService(final AsyncService service) {
    // Shares its name and marshallers with every other user of the cached descriptors.
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(getProcessActionMethod(),
                   io.grpc.stub.ServerCalls.asyncUnaryCall(new io.grpc.stub.ServerCalls.UnaryMethod<ui.generic.protobuf.action.HGenericActionProtobuf.GenericAction, ui.vega.protobuf.VegaEmptyProtobuf.Empty>() {
                       @Override
                       public void invoke(ui.generic.protobuf.action.HGenericActionProtobuf.GenericAction request, io.grpc.stub.StreamObserver<ui.vega.protobuf.VegaEmptyProtobuf.Empty> responseObserver) {
                           // The service must end the call itself through responseObserver, with
                           // onNext then onCompleted, or with onError.
                           service.processAction(request, responseObserver);
                       }
                   }))
        .build();
  }

  private static class FileDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {

    @Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return VegaActionMgrProtobuf.getDescriptor();
    }

    @Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Yields null if the proto file declares no service named SERVICE_NAME.
      return getFileDescriptor().findServiceByName(SERVICE_NAME);
    }
  }

  private static final class MethodDescriptorSupplier extends FileDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String m_methodName;

    MethodDescriptorSupplier(String methodName) {
      m_methodName = methodName;
    }

    @Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Yields null if the service has no method of that name.
      return getServiceDescriptor().findMethodByName(m_methodName);
    }
  }

  private static volatile io.grpc.ServiceDescriptor ms_serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = ms_serviceDescriptor;
    if (result == null) {
      synchronized (VegaActionMgrServicesGrpc.class) {
        result = ms_serviceDescriptor;
        if (result == null) {
          // Calling getProcessActionMethod while holding the class lock does not block, since Java
          // monitors are reentrant.
          ms_serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new FileDescriptorSupplier())
              .addMethod(getProcessActionMethod())
              .build();
        }
      }
    }
    return result;
  }
}

/*
 * Declares the one unary gRPC call getWorkspace, from WorkspaceRequest to Workspace, and adapts a
 * server object to it. The method descriptor and the service descriptor are each built on first
 * request and then cached in volatile fields, with construction serialized on the class monitor.
 * The service descriptor contains the method descriptor, and bindService wraps both with a handler
 * that forwards every incoming request to AsyncService.getWorkspace. Servers extend
 * VegaWorkspaceServicesProtobufImplBase and override getWorkspace.
 */
package ui.vega.protobuf.workspace;

/**
 * gRPC bindings of the service VegaWorkspaceServicesProtobuf of VegaWorkspaceProtobuf.proto: the method descriptor and the base
 * class that the server implements.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class VegaWorkspaceServicesProtobufGrpc {

  private VegaWorkspaceServicesProtobufGrpc() {}

  /**
   * Used bare, so the call's path is VegaWorkspaceServicesProtobuf/getWorkspace, with no package
   * prefix.
   */
  public static final String SERVICE_NAME = "VegaWorkspaceServicesProtobuf";

  /**
   * Stays null until getGetWorkspaceMethod first runs; volatile publishes the built descriptor to
   * other threads.
   */
  private static volatile io.grpc.MethodDescriptor<VegaWorkspaceProtobuf.WorkspaceRequest, VegaWorkspaceProtobuf.Workspace> ms_getWorkspaceMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "getWorkspace",
      requestType = VegaWorkspaceProtobuf.WorkspaceRequest.class,
      responseType = VegaWorkspaceProtobuf.Workspace.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<VegaWorkspaceProtobuf.WorkspaceRequest, VegaWorkspaceProtobuf.Workspace> getGetWorkspaceMethod() {
    io.grpc.MethodDescriptor<VegaWorkspaceProtobuf.WorkspaceRequest, VegaWorkspaceProtobuf.Workspace> method;
    // Checked without the lock first, then again inside it, so at most one descriptor is ever
    // built and stored.
    if ((method = ms_getWorkspaceMethod) == null) {
      synchronized (VegaWorkspaceServicesProtobufGrpc.class) {
        if ((method = ms_getWorkspaceMethod) == null) {
          // Request and response bytes are read and written by protobuf marshallers made from the
          // default message instances.
          ms_getWorkspaceMethod = method = io.grpc.MethodDescriptor.<VegaWorkspaceProtobuf.WorkspaceRequest, VegaWorkspaceProtobuf.Workspace>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getWorkspace"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(VegaWorkspaceProtobuf.WorkspaceRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(VegaWorkspaceProtobuf.Workspace.getDefaultInstance()))
              .setSchemaDescriptor(new MethodDescriptorSupplier("getWorkspace"))
              .build();
        }
      }
    }
    return method;
  }

  public interface AsyncService {

    default void getWorkspace(VegaWorkspaceProtobuf.WorkspaceRequest request, io.grpc.stub.StreamObserver<VegaWorkspaceProtobuf.Workspace> responseObserver) {
      // Unless overridden, replies to the client with the UNIMPLEMENTED status.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetWorkspaceMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service VegaWorkspaceServicesProtobuf.
   */
  public static abstract class VegaWorkspaceServicesProtobufImplBase implements io.grpc.BindableService, AsyncService {

    @Override
    public final io.grpc.ServerServiceDefinition bindService() {
      // Final: subclasses change behaviour only by overriding getWorkspace.
      return VegaWorkspaceServicesProtobufGrpc.bindService(this);
    }
  }

  public static io.grpc.ServerServiceDefinition bindService(final AsyncService service) {
    // Built from the same cached descriptors that getServiceDescriptor and getGetWorkspaceMethod
    // return.
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(getGetWorkspaceMethod(),
                   io.grpc.stub.ServerCalls.asyncUnaryCall(new io.grpc.stub.ServerCalls.UnaryMethod<VegaWorkspaceProtobuf.WorkspaceRequest, VegaWorkspaceProtobuf.Workspace>() {
                       @Override
                       public void invoke(VegaWorkspaceProtobuf.WorkspaceRequest request, io.grpc.stub.StreamObserver<VegaWorkspaceProtobuf.Workspace> responseObserver) {
                           // The implementation must end the call through responseObserver, by
                           // onNext then onCompleted or by onError.
                           service.getWorkspace(request, responseObserver);
                       }
                   }))
        .build();
  }

  private static class FileDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {

    @Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return VegaWorkspaceProtobuf.getDescriptor();
    }

    @Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Null when the proto file has no service by this name.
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
      // Null when the service lacks a method of that name.
      return getServiceDescriptor().findMethodByName(m_methodName);
    }
  }

  private static volatile io.grpc.ServiceDescriptor ms_serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // The volatile field is read once into a local, and the local is returned, so the result comes
    // from one consistent read.
    io.grpc.ServiceDescriptor result = ms_serviceDescriptor;
    if (result == null) {
      synchronized (VegaWorkspaceServicesProtobufGrpc.class) {
        result = ms_serviceDescriptor;
        if (result == null) {
          // getGetWorkspaceMethod may take the same class lock again here; Java locks are
          // reentrant, so this does not block.
          ms_serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new FileDescriptorSupplier())
              .addMethod(getGetWorkspaceMethod())
              .build();
        }
      }
    }
    return result;
  }
}

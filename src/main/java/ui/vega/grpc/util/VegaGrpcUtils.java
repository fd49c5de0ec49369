/*
 * Turns a task response into the protobuf message for its RPC and writes it to a gRPC stream, and
 * can dump each message to JSON files. sendGrpcServiceResponse first checks the RPC's active flag.
 * It then builds the message with getGrpcServiceResponse, optionally dumps it, and under the
 * observer's lock emits it and completes the stream when the task is done. The dump converts the
 * message through JsonFormat into a generic Jackson object and appends it to a list file chosen by
 * message type and process id. setRpcServiceActiveStatus sets the shared active flag by matching
 * an incoming RPC name.
 */
package ui.vega.grpc.util;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.util.JsonFormat;

import io.grpc.stub.StreamObserver;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.event.Level;

import ui.generic.protobuf.HGenericGui;
import ui.generic.protobuf.vivado.command.VivadoCommandPaletteProtobuf;
import ui.utils.HSystem;
import ui.vega.grpc.task.VegaTaskGrpcResponse;
import ui.vega.grpc.task.VegaTaskGrpcServices;
import ui.vega.project.VegaProjectApi;
import ui.vega.protobuf.message.VegaMessageProtobuf;
import ui.vega.protobuf.message.VegaSystemOutputMessageProtobuf;
import ui.vega.protobuf.project.VegaVivadoProjectMgrProtobuf;
import ui.vega.protobuf.view.VegaVivadoViewProtobuf;
import ui.vega.protobuf.workspace.VegaWorkspaceProtobuf;
import ui.vega.util.VegaConstants;
import ui.vega.util.VegaLogger;

public class VegaGrpcUtils {

    public static GeneratedMessageV3 getGrpcServiceResponse(VegaTaskGrpcResponse grpcResponse) {
        VegaTaskGrpcServices.VegaRpcServiceType rpcService = grpcResponse.getRpcService();
        switch (rpcService) {
            case GET_WORKSPACE_RPC_SERVICE_TYPE:
            case GET_VIVADO_MESSAGES_RPC_SERVICE_TYPE:
            case GET_VIVADO_SYSTEM_MESSAGES_RPC_SERVICE_TYPE:
            case GET_VIVADO_VIEW_RPC_SERVICE_TYPE:
            case ADD_VIVADO_VIEW_RPC_SERVICE_TYPE:
            case UPDATE_VIVADO_VIEW_RPC_SERVICE_TYPE:
            case REMOVE_VIVADO_VIEW_RPC_SERVICE_TYPE:
            case GET_VIVADO_COMMANDPALETTE_RPC_SERVICE_TYPE:
            case UPDATE_VIVADO_COMMANDPALETTE_RPC_SERVICE_TYPE:
            case GET_VIVADO_MAIN_MENUBAR_COMMANDPALETTE_RPC_SERVICE_TYPE:
            case PROCESS_SELECTION_RPC_SERVICE_TYPE:
            case PROCESS_ACTION_RPC_SERVICE_TYPE:
            case GET_VIVADO_CONTEXT_MENU_RPC_SERVICE_TYPE:
                // The stored payload is returned as is. A non-protobuf payload throws
                // ClassCastException here, while a null payload returns null and is sent as
                // nothing.
                return (GeneratedMessageV3) grpcResponse.getPayloadProtobuf();
            case CREATE_VIVADO_PROJECT_RPC_SERVICE_TYPE:
                // The three project RPCs hand the whole response, including its long-task fields,
                // to VegaProjectApi to build the message.
                return VegaProjectApi.generateVegaProjectCreateResponseProtobuf(grpcResponse);
            case OPEN_VIVADO_PROJECT_RPC_SERVICE_TYPE:
                return VegaProjectApi.generateVegaProjectOpenResponseProtobuf(grpcResponse);
            case CLOSE_VIVADO_PROJECT_RPC_SERVICE_TYPE:
                return VegaProjectApi.generateVegaProjectCloseResponseProtobuf(grpcResponse);
            default:
                // All sixteen current constants are listed above, so this null is only reached by
                // a constant added later without a case.
                return null;
        }
    }

    public static void sendGrpcServiceResponse(StreamObserver responseObserver, VegaTaskGrpcResponse grpcResponse) {
        VegaTaskGrpcServices.VegaRpcServiceType rpcService = grpcResponse.getRpcService();
        // Returning here builds nothing, and the stream is not completed even when the task is
        // done.
        if (!rpcService.isActive()) {
            VegaLogger.logMessage(Level.INFO, "Rpc service : " + rpcService.getRpcName() + " is not active. Do not send response.");
            return;
        }
        // A response with no message sends nothing, but a completed task still completes the stream.
        GeneratedMessageV3 responseMessage = getGrpcServiceResponse(grpcResponse);
        if (responseMessage == null) {
            VegaLogger.logMessage(Level.INFO, "Invalid Grpc service response: " + grpcResponse.getRpcService());
        }
        // The dump runs before the lock is taken. A null message is skipped inside
        // dumpResponseToJsonFile.
        if (HSystem.isVegaGuiStaff()) {
            // dump received response to file
            dumpResponseToJsonFile(responseMessage);
        }
        // a stream is written by one thread at a time (a task's own thread, the task launcher's and the
        // event thread's status updates answer on the same stream)
        synchronized (responseObserver) {
            if (responseMessage != null) {
                VegaLogger.logMessage(Level.INFO, "Sending response for : " + grpcResponse.getRpcService().getRpcName());
                responseObserver.onNext(responseMessage);
            }
            // Completion comes after onNext, so the final message is sent before the stream
            // closes. The gRPC StreamObserver contract allows no further calls on this observer
            // afterwards.
            if (grpcResponse.isTaskCompleted()) {
                responseObserver.onCompleted();
                VegaLogger.logMessage(Level.INFO, "Completed response for : " + grpcResponse.getRpcService().getRpcName());
            }
        }
    }

    public static void dumpResponseToJsonFile(GeneratedMessageV3 responseMessage) {
        if (responseMessage == null) {
            return;
        }
        try {
            ObjectMapper mapper = new ObjectMapper();
            mapper.enable(SerializationFeature.INDENT_OUTPUT);

            Object jsonObject = getJsonObject(mapper, responseMessage);
            if (jsonObject != null) {
                // For example, a Workspace named w1 in process 1234 goes to
                // grpcSampleResponses/Workspace_w1_Vivado_1234.json under the dump directory.
                // Types getFileName does not match all share a file named _Vivado_<pid>.json.
                File file = new File(VegaConstants.VEGA_DUMP_DIR + "grpcSampleResponses/" + getFileName(responseMessage) + "_Vivado_" + HSystem.getPid() + ".json");

                // read existing json file to data
                List<Object> existingData;
                // An existing file must hold a JSON array. Otherwise Jackson throws an IOException
                // subclass, which is logged below, and nothing is written.
                if (file.exists() && !file.isDirectory()) {
                    existingData = mapper.readValue(file, new TypeReference<List<Object>>() {
                    });
                } else {
                    existingData = new ArrayList<>();
                }

                existingData.add(jsonObject);

                // write to file
                mapper.writerWithDefaultPrettyPrinter().writeValue(file, existingData);
            }
        } catch (IOException exception) {
            // This also catches a missing dump directory, because writeValue then throws
            // FileNotFoundException.
            VegaLogger.logMessage(Level.INFO, "Unable to write to file - " + exception.getMessage());
        }
    }

    /**
     * Round-trips through text: JsonFormat prints the protobuf JSON form, and Jackson parses it
     * into Maps and Lists for appending. InvalidProtocolBufferException extends IOException, so
     * one catch covers both steps.
     */
    public static Object getJsonObject(ObjectMapper mapper, GeneratedMessageV3 responseMessage) {
        try {
            // convert the protobuf message to a generic json object
            String json = JsonFormat.printer().print(responseMessage);
            return mapper.readValue(json, Object.class);
        } catch (IOException exception) {
            VegaLogger.logMessage(Level.INFO, "Unable to convert to json object - " + exception.getMessage());
            return null;
        }
    }

    /**
     * Each branch tests a distinct message class, so their order does not change the result.
     * Per-instance names use identifying fields, for example VivadoProjectCreate_ plus the long
     * task's uid.
     */
    public static String getFileName(GeneratedMessageV3 responseMessage) {
        if (responseMessage instanceof VegaWorkspaceProtobuf.Workspace workspace) {
            return "Workspace_" + workspace.getName();
        } else if (responseMessage instanceof VegaMessageProtobuf.Message) {
            return "VivadoMessages";
        } else if (responseMessage instanceof VegaSystemOutputMessageProtobuf.SystemMessage) {
            return "VivadoSystemMessages";
        } else if (responseMessage instanceof VegaVivadoProjectMgrProtobuf.VivadoProjectCreateResponse projectCreateResponse) {
            return "VivadoProjectCreate_" + projectCreateResponse.getLongTask().getUid();
        } else if (responseMessage instanceof VegaVivadoProjectMgrProtobuf.VivadoProjectOpenResponse projectOpenResponse) {
            return "VivadoProjectOpen_" + projectOpenResponse.getLongTask().getUid();
        } else if (responseMessage instanceof VegaVivadoProjectMgrProtobuf.VivadoProjectCloseResponse projectCloseResponse) {
            return "VivadoProjectClose_" + projectCloseResponse.getClosedProjectUid();
        } else if (responseMessage instanceof VegaVivadoViewProtobuf.VivadoView vivadoView) {
            return "VivadoView_" + vivadoView.getViewType() + "_" + vivadoView.getProjectUid();
        } else if (responseMessage instanceof VivadoCommandPaletteProtobuf.GenericCommandPalette) {
            return "VivadoCommandPalette";
        } else if (responseMessage instanceof HGenericGui.GenericMenubar) {
            return "VivadoMainMenubar";
        } else {
            return "";
        }
    }

    public static void setRpcServiceActiveStatus(String rpcServiceName, boolean isActive) {
        for (VegaTaskGrpcServices.VegaRpcServiceType rpcService : VegaTaskGrpcServices.VegaRpcServiceType.values()) {
            // A suffix match lets a fully qualified method name, such as one ending in
            // /getWorkspace, select GET_WORKSPACE. The first matching constant in declaration
            // order is updated, and a name that matches nothing changes no flag.
            if (rpcServiceName.endsWith(rpcService.getRpcName())) {
                rpcService.setIsActive(isActive);
                return;
            }
        }
    }
}

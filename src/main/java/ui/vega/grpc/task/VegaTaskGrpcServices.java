/*
 * Routes task responses to the one handler registered for each service group, and lists the RPCs
 * with their wire names, streaming flag and a runtime active flag. Handlers are added per
 * VegaServicesType with registerServices. Later sendResponse looks up the response's service type
 * and calls that handler on the caller's thread. The listener map is static, so it is shared even
 * if more than one instance is made. Each enum constant is a single JVM-wide object, so its active
 * flag is process-wide state, set by VegaGrpcUtils.setRpcServiceActiveStatus and checked before
 * any send.
 */
package ui.vega.grpc.task;

import java.util.HashMap;

public class VegaTaskGrpcServices {
    /**
     * Created lazily by the first sharedInstance call and returned by every later one.
     */
    private static VegaTaskGrpcServices ms_grpcServices;
    /**
     * Holds one listener per service group.
     */
    private static HashMap<VegaServicesType, GrpcResponseListener> ms_grpcResponseListenerMap = new HashMap<VegaServicesType, GrpcResponseListener>();

    public static VegaTaskGrpcServices sharedInstance() {
        if (ms_grpcServices == null) {
            ms_grpcServices = new VegaTaskGrpcServices();
        }
        return ms_grpcServices;
    }

    public static enum VegaServicesType {
        WORKSPACE_SERVICES_TYPE,
        PROJECT_SERVICES_TYPE,
        VIVADO_MESSAGE_SERVICES_TYPE,
        VIVADO_SYSTEM_MESSAGE_SERVICES_TYPE,
        VIVADO_VIEW_SERVICES_TYPE,
        VIVADO_COMMANDPALETTE_SERVICES_TYPE,
        SELECTION_SERVICES_TYPE,
        ACTION_SERVICES_TYPE,
    }

    public static enum VegaRpcServiceType {
        GET_WORKSPACE_RPC_SERVICE_TYPE("getWorkspace"),
        CREATE_VIVADO_PROJECT_RPC_SERVICE_TYPE("createVivadoProject", true),
        OPEN_VIVADO_PROJECT_RPC_SERVICE_TYPE("openVivadoProject", true),
        CLOSE_VIVADO_PROJECT_RPC_SERVICE_TYPE("closeVivadoProject", true),
        GET_VIVADO_MESSAGES_RPC_SERVICE_TYPE("getMessages", true),
        GET_VIVADO_SYSTEM_MESSAGES_RPC_SERVICE_TYPE("getSystemMessages", true),
        GET_VIVADO_VIEW_RPC_SERVICE_TYPE("getVivadoView"),
        ADD_VIVADO_VIEW_RPC_SERVICE_TYPE("addVivadoView", true),
        UPDATE_VIVADO_VIEW_RPC_SERVICE_TYPE("updateVivadoView", true),
        REMOVE_VIVADO_VIEW_RPC_SERVICE_TYPE("removeVivadoView", true),
        GET_VIVADO_COMMANDPALETTE_RPC_SERVICE_TYPE("getVivadoCommandPalette"),
        UPDATE_VIVADO_COMMANDPALETTE_RPC_SERVICE_TYPE("updateVivadoCommandPalette", true),
        GET_VIVADO_MAIN_MENUBAR_COMMANDPALETTE_RPC_SERVICE_TYPE("getVivadoMainMenubarCommandPalette"),
        PROCESS_SELECTION_RPC_SERVICE_TYPE("processSelection"),
        GET_VIVADO_CONTEXT_MENU_RPC_SERVICE_TYPE("getContextMenu"),
        PROCESS_ACTION_RPC_SERVICE_TYPE("processAction");

        private final String m_rpcName;
        /**
         * Only the two-argument constructor sets this. For example GET_WORKSPACE stays
         * non-streaming, while CREATE_VIVADO_PROJECT passes true.
         */
        private boolean m_isStreamingService = false;
        /**
         * Starts false for every constant, and sendGrpcServiceResponse drops responses for an RPC
         * until something sets it true.
         */
        private boolean m_isActive = false;

        VegaRpcServiceType(String rpcName) {
            m_rpcName = rpcName;
        }

        VegaRpcServiceType(String rpcName, boolean isStreamingService) {
            m_rpcName = rpcName;
            m_isStreamingService = isStreamingService;
        }

        public String getRpcName() {
            return m_rpcName;
        }

        public boolean isStreamingService() {
            return m_isStreamingService;
        }

        public boolean isActive() {
            return m_isActive;
        }

        public void setIsActive(boolean isActive) {
            m_isActive = isActive;
        }
    }

    public static interface GrpcResponseListener {
        public void handleResponse(VegaTaskGrpcResponse grpcResponse);
    }

    public void registerServices(VegaServicesType servicesType, GrpcResponseListener grpcResponseListener) {
        // HashMap.put replaces any listener already registered for the same type, so the last
        // registration wins.
        ms_grpcResponseListenerMap.put(servicesType, grpcResponseListener);
    }

    public void sendResponse(VegaTaskGrpcResponse grpcResponse) {
        // Responses for a service group with no registered listener are dropped without an error.
        if (!ms_grpcResponseListenerMap.containsKey(grpcResponse.getServicesType())) {
            return;
        }
        GrpcResponseListener listener = ms_grpcResponseListenerMap.get(grpcResponse.getServicesType());
        // Runs synchronously. When it is reached from setPayloadProtobuf, it runs while holding
        // that response's lock.
        listener.handleResponse(grpcResponse);
    }

}

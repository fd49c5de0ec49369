/*
 * Holds one RPC's reply: its service group, the RPC it answers, an untyped payload message, a
 * completion flag and long-task progress messages. Producers fill the payload through the
 * three-argument setter, which records completion and can hand this object at once to the listener
 * registered for its service group through VegaTaskGrpcServices. Readers then use the getters to
 * build and send the stream message.
 */
package ui.vega.grpc.task;

import com.google.protobuf.GeneratedMessageV3;

import ui.vega.protobuf.task.VegaVivadoLongTaskProtobuf;

public class VegaTaskGrpcResponse {
    private VegaTaskGrpcServices.VegaServicesType m_servicesType;
    private VegaTaskGrpcServices.VegaRpcServiceType m_rpcService;
    /**
     * Kept as Object, but VegaGrpcUtils casts it to GeneratedMessageV3 for every pass-through RPC,
     * so for those RPCs it must be a protobuf message or null.
     */
    private Object m_payloadProtobuf;
    private boolean m_hasLongTask;
    /**
     * Decides whether sendGrpcServiceResponse completes the stream after sending; it stays false
     * until a setter sets it.
     */
    private boolean m_isTaskCompleted;
    private VegaVivadoLongTaskProtobuf.VivadoLongTask m_longTaskProtobuf;
    private VegaVivadoLongTaskProtobuf.VivadoLongTaskStatus m_longTaskStatusProtobuf;

    public VegaTaskGrpcResponse(VegaTaskGrpcServices.VegaServicesType servicesType,
            VegaTaskGrpcServices.VegaRpcServiceType rpcService, boolean hasLongTask) {
        m_servicesType = servicesType;
        m_rpcService = rpcService;
        m_hasLongTask = hasLongTask;
    }

    public VegaTaskGrpcServices.VegaServicesType getServicesType() {
        return m_servicesType;
    }

    public void setServicesType(VegaTaskGrpcServices.VegaServicesType servicesType) {
        m_servicesType = servicesType;
    }

    public VegaTaskGrpcServices.VegaRpcServiceType getRpcService() {
        return m_rpcService;
    }

    public void setRpcService(VegaTaskGrpcServices.VegaRpcServiceType rpcService) {
        m_rpcService = rpcService;
    }

    public Object getPayloadProtobuf() {
        return m_payloadProtobuf;
    }

    /**
     * The payload and flag are stored before dispatch, so the listener reads both. The lock on
     * this response keeps two concurrent calls from mixing one call's payload with another's send.
     * With isSendGrpcResponse false the values are only stored. A service type with no registered
     * listener is dropped inside sendResponse.
     */
    public synchronized void setPayloadProtobuf(Object payloadProtobuf, boolean isTaskCompleted, boolean isSendGrpcResponse) {
        m_payloadProtobuf = payloadProtobuf;
        setIsTaskCompleted(isTaskCompleted);
        if (isSendGrpcResponse) {
            VegaTaskGrpcServices.sharedInstance().sendResponse(this);
        }
    }

    /**
     * Sets only the payload. It leaves the completion flag as it was and dispatches nothing, so
     * the caller must send the response separately.
     */
    public void setPayloadProtobuf(GeneratedMessageV3 payloadProtobuf) {
        m_payloadProtobuf = payloadProtobuf;
    }

    public boolean hasLongTask() {
        return m_hasLongTask;
    }

    public void setHasLongTask(boolean hasLongTask) {
        m_hasLongTask = hasLongTask;
    }


    public boolean isTaskCompleted() {
        return m_isTaskCompleted;
    }

    public void setIsTaskCompleted(boolean isCompleted) {
        this.m_isTaskCompleted = isCompleted;
    }

    public VegaVivadoLongTaskProtobuf.VivadoLongTask getVegaLongTaskProtobuf() {
        return m_longTaskProtobuf;
    }

    public void setVegaLongTaskProtobuf(VegaVivadoLongTaskProtobuf.VivadoLongTask longTaskProtobuf) {
        m_longTaskProtobuf = longTaskProtobuf;
    }

    public VegaVivadoLongTaskProtobuf.VivadoLongTaskStatus getVegaLongTaskStatusProtobuf() {
        return m_longTaskStatusProtobuf;
    }

    public void setVegaLongTaskStatusProtobuf(VegaVivadoLongTaskProtobuf.VivadoLongTaskStatus longTaskStatusProtobuf) {
        m_longTaskStatusProtobuf = longTaskStatusProtobuf;
    }
}

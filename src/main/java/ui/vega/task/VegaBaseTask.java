package ui.vega.task;

import ui.data.common.TaskStatus;
import ui.dlg.common.ProgressDialog;
import ui.frmwork.LongTask;
import ui.frmwork.cmd.CommandFailedException;
import ui.utils.time.HTimeUtils;
import ui.vega.db.VegaDB;
import ui.vega.grpc.task.VegaTaskGrpcResponse;
import ui.vega.grpc.task.VegaTaskGrpcServices;
import ui.vega.grpc.task.VegaTaskGrpcServices.VegaRpcServiceType;
import ui.vega.grpc.task.VegaTaskGrpcServices.VegaServicesType;
import ui.vega.protobuf.task.VegaVivadoLongTaskProtobuf.VivadoLongTask;
import ui.vega.protobuf.task.VegaVivadoLongTaskProtobuf.VivadoLongTaskStatus;
import ui.vega.protobuf.task.VegaVivadoLongTaskProtobuf.VivadoLongTaskStatusStateType;
import ui.vega.util.VegaUtils;

public abstract class VegaBaseTask {

	private VegaTaskGrpcResponse m_grpcResponse;
	
	private boolean m_hasLongTask;
	private boolean m_requiresTclCommandExecution;
	
	private String DEFAULT_LONG_TASK_TITLE = "Run Task";
	private String DEFAULT_LONG_TASK_INITIAL_MESSAGE = "Running task...";
	private String DEFAULT_LONG_TASK_FINAL_MESSAGE = "Finished running task";
	
	private long m_taskStartTime = 0;
	private long m_taskEndTime = 0;
	
	private boolean m_taskCompleted = false;
	
	public VegaBaseTask(VegaServicesType servicesType, VegaRpcServiceType rpcService, boolean hasLongTask, boolean requiresTclCommandExecution) {
		
		m_grpcResponse = new VegaTaskGrpcResponse(servicesType, rpcService, hasLongTask);
		m_hasLongTask = hasLongTask;
		m_requiresTclCommandExecution = requiresTclCommandExecution;
		
		init();
	}
	
	public VegaBaseTask(VegaServicesType servicesType, VegaRpcServiceType rpcService, boolean hasLongTask) {
		this(servicesType, rpcService, hasLongTask, false);
	}
	
	public void init() {
		registerForTclEvents();
	}

	public void cleanup() {
	}
	
	public void invokeServiceRequest() {
		
		m_taskStartTime = HTimeUtils.now();
		
		if (m_hasLongTask) {
			if (isRequiresTclCommandExecution()) {
				VegaTaskLauncher.sharedInstance().addTask(this);
			}
			else {
				invokeVegaLongTask(this.hashCode());	
			}
		}
		else {
			runTask();
			endTask();
		}
	}
	
	public void invokeVegaLongTask(int hashCode) {
		
		m_grpcResponse.setVegaLongTaskProtobuf(getVegaLongTaskProtobuf(hashCode).build());
		sendGrpcResponse();

		_startVegaLongTask();
	}
	
	public abstract void registerForTclEvents();
	
	public void unregisterForTclEvents() {
	}

	protected abstract void runTask();
	
	protected void endTask() {
		m_taskEndTime = HTimeUtils.now();
	}
	
	private void _startVegaLongTask() {
		
		VegaLongTask longTask = new VegaLongTask();
		
		ProgressDialog dlg = new ProgressDialog(null, longTask) 
		{
			@Override
			public void processStatusListener() {
		
				//
				// Do not send updates if something has failed or has already completed.
				//
				// (the event thread's status and the task thread's answers are sent one at a time, the status
				// never after the task's last answer)
				synchronized (m_grpcResponse) {
				if (m_grpcResponse.isTaskCompleted()) {
					return;
				}
				if (m_grpcResponse.getVegaLongTaskStatusProtobuf() != null) {
					VivadoLongTaskStatusStateType stateType = m_grpcResponse.getVegaLongTaskStatusProtobuf().getState(); 
					if (stateType == VivadoLongTaskStatusStateType.DONE_VIVADO_LONG_TASK_STATUS_STATE_TYPE || 
						stateType == VivadoLongTaskStatusStateType.FAILED_VIVADO_LONG_TASK_STATUS_STATE_TYPE) {
						return;
					}			
				}
				_updateVegaLongTaskProtobufStatus(getTaskStatus());
				}
			}
		};
		
		dlg.setNeverShowProgressBar(true);
		
		dlg.startLongTask();
	}
	
	protected String getLongTaskTitle() {
		return DEFAULT_LONG_TASK_TITLE;
	}

	protected String getLongTaskInitalMessage() {
		return DEFAULT_LONG_TASK_INITIAL_MESSAGE;
	}
	
	protected String getLongTaskFinalMessage(VivadoLongTaskStatusStateType stateType) {
		return DEFAULT_LONG_TASK_FINAL_MESSAGE;
	}
	
	protected String getLongTaskSecondaryMessage() {
		return "";
	}
		
	public VivadoLongTask.Builder getVegaLongTaskProtobuf(int hashCode)
	{
		return VegaUtils.generateVegaLongTaskProtobuf(VegaDB.sharedInstance().generateLongTaskUid(), 
																		 hashCode, 
																		 getLongTaskTitle(), 
																		 getLongTaskInitalMessage() + "'"  + getLongTaskSecondaryMessage() + "'", 
																		 true,
																		 true);
	}	
	
	protected void updateAndSendVegaLongTaskStatusType(VivadoLongTaskStatusStateType stateType) {
		synchronized (m_grpcResponse) {
		String uid = m_grpcResponse.getVegaLongTaskProtobuf().getUid();
		int hashCode = m_grpcResponse.getVegaLongTaskProtobuf().getHashCode();
		
		VivadoLongTaskStatus.Builder longTaskStatus = VegaUtils.generateVegaLongTaskStatusProtobuf(uid, hashCode, getLongTaskFinalMessage(stateType), 100, stateType);
		m_grpcResponse.setVegaLongTaskStatusProtobuf(longTaskStatus.build());
		if (stateType == VivadoLongTaskStatusStateType.FAILED_VIVADO_LONG_TASK_STATUS_STATE_TYPE) {
			// a failed task ends: its answer closes the stream and the launcher runs the next task
			updateTaskEndStatus();
			m_grpcResponse.setIsTaskCompleted(true);
		}
		sendGrpcResponse();
		}

	}
	
    private void _populateAndSendVegaLongTaskStatusProtobuf(TaskStatus status)
    {
        // Generate LongTaskStatus protobuf, then send it to the client
        String longTaskUid = m_grpcResponse.getVegaLongTaskProtobuf().getUid();
        
        int longTaskHashCode = m_grpcResponse.getVegaLongTaskProtobuf().getHashCode();
        
        // Keep the progress in the range [ 1, 99 ]; 100% is only sent once the task is done or failed.
        int progress = (int) status.getPercentComplete();
        progress = Math.max(1, Math.min(99, progress));	        
        
        VivadoLongTaskStatus longTaskStatus = VegaUtils.generateVegaLongTaskStatusProtobuf(longTaskUid, 
                                                                                           longTaskHashCode, 
                                                                                           status.getStatusMessage(), 
                                                                                           progress);
        
        m_grpcResponse.setVegaLongTaskStatusProtobuf(longTaskStatus);
        sendGrpcResponse();
    }

    private void _updateVegaLongTaskProtobufStatus(TaskStatus status)
	{
    	if (m_grpcResponse.getVegaLongTaskStatusProtobuf() == null)
    	{
    		_populateAndSendVegaLongTaskStatusProtobuf(status);
    	}
    	else
    	{
            // Keep the progress in the range [ 1, 99 ]; 100% is only sent once the task is done or failed.
            int progress = (int) status.getPercentComplete();
            progress = Math.max(1, Math.min(99, progress));	        	

            VivadoLongTaskStatus longTaskStatus = m_grpcResponse.getVegaLongTaskStatusProtobuf();

            // If the message text is different or the amount of progress is different, then send the long task status 
            // to the client.
            if (longTaskStatus.getMessage().equals(status.getStatusMessage()) == false ||
                longTaskStatus.getPercentageComplete() != progress)
            {
                _populateAndSendVegaLongTaskStatusProtobuf(status);
            }
    	}
	}
	
	// send response containing the long task to client
	// send LongTaskStatus as well once completed
	protected void sendGrpcResponse()
	{
		VegaTaskGrpcServices.sharedInstance().sendResponse(m_grpcResponse);
	}	
	
	protected VegaTaskGrpcResponse getGrpcResponse() {
		return m_grpcResponse;
	}

	protected void updateTaskEndStatus() {
		m_taskCompleted = true;
		m_taskEndTime = HTimeUtils.now();
	}
	
	protected long getTaskElapsedTime() {
		return m_taskEndTime - m_taskStartTime;
	}
	
	/**
	 * Inner class LongTask implementation represents a long running operations that requires a progress bar in the UI.
	 */
	public class VegaLongTask implements LongTask {
		@Override
		public boolean canCancelTask() {
			return false;
		}

		@Override
		public String getTaskTitle() {
			return getLongTaskTitle();
		}
		
		@Override
		public String getTaskInitialMessage() {
			return getLongTaskInitalMessage();
		}

		/**
		 * Called when the task is completed.
		 */
		@Override
		public void endTask(int exitCode) {
			VegaBaseTask.this.endTask();
		}

		@Override
		public boolean isIndeterminate() {
			return false;
		}
		
		@Override
		public boolean showProgressBarImmediately() {
			return true;
		}

		/**
		 * The main operation.
		 *
		 * @throws CommandFailedException when the command fails.
		 */
		@Override
		public void runTask() throws CommandFailedException {
			VegaBaseTask.this.runTask();
		}
	}
	
	public boolean isRequiresTclCommandExecution() {
		return m_requiresTclCommandExecution;
	}
	
	public boolean isTaskCompleted() {
		return m_taskCompleted;
	}
	
}

/*
 * Runs queued tasks one after another on a background thread: addTask only enqueues, and the
 * thread starts the next task's long task once the current one reports completion.
 */
package ui.vega.task;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class VegaTaskLauncher {
	
	private static VegaTaskLauncher ms_vegaTaskLauncher;
	
	private BlockingQueue<VegaBaseTask> m_taskQueue = new LinkedBlockingQueue<>();
	private VegaBaseTask m_currentRunningTask;

	public static VegaTaskLauncher sharedInstance() {
		if (ms_vegaTaskLauncher == null) {
			ms_vegaTaskLauncher = new VegaTaskLauncher();
		}
		
		return ms_vegaTaskLauncher;
	}
	
	/**
	 * Each instance starts its own processing thread.
	 */
	public VegaTaskLauncher() {
		new Thread(this::startProcessingTasks).start();
	}
	
    public void addTask(VegaBaseTask task) {
        m_taskQueue.offer(task);
    }

	private void startProcessingTasks() {
        try {
            while (true) {
                // Checked every two seconds, so a finished task can leave the queue idle for up to
                // two seconds before the next starts; take blocks while the queue is empty.
                if (m_currentRunningTask == null || m_currentRunningTask.isTaskCompleted()) {
                    // Wait until a new task is available
                    m_currentRunningTask = m_taskQueue.take();
                    
                    // Invoke a VegaLongTask for the displayed progress bar
                    m_currentRunningTask.invokeVegaLongTask(m_currentRunningTask.hashCode());
                }

                // Wait 2 seconds before checking again
                Thread.sleep(2000);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

}

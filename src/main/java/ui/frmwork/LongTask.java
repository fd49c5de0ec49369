package ui.frmwork;

import ui.frmwork.cmd.CommandFailedException;

/**
 * A long running operation that a progress dialog runs off the Swing thread: runTask does the
 * work, endTask is called with the final TaskStatus state.
 */
public interface LongTask {

    /**
     * Called with the final state (a TaskStatus value) once a task has ended.
     */
    interface EndTask {
        void endTask(int state);
    }

    /**
     * Told when a task ends, with its final state (a TaskStatus value).
     */
    interface TaskListener {
        void taskEnded(int state);
    }

    /** The work; runs off the Swing thread. */
    void runTask() throws CommandFailedException;

    String getTaskTitle();

    String getTaskInitialMessage();

    default boolean canCancelTask() {
        return false;
    }

    /** @return true if the progress bar has no known end */
    default boolean isIndeterminate() {
        return true;
    }

    /** @return true to show the progress dialog at once rather than after a delay */
    default boolean showProgressBarImmediately() {
        return false;
    }

    /** Called on the Swing thread with the final state once runTask has returned. */
    default void endTask(int state) {
    }
}

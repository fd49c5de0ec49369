/*
 * Each constant supplies the title and the first progress message that
 * AddressEditorGroupPathActionTask reports. The task's switch chooses the command from the
 * constant. SET_LOCK and SET_UNLOCK share one command and differ only in these texts.
 */
package ui.views.systembuilder.grouppaths;

public enum AddressEditorActionType {
	SET_OFFSET("Set Offset","Setting offset..."),
	SET_RANGE("Set Range", "Setting range..."),
	SET_LOCK("Set Lock", "Setting lock..."),
	SET_UNLOCK("Unlock Paths", "Unlocking paths..."),
	SET_BASE_SEGMENT_FOR_SLAVE("Set Offset for Slaves", "Setting offset for slaves...");

	private final String m_taskTitle;

	private final String m_taskInitialMessage;

	private AddressEditorActionType(String taskTitle, String taskInitialMessage) {
		m_taskTitle = taskTitle;
		m_taskInitialMessage = taskInitialMessage;
	}

	public String getTaskTitle() {
		return m_taskTitle;
	}

	public String getTaskInitialMessage() {
		return m_taskInitialMessage;
	}
}

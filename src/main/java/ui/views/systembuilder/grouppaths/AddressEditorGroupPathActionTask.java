/*
 * A long task, started through a ProgressDialog by executeLongTask, that applies one
 * address-editor action to the master segments held in its prop. Its title and first message come
 * from the action type, and the progress bar is shown right away. runTask stops early on a null or
 * empty segment list. Otherwise it picks a group command when there is more than one segment, and
 * a single-segment command on element 0 when there is one. A CommandFailedException from
 * RSBCommands propagates to the caller of runTask.
 */
package ui.views.systembuilder.grouppaths;

import org.apache.commons.collections4.CollectionUtils;

import ui.cmd.RSBCommands;
import ui.frmwork.HLongTask;
import ui.frmwork.cmd.CommandFailedException;
import ui.frmwork.resource.HResource;

public class AddressEditorGroupPathActionTask extends HLongTask{

	private final AddressEditorActionType m_type;

	private final AddressEditorActionProp m_prop;

	public AddressEditorGroupPathActionTask(HResource resource, AddressEditorActionType type, AddressEditorActionProp prop) {
		super(resource);
		m_type = type;
		m_prop = prop;
	}

	@Override
	public String getTaskTitle() {
		return m_type.getTaskTitle();
	}

	@Override
	public String getTaskInitialMessage() {
		return m_type.getTaskInitialMessage();
	}

	@Override
	public boolean showProgressBarImmediately() {
		return true;
	}

	@Override
	public void runTask() throws CommandFailedException {
		// CollectionUtils.isEmpty also returns true for null. Past this check the list has at
		// least one element, so every get(0) below has something to return.
		if (CollectionUtils.isEmpty(m_prop.getMasterSegments())) {
			return;
		}
		
		switch (m_type) {
		case SET_OFFSET: 
			if (m_prop.getMasterSegments().size() > 1) {
				RSBCommands.setSegmentBaseForGroup(m_prop.getProject(), m_prop.getSystem(), m_prop.getMasterSegments(), m_prop.getValue());
			} else if (m_prop.getMasterSegments().size() == 1) {
				RSBCommands.setSegmentBase(m_prop.getProject(), m_prop.getSystem(), m_prop.getMasterSegments().get(0), m_prop.getValue());
			}
			break;
		case SET_RANGE:
			if (m_prop.getMasterSegments().size() > 1) {
				RSBCommands.setSegmentRangeForGroup(m_prop.getProject(), m_prop.getSystem(), m_prop.getMasterSegments(), m_prop.getValue());
			} else {
				RSBCommands.setSegmentRange(m_prop.getProject(), m_prop.getSystem(), m_prop.getMasterSegments().get(0), m_prop.getValue());
			}
			break;
		case SET_BASE_SEGMENT_FOR_SLAVE:	
			if (m_prop.getMasterSegments().size() > 1) {
				RSBCommands.setSegmentBaseForAllSlavesForGroup(m_prop.getProject(), m_prop.getSystem(), m_prop.getMasterSegments(), m_prop.getValue());
			} else {
				RSBCommands.setSegmentBaseForAllSlaves(m_prop.getProject(), m_prop.getSystem(), m_prop.getMasterSegments().get(0), m_prop.getValue());
			}
			break;
		// Both lock and unlock pass the whole list and the value, however many segments there are.
		// The value decides which lock setting is applied.
		case SET_LOCK:
		case SET_UNLOCK:
			RSBCommands.setLockTypes(m_prop.getProject(), m_prop.getSystem(), m_prop.getMasterSegments(), m_prop.getValue());
			break;
		default:
			break;
		}
	}
}

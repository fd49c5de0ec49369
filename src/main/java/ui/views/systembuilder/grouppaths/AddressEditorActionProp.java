/*
 * Carries the inputs for one address-editor action into AddressEditorGroupPathActionTask. The
 * project and system are fixed when the object is built. The segments, address spaces and value
 * stay null until their setters run. executeLongTask sets only the segments and the value, so
 * getAddressSpaces returns null on that path.
 */
package ui.views.systembuilder.grouppaths;

import java.util.List;

import ui.data.systembuilder.RSBAddrSegment;
import ui.data.systembuilder.RSBAddrSpace;
import ui.data.systembuilder.RSBSystem;
import ui.project.Project;

public class AddressEditorActionProp {

	private final Project m_project;

	private final RSBSystem m_system;

	private List<RSBAddrSegment> m_masterSegments;

	private List<RSBAddrSpace> m_addrSpaces;

	/**
	 * Raw string handed unchanged to the RSBCommands call. Its meaning depends on the action type:
	 * an offset, a range, or a lock setting.
	 */
	private String m_val;


	public AddressEditorActionProp(Project project, RSBSystem system) {
		m_project = project;
		m_system = system;
	}

	public void setMasterSegments(List<RSBAddrSegment> masterSegments) {
		m_masterSegments = masterSegments;
	}

	public void setAddrSpaces(List<RSBAddrSpace> addrSpaces) {
		m_addrSpaces = addrSpaces;
	}

	public void setValue(String val) {
		m_val = val;
	}

	public RSBSystem getSystem() {
		return m_system;
	}

	public Project getProject() {
		return m_project;
	}

	public String getValue(){
		return m_val;
	}

	public List<RSBAddrSegment> getMasterSegments(){
		return m_masterSegments;
	}

	public List<RSBAddrSpace> getAddressSpaces(){
		return m_addrSpaces;
	}
}

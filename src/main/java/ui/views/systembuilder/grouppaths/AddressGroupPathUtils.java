/*
 * Static helpers for the grouped (equivalent address group) view of the address editor. They
 * decide whether that view applies, and they collect the segments or address spaces that share an
 * address path's group. They also launch a group action through a progress dialog. showGroupedView
 * needs three things: the parameter enabled, the system having address groups, and the preference,
 * which defaults to true.
 */
package ui.views.systembuilder.grouppaths;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import ui.data.common.ParamMgr;
import ui.data.systembuilder.RSBAddrNetwork;
import ui.data.systembuilder.RSBAddrNetworkMgr;
import ui.data.systembuilder.RSBAddrPath;
import ui.data.systembuilder.RSBAddrSegment;
import ui.data.systembuilder.RSBAddrSpace;
import ui.data.systembuilder.RSBSystem;
import ui.dlg.common.ProgressDialog;
import ui.frmwork.UserPreferences;
import ui.frmwork.resource.HResource;
import ui.project.Project;

public class AddressGroupPathUtils {
	
	public static List<RSBAddrSegment> getAddrSegmentsForGroupPaths(RSBSystem system, RSBAddrPath addrPath) {
		
		// A null system gives null. Every other case where nothing matches gives an empty list, so
		// callers must handle both results.
		if (system == null) return null;
		
		List<RSBAddrSegment> ll = new ArrayList<RSBAddrSegment>();
		
		// All four conditions must hold. Otherwise the new empty list is returned, for example
		// when the path has no group name.
		if (AddressGroupPathUtils.showGroupedView(system) && addrPath != null && addrPath.getMasterSegment() != null 
				&& !StringUtils.isEmpty(addrPath.getGroupName())) {
			RSBAddrNetwork network = addrPath.getNetwork();
			ll = network.getGroupedAssignments(addrPath.getMasterSegment());
		}
		return ll;
	}
	
	public static List<RSBAddrSpace> getAddrSpacesForGroupPaths(RSBSystem system, RSBAddrPath addrPath) {
		
		if (system == null) return null;
		
		List<RSBAddrSpace> ll = new ArrayList<RSBAddrSpace>();
		
		String groupName = null;
		// groupName is assigned inside the condition. Because && short-circuits, it is set only
		// when the grouped view applies and the path is non-null.
		if (AddressGroupPathUtils.showGroupedView(system) && addrPath != null && !StringUtils.isEmpty(groupName = addrPath.getGroupName())) {
			RSBAddrNetwork network = addrPath.getNetwork();
			ll = network.getGroupedAddressSpaces(groupName);
		}
		return ll;
	}
	
	public static boolean showGroupedView(RSBSystem system) {
		
		// Passing true as the default means a preference that was never stored counts as showing
		// the grouped view.
		return (ParamMgr.addrPathGroupEnabled() && hasAddressGroups(system) && 
				UserPreferences.sharedInstance().getPreference("RSB_ADDRESS_EDITOR_SHOW_EQUIVALENT_ADDRESS_GROUPS", true));
	}
	
	public static boolean hasAddressGroups(RSBSystem system) {
		if (system != null) {
			RSBAddrNetworkMgr networkMgr = system.getAddrNetworkMgr();
			if (networkMgr != null) {
				return networkMgr.hasAddressGroups();
			}
		}
		return false;
	}
	
	public static void executeLongTask(Project project, RSBSystem system, List<RSBAddrSegment> masterSegments, String value, AddressEditorActionType type) {
		AddressEditorActionProp prop = new AddressEditorActionProp(project, system);
		prop.setMasterSegments(masterSegments);
		prop.setValue(value);
		// Passes no resource. The prop gets no address spaces, so the task sees null from
		// getAddressSpaces.
		AddressEditorGroupPathActionTask task = new AddressEditorGroupPathActionTask((HResource) null, type, prop);
		ProgressDialog dialog = new ProgressDialog(task);
		dialog.startLongTask();
	}
	
	public static boolean isGroupedViewEnabled() {
		// Unlike showGroupedView, this does not check whether any system has address groups. It
		// also reads the preference through getBoolPreference without an explicit default.
		return ParamMgr.addrPathGroupEnabled() 
				&& UserPreferences.sharedInstance().getBoolPreference("RSB_ADDRESS_EDITOR_SHOW_EQUIVALENT_ADDRESS_GROUPS");
	}
}

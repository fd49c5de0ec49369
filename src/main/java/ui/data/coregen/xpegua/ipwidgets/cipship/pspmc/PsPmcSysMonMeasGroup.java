package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Groups measurement types under one name. Each type-map entry with a non-null vector becomes one
 * PsPmcSysMonMeasType.
 */
public class PsPmcSysMonMeasGroup {
	
	private String 				m_groupName;
	private HashMap<String,Vector<String>> 			m_measType;
	private PsPmcOnChipSupplyModel m_sysmonModel;
	
	private Vector<PsPmcSysMonMeasType> m_typeAssociatedWithGroup ; 
	
	/**
	 * Populates the measurement types associated with the group. 
	 * @param name
	 * @param TypeMap
	 * @param model
	 * @param drcModel
	 */
	public PsPmcSysMonMeasGroup(String name , HashMap<String,Vector<String>> TypeMap , PsPmcOnChipSupplyModel model,
			PsPmcDrcModel drcModel) {
		m_groupName = name;
		// The map is kept by reference, not copied.
		m_measType = TypeMap;
		m_sysmonModel = model;
		m_typeAssociatedWithGroup = new Vector<PsPmcSysMonMeasType>() ;
		populateTypesForGroup(m_measType, drcModel);
	}

	 
	/**
	 * Populates a vector with all types associated with the group. 
	 * Creates a new type instance for each type under the group. 
	 * @param typeMap
	 * @param drcModel
	 */
	public void populateTypesForGroup (HashMap<String,Vector<String>> typeMap, PsPmcDrcModel drcModel) {
		// Clearing first makes repeated calls rebuild the list instead of appending duplicates.
		m_typeAssociatedWithGroup.clear();
		// Types come out in HashMap iteration order, not insertion order.
		Iterator iter = typeMap.entrySet().iterator(); 
		while(iter.hasNext()) {	
			Map.Entry mapElement = (Map.Entry)iter.next(); 
			String type = (String)mapElement.getKey(); 
			Vector<String> TypeMap = (Vector<String>) mapElement.getValue(); 
			// Entries with a null vector produce no type.
			if (TypeMap != null) {
				PsPmcSysMonMeasType createType = new PsPmcSysMonMeasType(type,TypeMap,m_sysmonModel,drcModel);
				m_typeAssociatedWithGroup.add(createType);
			}
		}
	}

	/**
	 * Obtains a Vector of Measurement Types associated with the group.
	 * @return
	 */
	public Vector<PsPmcSysMonMeasType> getTypeMap () {
		// Returns the live vector, so callers' changes affect this group.
		return m_typeAssociatedWithGroup; 
	}
	
	/**
	 * Obtains the name of the Group
	 * @return
	 */
	public String getGroupName() {
		return m_groupName;
	}
}

/*
 * Groups measurement names under one type name and builds a PsPmcOnChipMeasurement for each name,
 * in vector order, sharing the supply and DRC models.
 */
package ui.data.coregen.xpegua.ipwidgets.cipship.pspmc;

import java.util.Iterator;
import java.util.Vector;

public class PsPmcSysMonMeasType {
	
	private PsPmcOnChipSupplyModel m_sysmonModel; 
	private String 				m_typeName; 
	private Vector<String> 	    m_measValues;
	private Vector<PsPmcOnChipMeasurement> m_measurements; 
	
    /**
     * Constructor to assign types and a vector of values 
     * @param name
     * @param vec
     * @param model
     * @param drcModel
     */
	public PsPmcSysMonMeasType(String name, Vector<String> vec , PsPmcOnChipSupplyModel model, PsPmcDrcModel drcModel) {
		m_typeName = name; 
		m_sysmonModel = model; 
		m_measurements = new Vector<PsPmcOnChipMeasurement>(); 
		m_measValues = vec; 
		createMeasParams(m_measValues, drcModel);
	}
	
   /**
    * Clears the list first, so a repeat call replaces the measurements instead of appending
    * duplicates.
    */
   public void createMeasParams(Vector<String> values, PsPmcDrcModel drcModel) {
	   m_measurements.clear();
	   Iterator vecOfValues = values.iterator();
	   while(vecOfValues.hasNext()) {
		   PsPmcOnChipMeasurement measure = new PsPmcOnChipMeasurement((String) vecOfValues.next(), m_sysmonModel,
				   drcModel);
		   m_measurements.add(measure);				
	   }
   }
   
   /**
    * Returns the internal vector itself, so callers see later rebuilds and can modify it.
    */
   public Vector<PsPmcOnChipMeasurement> getMeasurements() {
	   return m_measurements; 
   }

	public String getTypeName() {
		return m_typeName;
	}
}

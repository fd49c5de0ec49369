package ui.data.experiment.report;

import java.util.ArrayList;

import ui.data.common.OptGroup;
import ui.data.common.ThinWrapper;
import ui.data.experiment.xperimenti;
import ui.utils.HSystem;
import ui.utils.collection.couples.Pair;

/**
 * Thin wrapper around the backend's global report spec manager. Every lookup goes to the native
 * side, and only the singleton itself is kept in Java.
 */
public class ExpReportSpecMgr extends ThinWrapper 
{	
	private static ExpReportSpecMgr ms_expReportSpecMgr = null;
	
	private ExpReportSpecMgr(long cPtr)		 
	{
		super(cPtr);
	}
	
	/**
	 * 	
	 * @return		the shared instance of an ExpReportSpecMgr from the backend
	 */
	public static synchronized ExpReportSpecMgr sharedInstance()
	{
		// Created lazily on the first call. In Labtools standalone mode no backend manager is
		// fetched, so every call returns null there.
		if ((ms_expReportSpecMgr == null) && (!HSystem.isLabtoolsStandaloneMode())) 
		{
			long cPtr = xperimenti.ExpReportSpecMgr_getGlobal();
			ms_expReportSpecMgr = new ExpReportSpecMgr(cPtr);
		}
		return ms_expReportSpecMgr;
	}
	
	/**
	 * OptGroup & report spec are related and this method returns the OptGroup for a give spec
	 * @param 		spec_name	The report specification name
	 * @return		OptGroup for the input Report spec, needed to generate a GUI for the report options
	 */
	public OptGroup	getReportSpecOptGroup(String spec_name)
	{
		// Uses the same native find as find(), but wraps the result as an OptGroup instead of an
		// ExpReportSpec. Zero maps to null.
		long cPtr = xperimenti.ExpReportSpecMgr_find(m_cPtr,spec_name);		
		if (cPtr != 0) return new OptGroup(cPtr);
		else return null;
	}
	
	
	/**
	 * Look for the report spec and if found, returns it else return null
	 * @param 		spec_name	The report specification name
	 * @return		ExpReportSpec for the input Report spec name, else null
	 */
	public ExpReportSpec find(String spec_name)
	{
		long cPtr = xperimenti.ExpReportSpecMgr_find(m_cPtr,spec_name);		
		if (cPtr != 0)	return new ExpReportSpec(cPtr);
		else			return null;
	}
	
	/**
	 * This method will try to get the spec and if not created will create it
	 * if the name is not found, it will check if the name can be a Tcl command and based on
	 * the results there will be generic or tcl based ExpReportSpec returned
	 * @param 		spec_name	The report specification name
	 * @return		the ExpReportSpec, or null
	 */
	public ExpReportSpec getReportSpec(String spec_name)
	{
		// Unlike find, the native call may create the spec (generic or Tcl based). Zero still maps
		// to null.
		long cPtr = xperimenti.ExpReportSpecMgr_getReportSpec(m_cPtr,spec_name);		
		if (cPtr != 0)	return new ExpReportSpec(cPtr);
		else			return null;
	}
	
	/**
	 * Retrieves all ExpReportSpec specs stored in this manager.
	 * @return		list of all specs
	 */
	public ArrayList<ExpReportSpec> getAllSpecs()
	{
		long cPtr = xperimenti.ExpReportSpecMgr_createReportSpecIterator(m_cPtr);
		
		ExpReportSpecMapIter specIter = null; 
		
		// A zero iterator pointer leaves specIter null, so the result is an empty list, never
		// null.
		if (cPtr != 0) specIter = new ExpReportSpecMapIter(cPtr);
		
		ArrayList<ExpReportSpec> listSpecs = new ArrayList<ExpReportSpec>();
		
		if (specIter != null)
		{
			while (specIter.hasNext())
			{
				Pair<String, ExpReportSpec> pair = specIter.next();
				// Only the spec is kept; the map key in the pair is dropped.
				listSpecs.add(pair.getObj2());
			}
			
		}
		
		return listSpecs;
	
		
	}
	
	/**
	 * Builds a list with all the names of all the specs stored in this manager.
	 * @return		list of spec names
	 */
	public ArrayList<String> getAllSpecNames()
	{
		
		ArrayList<String> specNames = new ArrayList<String>();
		ArrayList<ExpReportSpec> list = getAllSpecs();

		if(list != null && !list.isEmpty())
		{
			// Names come from each spec itself, not from the iterator's map keys.
			for(ExpReportSpec spec:list)
				specNames.add(spec.getSpecName());
		}
		
		return specNames;
	}
	
	/**
	 * Builds a list with the "pretty name" of the specs stored in this manager.
	 * @return		list of spec pretty names
	 */
	public ArrayList<String> getAllSpecPrettyNames()
	{
		
		ArrayList<String> specPrettyName = new ArrayList<String>();
		ArrayList<ExpReportSpec> list = getAllSpecs();

		if(list != null && !list.isEmpty())
		{
			for(ExpReportSpec spec:list)
				specPrettyName.add(spec.getPrettyName());
		}
		
		return specPrettyName;
	}
	
}

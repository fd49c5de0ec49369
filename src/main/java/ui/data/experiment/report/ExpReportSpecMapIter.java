package ui.data.experiment.report;

import ui.data.common.Wrapper;
import ui.data.experiment.xperimenti;
import ui.utils.collection.couples.Pair;

/**
 * Wraps a native iterator over the report spec map. deleteCObject frees that iterator through
 * delete_ReportSpecIter.
 */
public class ExpReportSpecMapIter extends Wrapper
{

	/**
	 * @param  cPtr 	C-Object pointer needs to represent a C++ ExpReportSpecMapIter. 
	 */
	public ExpReportSpecMapIter(long cPtr)		
	{
		super(cPtr, true);
	}

	@Override
	public void deleteCObject() 
	{
		xperimenti.delete_ReportSpecIter(m_cPtr);	
	}
	
	/**
	 * @return		true if additional elements exist, otherwise false
	 */
	public boolean hasNext()
	{
		return xperimenti.ReportSpecIter_hasNext(m_cPtr);
	}
	
	/**
	 * @return		the next element (pair consisting of spec name and ExpReportSpec)
	 */
	public Pair<String, ExpReportSpec> next()
	{
		// Advance first: getKey and getValue read the current position, so the pair holds the
		// element just stepped to.
		xperimenti.ReportSpecIter_next(m_cPtr);
		return new Pair<String, ExpReportSpec>(getKey(), getValue());
	}
	
	/**
	 * @return		the ExpReportSpec for the last advanced iterator position, null if there is none
	 */
	public ExpReportSpec getValue()
	{
		long cPtr = xperimenti.ReportSpecIter_getVal(m_cPtr);
		// A zero pointer means no spec at this position and maps to null rather than to an empty
		// wrapper.
		if (cPtr == 0) return null;
		return new ExpReportSpec(cPtr);
	}
	
	/**
	 * @return		the key for the last advanced iterator position
	 */
	public String getKey()
	{
		return xperimenti.ReportSpecIter_getKey(m_cPtr);
	}

}

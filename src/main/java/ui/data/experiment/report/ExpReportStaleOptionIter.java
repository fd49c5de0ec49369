package ui.data.experiment.report;

import ui.data.common.IterWrapper;
import ui.data.experiment.xperimenti;

/**
 * Iterator over the stale options of a report config. next returns a new ExpReportStaleOption
 * typed as Object, so callers cast it.
 */
public class ExpReportStaleOptionIter extends IterWrapper
{	
	private ExpReportConfig m_report;
	
	/**
	 * 	
	 * @param cPtr		the c Object pointer to the corresponding c++ iterator
	 * @param report	the associated report config
	 */
	public ExpReportStaleOptionIter(long cPtr,ExpReportConfig report)
	{
		super(cPtr, true);
		m_report = report;
	}
		
	@Override
	public boolean hasNext() 
	{
		return xperimenti.ExpReportStaleOptionIter_hasNext(m_cPtr);
	}

	@Override
	public Object next() 
	{
		return new ExpReportStaleOption(xperimenti.ExpReportStaleOptionIter_next(m_cPtr));
	}

	@Override
	public void deleteCObject() 
	{
		xperimenti.delete_ExpReportStaleOptionIter(m_cPtr);		
	}
}

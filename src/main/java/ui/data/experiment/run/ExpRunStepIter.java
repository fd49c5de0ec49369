package ui.data.experiment.run;

import ui.data.common.IterWrapper;
import ui.data.experiment.xperimenti;

/**
 *         Iterator over the steps of a run
 */
public class ExpRunStepIter extends IterWrapper
{	
	/**
	 * Every step returned by next is tied to this run.
	 */
	private ExpRun 	m_run;
	/**
	 * 
	 * @param cPtr 		the cObjectPointer
	 * @param run 		the associated run 
	 */
	public ExpRunStepIter(long cPtr,ExpRun run)
	{
		super(cPtr, true);
		m_run = run;
	}

	@Override
	public void deleteCObject()
	{
		xperimenti.delete_ExpRunStepIter(m_cPtr);	
	}

	@Override
	public ExpRunStep next() 
	{
		// Call hasNext first; next wraps whatever the native iterator returns.
		long cPtr = xperimenti.ExpRunStepIter_next(m_cPtr);
		return new ExpRunStep(cPtr,m_run);
	}

	@Override
	public boolean hasNext()
	{
		return xperimenti.ExpRunStepIter_hasNext(m_cPtr);
	}
}

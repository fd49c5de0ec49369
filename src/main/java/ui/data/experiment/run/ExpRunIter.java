package ui.data.experiment.run;

import java.util.Iterator;

import ui.data.common.GuardedWrapper;
import ui.data.common.Wrapper;
import ui.data.experiment.xperimenti;

/**
 * Guarded by the owner wrapper passed to the constructor. Each next wraps the native pointer in a
 * new ExpRun.
 */
public class ExpRunIter extends GuardedWrapper implements Iterator<ExpRun>
{
	/**
	 * @param cPtr				the c Object pointer to the corresponding c++ object
	 * @param owner				the owner (wrapper) of this iterator
	 */
	public ExpRunIter(long cPtr,Wrapper owner)
	{
		super(cPtr, owner);
	}
	
	@Override
	public void deleteCObject() 
	{
		xperimenti.delete_ExpRunIter(m_cPtr);		
	}

	@Override
	public ExpRun next()
	{
		long cPtr = xperimenti.ExpRunIter_next(m_cPtr);
		return new ExpRun(cPtr);
	}

	/**
	 * Removal is not supported and is a silent no-op, not an UnsupportedOperationException.
	 */
	@Override
	public void remove()
	{
		/*empty intentionally*/		
	}

	@Override
	public boolean hasNext()
	{
		return xperimenti.ExpRunIter_hasNext(m_cPtr);
	}

}

/*
 * Wraps a native vector of runs that this object deletes itself; it starts empty or is filled by
 * pushing each run of a collection in iteration order. Reads go through a fresh iterator each
 * time.
 */
package ui.data.experiment.run;

import java.util.ArrayList;
import java.util.Collection;

import ui.data.common.Wrapper;
import ui.data.experiment.xperimenti;

public class ExpRunVector extends Wrapper
{
    public ExpRunVector()
    {
        super(xperimenti.new_ExpRunVector(), true);
    }

    public ExpRunVector(Collection<ExpRun> runs)
    {
        this();
        for(ExpRun run : runs)
            pushBack(run);
    }

    @Override
    public void deleteCObject()
    {
        xperimenti.delete_ExpRunVector(m_cPtr);
    }

    public int size() 
    { 
    	// Counts by copying every run into a new list, so each call walks the whole vector.
    	return getRuns().size(); 
    }
    
    public ExpRunIter createIter()
    {
        long cPtr = xperimenti.ExpRunVector_createIter(m_cPtr);

        if(cPtr == 0) return null;

        return new ExpRunIter(cPtr, this);
    }

    public ArrayList<ExpRun> getRuns()
    {
        ArrayList<ExpRun> runs = new ArrayList<ExpRun>();

        ExpRunIter iter = createIter();
        while(iter.hasNext())
            runs.add(iter.next());

        return runs;
    }

    public void pushBack(ExpRun run)
    {
        xperimenti.ExpRunVector_push_back(m_cPtr, run.getCPtr());
    }

}

/*
 * Adapts an engine report configuration iterator to java.util.Iterator. Each configuration it
 * yields gets the run passed in here, and the engine iterator is freed through deleteCObject.
 */
package ui.data.experiment.report;

import java.util.Iterator;

import ui.data.common.Wrapper;
import ui.data.experiment.run.ExpRun;
import ui.data.experiment.xperimenti;

/**
 * Walks the report configurations of a run step: an engine iterator.
 */
public class ExpReportConfigIter extends Wrapper implements Iterator<ExpReportConfig>
{
    private final ExpRun m_run;

    public ExpReportConfigIter(long cPtr, ExpRun run)
    {
        // The wrapper is made with the cMemOwn flag set, so it owns the engine iterator.
        super(cPtr, true);
        m_run = run;
    }

    @Override
    public boolean hasNext()
    {
        return xperimenti.ExpReportConfigIter_hasNext(m_cPtr);
    }

    @Override
    public ExpReportConfig next()
    {
        long h = xperimenti.ExpReportConfigIter_next(m_cPtr);
        // A zero handle means the engine has no more configurations, so this follows the Iterator
        // contract rather than wrapping a null handle.
        if (h == 0) throw new java.util.NoSuchElementException();
        return new ExpReportConfig(h, m_run);
    }

    @Override
    public void deleteCObject()
    {
        xperimenti.delete_ExpReportConfigIter(m_cPtr);
    }
}

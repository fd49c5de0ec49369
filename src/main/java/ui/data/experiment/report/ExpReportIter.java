/*
 * Adapts an engine report iterator to java.util.Iterator, tagging each report with the given run.
 * The wrapper owns the engine iterator, which deleteCObject frees.
 */
package ui.data.experiment.report;

import java.util.Iterator;

import ui.data.common.Wrapper;
import ui.data.experiment.run.ExpRun;
import ui.data.experiment.xperimenti;

/**
 * Walks the reports of a run step: an engine iterator.
 */
public class ExpReportIter extends Wrapper implements Iterator<ExpReport>
{
    private final ExpRun m_run;

    public ExpReportIter(long cPtr, ExpRun run)
    {
        super(cPtr, true);
        m_run = run;
    }

    @Override
    public boolean hasNext()
    {
        return xperimenti.ExpReportIter_hasNext(m_cPtr);
    }

    @Override
    public ExpReport next()
    {
        long h = xperimenti.ExpReportIter_next(m_cPtr);
        // A zero handle ends the walk; it is reported as NoSuchElementException, not wrapped as a
        // report.
        if (h == 0) throw new java.util.NoSuchElementException();
        return new ExpReport(h, m_run);
    }

    @Override
    public void deleteCObject()
    {
        xperimenti.delete_ExpReportIter(m_cPtr);
    }
}

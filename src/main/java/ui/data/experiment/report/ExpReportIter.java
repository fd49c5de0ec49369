package ui.data.experiment.report;

import java.util.Iterator;

import ui.data.common.JniState;
import ui.data.common.Wrapper;
import ui.data.experiment.run.ExpRun;

/**
 * Walks the reports of a run step: an engine iterator (of the JNI modules' state, JniState).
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
        return JniState.iterHasNext(m_cPtr);
    }

    @Override
    public ExpReport next()
    {
        long h = JniState.iterNext(m_cPtr);
        if (h == 0) throw new java.util.NoSuchElementException();
        return new ExpReport(h, m_run);
    }

    @Override
    public void deleteCObject()
    {
        JniState.delete(m_cPtr);
    }
}

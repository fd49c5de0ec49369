package ui.data.experiment.report;

import java.util.Iterator;

import ui.data.common.JniState;
import ui.data.common.Wrapper;
import ui.data.experiment.run.ExpRun;

/**
 * Walks the report configurations of a run step: an engine iterator (of the JNI modules' state, JniState).
 */
public class ExpReportConfigIter extends Wrapper implements Iterator<ExpReportConfig>
{
    private final ExpRun m_run;

    public ExpReportConfigIter(long cPtr, ExpRun run)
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
    public ExpReportConfig next()
    {
        long h = JniState.iterNext(m_cPtr);
        if (h == 0) throw new java.util.NoSuchElementException();
        return new ExpReportConfig(h, m_run);
    }

    @Override
    public void deleteCObject()
    {
        JniState.delete(m_cPtr);
    }
}

package ui.data.experiment.report;

import ui.data.common.ThinWrapper;
import ui.data.experiment.xperimenti;

/**
 * A report strategy ("report_strategy" objects): the set of reports a run writes after its steps.
 */
public class ExpReportStrategy extends ThinWrapper
{
    public ExpReportStrategy(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        return xperimenti.ExpReportStrategy_getName(m_cPtr);
    }

    @Override
    public String toString()
    {
        return getName();
    }
}

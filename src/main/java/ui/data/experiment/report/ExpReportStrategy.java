package ui.data.experiment.report;

import ui.data.common.ThinWrapper;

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
        ui.data.common.HostEngine.Obj o = ui.data.common.HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}

package ui.data.experiment.report;

import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.ThinWrapper;
import ui.data.experiment.run.ExpRun;
import ui.data.experiment.xperimenti;

/**
 * The configuration of a report a run writes ("report_config" objects): the step it runs after
 * (RUN_STEP) and whether it is a static report (whose options can't be edited).
 */
public class ExpReportConfig extends ThinWrapper implements Selectable
{
    private final ExpRun m_run;

    public ExpReportConfig(long cPtr, ExpRun run)
    {
        super(cPtr);
        m_run = run;
    }

    @Override
    public String getName()
    {
        return xperimenti.ExpReportConfig_getName(m_cPtr);
    }

    @Override
    public SelectableType getObjectType()
    {
        return RDISelectableType.EXP_RUN;
    }

    public ExpRun getRun()
    {
        return m_run;
    }

    /** The command of the flow step the report runs after, e.g. route_design. */
    public String getAssociatedFlowStepId()
    {
        return str("RUN_STEP");
    }

    public boolean isStaticReport()
    {
        return flag("IS_STATIC");
    }

    @Override
    public String toString()
    {
        return getName();
    }
}

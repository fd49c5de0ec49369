/*
 * Pairs an engine report handle with the run it came from: the name comes from an engine call, the
 * file from the FILE property.
 */
package ui.data.experiment.report;

import ui.data.RDISelectableType;
import ui.data.Selectable;
import ui.data.SelectableType;
import ui.data.common.ThinWrapper;
import ui.data.experiment.run.ExpRun;
import ui.data.experiment.xperimenti;

/**
 * A report a run step wrote ("report" objects): its name and file (FILE).
 */
public class ExpReport extends ThinWrapper implements Selectable
{
    /**
     * The run is the one given at construction; it is not read back from the engine.
     */
    private final ExpRun m_run;

    public ExpReport(long cPtr, ExpRun run)
    {
        super(cPtr);
        m_run = run;
    }

    @Override
    public String getName()
    {
        return xperimenti.ExpReport_getName(m_cPtr);
    }

    @Override
    public SelectableType getObjectType()
    {
        // Reports are selected as runs, with the same type that ExpRun and ExpReportConfig give.
        return RDISelectableType.EXP_RUN;
    }

    public ExpRun getRun()
    {
        return m_run;
    }

    public String getFile()
    {
        return str("FILE");
    }

    @Override
    public String toString()
    {
        return getName();
    }
}

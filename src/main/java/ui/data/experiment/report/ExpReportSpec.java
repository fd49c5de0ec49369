package ui.data.experiment.report;

import ui.data.common.ThinWrapper;
import ui.data.experiment.xperimenti;

/**
 * A report specification ("report_spec" objects named by the report command): the report a run
 * step can be asked to write, with the name it is shown under (PRETTY_NAME).
 */
public class ExpReportSpec extends ThinWrapper
{
    public ExpReportSpec(long cPtr)
    {
        super(cPtr);
    }

    public String getSpecName()
    {
        return xperimenti.ExpReportSpec_getSpecName(m_cPtr);
    }

    public String getPrettyName()
    {
        String p = str("PRETTY_NAME");
        return p.isEmpty() ? getSpecName() : p;
    }

    @Override
    public String toString()
    {
        return getPrettyName();
    }
}

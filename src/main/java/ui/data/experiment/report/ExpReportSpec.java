package ui.data.experiment.report;

import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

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
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o != null ? o.name : ui.data.common.JniState.str(m_cPtr, "Name");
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

package ui.data.reports;

import ui.data.common.HostEngine;
import ui.data.common.ThinWrapper;

/**
 * A utilization report of a design ("util_result" objects named by the report).
 */
public class UtilResult extends ThinWrapper
{
    public UtilResult(long cPtr)
    {
        super(cPtr);
    }

    public String getName()
    {
        HostEngine.Obj o = HostEngine.obj(m_cPtr);
        return o == null ? "" : o.name;
    }

    @Override
    public String toString()
    {
        return getName();
    }
}

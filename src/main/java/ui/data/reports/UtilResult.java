package ui.data.reports;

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
        return reportsi.UtilResult_getName(m_cPtr);
    }

    @Override
    public String toString()
    {
        return getName();
    }
}

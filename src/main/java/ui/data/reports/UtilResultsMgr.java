package ui.data.reports;

import ui.data.Floorplan;
import ui.data.common.HostEngine;

/**
 * The utilization reports of a design ("util_result" objects) and the summaries the engine keeps
 * for utilization report files ("util_summary" objects named by file; PB property holds the
 * encoded summary).
 */
public class UtilResultsMgr
{
    private final Floorplan m_floorplan;

    public UtilResultsMgr(Floorplan fp)
    {
        m_floorplan = fp;
    }

    public boolean hasResult(String name)
    {
        return name != null && HostEngine.find("util_result", name) != null;
    }

    /** The first free name "utilization_<n>". */
    public String generateResultsName(Floorplan fp)
    {
        int i = 1;
        while (hasResult("utilization_" + i)) i++;
        return "utilization_" + i;
    }

    /** The encoded summary the engine keeps for the report file, "" where none. */
    public static String getUtilizationSummaryProtobuf(String filename)
    {
        HostEngine.Obj o = filename == null ? null : HostEngine.find("util_summary", filename);
        return o == null ? "" : o.str("PB");
    }
}

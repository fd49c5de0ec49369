package ui.data.reports;

import java.util.ArrayList;
import java.util.List;

import ui.data.Floorplan;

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
        return reportsi.UtilResultsMgr_hasResult(name);
    }

    /** The utilization results of the design, in the order they were made. */
    public List<UtilResult> getResults()
    {
        List<UtilResult> out = new ArrayList<UtilResult>();
        for (long cPtr : reportsi.UtilResultsMgr_getResults()) out.add(new UtilResult(cPtr));
        return out;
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
        return reportsi.UtilResultsMgr_getUtilizationSummaryProtobuf(filename);
    }
}

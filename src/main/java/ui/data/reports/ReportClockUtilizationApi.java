package ui.data.reports;

import ui.data.Floorplan;
import ui.data.reports.protobuf.RCU;

/**
 * The clock utilization reports of a design ("rcu_result" objects named by the report).
 */
public class ReportClockUtilizationApi
{
    private final Floorplan m_floorplan;

    public ReportClockUtilizationApi(Floorplan fp)
    {
        m_floorplan = fp;
    }

    public Floorplan getFloorplan()
    {
        return m_floorplan;
    }

    /** The report of the given name as the view takes it, null where the engine holds none. */
    public RCU.PB_RCUResultsObj processRCUResults(Floorplan fp, String reportName)
    {
        return reportsi.ReportClockUtilizationApi_processRCUResults(reportName);
    }

    public void deleteResultsObject(String reportName)
    {
        reportsi.ReportClockUtilizationApi_deleteResultsObject(reportName);
    }
}

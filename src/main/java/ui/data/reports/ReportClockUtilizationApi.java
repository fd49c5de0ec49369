package ui.data.reports;

import ui.data.Floorplan;
import ui.data.common.HostEngine;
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
        HostEngine.Obj o = reportName == null ? null : HostEngine.find("rcu_result", reportName);
        if (o == null) return null;
        return RCU.PB_RCUResultsObj.newBuilder().setReportName(reportName).setTclCommand(o.str("COMMAND")).build();
    }

    public void deleteResultsObject(String reportName)
    {
        if (reportName != null) HostEngine.delete("rcu_result", reportName);
    }
}

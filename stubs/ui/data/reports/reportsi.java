package ui.data.reports;

import java.util.List;

import ui.data.common.HostEngine;
import ui.data.reports.protobuf.RCU;

/*
 * Stand-in for the engine's JNI module of the design reports ("reportsi"): the utilization and clock
 * utilization results and the report summaries are the engine objects that Tcl commands make
 * (ui.data.common.HostEngine), named by the report or by the summary's file.
 */
public class reportsi
{
    /** The clock utilization report of the name ("rcu_result" objects) as the view takes it, or null. */
    public static RCU.PB_RCUResultsObj ReportClockUtilizationApi_processRCUResults(String reportName)
    {
        HostEngine.Obj o = reportName == null ? null : HostEngine.find("rcu_result", reportName);
        if (o == null) return null;
        return RCU.PB_RCUResultsObj.newBuilder().setReportName(reportName).setTclCommand(o.str("COMMAND")).build();
    }

    public static void ReportClockUtilizationApi_deleteResultsObject(String reportName)
    {
        if (reportName != null) HostEngine.delete("rcu_result", reportName);
    }

    /** Whether the design is marked as a DFX design (its IS_DFX property). */
    public static boolean ReportDfxSummaryApi_isDfxDesign(long design)
    {
        return HostEngine.prop(design, "IS_DFX").equals("1");
    }

    public static String UtilResult_getName(long cPtr)
    {
        HostEngine.Obj o = HostEngine.obj(cPtr);
        return o == null ? "" : o.name;
    }

    /** The utilization results ("util_result" objects), in the order they were made. */
    public static long[] UtilResultsMgr_getResults()
    {
        List<HostEngine.Obj> results = HostEngine.all("util_result");
        return results.stream().mapToLong(HostEngine::handleOf).toArray();
    }

    public static boolean UtilResultsMgr_hasResult(String name)
    {
        return name != null && HostEngine.find("util_result", name) != null;
    }

    /** The encoded summary kept for the report file ("util_summary" objects; PB property), "" where none. */
    public static String UtilResultsMgr_getUtilizationSummaryProtobuf(String filename)
    {
        HostEngine.Obj o = filename == null ? null : HostEngine.find("util_summary", filename);
        return o == null ? "" : o.str("PB");
    }
}

package ui.views.dfxSummary;

import ui.views.clockUtilization.GenericNetlistReportData;

/**
 * The data of a dynamic function exchange summary result; its tab also shows the state of the
 * design.
 */
public class ReportDfxSummaryData extends GenericNetlistReportData {

    public ReportDfxSummaryData() {
        super("DFX Summary");
    }
}

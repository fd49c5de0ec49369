package ui.views.cmdhandler;

import ui.cmd.CommandsProcessor;
import ui.data.ssn.SSNResults;
import ui.views.FloorplanTab;
import ui.views.HInternalFrame;
import ui.views.ssn.SSNResultContainer;

/**
 * Reports > Report SSN: analyzes the simultaneous switching noise of the design's placed ports
 * (report_ssn) and shows the results in a view of the design's tab.
 */
public class ReportSsn extends FloorplanCommandHandler {
    private final FloorplanTab m_fpTab;

    public ReportSsn(FloorplanTab fpTab) {
        super(fpTab);
        m_fpTab = fpTab;
    }

    @Override
    protected boolean canRun() {
        return m_fpTab.getFloorplan() != null;
    }

    @Override
    protected void run() {
        CommandsProcessor cp = CommandsProcessor.sharedInstance();
        if (cp.execTclCommand("report_ssn -name ssn_1") != 0) {
            return;
        }
        HInternalFrame frame = new HInternalFrame(null, m_fpTab);
        frame.setTitle("SSN - ssn_1");
        frame.add(new SSNResultContainer(m_fpTab, SSNResults.get(cp.getResult())));
        m_fpTab.getWorkspace().addView(frame);
    }

    @Override
    public String getHandlerName() {
        return "ReportSsn";
    }
}

package ui.views.utilization;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.reports.UtilResult;
import ui.data.reports.UtilResultsMgr;
import ui.utils.swing.tabbedpane.HTabbedPane;
import ui.views.FloorplanTab;
import ui.views.HInternalFrame;
import ui.views.PAViews;

/**
 * The utilization results of a design, one tab each: the results that report_utilization made in
 * the engine (its "util_result" objects), with the properties the report holds.
 */
public class ReportUtilView extends HInternalFrame {

    private final FloorplanTab m_fpTab;
    private final HTabbedPane m_tabbedPane = new HTabbedPane(null);
    private final List<UtilResult> m_results = new ArrayList<>();

    public ReportUtilView(FloorplanTab fpTab) {
        super(PAViews.UTILIZATION_RESULTS, fpTab);
        m_fpTab = fpTab;
        add(m_tabbedPane, BorderLayout.CENTER);
        refresh();
    }

    /** Adds a tab for each result of the engine that the view does not show yet. */
    @Override
    public void refresh() {
        for (UtilResult result : new UtilResultsMgr(m_fpTab.getFloorplan()).getResults()) {
            boolean shown = false;
            for (UtilResult r : m_results) {
                shown |= r.getName().equals(result.getName());
            }
            if (!shown) {
                StringBuilder text = new StringBuilder();
                TclArgs.properties(TclArgs.get("get_util_results", result.getName()))
                    .forEach((k, v) -> text.append(k).append(": ").append(v).append('\n'));
                JTextArea area = new JTextArea(text.toString());
                area.setEditable(false);
                m_results.add(result);
                m_tabbedPane.addTab(result.getName(), new JScrollPane(area));
            }
        }
        super.refresh();
    }

    /** @return the result added last, or null */
    public UtilResult getLastResult() {
        return m_results.isEmpty() ? null : m_results.get(m_results.size() - 1);
    }

    /** Closes the tab of the result and deletes the result in the engine. */
    public void closeResult(UtilResult result) {
        for (int i = 0; i < m_results.size(); i++) {
            if (m_results.get(i).getName().equals(result.getName())) {
                m_results.remove(i);
                m_tabbedPane.removeTabAt(i);
                break;
            }
        }
        CommandsProcessor.sharedInstance().execDontEchoTclCommand("delete_util_results " + TclArgs.quote(result.getName()));
        super.refresh();
    }
}

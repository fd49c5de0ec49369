/*
 * Builds a grid of timing values for one timing summary, named by fileName. It asks Tcl whether
 * that summary exists before reading its properties. Each row of ms_values gives a property key, a
 * caption and a unit suffix, and a valid report name adds a final Report row.
 */
package ui.views.summary.timing.project;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.util.Map;

import ui.cmd.TclArgs;
import ui.dlg.common.gridpanel.GridPanel;
import ui.utils.Strings;
import ui.utils.swing.panel.HPanel;
import ui.views.summary.BaseGadgetPane;
import ui.views.task.DesignTask;

/**
 * The timing summary of a run for a design task: setup, hold and pulse width slacks and failing
 * endpoints that the engine keeps for the summary file ("timing_summary" object named by file).
 */
public class ProjectSummaryTimingPanel extends HPanel
{
    /**
     * Rows appear in this order. The third entry is appended only to non-empty values, so a WNS of
     * -0.2 reads "-0.2 ns", a missing one reads "NA", and FAILING_ENDPOINTS gets no unit.
     */
    private static final String[][] ms_values = { { "WNS", "Worst Negative Slack (WNS):", " ns" },
        { "TNS", "Total Negative Slack (TNS):", " ns" }, { "WHS", "Worst Hold Slack (WHS):", " ns" },
        { "THS", "Total Hold Slack (THS):", " ns" }, { "WPWS", "Worst Pulse Width Slack (WPWS):", " ns" },
        { "FAILING_ENDPOINTS", "Number of Failing Endpoints:", "" } };

    public ProjectSummaryTimingPanel(BaseGadgetPane gadget, String fileName, String rpxFileName, DesignTask task)
    {
        super(new BorderLayout());
        setOpaque(false);
        // Without a file name, or with no matching summary, the panel stays empty.
        if (fileName == null || TclArgs.names("get_timing_summarys " + TclArgs.quote(fileName)).isEmpty()) return;
        Map<String, String> summary = TclArgs.properties(TclArgs.get("get_timing_summarys", fileName));
        GridPanel gp = new GridPanel(false, new Insets(0, 3, 0, 3));
        gp.setOpaque(false);
        int gridy = 0;
        for (String[] v : ms_values)
        {
            String value = summary.getOrDefault(v[0], "");
            // gridy advances once per row, so the Report row lands at index 6, after the six
            // values.
            gadget.createPropertyField(gp, 0, gridy++, v[1], value.isEmpty() ? "NA" : value + v[2], false);
        }
        if (Strings.isValid(rpxFileName)) gadget.createPropertyField(gp, 0, gridy, "Report:", rpxFileName, true);
        add(gp, BorderLayout.CENTER);
    }
}

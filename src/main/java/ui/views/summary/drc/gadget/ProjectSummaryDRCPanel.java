package ui.views.summary.drc.gadget;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.util.Map;

import ui.cmd.TclArgs;
import ui.dlg.common.gridpanel.GridPanel;
import ui.utils.Strings;
import ui.utils.swing.panel.HPanel;
import ui.views.summary.BaseGadgetPane;

/**
 * The DRC summary of a run: the number of violations of each severity that the engine keeps for
 * the summary file ("drc_summary" object named by file), and the report file it came from.
 */
public class ProjectSummaryDRCPanel extends HPanel
{
    private static final String[][] ms_severities = { { "ERRORS", "Errors:" }, { "CRITICAL_WARNINGS", "Critical Warnings:" },
        { "WARNINGS", "Warnings:" }, { "ADVISORIES", "Advisories:" } };

    public ProjectSummaryDRCPanel(BaseGadgetPane gadget, String fileName, String rpxFileName)
    {
        super(new BorderLayout());
        setOpaque(false);
        if (fileName == null || TclArgs.names("get_drc_summarys " + TclArgs.quote(fileName)).isEmpty()) return;
        Map<String, String> summary = TclArgs.properties(TclArgs.get("get_drc_summarys", fileName));
        GridPanel gp = new GridPanel(false, new Insets(0, 3, 0, 3));
        gp.setOpaque(false);
        int gridy = 0;
        for (String[] s : ms_severities)
        {
            String count = summary.getOrDefault(s[0], "");
            gadget.createPropertyField(gp, 0, gridy++, s[1], count.isEmpty() ? "0" : count, false);
        }
        if (Strings.isValid(rpxFileName)) gadget.createPropertyField(gp, 0, gridy, "Report:", rpxFileName, true);
        add(gp, BorderLayout.CENTER);
    }
}

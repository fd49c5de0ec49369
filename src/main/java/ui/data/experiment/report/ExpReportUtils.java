package ui.data.experiment.report;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.Selectable;
import ui.data.experiment.ExpFlowStep;
import ui.data.experiment.run.ExpRun;
import ui.data.experiment.run.ExpRunStep;
import ui.data.experiment.xperimenti;
import ui.views.ProjectTab;

/**
 * Lookups of the reports of runs.
 */
public final class ExpReportUtils
{
    private ExpReportUtils()
    {
    }

    /** The step of the run that runs the flow step (by its command), or null. */
    public static ExpRunStep getRunStep(ExpRun run, String flowStepId)
    {
        if (run == null || flowStepId == null || flowStepId.isEmpty()) return null;
        long cPtr = xperimenti.ExpReportUtils_getRunStep(run.getCPtr(), flowStepId);
        return cPtr == 0 ? null : new ExpRunStep(cPtr, run);
    }

    /**
     * The report dialog of the old style (without pretty report names): asks for the report (a
     * report spec, or a report command typed in) and adds it to the step of the run, the one
     * given or else the run's latest. False where the run has no step to add a report to.
     */
    public static boolean createOldRunReportDialog(ProjectTab tab, ArrayList<ExpRun> runs, ExpRun run, Selectable selectedReport, ExpRunStep step)
    {
        if (run == null && runs != null && !runs.isEmpty()) run = runs.get(0);
        ExpRunStep runStep = step != null ? step : run == null ? null : run.getLatestStep();
        ExpFlowStep flowStep = runStep == null ? null : runStep.getFlowStep();
        if (run == null || flowStep == null) return false;

        ExpReportSpecMgr specMgr = ExpReportSpecMgr.sharedInstance();
        List<String> specs = specMgr == null ? new ArrayList<String>() : specMgr.getAllSpecNames();
        JComboBox<String> specCB = new JComboBox<String>(specs.toArray(new String[0]));
        specCB.setEditable(true);
        int answer = JOptionPane.showConfirmDialog(tab, specCB, "Add Report to " + run.getName() + " (" + flowStep.getName() + ")",
            JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        Object spec = specCB.getSelectedItem();
        if (answer != JOptionPane.OK_OPTION || spec == null || spec.toString().trim().isEmpty()) return true;

        String type = spec.toString().trim();
        String name = run.getName() + "_" + type + "_" + flowStep.getAbbrev();
        CommandsProcessor.sharedInstance().execTclCommand("create_report_config -report_name " + TclArgs.quote(name) + " -report_type " + TclArgs.quote(type)
            + " -steps " + TclArgs.quote(flowStep.getAbbrev()) + " -runs " + TclArgs.quote(run.getName()));
        return true;
    }
}

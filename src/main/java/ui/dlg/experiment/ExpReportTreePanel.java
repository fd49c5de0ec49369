/*
 * Builds the Reports tree table. Each run row has its step rows as children, and each step row
 * holds its report configurations followed by its written reports. Runs, configurations and
 * reports are also entered in m_objectMap against their rows; steps are not. The rows can come
 * from a run list or from walking an ExpGraph. The selection queries walk the selected view rows
 * and filter by the type of the object each row holds. generateSelectedReports uses them to issue
 * generate_reports only for configurations whose step is done and whose report is missing.
 */
package ui.dlg.experiment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.ListSelectionModel;

import ui.cmd.TclArgs;
import ui.data.Selectable;
import ui.data.common.TaskStatus;
import ui.data.experiment.ExpGraph;
import ui.data.experiment.ExpNode;
import ui.data.experiment.ExpNodeIter;
import ui.data.experiment.report.ExpReport;
import ui.data.experiment.report.ExpReportConfig;
import ui.data.experiment.report.ExpReportConfigIter;
import ui.data.experiment.report.ExpReportIter;
import ui.data.experiment.run.ExpRun;
import ui.data.experiment.run.ExpRunStep;
import ui.dlg.common.PASelectableTreeTablePanel;
import ui.resource.PAResourceEtoH;
import ui.utils.jide.table.HTreeTableModel;
import ui.utils.jide.table.HTreeTableRow;
import ui.views.task.PlanAheadTab;

/**
 * The tree table of the Reports view: each run, its steps, and under each step its report
 * configurations and the reports they wrote.
 */
public class ExpReportTreePanel extends PASelectableTreeTablePanel {

    /**
     * Indices match getRowValueAt: 0 is the name, 1 the status, 2 the file.
     */
    private static final String[] COLUMNS = { "Name", "Status", "File" };

    public ExpReportTreePanel(PlanAheadTab tab) {
        super(tab.getActiveProjectTab(), false, PAResourceEtoH.ExpReportTreePanel_TREE_TABLE);
        setModel(new ReportTableModel());
    }

    /** A row of a run, a step, a report configuration or a report. */
    private static class ReportRow extends HTreeTableRow {
        /**
         * Holds the ExpRun, ExpRunStep, configuration or report that init passes in. The selection
         * queries test its type to decide what the row is.
         */
        private final Object m_object;

        ReportRow(Object object) {
            m_object = object;
        }

        @Override
        public Selectable getSelectable() {
            // An object that is not Selectable gives the row no selection object.
            return m_object instanceof Selectable ? (Selectable) m_object : null;
        }

        @Override
        public Object getRowValueAt(int col) {
            switch (col) {
                case 0:
                    // Step rows show their flow step object; every other row shows its object's
                    // string form.
                    return m_object instanceof ExpRunStep ? ((ExpRunStep) m_object).getFlowStep() : m_object.toString();
                case 1:
                    if (m_object instanceof ExpRun) {
                        return ((ExpRun) m_object).getStatus();
                    }
                    // Only runs and steps have a status. Configuration and report rows show an
                    // empty cell.
                    return m_object instanceof ExpRunStep ? getStepStatus((ExpRunStep) m_object) : "";
                default:
                    // The default branch covers the File column and any other index. Only report
                    // rows have a file.
                    return m_object instanceof ExpReport ? ((ExpReport) m_object).getFile() : "";
            }
        }
    }

    private static String getStepStatus(ExpRunStep step) {
        TaskStatus status = step.getTaskStatus();
        if (status == null) {
            return "Not started";
        }
        // Only DONE and FAILED get their own labels. Any other state shows "Not started", the same
        // as a step with no status.
        return status.getState() == TaskStatus.DONE ? "Complete" : status.getState() == TaskStatus.FAILED ? "Failed" : "Not started";
    }

    private static boolean isStepDone(ExpRunStep step) {
        TaskStatus status = step.getTaskStatus();
        // A step counts as done only with a status in the DONE state. This gates which
        // configurations need generating.
        return status != null && status.getState() == TaskStatus.DONE;
    }

    private class ReportTableModel extends HTreeTableModel<ReportRow> {
        @Override
        public int getColumnCount() {
            return COLUMNS.length;
        }

        @Override
        public String getColumnName(int column) {
            return COLUMNS[column];
        }
    }

    /**
     * Exposes the inner tree table's selection model so callers can listen for selection changes.
     */
    public ListSelectionModel getTableSelectionModel() {
        return m_treeTable.getSelectionModel();
    }

    @Override
    public void saveExpandedState() {
        super.saveExpandedState();
    }

    @Override
    public void restoreExpandedState() {
        super.restoreExpandedState();
    }

    public void clearAllReports() {
        clearTable();
    }

    /** Shows the runs of the graph (walked from its roots) with their steps and reports. */
    public void init(ExpGraph graph) {
        List<ExpRun> runs = new ArrayList<>();
        // The walk is depth-first from the graph roots. A run reached through several nodes is
        // listed once, at its first visit.
        collectRuns(graph.createRootNodeIter(), runs);
        init(runs);
    }

    private void collectRuns(ExpNodeIter iter, List<ExpRun> runs) {
        while (iter.hasNext()) {
            ExpNode node = iter.next();
            if (node.isRunNode() && !runs.contains(node.getRun())) {
                runs.add(node.getRun());
            }
            // Every node's children are visited, whether or not the node itself is a run.
            collectRuns(node.createChildNodeIter(), runs);
        }
    }

    /** Shows the runs with their steps and reports; an empty list empties the tree. */
    public void init(List<ExpRun> runs) {
        // The table is cleared first, so repeated calls replace the rows instead of adding to
        // them.
        clearTable();
        for (ExpRun run : runs) {
            ReportRow runRow = new ReportRow(run);
            addRow(null, runRow);
            m_objectMap.put(run, runRow);
            for (ExpRunStep step : run.getSteps()) {
                ReportRow stepRow = new ReportRow(step);
                runRow.addChild(stepRow);
                ExpReportConfigIter configs = step.createReportConfigIter();
                // A null iterator is treated as having no children, so the step row simply has no
                // configuration rows.
                while (configs != null && configs.hasNext()) {
                    addReportRow(stepRow, configs.next());
                }
                ExpReportIter reports = step.createReportIter();
                while (reports != null && reports.hasNext()) {
                    addReportRow(stepRow, reports.next());
                }
            }
        }
        // The model is refreshed once, after the whole tree is built, instead of per row.
        m_treeTableModel.refresh();
    }

    private void addReportRow(ReportRow stepRow, Selectable report) {
        ReportRow row = new ReportRow(report);
        stepRow.addChild(row);
        m_objectMap.put(report, row);
    }

    @Override
    public Selectable getObject(int actualRow) {
        // A row outside the model, or a missing model, gives null. The index here is a model row,
        // while getSelectedRows works with view rows.
        if (m_treeTableModel == null || actualRow < 0 || actualRow >= m_treeTableModel.getRowCount()) {
            return null;
        }
        Object row = m_treeTableModel.getRowAt(actualRow);
        return row instanceof ReportRow ? ((ReportRow) row).getSelectable() : null;
    }

    private List<ReportRow> getSelectedRows() {
        List<ReportRow> rows = new ArrayList<>();
        // Each selected view index is turned into its row object through the tree table. Rows of
        // other classes are skipped.
        for (int viewRow : m_treeTable.getSelectedRows()) {
            Object row = m_treeTable.getRowAt(viewRow);
            if (row instanceof ReportRow) {
                rows.add((ReportRow) row);
            }
        }
        return rows;
    }

    /** The selected report configurations (withConfigs) and reports (withReports). */
    public ArrayList<Selectable> getSelectedReports(boolean withConfigs, boolean withReports) {
        ArrayList<Selectable> out = new ArrayList<>();
        for (ReportRow row : getSelectedRows()) {
            // The flags combine. Both true gives configurations and reports, and both false gives
            // an empty list.
            if ((withConfigs && row.m_object instanceof ExpReportConfig) || (withReports && row.m_object instanceof ExpReport)) {
                out.add((Selectable) row.m_object);
            }
        }
        return out;
    }

    public Selectable getSelectedFirstReport(boolean withConfigs, boolean withReports) {
        ArrayList<Selectable> reports = getSelectedReports(withConfigs, withReports);
        // The first match is taken in selection order. With nothing matching, the result is null.
        return reports.isEmpty() ? null : reports.get(0);
    }

    public Selectable getSelectedReport() {
        return getSelectedFirstReport(true, true);
    }

    /** The step of the first selected step row, or of the step a selected report is under. */
    public ExpRunStep getFirstSelectedRunStep() {
        for (ReportRow row : getSelectedRows()) {
            if (row.m_object instanceof ExpRunStep) {
                return (ExpRunStep) row.m_object;
            }
            // A configuration or report row yields the step it sits under. Run rows yield nothing,
            // and the first row that gives a step wins.
            if (row.getParent() instanceof ReportRow && ((ReportRow) row.getParent()).m_object instanceof ExpRunStep) {
                return (ExpRunStep) ((ReportRow) row.getParent()).m_object;
            }
        }
        return null;
    }

    /** The first selected run that is among the given runs. */
    public ExpRun getFirstSelectedRun(ArrayList<ExpRun> runs) {
        for (ReportRow row : getSelectedRows()) {
            // A null list accepts any selected run.
            if (row.m_object instanceof ExpRun && (runs == null || runs.contains(row.m_object))) {
                return (ExpRun) row.m_object;
            }
        }
        return null;
    }

    /** The selected report configurations whose step is done but whose report is not written yet. */
    public Collection<Selectable> getSelectedReportsGenerationRequired() {
        List<Selectable> out = new ArrayList<>();
        for (ReportRow row : getSelectedRows()) {
            // The parent is cast to a step on the basis that init places configuration rows only
            // under step rows.
            if (row.m_object instanceof ExpReportConfig && row.getParent() instanceof ReportRow) {
                ExpRunStep step = (ExpRunStep) ((ReportRow) row.getParent()).m_object;
                ExpReportConfig config = (ExpReportConfig) row.m_object;
                // The report counts as written when the step has a report with the configuration's
                // name. A config "timing_1" on a done step without a "timing_1" report is
                // included. It is skipped if that report exists or the step is not done.
                if (isStepDone(step) && step.findReportByName(config.getName()) == null) {
                    out.add(config);
                }
            }
        }
        return out;
    }

    /** Writes the reports of the selected configurations that need it. */
    public void generateSelectedReports() {
        Collection<Selectable> configs = getSelectedReportsGenerationRequired();
        if (!configs.isEmpty()) {
            // All qualifying configurations go into a single command. If none qualify, no command
            // runs.
            TclArgs.exec("generate_reports " + TclArgs.getAll("get_report_configs", configs));
        }
    }
}

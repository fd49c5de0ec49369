package ui.dlg.experiment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ui.data.Selectable;
import ui.data.common.TaskStatus;
import ui.data.experiment.ExpGraph;
import ui.data.experiment.ExpNode;
import ui.data.experiment.ExpNodeIter;
import ui.data.experiment.run.ExpRun;
import ui.dlg.common.PASelectableTreeTablePanel;
import ui.resource.PAResourceEtoH;
import ui.utils.jide.table.HTreeTableModel;
import ui.utils.jide.table.HTreeTableRow;
import ui.views.ProjectTab;

/**
 * The tree table of the project's runs (the Design Runs view): each run a row under the row of
 * its parent run, with its part, status and progress.
 */
public class ExpRunTreePanel extends PASelectableTreeTablePanel {

    private static final String[] COLUMNS = { "Name", "Part", "Status", "Progress" };

    /** Each run's row, in the order of the graph. */
    private final Map<ExpRun, RunRow> m_rows = new LinkedHashMap<>();
    private boolean m_showPercentage;

    public ExpRunTreePanel(ProjectTab projTab, boolean implementSelection) {
        super(projTab, implementSelection, PAResourceEtoH.ExpRunTreePanel_TREE_TABLE);
        setModel(new RunTableModel());
    }

    /** A row of a run, or of a group of runs (an experiment node without a run). */
    private class RunRow extends HTreeTableRow {
        private final ExpNode m_node;

        RunRow(ExpNode node) {
            m_node = node;
        }

        @Override
        public Selectable getSelectable() {
            return m_node.getRun();
        }

        @Override
        public Object getRowValueAt(int col) {
            ExpRun run = m_node.getRun();
            if (run == null) {
                return col == 0 ? getName(true) : null;
            }
            switch (col) {
                case 0:
                    return run.getName();
                case 1:
                    return run.getPart() != null ? run.getPart().toString() : "";
                case 2:
                    return run.getStatus();
                default:
                    // the progress of the run's task: its percentage, else its status message
                    TaskStatus status = run.getTaskStatus();
                    if (m_showPercentage) {
                        return (run.isDone() ? 100 : Math.round(status.getPercentComplete())) + "%";
                    }
                    return run.isDone() ? "Complete" : status.getStatusMessage();
            }
        }
    }

    private class RunTableModel extends HTreeTableModel<RunRow> {
        @Override
        public int getColumnCount() {
            return COLUMNS.length;
        }

        @Override
        public String getColumnName(int column) {
            return COLUMNS[column];
        }
    }

    /** Reads the runs of the project and shows them. */
    public void loadAll() {
        loadGraph();
        expandAll();
    }

    /** Rebuilds the rows from the project's run graph, keeping the open rows open. */
    public void loadGraph() {
        saveExpandedState();
        clearTable();
        m_rows.clear();
        ExpGraph graph = m_projTab.getProject().getRunMgr().getExpGraph(m_projTab.getPlanAheadTab(), false);
        addNodes(null, graph.createRootNodeIter());
        m_treeTableModel.refresh();
        restoreExpandedState();
        m_treeTable.repaint();
    }

    private void addNodes(RunRow parent, ExpNodeIter iter) {
        while (iter.hasNext()) {
            ExpNode node = iter.next();
            if (node.isRunNode() && m_rows.containsKey(node.getRun())) {
                continue;
            }
            RunRow row = new RunRow(node);
            if (parent == null) {
                m_treeTableModel.addRow(row);
            } else {
                parent.addChild(row);
            }
            if (node.isRunNode()) {
                m_rows.put(node.getRun(), row);
                m_objectMap.put(node.getRun(), row);
            }
            addNodes(row, node.createChildNodeIter());
        }
    }

    @Override
    public Selectable getObject(int actualRow) {
        if (m_treeTableModel == null || actualRow < 0 || actualRow >= m_treeTableModel.getRowCount()) {
            return null;
        }
        Object row = m_treeTableModel.getRowAt(actualRow);
        return row instanceof RunRow ? ((RunRow) row).getSelectable() : null;
    }

    /** The runs the user selects are the project tab's selection too, where the Selection view and the handlers read them. */
    @Override
    protected void tableSelectionChanged() {
        super.tableSelectionChanged();
        if (m_selection != null && m_selection != m_projTab.getSelectionMgr() && !getSelectedObjects().isEmpty()) {
            m_projTab.getSelectionMgr().replace(getSelectedObjects().iterator(), this);
        }
    }

    /** Reloads the rows; with clearSelection the selection is dropped first. */
    public void reload(boolean clearSelection) {
        if (clearSelection && m_selection != null) {
            m_treeTable.clearSelection();
        }
        loadGraph();
    }

    /** True when the project's runs differ from the shown ones. */
    public boolean needReload() {
        List<ExpRun> runs = m_projTab.getProject().getRunMgr().getAllRuns();
        return runs.size() != m_rows.size() || !m_rows.keySet().containsAll(runs);
    }

    public void removeRun(ExpRun run) {
        RunRow row = m_rows.remove(run);
        if (row != null) {
            m_objectMap.remove(run);
            m_treeTableModel.deleteRow(row);
        }
    }

    public void removeAllTreeRows() {
        clearTable();
        m_rows.clear();
    }

    public Collection<ExpRun> getAllRuns() {
        return new ArrayList<>(m_rows.keySet());
    }

    public boolean isEmpty() {
        return m_rows.isEmpty();
    }

    public void showPercentage(boolean show) {
        m_showPercentage = show;
    }

    /** The selected rows that head a group of out-of-context runs. */
    public ArrayList<ExpNode> getSelectedOOCRootNodes() {
        ArrayList<ExpNode> nodes = new ArrayList<>();
        for (int viewRow : m_treeTable.getSelectedRows()) {
            Object row = m_treeTable.getRowAt(viewRow);
            if (row instanceof RunRow) {
                ExpNode node = ((RunRow) row).m_node;
                ExpRun run = node.getRun();
                if (run != null && run.isOOCRun() && !(((RunRow) row).getParent() instanceof RunRow)) {
                    nodes.add(node);
                }
            }
        }
        return nodes;
    }

    /** Opens the top rows, so the out-of-context runs under them show. */
    public void expandFirstLevelOOC() {
        for (RunRow row : m_rows.values()) {
            if (!(row.getParent() instanceof RunRow) && row.m_node.getRun().isOOCRun()) {
                row.setExpanded(true);
            }
        }
    }

    /** Closes the rows of the out-of-context runs. */
    public void collapseOOC() {
        loadGraph();
        for (RunRow row : m_rows.values()) {
            if (row.m_node.getRun().isOOCRun()) {
                row.setExpanded(false);
            }
        }
    }

    /** The names of the runs changed (project renamed): their rows are repainted. */
    public void updateMaps() {
        m_treeTable.repaint();
    }

    public void resetActiveProjectTab(ProjectTab tab) {
        m_projTab = tab;
        reload(true);
    }
}

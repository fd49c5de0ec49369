/*
 * Shows a list of Instance objects in a read-only table, one row per instance, with the optional
 * columns chosen once at construction. initSelectableTable rebuilds the whole model from an
 * iterator. It also refills m_instances in row order, so getObject can turn a model row back into
 * its instance. The column flags must be set before the first build, because both the header and
 * each row depend on them.
 */
package ui.dlg.device.view.floorplan.table;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.DefaultTableModel;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.Instance;
import ui.data.Selectable;
import ui.dlg.common.PASelectableTablePanel;
import ui.views.ProjectTab;

/**
 * A table of netlist instances: the name, and as asked the parent cell, the library cell and the
 * site the instance is placed on.
 */
public class InstanceTablePanel extends PASelectableTablePanel {

    private final boolean m_showParent;
    private final boolean m_showCellType;
    private final boolean m_showLoc;
    /**
     * Parallel to the model rows: row i shows m_instances.get(i). It is cleared on every rebuild,
     * so stale instances never outlive their rows.
     */
    private final List<Instance> m_instances = new ArrayList<>();

    public InstanceTablePanel(ProjectTab projTab, boolean implementSelection, boolean showParent, boolean showCellType,
            boolean showLoc) {
        super(projTab, implementSelection, null);
        m_showParent = showParent;
        m_showCellType = showCellType;
        m_showLoc = showLoc;
        // An empty iterator gives a table that has only the header. It runs after the flags are
        // assigned, because the column list is built from them.
        initSelectableTable(new ArrayList<Object>().iterator());
    }

    @Override
    protected void initSelectableTable(Iterator<? extends Object> objIter) {
        List<String> columns = new ArrayList<>();
        columns.add("Name");
        if (m_showParent) columns.add("Parent");
        if (m_showCellType) columns.add("Cell");
        if (m_showLoc) columns.add("Site");
        DefaultTableModel model = new DefaultTableModel(columns.toArray(), 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        m_instances.clear();
        while (objIter.hasNext()) {
            Object o = objIter.next();
            // Objects that are not Instance get no row and no list entry, so rows and list stay
            // aligned.
            if (!(o instanceof Instance)) continue;
            Instance inst = (Instance) o;
            m_instances.add(inst);
            List<Object> row = new ArrayList<>();
            String name = inst.getName();
            // The split is at the last slash. For "top/u1/reg" the Name is "reg" and the Parent is
            // "top/u1". A name with no slash is shown whole, with an empty Parent.
            int sep = name.lastIndexOf('/');
            row.add(sep < 0 ? name : name.substring(sep + 1));
            if (m_showParent) row.add(sep < 0 ? "" : name.substring(0, sep));
            if (m_showCellType) row.add(inst.getCellName());
            if (m_showLoc) {
                CommandsProcessor cp = CommandsProcessor.sharedInstance();
                // Issues one non-echoed Tcl query per instance. A nonzero return code leaves the
                // Site cell empty instead of showing an error.
                row.add(cp.execDontEchoTclCommand("get_property LOC " + TclArgs.get("get_cells", inst)) == 0 ? cp.getResult() : "");
            }
            model.addRow(row.toArray());
        }
        setModel(model);
    }

    @Override
    public Selectable getObject(int actualRow) {
        // A row outside the list, including -1 for no selection, yields null.
        return actualRow >= 0 && actualRow < m_instances.size() ? m_instances.get(actualRow) : null;
    }
}

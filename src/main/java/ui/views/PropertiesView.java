package ui.views;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.Floorplan;
import ui.data.Instance;
import ui.data.Selectable;
import ui.dlg.netlist.InstancePropPanels;
import ui.utils.swing.label.HLabel;

/**
 * The properties of the tab's active selected object: its name and type above a table of the
 * properties the engine reports for it, or, for a netlist cell of a project tab, its instance property panels.
 */
public class PropertiesView extends HInternalFrame {
    /** Decides whether a shown object is of a type that is being deleted (the view then lets go of it). */
    public interface DeletableCheck {
        boolean isDeletable(Object object);
    }

    private final HLabel m_header = new HLabel(" ");
    private final DefaultTableModel m_model = new DefaultTableModel(new Object[] {"Property", "Value"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private Selectable m_object;
    private final JScrollPane m_table;
    /** The panels of a cell, made the first time one is shown. */
    private InstancePropPanels m_instancePanels;

    public PropertiesView(BaseTab tab) {
        super(PAViews.PROPERTIES, tab);
        add(m_header, BorderLayout.NORTH);
        JTable table = new JTable(m_model);
        table.setName("PropertiesTable");
        m_table = new JScrollPane(table);
        add(m_table, BorderLayout.CENTER);
    }

    /** @return the object whose properties are shown for the selected one (the object itself) */
    public Selectable mapObject(Selectable object) {
        return object;
    }

    /** @return the object shown, or null */
    public Selectable getObject() {
        return m_object;
    }

    /** Show the properties of the object (of the object it maps to). */
    public void showObjectProperties(Selectable object) {
        m_object = mapObject(object);
        m_model.setRowCount(0);
        boolean cell = m_object instanceof Instance && m_baseTab instanceof ProjectTab;
        if (cell && m_instancePanels == null) {
            m_instancePanels = new InstancePropPanels((ProjectTab) m_baseTab, this);
        }
        Component shown = cell ? m_instancePanels : m_table;
        if (shown.getParent() != this) {
            remove(cell ? m_table : m_instancePanels);
            add(shown, BorderLayout.CENTER);
            revalidate();
        }
        if (cell) {
            m_instancePanels.initPanels(m_object);
        }
        if (m_object == null) {
            m_header.setText(" ");
            return;
        }
        String type = m_object.getTypeName();
        m_header.setText((type.isEmpty() ? "" : type + ": ") + m_object.getName());
        CommandsProcessor proc = CommandsProcessor.sharedInstance();
        if (proc.execDontEchoTclCommand("report_property " + TclArgs.quote(Floorplan.nameOf(m_object))) == 0) {
            for (String line : proc.getResult().split("\n")) {
                String[] keyValue = line.trim().split("\\s+", 2);
                if (!keyValue[0].isEmpty()) {
                    m_model.addRow(new Object[] {keyValue[0], keyValue.length > 1 ? keyValue[1] : ""});
                }
            }
        }
    }

    /** Let go of the shown object when it is of a deleted type. */
    public void removeType(DeletableCheck check) {
        if (m_object != null && check.isDeletable(m_object)) {
            showObjectProperties(null);
        }
    }
}

package ui.views.properties.tcl;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

import ui.data.common.TclObject;
import ui.utils.jide.table.HTable;
import ui.views.ProjectTab;

/**
 * Shows the Tcl properties of one object as a table of name and value; values of properties that
 * the engine lets be set are edited in place and written with set_property.
 */
public class TclObjectView extends JPanel {

    private final ProjectTab m_projTab;
    private final DefaultTableModel m_model;
    private final HTable m_table;
    private TclObject m_object;
    private TclDataProvider m_provider;
    /** Selected property names, kept by saveTreeExpansion for reExpand. */
    private final List<String> m_savedSelection = new ArrayList<>();

    public TclObjectView(ProjectTab projTab) {
        super(new BorderLayout());
        m_projTab = projTab;
        m_model = new DefaultTableModel(new Object[] { "Property", "Value" }, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return column == 1 && m_object != null;
            }

            @Override
            public void setValueAt(Object value, int row, int column) {
                if (column == 1 && m_object != null) {
                    m_provider.setValue(m_object, (String) getValueAt(row, 0), value);
                }
                super.setValueAt(value, row, column);
            }
        };
        m_table = new HTable(m_model, null);
        add(new JScrollPane(m_table), BorderLayout.CENTER);
    }

    /** Shows the properties of the object; null shows none. */
    public void setObject(TclObject object) {
        m_object = null;
        m_model.setRowCount(0);
        if (object == null) {
            return;
        }
        m_provider = new TclDataProvider(m_projTab.getDesign());
        for (String name : m_provider.getProperties(object)) {
            Object value = m_provider.getValue(object, name);
            m_model.addRow(new Object[] { name, value == null ? "" : String.valueOf(value) });
        }
        m_object = object;
    }

    public void clearAll() {
        setObject(null);
    }

    /** @return the names of the selected properties of the object shown, or none for another object */
    public String[] getSelectedProperties(TclObject object) {
        if (object != m_object) {
            return new String[0];
        }
        int[] rows = m_table.getSelectedRows();
        String[] names = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            names[i] = (String) m_model.getValueAt(m_table.convertRowIndexToModel(rows[i]), 0);
        }
        return names;
    }

    /** Remembers the selected properties, to select them again after the table is refilled. */
    public void saveTreeExpansion() {
        m_savedSelection.clear();
        for (String name : getSelectedProperties(m_object)) {
            m_savedSelection.add(name);
        }
    }

    /** Selects the properties that saveTreeExpansion remembered. */
    public void reExpand() {
        m_table.clearSelection();
        for (int row = 0; row < m_model.getRowCount(); row++) {
            if (m_savedSelection.contains(m_model.getValueAt(row, 0))) {
                int viewRow = m_table.convertRowIndexToView(row);
                m_table.addRowSelectionInterval(viewRow, viewRow);
            }
        }
    }

    public void cleanup() {
        clearAll();
        m_savedSelection.clear();
    }
}

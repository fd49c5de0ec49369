/*
 * Shows options in a two-column table (Option, Value) and keeps a separate read-only, word-wrapped
 * text area that shows the description of whichever row is selected. setProperties copies the
 * given list and builds the table model from that copy; the selection listener looks rows up in
 * the same copy, so table rows and descriptions stay matched.
 */
package ui.data.properties;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import com.jidesoft.grid.PropertyTable;
import com.jidesoft.grid.TreeTableModel;

import ui.utils.jide.property.HProperty;

/**
 * A table of options (name and value) with, below it, the description of the option selected.
 */
public class PropertyOptionsTablePanel extends JPanel {
    private final PropertyTable m_table = new PropertyTable();
    private final JTextArea m_description = new JTextArea(3, 40);
    private final JScrollPane m_descriptionPanel = new JScrollPane(m_description);
    private List<HProperty> m_properties = new ArrayList<>();

    public PropertyOptionsTablePanel() {
        super(new BorderLayout());
        m_description.setEditable(false);
        m_description.setLineWrap(true);
        m_description.setWrapStyleWord(true);
        add(m_table, BorderLayout.CENTER);
        // Swing shows a table header only when the table sits in a scroll pane, so the header is
        // placed above the table here.
        add(m_table.getTableHeader(), BorderLayout.NORTH);
        m_table.getSelectionModel().addListSelectionListener(e -> {
            int row = m_table.getSelectedRow();
            // With no selection the row is -1, which clears the text instead of throwing.
            m_description.setText(row >= 0 && row < m_properties.size() ? m_properties.get(row).getDescription() : "");
        });
    }

    /** Shows the options. */
    public void setProperties(List<HProperty> properties) {
        // Copying means later changes to the caller's list neither shift rows nor change
        // descriptions.
        m_properties = new ArrayList<>(properties);
        m_table.setModel(new TreeTableModel<HProperty>(m_properties) {
            @Override
            public int getColumnCount() {
                return 2;
            }

            @Override
            public String getColumnName(int column) {
                return column == 0 ? "Option" : "Value";
            }
        });
    }

    public List<HProperty> getProperties() {
        return m_properties;
    }

    public PropertyTable getTable() {
        return m_table;
    }

    /** The panel with the description of the selected option. */
    public JComponent getDescriptionPanel() {
        // Not added to this panel; the caller must place it for descriptions to be seen.
        return m_descriptionPanel;
    }
}

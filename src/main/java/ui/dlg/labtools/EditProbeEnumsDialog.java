/*
 * Loads one enumeration property of a probe into an editable table of value and name, and writes
 * the complete rows back as one space-separated string on OK. The isCapture flag picks which
 * property is read and written. The same Tcl object expression addresses the probe for both the
 * read and the write.
 */
package ui.dlg.labtools;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import ui.cmd.CommandsProcessor;
import ui.cmd.TclArgs;
import ui.data.chipscope.DebugProbe;
import ui.dlg.common.BaseMsgDialog;
import ui.views.ProjectTab;

/**
 * Names the values of an ILA probe (its enumerations): a table of value and name; on OK the
 * probe's enumerations become the named rows.
 */
public class EditProbeEnumsDialog extends BaseMsgDialog {
    private final DebugProbe m_probe;
    private final boolean m_isCapture;
    private final DefaultTableModel m_model = new DefaultTableModel(new Object[] { "Value", "Name" }, 0);
    private JTable m_table;

    /** @param isCapture true to edit the enumerations of the capture setup rather than the trigger setup */
    public EditProbeEnumsDialog(ProjectTab tab, DebugProbe probe, boolean isCapture) {
        super(tab.getTopLevelFrame(), "Edit Probe Enumerations - " + probe.getName());
        m_probe = probe;
        m_isCapture = isCapture;
        CommandsProcessor cp = CommandsProcessor.sharedInstance();
        // Reads the property without echoing the command; a non-zero result leaves the table
        // empty.
        if (cp.execDontEchoTclCommand("get_property " + getProperty() + " " + getProbe()) == 0) {
            // The result is read as alternating value and name words. "0 IDLE 1 BUSY" gives the
            // rows (0, IDLE) and (1, BUSY); the loop bound drops a final unpaired word.
            String[] words = cp.getResult().trim().split("\\s+");
            for (int i = 0; i + 1 < words.length; i += 2)
                m_model.addRow(new Object[] { words[i], words[i + 1] });
        }
        init();
    }

    private String getProperty() {
        return m_isCapture ? "CAPTURE_ENUMS" : "ENUMS";
    }

    private String getProbe() {
        // Looks the probe up by name among the probes of its ILA, which is itself found by name.
        return "[get_hw_probes " + TclArgs.quote(m_probe.getName()) + " -of_objects [get_hw_ilas " + TclArgs.quote(m_probe.getIlaName()) + "]]";
    }

    @Override
    protected String getInfoText() {
        return "Give names to values of the probe; the waveform and the trigger setup show the names.";
    }

    @Override
    protected Component createNavigationContent() {
        return null;
    }

    @Override
    protected Component createActionContent() {
        JTable table = new JTable(m_model);
        m_table = table;
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(new JScrollPane(table), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JButton add = new JButton("Add");
        // New rows start with empty strings; onOK skips a row unless both of its cells are filled
        // in.
        add.addActionListener(e -> m_model.addRow(new Object[] { "", "" }));
        JButton remove = new JButton("Remove");
        remove.addActionListener(e -> {
            int[] rows = table.getSelectedRows();
            // Rows are removed from the highest selected index down, so no removal shifts an index
            // still waiting to be removed.
            for (int i = rows.length - 1; i >= 0; i--)
                m_model.removeRow(rows[i]);
        });
        buttons.add(add);
        buttons.add(remove);
        panel.add(buttons, BorderLayout.SOUTH);
        return panel;
    }

    @Override
    public void onOK() {
        // Stops an edit still in progress so the typed text reaches the model before it is read.
        if (m_table != null && m_table.isEditing())
            m_table.getCellEditor().stopCellEditing();
        StringBuilder enums = new StringBuilder();
        for (int row = 0; row < m_model.getRowCount(); row++) {
            String value = String.valueOf(m_model.getValueAt(row, 0)).trim();
            String name = String.valueOf(m_model.getValueAt(row, 1)).trim();
            // Rows missing a value or a name are left out. Pairs are joined with single spaces,
            // the same format the constructor parses.
            if (!value.isEmpty() && !name.isEmpty())
                enums.append(enums.length() > 0 ? " " : "").append(value).append(' ').append(name);
        }
        // Runs even when every row was skipped, and then sets the property to an empty string.
        CommandsProcessor.sharedInstance().execTclCommand("set_property " + getProperty() + " " + TclArgs.quote(enums.toString()) + " " + getProbe());
        super.onOK();
    }
}

package ui.dlg.constr.wizard;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

import ui.data.timing.constr.sdc.SdcConstrI;
import ui.data.timing.constr.sdc.XdcType;
import ui.data.timing.constr.sdc.wizard.WizardConstrRegister;

/**
 * The constraints of some types that the wizard proposes, one row each: whether it is to be
 * created, then one column an option of the constraint.
 */
public abstract class AbstractConstraintsTableModel extends AbstractTableModel {
    protected final WizardConstrRegister m_register;
    private final ArrayList<SdcConstrI> m_rows = new ArrayList<>();

    public AbstractConstraintsTableModel(WizardConstrRegister register) {
        m_register = register;
    }

    /** The types of the constraints of the table. */
    public abstract ArrayList<XdcType> getXdcTypes();

    /** The options shown as columns, after the Enable column. */
    protected abstract String[] getOptionColumns();

    /** Whether a constraint of the ids belongs in the table; all by default. */
    protected boolean accepts(SdcConstrI constr) {
        return true;
    }

    /** Shows the constraints of the ids that the table accepts. */
    public void setConstrs(ArrayList<Integer> constrIds) {
        m_rows.clear();
        for (Integer id : constrIds) {
            SdcConstrI c = m_register.getConstrById(id);
            if (c != null && getXdcTypes().contains(c.getXdcType()) && accepts(c)) {
                m_rows.add(c);
            }
        }
        fireTableDataChanged();
    }

    public SdcConstrI getConstrAtRow(int row) {
        return row >= 0 && row < m_rows.size() ? m_rows.get(row) : null;
    }

    @Override
    public int getRowCount() {
        return m_rows.size();
    }

    @Override
    public int getColumnCount() {
        return 1 + getOptionColumns().length;
    }

    @Override
    public String getColumnName(int column) {
        return column == 0 ? "Enable" : getOptionColumns()[column - 1];
    }

    @Override
    public Class<?> getColumnClass(int column) {
        return column == 0 ? Boolean.class : String.class;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return !m_rows.get(row).isExisting();
    }

    @Override
    public Object getValueAt(int row, int column) {
        SdcConstrI c = m_rows.get(row);
        if (column == 0) return c.isEnabled();
        String v = c.getOption(getOptionColumns()[column - 1]);
        return v == null ? "" : v;
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        SdcConstrI c = m_rows.get(row);
        if (column == 0) c.setEnabled(Boolean.TRUE.equals(value));
        else c.setOption(getOptionColumns()[column - 1], value == null || value.toString().isEmpty() ? null : value.toString());
        fireTableRowsUpdated(row, row);
    }
}

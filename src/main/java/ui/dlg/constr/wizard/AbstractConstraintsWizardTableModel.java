/*
 * Adds one read-only Command column after the parent's Enable and option columns, showing each
 * row's command string. The parent's column count is the index of that column. With four options,
 * columns 0 to 4 come from the parent and column 5 is Command.
 */
package ui.dlg.constr.wizard;

import ui.data.timing.constr.sdc.wizard.WizardConstrRegister;

/**
 * A constraints table of a wizard page: the option columns followed by the command the row creates.
 */
public abstract class AbstractConstraintsWizardTableModel extends AbstractConstraintsTableModel {

    public AbstractConstraintsWizardTableModel(WizardConstrRegister register) {
        super(register);
    }

    @Override
    public int getColumnCount() {
        return super.getColumnCount() + 1;
    }

    @Override
    public String getColumnName(int column) {
        return column == super.getColumnCount() ? "Command" : super.getColumnName(column);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // The Command column is never editable; other cells follow the parent's rule.
        return column < super.getColumnCount() && super.isCellEditable(row, column);
    }

    @Override
    public Object getValueAt(int row, int column) {
        return column == super.getColumnCount() ? getConstrAtRow(row).getCmdStr() : super.getValueAt(row, column);
    }
}

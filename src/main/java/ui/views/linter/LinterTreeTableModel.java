package ui.views.linter;

import java.util.List;

import ui.utils.jide.table.HTreeTableModel;

/**
 * The model of the linter tree table: rule categories, rules, the violations under them and the
 * "Waived" folders.
 */
public class LinterTreeTableModel extends HTreeTableModel<LinterTreeTableRow> {

    private static final String[] COLUMNS = { "Rule ID", "RTL Name", "Hierarchy", "Message", "File" };

    public LinterTreeTableModel(List<LinterTreeTableRow> rows) {
        super(rows);
    }

    @Override
    public int getColumnCount() {
        return COLUMNS.length;
    }

    @Override
    public String getColumnName(int column) {
        return COLUMNS[column];
    }

    /** A violation's file link is followed through its cell editor (see LinterTreeTablePanel). */
    @Override
    public boolean isCellEditable(int row, int column) {
        LinterTreeTableRow r = getRowAt(row);
        return column == 4 && r != null && !r.isFolder() && r.getFileName() != null;
    }
}

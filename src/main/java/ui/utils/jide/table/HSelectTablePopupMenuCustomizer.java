/*
 * Appends Select All and Clear Selection items to a JIDE table header's popup menu, acting on the
 * header's table. Nothing is added for a header without a table or for a table in single-selection
 * mode.
 */
package ui.utils.jide.table;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;

import com.jidesoft.grid.TableHeaderPopupMenuCustomizer;

/**
 * Adds "Select All" and "Clear Selection" to a column header's popup menu, for tables that allow
 * several rows to be selected.
 */
public class HSelectTablePopupMenuCustomizer implements TableHeaderPopupMenuCustomizer {

    @Override
    public void customizePopupMenu(JTableHeader header, JPopupMenu popup, int clickingColumn) {
        JTable table = header.getTable();
        if (table == null || table.getSelectionModel().getSelectionMode() == ListSelectionModel.SINGLE_SELECTION)
            return;
        // The separator is added only when earlier items exist, so an otherwise empty menu doesn't
        // start with one.
        if (popup.getComponentCount() > 0)
            popup.addSeparator();
        JMenuItem selectAll = new JMenuItem("Select All");
        // Enabled states are read when the menu is built, not when an item is chosen.
        selectAll.setEnabled(table.getRowCount() > 0);
        selectAll.addActionListener(e -> table.selectAll());
        popup.add(selectAll);
        JMenuItem clear = new JMenuItem("Clear Selection");
        clear.setEnabled(table.getSelectedRowCount() > 0);
        clear.addActionListener(e -> table.clearSelection());
        popup.add(clear);
    }
}

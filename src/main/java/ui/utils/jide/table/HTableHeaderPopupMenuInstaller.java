package ui.utils.jide.table;

import javax.swing.JTable;

import com.jidesoft.grid.TableHeaderPopupMenuInstaller;

/**
 * Installs the popup menu on a table's column header; customizers added to it fill the menu.
 */
public class HTableHeaderPopupMenuInstaller extends TableHeaderPopupMenuInstaller {

    public HTableHeaderPopupMenuInstaller(JTable table) {
        super(table);
    }
}

/*
 * Builds a tree table with a top-level row for each I/O bank of the floorplan's device package
 * and, under each bank, a row for each port found on each of the bank's package pins. Every row
 * carries the result cells that SSNResults gives for its bank or port. The model is filled once,
 * before the table is made, and the table's columns are captured right afterwards so that the
 * column chooser can put back columns it has hidden. Selection flows both ways: choosing table
 * rows replaces the tab's selection, while scrollTo and adjustActiveSelection open a bank where
 * needed to reveal and select an object.
 */
package ui.views.ssn;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.TableColumn;

import ui.data.Floorplan;
import ui.data.Selectable;
import ui.data.device.io.IOBank;
import ui.data.device.pkge.DevicePackage;
import ui.data.device.pkge.PackagePin;
import ui.data.signal.Signal;
import ui.data.ssn.SSNResults;
import ui.dlg.common.gridpanel.GridPanel;
import ui.utils.jide.table.HTreeTable;
import ui.utils.jide.table.HTreeTableModel;
import ui.utils.jide.table.HTreeTableRow;
import ui.utils.swing.checkbox.HCheckBox;
import ui.utils.swing.panel.HPanel;
import ui.utils.swing.scroll.HScrollPane;
import ui.utils.swing.toolbar.HToolBar;
import ui.views.ProjectTab;

/**
 * The I/O banks of the device with the ports placed in each, and the SSN results of each row.
 * Selecting a row selects its bank or port in the tab.
 */
public class SSNBankTree extends HPanel
{
    private final ProjectTab m_projectTab;
    private final SSNResults m_results;
    /**
     * The result column names, or just "Name" when the results give none.
     */
    private final List<String> m_columns;
    private final BankModel m_model;
    private final HTreeTable m_treeTable;
    private final HToolBar m_toolBar;
    /**
     * Every column of the table as first built, in order, kept so that hidden columns can be added
     * back; index 0 is the name column.
     */
    private final List<TableColumn> m_allColumns = new ArrayList<TableColumn>();

    /** A row of the tree table: a bank or a port, with the result cells of the row. */
    private class Row extends HTreeTableRow
    {
        private final Selectable m_object;
        private final List<String> m_cells;

        Row(Selectable object, List<String> cells)
        {
            // Uses the outer m_model, so a Row must only be built after the model exists, which
            // the constructor ensures by creating the model before calling fillModel.
            super(SSNBankTree.this.m_model);
            m_object = object;
            m_cells = cells;
        }

        @Override
        public Object getRowValueAt(int col)
        {
            // Column 0 always comes from getName and never from m_cells, so the first cell is
            // never shown. A short cell list fills the rest with blanks; with 3 cells, column 5
            // shows "".
            if (col == 0)
                return getName(m_object instanceof IOBank);
            return col < m_cells.size() ? m_cells.get(col) : "";
        }

        @Override
        public Selectable getSelectable()
        {
            return m_object;
        }
    }

    private class BankModel extends HTreeTableModel<Row>
    {
        @Override
        public int getColumnCount()
        {
            return m_columns.size();
        }

        @Override
        public String getColumnName(int column)
        {
            return m_columns.get(column);
        }
    }

    public SSNBankTree(ProjectTab projectTab, SSNResults results)
    {
        super(new BorderLayout());
        m_projectTab = projectTab;
        m_results = results;
        // The list is copied so that adding "Name" leaves the results' own list unchanged.
        List<String> columns = new ArrayList<String>(results.getColumnNames());
        if (columns.isEmpty())
            columns.add("Name");
        m_columns = columns;
        m_model = new BankModel();
        // Must follow the creation of m_model and m_columns, and precede the table, which is built
        // from the filled model.
        fillModel();
        m_treeTable = new HTreeTable(m_model, null);
        // Captured before any column can be hidden, so m_allColumns holds every column.
        for (int i = 0; i < m_treeTable.getColumnModel().getColumnCount(); i++)
            m_allColumns.add(m_treeTable.getColumnModel().getColumn(i));
        m_treeTable.getSelectionModel().addListSelectionListener(this::tableSelectionChanged);
        m_toolBar = new HToolBar("SSN I/O Banks", null, projectTab);
        add(new HScrollPane(m_treeTable), BorderLayout.CENTER);
    }

    private void fillModel()
    {
        Floorplan fp = m_projectTab.getFloorplan();
        DevicePackage pkg = fp != null ? fp.getDevicePackage() : null;
        // With no floorplan or no package, the tree stays empty.
        if (pkg == null)
            return;
        for (IOBank bank : pkg.getIOBanks())
        {
            Row bankRow = new Row(bank, m_results.getBankRow(bank));
            // A port gets a row under each pin for which getSignals returns it; pins without ports
            // add no rows.
            for (PackagePin pin : bank.getPackagePins())
                for (Signal port : fp.getSignals(pin))
                    bankRow.addChild(new Row(port, m_results.getPortRow(port)));
            m_model.addRow(bankRow);
        }
    }

    public HTreeTable getTreeTable()
    {
        return m_treeTable;
    }

    /** @return the toolbar that the titled panel around the tree shows */
    public HToolBar getToolbar()
    {
        return m_toolBar;
    }

    /** Adds the settings button that shows and hides the result columns. */
    public void addGearButton()
    {
        m_toolBar.createSettingsToggleButtonWithPopup(this::createColumnChooser);
    }

    private JComponent createColumnChooser()
    {
        GridPanel gp = new GridPanel();
        // Starts at 1 so the name column can never be hidden. A column's box is checked when the
        // column is currently in the column model.
        for (int i = 1; i < m_allColumns.size(); i++)
        {
            final TableColumn column = m_allColumns.get(i);
            boolean shown = indexOf(column) >= 0;
            HCheckBox cb = gp.createCheckBox(0, i - 1, String.valueOf(column.getHeaderValue()), shown, null, true, i == m_allColumns.size() - 1);
            cb.addActionListener(e -> {
                // The indexOf checks keep a column from being added twice or removed when it is
                // absent. An added column goes to the end of the column model, not back to its
                // first position.
                if (cb.isSelected() && indexOf(column) < 0)
                    m_treeTable.getColumnModel().addColumn(column);
                else if (!cb.isSelected() && indexOf(column) >= 0)
                    m_treeTable.getColumnModel().removeColumn(column);
            });
        }
        return gp;
    }

    /**
     * Compares by identity and returns -1 when the column is hidden.
     */
    private int indexOf(TableColumn column)
    {
        for (int i = 0; i < m_treeTable.getColumnModel().getColumnCount(); i++)
            if (m_treeTable.getColumnModel().getColumn(i) == column)
                return i;
        return -1;
    }

    /** @return the view row of the bank or port, -1 where it has none */
    public int getRowIndex(Selectable s)
    {
        // Scans only the visible rows, so a port inside a closed bank, or a null object, gives -1.
        for (int i = 0; i < m_treeTable.getRowCount(); i++)
        {
            Object row = m_treeTable.getRowAt(i);
            if (row instanceof Row && s != null && s.equals(((Row) row).m_object))
                return i;
        }
        return -1;
    }

    /** Removes the row (with its children) at the view row index. */
    public void removeRow(int rowIndex)
    {
        // The index is a view row, so the same object can sit at a different index once a bank
        // opens or closes.
        Object row = m_treeTable.getRowAt(rowIndex);
        if (row instanceof Row)
            m_model.deleteRow((Row) row);
    }

    /** Scrolls to the row of the object, opening its bank. */
    public void scrollTo(Selectable s)
    {
        int row = showRow(s);
        if (row >= 0)
            m_treeTable.scrollRectToVisible(m_treeTable.getCellRect(row, 0, true));
    }

    /** Selects the row of the object. */
    public void adjustActiveSelection(Selectable s)
    {
        int row = showRow(s);
        if (row >= 0)
            m_treeTable.setRowSelectionInterval(row, row);
    }

    private int showRow(Selectable s)
    {
        int row = getRowIndex(s);
        // When the object has no visible row, every bank that has it as a direct child is opened
        // and the search runs again; the result is still -1 when no bank holds it.
        if (row < 0)
        {
            // the port may sit in a closed bank
            for (Row bank : m_model.getRows())
                for (Object child : bank.getChildren())
                    if (child instanceof Row && ((Row) child).m_object.equals(s))
                        m_model.expandRow(bank, true);
            row = getRowIndex(s);
        }
        return row;
    }

    private void tableSelectionChanged(ListSelectionEvent e)
    {
        // Intermediate events during a drag are skipped, so the tab's selection is only replaced
        // once, at the end.
        if (e.getValueIsAdjusting())
            return;
        List<Selectable> selected = new ArrayList<Selectable>();
        for (int i : m_treeTable.getSelectedRows())
        {
            Object row = m_treeTable.getRowAt(i);
            if (row instanceof Row)
                selected.add(((Row) row).m_object);
        }
        // An empty table selection leaves the tab's selection as it is, so clearing the table does
        // not clear the tab.
        if (!selected.isEmpty())
            m_projectTab.getSelectionMgr().replace(selected.iterator(), this);
    }
}

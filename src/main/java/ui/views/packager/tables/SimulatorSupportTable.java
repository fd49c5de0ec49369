/*
 * Shows, in a one-column table, the simulators the current component supports: every key of the
 * simulator map, minus the component's unsupported list, shown by pretty name. initSelectableTable
 * rebuilds the rows from the component each time it runs. removeElements turns the selected rows
 * back into simulator names, appends them to the unsupported list and writes that list to the
 * component. The add button opens a selection dialog, which is given the table model and the
 * unsupported list. The constructor installs the model before anything calls getTableModel,
 * because that method casts whatever model the table holds.
 */
package ui.views.packager.tables;

import com.jidesoft.grid.ColumnDraggableSupport;
import com.jidesoft.grid.TableModelWrapperUtils;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import ui.data.common.collection.StringVector;
import ui.data.coregen.IPComponent;
import ui.dlg.packager.generated.IPComponentProperties;
import ui.dlg.packager.utils.engine.TransformUtils;
import ui.resource.PAResourceQtoS;
import ui.utils.HSystem;
import ui.utils.collection.HCollectionUtils;
import ui.utils.jide.table.HTable;
import ui.utils.swing.HOptionPane;
import ui.utils.swing.panel.HTablePanel;
import ui.views.packager.IpPackagerView;
import ui.views.packager.content.compatibility.SimulatorSelectionPanel;
import ui.views.simulation.util.SimulationUtils;

// lists the simulators supported by the current component; removing a row marks that simulator as unsupported
public class SimulatorSupportTable extends HTablePanel {

    /**
     * Read on every lookup, so the table always works on whichever component the view currently
     * reports.
     */
    private final IpPackagerView m_packagerView;
    /**
     * Shared by every instance and handed straight to each model; isCellEditable also compares
     * against its first entry.
     */
    private final static ArrayList<String> COLUMN_NAMES = new ArrayList<>(Arrays.asList("Simulator"));

    public SimulatorSupportTable(IpPackagerView packagerView) {
        super("", PAResourceQtoS.SimulatorSupportTable_DEVICE_SUPPORT_TABLE, false);
        m_packagerView = packagerView;
        init();
        // The model starts empty; rows come only from initSelectableTable.
        getTable().setModel(new TableModel(COLUMN_NAMES, new ArrayList<>()));
        initTableModel();
        getTable().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }

    public void initContentPanel() {
        initSelectableTable();
    }

    @Override
    protected HTable createTable() {
        // Both overrides only defer to HTable, so rendering and editing keep the base behaviour.
        return new HTable(getResource()) {
            @Override
            public TableCellRenderer createTableColumnCellRenderer(int column) {
                return super.createTableColumnCellRenderer(column);
            }

            @Override
            public TableCellEditor getCellEditor(int row, int column) {
                return super.getCellEditor(row, column);
            }
        };
    }

    @Override
    protected boolean isAddMenu() {
        return false;
    }

    @Override
    protected boolean showAddButton() {
        return true;
    }

    @Override
    protected void removeElements() {
        // Selected indices are view rows; each is mapped to a model row with getActualRowAt,
        // because sorting or filtering can make the two differ.
        int[] selectedRows = getTable().getSelectedRows();
        ArrayList<String> ur = getUnsupportedSimulators();
        ArrayList<Integer> toBeRemovedRows = new ArrayList<>();
        for (int i = 0; i < getTable().getRowCount(); i++) {
            if (HCollectionUtils.contains(selectedRows, i)) {
                toBeRemovedRows.add(getTable().getActualRowAt(i));
            }
        }
        // Removing from the highest model index down keeps the remaining indices valid: with rows
        // 1 and 3 selected, removing 1 first would shift old row 3 to 2.
        Collections.sort(toBeRemovedRows, Collections.reverseOrder());
        for (Integer index: toBeRemovedRows) {
            // The pretty name is read before the row is removed and converted back to the
            // simulator name the component stores.
            ur.add(SimulationUtils.SimulatorMap.getSimulatorName(getTableModel().getValueAt(index, 0)));
            getTableModel().removeRow(index);
        }
        // The whole list is written back: entries already unsupported plus those just removed.
        IPComponentProperties.setUnsupportedSimulators(m_packagerView.getCurrentComponent(), TransformUtils.listToVector(ur));
        getTableModel().fireTableDataChanged();
    }

    @Override
    protected void upElements() {
    }

    @Override
    protected void downElements() {
    }

    @Override
    protected void onAddButton() {
        // getUnsupportedSimulators is called twice here, and each call reads the component again.
        if (getUnsupportedSimulators().size() > 0) {
            SimulatorSelectionPanel simulatorSelectionPanel = new SimulatorSelectionPanel(m_packagerView, getTableModel(), getUnsupportedSimulators());
            simulatorSelectionPanel.showDialog();

        } else {
            // Reached when the component has no unsupported simulators, so there is nothing left
            // to offer.
            HOptionPane.showMessageDialog(this, "Don't have another simulator to add", "Simulator", JOptionPane.INFORMATION_MESSAGE);
        }

    }

    String getRow(int row) {
        // Converts a view row to a model row before reading the only column.
        int actualRow = getTable().getActualRowAt(row);
        return getTableModel().getValueAt(actualRow, 0);
    }

    @Override
    protected boolean showMoveButtons() {
        return false;
    }

    /**
     * Returns a new list on each call; changing it does not affect the component until
     * removeElements writes it back.
     */
    private ArrayList<String> getUnsupportedSimulators() {
        IPComponent ipComponent = m_packagerView.getCurrentComponent();
        StringVector vector = new StringVector();
        ipComponent.getUnsupportedSimulators(vector);
        return TransformUtils.vectorToList(vector);
    }

    /*******************************************************************************************************************
     *
     * Public methods
     *
     ******************************************************************************************************************/

    public void resizeToTableContent() {
        // Adds 2 pixels on Windows and 4 elsewhere, plus the header height, and sets the result on
        // the parent, so a parent must exist.
        final int TABLE_PADDING = (HSystem.isWindows()) ? 2 : 4; // Fine tuning for pixel adjustments
        getParent().setPreferredSize(new Dimension(getPreferredSize().width + TABLE_PADDING,
                getPreferredSize().height + getTable().getTableHeader().getPreferredSize().height + TABLE_PADDING));
    }

    public TableModel getTableModel() {
        // Unwraps any JIDE wrapper models to reach the inner TableModel, so indices passed to it
        // must be model rows.
        return (TableModel) TableModelWrapperUtils.getActualTableModel(getTable().getModel(), TableModel.class);
    }

    /*******************************************************************************************************************
     *
     * Internal methods
     *
     ******************************************************************************************************************/

    void initTableModel() {
        putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
    }

    public void initSelectableTable() {
        TableModel tableModel = getTableModel();
        // Rows are rebuilt from scratch. With map keys {a, b, c} and unsupported [b], the rows
        // become the pretty names of a and c, in keySet order.
        tableModel.removeAllRows();
        ArrayList<String> availableSimulators = new ArrayList<>();
        for (String sim: SimulationUtils.SimulatorMap.getSimulatorsMap().keySet()) {
            availableSimulators.add(sim);
        }
        ArrayList<String> unsupportedSimulators = getUnsupportedSimulators();
        availableSimulators.removeAll(unsupportedSimulators);
        for (String sim: availableSimulators) {
            tableModel.add(SimulationUtils.SimulatorMap.getPrettyName(sim));
        }
        getTableModel().fireTableDataChanged();
        // Refreshes the panel buttons after the row count may have changed.
        updateButtons();
    }

    /*******************************************************************************************************************
     *
     * Inner class
     *
     ******************************************************************************************************************/

    public class TableModel extends AbstractTableModel implements ColumnDraggableSupport {
        private ArrayList<String> m_columnsList;
        private ArrayList<String> m_rowsList;

        /**
         * Keeps the given lists without copying them, so the column list is the shared static one.
         */
        private TableModel(ArrayList<String> columns, ArrayList<String> rows) {
            m_columnsList = columns;
            m_rowsList = rows;
        }

        public void add(String val){
            // Duplicate pretty names are ignored, so a name appears at most once.
            if(!m_rowsList.contains(val)) m_rowsList.add(val);
        }

        public void removeRow(int index) {
            // Indices outside 0..size-1 are ignored silently.
            if (m_rowsList.size() > index && index > -1) {
                m_rowsList.remove(index);
            }
        }

        public void removeAllRows() {
            m_rowsList.clear();
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            // A column is editable only if its name is not "Simulator" and no long task is
            // running, so with the single column nothing is editable.
            return (!getColumnName(column).equals(COLUMN_NAMES.get(0))) &&
                    !HSystem.isLongTaskRunning();
        }

        @Override
        public String getValueAt(int rowIndex, int columnIndex) {
            // A row past the end yields "" instead of throwing.
            return (rowIndex >= m_rowsList.size()) ? "" : m_rowsList.get(rowIndex);
        }

        @Override
        public int getRowCount() {
            return m_rowsList.size();
        }

        @Override
        public int getColumnCount() {
            return m_columnsList.size();
        }

        @Override
        public String getColumnName(int column) {
            // A null list or an index out of range gives "".
            if (m_columnsList != null && column >= 0 && column < m_columnsList.size()) {
                return m_columnsList.get(column);
            }
            return "";
        }

        @Override
        public boolean isColumnDraggable(int i) {
            return false;
        }
    }
}

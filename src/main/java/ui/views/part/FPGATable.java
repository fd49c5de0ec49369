/*
 * Lists the FPGA parts from a provider in a sortable, single-selection table. Its columns are
 * rebuilt on each update: "Part", "I/O Pin Count", then one column per device property across the
 * provider's families. update() saves the column layout and the selected part, has the inner model
 * reload, then restores the selection by DeviceInfo equality, restores the layout and reinstalls
 * the popup menu. The model tags each column with a marker class (DeviceInfo, PartPinCount or
 * PartProp), and getValueAt branches on it. Property columns map a pretty name back to a property
 * id.
 */
package ui.views.part;

import com.jidesoft.grid.QuickTableFilterField;
import com.jidesoft.grid.TableModelWrapperUtils;
import com.jidesoft.grid.TableUtils;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JPopupMenu;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import ui.data.device.model.DeviceFamily;
import ui.data.device.model.DeviceInfo;
import ui.dlg.common.ExportToSpreadsheetDialog;
import ui.frmwork.resource.HResource;
import ui.menu.HMenuItem;
import ui.menu.HPopupMenu;
import ui.resource.utils.HResourceUtils;
import ui.utils.Strings;
import ui.utils.jide.table.HTable;
import ui.utils.jide.table.HTableUtils;
import ui.utils.swing.SwingUtils;

public class FPGATable extends HTable implements PartUtils.Updatable {

    private PartUtils.FPGAProvider m_partProvider;

    public FPGATable(PartUtils.FPGAProvider partProvider, HResource resource) {
        super(resource);
        m_partProvider = partProvider;
        setSortable();
        // The model has no rows or columns until update() runs.
        setModel(new FPGATableModel(m_partProvider));
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        HTableUtils.sizeAllColumns(this);
    }

    public DeviceInfo getSelectedObject() {
        // returns the part of the selected row if any, else null
        int rowIndex = getSelectedRow();
        // getPart maps the view row to a model row first.
        return (rowIndex >= 0) ? getPart(rowIndex) : null;
    }

    @Override
    public void autoResized() {
        // Gives the Part column a scaled width of 230 and stores it, so the width is kept with the
        // table preferences.
        TableColumn partColumn = HTableUtils.findTableColumn(this, "Part");
        partColumn.setPreferredWidth(SwingUtils.scaleSize(230f));
        // remember new column width
        getTableColumnPreferenceKeeper().storeTableColumnPreference();
        // Keeps the selected row in view after the resize.
        int rowIndex = getSelectedRow();
        if (rowIndex >= 0) {
            scrollRowToVisible(rowIndex);
        }
    }

    @Override
    public void update() {
        // The layout and the selected part are captured before the model update, because a
        // structure change rebuilds the columns and row indices can change.
        String pref = TableUtils.getTablePreferenceByName(this);
        DeviceInfo selection = getSelectedObject();
        // update model for new data and fire a structure change
        PartUtils.Updatable model = (PartUtils.Updatable) TableModelWrapperUtils.getActualTableModel(getModel());
        model.update();
        // restore selection, and if exists, scroll to it
        int rowIndex = getRowIndex(selection);
        if (rowIndex >= 0) {
            setSelectedRow(rowIndex);
            scrollRowToVisible(rowIndex);
        } else {
            clearSelection();
        }
        // restore column layout
        TableUtils.setTablePreferenceByName(this, pref);
        // Reinstalled on each update so the menu item's enabled state matches the new row count.
        installPopup();
    }

    @Override
    public void reset() {
        update();
    }

    public DeviceInfo getPart(int rowIndex) {
        // Converts a view row to a model row, because sorting and filtering reorder or hide rows.
        FPGATableModel model = HTableUtils.getInnerModel(this, FPGATableModel.class);
        int row = HTableUtils.getInnerModelRow(this, rowIndex);
        return model.getPart(row);
    }

    public int getRowIndex(DeviceInfo fpga) {
        // returns the table row index if fpga is in table else -1
        if (fpga != null) {
            int rowCount = getRowCount();
            for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
                // A linear scan, so the cost grows with the row count; the first equal part wins.
                if (fpga.equals(getPart(rowIndex))) {
                    return rowIndex;
                }
            }
        }
        return -1;
    }


    //
    // OVERRIDES
    //

    @Override
    protected Comparator createRowComparator() {
        return Strings.getNaturalComparator();
    }

    //
    // INTERFACES
    //

    private static interface PartProp {
    }
    ;

    private static interface PartPinCount {
    }
    ;

    //
    // INNER CLASS
    //

    private class FPGATableModel extends AbstractTableModel implements PartUtils.Updatable {

        private PartUtils.FPGAProvider m_partProvider;
        private List<DeviceInfo> m_parts;
        private List<String> m_columnNames;
        private List<Class<?>> m_columnTypes;
        private QuickTableFilterField m_filterField;
        /**
         * Keyed by column pretty name, so getValueAt can find the property id from the column
         * name.
         */
        private Map<String, String> m_partProps;

        public FPGATableModel(PartUtils.FPGAProvider partProvider) {
            m_partProvider = partProvider;
            m_parts = new ArrayList<>();
            m_columnNames = new ArrayList<>();
            m_columnTypes = new ArrayList<>();
            m_partProps = new HashMap<>();
        }

        @Override
        public int getRowCount() {
            return m_parts.size();
        }

        @Override
        public int getColumnCount() {
            return m_columnNames.size();
        }

        @Override
        public String getColumnName(int columnIndex) {
            return m_columnNames.get(columnIndex);
        }

        @Override
        public Class<?> getColumnClass(int columnIndex) {
            return m_columnTypes.get(columnIndex);
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            DeviceInfo part = m_parts.get(rowIndex);
            Class<?> type = getColumnClass(columnIndex);
            if (type == DeviceInfo.class) {
                return part;
            } else if (type == PartProp.class) {
                // Looks up the property id for this column's pretty name and asks the part for its
                // value.
                return part.getDevicePropertyValue(m_partProps.get(getColumnName(columnIndex)));
            } else if (type == PartPinCount.class) {
                return part.getPinCount();
            } else {
                // Cannot be reached with the column types update() adds.
                assert false : "should never get here";
                return null;
            }
        }

        public DeviceInfo getPart(int rowIndex) {
            // returns a part if rowIndex valid else null
            return (rowIndex >= 0) ? m_parts.get(rowIndex) : null;
        }

        @Override
        public void update() {
            // Names and types are parallel lists and must stay index-aligned, so all are cleared
            // and refilled together.
            m_parts.clear();
            m_columnTypes.clear();
            m_columnNames.clear();
            m_partProps.clear();
            m_parts.addAll(m_partProvider.getFPGAs());
            m_columnNames.add("Part");
            m_columnTypes.add(DeviceInfo.class);
            m_columnNames.add("I/O Pin Count");
            m_columnTypes.add(PartPinCount.class);
            Set<DeviceFamily> deviceFamilies = new HashSet<>(m_partProvider.getFamilies());
            // Orders the provider's families by DeviceFamily declaration order, so the column
            // order does not depend on the provider's order.
            List<DeviceFamily> orderedDevFams = Arrays.stream(DeviceFamily.values()).filter(deviceFamilies::contains).collect(Collectors.toList());
            List<String> propNames = new ArrayList<>();
            for (DeviceFamily devFam : orderedDevFams) {
                // Skips property ids already added by an earlier family. With family A [x, y] and
                // family B [y, z], the columns after the first two are x, y (pretty names from A)
                // and z (from B).
                List<String> pNames = devFam.getDevicePropertyNames().stream().filter(pn -> !propNames.contains(pn)).collect(Collectors.toList());
                propNames.addAll(pNames);
                for (String propID : pNames) {
                    String prettyName = devFam.getDevicePropertyPrettyName(propID);
                    m_partProps.put(prettyName, propID);
                    m_columnNames.add(prettyName);
                    m_columnTypes.add(PartProp.class);
                }
            }
            // Fired before the filter indices are set, so they refer to the new columns.
            fireTableStructureChanged();
            // Restricts the quick filter to column 0, the Part column.
            int[] arr = {0};
            FPGATable.this.getFilterField().setSearchingColumnIndices(arr);
            FPGATable.this.getFilterField().setColumnIndices(arr);
        }

        @Override
        public void reset() {
            update();
        }
    }


    private void installPopup() {
        Action exportToSpreadsheet = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new ExportToSpreadsheetDialog(FPGATable.this).showDialog();
            }
        };
        HResource resource = null;
        exportToSpreadsheet.putValue(Action.NAME, "Export to Spreadsheet...");
        exportToSpreadsheet.putValue(Action.SHORT_DESCRIPTION, "Export to Spreadsheet");
        exportToSpreadsheet.putValue(Action.LONG_DESCRIPTION, HResourceUtils.getDescription(resource));
        JPopupMenu popup = new HPopupMenu();
        HMenuItem menuItem = new HMenuItem(exportToSpreadsheet, resource);
        // The export item is disabled when the table is empty.
        menuItem.setEnabled(getRowCount() > 0);
        popup.add(menuItem);
        setComponentPopupMenu(popup);

    }

}

package ui.utils.jide.table;

import java.awt.Component;
import java.util.List;
import java.util.function.Supplier;
import java.util.prefs.Preferences;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import com.jidesoft.grid.TableHeaderPopupMenuCustomizer;
import com.jidesoft.grid.TableModelWrapperUtils;
import com.jidesoft.grid.TableUtils;

/**
 * Helpers for the tables: column widths from their contents, columns by name or model index,
 * the inner (unsorted, unfiltered) model and rows, and row selection.
 */
public final class HTableUtils {

    /** Extra width beside a cell's preferred width. */
    private static final int COLUMN_MARGIN = 8;

    private HTableUtils() {
    }

    /** The column whose header shows the name, or null. */
    public static TableColumn findTableColumn(JTable table, String name) {
        for (int i = 0; i < table.getColumnModel().getColumnCount(); i++) {
            TableColumn column = table.getColumnModel().getColumn(i);
            if (name != null && name.equals(String.valueOf(column.getHeaderValue())))
                return column;
        }
        return null;
    }

    /** The column showing the model column, or null when it is hidden. */
    public static TableColumn getTableColumn(JTable table, int modelColumn) {
        int view = table.convertColumnIndexToView(modelColumn);
        return view < 0 ? null : table.getColumnModel().getColumn(view);
    }

    /** The innermost model of the table of the class, under the sorting and filtering wrappers. */
    @SuppressWarnings("unchecked")
    public static <T> T getInnerModel(JTable table, Class<T> modelClass) {
        TableModel model = TableModelWrapperUtils.getActualTableModel(table.getModel(), modelClass);
        return modelClass.isInstance(model) ? (T) model : null;
    }

    /** The row of the innermost model that a view row shows. */
    public static int getInnerModelRow(JTable table, int viewRow) {
        return TableModelWrapperUtils.getActualRowAt(table.getModel(), viewRow);
    }

    /** Text of numbers to the right, of other values to the left. */
    public static void formatRenderer(JLabel label, Object value) {
        label.setHorizontalAlignment(value instanceof Number ? SwingConstants.RIGHT : SwingConstants.LEFT);
    }

    /** The width that shows the header and every cell of the view column. */
    private static int getFitWidth(JTable table, int viewColumn) {
        TableColumn column = table.getColumnModel().getColumn(viewColumn);
        int width = 0;
        TableCellRenderer headerRenderer = column.getHeaderRenderer();
        if (headerRenderer == null && table.getTableHeader() != null)
            headerRenderer = table.getTableHeader().getDefaultRenderer();
        if (headerRenderer != null) {
            Component c = headerRenderer.getTableCellRendererComponent(table, column.getHeaderValue(), false, false, -1, viewColumn);
            width = c.getPreferredSize().width;
        }
        for (int row = 0; row < table.getRowCount(); row++) {
            Component c = table.prepareRenderer(table.getCellRenderer(row, viewColumn), row, viewColumn);
            width = Math.max(width, c.getPreferredSize().width);
        }
        return width + COLUMN_MARGIN;
    }

    /** Sizes every column to show its header and cells. */
    public static void sizeAllColumns(JTable table) {
        for (int i = 0; i < table.getColumnCount(); i++)
            table.getColumnModel().getColumn(i).setPreferredWidth(getFitWidth(table, i));
    }

    /** Sizes every column to show its header and cells, and the table to the sum of them. */
    public static void fitAllColumns(JTable table) {
        sizeAllColumns(table);
        table.doLayout();
    }

    /** Sizes every column to its data. */
    public static void fitColumnWidthsToData(JTable table) {
        fitAllColumns(table);
    }

    /** Sizes the view column to its header and cells, at most to the width given. */
    public static void sizeColumn(JTable table, int viewColumn, int maxWidth) {
        if (viewColumn < 0 || viewColumn >= table.getColumnCount())
            return;
        table.getColumnModel().getColumn(viewColumn).setPreferredWidth(Math.min(getFitWidth(table, viewColumn), maxWidth));
    }

    public static void setPreferredColumnWidth(JTable table, int viewColumn, int width) {
        if (viewColumn >= 0 && viewColumn < table.getColumnCount())
            table.getColumnModel().getColumn(viewColumn).setPreferredWidth(width);
    }

    /** Selects the rows (view indices) and nothing else. */
    public static void selectRows(JTable table, List<Integer> rows) {
        ListSelectionModel selection = table.getSelectionModel();
        selection.setValueIsAdjusting(true);
        selection.clearSelection();
        for (Integer row : rows) {
            if (row != null && row >= 0 && row < table.getRowCount())
                selection.addSelectionInterval(row, row);
        }
        selection.setValueIsAdjusting(false);
        if (!rows.isEmpty() && rows.get(0) != null && rows.get(0) >= 0 && rows.get(0) < table.getRowCount())
            table.scrollRectToVisible(table.getCellRect(rows.get(0), 0, true));
    }

    /**
     * Adds "Fit Column to Data" and "Fit All Columns to Data" to a column header's popup menu.
     */
    public static class FilterExtPopupMenuCustomizer implements TableHeaderPopupMenuCustomizer {
        @Override
        public void customizePopupMenu(JTableHeader header, JPopupMenu popup, int clickingColumn) {
            JTable table = header.getTable();
            if (table == null)
                return;
            if (popup.getComponentCount() > 0)
                popup.addSeparator();
            if (clickingColumn >= 0) {
                JMenuItem fit = new JMenuItem("Fit Column to Data");
                fit.addActionListener(e -> sizeColumn(table, clickingColumn, Integer.MAX_VALUE));
                popup.add(fit);
            }
            JMenuItem fitAll = new JMenuItem("Fit All Columns to Data");
            fitAll.addActionListener(e -> fitAllColumns(table));
            popup.add(fitAll);
        }
    }

    /**
     * Keeps a table's column layout (order, widths) in the user's preferences under the table's
     * key, and puts it back.
     */
    public static class ColumnPreferenceKeeper {
        private static final Preferences ms_prefs = Preferences.userNodeForPackage(HTableUtils.class).node("tableColumns");
        private final JTable m_table;
        private final Supplier<String> m_key;

        public ColumnPreferenceKeeper(JTable table, Supplier<String> key) {
            m_table = table;
            m_key = key;
        }

        /** The table's key, shortened (with its hash) to the length the preferences allow. */
        private String key() {
            String key = m_key.get();
            if (key != null && key.length() > Preferences.MAX_KEY_LENGTH)
                key = key.substring(0, Preferences.MAX_KEY_LENGTH - 12) + "_" + Integer.toHexString(key.hashCode());
            return key;
        }

        public boolean hasTableColumnPreference() {
            String key = key();
            return key != null && ms_prefs.get(key, null) != null;
        }

        public void storeTableColumnPreference() {
            String key = key();
            if (key != null)
                ms_prefs.put(key, TableUtils.getTablePreferenceByName(m_table));
        }

        public void loadTableColumnPreference() {
            String key = key();
            String pref = key == null ? null : ms_prefs.get(key, null);
            if (pref != null)
                TableUtils.setTablePreferenceByName(m_table, pref);
        }
    }
}

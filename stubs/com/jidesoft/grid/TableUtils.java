// Stand-in for JIDE's commercial grid module: saves and restores a table's column layout by the table's name.
package com.jidesoft.grid;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class TableUtils {
    private TableUtils() {
    }

    /** @return the column order and widths as "modelIndex:width;..." keyed by header name */
    public static String getTablePreferenceByName(JTable table) {
        StringBuilder sb = new StringBuilder();
        TableColumnModel columns = table.getColumnModel();
        for (int i = 0; i < columns.getColumnCount(); i++) {
            TableColumn column = columns.getColumn(i);
            if (sb.length() > 0) {
                sb.append(';');
            }
            sb.append(String.valueOf(column.getHeaderValue()).replace(';', ' ').replace(':', ' ')).append(':').append(column.getWidth());
        }
        return sb.toString();
    }

    /** Puts back the column order and widths saved by getTablePreferenceByName, matching columns by header name. */
    public static void setTablePreferenceByName(JTable table, String pref) {
        if (pref == null || pref.isEmpty()) {
            return;
        }
        TableColumnModel columns = table.getColumnModel();
        int target = 0;
        for (String entry : pref.split(";")) {
            int colon = entry.lastIndexOf(':');
            if (colon < 0) {
                continue;
            }
            String name = entry.substring(0, colon);
            int width;
            try {
                width = Integer.parseInt(entry.substring(colon + 1));
            } catch (NumberFormatException e) {
                continue;
            }
            for (int i = target; i < columns.getColumnCount(); i++) {
                TableColumn column = columns.getColumn(i);
                if (String.valueOf(column.getHeaderValue()).replace(';', ' ').replace(':', ' ').equals(name)) {
                    column.setPreferredWidth(width);
                    columns.moveColumn(i, target++);
                    break;
                }
            }
        }
    }
}

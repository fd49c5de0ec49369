// Stand-in for JIDE's commercial grid module: hides and shows table columns.
package com.jidesoft.grid;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class TableColumnChooser {
    private static final Map<JTable, Map<Integer, TableColumn>> ms_hidden = new WeakHashMap<>();

    private TableColumnChooser() {
    }

    /** Hides the column of the given model index. */
    public static void hideColumn(JTable table, int modelIndex) {
        int view = table.convertColumnIndexToView(modelIndex);
        if (view < 0) {
            return;
        }
        TableColumn column = table.getColumnModel().getColumn(view);
        ms_hidden.computeIfAbsent(table, t -> new HashMap<>()).put(modelIndex, column);
        table.getColumnModel().removeColumn(column);
    }

    /** Shows again a column hidden by hideColumn. */
    public static void showColumn(JTable table, int modelIndex) {
        Map<Integer, TableColumn> hidden = ms_hidden.get(table);
        TableColumn column = hidden != null ? hidden.remove(modelIndex) : null;
        if (column != null) {
            table.getColumnModel().addColumn(column);
        }
    }

    public static boolean isVisibleColumn(JTable table, int modelIndex) {
        return table.convertColumnIndexToView(modelIndex) >= 0;
    }
}

// Stand-in for JIDE's commercial grid module: header menu items that fit columns to their content.
package com.jidesoft.grid;

import java.awt.Component;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

public class AutoResizePopupMenuCustomizer implements TableHeaderPopupMenuCustomizer {
    @Override
    public void customizePopupMenu(JTableHeader header, JPopupMenu popup, int clickingColumn) {
        JTable table = header.getTable();
        if (clickingColumn >= 0) {
            JMenuItem one = new JMenuItem("Autoresize Column");
            one.addActionListener(e -> fit(table, clickingColumn));
            popup.add(one);
        }
        JMenuItem all = new JMenuItem("Autoresize All Columns");
        all.addActionListener(e -> {
            for (int c = 0; c < table.getColumnCount(); c++) {
                fit(table, c);
            }
        });
        popup.add(all);
    }

    /** Sets the column's width to the widest of its header and cells. */
    static void fit(JTable table, int viewColumn) {
        TableColumn column = table.getColumnModel().getColumn(viewColumn);
        int width = 0;
        if (table.getTableHeader() != null) {
            Component h = table.getTableHeader().getDefaultRenderer()
                    .getTableCellRendererComponent(table, column.getHeaderValue(), false, false, -1, viewColumn);
            width = h.getPreferredSize().width;
        }
        for (int row = 0; row < table.getRowCount(); row++) {
            Component c = table.prepareRenderer(table.getCellRenderer(row, viewColumn), row, viewColumn);
            width = Math.max(width, c.getPreferredSize().width);
        }
        column.setPreferredWidth(width + table.getIntercellSpacing().width + 4);
    }
}
